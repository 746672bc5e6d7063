/*
 * Binds MydocActivity's RecyclerView and top bar by looking each id up in the given view and
 * casting it; both lookups are required, so a missing id fails at binding with an error naming the
 * field.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class MydocActivity_ViewBinding implements Unbinder {
  public MydocActivity_ViewBinding(MydocActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
