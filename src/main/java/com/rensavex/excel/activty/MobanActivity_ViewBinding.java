/*
 * Fills MobanActivity's top bar, horizontal tab list and content pager by looking each id up in
 * the given view and casting it to the field's type. Every lookup is required, so a layout lacking
 * any of the three ids fails at binding with an error naming that field.
 */
package com.rensavex.excel.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rensavex.excel.R;
import com.rensavex.excel.view.HorizontalListView;

public class MobanActivity_ViewBinding implements Unbinder {
  public MobanActivity_ViewBinding(MobanActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", HorizontalListView.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", QMUIViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
