/*
 * Tests the Dbutils helpers against the app's DaoSession, which an Application seeded before each
 * test runs. Each test writes through Dbutils, then calls fresh() so that the following reads
 * rebuild entities from stored rows rather than cached objects. The cases cover single-row
 * seeding, counters and flags, replace-in-place saves, upserts keyed by package name, score
 * filtering of achievements, first-write-wins ids and the cross version.
 */
package com.tornera.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornera.android.SdkTestBase;
import com.tornera.android.db.bean.AchievementsDb;
import com.tornera.android.db.bean.CrossDb;
import com.tornera.android.db.bean.GameserviceDb;
import com.tornera.android.db.dao.DaoSession;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

/** The database rules, through the Application that opened "note-db" and seeded it in onCreate. */
public class DbutilsTest extends SdkTestBase {

    /** Drops the session's cached entities, so the next read comes from the database. */
    private DaoSession fresh() {
        // Without the clear, a query could hand back the same in-memory entity that was just
        // changed, and an assertion could pass even if nothing reached the database.
        app.getDaoSession().clear();
        return app.getDaoSession();
    }

    @Test
    public void firstRunSeedsOneRowPerTableOnce() {
        // InitDbs runs here on top of the Application's own seeding, so each count staying at 1
        // shows a repeat call adds no rows.
        Dbutils.InitDbs(app);
        DaoSession s = fresh();
        assertEquals(1, s.getVipDbDao().count());
        assertEquals(1, s.getRecentPaymentDbDao().count());
        assertEquals(1, s.getCrossVersionDbDao().count());
        assertEquals(1, s.getOpenTimesDbDao().count());
        assertEquals(0, (int) Dbutils.GetVipDb(app).get(0).getMVip());
        assertEquals(0, Dbutils.GetOpenTimes(app));
        assertEquals(0, Dbutils.GetCrossVersion(app));
    }

    @Test
    public void recordOpenTimesCountsEachOpen() {
        Dbutils.RecordOpenTimes(app);
        fresh();
        // One call reads 1 and two more read 3, so each call adds exactly one open.
        assertEquals(1, Dbutils.GetOpenTimes(app));
        Dbutils.RecordOpenTimes(app);
        Dbutils.RecordOpenTimes(app);
        fresh();
        assertEquals(3, Dbutils.GetOpenTimes(app));
    }

    @Test
    public void ratedAndEulaFlagsStartFalseAndStayTrue() {
        assertFalse(Dbutils.IsRated(app));
        assertFalse(Dbutils.IsAccessedEULA(app));
        Dbutils.SetRated(app);
        fresh();
        assertTrue(Dbutils.IsRated(app));
        assertFalse(Dbutils.IsAccessedEULA(app));
        Dbutils.SetAccessedEULA(app);
        // The count must read 1 after this single open, so setting flags does not bump it, and
        // recording an open or calling SetRated twice leaves both flags set.
        Dbutils.RecordOpenTimes(app);
        Dbutils.SetRated(app);
        fresh();
        assertTrue(Dbutils.IsRated(app));
        assertTrue(Dbutils.IsAccessedEULA(app));
        assertEquals(1, Dbutils.GetOpenTimes(app));
    }

    @Test
    public void recentPaymentOverwritesTheSingleRow() {
        // "no" is what reads back before any payment is saved.
        assertEquals("no", Dbutils.GetRecentPayment(app));
        Dbutils.SaveRecentPayment(app, "coins");
        Dbutils.SaveRecentPayment(app, "vip");
        fresh();
        assertEquals("vip", Dbutils.GetRecentPayment(app));
        // Two saves still leave one row, so a save replaces the stored value instead of appending
        // a row.
        assertEquals(1, Dbutils.GetRecentPaymentDb(app).size());
    }

    private CrossDb ad(String packName) {
        for (CrossDb ad : Dbutils.GetCrossAds(app)) {
            if (packName.equals(ad.getPackName())) {
                return ad;
            }
        }
        // Returns null when no ad has the package, so callers dereference only packages they
        // saved.
        return null;
    }

