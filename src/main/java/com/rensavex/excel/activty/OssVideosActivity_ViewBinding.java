/*
 * Wires OssVideosActivity's view fields to views found by id under the given root and sends clicks
 * on the collect button to its onClick.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class OssVideosActivity_ViewBinding implements Unbinder {
  public OssVideosActivity_ViewBinding(OssVideosActivity target, View view) {
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    // One lookup serves both the field and the click handler; the string only names them in the
    // error raised when the view is missing.
    View view1 = Utils.findRequiredView(view, R.id.collectBtn, "field 'collectBtn' and method 'onClick'");
    target.collectBtn = Utils.castView(view1, R.id.collectBtn, "field 'collectBtn'", ImageButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
