/*
 * Lets a user sign in with an account and password or through WeChat, but only after the agreement
 * checkbox is ticked. A password login encrypts the password and posts it to the login endpoint.
 * On code 200 it stores the returned user with the encrypted password and closes the page. WeChat
 * login runs as a chain: the authorization code is exchanged for an access token, the token and
 * openid fetch the profile, and the profile is registered as an account. An openid that is already
 * registered falls back to the password login. The loading dialog stays up across the whole chain
 * and is dismissed at each ending.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.content.Context;
import android.content.Intent;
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
import com.rensavex.excel.util.WechatLoginHelper;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.loginAndVip.model.ApiModel;
import com.rensavex.excel.loginAndVip.model.User;
import com.rensavex.excel.loginAndVip.wechatpay.WechatLoginModel;
import com.rensavex.excel.loginAndVip.wechatpay.WechatUserInfo;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import i.f.i.r;
import i.f.i.t;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    /**
     * Its selected state is the only record of whether the user accepted the agreements, and both
     * login paths check it before doing anything.
     */
    @BindView(R.id.agree)
    ImageView agree;

    /**
     * Read from the "isBuy" extra in initData; when true, a successful login of a user who is not
     * VIP goes on to VipActivity.
     */
    private boolean buyRequired = false;

    /**
     * Created and registered with the WeChat app id in initData.
     */
    IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.login_loginactivity;
    }

    /**
     * Opens the login page; pass fromBuy as true when login is needed before a purchase, so that
     * success leads on to the VIP page for users who are not yet VIP.
     */
    public static void start(Context context, boolean fromBuy) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isBuy", fromBuy);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Defaults to false when the page is opened without the extra, for example by an Intent
        // built elsewhere instead of start().
        buyRequired = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("登录");
        topBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    /**
     * Single click handler for every view wired in the view binding; the clicked view's id selects
     * the action.
     */
    @OnClick
    public void loginAction(View view) {
        switch (view.getId()) {
            case R.id.agreeLayout:
                // Flips the state first and then picks the icon from it, so the drawn icon always
                // matches isSelected().
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.login://登录
                String str_account = account.getText().toString();
                String str_pass = password.getText().toString();
                // Checks run in the order account, password, agreement and stop at the first
                // failure, so only one tip shows; with both fields empty only the account tip
                // appears.
                if (str_account.isEmpty()) {
                    showInfoTip(view, "请输入账号");
                    return;
                }
                if (str_pass.isEmpty()) {
                    showInfoTip(view, "请输入密码");
                    return;
                }
                if (!agree.isSelected()) {
                    showInfoTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // Shown here and dismissed by whichever callback of loginWithPassword fires.
                showLoading("正在登录...");
                loginWithPassword(str_account, str_pass);
                break;
            case R.id.loginWechat:
                if (!agree.isSelected()) {
                    showInfoTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // The callback is set on the helper's shared instance right after the login
                // request; onSuccess hands the authorization code to requestAccessToken, which
                // starts the token, profile and register chain.
                WechatLoginHelper.login(this, "YOUR_WECHAT_APP_ID");
                WechatLoginHelper.getInstance().setCallback(new WechatLoginHelper.WechatLoginCallback() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String code) {
                        requestAccessToken(code);
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(context, "用户取消", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.register://注册
                // Request code 100 is matched in onActivityResult, so a successful registration
                // closes this page too.
                startActivityForResult(new Intent(this, RegisterActivity.class), 100);
                break;
            case R.id.privateRule:
                PrivacyActivity.launch(this, 0);
                break;
            case R.id.userRule:
                PrivacyActivity.launch(this, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterActivity sets RESULT_OK only after saving the new user, so both pages close
        // together and the user arrives logged in.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();//注册成功，关闭登录页面
        }
    }


    /**
     * First step of WeChat login: exchanges the authorization code for an access token and openid
     * at the OAuth2 access_token endpoint; the parsed model goes to onAccessTokenLoaded and any
     * error to onWechatLoginError, which ends the loading dialog.
     */
    private void requestAccessToken(String code) {
        showLoading("正在登录...");
        String url = String.format(
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                code);

        ((f_2) r.n(url)
                .b(WechatLoginModel.class)
                .to(h_2.c(this)))
                .a(
                        (Consumer<WechatLoginModel>) model -> onAccessTokenLoaded(model),
                        (Consumer<Throwable>) throwable -> onWechatLoginError(throwable)
                );
    }

    /**
     * Leaves the loading dialog up because the chain continues into fetchWechatUserInfo.
     */
    private void onAccessTokenLoaded(WechatLoginModel model) {
        fetchWechatUserInfo(model.openid, model.access_token);
    }

    private void onWechatLoginError(Throwable e) {
        dismissLoading();
        Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second step: reads the WeChat profile for this openid with the token just obtained;
     * lang=zh_CN asks for Chinese localized fields.
     */
    private void fetchWechatUserInfo(String openid, String accessToken) {
        String url = String.format(
                "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
                accessToken,
                openid);

        ((f_2) r.n(url).b(WechatUserInfo.class).to(h_2.c(this)))
                .a(
                        (Consumer<WechatUserInfo>) info -> onUserInfoLoaded(info),
                        (Consumer<Throwable>) throwable -> onUserInfoError(throwable)
                );
    }

    private void onUserInfoLoaded(WechatUserInfo info) {
        // The userinfo endpoint reports failures in errcode inside a normal response, so a missing
        // or empty errcode counts as success and moves on to registration with loading still
        // shown.
        if (info.errcode == null || info.errcode.isEmpty()) {
            registerWechatUser(info);
        } else {
            Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
            dismissLoading();
        }
    }

    private void onUserInfoError(Throwable e) {
        dismissLoading();
        Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    //账号密码登录
    private void loginWithPassword(String account, String passwordPlain) {
        // Only the encrypted form is sent and later kept on the saved user; the plain password is
        // neither sent nor stored.
        String encryptedPassword = PasswordEncryptor.encrypt(passwordPlain);

        t param = r.r("api/dologin");
        param.h("appid", "YOUR_APP_ID");
        param.h("username", account);
        param.h("pwd", encryptedPassword);
        ((f_2) param.b(ApiModel.class).to(h_2.c(this))).c(new DisposableObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                dismissLoading();
                // Code 200 means success; any other code shows the server message, or a generic
                // network message when that message is empty.
                if (apiModel.getCode() == 200) {
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();//登录成功
                    //保存用户数据
                    User user = apiModel.getObj();
                    // The returned user gets the same encrypted password that was sent before
                    // UserManager saves it.
                    user.setPassword(encryptedPassword);
                    UserManager.getInstance().saveUser(user);

                    // finish() only schedules closing, so the VIP page below still starts; the
                    // check uses isVip == 0 on the user just returned.
                    finish();//登录成功，关闭登录页面
                    if (buyRequired && user.getIsVip() == 0) {
                        startActivity(new Intent(LoginActivity.this, VipActivity.class));
                    }
                } else {
                    if (TextUtils.isEmpty(apiModel.getMsg())) {
                        showFailTip(topBar, "网络异常，请重试！");
                    } else {
                        showFailTip(topBar, apiModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showFailTip(topBar, "登录失败");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 微信登录获取用户信息后拿微信用户信息进行注册
     */
    private void registerWechatUser(WechatUserInfo info) {
        // The openid serves as the username and, once encrypted, as the password of a WeChat
        // account, so a later login can be rebuilt from the openid alone, as the code 1 branch
        // does.
        String encryptedPassword = PasswordEncryptor.encrypt(info.openid);

        t param = r.r("api/doRegister");
        param.h("appid", "YOUR_APP_ID");
        param.h("username", info.openid);
        param.h("pwd", encryptedPassword);
        // loginType 2 marks a WeChat account; UserActivity treats any type other than "1" this
        // way, showing the nickname and hiding password change.
        param.h("loginType", "2");
        param.h("nickName", info.nickname);
        ((f_2) param.b(ApiModel.class).to(h_2.c(this))).c(new DisposableObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                // Loading is dismissed per branch rather than up front because the code 1 branch
                // hands off to loginWithPassword, which keeps the dialog up until its own response
                // arrives.
                if (apiModel.getCode() == 200) {
                    dismissLoading();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();//登录成功
                    //保存用户数据
                    User user = apiModel.getObj();
                    user.setPassword(encryptedPassword);
                    UserManager.getInstance().saveUser(user);

                    finish();//登录成功，关闭登录页面
                    if (buyRequired && user.getIsVip() == 0) {
                        startActivity(new Intent(LoginActivity.this, VipActivity.class));
                    }
                } else if (apiModel.getCode() == 1) {
                    // 已注册过，改用 openid 作为账号密码登录
                    loginWithPassword(info.openid, info.openid);
                } else {
                    dismissLoading();
                    if (TextUtils.isEmpty(apiModel.getMsg())) {
                        showFailTip(topBar, "网络异常，请重试！");
                    } else {
                        showFailTip(topBar, apiModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showFailTip(topBar, "网络异常，请重试！");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
