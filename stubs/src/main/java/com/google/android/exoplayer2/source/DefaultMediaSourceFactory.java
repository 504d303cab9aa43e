// Stand-in for ExoPlayer's DefaultMediaSourceFactory: the stand-in player reads no media, so it only takes the factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory {
    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
    }
}
