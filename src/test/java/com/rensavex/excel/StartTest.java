package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rensavex.excel.activty.LauncherActivity;
import com.rensavex.excel.ad.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: App, then LauncherActivity as the manifest starts them, reach MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReadsAdConfigAndOpensMain() {
        TestSupport.server();
        AppConfig.adClickDisabled = false;
        assertSame(RuntimeEnvironment.getApplication(), App.getAppContext());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // follow keeps running the main looper until the started MainActivity intent shows up, so
        // the launcher's asynchronous reply has been handled once this returns.
        MainActivity main = TestSupport.follow(MainActivity.class);
        // the stand-in maps this build's channel to "1.6"
        assertTrue(AppConfig.adClickDisabled);
        assertTrue(launcher.isFinishing());
        assertEquals(6, main.list.getAdapter().getItemCount());
    }

    @Test
    public void relaunchBroughtToFrontOnlyFinishes() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the launcher look like a relaunch of a task that
        // already exists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        // Null means no screen was started at all, so this launch only closes itself.
        assertNull(TestSupport.next());
    }
}
