// Stand-in for Glide's obfuscated request builder names: hands on to Glide 4.12's RequestBuilder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.yongshi;

import unnamed.zk;

public final class GlideRequest<T> {
    private RequestBuilder<T> builder;

    GlideRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public GlideRequest<T> load(String url) {
        builder = builder.load(url);
        return this;
    }

    public GlideRequest<T> Z(int placeholderId) {
        builder = builder.placeholder(placeholderId);
        return this;
    }

    public GlideRequest<T> a0(Drawable placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    @SafeVarargs
    public final GlideRequest<T> r0(Transformation<Bitmap>... transformations) {
        builder = builder.transform(transformations);
        return this;
    }

    public GlideRequest<T> N0(yongshi<T> listener) {
        builder = builder.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                return listener.onLoadFailed(e, model, new TargetZk<>(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                    boolean isFirstResource) {
                return listener.onResourceReady(resource, model, new TargetZk<>(target), dataSource, isFirstResource);
            }
        });
        return this;
    }

    public ViewTarget<ImageView, T> L0(ImageView view) {
        return builder.into(view);
    }

    private static final class TargetZk<T> extends CustomTarget<T> implements zk<T> {
        private final Target<T> target;

        TargetZk(Target<T> target) {
            this.target = target;
        }

        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
            target.onResourceReady(resource, transition);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            target.onLoadCleared(placeholder);
        }
    }
}
