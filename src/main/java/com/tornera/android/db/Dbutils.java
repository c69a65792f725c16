/*
 * Static helpers over a greenDAO session that the application object supplies: each method casts
 * the context's application context and gets the DAO for one table. Most tables are used as
 * single-row stores, where callers read or change the row with the largest id. InitDbs is meant to
 * run first, because the counters and flags in RecordOpenTimes, SetRated, SetAccessedEULA and
 * SetCrossVersion only change a row that already exists. Cross-promotion ads and achievements are
 * multi-row tables, keyed by package name and by threshold.
 */
package com.tornera.android.db;

import android.content.Context;

import com.tornera.android.UnitySdkApplication;
import com.tornera.android.db.bean.AchievementsDb;
import com.tornera.android.db.bean.CrossDb;
import com.tornera.android.db.bean.CrossVersionDb;
import com.tornera.android.db.bean.GameserviceDb;
import com.tornera.android.db.bean.OpenTimesDb;
import com.tornera.android.db.bean.RecentPaymentDb;
import com.tornera.android.db.bean.VipDb;
import com.tornera.android.db.dao.AchievementsDbDao;
import com.tornera.android.db.dao.CrossDbDao;
import com.tornera.android.db.dao.CrossVersionDbDao;
import com.tornera.android.db.dao.GameserviceDbDao;
import com.tornera.android.db.dao.OpenTimesDbDao;
import com.tornera.android.db.dao.RecentPaymentDbDao;
import com.tornera.android.db.dao.VipDbDao;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.json.JSONArray;
import org.json.JSONObject;

public class Dbutils {


    /**
     * Upserts by primary key: a null id means the row was never stored, so it is inserted;
     * otherwise the stored row with that id is overwritten.
     */
    public static void SaveVipDb(Context context, VipDb oneApp){
        if (oneApp.getId() == null){
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getVipDbDao().insert(oneApp);
        }else{
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getVipDbDao().update(oneApp);
        }

    }

    /**
     * Newest rows first, since the order is descending by id; callers that want the single
     * settings row take element 0.
     */
    public static List<VipDb> GetVipDb (Context context){
        Query<VipDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getVipDbDao().queryBuilder().
                orderDesc(VipDbDao.Properties.Id).build();
        return query.list()  ;
    }

    /**
     * Same null-id rule as SaveVipDb: insert when no id is set yet, update otherwise.
     */
    public static void SaveRecentPaymentDb(Context context, RecentPaymentDb oneApp){
        if (oneApp.getId()==null){
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getRecentPaymentDbDao().insert(oneApp);
        }else{
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getRecentPaymentDbDao().update(oneApp);
        }
    }

    /**
     * Keeps the payment value in one row: the row with the largest id is overwritten, and a new
     * row is created only when the table is empty.
     */
    public static void SaveRecentPayment(Context context,String point){
        // The returned list is already sorted by id descending, so get(0) below is the newest row.
        List<RecentPaymentDb> payments =  GetRecentPaymentDb(context);
        if (payments != null && payments.size()>0){
            RecentPaymentDb paymentDb = payments.get(0);
            paymentDb.setMRecent(point);
            SaveRecentPaymentDb(context,paymentDb);
        }else{
            RecentPaymentDb paymentDb = new RecentPaymentDb();
            paymentDb.setMRecent(point);
            SaveRecentPaymentDb(context,paymentDb);
        }
    }

    /**
     * Returns "" when the table holds no row; otherwise returns the stored value of the newest row
     * as it is, which may itself be null.
     */
    public static String GetRecentPayment(Context context){
        String point = "";
        List<RecentPaymentDb> payments =  GetRecentPaymentDb(context);
        if (payments != null && payments.size()>0){
            point = payments.get(0).getMRecent();
        }
        return point;
    }

