/*
 * Membership screen, where btnClick tells its two buttons apart by id. vipNotes opens
 * PrivacyActivity page 2. buy first sends a user who is not logged in to LoginActivity; otherwise
 * it starts payment for "vip_forever". A paid result sets RESULT_OK and finishes, and an unpaid
 * one shows a toast and stays on the screen.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.billing.stub.PayService;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.activty.PrivacyActivity;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.util.UserManager;

/**
 * 开通会员. VIP itself comes only from the server's user record; a paid purchase only answers RESULT_OK.
 */
public class VipActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.login_vipactivity;
    }

    @Override
    protected void initData() {
        topBar.setTitle("开通会员");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.vipNotes:
                PrivacyActivity.launch(this, 2);
                break;
            case R.id.buy:
                // Nothing is bought on this tap; the user has to press buy again after logging in.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(this, true);
                    return;
                }
                PayService.pay(this, "vip_forever", paid -> {
                    if (paid) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, "支付未完成，未开通会员", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