    @Test
    public void saveOneAdUpsertsByPackage() {
        Dbutils.SaveOneAd(app, "A", "i", "b", "u", "d", "pkg.a", 5, false);
        fresh();
        CrossDb a = ad("pkg.a");
        assertEquals(0, (int) a.getShowTimes());
        assertEquals(5, (int) a.getWeight());
        assertFalse(a.getIsForce());
        // The entity overload saves a changed counter, here 3 shows, back to the existing row.
        a.setShowTimes(3);
        Dbutils.SaveOneAd(app, a);

        // Saving again for pkg.a replaces name, URLs, weight and force but keeps the 3 shows, and
        // pkg.b adds a second row: two rows in all.
        Dbutils.SaveOneAd(app, "A2", "i2", "b2", "u2", "d2", "pkg.a", 7, true);
        Dbutils.SaveOneAd(app, "B", "i", "b", "u", "d", "pkg.b", 1, false);
        fresh();
        assertEquals(2, Dbutils.GetCrossAds(app).size());
        a = ad("pkg.a");
        assertEquals("A2", a.getAppName());
        assertEquals("b2", a.getBigUrl());
        assertEquals("u2", a.getUrl());
        assertEquals(7, (int) a.getWeight());
        assertTrue(a.getIsForce());
        assertEquals(3, (int) a.getShowTimes());
        assertEquals(0, (int) ad("pkg.b").getShowTimes());
        // A newly inserted ad gets a positive pick time.
        assertTrue(ad("pkg.b").getPickTime() > 0);
    }

    @Test
    public void achievementsByScoreAreTheReachedOnesHighestFirst() throws Exception {
        // The thresholds are out of order (10, 100, 50), so the expected order below has to come
        // from sorting.
        JSONArray achievements = new JSONArray("[{\"threshold\":10,\"name\":\"n10\",\"id\":\"a10\"},"
                + "{\"threshold\":100,\"name\":\"n100\",\"id\":\"a100\"},{\"threshold\":50,\"name\":\"n50\",\"id\":\"a50\"}]");
        Dbutils.InitAchievenmts(app, achievements);
        fresh();
        assertEquals(0, Dbutils.GetAchievementsDbByScore(app, 9).size());
        // Score 60 reaches 10 and 50 but not 100, and they come back highest first: a50, then a10.
        // Score 9 is below all three, and score 100 returns all three, so reaching a threshold
        // includes equality.
        List<AchievementsDb> reached = Dbutils.GetAchievementsDbByScore(app, 60);
        assertEquals(2, reached.size());
        assertEquals("a50", reached.get(0).getAchid());
        assertEquals(50, (int) reached.get(0).getThreshold());
        assertFalse(reached.get(0).getIsUnlocked());
        assertEquals("a10", reached.get(1).getAchid());
        assertEquals(3, Dbutils.GetAchievementsDbByScore(app, 100).size());

        reached.get(0).setIsUnlocked(true);
        Dbutils.SaveAchievementsDb(app, reached.get(0));
        // The config is loaded again on each start: the seeded rows stay as they are.
        Dbutils.InitAchievenmts(app, achievements);
        fresh();
        // The unlock survives the second init, and the total stays 3 with no duplicates.
        assertTrue(Dbutils.GetAchievementsDbByScore(app, 60).get(0).getIsUnlocked());
        assertEquals(3, Dbutils.GetAchievementsDb(app).size());
    }

    @Test
    public void gameServiceIdsKeepTheFirstOnes() {
        Dbutils.InitGameidAndLeadboltId(app, "g1", "l1", "k1");
        // The second call's ids are ignored: one row, holding g1, l1 and k1.
        Dbutils.InitGameidAndLeadboltId(app, "g2", "l2", "k2");
        fresh();
        List<GameserviceDb> rows = Dbutils.GetGameserviceDb(app);
        assertEquals(1, rows.size());
        assertEquals("g1", rows.get(0).getAppid());
        assertEquals("l1", rows.get(0).getLeadbolts());
        assertEquals("k1", rows.get(0).getIabKey());
    }

    @Test
    public void crossVersionRoundTrips() {
        Dbutils.SetCrossVersion(app, 7);
        fresh();
        assertEquals(7, Dbutils.GetCrossVersion(app));
        Dbutils.SetCrossVersion(app, 9);
        fresh();
        assertEquals(9, Dbutils.GetCrossVersion(app));
        // Two sets leave a single row holding the last value, 9.
        assertEquals(1, app.getDaoSession().getCrossVersionDbDao().count());
    }
}
