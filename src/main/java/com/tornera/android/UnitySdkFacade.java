/*
 * Static bridge between a Unity activity and the SDK helpers. Unity calls the lowercase methods to
 * show ads, cross-promotions, purchases, sharing and game-service screens. The capitalised On*
 * callbacks send results back through UnitySendMessage to the "Main Camera" object. Shared state
 * is held in static fields: the activity stored by onCreate, the ad container, the progress
 * dialog, the parsed config and the pending-like timestamp. onCreate must run before any method
 * that touches mUnityActivity. OnStart does one-time helper setup guarded by mIsSetuped, which
 * OnDestroy clears. Most UI work is posted with runOnUiThread.
 */
package com.tornera.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornera.android.IAB.IabFacade;
import com.tornera.android.ads.AdsHelper;
import com.tornera.android.analytics.AnalyticsHelper;
import com.tornera.android.cross.CrossHelper;
import com.tornera.android.db.Dbutils;
import com.tornera.android.db.bean.AchievementsDb;
import com.tornera.android.db.bean.GameserviceDb;
import com.tornera.android.events.CheckAEvent;
import com.tornera.android.events.ShowCrossEvent;
import com.tornera.android.gameservice.GameHelperHolder;
import com.tornera.android.progdlg.ACProgressFlower;
import com.tornera.android.util.People;
import com.tornera.android.util.SDKUtil;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class UnitySdkFacade extends UnityClassProguard {

    //region fields
    private static Activity mUnityActivity;
    /**
     * Full-screen overlay built inside onCreate's UI-thread task; it stays null until that task
     * runs, and showBanner checks for this.
     */
    private static RelativeLayout mAdContainer;

    /**
     * Built during OnStart's one-time setup; showProgress does nothing while it is null.
     */
    private static ACProgressFlower mProgressDlg;

    /**
     * Filled lazily by loadConfig from either onCreate or OnStart, whichever runs first.
     */
    private static UnitySdkConfig mSdkConfig;

    /**
     * mLastLike and mPauseTime record an outgoing like so OnResume can measure how long the user
     * was away; a mPauseTime of 0 means no like is pending.
     */
    private static String mLastLike = "";
    private static long mPauseTime = 0;

    /**
     * Set by the first OnStart and cleared by OnDestroy, so helper setup runs again after each
     * destroy.
     */
    private static boolean mIsSetuped = false;
    //endregion

    //region private
    private static void loadConfig(Activity activity) {
        // The static field is never reset in this class, so the config is parsed at most once per
        // process.
        if (mSdkConfig == null) {
            mSdkConfig = new UnitySdkConfig();
            mSdkConfig.LoadConfig(activity);
        }
    }
    //endregion

    //region publics
    public static void onCreate(final Activity activity) {
        try {
            mUnityActivity = activity;
            loadConfig(mUnityActivity);
            // The try covers only storing the activity, loading the config and scheduling; an
            // exception thrown later inside run is not caught here.
            mUnityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdContainer = new RelativeLayout(mUnityActivity);
                    mAdContainer.setId(R.id.ads_view_id);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Adds the overlay on top of the existing Unity content rather than replacing
                    // it; banners are later placed in this view.
                    mUnityActivity.addContentView(mAdContainer, params);
                    AnalyticsHelper.Init(mUnityActivity, mSdkConfig.mAnalyticsId);
                    Dbutils.RecordOpenTimes(mUnityActivity);
                    AnalyticsHelper.Track(mUnityActivity.getClass().getSimpleName());
                    CrossHelper.InitCrossAds(mUnityActivity);
                    EventBus.getDefault().post(new CheckAEvent(mUnityActivity));
                    // Reports the current connectivity to Unity once at start-up.
                    if (SDKUtil.isConnected(mUnityActivity)) {
                        OnNetworkStateChanged(true);
                    } else {
                        OnNetworkStateChanged(false);
                    }
                    // Tells Unity that setup has finished and passes the external app folder path
                    // as the argument.
                    OnCreateSuccess(UnitySdkConstants.APP_FOLDER);

                    GameHelperHolder.GetInstance().OnCreate(mUnityActivity);
                    EventBus.getDefault().post(new ShowCrossEvent("start"));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void initProgressDlg(Activity activity) {
        mProgressDlg = new ACProgressFlower.Builder(activity)
                .direction(100)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();

        mProgressDlg.setCanceledOnTouchOutside(true);
        mProgressDlg.setCancelable(false);
    }

    public static void showProgress(final boolean isShow) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDlg != null) {
                    if (isShow) {
                        mProgressDlg.show();
                    } else {
                        mProgressDlg.dismiss();
                    }
                }
            }
        });
    }

    public static void showCross(final String placement) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no cross-promotion is shown, falls back to showFull with the fixed placement
                // "cross".
                boolean result = CrossHelper.ShowCross(placement);
                if (!result) {
                    showFull("cross");
                }
            }
        });
    }

    public static void showFull(final String placement) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsHelper.ShowAdsDialog(mUnityActivity, 1, null);
            }
        });
    }

    public static void showReward(final String placement) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsHelper.ShowRewardAd(placement);
            }
        });
    }

    public static void showMessage(final String message) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mUnityActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * position is expected to be one of the UnitySdkConstants anchor codes; a call made before
     * onCreate's UI task has created the container is dropped.
     */
    public static void showBanner(final int position) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdContainer != null) {
                    AdsHelper.ShowBannerAd(mUnityActivity, mAdContainer, position);
                }
            }
        });
    }

    public static void hideBanner() {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsHelper.HideBanner();
            }
        });
    }

    public static void showMore() {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CrossHelper.ShowCross("more");
            }
        });
    }

    public static void rateApp() {
        SDKUtil.OpenGp(mUnityActivity, mUnityActivity.getPackageName());
    }

    public static void exitApp() {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exit order: a cross-promotion first; otherwise an ad dialog whose click listener
                // finishes the activity; otherwise finish at once if neither could be shown.
                boolean result = CrossHelper.ShowCross("exit");
                if (!result) {
                    result = AdsHelper.ShowAdsDialog(mUnityActivity, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mUnityActivity.finish();
                        }
                    });
                    if (!result) {
                        mUnityActivity.finish();
                    }
                }
            }
        });
    }

    public static void callPayment(final String placement) {
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The placement is recorded before the purchase starts; a null placement ends
                    // in the catch below.
                    Dbutils.SaveRecentPayment(mUnityActivity, placement);
                    // Only "buy_vip" (after trimming) starts the premium purchase; every other
                    // placement is passed as an item id.
                    if (placement.trim().equals("buy_vip")) {
                        IabFacade.purchasePermium();
                    } else {
                        IabFacade.purchaseEquip(placement);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void captureScreen(String path) {
        SDKUtil.SharePic(mUnityActivity, path, mSdkConfig.mAppName + "\r\n" + "http://" + mSdkConfig.mAppUrl);
    }

    public static void shareApp(String path) {
        SDKUtil.SharePic(mUnityActivity, path, mSdkConfig.mAppName + "\r\n" + "http://" + mSdkConfig.mAppUrl);
    }

    public static void sendAnalytics(String t1, String t2) {
        AnalyticsHelper.Track(t1, t2);
    }

    public static void hideLoading() {
        showProgress(false);
    }

    public static void showLoading() {
        showProgress(true);
    }

    public static void openUrl(String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url));
            mUnityActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void like(String plusName) {
        if (plusName != null) {
            // Trimmed and lowercased, so " Twitter " matches "twitter". The name and time are
            // stored before the page opens so OnResume can time the absence.
            String like = plusName.trim().toLowerCase();
            mLastLike = like;
            mPauseTime = System.currentTimeMillis();
            if (like.equals("twitter")) {
                SDKUtil.OpenUrl(mUnityActivity, UnitySdkConstants.Twitter());
            } else if (like.equals("facebook")) {
                SDKUtil.OpenUrl(mUnityActivity, UnitySdkConstants.Facebook());
            } else if (like.equals("youtube")) {
                SDKUtil.OpenUrl(mUnityActivity, UnitySdkConstants.Youtube());
            } else if (like.equals("privacy")) {
                SDKUtil.OpenUrl(mUnityActivity, UnitySdkConstants.Facebook());
            } else {
                // A name that matches none of the cases is opened as given, without trimming.
                SDKUtil.OpenUrlNoResult(mUnityActivity, plusName);
            }
        }
    }

    public static void gamePointsChanged(int newPoints) {
        // Only the first returned achievement is checked; it is committed to the game service and
        // saved as unlocked, so later scores do not submit it again.
        List<AchievementsDb> achs = Dbutils.GetAchievementsDbByScore(mUnityActivity, newPoints);
        if (achs != null && achs.size() > 0) {
            AchievementsDb mayUnlockAch = achs.get(0);
            if(!mayUnlockAch.getIsUnlocked()){
                GameHelperHolder.GetInstance().CommitAchievement(mayUnlockAch.getAchid());
                mayUnlockAch.setIsUnlocked(true);
                Dbutils.SaveAchievementsDb(mUnityActivity,mayUnlockAch);
            }
        }
        // The score goes to the leaderboard id in the first game-service row; when there are no
        // rows, nothing is submitted.
        List<GameserviceDb> gameServiceDbs = Dbutils.GetGameserviceDb(mUnityActivity);
        if(gameServiceDbs!=null && gameServiceDbs.size()>0){
            GameserviceDb db = gameServiceDbs.get(0);
            GameHelperHolder.GetInstance().CommitScores(newPoints,db.getLeadbolts());
        }
    }

    public static void showAchievementOL() {
        GameHelperHolder.GetInstance().ShowAchievement();
    }

    public static void showHighScoreOL() {
        GameHelperHolder.GetInstance().ShowLeadboards();
    }

    public static void requestPlayers(int requestCount) {
        OnPlayerRequested(requestCount);
    }
    //endregion

    //region unity callbacks
    public static void OnRewardAd(String point) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnRewardAd", point});
    }

    public static void OnRewardAdShowFailed(String point) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnRewardAdShowFailed", point});
    }

    public static void OnPayment(int payResult, String paymentPlacement) {
        // The message is "result,placement": PAYMENT_SUCCESS with "coins" gives "1,coins".
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnPayment", payResult + "," + paymentPlacement});
    }

    public static void OnPaymentCheckValid(boolean isValid) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnPaymentCheckValid", "" + isValid});
    }

    public static void OnOpenUrl(String plusName) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnOpenUrl", plusName});
    }

    public static void OnLike(String plusName) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnLike", plusName});
    }

    public static void OnNetworkStateChanged(boolean isAvailable) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnNetworkStateChanged", "" + isAvailable});
    }

    public static void OnCreateSuccess(String announce) {
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnCreateSuccess", announce});
    }

    public static void OnPlayerRequested(int requestCount) {
        // Builds requestCount random names from People.LIST, each followed by a comma (repeats
        // allowed), and always ends with "Amy". For example, 2 might give "X,Y,Amy" and 0 gives
        // "Amy". An empty LIST with a count above 0 makes nextInt throw.
        String players = "";
        int totalPeople = People.LIST.length;
        Random random = new Random();
        for (int i = 0; i < requestCount; i++) {
            int index = random.nextInt(totalPeople);
            players += People.LIST[index];
            players += ",";
        }
        players += "Amy";
        UnityAndroidBridge.GetInstance().UnitySendMessage(mUnityActivity, new Object[]{UnitySdkConstants.UNITY_MESSEAGER_RECEIVE_OBJ, "OnPlayerRequested", players});
    }
    //endregion

    //region publics[lifecycle]
    public static void OnStart(Activity activity) {
        // Runs on the first start after launch or after OnDestroy. The config is loaded first if
        // onCreate has not done so, because AdsHelper and IabFacade read their ids from
        // mSdkConfig.
        if (!mIsSetuped) {
            mIsSetuped = true;
            loadConfig(activity);
            CrossHelper.Init(activity);
            GameHelperHolder.GetInstance().Init(activity);
            initProgressDlg(activity);
            AdsHelper.Init(activity, mSdkConfig.mBannerId, mSdkConfig.mFullId, mSdkConfig.mUnityId, mSdkConfig.mNativeBigId, mSdkConfig.mNativeMidId, mSdkConfig.mNativeSmallId,mSdkConfig.mNativeReward);
            // The cast requires the application to be a UnitySdkApplication; any other type throws
            // ClassCastException.
            IabFacade.Init(activity, (UnitySdkApplication) activity.getApplication(), mSdkConfig.mIabKey);
        }
        // Passes the activity stored by onCreate, not the argument, and runs on every start.
        GameHelperHolder.GetInstance().OnStart(mUnityActivity);
    }

    public static void OnStop(Activity activity) {
        GameHelperHolder.GetInstance().OnStop();
    }

    public static void OnPause(Activity activity) {
    }

    public static void OnResume(Activity activity) {
        // Reports the like only if more than LIKE_MIN_INTERVAL has passed since like(): leaving at
        // 0 ms and resuming at 12000 ms reports it, resuming at 8000 ms does not. Either way the
        // pending like is cleared.
        if (mPauseTime != 0) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mPauseTime > UnitySdkConstants.LIKE_MIN_INTERVAL) {
                OnLike(mLastLike);
            }
            mLastLike = "";
            mPauseTime = 0;
        }
    }

    public static void OnDestroy(Activity activity) {
        // Clearing the flag makes the next OnStart repeat helper setup.
        mIsSetuped = false;
        IabFacade.onDestroy();
    }

    public static void OnActivityResult(Activity activity, int requestCode, int responseCode, Intent intent) {
        if (UnitySdkConstants.LIKE_ACTIVITY_RESULT == requestCode) {
        }
        // Every result, whatever the request code, is forwarded to both the game service and
        // billing.
        GameHelperHolder.GetInstance().OnActivityResult(requestCode, responseCode, intent);
        IabFacade.onActivityResult(activity, requestCode, responseCode, intent);
    }
    //endregion
}
