package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class MydocActivity_ViewBinding implements Unbinder {
  public MydocActivity_ViewBinding(MydocActivity target, View source) {
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    // The field topBar maps to view id topbar; only the case of the field name differs.
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }
}
