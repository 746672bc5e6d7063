package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensavex.excel.activty.OssVideosActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.SimplePlayer;
import com.rensavex.excel.activty.VideoListActivity;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.adapter.OssVideoAdapter;
import com.rensavex.excel.entity.LessonModel;
import com.rensavex.excel.util.oss.OssFile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** J5-J7: video album from OSS, collected videos, hot lessons. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** Every source a MediaPlayer was given, as Robolectric's MediaPlayer sees it. */
    private final List<String> played = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        AppConfig.privacyAgreed = true;
        // Reads MediaPlayer's private dataSource field from each source through reflection, and
        // reports a 1000 ms duration with no preparation delay, so playback can start without real
        // media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(ReflectionHelpers.getField(source, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /**
     * Builds a fresh MainActivity and returns a view from its list adapter's header; callers click
     * it and then follow the screen it starts.
     */
    static View header(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((BaseQuickAdapter<?, ?>) main.list.getAdapter()).getHeaderLayout().findViewById(id);
    }

    static View row(RecyclerView list, int position) {
        // Rows only exist once the adapter has data and the list has laid out, which can happen
        // after an asynchronous load, so this waits for the view holder.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertSigned(String key, String url) {
        assertTrue(url, url.startsWith(System.getProperty("stub.server")) && url.contains(key)
                && url.contains("Signature="));
    }

    @Test
    public void albumListsTagPlaysFirstThenTappedRowAndCollects() {
        header(R.id.lesson1).performClick();
        OssVideosActivity album = TestSupport.follow(OssVideosActivity.class);
        RecyclerView list = album.findViewById(R.id.list);
        OssVideoAdapter adapter = (OssVideoAdapter) list.getAdapter();
        TestSupport.waitUntil(() -> adapter.getItemCount() == 3);
        assertEquals("lesson/1/03-IF条件判断.mp4", adapter.getData().get(2).getFileId());
        assertEquals("02-SUM与AVERAGE", adapter.getData().get(1).getFileName());
        // Opening the album has already played the first video before any row was tapped.
        assertSigned("lesson/1/01-", played.get(played.size() - 1));

        row(list, 1).performClick();
        assertEquals(1, adapter.selectedPosition);
        assertSigned("lesson/1/02-", played.get(played.size() - 1));

        View collect = album.findViewById(R.id.collectBtn);
        String key = adapter.getData().get(1).getFileId();
        collect.performClick();
        // Runs the main looper once so the collect click is processed before the checks.
        TestSupport.waitUntil(() -> true);
        assertTrue(collect.isSelected());
        assertEquals(1, LitePal.where("fileId = ?", key).find(OssFile.class).size());
        collect.performClick();
        TestSupport.waitUntil(() -> true);
        assertFalse(collect.isSelected());
        // Tapping collect again un-collects, which leaves no OssFile rows at all.
        assertTrue(LitePal.findAll(OssFile.class).isEmpty());
    }

    @Test
    public void emptyAlbumShowsEmptyListAndCollectSavesNothing() {
        OssVideosActivity.launch(Robolectric.buildActivity(MainActivity.class).setup().get(), "lesson/9/", "空专辑");
        OssVideosActivity album = TestSupport.follow(OssVideosActivity.class);
        // Waits for the latest dialog to close, taken here as the sign that loading has finished.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.list)).getAdapter().getItemCount());
        View collect = album.findViewById(R.id.collectBtn);
        collect.performClick();
        TestSupport.waitUntil(() -> true);
        // With no video to select, collect neither turns on nor saves a row.
        assertFalse(collect.isSelected());
        assertTrue(LitePal.findAll(OssFile.class).isEmpty());
    }

    @Test
    public void collectedVideoPlaysSignedAndDeleteLeavesEmptyView() {
        OssFile saved = new OssFile();
        saved.setFileId("lesson/2/02-切片器筛选.mp4");
        saved.setFileName("02-切片器筛选");
        saved.save();
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.videoCollect).performClick();
        RecyclerView list = TestSupport.follow(VideoListActivity.class).findViewById(R.id.list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, adapter.getData().size());

        row(list, 0).performClick();
        // Tapping a collected row starts SimplePlayer right away, passing the title and a freshly
        // signed URL as extras.
        Intent play = TestSupport.next();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("02-切片器筛选", play.getStringExtra("title"));
        assertSigned("lesson/2/02-", play.getStringExtra("url"));

        // The row's delete button removes the only record, so the list falls back to its empty
        // view.
        row(list, 0).findViewById(R.id.del).performClick();
        assertTrue(LitePal.findAll(OssFile.class).isEmpty());
        assertTrue(adapter.hasEmptyView());
    }

    @Test
    public void hotLessonGridTapPlaysThatLessonAfterAd() {
        header(R.id.lessonMore).performClick();
        RecyclerView list = TestSupport.follow(VideoListActivity.class).findViewById(R.id.list);
        List<LessonModel> lessons = LessonModel.getHotLessons();
        assertEquals(lessons.size(), list.getAdapter().getItemCount());
        // Hot lessons are laid out two per row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        row(list, 1).performClick();
        SimplePlayer player = TestSupport.follow(SimplePlayer.class);
        assertEquals(lessons.get(1).getTitle(), player.getIntent().getStringExtra("title"));
        // The player is given the lesson's tag as its source, unchanged.
        assertEquals(lessons.get(1).getTag(), played.get(played.size() - 1));
    }
}
