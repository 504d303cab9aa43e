// Stand-in for ExoPlayer's DefaultDataSource and its Factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource {
    public static final class Factory implements DataSource.Factory {
        public Factory(Context context) {
        }
    }
}
