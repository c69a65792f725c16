/*
 * Launches the start activity once and checks what start-up leaves behind: the messages Unity
 * receives, the open count, the config loaded into the facade, and the achievement and
 * game-service rows stored in the database.
 */
package com.tornera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tornera.android.db.Dbutils;
import com.tornera.android.db.bean.AchievementsDb;
import com.tornera.android.db.bean.GameserviceDb;

import java.util.List;

import org.junit.Test;

public class StartupTest extends SdkTestBase {

    @Test
    public void launchTellsUnityCountsTheOpenAndLoadsTheConfig() {
        launch();

        List<String> received = unity();
        int network = -1;
        // OnCreateSuccess with the app folder must be the very next message after the first
        // network-state message, so that message's index is found first.
        for (int i = 0; i < received.size(); i++) {
            if (received.get(i).startsWith("OnNetworkStateChanged ")) {
                network = i;
                break;
            }
        }
        // The whole message list is the failure text, so a miss shows what did arrive.
        assertTrue(received.toString(), network >= 0);
        assertEquals("OnCreateSuccess " + UnitySdkConstants.APP_FOLDER, received.get(network + 1));
        // One launch counts exactly one open.
        assertEquals(1, Dbutils.GetOpenTimes(app));

        // The config is a private static field of the facade, read by reflection; SdkTestBase
        // nulls it before each test, so these values come from this launch.
        UnitySdkConfig config = (UnitySdkConfig) getStatic(UnitySdkFacade.class, "mSdkConfig");
        assertEquals("stand-in-banner-id", config.mBannerId);
        assertEquals("stand-in-reward-id", config.mNativeReward);
        assertEquals("stand-in-leaderboard-id", config.mLeadBolt);
        assertEquals("Unity SDK", config.mAppName);

        List<AchievementsDb> achievements = Dbutils.GetAchievementsDb(app);
        assertEquals(3, achievements.size());
        assertEquals(100, (int) achievements.get(0).getThreshold());
        List<GameserviceDb> services = Dbutils.GetGameserviceDb(app);
        assertEquals(1, services.size());
        assertEquals("stand-in-game-app-id", services.get(0).getAppid());
        assertEquals("stand-in-leaderboard-id", services.get(0).getLeadbolts());
    }
}
