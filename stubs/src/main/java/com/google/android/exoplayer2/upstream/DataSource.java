// Stand-in for ExoPlayer's DataSource: nothing is read, the player renders nothing.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
