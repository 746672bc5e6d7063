/*
 * Creates a new account from an account name and a password entered twice. registerAction handles
 * every tap: it toggles the agreement checkbox, opens the privacy and user agreement pages, or
 * validates the form and posts a registration with loginType 1. On code 200 the returned user is
 * saved with the encrypted password. The page then finishes with RESULT_OK, which LoginActivity
 * uses to close itself as well. Code 1 means the account already exists.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.activty.PrivacyActivity;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.util.PasswordEncryptor;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.loginAndVip.model.ApiModel;
import com.rensavex.excel.loginAndVip.model.User;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.r;
import i.f.i.t;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    /**
     * Confirmation field; its text must equal the password field exactly.
     */
    @BindView(R.id.et_pass1)
    EditText password1;
    /**
     * Its selected state records acceptance of the agreements and is required before submitting.
     */
    @BindView(R.id.agree)
    ImageView agree;

    @Override
    protected int getLayoutId() {
        return R.layout.login_registeractivity;
    }

    @Override
    protected void initData() {
        topBar.setTitle("注册");
        topBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @OnClick
    public void registerAction(View view) {
        switch (view.getId()) {
            // privateRule passes 0 and userRule passes 1, the same as on the login page.
            case R.id.privateRule:
                PrivacyActivity.launch(this, 0);
                break;
            case R.id.userRule:
                PrivacyActivity.launch(this, 1);
                break;
            case R.id.agreeLayout:
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.register://注册
                String str_account = account.getText().toString();
                String str_pass = password.getText().toString();
                String str_pass1 = password1.getText().toString();
                // Checks stop at the first failure in the order empty account, short account,
                // empty password, short password, mismatch, agreement; length counts chars, so
                // "abc12" (5) is rejected and "abc123" (6) passes.
                if (str_account.isEmpty()) {
                    showInfoTip(view, "请输入账号");
                    return;
                }
                if (str_account.length() < 6) {
                    showInfoTip(view, "账号的长度不能少于6个字符");
                    return;
                }
                if (str_pass.isEmpty()) {
                    showInfoTip(view, "请输入密码");
                    return;
                }
                if (str_pass.length() < 6) {
                    showInfoTip(view, "密码的长度不能少于6个字符");
                    return;
                }
                // Compared after the length check, so a short password is reported as short even
                // when the two entries also differ.
                if (!str_pass.equals(str_pass1)) {
                    showInfoTip(view, "密码不一致");
                    return;
                }
                if (!agree.isSelected()) {
                    showInfoTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // The dialog is closed first thing in both onNext and onError, whichever one
                // arrives.
                showLoading("请稍后...");
                // Only the encrypted password is sent and kept on the saved user, the same form
                // LoginActivity uses.
                String encryptedPassword = PasswordEncryptor.encrypt(str_pass);
                t param = r.r("api/doRegister");
                param.h("appid", "YOUR_APP_ID");
                param.h("username", str_account);
                param.h("pwd", encryptedPassword);
                // loginType 1 marks an account-and-password user; UserActivity shows the username
                // and the password change option only for this type.
                param.h("loginType", "1");
                ((f_2) param.b(ApiModel.class).to(h_2.c(this))).c(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        dismissLoading();
                        if (apiModel.getCode() == 200) {
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();//注册成功
                            //保存用户数据
                            User user = apiModel.getObj();
                            user.setPassword(encryptedPassword);
                            UserManager.getInstance().saveUser(user);

                            // RESULT_OK tells LoginActivity, which started this page with request
                            // code 100, to close as well.
                            setResult(RESULT_OK);
                            finish();
                        } else if (apiModel.getCode() == 1) {
                            // Code 1 is the server's answer for a taken account name; the form
                            // stays open so a new name can be tried.
                            showFailTip(view, "账号已存在");
                        } else {
                            if (TextUtils.isEmpty(apiModel.getMsg())) {
                                showFailTip(view, "网络异常，请重试！");
                            } else {
                                showFailTip(view, apiModel.getMsg());
                            }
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
                break;
        }
    }
}
