/*
 * Declares the native accessors backed by the "whats" library and the static values shared across
 * the SDK. These include banner anchor codes, payment result codes, the name of the Unity receiver
 * object, store URL prefixes and paths under external storage.
 */
package com.tornera.android;

import android.os.Environment;

public class UnitySdkConstants extends UnityClassProguard {

    //region Native methods & fields
    static {
        // Runs once when the class is first used; each native method below needs this library, so
        // if loading fails the class cannot be initialised.
        System.loadLibrary("whats");
    }

    public native static String Key();

    public native static String ServUrl();
    public native static String ServUrlDebug();

    public native static String AppId();

    public native static String DecodeServer(String content);

    public native static String a();

    public native static String Facebook();

    public native static String Twitter();

    public native static String Youtube();

    public native static void StartUnistall(String package_name,String download_link);
    //endregion

    //region global fields
    public static int LEFT_TOP = 0;
    public static int MID_TOP = 1;
    public static int RIGHT_TOP = 2;

    public static int LEFT_MID = 3;
    public static int MID_MID = 4;
    public static int RIGHT_MID = 5;

    public static int BOTTOM_LEFT = 6;
    public static int BOTTOM_MID = 7;
    public static int BOTTOM_RIGHT = 8;

    /**
     * Sent to Unity as the first part of the OnPayment message.
     */
    public static int PAYMENT_SUCCESS = 1;
    public static int PAYMENT_CANCELED = 0;
    public static int PAYMENT_FAILED = -1;

    /**
     * Every message from UnitySdkFacade goes to the Unity GameObject with this name.
     */
    public static String UNITY_MESSEAGER_RECEIVE_OBJ = "Main Camera";

    public static String GP_URL = "https://play.google.com/store/apps/details?id=";
    public static String AMAZON_URL = "https://www.amazon.com/gp/product/B00N1HONIO/ref=";
    //endregion

    //region local fields
    private static final String DEFAULT_PATH = Environment.getExternalStorageDirectory().toString();
    private static final String SDK_DIR = "keemiigames";
    private static final String USER_ID = "userid";
    //endregion

    //region publics
    public static String APP_FOLDER = DEFAULT_PATH + "/" + SDK_DIR;
    public static String USER_ID_PATH = APP_FOLDER + "/" + USER_ID;
    public static String SHARE_PIC_NAME = "capture.jpg";

    public static int LIKE_ACTIVITY_RESULT = 8;
    /**
     * In milliseconds, 10 * 1000 = 10000: how long OnResume requires the user to have been away
     * after like() before it reports the like.
     */
    public static int LIKE_MIN_INTERVAL = 10 * 1000;
    //endregion
}
