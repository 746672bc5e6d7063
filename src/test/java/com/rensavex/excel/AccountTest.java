/*
 * Robolectric tests that drive the account screens end to end after TestSupport.server() in setUp.
 * They cover register and password login through LoginActivity, WeChat sign-in by delivering a
 * built SendAuth response to WXEntryActivity, the user centre's fields and logout, changing a
 * password, and the VIP purchase path. Every test starts logged out. Usernames and WeChat codes
 * use System.nanoTime so each run registers new accounts. The helpers tap views and drain the main
 * looper, read the first text of the latest dialog, and post straight to the API to set up data
 * and check results.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.billing.stub.PayService;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.loginAndVip.model.ApiModel;
import com.rensavex.excel.loginAndVip.model.User;
import com.rensavex.excel.loginAndVip.ui.ChangePasswordActivity;
import com.rensavex.excel.loginAndVip.ui.LoginActivity;
import com.rensavex.excel.loginAndVip.ui.RegisterActivity;
import com.rensavex.excel.loginAndVip.ui.UserActivity;
import com.rensavex.excel.loginAndVip.ui.VipActivity;
import com.rensavex.excel.util.PasswordEncryptor;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import i.f.i.r;
import i.f.i.t;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J12-J17: register, password login, WeChat sign-in, user centre, change password, VIP purchase. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.server();
        // Logging out here means every test starts with no saved user; tests that need one save it
        // themselves.
        UserManager.getInstance().logout();
    }

    @Test
    public void registerChecksSavesUserAndClosesLogin() {
        LoginActivity login = fromSettings(R.id.loginLayout, LoginActivity.class);
        click(login, R.id.register);
        ShadowActivity.IntentForResult f = shadowOf(login).getNextStartedActivityForResult();
        // Register is started for a result with request code 100, and its result is fed back to
        // the login screen further down.
        assertEquals(100, f.requestCode);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, f.intent).setup().get();
        String n = "u" + System.nanoTime();
        // The agreement is ticked first. register() fills the confirmation with its last argument,
        // so secret2 fails the match check and secret1 passes.
        click(reg, R.id.agreeLayout);
        register(reg, n, "secret2");
        assertEquals("密码不一致", tip());
        register(reg, n, "secret1");
        TestSupport.waitUntil(reg::isFinishing);
        UserManager.getInstance().init(); // as after a restart
        User u = UserManager.getInstance().getUser();
        assertEquals(n, u.getUsername());
        // Password registration records loginType 1 and stores the encrypted password, not the
        // typed one.
        assertEquals("1", u.getLoginType());
        assertEquals(PasswordEncryptor.encrypt("secret1"), u.getPassword());
        // Passing the register screen's result code back makes the login screen finish.
        shadowOf(login).receiveResult(f.intent, shadowOf(reg).getResultCode(), null);
        assertTrue(login.isFinishing());

        // A second registration with the same name must show the duplicate-account message and
        // leave the screen open.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(again, R.id.agreeLayout);
        register(again, n, "secret1");
        TestSupport.waitUntil(() -> "账号已存在".equals(tip()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void passwordLoginFromPurchaseOpensVip() {
        String n = "u" + System.nanoTime();
        // The account is created directly through the API, so this test starts from an existing
        // password account.
        api("api/doRegister", "username", n, "pwd", PasswordEncryptor.encrypt("secret1"), "loginType", "1");
        LoginActivity login = fromSettings(R.id.vip, LoginActivity.class); // logged out: login first
        type(login, R.id.et_account, n);
        type(login, R.id.et_pass, "wrong1");
        click(login, R.id.agreeLayout);
        click(login, R.id.login);
        // waitUntil is used because the wrong-password reply arrives later. The screen stays open,
        // so the retry reuses it.
        TestSupport.waitUntil(() -> "账号或密码错误".equals(tip()));
        type(login, R.id.et_pass, "secret1");
        click(login, R.id.login);
        // Because login was entered from the VIP entry, a successful login moves on to VipActivity
        // and closes the login screen.
        TestSupport.follow(VipActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(n, UserManager.getInstance().getUser().getUsername());
    }

    @Test
    public void wechatCodeRegistersThenLogsIn() {
        String code = "c" + System.nanoTime();
        for (int round = 0; round < 2; round++) { // the second time the server answers code 1
            UserManager.getInstance().logout();
            LoginActivity login = fromSettings(R.id.loginLayout, LoginActivity.class);
            click(login, R.id.agreeLayout);
            click(login, R.id.loginWechat);
            // No WeChat client is present, so the app toasts and the auth response is delivered by
            // hand below.
            assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = code;
            Bundle b = new Bundle();
            resp.toBundle(b);
            // The bundle and Args are built so that WXEntryActivity receives this as a SendAuth
            // response; that screen must finish after passing it on.
            b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = login.getPackageName();
            args.targetClassName = WXEntryActivity.class.getName();
            args.content = "weixin://sendresp";
            args.bundle = b;
            args.launchMode = 1;
            MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
            assertTrue(TestSupport.follow(WXEntryActivity.class).isFinishing());
            TestSupport.waitUntil(login::isFinishing);
            User u = UserManager.getInstance().getUser();
            // The username the server assigns is "o" plus the code, and loginType 2 marks a WeChat
            // account.
            assertEquals("o" + code, u.getUsername());
            assertEquals("2", u.getLoginType());
        }
    }

    @Test
    public void userCentreShowsFieldsByLoginTypeAndLogsOut() {
        // Password account (loginType 1) without VIP: the username is shown, password change is
        // offered, and purchase is offered.
        save("{'username':'acct001','nickName':'nick1','loginType':'1','isVip':0}");
        UserActivity uc = fromSettings(R.id.loginLayout, UserActivity.class);
        assertEquals("acct001", text(uc, R.id.username));
        assertEquals(View.VISIBLE, uc.findViewById(R.id.changePassword).getVisibility());
        assertEquals("未开通会员", text(uc, R.id.vipState));
        assertEquals(View.VISIBLE, uc.findViewById(R.id.continueVip).getVisibility());

        // WeChat account with permanent VIP (vipType 0): the nickname is shown instead, with no
        // password change and no renewal.
        save("{'username':'oabc','nickName':'微信用户','loginType':'2','isVip':1,'vipType':'0'}");
        uc = fromSettings(R.id.loginLayout, UserActivity.class);
        assertEquals("微信用户", text(uc, R.id.username));
        assertEquals(View.GONE, uc.findViewById(R.id.changePassword).getVisibility());
        assertEquals("永久会员", text(uc, R.id.vipType));
        assertEquals("长期", text(uc, R.id.vipAvailableDays));
        assertEquals(View.GONE, uc.findViewById(R.id.continueVip).getVisibility());

        click(uc, R.id.loginOut);
        assertTrue(uc.isFinishing());
        // The user is reloaded from storage to check that logout cleared the saved user.
        UserManager.getInstance().init();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void changePasswordRefusesMismatchThenNewOneLogsIn() {
        String n = "u" + System.nanoTime();
        String old = PasswordEncryptor.encrypt("secret1");
        // The registration reply is saved as the logged-in user, so the user centre opens with it.
        UserManager.getInstance().saveUser(
                api("api/doRegister", "username", n, "pwd", old, "loginType", "1").getObj());
        click(fromSettings(R.id.loginLayout, UserActivity.class), R.id.changePassword);
        ChangePasswordActivity cp = TestSupport.follow(ChangePasswordActivity.class);
        type(cp, R.id.et_pass, "newpass1");
        type(cp, R.id.et_pass1, "newpass2");
        click(cp, R.id.submit);
        assertEquals("密码不一致", tip());
        type(cp, R.id.et_pass1, "newpass1");
        click(cp, R.id.submit);
        TestSupport.waitUntil(cp::isFinishing);
        String neu = PasswordEncryptor.encrypt("newpass1");
        assertEquals(neu, UserManager.getInstance().getUser().getPassword());
        // After the change, the server accepts the new password with code 200 and answers code 2
        // for the old one.
        assertEquals(200, api("api/dologin", "username", n, "pwd", neu).getCode());
        assertEquals(2, api("api/dologin", "username", n, "pwd", old).getCode());
    }

    @Test
    public void vipUnpaidGrantsNothingAndLoggedOutAsksLogin() {
        save("{'username':'acct001','loginType':'1','isVip':0}");
        UserActivity uc = fromSettings(R.id.loginLayout, UserActivity.class);
        click(uc, R.id.continueVip);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class,
                shadowOf(uc).getNextStartedActivityForResult().intent).setup().get();
        // PayService reports unpaid unless told otherwise, so the purchase ends with a toast and
        // result CANCELED.
        click(vip, R.id.buy);
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vip).getResultCode());
        assertFalse(UserManager.getInstance().isVip());

        // Payment is forced for this one click and reset at once, so later clicks and tests see
        // unpaid again.
        PayService.setPaidForTests(true);
        click(vip, R.id.buy);
        PayService.setPaidForTests(false);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertFalse(UserManager.getInstance().isVip()); // VIP only from the server's record

        UserManager.getInstance().logout();
        // Buying while logged out leads to login with isBuy set.
        click(Robolectric.buildActivity(VipActivity.class).setup().get(), R.id.buy);
        assertTrue(TestSupport.follow(LoginActivity.class).getIntent().getBooleanExtra("isBuy", false));
    }

    /**
     * Opens settings, taps the given entry and returns the screen of the given type that it
     * started.
     */
    private static <T extends Activity> T fromSettings(int id, Class<T> type) {
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), id);
        return TestSupport.follow(type);
    }

    /** Taps the view and runs what it posted (ButterKnife re-enables clicks through the looper). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The first password is always secret1. pass1 is the confirmation, so any other value fails
     * the match check.
     */
    private static void register(RegisterActivity reg, String name, String pass1) {
        type(reg, R.id.et_account, name);
        type(reg, R.id.et_pass, "secret1");
        type(reg, R.id.et_pass1, pass1);
        click(reg, R.id.register);
    }

    private static void save(String json) {
        // The tests pass single-quoted JSON, which Gson's fromJson parses in lenient mode.
        UserManager.getInstance().saveUser(new Gson().fromJson(json, User.class));
    }

    /** Posts straight to the server stand-in through the app's HTTP stand-in (test setup and checks). */
    private static ApiModel api(String path, String... kv) {
        t p = r.r(path);
        // kv holds key, value pairs, so its length must be even.
        for (int i = 0; i < kv.length; i += 2) {
            p.h(kv[i], kv[i + 1]);
        }
        // blockingFirst waits for the first reply, so callers get a parsed ApiModel synchronously.
        return p.b(ApiModel.class).blockingFirst();
    }

    /** Text of the latest tip dialog. */
    private static String tip() {
        // Searches the latest dialog's window depth-first and takes its first TextView as the
        // message. This throws if no dialog has been shown.
        return firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // The loop condition also stops at views that are not groups, which then return null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }
}
