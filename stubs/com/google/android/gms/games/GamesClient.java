package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Games services (sign-in, achievements, leaderboards), which are not part
 * of this build. Sign-in connects at once when a game id is given. What the player's record would
 * hold on the service side (each achievement unlock and each score sent) is logged and kept in
 * order, so that the tests can read it. The achievements and leaderboards screens are intents
 * carrying the game id.
 */
public class GamesClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String EXTRA_GAME_ID = "com.google.android.gms.games.GAME_ID";
    /** Result code of a Games screen in which the player signed out. */
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    private static final String TAG = "PlayGames";
    private static final List<String> mUnlocked = new ArrayList<String>();
    private static final List<String[]> mScores = new ArrayList<String[]>();

    private final Context mContext;
    private final String mGameId;
    private boolean mConnected;

    public GamesClient(Context context, String gameId) {
        mContext = context;
        mGameId = gameId;
    }

    /** Signs in; without a game id there is nothing to sign in to and the client stays disconnected. */
    public void connect() {
        if (mGameId == null || mGameId.trim().equals("")) {
            Log.w(TAG, "no game id, not connected");
            return;
        }
        mConnected = true;
        Log.i(TAG, "connected to " + mGameId + " for " + mContext.getPackageName());
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void unlockAchievement(String achievementId) {
        checkConnected();
        Log.i(TAG, "unlock " + achievementId);
        synchronized (mUnlocked) {
            // Every call is kept here, repeats included, while the real service unlocks an
            // achievement only once.
            mUnlocked.add(achievementId);
        }
    }

    public void submitScore(String leaderboardId, long score) {
        checkConnected();
        Log.i(TAG, "score " + score + " to " + leaderboardId);
        synchronized (mScores) {
            // Every score is kept here, including lower ones, while a real leaderboard keeps only
            // the player's best.
            mScores.add(new String[]{leaderboardId, "" + score});
        }
    }

    public Intent getAchievementsIntent() {
        checkConnected();
        return new Intent(ACTION_SHOW_ACHIEVEMENTS).putExtra(EXTRA_GAME_ID, mGameId);
    }

    public Intent getAllLeaderboardsIntent() {
        checkConnected();
        return new Intent(ACTION_SHOW_LEADERBOARDS).putExtra(EXTRA_GAME_ID, mGameId);
    }

    private void checkConnected() {
        if (!mConnected) {
            throw new IllegalStateException("GamesClient is not connected");
        }
    }

    /** Every achievement id unlocked so far, in order, repeats included. */
    public static List<String> GetUnlocked() {
        synchronized (mUnlocked) {
            return new ArrayList<String>(mUnlocked);
        }
    }

    /** Every score sent so far, as {leaderboardId, score}. */
    public static List<String[]> GetScores() {
        synchronized (mScores) {
            return new ArrayList<String[]>(mScores);
        }
    }

    public static void ClearRecords() {
        synchronized (mUnlocked) {
            mUnlocked.clear();
        }
        synchronized (mScores) {
            mScores.clear();
        }
    }
}
