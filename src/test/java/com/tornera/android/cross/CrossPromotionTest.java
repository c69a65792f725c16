/*
 * Tests cross promotion against a local cloud server that each test starts with its own JSON list
 * of ads. It covers the start-up request and what it stores, the EULA and start-ad dialogs, the
 * exit and rating dialogs, showMore's pick among stored ads, and malformed cloud answers.
 * launchWith starts the server before launching so the start-up request reaches it, and stopServer
 * stops it after each test. Ads are stored off the main thread, so awaitAds polls the database
 * until the expected count is there and returns the ads keyed by package name.
 */
package com.tornera.android.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;

import cloudstub.CrossCloudServer;

import com.sun.net.httpserver.HttpServer;

import com.tornera.android.R;
import com.tornera.android.SdkTestBase;
import com.tornera.android.UnitySdkConstants;
import com.tornera.android.UnitySdkFacade;
import com.tornera.android.ads.AdsHelper;
import com.tornera.android.clouds.TorneraCloud;
import com.tornera.android.clouds.TorneraCloudListener;
import com.tornera.android.db.Dbutils;
import com.tornera.android.db.bean.CrossDb;
import com.tornera.android.rate.RateUtils;
import com.tornera.android.util.SDKUtil;
import com.tornera.android.webimage.WebImage;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CrossPromotionTest extends SdkTestBase {
    /**
     * Each ad's link is URL plus its package, so an opened link shows which ad was picked.
     */
    private static final String URL = "http://ads.test/";
    /**
     * Two ordinary ads plus one forced ad with the app's own package; only the two others end up
     * stored, as awaitAds(2) checks.
     */
    private static final String ADS = "[" + ad("p.one", false) + "," + ad("p.two", false) + "," + ad("com.tornera.android", true) + "]";
    private CrossCloudServer server;

    /**
     * Builds one ad as JSON text with the app and package name both set to pack and a weight of 5;
     * the other tests change weights only through SaveOneAd.
     */
    private static String ad(String pack, boolean force) {
        return "{\"appName\":\"" + pack + "\",\"packName\":\"" + pack + "\",\"url\":\"" + URL + pack
                + "\",\"descript\":\"d\",\"force\":" + force + ",\"weight\":5}";
    }

    private void launchWith(String ads) throws Exception {
        server = CrossCloudServer.Start(ads);
        // mAdsDlg is reset before launch, so a dialog left over from an earlier test is not taken
        // for this launch's.
        setStatic(AdsHelper.class, "mAdsDlg", null);
        launch();
        // Drops intents started during start-up, so opened() sees only those that a test triggers.
        shadowOf(activity).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.Stop();
        }
    }

    /**
     * The TreeMap orders ads by package name, which gives the key list a fixed printed order.
     */
    private Map<String, CrossDb> awaitAds(int count) {
        await("ads", () -> Dbutils.GetCrossAds(app).size() == count);
        Map<String, CrossDb> ads = new TreeMap<>();
        for (CrossDb ad : Dbutils.GetCrossAds(app)) {
            ads.put(ad.getPackName(), ad);
        }
        return ads;
    }

    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Three seconds of looper time let the posted and delayed work that follows the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return dialog;
    }

    private Dialog show(String placement) {
        UnitySdkFacade.showCross(placement);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the data string of the next started intent, or null when nothing was started.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void startRequestSavesAdsUserAndVersionThenCachesImages() throws Exception {
        // Deleting the user id file first means the positive id read afterwards was saved by this
        // launch.
        new File(UnitySdkConstants.USER_ID_PATH).delete();
        launchWith(ADS);
        Map<String, CrossDb> ads = awaitAds(2);
        // The last request body the server received carries the device's country and model.
        JSONObject request = server.LastRequest();
        assertEquals(Locale.getDefault().getCountry(), request.getString("country"));
        assertEquals(Build.MODEL, request.getString("model"));
        assertEquals("[p.one, p.two]", ads.keySet().toString());
        assertEquals(URL + "p.two", ads.get("p.two").getUrl());
        assertTrue(SDKUtil.ReadUserId() > 0);
        assertEquals(1, Dbutils.GetCrossVersion(app));
        // Draining the bus lets the image downloads finish; with the server stopped, a non-null
        // bitmap must come from the disk cache, since WebImage downloads only when the cached file
        // is missing and returns null on failure.
        drainBus();
        server.Stop();
        for (CrossDb ad : ads.values()) {
            assertNotNull(new WebImage(ad.getIconUrl()).getBitmap(app));
            assertNotNull(new WebImage(ad.getBigUrl()).getBitmap(app));
        }
    }

    @Test
    public void firstStartShowsEulaThenStartAdThatOpensAndCloses() throws Exception {
        launchWith(ADS);
        Map<String, CrossDb> ads = awaitAds(2);
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        // While the EULA is pending, no ads dialog has been created.
        assertNull(getStatic(AdsHelper.class, "mAdsDlg"));
        assertEquals("file:///android_asset/PrivacyPolicy.html",
                shadowOf((WebView) eula.findViewById(R.id.eula_webview)).getLastLoadedUrl());
        // Accepting records the EULA and then shows the start ad.
        click(R.id.eula_accept);
        assertFalse(eula.isShowing());
        assertTrue(Dbutils.IsAccessedEULA(app));
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(start.isShowing());
        ImageView image = start.findViewById(R.id.start_ad);
        // The image's tag holds the chosen ad's link; the loop checks that the shown bitmap equals
        // that ad's big image and differs from the other ad's.
        String url = (String) image.getTag();
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        for (CrossDb ad : ads.values()) {
            assertEquals(ad.getUrl().equals(url), shown.sameAs(new WebImage(ad.getBigUrl()).getBitmap(app)));
        }
        click(R.id.start_ad);
        // Clicking the image opens the tagged link and closes the dialog.
        assertEquals(url, opened());
        assertFalse(start.isShowing());
        assertTrue(show("start").isShowing());
        click(R.id.start_ad_close);
        assertFalse(start.isShowing());
    }

    @Test
    public void exitShowsRateAfterFourOpensUntilRatedElseExitDialog() throws Exception {
        launchWith(ADS);
        awaitAds(2);
        assertNotNull(show("exit").findViewById(R.id.exit_ad));
        assertFalse(click(R.id.exit_ad_close).isShowing());
        // Three more recorded opens plus the one from launch make four, which switches exit to the
        // rating dialog.
        for (int i = 0; i < 3; i++) {
            Dbutils.RecordOpenTimes(activity);
        }
        assertNotNull(show("exit").findViewById(R.id.ratingBar));
        // Cancelling leaves the app unrated, so the rating dialog comes back on the next exit.
        click(R.id.rating_cancel);
        assertFalse(Dbutils.IsRated(app));
        ((RatingBar) show("exit").findViewById(R.id.ratingBar)).setRating(5);
        // Five stars open the store page, show the thanks toast and mark the app rated.
        click(R.id.rating_ok);
        assertEquals("https://play.google.com/store/apps/details?id=com.tornera.android", opened());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.thx_rating)));
        assertTrue(Dbutils.IsRated(app));
        // A rating dialog built directly: with three stars, OK opens nothing.
        Dialog low = RateUtils.CreateRateDlg(activity, null);
        low.show();
        ((RatingBar) low.findViewById(R.id.ratingBar)).setRating(3);
        click(R.id.rating_ok);
        assertNull(opened());
        // Once the app is rated, exit shows the exit ad again, and its exit button finishes the
        // activity.
        assertNotNull(show("exit").findViewById(R.id.exit_ad));
        click(R.id.exit_ad_exit_app);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdsFallsBackToFullAndShowMorePicksByTheRules() throws Exception {
        // With an empty ad list, exit falls back to the full ads dialog and showMore opens
        // nothing.
        launchWith("[]");
        show("exit");
        assertNotNull(getStatic(AdsHelper.class, "mAdsDlg"));
        UnitySdkFacade.showMore();
        idle();
        assertNull(opened());
        // p.a is installed and forced, and its show count stays 0 in the map below: it is never
        // opened.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "p.a";
        shadowOf(app.getPackageManager()).installPackage(installed);
        seed("p.a", true);
        seed("p.c", false);
        seed("p.d", false);
        // With p.a never opened, two picks open p.c and p.d once each in either order; sorting the
        // two links before joining them makes the check independent of that order.
        String first = more();
        String second = more();
        assertEquals(URL + "p.c" + URL + "p.d", first.compareTo(second) < 0 ? first + second : second + first);
        // Once the forced p.b is stored, it is picked every time over the unforced p.e, which
        // brings its count to 2.
        seed("p.b", true);
        seed("p.e", false);
        assertEquals(URL + "p.b", more());
        assertEquals(URL + "p.b", more());
        Map<String, Object> shown = new TreeMap<>();
        for (CrossDb ad : awaitAds(5).values()) {
            shown.put(ad.getPackName(), ad.getShowTimes());
        }
        // The show counts record each pick: p.b twice, p.c and p.d once each, p.a and p.e never.
        assertEquals("{p.a=0, p.b=2, p.c=1, p.d=1, p.e=0}", shown.toString());
        // The pick is weighted within the forced ads, however heavy the others are.
        Dbutils.SaveOneAd(app, "p.g", "i", "b", URL + "p.g", "d", "p.g", 1000000, false);
        seed("p.f", true);
        // p.g is unforced, so even its weight of 1000000 never beats the forced p.b and p.f, one
        // of which must be opened.
        assertTrue(Arrays.asList(URL + "p.b", URL + "p.f").contains(more()));
    }

    private void seed(String pack, boolean force) {
        // Stores one ad with weight 5, the link URL plus pack and the given forced flag.
        Dbutils.SaveOneAd(app, pack, "i", "b", URL + pack, "d", pack, 5, force);
    }

    private String more() {
        UnitySdkFacade.showMore();
        idle();
        return opened();
    }

    @Test
    public void cloudAnswerMissingAKeySavesNoAd() throws Exception {
        // Without a weight, the only ad is incomplete: the version still moves to 1, but no ad is
        // saved.
        launchWith("[" + ad("p.one", false).replace(",\"weight\":5", "") + "]");
        await("answer", () -> Dbutils.GetCrossVersion(app) == 1);
        assertTrue(Dbutils.GetCrossAds(app).isEmpty());
    }

    @Test
    public void cloudAnswerThatIsNotAMapIsReportedAsFailed() throws Exception {
        // Binds the fixed cloud port directly with a server that answers every path with the same
        // small JSON object, {"result":"busy"}.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", CrossCloudServer.PORT), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"result\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        try {
            launch();
            String[] failed = new String[1];
            // RequestFromCloud is called directly with "keemiisdk" and no parameters; the
            // one-element array lets the anonymous listener store the message, since it cannot
            // assign a local variable.
            TorneraCloud.RequestFromCloud(app, new TorneraCloudListener() {
                @Override
                public void OnSuccess(String dataJson) {
                }

                @Override
                public void OnFailed(String exceptionMsg) {
                    failed[0] = exceptionMsg;
                }
            }, "keemiisdk", new HashMap<String, String>());
            // The test passes once OnFailed has stored any non-null message.
            await("failure", () -> failed[0] != null);
        } finally {
            // stop(0) frees the fixed port at once for later tests.
            busy.stop(0);
        }
    }
}
