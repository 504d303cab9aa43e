// Stand-in for ExoPlayer's MediaItem.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    private MediaItem() {
    }

    /**
     * The URI is dropped here, so the item holds nothing; ExoPlayer's fromUri stores it in the
     * item.
     */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem();
    }
}
