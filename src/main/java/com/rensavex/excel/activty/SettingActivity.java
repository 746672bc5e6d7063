/*
 * Shows the account name and opens other screens from a fixed set of rows. initData styles the top
 * bar. onResume refreshes the name each time the screen comes back, so a login made elsewhere
 * shows up. onClick dispatches on the tapped view's id, and the account and VIP rows branch on
 * UserManager's login state.
 */
package com.rensavex.excel.activty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.loginAndVip.ui.LoginActivity;
import com.rensavex.excel.loginAndVip.ui.UserActivity;
import com.rensavex.excel.loginAndVip.ui.VipActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.nick)
    TextView username;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_ui;
    }

    /**
     * Accounts whose login type is "2" show the nickname, other logged-in accounts show the
     * username, and a logged-out user sees the login prompt text.
     */
    private void refreshUserName(){
        if(UserManager.getInstance().isLogin()){
            if("2".equals(UserManager.getInstance().getUser().getLoginType())){
                username.setText(UserManager.getInstance().getUser().getNickName());
            }else{
                username.setText(UserManager.getInstance().getUser().getUsername());
            }
        }else{
            username.setText("登录注册");
        }
    }

    @Override
    protected void initData() {
        topBar.setTitle("设置");
        ((QMUIQQFaceView) topBar.getTopBar().getTitleContainerView().getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
        // The left back icon closes this screen.
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(value = {R.id.videoCollect,R.id.mobanCollect,R.id.about,R.id.feedback,R.id.privacy,R.id.userrule,R.id.loginLayout,R.id.usercenter,R.id.vip})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.videoCollect:
                VideoListActivity.launchCollect(this);
                break;
            case R.id.mobanCollect:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            // Type 1 falls into PrivacyActivity's user-agreement branch and type 0 into its
            // privacy-policy branch.
            case R.id.userrule:
                PrivacyActivity.launch(this, 1);
                break;
            case R.id.privacy:
                PrivacyActivity.launch(this, 0);
                break;
            // Both rows share one branch: the user page when logged in, otherwise the login
            // screen.
            case R.id.loginLayout:
            case R.id.usercenter:
                if(UserManager.getInstance().isLogin()){
                    startActivity(new Intent(this, UserActivity.class));
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Logged-out users are sent to login first instead of to the VIP page.
            case R.id.vip:
                if(UserManager.getInstance().isLogin()){
                    startActivity(new Intent(this, VipActivity.class));
                }else{
                    LoginActivity.start(this,true);
                }
                break;
            // Does nothing; only the ids listed in the annotation are bound to this method.
            default:
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from login or the user page updates the name.
        super.onResume();
        refreshUserName();

    }
}
