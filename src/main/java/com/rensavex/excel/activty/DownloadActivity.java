/*
 * Lists the templates stored through LitePal whose download flag is 1, and lets the user share or
 * delete each one. A tap opens a two-choice dialog. Share records the template in
 * pendingShareMuban and starts the ad flow, and adClose shares the file once the ad closes. Delete
 * removes the database record and the local file, then reloads the list from the database.
 */
package com.rensavex.excel.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.ad.AdCloseEvent;
import com.rensavex.excel.adapter.DownloadContentAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DownloadActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    private DownloadContentAdapter adapter;
    /**
     * Held across the ad so adClose knows what to share; it is cleared after sharing so later ad
     * closes do nothing here.
     */
    private MubanEntityVo pendingShareMuban;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initData() {
        showAd();
        topBar.setTitle("模板下载");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view) );

        adapter = new DownloadContentAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Shown whenever loadDownloadedMubans passes null because nothing is downloaded.
        adapter.setEmptyView(R.layout.empty_view1);

        loadDownloadedMubans();
    }

    @Override
    public void adClose(AdCloseEvent event) {
        super.adClose(event);
        if (pendingShareMuban != null) {
            FileUtils.shareFile(this, pendingShareMuban.getLocalFilePath());
            pendingShareMuban = null;
        }
    }

    private void onBackClick(View view) { finish(); }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Reads from the activity's adapter field, not the quickAdapter argument.
        final MubanEntityVo muban = adapter.getItem(position);
        showItemActions(muban);
    }

    private void loadDownloadedMubans() {
        // Loads every record and filters in memory; only a downloadFlag of exactly 1 counts as
        // downloaded. For example, flags 1, 0, 1 keep the first and third records.
        List<MubanEntityVo> mubanList = LitePal.findAll(MubanEntityVo.class);
        if(mubanList != null && mubanList.size()>0) {
            List<MubanEntityVo> downLoadList = new ArrayList<>();
            for(MubanEntityVo muban : mubanList) {
                if (1 == muban.getDownloadFlag()) {
                    downLoadList.add(muban);
                }
            }
            if(downLoadList.size()>0) {
                adapter.setList( downLoadList );
            }else {
                // Null, whether no records exist or none are downloaded, clears the list so the
                // empty view appears.
                adapter.setList( null );
            }
        }else {
            adapter.setList( null );
        }
    }

    private void showItemActions(MubanEntityVo muban) {
        String[] types = new String[]{"分享", "删除"};
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("请选择");
        normalDialog.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Index 0 is the first item, 分享; any other index is 删除.
                if (i == 0) {
                    // 分享
                    pendingShareMuban = muban;
                    showAdFlow(true, true);

                } else {
                    // 删除
                    muban.delete();
                    FileUtils.deleteFile(muban.getLocalFilePath());
                    // Rebuilds the list from the database so the deleted template drops out.
                    loadDownloadedMubans();
                }
            }
        });
        normalDialog.show();
    }

}
