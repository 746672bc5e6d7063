/**
 * Stand-in for NiceVideoPlayer (not served by any registry): a FrameLayout player on android.media.MediaPlayer.
 * A source that cannot be played leaves it in the error state.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The library has more states than these six, among them prepared and buffering ones, and
     * nothing here ever buffers.
     */
    static final int ERROR = -1, IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3, COMPLETED = 4;

    private MediaPlayer player;
    private Surface surface;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int state = IDLE;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only the MediaPlayer type (222) exists here. */
    public void setPlayerType(int type) {
    }

    /** Sets up the source; start() opens it. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController c) {
        if (controller != null) {
            removeView(controller);
        }
        controller = c;
        c.player = this;
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c.onState(state);
    }

    public void start() {
        if (state != IDLE) {
            return;
        }
        f_2 manager = f_2.a();
        if (manager.current != this) {
            manager.b();
            manager.current = this;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            setState(PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(ERROR);
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
            setState(PREPARING);
        } catch (IOException | RuntimeException e) {
            setState(ERROR);
        }
    }

    public void pause() {
        if (state == PLAYING) {
            player.pause();
            setState(PAUSED);
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    /** Paused. */
    public boolean f() {
        return state == PAUSED;
    }

    /** Resumes after pause(). */
    public void i() {
        // Only a paused player resumes here; the library's restart also reopens a completed or
        // failed source, which in this stub takes G() and then start().
        if (state == PAUSED) {
            player.start();
            setState(PLAYING);
        }
    }

    /** Full screen. */
    public boolean b() {
        return oldParent != null;
    }

    /** Fills the window (the controller's full-screen button). */
    void enterFullScreen() {
        if (oldParent != null) {
            return;
        }
        // Only this view moves into the window's content; the library's full screen also hides the
        // action bar and turns the activity to landscape.
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Leaves full screen; false when not in it. */
    public boolean c() {
        if (oldParent == null) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        oldParent = null;
        return true;
    }

    /** Releases the MediaPlayer; back to idle. */
    public void G() {
        // No play position is saved here, whereas the library stores it on release so playback can
        // continue later.
        c();
        if (player != null) {
            player.release();
            player = null;
        }
        setState(IDLE);
    }

    private void setState(int s) {
        state = s;
        if (controller != null) {
            controller.onState(s);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
