/*
 * Shows lessons in a two-column grid in one of two modes, chosen by the "isCollect" extra. In
 * favourite mode it lists every OssFile row stored locally, and a tap signs the file's id into a
 * URL and opens SimplePlayer at once. Otherwise it lists the hot lessons, and a tap stores the
 * position and starts the ad flow; onAdClosed then opens SimplePlayer with that lesson. Only the
 * adapter for the chosen mode is created.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.adapter.CollectionAdapter;
import com.rensavex.excel.adapter.LessonAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.decoration.GridSpacingItemDecoration;
import com.rensavex.excel.entity.LessonModel;
import com.rensavex.excel.util.oss.OssFile;
import com.rensavex.excel.util.oss.OssManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.litepal.LitePal;

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private LessonAdapter lessonAdapter;
    private CollectionAdapter collectAdapter;
    /**
     * Carries the tapped index from the item click to onAdClosed.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    public static void launchCollect(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("isCollect", true);
        context.startActivity(intent);
    }

    @Override
    protected void onAdClosed() {
        // Expects the hot-lesson mode, where lessonAdapter exists; the lesson's tag is passed as
        // the url argument of SimplePlayer.launch.
        LessonModel model = lessonAdapter.getItem(selectedPosition);
        SimplePlayer.launch(this,model.getTitle(),model.getTag());
    }

    @Override
    protected void initData() {
        boolean isCollect = getIntent().getBooleanExtra("isCollect", false);
        if (isCollect) {
            topBarLayout.setTitle("课程收藏");
        } else {
            topBarLayout.setTitle("热门推荐");
        }
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 10 dp gaps, converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 10)));
        if (isCollect) {
            // The stored rows are read once here, so changes made after this point do not show
            // until the screen is created again.
            collectAdapter = new CollectionAdapter(LitePal.findAll(OssFile.class));
            collectAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    OssFile file = (OssFile) adapter.getItem(position);
                    String url =OssManager.getInstance().getSignedUrl(file.getFileId());
                    SimplePlayer.launch(VideoListActivity.this,file.getFileName(),url);
                }
            });
            list.setAdapter(collectAdapter);
            // Shown in place of the grid when no favourites are stored.
            collectAdapter.setEmptyView(R.layout.empty_view);
        } else {
            lessonAdapter = new LessonAdapter(true,LessonModel.getHotLessons());
            lessonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Saved before the ad flow starts because onAdClosed reads it later.
                    selectedPosition=position;
                    showAdFlow(false,false);
                }
            });
            list.setAdapter(lessonAdapter);
        }
    }

}
