/*
 * Populates MubanDetailActivity's top bar, title and description texts and image view by looking
 * each id up in the given view and casting it to the field's type. All four lookups are required,
 * so a layout missing any of them fails at binding with an error naming that field.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.R;

public class MubanDetailActivity_ViewBinding implements Unbinder {
  public MubanDetailActivity_ViewBinding(MubanDetailActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
  }
}
