/*
 * Lists the remote video files under one tag, plays the chosen one and lets the user keep it as a
 * local favourite. initData reads the intent extras, builds a one-column list and calls
 * loadOssFiles. The listing reaches onOssResult, which moves to the main thread so applyFileList
 * can store it, mark the start entry and call playCurrent. playCurrent signs the current file's id
 * into a URL, starts playback with a fresh controller and sets the favourite button from LitePal.
 * The adapter's selectedPosition and currentFile together name the playing item, and both taps and
 * onAdClosed replay through playCurrent.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.adapter.OssVideoAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.util.oss.OssFile;
import com.rensavex.excel.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.e_2;
import com.xiao.nicevideoplayer.f_2;

import java.util.List;

import org.litepal.LitePal;

public class OssVideosActivity extends BaseActivity{
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.collectBtn)
    ImageButton collectBtn;
    private OssVideoAdapter adapter;
    private List<OssFile> fileList;
    private String tag,albumName;
    /**
     * Index of the entry to play first, read from the "position" extra; launch never sets that
     * extra, so a screen opened through launch starts at 0.
     */
    private int position;
    /**
     * Null until a non-empty listing arrives, which is why onClick returns early and onAdClosed
     * does nothing before then.
     */
    private OssFile currentFile;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ossvideo_ui;
    }

    /**
     * The button is selected when at least one stored OssFile row has the selected file's fileId.
     * The index check skips the lookup when selectedPosition is past the end of the list.
     */
    private void refreshCollectState(){
        if (fileList!=null&&adapter.selectedPosition<=fileList.size()-1){
            String id = fileList.get(adapter.selectedPosition).getFileId();
            List<OssFile> list = LitePal.where("fileId = ?", id).find(OssFile.class);
            if (list!=null&&list.size()>0){
                collectBtn.setSelected(true);
            }else {
                collectBtn.setSelected(false);
            }
        }
    }

    /**
     * The listing result comes back through onOssResult. Loading stays shown until playCurrent or
     * a null or empty result dismisses it.
     */
    private void loadOssFiles(){
        showLoading("加载中，请稍后");
        OssManager.getInstance().listFiles(tag,this::onOssResult);
    }

    private void playCurrent(){
        if(videoPlayer!=null){
            videoPlayer.G();
        }
        topBar.setTitle(albumName);
        // The URL is signed again on every play, including replays after an ad closes.
        String url =OssManager.getInstance().getSignedUrl(currentFile.getFileId());
        //设置视频地址和封面
        videoPlayer.setPlayerType(222);
        videoPlayer.l(url,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentFile.getFileName());
        videoPlayer.setController(controller);
        videoPlayer.start();
        e_2.d(context);
        refreshCollectState();
        dismissLoading();
    }

    @SuppressWarnings("unchecked")
    private void applyFileList(Object data) {
        if(data != null && !((List<?>) data).isEmpty()) {
            fileList = (List<OssFile>) data;
            currentFile=fileList.get(position);
            adapter.selectedPosition=position;
            adapter.setList(fileList);
            playCurrent();
        }else{
            dismissLoading();
        }
    }

    private void onOssResult(Object data) {
        // runOnUiThread makes applyFileList, which touches views, run on the main thread whichever
        // thread delivers the result.
        runOnUiThread(() -> applyFileList(data));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * A tap on the entry already playing does nothing. For example, with entry 0 playing, a tap on
     * entry 2 sets selectedPosition to 2, takes item 2 as currentFile, redraws every row and plays
     * it.
     */
    private void onItemSelected(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        if(adapter.selectedPosition!=position){
            adapter.selectedPosition=position;
            currentFile=(OssFile) quickAdapter.getItem(position);
            adapter.notifyDataSetChanged();
            playCurrent();
        }
    }

    public static void launch(Context context, String tag, String albumName) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("albumName",albumName);
        context.startActivity(intent);
    }

    @Override
    protected void onAdClosed() {
        if(currentFile!=null){
            adapter.notifyDataSetChanged();
            playCurrent();
        }
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        tag = getIntent().getStringExtra("tag");
        albumName=getIntent().getStringExtra("albumName");
        position= getIntent().getIntExtra("position",0);

        list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new OssVideoAdapter();
        adapter.setOnItemClickListener(this::onItemSelected);
        list.setAdapter(adapter);
        // Called last because the listing callback writes to the adapter created above.
        loadOssFiles();
    }

    @OnClick(R.id.collectBtn)
    public void onClick(View v){
        if (currentFile == null) {
            return;
        }
        OssFile file = fileList.get(adapter.selectedPosition);
        // The toggle goes by the button's selected state rather than querying again. deleteAll
        // removes every row with this fileId, so duplicate rows go as well.
        if (collectBtn.isSelected()){
            LitePal.deleteAll(OssFile.class,"fileId = ?",file.getFileId());
            collectBtn.setSelected(false);
        }else{
            file.save();
            collectBtn.setSelected(true);
        }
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
        // When the player's b() check is true, c() is called and the back press stops here;
        // otherwise BaseActivity handles it.
        if(videoPlayer!=null&&videoPlayer.b()){
            videoPlayer.c();
            return;
        }
        super.doOnBackPressed();
    }
}
