/*
 * Exercises AdsHelper through the facade: full-screen ads in the ads dialog, leaving the app
 * through that dialog, showing, hiding and placing the banner, and rewarded ads. AdsHelper keeps
 * its ad views, dialog and flags in static fields, so resetAds clears them by reflection before
 * each test. After launch, tests call noAdLoaded or noCrossAd to force the paths where no full ad
 * or no cross ad is ready.
 */
package com.tornera.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.tornera.android.R;
import com.tornera.android.SdkTestBase;
import com.tornera.android.UnitySdkConstants;
import com.tornera.android.UnitySdkFacade;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends SdkTestBase {

    /** AdsHelper keeps its ad views, dialog and flags across tests: start each with none. */
    @Before
    public void resetAds() {
        noAdLoaded();
        setStatic(AdsHelper.class, "mAdsDlg", null);
        setStatic(AdsHelper.class, "mRewardedVideoAd", null);
        setStatic(AdsHelper.class, "mIsRewardedVideoLoading", false);
        setStatic(AdsHelper.class, "mAdContainer", null);
        setStatic(AdsHelper.class, "mOrgPos", -1);
    }

    /**
     * Drops the loaded ad view and clears mHasAds, so AdsHelper treats no full ad as ready.
     */
    private static void noAdLoaded() {
        setStatic(AdsHelper.class, "adView", null);
        setStatic(AdsHelper.class, "mHasAds", false);
    }

    /** A cloud stand-in running meanwhile (its port is fixed) may have stored cross ads. */
    private void noCrossAd() {
        // Deleting every stored cross ad leaves exitApp with no cross ad to choose.
        app.getDaoSession().getCrossDbDao().deleteAll();
    }

    @Test
    public void showFullLoadsFirstThenShowsTheAdInTheAdsDialog() {
        launch();
        noAdLoaded();
        Dialog before = ShadowDialog.getLatestDialog();
        UnitySdkFacade.showFull("level");
        // With no ad ready, the first call only starts loading: no new dialog appears, but adView
        // is now set.
        assertSame(before, ShadowDialog.getLatestDialog());
        View ad = (View) getStatic(AdsHelper.class, "adView");
        assertNotNull(ad);

        // Idling runs the queued load work, so the second call finds the ad and shows the dialog.
        idle();
        UnitySdkFacade.showFull("level");
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        ViewGroup adsView = dlg.findViewById(R.id.adsView);
        // The dialog hosts the very view that was loaded as its only child, and the quit row stays
        // hidden because this is not an exit.
        assertEquals(1, adsView.getChildCount());
        assertSame(ad, adsView.getChildAt(0));
        assertEquals(View.GONE, dlg.findViewById(R.id.ads_quit_wrap).getVisibility());

        dlg.findViewById(R.id.ads_close).performClick();
        // The exit animation runs frame by frame: advance the clock in frame-sized steps.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The close button dismisses the dialog only once its exit animation has run.
        assertFalse(dlg.isShowing());
    }

    @Test
    public void exitAppQuitsThroughTheAdsDialogOrAtOnce() {
        launch();
        noCrossAd();
        // With the full ad loaded at launch, exitApp shows the ads dialog and the activity keeps
        // running until the quit row is clicked.
        UnitySdkFacade.exitApp();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        assertNotNull(dlg.findViewById(R.id.adsView));
        assertFalse(activity.isFinishing());
        dlg.findViewById(R.id.ads_quit_wrap).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity with neither a loaded ad nor a cross ad: exitApp finishes it at once.
        controller.pause().stop().destroy();
        launch();
        noAdLoaded();
        noCrossAd();
        UnitySdkFacade.exitApp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hideBannerHidesTheContainerAndShowBannerReusesTheBanner() {
        launch();
        ViewGroup container = activity.findViewById(R.id.ads_view_id);
        UnitySdkFacade.showBanner(UnitySdkConstants.BOTTOM_MID);
        // showBanner adds one AdView to the layout's ads container.
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);

        UnitySdkFacade.hideBanner();
        // Hiding only makes the container invisible; showing again at the same position makes it
        // visible and reuses the same banner instead of adding another.
        assertEquals(View.INVISIBLE, container.getVisibility());
        UnitySdkFacade.showBanner(UnitySdkConstants.BOTTOM_MID);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));

        UnitySdkFacade.hideBanner();
        // A different position replaces the banner with a new AdView, still the only child.
        UnitySdkFacade.showBanner(UnitySdkConstants.MID_TOP);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertNotSame(banner, container.getChildAt(0));
    }

    @Test
    public void showBannerPlacesTheBannerAtItsPosition() {
        // Landscape, so the screen is wider than the banner.
        RuntimeEnvironment.setQualifiers("+land");
        launch();
        ViewGroup container = activity.findViewById(R.id.ads_view_id);
        // Each position is checked as a cell of a 3 by 3 grid: position % 3 picks the column and
        // position / 3 the row, each giving an offset of 0, half or all of the spare space. For
        // example, position 5 gives column 2 and row 1, so left is the whole spare width and top
        // is half the spare height.
        for (int position = UnitySdkConstants.LEFT_TOP; position <= UnitySdkConstants.BOTTOM_RIGHT; position++) {
            UnitySdkFacade.showBanner(position);
            // Idling runs the layout pass, so the widths, heights and offsets are set before they
            // are read.
            idle();
            View banner = container.getChildAt(0);
            assertEquals("x at " + position, position % 3 * (container.getWidth() - banner.getWidth()) / 2, banner.getLeft());
            assertEquals("y at " + position, position / 3 * (container.getHeight() - banner.getHeight()) / 2, banner.getTop());
        }
    }

    @Test
    public void showRewardPaysThePlacementOrReportsItFailed() {
        launch();
        // The rewarded ad ready after launch pays the placement with OnRewardAd and its name.
        UnitySdkFacade.showReward("coins");
        assertTrue(unity().contains("OnRewardAd coins"));

        // Before either network refills: "a" uses Unity Ads' ad, "b" AdMob's, and "c" finds none.
        UnitySdkFacade.showReward("a");
        UnitySdkFacade.showReward("b");
        UnitySdkFacade.showReward("c");
        List<String> got = unity();
        assertFalse(got.contains("OnRewardAdShowFailed a"));
        assertFalse(got.contains("OnRewardAdShowFailed b"));
        // Only the placement that found no ad is reported as failed.
        assertTrue(got.contains("OnRewardAdShowFailed c"));
    }
}
