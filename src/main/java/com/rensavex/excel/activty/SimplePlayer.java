/*
 * Plays one video URL with a title, both passed through launch as intent extras. initData calls
 * showAd and then playVideo, which sets the title and back button, attaches a fresh controller and
 * starts playback. The lifecycle hooks pause the video while the screen is hidden, resume it on
 * return, and let the player handle back presses first.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    private void playVideo(){
        // getStringExtra gives null for a missing extra, and the values go to the top bar and
        // player unchecked.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        videoPlayer.l(url,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void launch(Context context, String title,String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // playVideo is called straight after showAd returns; unlike VideoListActivity, nothing
        // here waits for onAdClosed.
        showAd();
        playVideo();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    /**
     * 当前播放activity暂停时，停止视频播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(videoPlayer!=null&&videoPlayer.isPlaying()){
            videoPlayer.pause();
        }
    }

    /**
     * 当点击home键时，会调用activity的onPause(),因此视频也会暂停
     * 所以需要在activity调用onResume的时候让视频从暂停状态恢复播放
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(videoPlayer!=null&&videoPlayer.f()){
            videoPlayer.i();
        }
    }

    @Override
    protected void doOnBackPressed() {
        // As in OssVideosActivity, a true b() check sends the back press to c() and stops it;
        // otherwise BaseActivity handles it.
        if(videoPlayer!=null&&videoPlayer.b()){
            videoPlayer.c();
            return;
        }
        super.doOnBackPressed();
    }
}
