/*
 * Assigns the top bar by id and attaches a listener to the submit view that forwards clicks to
 * onClick. DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, and
 * unbind does nothing.
 */
package com.rensavex.excel.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
