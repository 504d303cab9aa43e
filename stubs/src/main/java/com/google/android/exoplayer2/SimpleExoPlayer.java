// Stand-in for ExoPlayer's SimpleExoPlayer: keeps its state and listeners, renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean firstFrameRendered;
    private boolean released;

    private SimpleExoPlayer() {
    }

    public void setMediaItem(MediaItem mediaItem) {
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

    /**
     * Becomes ready at once without reading any media and, if play was called, posts
     * onRenderedFirstFrame once; ExoPlayer prepares the item asynchronously and reports the first
     * frame only after one is rendered.
     */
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

    public void addListener(Player.Listener listener) {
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
            for (Player.Listener listener : new ArrayList<>(listeners)) {
                listener.onRenderedFirstFrame();
            }
        });
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setMediaSourceFactory(DefaultMediaSourceFactory mediaSourceFactory) {
            return this;
        }

        /**
         * The context and the media source factory are ignored, so every player built here reads
         * nothing.
         */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
