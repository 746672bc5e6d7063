/*
 * Template preview screen that shows the template image at screen width and downloads the template
 * file on request. initData decodes the entity passed as JSON, fills the texts and loads the
 * image. The top-bar download button starts the ad flow, and onAdClosed then asks the server for
 * the file's address. That file is saved into the public Downloads folder, and the entity then
 * records the local path, the size and a download flag before it is saved.
 */
package com.rensavex.excel.activty;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.entity.DownloadUrlEntity;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.util.FileUtils;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.r;
import i.f.i.u;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public class MubanDetailActivity extends BaseActivity implements View.OnClickListener {
    private MubanEntityVo mubanEntity;

    @BindView(R.id.iv)
    SubsamplingScaleImageView iv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;


    /**
     * Keeps the URL's last segment with its leading slash: a URL ending "/files/a.xlsx" is saved
     * as Downloads/lucky/download/a.xlsx. The URL must contain a slash, because lastIndexOf
     * returns -1 without one and substring(-1) throws.
     */
    private void downloadFile(String imgUrl){
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dir = new File(path + "/lucky/download");
        if(!dir.exists()){
            dir.mkdirs();
        }
        final String downloadPath = path + "/lucky/download" + imgUrl.substring(imgUrl.lastIndexOf("/"),imgUrl.length());

        ((f_2) r.n(imgUrl).c(downloadPath).to(h_2.c(this)))
                .a((Consumer<String>) s -> onDownloadSuccess(downloadPath, s),
                        (Consumer<Throwable>) th -> onDownloadError(th));
    }

    /**
     * The loading indicator stays up through both requests until onDownloadSuccess or one of the
     * error handlers dismisses it.
     */
    private void requestDownloadUrl(){
        showLoading("正在下载");
        r request = r.n("https://api.templates.example/v1/down/addr");
        request.h("goodsId",mubanEntity.getEntityId());
        ((f_2) ((u) request).b(DownloadUrlEntity.class).to(h_2.c(this)))
                .a((Consumer<DownloadUrlEntity>) entity -> onDownloadUrlLoaded(entity),
                        (Consumer<Throwable>) th -> onDownloadUrlError(th));
    }

    /**
     * Every onAdClosed callback starts a new request for the download address.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        requestDownloadUrl();
    }

    @Override
    protected void initData() {
        showAd();
        getSharedPreferences("collection_list", MODE_PRIVATE);
        // The entity arrives as JSON in the "entity" extra; a missing extra makes Gson return
        // null, and the screen closes before any view is filled.
        String json = getIntent().getStringExtra("entity");
        mubanEntity = new Gson().fromJson(json, MubanEntityVo.class);
        if(mubanEntity == null){
            finish();
            return;
        }

        topbar.setTitle("模版预览");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.addRightImageButton(R.mipmap.moban_down_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdFlow(true, true);
            }
        });

        tvTitle.setText(mubanEntity.getTitle());
        tvDesc.setText(mubanEntity.getTitle());

        Glide
                .with(this)
                .download(mubanEntity.getImgUrl())
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        iv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        // Minimum and maximum scale are both the fit scale, so the image stays at
                        // screen width and can only be panned; the initial state starts at the
                        // top-left corner.
                        iv.setMinScale(calcFitScale(resource));
                        iv.setMaxScale(calcFitScale(resource));
                        iv.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(calcFitScale(resource),new PointF(0,0),SubsamplingScaleImageView.ORIENTATION_0));
                    }
                });

        e.d.a.g_2
                .e(this)
                .c("android.permission.MANAGE_EXTERNAL_STORAGE");

        // Runtime permissions exist only from API 23, so the check is limited to those versions;
        // if read access is missing, read and write are requested together with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * Screen width divided by image width: a 1080 px screen and a 2160 px image give a scale of
     * 0.5.
     */
    private float calcFitScale(File file){
        return getWindowManager().getDefaultDisplay().getWidth()/getImageWidth(file);
    }

    private float getImageWidth(File file){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth without allocating the bitmap, so large images are
        // measured cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muban_detail_ui;
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Records the file's size, the local path and a download flag of 1 on the entity, and persists
     * it before the success tip is shown.
     */
    private void onDownloadSuccess(String path, String s) throws Throwable {
        dismissLoading();
        File f = new File(path);
        mubanEntity.setFileSize(FileUtils.getFileSize(f));
        mubanEntity.setLocalFilePath(path);
        mubanEntity.setDownloadFlag(1);
        mubanEntity.save();

        showSuccessTip(iv, "下载成功");
    }

    private void onDownloadError(Throwable th) throws Throwable {
        dismissLoading();
        showFailTip(iv, "下载失败");
    }

    /**
     * Hands the returned address straight to downloadFile; the loading indicator from
     * requestDownloadUrl stays up through the file download.
     */
    private void onDownloadUrlLoaded(DownloadUrlEntity value) throws Throwable {
        downloadFile(value.getData().getDownAddr());
    }

    private void onDownloadUrlError(Throwable e) throws Throwable {
        dismissLoading();
        showFailTip(iv, "下载失败");
    }


}
