// Stand-in for ExoPlayer's Player (obfuscated listener name laoying): constants and listener only.
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface laoying {
        default void onRenderedFirstFrame() {
        }
    }
}
