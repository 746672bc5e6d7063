package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensavex.excel.activty.ExcelFunActivity;
import com.rensavex.excel.activty.LauncherActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.SimplePlayer;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.entity.LessonModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J2-J4 and J11: the home screen (a tall screen, so the header and all five rows are laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {

    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** J2: decline is not remembered and still asks for storage; agree is, and a restart shows no dialog. */
    @Test
    public void privacyDialogUntilAgreed() {
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(TestSupport.next());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ASK, TestSupport.next().getAction());

        launch();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(ASK, TestSupport.next().getAction());

        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** J3: header, the first five lessons, Settings. */
    @Test
    public void homeShowsHeaderAndFiveLessons() {
        MainActivity main = home();
        ViewGroup list = main.list;
        assertEquals(6, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.lesson1));
        List<LessonModel> lessons = LessonModel.getHotLessons();
        for (int i = 0; i < 5; i++) {
            TextView name = list.getChildAt(i + 1).findViewById(R.id.name);
            assertEquals(lessons.get(i).getTitle(), name.getText().toString());
        }
        main.findViewById(R.id.setting).performClick();
        idle();
        assertEquals(SettingActivity.class.getName(), TestSupport.next().getComponent().getClassName());
    }

    /** J4: a tapped lesson plays after the ad with its title and URL; the next ad close does not replay it. */
    @Test
    public void lessonPlaysAfterAd() {
        MainActivity main = home();
        main.list.getChildAt(3).performClick();
        List<Intent> seen = startedUntil(SimplePlayer.class);
        Intent play = seen.get(seen.size() - 1);
        LessonModel lesson = LessonModel.getHotLessons().get(2);
        assertEquals(lesson.getTitle(), play.getStringExtra("title"));
        assertEquals(lesson.getTag(), play.getStringExtra("url"));

        main.findViewById(R.id.mydoc).performClick();
        for (Intent i : startedUntil(ExcelFunActivity.class)) {
            assertFalse(SimplePlayer.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** J11: mydoc -> ad -> the bundled formula page; the mask goes 950 ms after full progress only. */
    @Test
    public void mydocOpensFormulaReference() throws Exception {
        home().findViewById(R.id.mydoc).performClick();
        ExcelFunActivity fun = TestSupport.follow(ExcelFunActivity.class);
        WebView web = fun.findViewById(R.id.webView);
        View mask = fun.findViewById(R.id.mask);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/excel_function/index.html", url);
        assertTrue(fun.getAssets().open("excel_function/index.html").read() > 0);

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        idle();
        assertEquals(View.VISIBLE, mask.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.VISIBLE, mask.getVisibility());
        idle();
        assertEquals(View.GONE, mask.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the app as Android does (a fresh process: statics as AppUtils.init leaves them). */
    private static void launch() {
        TestSupport.server();
        AppConfig.privacyAgreed = false;
        ShadowDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        TestSupport.follow(MainActivity.class);
    }

    private static MainActivity home() {
        AppConfig.privacyAgreed = true;
        AppConfig.adEnabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screens started until one of the given class (other live screens also hear ad events), that one last. */
    private static List<Intent> startedUntil(Class<?> type) {
        List<Intent> seen = new ArrayList<>();
        TestSupport.waitUntil(() -> {
            for (Intent i = TestSupport.next(); i != null; i = TestSupport.next()) {
                seen.add(i);
                if (type.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
        return seen;
    }
}
