/*
 * Connects UserActivity's layout to its fields and click handler. The constructor assigns the top
 * bar and the text rows. It then looks up continueVip and changePassword once each and uses the
 * same view both as a field and as a click source that forwards to btnClick. limitDayLayout is
 * only a field and loginOut is only a click source. Each required lookup fails at once if the
 * layout lacks the id.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class UserActivity_ViewBinding implements Unbinder {
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vipState, "field 'vipState'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vipType, "field 'vipType'", TextView.class);
    target.vipAvailableDays = Utils.findRequiredViewAsType(source, R.id.vipAvailableDays, "field 'vipAvailableDays'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.continueVip, "field 'continueVip' and method 'btnClick'");
    // castView checks that the found view is a TextView, so changing the layout to another widget
    // type fails here rather than later.
    target.continueVip = Utils.castView(view, R.id.continueVip, "field 'continueVip'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'btnClick'");
    // Stored as a plain View because the activity only changes its visibility.
    target.changePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.limitDayLayout = Utils.findRequiredView(source, R.id.limitDayLayout, "field 'limitDayLayout'");
    // Logout has no field; only its clicks are handled.
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
