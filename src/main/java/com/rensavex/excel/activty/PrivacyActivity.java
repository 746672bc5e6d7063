/*
 * Shows a bundled HTML page in a WebView, picked by the intent's integer "type": 0 gives the
 * privacy policy, 2 the purchase notice and any other value the user agreement. Once a page
 * finishes loading, the client calls JavaScript functions defined in the page to fill in text. The
 * purchase page gets three extra calls, and every page gets the app name through textModify.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.common.AppConstants;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.topbar) QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so the privacy policy is the default.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls below to run the page's
        // functions.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so that onPageFinished fires for the first load.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the purchase page receives these values, and the empty callbacks ignore
                // what the scripts return.
                if(type==2){
                    webView.evaluateJavascript(
                            "setVipContent('优选办公模版，实用教学视频，函数公式大全，纯净无广告')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue (String s){
                                }
                            }
                    );
                    webView.evaluateJavascript(
                            "setCompany('Example Co.')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue (String s){
                                }
                            }
                    );
                    webView.evaluateJavascript(
                            "setqq('"+ AppConstants.QQ+"')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue (String s){
                                }
                            }
                    );
                }
                // Runs for every type, after any type-2 calls.
                webView.evaluateJavascript(
                        "textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue (String s){
                            }
                        }
                );
            }

        });
        // SettingActivity passes 1 for the user agreement and 0 for the privacy policy.
        if(type==0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if(type==2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else{
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

}
