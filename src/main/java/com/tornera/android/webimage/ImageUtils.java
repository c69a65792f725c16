package com.tornera.android.webimage;

import android.content.Context;

import com.tornera.android.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * A disk cache of web images under the app's cache dir, one file per URL (named by the URL's MD5).
 */
public class ImageUtils {
    private static final String CACHE_DIR = "web_image_cache";

    static File cacheFile(Context context, String url) {
        try {
            // MD5 gives 16 bytes. %032x on the positive BigInteger pads to 32 hex digits, keeping
            // leading zeros.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(new File(context.getCacheDir(), CACHE_DIR), String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            // Java requires MD5 and UTF-8 support, so this only wraps their checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the URL's bytes in the cache, replacing any cached copy. Throws when the download fails; the bytes are
     * written to a temporary file first, so a failed download never leaves a partial copy in the cache.
     */
    public static void downloadImage(Context context, String url) throws IOException {
        File target = cacheFile(context, url);
        target.getParentFile().mkdirs();
        // The partial file sits in the same folder as its target, so the rename stays inside one
        // directory.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 10 s, which throws and leaves the cache untouched.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                FileUtils.copy(in, out);
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
        } finally {
            // After a successful rename the partial file no longer exists. After any failure this
            // removes the partial download.
            part.delete();
            connection.disconnect();
        }
    }
}
