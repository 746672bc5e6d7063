package com.rensavex.excel.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rensavex.excel.R;
import com.rensavex.excel.view.HorizontalListView;

public class MobanActivity_ViewBinding implements Unbinder {
  public MobanActivity_ViewBinding(MobanActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list1 = c.c(source, R.id.list1, "field 'list1'", HorizontalListView.class);
    // The pager field is bound to view id contentViewPager; field and id names differ, so a rename
    // on either side must update this line.
    target.mContentViewPager = c.c(source, R.id.contentViewPager, "field 'mContentViewPager'", QMUIViewPager.class);
  }
}
