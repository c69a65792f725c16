package com.tornera.android.gameservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;
import com.tornera.android.db.Dbutils;
import com.tornera.android.db.bean.GameserviceDb;

import java.util.List;

/**
 * Holds the app's one Play Games connection: signed in while the activity is started, it unlocks
 * achievements, submits scores and opens the achievements and leaderboards screens.
 */
public class GameHelperHolder {
    private static final String TAG = "GameService";
    /**
     * These request codes let OnActivityResult tell results from the Games screens apart from
     * other activity results.
     */
    private static final int RC_ACHIEVEMENTS = 9003;
    private static final int RC_LEADERBOARDS = 9004;

    /**
     * Created lazily in GetInstance. The synchronized getter ensures concurrent first calls still
     * create only one instance.
     */
    private static GameHelperHolder mInstance;

    private Activity mActivity;
    private GamesClient mClient;

    public static synchronized GameHelperHolder GetInstance() {
        if (mInstance == null) {
            mInstance = new GameHelperHolder();
        }
        return mInstance;
    }

    public void OnCreate(Activity activity) {
        // Only records the activity. Until Init builds the client, sign-in does nothing and
        // commits are just logged.
        mActivity = activity;
    }

    /**
     * Builds the client for the game id that the config stored in the first game service row; with
     * no row, sign-in has no game id and stays disconnected.
     */
    public void Init(Activity activity) {
        mActivity = activity;
        String gameId = null;
        List<GameserviceDb> rows = Dbutils.GetGameserviceDb(activity);
        if (rows != null && rows.size() > 0) {
            gameId = rows.get(0).getAppid();
        }
        // gameId is null when the table has no rows.
        mClient = new GamesClient(activity, gameId);
    }

    public void OnStart(Activity activity) {
        mActivity = activity;
        // connect is asked for only when the client is not already connected, so repeated starts
        // don't reconnect.
        signIn();
    }

    public void OnStop() {
        if (mClient != null) {
            // Pairs with OnStart: the connection lasts from the activity's start to its stop.
            mClient.disconnect();
        }
    }

    public void OnActivityResult(int requestCode, int responseCode, Intent intent) {
        // Signing out inside a Games screen ends the connection; the next OnStart signs in again.
        if ((requestCode == RC_ACHIEVEMENTS || requestCode == RC_LEADERBOARDS)
                && responseCode == GamesClient.RESULT_RECONNECT_REQUIRED) {
            OnStop();
        }
    }

    /** Nothing is sent while signed out. */
    public void CommitAchievement(String id) {
        if (isSignedIn()) {
            // While signed out the unlock is dropped, not queued for later.
            mClient.unlockAchievement(id);
        } else {
            Log.w(TAG, "not signed in, achievement not sent: " + id);
        }
    }

    public void CommitScores(int score, String leaderboardId) {
        if (isSignedIn()) {
            // The leaderboard id comes first, then the score.
            mClient.submitScore(leaderboardId, score);
        } else {
            Log.w(TAG, "not signed in, score not sent: " + score);
        }
    }

    /** Asking for a screen while signed out signs in first. */
    public void ShowAchievement() {
        // The screen opens only if the client reports connected right after connect is asked for.
        signIn();
        if (isSignedIn()) {
            show(mClient.getAchievementsIntent(), RC_ACHIEVEMENTS);
        }
    }

    public void ShowLeadboards() {
        signIn();
        if (isSignedIn()) {
            show(mClient.getAllLeaderboardsIntent(), RC_LEADERBOARDS);
        }
    }

    private void signIn() {
        if (mClient != null && !mClient.isConnected()) {
            mClient.connect();
        }
    }

    private boolean isSignedIn() {
        return mClient != null && mClient.isConnected();
    }

    private void show(Intent intent, int requestCode) {
        try {
            // mActivity is the latest activity passed to OnCreate, Init or OnStart.
            mActivity.startActivityForResult(intent, requestCode);
        } catch (Exception ex) {
            // No Games app to show the screen.
            ex.printStackTrace();
        }
    }
}
