package com.tornera.android.cross;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tornera.android.R;
import com.tornera.android.UnitySdkFacade;
import com.tornera.android.db.Dbutils;
import com.tornera.android.db.bean.CrossDb;
import com.tornera.android.rate.RateUtils;
import com.tornera.android.rate.RatingResultListener;
import com.tornera.android.util.DialogUtil;
import com.tornera.android.util.SDKUtil;
import com.tornera.android.webimage.WebImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CrossAd implements View.OnClickListener, RatingResultListener {

    private Activity mActivity;
    private Dialog mStartDialog;
    private Dialog mExitDialog;
    private Dialog mShareDialog;
    private Dialog mRateDialog;
    private Dialog mEulaDialog;

    public void Init(Activity activity) {
        mActivity = activity;
        mStartDialog = DialogUtil.CreateStartDialog(mActivity, this);
        mExitDialog = DialogUtil.CreateExitDialog(mActivity, this);
        mShareDialog = DialogUtil.CreateShareDialog(mActivity, this);
        mRateDialog = RateUtils.CreateRateDlg(mActivity,this);
        mEulaDialog = DialogUtil.CreateEulaDialog(mActivity,this);
    }

    public boolean ShowStart() {
        CrossDb onAd = PickAd();
        boolean result =false;
        if (onAd != null && mStartDialog != null) {
            WebImage adImage = new WebImage(onAd.getBigUrl());
            Bitmap adBmp = adImage.getBitmap(mActivity);
            ImageView startAd = (ImageView) mStartDialog.findViewById(R.id.start_ad);
            startAd.setTag(onAd.getUrl());
            if (adBmp != null) {
                startAd.setImageBitmap(adBmp);
                mStartDialog.show();
                result = true;
            }
        }
        return result;
    }

    public void ShowEULA(){
        if(mEulaDialog!=null)
        {
            WebView webView = (WebView)mEulaDialog.findViewById(R.id.eula_webview);
            webView.loadUrl("file:///android_asset/PrivacyPolicy.html");
            mEulaDialog.show();
        }
    }

    public boolean ShowExit() {
        CrossDb onAd = PickAd();
        boolean result = false;
        if (onAd != null && mExitDialog != null) {
            WebImage adImage = new WebImage(onAd.getBigUrl());
            Bitmap adBmp = adImage.getBitmap(mActivity);
            ImageView startAd = (ImageView) mExitDialog.findViewById(R.id.exit_ad);
            startAd.setTag(onAd.getUrl());
            if (adBmp != null) {
                startAd.setImageBitmap(adBmp);
                mExitDialog.show();
                result = true;
            }
        }
        return result;
    }

    public void ShowShare() {
        if (mShareDialog != null)
            mShareDialog.show();
    }

    public void ShowMore() {
        CrossDb onAd = PickAd();
        if (onAd != null)
            SDKUtil.OpenUrl(mActivity, onAd.getUrl());
    }
    public void ShowRate(){
        if(mRateDialog!=null)
            mRateDialog.show();
    }

    private CrossDb PickAd() {
        CrossDb pickedAd = null;
        List<CrossDb> ads = Dbutils.GetCrossAds(mActivity);
        List<CrossDb> __noInstallArray = new ArrayList<CrossDb>();
        int __totalWeight = 0;
        List<CrossDb> __noShowedArray = new ArrayList<CrossDb>();
        List<CrossDb> __forceShowedArray = new ArrayList<CrossDb>();
        if (ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                CrossDb onAd = ads.get(i);
                try {
                    if (!SDKUtil.IsPackInstalled(mActivity, onAd.getPackName())) {
                        __noInstallArray.add(onAd);
                        __totalWeight += onAd.getWeight();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < __noInstallArray.size(); i++) {
                CrossDb onAd = __noInstallArray.get(i);
                if (onAd.getShowTimes() == 0) {
                    __noShowedArray.add(onAd);
                }
                if (onAd.getIsForce()) {
                    __forceShowedArray.add(onAd);
                }
            }
            List<CrossDb> __selectArray = __noInstallArray;
            if (__noShowedArray.size() > 0)
                __selectArray = __noShowedArray;
            if (__forceShowedArray.size() > 0)
                __selectArray = __forceShowedArray;

            if (__selectArray != null) {
                //指定选这个
                if (__selectArray.size() == 1)
                    pickedAd = __selectArray.get(0);
                    //随机选择
                else {
                    int __selectWeight = 0;
                    for (int i = 0; i < __selectArray.size(); i++)
                        __selectWeight += __selectArray.get(i).getWeight();
                    Random __randRandom = new Random();
                    double __randWeight = __randRandom.nextDouble() * __selectWeight;
                    int tmp = 0;
                    for (int i = 0; i < __selectArray.size(); i++) {
                        tmp += __selectArray.get(i).getWeight();
                        if (tmp >= __randWeight) {
                            pickedAd = __selectArray.get(i);
                            break;
                        }
                    }
                }
            }
            if (pickedAd != null) {
                pickedAd.setShowTimes(pickedAd.getShowTimes() + 1);
                Dbutils.SaveOneAd(mActivity, pickedAd);
            }
        }
        return pickedAd;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_ad_close) {
            if (mStartDialog != null)
                mStartDialog.dismiss();
        } else if (view.getId() == R.id.exit_ad_close) {
            if (mExitDialog != null)
                mExitDialog.cancel();
        } else if (view.getId() == R.id.exit_ad_exit_app) {
            if (mActivity != null)
                mActivity.finish();
        } else if (view.getId() == R.id.start_ad) {
            View ad = mStartDialog.findViewById(R.id.start_ad);
            String url = (String) ad.getTag();
            if (mStartDialog != null) {
                mStartDialog.dismiss();
            }
            SDKUtil.OpenUrl(mActivity, url);
        } else if (view.getId() == R.id.exit_ad) {
            View ad = mExitDialog.findViewById(R.id.exit_ad);
            String url = (String) ad.getTag();
            SDKUtil.OpenUrl(mActivity, url);
            if (mExitDialog != null) {
                mExitDialog.dismiss();
            }
        }
        else if(view.getId()==R.id.eula_accept){
            UnitySdkFacade.sendAnalytics("eula","access");
            Dbutils.SetAccessedEULA(mActivity);
            mEulaDialog.dismiss();
            ShowStart();
        }
    }

    @Override
    public void OnRatingFinish() {
        Dbutils.SetRated(mActivity);
    }

    @Override
    public void OnAlreadRated() {
        Dbutils.SetRated(mActivity);
    }

    @Override
    public void OnRatingCancel() {

    }
}
