/*
 * Binds topBar and gives vipNotes and buy one shared debounced listener, so both taps reach
 * btnClick, which tells them apart by view id.
 */
package com.rensavex.excel.loginAndVip.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        Utils.findRequiredView(source, R.id.vipNotes, "method 'btnClick'").setOnClickListener(listener);
        Utils.findRequiredView(source, R.id.buy, "method 'btnClick'").setOnClickListener(listener);
    }

    /**
     * Empty, so the activity's field keeps its view.
     */
    @Override
    public void unbind() {
    }
}
