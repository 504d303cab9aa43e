// Stand-in for ExoPlayer's obfuscated MediaItem name.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class a1 {
    private a1() {
    }

    public static a1 leiting(Uri uri) {
        return new a1();
    }
}
