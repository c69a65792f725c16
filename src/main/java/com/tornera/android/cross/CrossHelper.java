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

    public static boolean ShowCross(String placeMent) {
        boolean showCrossResult = true;
        if(placeMent!=null){
            placeMent = placeMent.trim().toLowerCase();
            if(placeMent.equals("exit"))
            {
                if(Dbutils.GetOpenTimes(mContext)>=4&&!Dbutils.IsRated(mActivity))
                    mCrossAd.ShowRate();
                else
                    showCrossResult = mCrossAd.ShowExit();
            }
            else if(placeMent.equals("start")&&!Dbutils.IsAccessedEULA(mActivity))
                mCrossAd.ShowEULA();
            else if(placeMent.equals("start"))
                showCrossResult = mCrossAd.ShowStart();
            else if(placeMent.equals("share"))
                mCrossAd.ShowShare();
            else if(placeMent.equals("more"))
                mCrossAd.ShowMore();
        }else
        {
            mActivity.finish();
        }
        return showCrossResult;
    }
}
