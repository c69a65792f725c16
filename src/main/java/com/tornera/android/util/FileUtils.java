/*
 * File helpers built on one copy loop: one reads a whole file into a string, one writes a string,
 * and one copies a file. Each catches IOException and reports failure by returning null or false
 * instead of throwing. The writing paths create missing parent folders first. Every stream opened
 * here is closed in a finally block, with close errors printed and swallowed.
 */
package com.tornera.android.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Returns null when the file is missing or can't be read.
     */
    public static String readFile2String(String filePath, String charsetName) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // With no charset name, the platform default charset decodes the bytes.
            return charsetName == null ? out.toString() : out.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes the text as UTF-8, creating the parent folders; returns false on failure.
     */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        OutputStream out = null;
        try {
            // append false truncates an existing file. content must be non-null, since a
            // NullPointerException is not caught here.
            out = new FileOutputStream(makeParents(filePath), append);
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Copies src over dst, creating dst's parent folders; returns false when src is missing or the
     * copy fails.
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        File src = new File(srcFilePath);
        if (!src.isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing destination file is truncated and overwritten, not appended to.
            out = new FileOutputStream(makeParents(destFilePath));
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static File makeParents(String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // The result of mkdirs is ignored; a folder that can't be made shows up as a
        // FileNotFoundException when the stream opens, which the callers turn into null or false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1. Neither stream is closed here, so the
        // caller owns both.
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
