/*
 * Shows cross-promotion ads and related dialogs for one activity. Init must run first, to build
 * the start, exit, share, rate and EULA dialogs with this object as their click and rating
 * listener. ShowStart, ShowExit and ShowMore each draw one ad through PickAd, which reads the
 * stored ads, filters and weights them, and records the pick in the database. onClick routes the
 * dialogs' buttons: close a dialog, finish the app, open the ad URL stored as the image's tag, or
 * accept the EULA and go on to the start ad.
 */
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
    /**
     * These stay null until Init runs, and each Show method that uses a dialog checks its dialog
     * for null first.
     */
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

    /**
     * Returns true only when an ad was picked and its image bitmap loaded; the ad URL goes into
     * the image's tag for onClick to read.
     */
    public boolean ShowStart() {
        CrossDb oneAd = PickAd();
        boolean result =false;
        if (oneAd != null && mStartDialog != null) {
            WebImage adImage = new WebImage(oneAd.getBigUrl());
            Bitmap adBmp = adImage.getBitmap(mActivity);
            ImageView startAd = (ImageView) mStartDialog.findViewById(R.id.start_ad);
            startAd.setTag(oneAd.getUrl());
            // PickAd has already counted this showing, so an ad whose image fails to load still
            // has its show count raised.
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
            // Loads the privacy policy page bundled in the app's assets.
            webView.loadUrl("file:///android_asset/PrivacyPolicy.html");
            mEulaDialog.show();
        }
    }

    /**
     * Works the same way as ShowStart, using the exit dialog and its image view.
     */
    public boolean ShowExit() {
        CrossDb oneAd = PickAd();
        boolean result = false;
        if (oneAd != null && mExitDialog != null) {
            WebImage adImage = new WebImage(oneAd.getBigUrl());
            Bitmap adBmp = adImage.getBitmap(mActivity);
            ImageView exitAd = (ImageView) mExitDialog.findViewById(R.id.exit_ad);
            exitAd.setTag(oneAd.getUrl());
            if (adBmp != null) {
                exitAd.setImageBitmap(adBmp);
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

    /**
     * Opens the picked ad's URL directly with no dialog, and does nothing if no ad qualifies.
     */
    public void ShowMore() {
        CrossDb oneAd = PickAd();
        if (oneAd != null)
            SDKUtil.OpenUrl(mActivity, oneAd.getUrl());
    }
    public void ShowRate(){
        if(mRateDialog!=null)
            mRateDialog.show();
    }

    /**
     * Returns null when no ads are stored or every one is installed. Candidates are ads whose
     * package isn't installed, and an ad whose install check throws is left out. Among those,
     * forced ads take priority over never-shown ones, and never-shown ones over the rest.
     */
    private CrossDb PickAd() {
        CrossDb pickedAd = null;
        List<CrossDb> ads = Dbutils.GetCrossAds(mActivity);
        List<CrossDb> notInstalledAds = new ArrayList<CrossDb>();
        List<CrossDb> notShownAds = new ArrayList<CrossDb>();
        List<CrossDb> forcedAds = new ArrayList<CrossDb>();
        if (ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                CrossDb oneAd = ads.get(i);
                try {
                    if (!SDKUtil.IsPackInstalled(mActivity, oneAd.getPackName())) {
                        notInstalledAds.add(oneAd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An ad can land in both lists, and a forced ad is still chosen even after it has been
            // shown.
            for (int i = 0; i < notInstalledAds.size(); i++) {
                CrossDb oneAd = notInstalledAds.get(i);
                if (oneAd.getShowTimes() == 0) {
                    notShownAds.add(oneAd);
                }
                if (oneAd.getIsForce()) {
                    forcedAds.add(oneAd);
                }
            }
            List<CrossDb> selectedAds = notInstalledAds;
            if (notShownAds.size() > 0)
                selectedAds = notShownAds;
            if (forcedAds.size() > 0)
                selectedAds = forcedAds;

            // A single candidate is taken as is; an empty list leaves pickedAd null because the
            // loops below never run.
            if (selectedAds != null) {
                //指定选这个
                if (selectedAds.size() == 1)
                    pickedAd = selectedAds.get(0);
                    //随机选择
                else {
                    // Weighted draw: with weights 2, 3 and 5 the total is 10, and a draw of 4.2
                    // passes the running sum 2 and stops at 5, so the second ad is picked.
                    int selectedWeight = 0;
                    for (int i = 0; i < selectedAds.size(); i++)
                        selectedWeight += selectedAds.get(i).getWeight();
                    Random random = new Random();
                    double randomWeight = random.nextDouble() * selectedWeight;
                    int weightSum = 0;
                    for (int i = 0; i < selectedAds.size(); i++) {
                        weightSum += selectedAds.get(i).getWeight();
                        // With >=, a draw that lands exactly on a boundary picks the earlier ad,
                        // and if every weight is 0 the draw is 0 and the first ad is picked.
                        if (weightSum >= randomWeight) {
                            pickedAd = selectedAds.get(i);
                            break;
                        }
                    }
                }
            }
            if (pickedAd != null) {
                // The raised count is saved, so on later calls this ad is no longer in the
                // never-shown group.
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
            // The tag is the ad URL set by ShowStart.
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
            // Recording the acceptance stops CrossHelper from showing the EULA on start again, and
            // the start ad follows right away.
            UnitySdkFacade.sendAnalytics("eula","access");
            Dbutils.SetAccessedEULA(mActivity);
            mEulaDialog.dismiss();
            ShowStart();
        }
    }

    @Override
    public void OnRatingFinish() {
        // Finishing a rating and already having rated both mark the app as rated, which stops
        // CrossHelper offering the rate dialog on exit; a cancel leaves it unrated.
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
