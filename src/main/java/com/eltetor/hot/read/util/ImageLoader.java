/*
 * Wraps Glide requests that load a local file or a URL into an ImageView. URL loads cache on disk
 * and fade in, while file loads bypass both caches.
 */
package com.eltetor.hot.read.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.eltetor.hot.read.R;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoader {
    /**
     * With the disk and memory caches skipped, a file rewritten at the same path is decoded afresh
     * on each call instead of being shown from a cached copy.
     */
    public static void loadFile(Context context, ImageView imageView, File file) {
        Glide.with(context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void loadUrl(Context context, ImageView imageView, String imgUrl) {
        loadWithTransform(context, imageView, imgUrl, null);
    }
    public static void loadUrlWithDefault(Context context, ImageView imageView, String imgUrl) {
        // Shows the my_heard_w drawable as a placeholder while the URL loads.
        loadUrlWithPlaceholder(context, imageView, imgUrl, R.drawable.my_heard_w);
    }


    public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String
            imgUrl, int placeholderResId) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .crossFade()
                .into(imageView);
    }

    private static void loadWithTransform(Context context, ImageView imageView, String imgUrl,
                                          BitmapTransformation transformation) {
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade();
        // The transform is added only when one is given; loadUrl always passes null, so its images
        // are shown untransformed.
        if (transformation != null) {
            request.transform(transformation);
        }
        request.into(imageView);
    }

}
