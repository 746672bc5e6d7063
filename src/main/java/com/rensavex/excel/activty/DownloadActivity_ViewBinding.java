/*
 * Assigns the download screen's top bar and list by id, each cast to its type, and throws if
 * either is missing; unbind does nothing.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
