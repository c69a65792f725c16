/*
 * Static entry point for cross-promotion. Init stores the context and posts a RequestCrossAdEvent
 * on the default EventBus. InitCrossAds creates one shared CrossAd for the activity and has to run
 * before ShowCross, which calls through that CrossAd and the stored activity.
 */
package com.tornera.android.cross;

import android.app.Activity;
import android.content.Context;

import com.tornera.android.db.Dbutils;
import com.tornera.android.events.RequestCrossAdEvent;

import org.greenrobot.eventbus.EventBus;

public class CrossHelper {
    private static Context mContext;
    private static CrossAd mCrossAd;
    private static Activity mActivity;

    public static void Init(Context context){
        mContext = context;
        EventBus.getDefault().post(new RequestCrossAdEvent("create"));
    }

    public static void Release(Context context){

    }

    public static void InitCrossAds(Activity activity) {
        mActivity = activity;
        if (mCrossAd == null)
            mCrossAd = new CrossAd();
        mCrossAd.Init(mActivity);
    }

    /**
     * The placement is trimmed and lower-cased, so " Exit " matches exit. It returns false only
     * when ShowExit or ShowStart fails to show anything; every other placement, unknown names
     * included, returns true.
     */
    public static boolean ShowCross(String placement) {
        boolean showCrossResult = true;
        if(placement!=null){
            placement = placement.trim().toLowerCase();
            if(placement.equals("exit"))
            {
                // Once the open count reaches 4, and until the app is rated, exit shows the rate
                // dialog instead of the exit ad.
                if(Dbutils.GetOpenTimes(mContext)>=4&&!Dbutils.IsRated(mActivity))
                    mCrossAd.ShowRate();
                else
                    showCrossResult = mCrossAd.ShowExit();
            }
            else if(placement.equals("start")&&!Dbutils.IsAccessedEULA(mActivity))
                mCrossAd.ShowEULA();
            else if(placement.equals("start"))
                showCrossResult = mCrossAd.ShowStart();
            else if(placement.equals("share"))
                mCrossAd.ShowShare();
            else if(placement.equals("more"))
                mCrossAd.ShowMore();
        }else
        {
            // A null placement finishes the activity.
            mActivity.finish();
        }
        return showCrossResult;
    }
}
