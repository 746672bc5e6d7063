/*
 * Lets a logged-in user set a new password. submit checks the two fields, then hashes the new
 * password and hands the username, the stored hash and the new hash to the api/changePwd call. On
 * a 200 answer it saves the new hash into the stored user and closes the screen. The loading
 * indicator shown before the call is dismissed in both onNext and onError.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.loginAndVip.model.ApiModel;
import com.rensavex.excel.loginAndVip.model.User;
import com.rensavex.excel.util.PasswordEncryptor;
import com.rensavex.excel.util.UserManager;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.r;
import i.f.i.t;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;

    @Override
    protected int getLayoutId() {
        return R.layout.login_changepwdactivity;
    }

    @Override
    protected void initData() {
        topBar.setTitle("修改密码");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void submit(View view) {
        String str_pass = password.getText().toString();
        String str_pass1 = password1.getText().toString();
        // The checks run in order (empty, shorter than 6, then not equal), so "abc12" typed twice
        // still fails on length.
        if (str_pass.isEmpty()) {
            showInfoTip(view, "请输入密码");
            return;
        }
        if (str_pass.length() < 6) {
            showInfoTip(view, "密码的长度不能少于6个字符");
            return;
        }
        if (!str_pass.equals(str_pass1)) {
            showInfoTip(view, "密码不一致");
            return;
        }
        showLoading("请稍后...");
        // Needs a logged-in user, since getUser is null after logout.
        User user = UserManager.getInstance().getUser();
        // Hashed once, so the same string that is sent is also the one saved on success.
        String newEncrypted = PasswordEncryptor.encrypt(str_pass);
        t param = r.r("api/changePwd");
        param.h("appid", "YOUR_APP_ID");
        param.h("username", user.getUsername());
        param.h("pwd", user.getPassword());
        param.h("newPwd", newEncrypted);
        ((f_2) param.b(ApiModel.class).to(h_2.c(this))).c(new DisposableObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                dismissLoading();
                if (apiModel.getCode() == 200) {
                    // The cached user is updated, then persisted, so a later change starts from
                    // the new hash.
                    user.setPassword(newEncrypted);
                    UserManager.getInstance().saveUser(user);
                    Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                    finish();
                } else if (TextUtils.isEmpty(apiModel.getMsg())) {
                    showFailTip(view, "网络异常，请重试！");
                } else {
                    showFailTip(view, apiModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showFailTip(view, "网络异常，请重试！");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
