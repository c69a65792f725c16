/*
 * Gathers static helpers used by the SDK layer. They cover package lookups, asset reading,
 * building and launching view intents, saving and sharing screenshots, persisting a user id,
 * checking connectivity and a byte transform. Every store and link launcher goes through
 * AssembleIntent, which decides the intent's shape from the URL text. Screenshot sharing runs in
 * order: TakeScreenShot, then Save2JpegUpdate, then SaveBitmap, then SharePic. Most helpers catch
 * their own exceptions and return null, false, -1, 0 or an empty string instead of throwing.
 */
package com.tornera.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.tornera.android.R;
import com.tornera.android.UnitySdkConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SDKUtil {

    /**
     * This wraps OpenMarket and swallows every exception, for example when no activity can handle
     * the intent.
     */
    public static void OpenGp(Context context, String pack) {
        try {

            OpenMarket(context, pack);

        } catch (Exception e) {

        }
    }

    public static boolean IsPackInstalled(Context context, String packname) {
        try {
            // Any Exception or Error, not only a missing package, is reported as false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packname, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        } catch (Error e) {
            return false;
        }
    }

    /**
     * Reads the asset one byte at a time into memory and returns null if opening or reading fails.
     */
    public static byte[] ReadAssetsFileByte(Context context, String path) {
        byte[] ret = null;
        try {
            AssetManager manager = context.getAssets();
            InputStream inputStream = manager.open(path);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int result = bis.read();
            while (result != -1) {
                buf.write((byte) result);
                result = bis.read();
            }
            bis.close();
            buf.close();
            ret = buf.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * readLine strips line terminators, so the lines are joined with nothing between them. An
     * asset holding "a\nb" comes back as "ab". On failure the result is whatever was read so far,
     * or "" if nothing was read.
     */
    public static String ReadAssetsFile(Context context, String path) {
        String data = "";
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            InputStream inputStream = manager.open(path);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            data = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Builds a store details link for the package. Unlike OpenGp, this lets exceptions from
     * startActivity reach the caller.
     */
    public static void OpenMarket(Context context, String pkg) {
        String url = "https://play.google.com/store/apps/details?id=" + pkg;
        Intent in = AssembleIntent(context, url);
        context.startActivity(in);
    }

    public static void OpenUrl(Activity context, String url) {
        Intent in = AssembleIntent(context, url);
        // The request code UnitySdkConstants.LIKE_ACTIVITY_RESULT is what the calling activity's
        // onActivityResult receives when the launched screen returns.
        context.startActivityForResult(in, UnitySdkConstants.LIKE_ACTIVITY_RESULT);
    }

    public static void OpenUrlNoResult(Activity context, String url) {
        Intent in = AssembleIntent(context, url);
        context.startActivity(in);
    }

    /**
     * Uses flags 0, so only basic package data is loaded. Returns null when the package is not
     * installed.
     */
    public static PackageInfo getPackageInfo(Context mContext, String packName) {
        PackageInfo packinfo = null;
        try {
            packinfo = mContext.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packinfo;
    }

    /**
     * The market check runs first because market URLs also contain slashes.
     */
    public static Intent AssembleIntent(Context mContext, String url) {
        Intent intent = new Intent();
        if (url.trim().startsWith("market://")) {
            // The store package is pinned only when it is installed, so otherwise the system picks
            // any handler for the market URI.
            if (getPackageInfo(mContext, "com.android.vending") != null) {
                intent.setPackage("com.android.vending");
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof android.app.Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (url.indexOf("/") < 0) {
            intent.setAction(url);
            intent.setPackage(mContext.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (!(mContext instanceof android.app.Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * A null or blank package ends the process at once. A package other than this app's opens that
     * package's store page and ends the process 5000 ms later. A matching package does nothing.
     */
    public static void Check(Context context, String pack) {
        if (pack == null || pack.trim().equals("")) {
            System.exit(0);
        }
        if (!pack.trim().equals(context.getPackageName())) {
            SDKUtil.OpenMarket(context, pack);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    System.exit(0);
                }
            }, 5 * 1000);
        }
    }

    public static long Save2JpegUpdate(String path, Bitmap bmp) {
        return SaveBitmap(path, bmp, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Creates missing parent folders, writes at quality 100 and returns the written file's size in
     * bytes. Any exception yields 0, which callers treat as failure.
     */
    private static long SaveBitmap(String path, Bitmap bmp, Bitmap.CompressFormat format) {
        try {
            File f = new File(path);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            // deleteOnExit schedules removal of the file when the JVM shuts down normally.
            f.deleteOnExit();
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            bmp.compress(format, 100, fOut);
            fOut.close();
            return f.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

    public static void TakeScreenShot(Activity context, String shareurl) {
        // Captures the whole window's root view through its drawing cache. A null bitmap means
        // nothing is saved or shared.
        View view = context.findViewById(android.R.id.content).getRootView();
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = view.getDrawingCache();
        if (bmp == null) {
            return;
        }
        // Sharing happens only when the save wrote more than 0 bytes.
        if (SDKUtil.Save2JpegUpdate(UnitySdkConstants.APP_FOLDER + "/" + UnitySdkConstants.SHARE_PIC_NAME, bmp) > 0l) {
            SDKUtil.SharePic(context, UnitySdkConstants.APP_FOLDER + "/" + UnitySdkConstants.SHARE_PIC_NAME, shareurl);
            return;
        }
    }

    /**
     * Returns -1 if the file cannot be read or its text is not a plain decimal integer.
     */
    public static int ReadUserId() {
        String str = null;
        int userId = -1;
        try {
            str = FileUtils.readFile2String(UnitySdkConstants.USER_ID_PATH, "utf-8");
            userId = Integer.parseInt(str);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return userId;
    }

    public static void SaveUserId(int userid) {
        // Stores the id as decimal text, for example 42 becomes "42", which ReadUserId parses
        // back.
        FileUtils.writeFileFromString(UnitySdkConstants.USER_ID_PATH, userid + "", false);
    }


    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which isConnected treats as
        // disconnected.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }


    /**
     * Inserts the image into MediaStore and then triggers a media scan of the same path. The toast
     * is posted to the UI thread whether or not the insert threw FileNotFoundException.
     */
    public static void SaveImageToGallery(final Activity mContext, String picPath) {
        try {
            android.provider.MediaStore.Images.Media.insertImage(mContext.getContentResolver(), picPath, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        MediaSacnner_My mc = new MediaSacnner_My(mContext);
        mc.scanFiles(new String[]{picPath}, null);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, R.string.save_successful, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void savetoGallery(Activity mContext, String path){
        try{
            // The copy is named from the current time in milliseconds, as APP_FOLDER/<millis>.png,
            // so repeated saves do not overwrite each other. Any failure is silently ignored.
            String savePath = UnitySdkConstants.APP_FOLDER + "/" + System.currentTimeMillis() + ".png";
            FileUtils.copyFile(path,savePath);
            SaveImageToGallery(mContext, savePath);
        }catch(Exception e){
        }
    }

    public static void SharePic(Activity context, String picPath, String link) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, link); //Optional
        shareIntent.putExtra(Intent.EXTRA_TEXT, link); //Optional
        shareIntent.setType("image/jpeg");
        try {
            File f = new File(picPath);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", f);
            }else {
                uri = Uri.fromFile(f);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } catch (Exception e) {

        }
        // If building the URI failed, the chooser still opens, but without an image stream.
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    public static String GetSelfSha(Context context) {
        String sig = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Returns the first signing certificate as hex characters via toCharsString, with no
            // hashing. Any failure, such as an empty signatures array, yields null.
            sig = pi.signatures[0].toCharsString();
        } catch (Exception e) {
        }
        return sig;
    }

    /**
     * When the first byte equals 123 the bytes are left unchanged. Otherwise every byte is XORed
     * in place with the key's first character, so the caller's array is modified. For example,
     * byte 0x41 with a key character of 0x01 becomes 0x40. An empty array or empty key throws.
     */
    public static String Do(byte[] in, String key) {
        Character k = key.charAt(0);
        if (in[0] == 123) {
        } else {
            for (int i = 0; i < in.length; i++) {
                in[i] ^= k;
            }
        }
        // Decodes the bytes with the platform default charset.
        String strTmp = new String(in);
        return strTmp;
    }
}
