/*
 * Shows a bundled HTML reference of Excel formulas in a WebView loaded from the app's assets,
 * under a loading message and a mask view. When page progress reaches 100, the message and mask
 * are removed after a short delay. Page taps are counted to show an ad periodically.
 */
package com.rensavex.excel.activty;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.rensavex.excel.base.BaseActivity;

public class ExcelFunActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.mask)
    View mask;

    /**
     * Counts finger-down events since the last ad; between touches it stays between 0 and 4.
     */
    private int tapCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excelfunc_ui;
    }

    @Override
    protected void initData() {
        showLoading("加载中...");
        webView.getSettings().setJavaScriptEnabled(true);
        topBar.setTitle("Excel公式与函数大全");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation to exactly this address with its trailing
                // question mark; any other URL loads in this WebView.
                if ("file:///android_asset/excel_function/index.html?".equals(url)) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // Each time progress reports 100, a new 950 ms delayed hide is posted on the
                    // top bar.
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            mask.setVisibility(View.GONE);
                        }
                    }, 950);
                }
            }
        });
        webView.loadUrl("file:///android_asset/excel_function/index.html");
        // every fifth touch on the page triggers an ad
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, so a drag or scroll gesture adds one, not one per move
                // event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tapCount++;
                    if (tapCount == 5) {
                        tapCount = 0;
                        showAd();
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling and link taps keep
                // working.
                return false;
            }
        });
    }

}
