/*
 * Connects RegisterActivity's layout to its fields and click handler. The constructor assigns the
 * top bar, the account field, both password fields and the agreement icon. It then sets listeners
 * on four views, and each of them forwards to registerAction. Every lookup fails at once if the id
 * is missing from the layout, so the ids here, in the layout and in the handler's switch must
 * match.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    View view;
    // The submit button is the one that reaches the validation branch; the other three are the two
    // agreement links and the checkbox row.
    view = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
    // Debouncing drops a second tap that comes right after the first, so a double tap does not
    // send two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateRule, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
  }

  /**
   * Leaves the bound views and listeners as they are.
   */
  @Override
  public void unbind() {
  }
}
