package com.lorvitix.privodor.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads an image URL into a view through Universal Image Loader (configured by
 * PrivodorApplication at start), which fetches and caches it off the UI thread. A null URL leaves
 * the view as it is.
 */
public class ImageLoad {

    public static void showImage(ImageView imageView, String url) {
        if (url == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
