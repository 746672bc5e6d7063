/*
 * Shows the about screen with a back button, a fixed version label, the support QQ number from
 * AppConstants, and support hours text. initData fills the views that AboutActivity_ViewBinding
 * has assigned.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.common.AppConstants;

/**
 * @Description 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion, tvKefu, tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view) );
        tvVersion.setText("V1.6");
        tvKefu.setText(String.format("客服QQ：%s", AppConstants.SERVICE_QQ));
        String workHours,offHoursNote;
        workHours = "客服工作时间：工作日9:00-12:00,14:00-18:00。";
        offHoursNote = "非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！";
        tvDesc.setText(workHours+"\n"+offHoursNote);
    }

    private void onBackClick(View view) { finish(); }

}
