// Stand-in for Glide's obfuscated request manager names: hands on to Glide 4.12's RequestManager.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequests {
    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(manager.load(url));
    }

    public GlideRequest<Drawable> yongshi(int resourceId) {
        return new GlideRequest<>(manager.load(resourceId));
    }

    public GlideRequest<Drawable> juejin(byte[] bytes) {
        return new GlideRequest<>(manager.load(bytes));
    }

    public GlideRequest<GifDrawable> tihu() {
        return new GlideRequest<>(manager.asGif());
    }

    public GlideRequests q(RequestOptions options) {
        manager.applyDefaultRequestOptions(options);
        return this;
    }

    public void menglong(View view) {
        manager.clear(view);
    }

    public void o() {
        manager.resumeRequests();
    }

    public void m() {
        manager.pauseRequests();
    }
}
