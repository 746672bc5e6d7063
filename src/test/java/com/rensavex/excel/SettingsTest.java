/*
 * Robolectric tests of the settings screen and the pages it opens. Each test builds its activity
 * directly, drains the main looper with idle(), and reads started intents through
 * TestSupport.next(). Users and documents are seeded by saving Gson-built objects. The settings
 * test checks the shown name against login type across pause and resume, and checks each entry's
 * target screen. The document test checks list rows, deletion through a row's menu dialog, and
 * reloading on a SaveDocEvent.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.activty.AboutActivity;
import com.rensavex.excel.activty.DownloadActivity;
import com.rensavex.excel.activty.FeedBackActivity;
import com.rensavex.excel.activty.MydocActivity;
import com.rensavex.excel.activty.PrivacyActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.VideoListActivity;
import com.rensavex.excel.common.AppConstants;
import com.rensavex.excel.entity.DocumentEntityVo;
import com.rensavex.excel.entity.SaveDocEvent;
import com.rensavex.excel.loginAndVip.model.User;
import com.rensavex.excel.loginAndVip.ui.LoginActivity;
import com.rensavex.excel.loginAndVip.ui.UserActivity;
import com.rensavex.excel.loginAndVip.ui.VipActivity;
import com.rensavex.excel.util.UserManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J18-J22: settings, about, feedback, policy pages, my documents. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** J18: the name by login type or the prompt, refreshed on resume; each entry's screen. */
    @Test
    public void settingsShowsUserAndOpensEachEntry() {
        // Password login (type 1): the settings name shows the username u1.
        login("1");
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        TextView nick = s.findViewById(R.id.nick);
        assertEquals("u1", nick.getText().toString());
        tap(s, R.id.loginLayout, UserActivity.class);
        tap(s, R.id.usercenter, UserActivity.class);
        tap(s, R.id.vip, VipActivity.class);
        // After switching to a WeChat login (type 2), the name becomes the nickname, but only once
        // the screen resumes.
        login("2");
        c.pause().resume();
        assertEquals("Nick", nick.getText().toString());
        // With no user, the prompt text shows and the account entries lead to login.
        UserManager.getInstance().logout();
        c.pause().resume();
        assertEquals("登录注册", nick.getText().toString());
        tap(s, R.id.loginLayout, LoginActivity.class);
        // VIP while logged out opens login flagged with isBuy.
        assertTrue(tap(s, R.id.vip, LoginActivity.class).getBooleanExtra("isBuy", false));
        // The video entry reuses VideoListActivity with isCollect set.
        assertTrue(tap(s, R.id.videoCollect, VideoListActivity.class).getBooleanExtra("isCollect", false));
        tap(s, R.id.mobanCollect, DownloadActivity.class);
        tap(s, R.id.about, AboutActivity.class);
        tap(s, R.id.feedback, FeedBackActivity.class);
        // One PrivacyActivity serves both policies, chosen by type 0 or 1. The default of -1 makes
        // a missing extra fail.
        assertEquals(0, tap(s, R.id.privacy, PrivacyActivity.class).getIntExtra("type", -1));
        assertEquals(1, tap(s, R.id.userrule, PrivacyActivity.class).getIntExtra("type", -1));
    }

    /** J19. */
    @Test
    public void aboutShowsVersionQqAndHours() {
        Activity a = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("V1.6", text(a, R.id.tvVersion));
        assertEquals("客服QQ：" + AppConstants.SERVICE_QQ, text(a, R.id.tvKefu));
        assertTrue(text(a, R.id.tvDesc).contains("9:00-12:00,14:00-18:00"));
    }

    /** J20. */
    @Test
    public void feedbackSubmitThanksAndCloses() {
        Activity a = Robolectric.setupActivity(FeedBackActivity.class);
        a.findViewById(R.id.submit).performClick();
        idle();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** J21: each type loads its bundled page, which has the functions the screen calls once loaded. */
    @Test
    public void policyPagesByType() throws Exception {
        // The index is the type extra: 0 privacy, 1 user agreement, 2 purchase notes. Each pair
        // holds the expected title and asset file.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"},
                {"购买须知", "vip.html"}};
        for (int type = 0; type < 3; type++) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
            Activity a = Robolectric.buildActivity(PrivacyActivity.class, i).setup().get();
            WebView web = a.findViewById(R.id.webView);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + pages[type][1], url);
            assertEquals(pages[type][0], ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle());
            // Finishing the load must make the screen pass the app name to textModify.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            String appName = a.getString(R.string.app_name);
            assertEquals("textModify('" + appName + "')", shadowOf(web).getLastEvaluatedJavascript());
            // The \A delimiter makes Scanner return the whole asset as one token.
            String page = new Scanner(a.getAssets().open(pages[type][1]), "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("function textModify"));
            // Only the purchase page (type 2) must also define setVipContent and setqq.
            assertTrue(type < 2 || page.contains("function setVipContent") && page.contains("function setqq"));
        }
    }

    /** J22: saved documents with their time; the menu's delete removes one; a save event reloads. */
    @Test
    public void myDocumentsListAndDelete() {
        // dbId carries the save time in milliseconds; the second document is one day (86400000 ms)
        // later.
        long t1 = 1600000000000L;
        save("月报", t1);
        save("周报", t1 + 86400000L);
        MydocActivity m = Robolectric.buildActivity(MydocActivity.class).setup().get();
        idle();
        RecyclerView list = m.findViewById(R.id.list);
        // Row 0 must be the document saved at t1, and its time text is t1 formatted in the
        // device's default zone.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("月报", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t1),
                ((TextView) row.findViewById(R.id.time)).getText().toString());

        row.findViewById(R.id.more).performClick();
        idle();
        ArrayList<View> found = new ArrayList<>();
        // The delete entry is found in the menu dialog by its text, and its parent is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "删除",
                View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Deletion removes the document from the database as well as from the adapter.
        assertEquals(1, LitePal.findAll(DocumentEntityVo.class).size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周报", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // A document saved outside the screen appears after the event is posted. The count is
        // checked without idling the looper.
        save("年报", t1);
        EventBus.getDefault().post(new SaveDocEvent());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static void login(String loginType) {
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"username\":\"u1\",\"nickName\":\"Nick\",\"loginType\":\"" + loginType + "\"}", User.class));
    }

    /**
     * Taps the view, drains the looper, and asserts the class of the next started screen, then
     * returns its intent for extra checks.
     */
    private static Intent tap(Activity a, int id, Class<?> expected) {
        a.findViewById(id).performClick();
        idle();
        Intent i = TestSupport.next();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void save(String title, long time) {
        // Title and dbId are set from JSON; dbId is also the time the list shows.
        new Gson().fromJson("{\"title\":\"" + title + "\",\"dbId\":" + time + "}", DocumentEntityVo.class).save();
    }

    /**
     * Runs one second of virtual time, so posted and delayed tasks due within it execute.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
