/*
 * Binds ChangePasswordActivity's views: it fills topBar and the two password fields by id and
 * routes clicks on R.id.submit to submit. The debouncing listener drops a second tap that lands
 * right after the first.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
        target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    /**
     * Does nothing, so the activity's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
