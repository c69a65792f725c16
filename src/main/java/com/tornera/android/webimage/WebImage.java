package com.tornera.android.webimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * An image on the web, read through ImageUtils' disk cache.
 */
public class WebImage {
    private String mUrl;

    public WebImage(String url) {
        mUrl = url;
    }

    /**
     * Decodes the cached copy, downloading it first when it isn't cached. Returns null on any failure.
     */
    public Bitmap getBitmap(Context context) {
        try {
            File cached = ImageUtils.cacheFile(context, mUrl);
            // The path is decoded whether or not the download wrote a file there. A file that is
            // still missing, or that cannot be decoded, gives null from decodeFile.
            if (!cached.exists()) {
                ImageUtils.downloadImage(context, mUrl);
            }
            return BitmapFactory.decodeFile(cached.getPath());
        } catch (Exception e) {
            return null;
        }
    }
}
