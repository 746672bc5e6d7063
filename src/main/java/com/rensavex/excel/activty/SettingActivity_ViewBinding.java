package com.rensavex.excel.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View view) {
    target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = c.c(view, R.id.nick, "field 'username'", TextView.class);
    // An id added to the @OnClick list needs a matching listener here, or its clicks never reach
    // onClick.
    View view1 = c.b(view, R.id.videoCollect, "method 'onClick'");
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view2 = c.b(view, R.id.mobanCollect, "method 'onClick'");
    view2.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view3 = c.b(view, R.id.about, "method 'onClick'");
    view3.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view4 = c.b(view, R.id.feedback, "method 'onClick'");
    view4.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view5 = c.b(view, R.id.privacy, "method 'onClick'");
    view5.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view6 = c.b(view, R.id.userrule, "method 'onClick'");
    view6.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view7 = c.b(view, R.id.loginLayout, "method 'onClick'");
    view7.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view8 = c.b(view, R.id.usercenter, "method 'onClick'");
    view8.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    View view9 = c.b(view, R.id.vip, "method 'onClick'");
    view9.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
