// Stand-in for ExoPlayer's obfuscated MediaItem name.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class a1 {
    public final Uri uri;

    private a1(Uri uri) {
        this.uri = uri;
    }

    public static a1 leiting(Uri uri) {
        return new a1(uri);
    }
}
