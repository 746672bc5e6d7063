/**
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served by any registry): title, error line and a
 * full-screen button over the player; a tap pauses or resumes.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    NiceVideoPlayer player;
    private final TextView title;
    private final TextView error;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(context, Gravity.TOP | Gravity.START);
        error = text(context, Gravity.CENTER);
        error.setText("视频加载失败");
        TextView full = text(context, Gravity.BOTTOM | Gravity.END);
        full.setText("全屏");
        full.setOnClickListener(v -> player.enterFullScreen());
        // The library's controller toggles its top and bottom bars on a tap instead.
        setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.i();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The library's controller also shows loading and completion views per state.
     */
    void onState(int state) {
        error.setVisibility(state == NiceVideoPlayer.ERROR ? VISIBLE : GONE);
    }

    private TextView text(Context context, int gravity) {
        TextView v = new TextView(context);
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 24, 24, 24);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }
}
