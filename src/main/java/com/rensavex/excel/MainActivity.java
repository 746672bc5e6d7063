/*
 * Runs the home screen: a list of hot lessons under a header of template and lesson shortcuts,
 * plus a banner slot. A tap that needs an ad first records its choice in pendingVideoLesson or
 * pendingPlayLesson and calls showAdFlow. When the ad closes, onAdClosed opens the matching screen
 * and clears that field. On start, initData shows the privacy dialog if needed, then calls
 * requestStoragePermission, whose callbacks show an ad and ask the ad SDK for its permissions.
 */
package com.rensavex.excel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rensavex.excel.activty.ExcelFunActivity;
import com.rensavex.excel.activty.MobanActivity;
import com.rensavex.excel.activty.OssVideosActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.SimplePlayer;
import com.rensavex.excel.activty.VideoListActivity;
import com.rensavex.excel.ad.AdManager;
import com.rensavex.excel.ad.AdSdkManager;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.adapter.LessonAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.entity.LessonModel;
import com.rensavex.excel.view.PrivacyDialogHelper;

import e.d.a.b;
import e.d.a.g_2;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private LessonAdapter adapter;
    private List<LessonModel> lessonList;
    private List<LessonModel> lessonPreviews;
    /**
     * Set by a tap on header lesson1 to lesson3. onAdClosed reads it to open that lesson's video
     * list, then clears it.
     */
    private LessonModel pendingVideoLesson;
    /**
     * Set by a tap on a list row. onAdClosed uses it only when pendingVideoLesson is null, to open
     * the player with the lesson's title and tag.
     */
    private LessonModel pendingPlayLesson;

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The checks run in this order, so a pending video lesson wins over a pending play lesson.
        // With neither set, as after a mydoc tap, closing the ad opens ExcelFunActivity.
        if (pendingVideoLesson != null) {
            // The argument order differs between the two screens: OssVideosActivity takes tag then
            // title, while SimplePlayer takes title then tag.
            OssVideosActivity.launch(this, pendingVideoLesson.getTag(),
                    pendingVideoLesson.getTitle());
            pendingVideoLesson = null;
        } else if (pendingPlayLesson != null) {
            SimplePlayer.launch(this, pendingPlayLesson.getTitle(),
                    pendingPlayLesson.getTag());
            pendingPlayLesson = null;
        } else {
            startActivity(new Intent(this, ExcelFunActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void requestStoragePermission() {
        g_2 permissionRequest = g_2.e(activity);
        permissionRequest.c(e.d.a.c.a);
        // Both callbacks run the same two steps, so the outcome of the request does not change
        // what follows.
        permissionRequest.d(new b() {
            @Override
            public void a(List<String> permissions, boolean all) {
                showAd();
                AdSdkManager.getManager().requestPermissionIfNecessary(context);
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                showAd();
                AdSdkManager.getManager().requestPermissionIfNecessary(context);
            }
        });
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // showIfNeeded reports whether the dialog was shown; when it was, the request waits for
        // the user's choice in the callbacks below.
        boolean dialogShown = PrivacyDialogHelper.showIfNeeded(this,
                new PrivacyDialogHelper.PrivacyDialogCallback() {
                    @Override
                    public void onAgree() {
                        requestStoragePermission();
                    }

                    @Override
                    public void onDecline() {
                        // On decline the request still runs unless AppConfig.privacyAgreed is set.
                        if (!AppConfig.privacyAgreed) {
                            requestStoragePermission();
                        }
                    }
                });
        // With no dialog shown, the request runs here only while privacy has not been agreed.
        if (!dialogShown && !AppConfig.privacyAgreed) {
            requestStoragePermission();
        }

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.setInterstitialEnabled(false); // 关闭弹窗广告
        AdManager bannerManager = AdManager.getInstance();
        bannerManager.setActivity(this);
        bannerManager.showBanner(bannerView);

        // lesson1 to lesson3 read indexes 0 to 2 of lessonPreviews, so getAlbums must return at
        // least three items.
        lessonPreviews = LessonModel.getAlbums();
        lessonList = LessonModel.getHotLessons();
        list.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list so it gets the RecyclerView's layout params, but with
        // attachToRoot false because the adapter adds it as a header.
        View listheader = LayoutInflater.from(this).inflate(R.layout.home_header,
                list, false);
        // Header views reach onClick through this listener, since the @OnClick binding covers only
        // setting and mydoc.
        listheader.findViewById(R.id.mobanMore).setOnClickListener(this);
        listheader.findViewById(R.id.moban1).setOnClickListener(this);
        listheader.findViewById(R.id.moban2).setOnClickListener(this);
        listheader.findViewById(R.id.moban3).setOnClickListener(this);
        listheader.findViewById(R.id.moban4).setOnClickListener(this);
        listheader.findViewById(R.id.lesson1).setOnClickListener(this);
        listheader.findViewById(R.id.lesson2).setOnClickListener(this);
        listheader.findViewById(R.id.lesson3).setOnClickListener(this);
        listheader.findViewById(R.id.lessonMore).setOnClickListener(this);
        // subList(0, 5) throws IndexOutOfBoundsException if getHotLessons returns fewer than five
        // lessons.
        adapter = new LessonAdapter(false, lessonList.subList(0, 5));
        adapter.addHeaderView(listheader);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter passed to the listener supplies the tapped lesson, which waits in
                // pendingPlayLesson until the ad closes.
                pendingPlayLesson = (LessonModel) adapter.getItem(position);
                showAdFlow(false, false);
            }
        });
    }

    @OnClick({R.id.setting, R.id.mydoc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.mobanMore:
                // mobanMore and moban1 both open the template screen at index 0; moban2 to moban4
                // map to indexes 1 to 3.
                MobanActivity.start(this, 0);
                break;
            case R.id.moban1:
                MobanActivity.start(this, 0);
                break;
            case R.id.moban2:
                MobanActivity.start(this, 1);
                break;
            case R.id.moban3:
                MobanActivity.start(this, 2);
                break;
            case R.id.moban4:
                MobanActivity.start(this, 3);
                break;
            case R.id.lessonMore:
                startActivity(new Intent(this, VideoListActivity.class));
                break;
            case R.id.lesson1:
                pendingVideoLesson = lessonPreviews.get(0);
                showAdFlow(true, true);
                break;
            case R.id.lesson2:
                pendingVideoLesson = lessonPreviews.get(1);
                showAdFlow(true, true);
                break;
            case R.id.lesson3:
                pendingVideoLesson = lessonPreviews.get(2);
                showAdFlow(true, true);
                break;
            case R.id.mydoc:
                // No pending lesson is set here, so onAdClosed falls through to opening
                // ExcelFunActivity.
                showAdFlow(true, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }
}
