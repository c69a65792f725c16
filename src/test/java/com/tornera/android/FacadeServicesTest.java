/*
 * Drives the static UnitySdkFacade entry points the way the game would, after launching the start
 * activity through SdkTestBase. It checks what each call produces: games-client records, started
 * intents, analytics hits, dialogs, toasts, saved files and the messages queued for Unity. Events
 * the facade handles on the bus go through post, which waits for the bus to drain before any
 * assertion runs. sent filters the Unity message log by method name, so a test compares only the
 * payloads of one callback.
 */
package com.tornera.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.GamesClient;
import com.tornera.android.analytics.AnalyticsHelper;
import com.tornera.android.events.CaptureScreenEvent;
import com.tornera.android.events.CheckAEvent;
import com.tornera.android.events.ProgressEvent;
import com.tornera.android.events.Save2GalleryEvent;
import com.tornera.android.progdlg.ACProgressFlower;
import com.tornera.android.util.People;
import com.tornera.android.util.SDKUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class FacadeServicesTest extends SdkTestBase {

    /**
     * Keeps each message whose method is exactly the given name and strips the name and its space,
     * so "OnLike twitter" with method "OnLike" yields "twitter". Because the space must follow the
     * name directly, a shorter method such as "On" does not match "OnLike twitter".
     */
    private List<String> sent(String method) {
        List<String> out = new ArrayList<String>();
        for (String m : unity()) {
            if (m.startsWith(method + " ")) {
                out.add(m.substring(method.length() + 1));
            }
        }
        return out;
    }

    /**
     * Posting alone returns before background subscribers run; drainBus waits for them and then
     * runs the main-looper work they scheduled, so the assertions see the finished effect.
     */
    private void post(Object event) {
        EventBus.getDefault().post(event);
        drainBus();
    }

    @Test
    public void gamePointsUnlockHighestReachedAchievementOnceAndSubmitScore() {
        launch();
        // Clears the games client's unlocked and score records, so the lists checked below hold
        // only this test's calls.
        GamesClient.ClearRecords();
        UnitySdkFacade.gamePointsChanged(60);
        // The repeat with the same points checks that a second call neither unlocks the
        // achievement again nor skips the score submission.
        UnitySdkFacade.gamePointsChanged(60);
        // 10 and 50 are reached; only the highest, 50, unlocks, and only once.
        assertEquals(Arrays.asList("stand-in-ach-player"), GamesClient.GetUnlocked());
        // Both calls submit a score, so there are two entries; the second holds the leaderboard id
        // and the points as text.
        assertEquals(2, GamesClient.GetScores().size());
        assertArrayEquals(new String[]{"stand-in-leaderboard-id", "60"}, GamesClient.GetScores().get(1));
    }

    @Test
    public void achievementAndLeaderboardScreensStartForResult() {
        launch();
        UnitySdkFacade.showAchievementOL();
        // Each show call starts an activity for result, and the shadow hands back started intents
        // in order, so the first one taken belongs to the achievements screen.
        IntentForResult ach = shadowOf(activity).getNextStartedActivityForResult();
        UnitySdkFacade.showHighScoreOL();
        IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, ach.intent.getAction());
        assertEquals(GamesClient.ACTION_SHOW_LEADERBOARDS, board.intent.getAction());
        assertEquals("stand-in-game-app-id", board.intent.getStringExtra(GamesClient.EXTRA_GAME_ID));
        // Android delivers a result back only for a non-negative request code, which this checks
        // for both screens.
        assertTrue(ach.requestCode >= 0 && board.requestCode >= 0);
    }

    @Test
    public void sendAnalyticsSendsEventHitAfterTheStartScreen() {
        launch();
        UnitySdkFacade.sendAnalytics("a", "b");
        // AnalyticsHelper keeps its tracker in a private static field, read here by reflection;
        // the tracker records each hit as a map of parameters.
        List<Map<String, String>> hits = ((Tracker) getStatic(AnalyticsHelper.class, "mTracker")).getHits();
        // Two hits are expected: the screen view sent for the start activity at launch, then the
        // event. "&t" is the hit type, "&cd" the screen name, "&ec" and "&ea" the event category
        // and action, and "&tid" the tracking id.
        assertEquals(2, hits.size());
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("UnitySdkActivity", hits.get(0).get("&cd"));
        assertEquals("event", hits.get(1).get("&t"));
        assertEquals("a", hits.get(1).get("&ec"));
        assertEquals("b", hits.get(1).get("&ea"));
        assertEquals("stand-in-analytics-id", hits.get(1).get("&tid"));
    }

    @Test
    public void loadingShowsAndHidesTheFlowerDialogAlsoFromProgressEvent() {
        launch();
        UnitySdkFacade.showLoading();
        // showLoading queues its work on the main looper, so the dialog exists only after idling;
        // the same applies to hideLoading.
        idle();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg instanceof ACProgressFlower);
        assertTrue(dlg.isShowing());
        UnitySdkFacade.hideLoading();
        idle();
        assertFalse(dlg.isShowing());
        // ProgressEvent reaches the same dialog instance through the bus, and post already drains
        // it, so no extra idle is needed.
        post(new ProgressEvent(true));
        assertTrue(dlg.isShowing());
        post(new ProgressEvent(false));
        assertFalse(dlg.isShowing());
    }

    /**
     * Takes the next started intent and checks that it is a chooser wrapping a send intent with
     * the given text and a content Uri from the app's provider. Only the end of the Uri path is
     * compared, and the full path is the failure message so a miss shows it.
     */
    private void assertShared(String path, String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.tornera.android.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith(path));
    }

    @Test
    public void shareAppAndCaptureScreenStartChooserWithPictureAndAppText() {
        launch();
        // The expected share text is the app name, a CRLF, then the store link of the package.
        String text = "Unity SDK\r\nhttp://play.google.com/store/apps/details?id=com.tornera.android";
        UnitySdkFacade.shareApp(UnitySdkConstants.APP_FOLDER + "/pic.jpg");
        // A file saved under APP_FOLDER appears in the content Uri path by its name below
        // keemiigames.
        assertShared("/keemiigames/pic.jpg", text);
        UnitySdkFacade.captureScreen(UnitySdkConstants.APP_FOLDER + "/shot.jpg");
        assertShared("/keemiigames/shot.jpg", text);
    }

    @Test
    public void captureScreenEventSavesCaptureAndSharesIt() {
        launch();
        File capture = new File(UnitySdkConstants.APP_FOLDER, UnitySdkConstants.SHARE_PIC_NAME);
        // Deleting the file first makes the length check prove that this event wrote it.
        capture.delete();
        // Robolectric's drawing cache gives a bitmap, so the real path runs.
        post(new CaptureScreenEvent(activity));
        assertTrue(capture.length() > 0);
        assertShared("/keemiigames/capture.jpg", "Share");
        // The facade's progress dialog, read by reflection, must not be left showing once the
        // capture has been shared.
        assertFalse(((Dialog) getStatic(UnitySdkFacade.class, "mProgressDlg")).isShowing());
    }

    @Test
    public void save2GalleryCopiesPictureIntoAppFolder() throws Exception {
        launch();
        File src = new File(app.getCacheDir(), "picture.png");
        Files.write(src.toPath(), "picture bytes".getBytes("UTF-8"));
        // The names present before the event let the loop below pick out only files the save
        // created, whatever APP_FOLDER already holds.
        List<String> before = Arrays.asList(new File(UnitySdkConstants.APP_FOLDER).list());
        post(new Save2GalleryEvent(activity, src.getPath()));
        List<String> copies = new ArrayList<String>();
        for (File f : new File(UnitySdkConstants.APP_FOLDER).listFiles()) {
            if (!before.contains(f.getName()) && f.getName().endsWith(".png")) {
                copies.add(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            }
        }
        // Exactly one new .png file whose bytes equal the source's, so the picture is copied as it
        // is.
        assertEquals(Arrays.asList("picture bytes"), copies);
        // The save_successful toast is not reached here: under Robolectric's legacy graphics
        // MediaStore.insertImage's ImageDecoder throws a NullPointerException, which
        // savetoGallery's own catch swallows.
    }

    @Test
    public void userIdRoundTripsAndReadsMinusOneWhenMissing() {
        // USER_ID_PATH is a static field changed by reflection; keeping the old value and
        // restoring it in finally stops the new path from reaching later tests in the same
        // process.
        String saved = UnitySdkConstants.USER_ID_PATH;
        // A folder that does not exist yet: saving creates it.
        setStatic(UnitySdkConstants.class, "USER_ID_PATH", UnitySdkConstants.APP_FOLDER + "/new" + System.nanoTime() + "/userid");
        try {
            assertEquals(-1, SDKUtil.ReadUserId());
            SDKUtil.SaveUserId(42);
            assertEquals(42, SDKUtil.ReadUserId());
        } finally {
            setStatic(UnitySdkConstants.class, "USER_ID_PATH", saved);
        }
    }

    @Test
    public void likeIsReportedOnlyAfterTheIntervalAndAnUrlOpensWithoutResult() {
        // Zeroing mPauseTime before launch keeps a value left by an earlier test out of the first
        // check.
        setStatic(UnitySdkFacade.class, "mPauseTime", 0L);
        launch();
        UnitySdkFacade.like("twitter");
        IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // The name "twitter" opens that page's constant URL for result, with LIKE_ACTIVITY_RESULT
        // as the request code.
        assertEquals(UnitySdkConstants.Twitter(), page.intent.getDataString());
        assertEquals(UnitySdkConstants.LIKE_ACTIVITY_RESULT, page.requestCode);
        controller.pause().resume();
        // Resuming right after liking is too soon, so nothing is reported yet.
        assertEquals(0, sent("OnLike").size());

        UnitySdkFacade.like("twitter");
        // Moving mPauseTime back by the minimum interval plus one second makes the next resume
        // count as long enough away, so the like is reported with its name.
        setStatic(UnitySdkFacade.class, "mPauseTime", System.currentTimeMillis() - UnitySdkConstants.LIKE_MIN_INTERVAL - 1000);
        controller.pause().resume();
        assertEquals(Arrays.asList("twitter"), sent("OnLike"));

        UnitySdkFacade.like("http://127.0.0.1/like");
        IntentForResult url = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("http://127.0.0.1/like", url.intent.getDataString());
        // Any other value is opened as a URL with request code -1, which Android treats as no
        // result wanted.
        assertEquals(-1, url.requestCode);
    }

    @Test
    public void openUrlRateAppAndShowMessage() {
        launch();
        UnitySdkFacade.openUrl("http://127.0.0.1/page");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/page", view.getDataString());
        // rateApp starts a plain view intent for the package's store page.
        UnitySdkFacade.rateApp();
        assertEquals("https://play.google.com/store/apps/details?id=com.tornera.android",
                shadowOf(activity).getNextStartedActivity().getDataString());
        UnitySdkFacade.showMessage("hello");
        // The toast is shown from the main looper, so idle runs first.
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestPlayersSendsRequestedNamesThenAmy() {
        launch();
        // Asking for 2 players yields three comma-separated names: two taken from People.LIST,
        // then "Amy" appended last.
        UnitySdkFacade.requestPlayers(2);
        String[] names = sent("OnPlayerRequested").get(0).split(",");
        assertEquals(3, names.length);
        assertTrue(Arrays.asList(People.LIST).containsAll(Arrays.asList(names[0], names[1])));
        assertEquals("Amy", names[2]);
    }

    @Test
    public void checkALogsNotMatchedForAnotherSignature() {
        // Before launch, the package's signatures are replaced with one built from four bytes, so
        // the check sees a signature other than the expected one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        launch();
        // Clearing after launch drops the start-up logs, so only the event's lines are compared.
        ShadowLog.clear();
        post(new CheckAEvent(activity));
        List<String> logs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sha")) {
            logs.add(item.msg);
        }
        // Under tag "sha" the check logs the verdict, then the hex of the signature it found
        // (bytes 1, 2, 3, 4 give "01020304"), then "placeholder-signature".
        assertEquals(Arrays.asList("Not matched", "01020304", "placeholder-signature"), logs);
    }
}
