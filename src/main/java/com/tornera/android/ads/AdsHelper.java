/*
 * Manages ads for one Android activity through static state: AdMob native express views in three
 * sizes, an AdMob banner, an AdMob rewarded video, and Unity Ads. Init stores the activity and the
 * ad unit ids, then loads the big native ad and sets up both rewarded networks. Load methods
 * create each native view once, reuse it, and set a matching flag from its listener when content
 * arrives; show methods read those flags and move the view into a container or dialog. Rewards
 * from either network are reported to UnitySdkFacade with the placement id saved by ShowRewardAd.
 */
package com.tornera.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.Tracker;
import com.tornera.android.R;
import com.tornera.android.UnitySdkConstants;
import com.tornera.android.UnitySdkFacade;
import com.tornera.android.cross.AdsDialog;
import com.tornera.android.util.DialogUtil;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdsHelper {
	/**
	 * Activity stored by Init; the native views, the rewarded video instance, Unity Ads and the
	 * toasts all use it as their context.
	 */
	private static Activity mContext = null;
	private static String mBannerId = null;
	private static String mFullId = null;
	private static String mBanner = null;
	private static String mUnity = null;
	private static String mNativeBig = null;
	private static String mNativeMid = null;
	private static String mAnalytics = null;
	private static String mNativeReward = null;
	private static String mNativeSmall = null;

	private static NativeExpressAdView adView = null;
	private static NativeExpressAdView adMidView = null;
	private static NativeExpressAdView adSmallView = null;
	private static Dialog mAdsDlg = null;
	/**
	 * Set true when the big native ad loads and cleared when ShowAdsDialog places that ad in a
	 * dialog.
	 */
	static boolean mHasRefreshedAds = false;
	/**
	 * Set by each native view's onAdLoaded; ShowAdsDialog, ShowMidAds and ShowSmallAds check them
	 * before showing or starting a load.
	 */
	static boolean mHasAds = false;
	static boolean mHasMidAds = false;
	static boolean mHasSmallAds = false;

	/**
	 * Sizes are in dp for AdSize; the big size is static because the static LoadNativeAds reads
	 * it, while the small and mid sizes are read by instance methods.
	 */
	public static int ADS_WIDTH = 300;
	public static int ADS_HEIGHT = 250;
	public int SMALL_ADS_WIDTH = 320;
	public int SMALL_ADS_HEIGHT = 100;
	public int MID_ADS_WIDTH = 320;
	public int MID_ADS_HEIGHT =  132;

	private Tracker mTracker;

	/**
	 * mLock guards mIsRewardedVideoLoading, which blocks a second rewarded request while one is
	 * pending; the loaded and failed callbacks clear it.
	 */
	private static RewardedVideoAd mRewardedVideoAd = null;
	private static final Object mLock = new Object();
	private static boolean mIsRewardedVideoLoading = false;

	/**
	 * Remember the current banner placement so that ShowBannerAd, called again with the same
	 * position and container, only makes the banner visible again.
	 */
	private static RelativeLayout mAdContainer = null;
	private static AdView mBannerView = null;
	private static int mOrgPos = -1;

	/**
	 * Placement id passed to ShowRewardAd, reported back when either network grants a reward; it
	 * is empty until the first ShowRewardAd call.
	 */
	private static String lastRewardPlacement = "";

	/**
	 * Only the finish event acts: a COMPLETED finish reports the reward, and any other finish
	 * state or an error reports nothing.
	 */
	private static IUnityAdsListener mUnityAdsListener = new IUnityAdsListener() {

		@Override
		public void onUnityAdsReady(String placementId) {

		}

		@Override
		public void onUnityAdsStart(String placementId) {

		}

		@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
			if (finishState == UnityAds.FinishState.COMPLETED) {
				UnitySdkFacade.OnRewardAd(lastRewardPlacement);
			}
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		}
	};

	/**
	 * Ids are stored before InitAds runs, so they stay set even if ad setup throws; the exception
	 * is swallowed and nothing is reported to the caller.
	 */
	public static void Init(Activity context, String banner, String full,
			String unity, String nativeBig, String nativeMid,
			String nativeSmall, String nativeReward) {
		try {
			mContext = context;
			mFullId = full;
			mBannerId = banner;
			mUnity = unity;
			mNativeBig = nativeBig;
			mNativeMid = nativeMid;
			mNativeSmall = nativeSmall;
			mNativeReward = nativeReward;

			InitAds();
		} catch (Exception e) {

		}
	}

	/**
	 * The loaded and failed-to-load callbacks clear the loading flag under the lock, so
	 * loadAdmobRewardedAd can send the next request.
	 */
	private static RewardedVideoAdListener mAdmobRewardListener = new RewardedVideoAdListener() {

		@Override
		public void onRewardedVideoAdLoaded() {
			synchronized (mLock) {
				mIsRewardedVideoLoading = false;
			}
			Toast.makeText(mContext, "onRewardedVideoAdLoaded",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onRewardedVideoAdOpened() {

		}

		@Override
		public void onRewardedVideoStarted() {

		}

		@Override
		public void onRewardedVideoAdClosed() {
			// Preload the next rewarded video once the current one is closed
			loadAdmobRewardedAd(mNativeReward);
		}

		@Override
		public void onRewarded(RewardItem rewardItem) {
			UnitySdkFacade.OnRewardAd(lastRewardPlacement);
			Toast.makeText(mContext, "onReward get item", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {

		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			synchronized (mLock) {
				mIsRewardedVideoLoading = false;
			}
		}

	};

	/**
	 * Detaches the small view from wherever it sits, starts a load if none has succeeded yet, then
	 * centres the view in the given container.
	 */
	private void ShowSmallAds(int direct, RelativeLayout container) {
		if (mNativeSmall == null || mNativeSmall.trim().equals("")) {
			return;
		}

		Log.i("Ads","Show small ads");
		RelativeLayout.LayoutParams lpAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpAds.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		try {
			// A view can have only one parent, so the old parent is emptied first; removeAllViews
			// clears every child of that parent, not just the ad, and the catch also absorbs the
			// exception when the view does not exist yet.
			if (adSmallView.getParent() != null) {
				RelativeLayout p = (RelativeLayout)adSmallView.getParent();
				p.removeAllViews();
			}
		} catch (Exception e) {
			
		}

		// The view is added right after the load starts, before any content has arrived; it fills
		// in when the request completes.
		if (!mHasSmallAds) {
			Log.i("Ads","Load small ads");
			LoadSmallAds();
		}

		if (adSmallView != null) {
			container.addView(adSmallView, lpAds);
		} else {
			Log.i("Ads","Small adview empty!");
		}
	}

	/**
	 * Same steps as ShowSmallAds, using the mid view, its id and mHasMidAds.
	 */
	private void ShowMidAds(int direct, RelativeLayout container) {
		if (mNativeMid == null || mNativeMid.trim().equals("")) {
			return;
		}
		
		Log.i("Ads","Show mid ads");
		RelativeLayout.LayoutParams lpAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpAds.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		try {
			if (adMidView.getParent() != null) {
				RelativeLayout p = (RelativeLayout)adMidView.getParent();
				p.removeAllViews();
			}
		} catch (Exception e) {
			
		}

		if (!mHasMidAds) {
			Log.i("Ads","Load mid ads");
			LoadMidAds();
		}

		if (adMidView != null)
			container.addView(adMidView, lpAds);
	}

	/**
	 * Builds the big 300x250 view only once and then asks for an ad only when none is in flight,
	 * so repeated calls from Init, dialog dismissal and onAdClosed don't pile up requests.
	 */
	public static void LoadNativeAds() {
		if (mNativeBig == null || mNativeBig.trim().equals("")) {
			return;
		}

		if (adView == null) {
			adView = new NativeExpressAdView(mContext);
			AdSize adSize = new AdSize(ADS_WIDTH, ADS_HEIGHT);

			adView.setAdSize(adSize);
			adView.setAdUnitId(mNativeBig);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();

					// Closing the ad also closes the dialog that hosts it, and a fresh ad is
					// requested for the next time.
					if (mAdsDlg != null && mAdsDlg.isShowing()) {
						mAdsDlg.dismiss();
					}
					LoadNativeAds();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

					// mHasAds is what lets ShowAdsDialog show this view.
					mHasAds = true;
					mHasRefreshedAds = true;
				}

			});
		}

		if (!adView.isLoading()) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344").build();
			adView.loadAd(adRequest);
		}
	}

	/**
	 * The check and set of the loading flag happen together under the lock, so only one rewarded
	 * request is pending at a time. The "_noRefresh" extra is passed to AdMobAdapter as network
	 * extras. mRewardedVideoAd must already exist, which InitIncentAds ensures before its first
	 * call.
	 */
	private static void loadAdmobRewardedAd(String reward) {
		synchronized (mLock) {
			if (!mIsRewardedVideoLoading) {
				mIsRewardedVideoLoading = true;
				Bundle extras = new Bundle();
				extras.putBoolean("_noRefresh", true);
				AdRequest adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344")
						.addTestDevice("A61721BF2D42B69EB0ED601CE5E3403A")
						.build();
				mRewardedVideoAd
						.loadAd(reward, adRequest);
			}
		}
	}

	/**
	 * The view and its listener are created only when the small id is non-empty and no view exists
	 * yet. On close it reloads itself, and on load it sets mHasSmallAds.
	 */
	public void LoadSmallAds() {
		if (mNativeSmall != null && !mNativeSmall.trim().equals("")
				&& adSmallView == null) {
			adSmallView = new NativeExpressAdView(mContext);

			AdSize adSize = new AdSize(SMALL_ADS_WIDTH, SMALL_ADS_HEIGHT);

			adSmallView.setAdSize(adSize);
			adSmallView.setAdUnitId(mNativeSmall);
			adSmallView.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();

					LoadSmallAds();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					Log.i("Ads","Small ads load failed!");
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.i("Ads","Small ads load ok");
					mHasSmallAds = true;
				}

			});
		}

		if (!adSmallView.isLoading()) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					"A61721BF2D42B69EB0ED601CE5E3403A").addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344").build();
			adSmallView.loadAd(adRequest);
		}
	}

	/**
	 * Same steps as LoadSmallAds for the mid view, setting mHasMidAds on success.
	 */
	public void LoadMidAds() {
		if (mNativeMid != null && !mNativeMid.trim().equals("")
				&& adMidView == null) {
			adMidView = new NativeExpressAdView(mContext);

			AdSize adSize = new AdSize(MID_ADS_WIDTH, MID_ADS_HEIGHT);

			adMidView.setAdSize(adSize);
			adMidView.setAdUnitId(mNativeMid);
			adMidView.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();

					LoadMidAds();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					Log.i("Ads","Mid ads load failed!");
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.i("Ads","Mid ads load ok");
					mHasMidAds = true;
				}

			});
		}

		if (!adMidView.isLoading()) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					"A61721BF2D42B69EB0ED601CE5E3403A").addTestDevice("D9F7E4EA94EC5395AE22D300FE6CA344").build();
			adMidView.loadAd(adRequest);
		}
	}

	/**
	 * Returns true only when the big native ad has loaded; it then shows it full size in a new
	 * dialog and requests a new ad when that dialog is dismissed. Otherwise it never shows a
	 * dialog: it runs quitListener at once, if given, requests an ad and returns false.
	 */
	public static boolean ShowAdsDialog(final Activity context, int direct,
			View.OnClickListener quitListener) {
		if (mHasAds) {
			if (mAdsDlg != null) {
				// The ad must leave the old dialog's container before it can be added to the new
				// dialog.
				RelativeLayout p = (RelativeLayout)mAdsDlg.findViewById(R.id.adsView);
				p.removeAllViews();

				mAdsDlg = DialogUtil.CreateAdsDialog(context, null);
			} else {
				mAdsDlg = DialogUtil.CreateAdsDialog(context, null);
			}
			mAdsDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					LoadNativeAds();
				}

			});

			RelativeLayout adsContainer = (RelativeLayout) mAdsDlg
					.findViewById(R.id.adsView);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			adsContainer.addView(adView, params);

			mHasRefreshedAds = false;

			if (quitListener != null) {
				mAdsDlg.findViewById(R.id.ads_quit_wrap).setVisibility(
						RelativeLayout.VISIBLE);
				mAdsDlg.findViewById(R.id.ads_quit_wrap).setOnClickListener(
						quitListener);
				mAdsDlg.findViewById(R.id.ads_close).setOnClickListener(
						quitListener);
			} else {
				mAdsDlg.findViewById(R.id.ads_quit_wrap).setVisibility(
						RelativeLayout.GONE);
			}
			((AdsDialog) mAdsDlg).show(direct);
			
			// Set after show and replaces the quitListener set above, so the close button only
			// dismisses the dialog; the quit action stays on ads_quit_wrap.
			mAdsDlg.findViewById(R.id.ads_close).setOnClickListener(
					new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							mAdsDlg.dismiss();
						}
					});
			
			return true;
		} else {
			// The dialog is built but not shown; quitListener is called right away with the quit
			// view, as if it had been tapped.
			mAdsDlg = DialogUtil.CreateAdsDialog(context, null);

			if (quitListener != null) {
				mAdsDlg.findViewById(R.id.ads_quit_wrap).setVisibility(
						RelativeLayout.VISIBLE);
				quitListener.onClick(mAdsDlg
						.findViewById(R.id.ads_quit_wrap));
			} else {
				mAdsDlg.findViewById(R.id.ads_quit_wrap).setVisibility(
						RelativeLayout.GONE);
			}

			LoadNativeAds();
		}

		// Reached only from the no-ads branch, since the loaded branch returns above.
		mAdsDlg.findViewById(R.id.ads_close).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mAdsDlg.dismiss();
					}
				});
		
		return false;
	}

	/**
	 * The big native ad is requested first, then rewarded video and Unity Ads are set up.
	 */
	private static void InitAds() {
		LoadNativeAds();
		InitIncentAds();
	}

	/**
	 * A new BANNER-sized AdView is made for each new position or container; reuse happens only in
	 * the shortcut above.
	 */
	public static void ShowBannerAd(Activity activity, RelativeLayout container,
			int position) {
		if (position == mOrgPos && mAdContainer == container) {
			mAdContainer.setVisibility(View.VISIBLE);
			return;
		} else {
			mOrgPos = position;
		}

		AdView bannerAdView = new AdView(activity);
		bannerAdView.setAdSize(AdSize.BANNER);
		bannerAdView.setAdUnitId(mBannerId);
		// The banner moves to the given container; the old one is emptied and its AdView destroyed.
		if (mAdContainer != null) {
			mAdContainer.removeAllViews();
		}
		mAdContainer = container;
		if (mBannerView != null) {
			mBannerView.destroy();
		}
		mBannerView = bannerAdView;
		
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each position maps to RelativeLayout rules; for example BOTTOM_RIGHT adds bottom and
		// right. LEFT_MID and any unknown value add only CENTER_VERTICAL, which leaves the banner
		// at the left edge, middle height.
		if (position == UnitySdkConstants.LEFT_TOP) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (position == UnitySdkConstants.MID_TOP) {
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (position == UnitySdkConstants.RIGHT_TOP) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (position == UnitySdkConstants.LEFT_MID) {
			rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		} else if (position == UnitySdkConstants.MID_MID) {
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else if (position == UnitySdkConstants.RIGHT_MID) {
			rlp.addRule(RelativeLayout.CENTER_VERTICAL);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (position == UnitySdkConstants.BOTTOM_LEFT) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else if (position == UnitySdkConstants.BOTTOM_MID) {
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else if (position == UnitySdkConstants.BOTTOM_RIGHT) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		// Clears anything already inside the new container, so the banner is its only child.
		mAdContainer.removeAllViews();
		mAdContainer.addView(bannerAdView, rlp);
		mAdContainer.setVisibility(View.VISIBLE);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"D9F7E4EA94EC5395AE22D300FE6CA344")
				.addTestDevice("A8220912D48F3F5463F817F4C16725E7").addTestDevice("3E6EB1260E4C156A1C5B90855840542E").build();
		bannerAdView.loadAd(adRequest);

		// Fully transparent, so only the ad itself covers the game view.
		bannerAdView.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Hides without destroying: the banner and mOrgPos stay, so the next ShowBannerAd with the
	 * same arguments shows it again without a new request.
	 */
	public static void HideBanner() {
		if (mAdContainer != null) {
			mAdContainer.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The placement is stored before either network shows, so the reward callbacks can report it.
	 * If neither network has an ad ready, failure is reported straight away.
	 */
	public static void ShowRewardAd(String placementID) {
		lastRewardPlacement = placementID;
		// Unity Ads first, AdMob rewarded video as fallback
		if (UnityAds.isReady()) {
			UnityAds.show(mContext);
			return;
		}
		
		if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		} else {
			UnitySdkFacade.OnRewardAdShowFailed(placementID);
		}
	}

	
	/**
	 * The AdMob instance and its listener are set only once, but each call asks for a load, and
	 * the loading flag blocks duplicates. Unity Ads is initialized on every call, whether or not a
	 * reward id is set.
	 */
	public static void InitIncentAds() {
		if (mNativeReward != null
				&& !mNativeReward.trim().equals("")) {
			if (mRewardedVideoAd == null) {
			mRewardedVideoAd = MobileAds
					.getRewardedVideoAdInstance(mContext);
			
			mRewardedVideoAd.setRewardedVideoAdListener(mAdmobRewardListener);
			}
			loadAdmobRewardedAd(mNativeReward);
		}

		UnityAds.initialize(mContext, mUnity, mUnityAdsListener);
	}
}
