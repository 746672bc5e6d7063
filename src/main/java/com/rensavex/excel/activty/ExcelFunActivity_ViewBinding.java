/*
 * Looks up three views by id: the web view and top bar, each cast to its type, and the mask as a
 * plain View. A missing view throws, and unbind does nothing.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class ExcelFunActivity_ViewBinding implements Unbinder {
    public ExcelFunActivity_ViewBinding(ExcelFunActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    }

    @Override
    public void unbind() {
    }
}