    /**
     * Adds one to the open counter of the newest row, for example 3 becomes 4. When the table is
     * empty it does nothing, so the count only starts once InitDbs has seeded the row.
     */
    public static void RecordOpenTimes(Context context){
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            int times = openTimesDb.getOpenTimes();
            openTimesDb.setOpenTimes(times + 1);
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().update(openTimesDb);
        }
    }

    /**
     * Sets the rated flag on the newest row only; with no row present, the call has no effect and
     * IsRated keeps returning false.
     */
    public static void SetRated(Context context){
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            openTimesDb.setIsRated(true);
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().update(openTimesDb);
        }
    }

    /**
     * Reads the counter that RecordOpenTimes increments; an empty table yields 0.
     */
    public static int GetOpenTimes(Context context){
        int openTimes = 0;
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            openTimes = openTimesDb.getOpenTimes();
        }
        return openTimes;
    }

    /**
     * Marks the newest row as having accepted the EULA; like SetRated, it does nothing until a row
     * exists.
     */
    public static void SetAccessedEULA(Context context){
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            openTimesDb.setIsAccessedEULA(true);
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().update(openTimesDb);
        }
    }

    /**
     * Defaults to false when no row exists; otherwise returns the stored flag of the newest row.
     */
    public static boolean IsRated(Context context){
        boolean isRated = false;
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            isRated = openTimesDb.getIsRated();
        }
        return isRated;
    }

    /**
     * Defaults to false with an empty table, mirroring IsRated.
     */
    public static boolean IsAccessedEULA(Context context){
        boolean isAccessedEULA = false;
        Query<OpenTimesDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().queryBuilder().
                orderDesc(OpenTimesDbDao.Properties.Id).build();
        List<OpenTimesDb> lists = query.list()  ;
        if (lists.size() > 0){
            OpenTimesDb openTimesDb = lists.get(0);
            isAccessedEULA = openTimesDb.getIsAccessedEULA();
        }
        return isAccessedEULA;
    }

    /**
     * Returns every achievement whose threshold is at most the score, highest threshold first.
     * With thresholds 10, 50 and 100 and a score of 50, the result is the rows for 50 and then 10.
     */
    public static List<AchievementsDb> GetAchievementsDbByScore (Context context,int score){
        Query<AchievementsDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getAchievementsDbDao().queryBuilder().
                orderDesc(AchievementsDbDao.Properties.Threshold).where(AchievementsDbDao.Properties.Threshold.le(score)).build();
        return query.list()  ;
    }

    /**
     * All achievements, ordered by threshold descending, which is the same order as
     * GetAchievementsDbByScore but without a filter.
     */
    public static List<AchievementsDb> GetAchievementsDb (Context context){
        Query<AchievementsDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getAchievementsDbDao().queryBuilder().
                orderDesc(AchievementsDbDao.Properties.Threshold).build();
        return query.list()  ;
    }

    /**
     * Insert when the id is null, update by id otherwise; InitAchievenmts relies on this to add
     * its new rows.
     */
    public static void SaveAchievementsDb(Context context, AchievementsDb oneApp){
        if (oneApp.getId() == null){
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getAchievementsDbDao().insert(oneApp);
        }else{
            ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getAchievementsDbDao().update(oneApp);
        }
    }

    /**
     * All game service rows, newest id first.
     */
    public static List<GameserviceDb> GetGameserviceDb(Context context){
        Query<GameserviceDb> query = ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getGameserviceDbDao().
                queryBuilder().
                orderDesc(GameserviceDbDao.Properties.Id).build();
        return query.list();
    }

    /**
     * Writes the game id, the second id and the IAB key only when the table is empty. Later calls
     * with other values leave the stored row unchanged, and any exception is printed and
     * swallowed.
     */
    public static void InitGameidAndLeadboltId(Context context,String gameId,String leadboltId,String iabKey){
        try{
            List<GameserviceDb> games =  GetGameserviceDb(context);
            if (games.size() <= 0){
                GameserviceDb gameserviceDb = new GameserviceDb();
                gameserviceDb.setAppid(gameId);
                gameserviceDb.setLeadbolts(leadboltId);
                gameserviceDb.setIabKey(iabKey);
                ((UnitySdkApplication) context.getApplicationContext()).getDaoSession().getGameserviceDbDao().insert(gameserviceDb);
            }


        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Each JSON element must carry an int "threshold" and string "name" and "id". A missing key
     * throws and is caught silently, and rows saved before that element stay, since nothing wraps
     * the loop in a transaction. For example, with three elements where the second lacks
     * "threshold", only the first is stored.
     */
    public static void InitAchievenmts(Context context,JSONArray achs){
        try{
            List<AchievementsDb> achievementsDbs = GetAchievementsDb(context);
            // Seeds only an empty table, so the config loaded on each start adds no rows twice.
            if (achievementsDbs.size() == 0){
                for (int i =0;i<achs.length();i++){
                    JSONObject oneAch = achs.getJSONObject(i);
                    int threshold = oneAch.getInt("threshold");
                    String name = oneAch.getString("name");
                    String id = oneAch.getString("id");
                    AchievementsDb achOne = new AchievementsDb();
                    achOne.setAchid(id);
                    // New achievements always start locked.
                    achOne.setIsUnlocked(false);
                    achOne.setName(name);
                    achOne.setThreshold(threshold);
                    Dbutils.SaveAchievementsDb(context,achOne);
                }
            }

        }catch (Exception ae){

        }
    }

    /**
     * Returns 0 when no version row exists, else the version of the newest row.
     */
    public static int GetCrossVersion(Context context){
        int version = 0;
        Query<CrossVersionDb> query = ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossVersionDbDao().queryBuilder()
                .orderDesc(CrossVersionDbDao.Properties.Id).build();
        List<CrossVersionDb> lists = query.list();
        if (lists.size() > 0){
            version =lists.get(0).getVersion();
        }
        return version;
    }

    /**
     * Ads ordered by pick time, most recent first; SaveOneAd refreshes pick time on every save, so
     * the last saved ad comes first.
     */
    public static List<CrossDb> GetCrossAds(Context context){
        Query<CrossDb> crossDbQuery = ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().
                getCrossDbDao().queryBuilder().
                orderDesc(CrossDbDao.Properties.PickTime).build();
        return crossDbQuery.list();
    }

    /**
     * Stores an already built ad, choosing between insert and update by whether its id is set.
     */
    public static void SaveOneAd(Context context, CrossDb crossDb){
        if (crossDb.getId() == null){
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossDbDao().insert(crossDb);
        }else{
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossDbDao().update(crossDb);
        }
    }

    /**
     * Upserts an ad keyed by package name. A match updates the newest row with that package and
     * stamps the current time. No match inserts a row with show count 0 and the same timestamp.
     * Errors are printed and swallowed.
     */
    public static void SaveOneAd(Context context,String appName,String iconUrl,String bigUrl,String url,
                                 String descript,String packName,int weight,boolean isForce){
        try{
            Query<CrossDb> query = ((UnitySdkApplication)context.getApplicationContext()).
                    getDaoSession().getCrossDbDao().
                    queryBuilder().where(CrossDbDao.Properties.PackName.eq(packName)).orderDesc(CrossDbDao.Properties.Id).build();
            // list() runs the query each time it is called, so the row read on the next line comes
            // from a second run of the query.
            if (query.list().size() > 0){
                CrossDb cross = query.list().get(0);
                cross.setAppName(appName);
                cross.setIconUrl(iconUrl);
                cross.setBigUrl(bigUrl);
                cross.setUrl(url);
                cross.setDescript(descript);
                cross.setPackName(packName);
                cross.setWeight(weight);
                cross.setIsForce(isForce);
                // Show count is left as it is on update, so a refreshed ad keeps its count while
                // its pick time moves to now.
                cross.setPickTime(System.currentTimeMillis());
                ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossDbDao().update(cross);
            }else{

                CrossDb cross = new CrossDb();
                cross.setAppName(appName);
                cross.setIconUrl(iconUrl);
                cross.setBigUrl(bigUrl);
                cross.setUrl(url);
                cross.setDescript(descript);
                cross.setPackName(packName);
                cross.setWeight(weight);
                cross.setPickTime(System.currentTimeMillis());
                cross.setShowTimes(0);
                cross.setIsForce(isForce);
                ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossDbDao().insert(cross);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Expects the row that InitDbs seeds; on an empty table, get(0) throws and the exception
     * reaches the caller.
     */
    public static void SetCrossVersion(Context context,int newVersion){
        Query<CrossVersionDb> query = ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossVersionDbDao()
                .queryBuilder().orderDesc(CrossVersionDbDao.Properties.Id).build();
        List<CrossVersionDb> lists = query.list();
        CrossVersionDb version =lists.get(0);
        version.setVersion(newVersion);
        ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossVersionDbDao().update(version);
    }

    /**
     * Newest payment row first; SaveRecentPayment and GetRecentPayment both use element 0.
     */
    public static List<RecentPaymentDb> GetRecentPaymentDb(Context context){
        Query<RecentPaymentDb> query = ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getRecentPaymentDbDao().queryBuilder().
                orderDesc(RecentPaymentDbDao.Properties.Id).build();
        return query.list();
    }

    // Seeds one default row per table on first run, detected by an empty VIP table.
    public static void InitDbs (Context context){
        // Only the VIP table is checked, so if that table holds a row, the other three tables are
        // not seeded even when they are empty.
        Query<VipDb> query = ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getVipDbDao().queryBuilder().
                orderDesc(VipDbDao.Properties.Id).build();
        List<VipDb> vips  = query.list();
        // Each seed row gets id 1 explicitly, which is the row that the newest-id lookups in the
        // other methods then find.
        if (vips == null||vips.size() == 0){
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getVipDbDao().insert(new VipDb(1l,0));
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getRecentPaymentDbDao().insert(new RecentPaymentDb(1l,"no"));
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getCrossVersionDbDao().insert(new CrossVersionDb(1l,0));
            ((UnitySdkApplication)context.getApplicationContext()).getDaoSession().getOpenTimesDbDao().insert(new OpenTimesDb(1l,0,false,false));
        }
    }


}
