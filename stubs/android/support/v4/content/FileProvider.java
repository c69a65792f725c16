package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the support library's FileProvider, which is not part of this build: only the call
 * that turns a file into a content URI under the given authority. Every file is shared under one
 * "root" path, so the URI is content://authority/root/<absolute path>.
 */
public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        if (authority == null || authority.trim().equals("")) {
            throw new IllegalArgumentException("no authority for " + file);
        }
        // The support library rejects files outside configured paths; this accepts any.
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority).appendPath("root");
        for (String segment : file.getAbsolutePath().split("/")) {
            if (segment.length() > 0) {
                builder.appendPath(segment);
            }
        }
        return builder.build();
    }
}
