/*
 * Reads two encoded asset files into public fields: each file's bytes go through SDKUtil.Do
 * together with the result of UnitySdkConstants.DecodeServer, and the resulting text is parsed as
 * JSON. The first file supplies the app id, leaderboard id, billing key and achievement list, and
 * these are also written to the database through Dbutils. The second supplies ad unit ids, the
 * analytics id, the package name and the app name and URL. Each file has its own try block, so a
 * failure in the first still lets the second load.
 */
package com.tornera.android;

import android.content.Context;

import com.tornera.android.db.Dbutils;
import com.tornera.android.util.SDKUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnitySdkConfig extends UnityClassProguard {

    //region fields
    public String mAppName;
    public String mAppUrl;
    public String mBannerId;
    public String mFullId;
    public String mNativeSmallId;
    public String mNativeMidId;
    public String mNativeBigId;
    public String mNativeReward;
    public String mUnityId;
    public String mAnalyticsId;
    public String mPackName;
    public String mLeadBolt;
    public String mIabKey;
    //endregion

    //region publics
    public void LoadConfig(Context context) {
        byte[] cfgBytes = SDKUtil.ReadAssetsFileByte(context, "gamecfg-config.raw");
        String cfgText = SDKUtil.Do(cfgBytes, UnitySdkConstants.DecodeServer(""));
        try {
            JSONObject jsonObject = new JSONObject(cfgText);
            String appid = jsonObject.getString("app_id");
            mLeadBolt = jsonObject.getString("leadbolt");
            mIabKey = jsonObject.getString("iab_key");
            // Reached only when all three keys parsed; a missing key throws first, so neither the
            // database seeding nor the achievement import runs.
            Dbutils.InitGameidAndLeadboltId(context, appid, mLeadBolt, mIabKey);
            JSONArray achArray = jsonObject.getJSONArray("achievements");
            Dbutils.InitAchievenmts(context, achArray);
        } catch (Exception ex) {
        }
        cfgBytes = SDKUtil.ReadAssetsFileByte(context, "gamecfg2-config.raw");
        cfgText = SDKUtil.Do(cfgBytes, UnitySdkConstants.DecodeServer(""));
        try {
            JSONObject jsonObject = new JSONObject(cfgText);
            // Keys are read in order; when one is missing, getString throws and every field after
            // it keeps its earlier value, which is null on a new instance.
            mBannerId = jsonObject.getString("banner");
            mFullId = jsonObject.getString("full");
            mNativeSmallId = jsonObject.getString("native_small");
            mNativeMidId = jsonObject.getString("native_mid");
            mNativeBigId = jsonObject.getString("native_big");
            mNativeReward = jsonObject.getString("native_reward");
            mUnityId = jsonObject.getString("unity");
            mAnalyticsId = jsonObject.getString("analytics");
            mPackName = jsonObject.getString("package");
            mAppName = jsonObject.getString("appname");
            mAppUrl = jsonObject.getString("appurl");
        } catch (Exception ex) {
        }
    }
    //endregion
}
