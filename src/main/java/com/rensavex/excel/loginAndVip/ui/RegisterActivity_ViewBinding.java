package com.rensavex.excel.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = c.c(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = c.c(source, R.id.et_pass, "field 'password'", EditText.class);
    target.password1 = c.c(source, R.id.et_pass1, "field 'password1'", EditText.class);
    target.agree = c.c(source, R.id.agree, "field 'agree'", ImageView.class);
    View view;
    view = c.b(source, R.id.register, "method 'registerAction'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.registerAction(p0);
      }
    });
    view = c.b(source, R.id.userRule, "method 'registerAction'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.registerAction(p0);
      }
    });
    view = c.b(source, R.id.privateRule, "method 'registerAction'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.registerAction(p0);
      }
    });
    view = c.b(source, R.id.agreeLayout, "method 'registerAction'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.registerAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
