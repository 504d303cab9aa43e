// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated member names): keeps its state and listeners, renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.laoying> listeners = new ArrayList<>();
    private a1 mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean firstFrameRendered;
    private boolean released;

    private SimpleExoPlayer() {
    }

    public void U0(a1 mediaItem) {
        this.mediaItem = mediaItem;
        prepared = false;
        firstFrameRendered = false;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void prepare() {
        if (released || mediaItem == null) {
            return;
        }
        prepared = true;
        renderFirstFrame();
    }

    public void play() {
        playWhenReady = true;
        renderFirstFrame();
    }

    public void pause() {
        playWhenReady = false;
    }

    public void stop() {
        prepared = false;
        firstFrameRendered = false;
    }

    public void release() {
        released = true;
        prepared = false;
        playWhenReady = false;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void n0() {
    }

    public void f1(Player.laoying listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public boolean isPlaying() {
        return prepared && playWhenReady && !released;
    }

    private void renderFirstFrame() {
        if (!isPlaying() || firstFrameRendered) {
            return;
        }
        firstFrameRendered = true;
        handler.post(() -> {
            for (Player.laoying listener : new ArrayList<>(listeners)) {
                listener.onRenderedFirstFrame();
            }
        });
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder q(DefaultMediaSourceFactory mediaSourceFactory) {
            return this;
        }

        public SimpleExoPlayer f() {
            return new SimpleExoPlayer();
        }
    }
}
