package com.lorvitix.privodor.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads an image URL into a view through Universal Image Loader, which fetches and caches it off
 * the UI thread. A null URL leaves the view as it is.
 */
public class ImageLoad {

    public static void showImage(ImageView imageView, String url) {
        if (url == null) {
            return;
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        // PrivodorApplication configures the loader at start; the default one is for use before that.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        imageLoader.displayImage(url, imageView);
    }
}
