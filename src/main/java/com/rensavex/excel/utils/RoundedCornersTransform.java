/*
 * Glide bitmap transformation that converts a dp radius to whole pixels once, at construction, and
 * rounds every bitmap's corners with it. equals, hashCode and the disk cache key are all derived
 * from that same pixel radius, so two instances with equal radius share cached results.
 */
package com.rensavex.excel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.rensavex.excel.utils.RoundedCornersTransform";

    private final int radius;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // The radius is rounded to whole pixels. For example, 8 dp at density 2.75 gives 22 px, so
        // different dp values can yield equal transforms on one device.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    // Glide's caches compare transformations by these three.
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the pixel radius, so each radius gets separate disk cache
        // entries.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
