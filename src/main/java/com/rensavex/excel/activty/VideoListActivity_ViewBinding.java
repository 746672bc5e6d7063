/*
 * Finds the top bar and grid by id under the given root and assigns them to VideoListActivity's
 * fields; unbind is empty, so they stay set.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  public VideoListActivity_ViewBinding(VideoListActivity target, View view) {
    target.topBarLayout = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
