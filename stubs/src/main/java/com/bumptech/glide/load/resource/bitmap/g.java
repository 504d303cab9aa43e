// Stand-in for Glide's obfuscated RoundedCorners name (RoundedCorners is final in Glide 4.12, so this rounds through TransformationUtils).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class g extends BitmapTransformation {
    private static final byte[] ID_BYTES = g.class.getName().getBytes(StandardCharsets.UTF_8);

    private final int roundingRadius;

    public g(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && ((g) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return g.class.getName().hashCode() * 31 + roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
