// Stand-in for Glide's obfuscated RequestListener name; GlideRequest.N0 adapts it to Glide 4.12's RequestListener.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import unnamed.zk;

public interface yongshi<T> {
    boolean onLoadFailed(GlideException e, Object model, zk<T> target, boolean isFirstResource);

    boolean onResourceReady(T resource, Object model, zk<T> target, DataSource dataSource, boolean isFirstResource);
}
