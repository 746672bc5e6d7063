/*
 * Shows the logged-in user's profile and VIP status and offers renewal, password change and
 * logout. initData fills the page from the user held by UserManager. showUserInfo picks the
 * displayed name by login type, and refreshVipState fills the VIP rows. refreshVipState runs again
 * when the VIP page returns RESULT_OK for request code 100, so a purchase shows without reopening
 * the page.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.util.VipTypeFormatter;
import com.rensavex.excel.loginAndVip.model.User;

/**
 * 用户信息
 */
public class UserActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.vipState)
    TextView vipState;
    @BindView(R.id.vipType)
    TextView vipType;
    @BindView(R.id.vipAvailableDays)
    TextView vipAvailableDays;
    /**
     * Hidden for VIP users and shown otherwise by refreshVipState.
     */
    @BindView(R.id.continueVip)
    TextView continueVip;
    /**
     * Visible only for loginType "1" accounts, as set in showUserInfo.
     */
    @BindView(R.id.changePassword)
    View changePassword;
    /**
     * Row holding the remaining days; it is hidden for a timed VIP whose days value is empty.
     */
    @BindView(R.id.limitDayLayout)
    View limitDayLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.login_userinfoactivity;
    }

    @Override
    protected void initData() {
        topBar.setTitle("个人中心");
        topBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        showUserInfo();
        refreshVipState();
    }

    @OnClick
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.continueVip:
                // Request code 100 is what onActivityResult checks before refreshing the VIP rows.
                startActivityForResult(new Intent(this, VipActivity.class), 100);
                break;
            case R.id.changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.loginOut:
                UserManager.getInstance().logout();
                finish();
                Toast.makeText(this, "退出登录成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            refreshVipState();
        }
    }

    private void showUserInfo() {
        // getUser() is used without a null check, so this page must be opened only after a user
        // has been saved.
        User user = UserManager.getInstance().getUser();
        // "1" is an account login: the username fills both name rows and password change is shown;
        // any other type, such as WeChat's "2", shows the nickname and hides password change.
        if ("1".equals(user.getLoginType())) {
            username.setText(user.getUsername());
            nick.setText(user.getUsername());
            changePassword.setVisibility(View.VISIBLE);
        } else {
            username.setText(user.getNickName());
            nick.setText(user.getNickName());
            changePassword.setVisibility(View.GONE);
        }
    }

    private void refreshVipState() {
        User user = UserManager.getInstance().getUser();
        // VIP status comes from UserManager.isVip(), while the type and days are read from the
        // stored user.
        if (UserManager.getInstance().isVip()) {
            continueVip.setVisibility(View.GONE);
            vipState.setText("已开通会员");
            vipType.setText(VipTypeFormatter.format(user.getVipType()));
            // 0是永久生效，其他都是限期的
            if ("0".equals(user.getVipType())) {
                vipAvailableDays.setText("长期");
            } else {
                // An empty days value hides the whole row rather than showing a blank.
                if (TextUtils.isEmpty(user.getVipAvailableDays())) {
                    limitDayLayout.setVisibility(View.GONE);
                } else {
                    limitDayLayout.setVisibility(View.VISIBLE);
                    vipAvailableDays.setText(user.getVipAvailableDays());
                }
            }
        } else {
            // Users who are not VIP see the renewal button, the ordinary-user label and 0 days.
            continueVip.setVisibility(View.VISIBLE);
            vipState.setText("未开通会员");
            vipType.setText("普通用户");
            vipAvailableDays.setText("0");
        }
    }
}
