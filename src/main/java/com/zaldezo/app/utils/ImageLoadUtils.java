/*
 * Loads images into views through Glide, accepting a path or URL string, a Uri, or a string with a
 * pixel size limit.
 */
package com.zaldezo.app.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageLoadUtils {


    /**
     * The target must be an ImageView; any other View makes the cast throw ClassCastException.
     */
    public static void loadImage(Context context, String path, View imageView) {
        Glide.with(context).load(path).into((ImageView) imageView);
    }

    public static void loadImage(Context context, Uri path, View imageView) {
        Glide.with(context).load(path).into((ImageView) imageView);
    }


    /**
     * override makes Glide decode the image at the given pixel width and height instead of the
     * target view's size.
     */
    public static void loadImage(Context context, String path, View imageView, int maxWidth, int maxHeight) {
        RequestBuilder requestBuilder = Glide
                .with(context)
                .load(path)
                .override(maxWidth, maxHeight);
        requestBuilder.into((ImageView) imageView);
    }

}
