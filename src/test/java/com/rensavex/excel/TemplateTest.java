package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rensavex.excel.activty.DownloadActivity;
import com.rensavex.excel.activty.MobanActivity;
import com.rensavex.excel.activty.MubanDetailActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.adapter.SectionAdapter;
import com.rensavex.excel.adapter.TabSegmentAdapter;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.view.HorizontalListView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/** J8-J10: template browser, preview and download, downloaded templates. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Before
    public void setUp() {
        TestSupport.server();
        AppConfig.privacyAgreed = true;
    }

    /** Home's moban3 (MobanActivity.start(this, 2)); waits for the current page's templates. */
    private static RecyclerView thirdCategoryPage() {
        // The header button comes from a freshly built MainActivity, and the screen it starts is
        // created by following its intent.
        VideoTest.header(R.id.moban3).performClick();
        ViewPager pager = TestSupport.follow(MobanActivity.class).findViewById(R.id.contentViewPager);
        // Page index 2 is the third category, the one the moban3 button asks for.
        TestSupport.waitUntil(() -> pager.getCurrentItem() == 2);
        // A one-element array lets the wait condition hand the page it found back out of the
        // lambda.
        RecyclerView[] page = new RecyclerView[1];
        TestSupport.waitUntil(() -> (page[0] = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(2).getView()) != null && page[0].getAdapter().getItemCount() > 0);
        return page[0];
    }

    /**
     * Returns an empty list, not null, when nothing with that entityId was saved.
     */
    private static List<MubanEntityVo> records(String entityId) {
        return LitePal.where("entityId = ?", entityId).find(MubanEntityVo.class);
    }

    /**
     * Builds the path the tests expect downloads at, for example downloads("4701.xlsx") gives
     * <public Downloads>/lucky/download/4701.xlsx.
     */
    private static File downloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "lucky/download/" + name);
    }

    @Test
    public void opensOnThirdCategoryAndTabTapMovesPager() {
        RecyclerView page = thirdCategoryPage();
        List<MubanEntityVo> shown = ((SectionAdapter) page.getAdapter()).getData();
        assertEquals(4, shown.size());
        assertEquals("销售业绩统计表", shown.get(0).getTitle());
        assertEquals("库存进销存表", shown.get(3).getTitle());

        MobanActivity moban = (MobanActivity) page.getContext();
        HorizontalListView tabs = moban.findViewById(R.id.list1);
        TabSegmentAdapter labels = (TabSegmentAdapter) tabs.getAdapter();
        // The tab strip starts on the same index as the pager, 2.
        assertEquals(2, labels.selectedPosition);
        // Child 4 is the fifth tab label; tapping it should move both the pager and the selected
        // tab to index 4.
        tabs.getChildAt(4).performClick();
        // An always-true condition just runs the main looper once for 100 ms, so the posted page
        // change is handled.
        TestSupport.waitUntil(() -> true);
        assertEquals(4, ((ViewPager) moban.findViewById(R.id.contentViewPager)).getCurrentItem());
        assertEquals(4, labels.selectedPosition);
    }

    @Test
    public void downloadAfterAdSavesFileAndRecord() {
        VideoTest.row(thirdCategoryPage(), 0).performClick();
        MubanDetailActivity detail = TestSupport.follow(MubanDetailActivity.class);
        assertEquals("销售业绩统计表", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The download finishes off the main thread, so the test polls the database until a record
        // for entity 4701 exists.
        detail.findViewById(R.id.topbar_right_btn).performClick();
        TestSupport.waitUntil(() -> !records("4701").isEmpty());
        MubanEntityVo saved = records("4701").get(0);
        File file = downloads("4701.xlsx");
        assertEquals(1, saved.getDownloadFlag());
        assertEquals(file.getPath(), saved.getLocalFilePath());
        assertTrue(file.length() > 0);
        // The recorded size must equal the bytes actually written, so a partial or empty file
        // would fail here.
        assertEquals(file.length(), saved.getFileSize());
    }

    @Test
    public void downloadServerErrorShowsFailTipAndSavesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MubanDetailActivity.class)
                .putExtra("entity", "{\"entityId\":\"9999\",\"title\":\"无此模版\"}");
        MubanDetailActivity detail = Robolectric.buildActivity(MubanDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.topbar_right_btn).performClick();
        // Polls until the latest dialog is showing and its text contains the failure tip.
        TestSupport.waitUntil(() -> {
            Dialog tip = ShadowDialog.getLatestDialog();
            return tip.isShowing() && ShadowView.innerText(tip.getWindow().getDecorView()).contains("下载失败");
        });
        assertTrue(records("9999").isEmpty());
    }

    @Test
    public void downloadedListShowsSizeSharesAfterAdAndDeletes() throws Exception {
        File file = downloads("4801.xlsx");
        file.getParentFile().mkdirs();
        // 2048 zero bytes, which the list should show as 2048 / 1024 = "2.0KB".
        Files.write(file.toPath(), new byte[2048]);
        Gson gson = new Gson();
        // Saves record 4800 with downloadFlag 0 and record 4801 with downloadFlag 1; both point at
        // the same file.
        for (int flag = 0; flag < 2; flag++) {
            MubanEntityVo record = gson.fromJson("{\"entityId\":\"480" + flag + "\",\"title\":\"模版" + flag + "\"}",
                    MubanEntityVo.class);
            record.setLocalFilePath(file.getPath());
            record.setFileSize(file.length());
            record.setDownloadFlag(flag);
            record.save();
        }
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.mobanCollect).performClick();
        RecyclerView list = TestSupport.follow(DownloadActivity.class).findViewById(R.id.list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Only one of the two records is listed, so the record with flag 0 is left out of this
        // screen.
        assertEquals(1, adapter.getData().size());
        assertEquals("2.0KB", ((TextView) VideoTest.row(list, 0).findViewById(R.id.tvSize)).getText().toString());

        VideoTest.row(list, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing share starts nothing at once; the chooser appears only after later main-looper
        // work, so the test then polls for it.
        assertNull(TestSupport.next());
        Intent[] chooser = new Intent[1];
        TestSupport.waitUntil(() -> (chooser[0] = TestSupport.next()) != null);
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the file goes out as a
        // FileProvider content URI.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.rensavex.excel.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/lucky/download/4801.xlsx"));

        VideoTest.row(list, 0).performClick();
        // Item 1 deletes: the file and record 4801 go, while 4800 survives because it was never
        // listed, and the emptied list shows its empty view.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertFalse(file.exists());
        assertTrue(records("4801").isEmpty());
        assertEquals(1, records("4800").size());
        assertTrue(adapter.hasEmptyView());
    }
}
