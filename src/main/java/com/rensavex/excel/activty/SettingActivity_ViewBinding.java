/*
 * Wires SettingActivity's top bar and name fields. Each of nine rows then gets its own debouncing
 * listener that forwards to the same onClick, which tells the rows apart by view id.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View view) {
    // findRequiredViewAsType raises an error naming the field when the id is missing or the view
    // has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = Utils.findRequiredViewAsType(view, R.id.nick, "field 'username'", TextView.class);
    // DebouncingOnClickListener drops clicks on any debounced view until a re-enable task it posts
    // to the main thread has run, so a quick double tap opens only one screen.
    View view1 = Utils.findRequiredView(view, R.id.videoCollect, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.mobanCollect, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.about, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.feedback, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.privacy, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.userrule, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // loginLayout and usercenter are bound separately but land in the same onClick branch.
    View view7 = Utils.findRequiredView(view, R.id.loginLayout, "method 'onClick'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.usercenter, "method 'onClick'");
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view9 = Utils.findRequiredView(view, R.id.vip, "method 'onClick'");
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so the listeners stay attached after unbinding.
   */
  @Override
  public void unbind() {
  }
}
