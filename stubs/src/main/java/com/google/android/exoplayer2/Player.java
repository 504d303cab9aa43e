// Stand-in for ExoPlayer's Player: constants and listener only.
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface Listener {
        default void onRenderedFirstFrame() {
        }
    }
}
