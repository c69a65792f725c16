/*
 * Application subclass that opens the local greenDAO database, prepares the app folder and
 * registers itself on the default EventBus at startup. It also listens for billing results, which
 * it reports to UnitySdkFacade.OnPayment, and for cloud replies. A cross-ad request goes to the
 * cloud, OnSuccess stores the returned ads through Dbutils, and it posts an image list that this
 * class's own handler then downloads.
 */
package com.tornera.android;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.tornera.android.IAB.IabFacadeListener;
import com.tornera.android.clouds.TorneraCloud;
import com.tornera.android.clouds.TorneraCloudListener;
import com.tornera.android.cross.CrossHelper;
import com.tornera.android.db.Dbutils;
import com.tornera.android.db.dao.DaoMaster;
import com.tornera.android.db.dao.DaoSession;
import com.tornera.android.events.CacheCrossImagesEvent;
import com.tornera.android.events.CaptureScreenEvent;
import com.tornera.android.events.CheckAEvent;
import com.tornera.android.events.InitOkEvent;
import com.tornera.android.events.ProgressEvent;
import com.tornera.android.events.RequestCrossAdEvent;
import com.tornera.android.events.Save2GalleryEvent;
import com.tornera.android.events.ShowCrossEvent;
import com.tornera.android.util.SDKUtil;
import com.tornera.android.webimage.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class UnitySdkApplication extends Application implements IabFacadeListener, TorneraCloudListener {

	/**
	 * Set by InitDbs during onCreate; the getters return null before that.
	 */
	private DaoSession daoSession;
	private SQLiteDatabase mDb;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Storage is set up before registering on the bus and starting the cloud, so handlers run
		// after registration find the database and folder ready.
		InitDbs(this);
		InitAppFolder();
		Dbutils.InitDbs(this);
		EventBus.getDefault().register(this);
		TorneraCloud.Init(this);
	}

	private void InitAppFolder() {
		File root = new File(UnitySdkConstants.APP_FOLDER);
		if(!root.exists()) {
			root.mkdirs();
		}
	}
	
	public DaoSession getDaoSession() {
		return daoSession;
	}
	
	public SQLiteDatabase GetDb() {
		return mDb;
	}
	
	public void InitDbs(Context context) {
		// getWritableDatabase creates or opens the "note-db" file; DevOpenHelper drops and
		// recreates the tables when the schema version changes.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "note-db", null);
		mDb = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(mDb);
        daoSession = daoMaster.newSession();
	}
	
	@Override
	public void onTerminate() {
		CrossHelper.Release(this);
		EventBus.getDefault().unregister(this);
		super.onTerminate();
	}

	@Override
	public void OnIabSuccess(String point) {
		UnitySdkFacade.OnPayment(UnitySdkConstants.PAYMENT_SUCCESS, point);
		Log.e("sha", "OnIabSuccess " + point);
	}

	@Override
	public void OnIabAlreadPurched(String point) {
		UnitySdkFacade.OnPayment(UnitySdkConstants.PAYMENT_SUCCESS, point);
	}
	
	@Override
	public void OnIabNotPurched(String point) {
	}

	@Override
	public void OnIabFailed(String err) {
		// The failure callback carries only error text, so the point reported is the most recently
		// recorded payment from Dbutils.
		String point = Dbutils.GetRecentPayment(this);
		UnitySdkFacade.OnPayment(UnitySdkConstants.PAYMENT_FAILED, point);
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final InitOkEvent event) {
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final ProgressEvent event) {
		UnitySdkFacade.showProgress(event.isShow);
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final CaptureScreenEvent event) {
		// The indicator is hidden again whatever happens, because any exception from the
		// screenshot is swallowed.
		UnitySdkFacade.showProgress(true);
		try {
			SDKUtil.TakeScreenShot(event.activity, "Share");
		}catch(Exception e) {

		}
		UnitySdkFacade.showProgress(false);
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final CheckAEvent event) {
		// Compare the app's own signing hash with the recorded one
		String selfSha = SDKUtil.GetSelfSha(event.mActivity);
		String packageSha = UnitySdkConstants.a();

		// A prefix match counts as matched; either way the result is only logged and nothing else
		// follows.
		if(selfSha.startsWith(packageSha)) {
			Log.d("sha", "Matched");
		}else {
			Log.e("sha", "Not matched");
			Log.e("sha", selfSha);
			Log.e("sha", packageSha);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final CacheCrossImagesEvent event) {
		// A failing download skips only its own URL.
		for(String url : event.mImageList) {
			try {
				ImageUtils.downloadImage(this, url);
			}catch(Exception e) {

			}
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final Save2GalleryEvent event) {
		SDKUtil.savetoGallery(event.mActivity, event.path);
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final ShowCrossEvent event) {
		UnitySdkFacade.showCross(event.crossPoint);
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(final RequestCrossAdEvent event) {
		// Each value is turned into a String with "" +, so a null field is sent as the text
		// "null".
		Map<String, String> params = new HashMap<String, String>();
		int version = Dbutils.GetCrossVersion(this);
		params.put("version", "" + version);
		params.put("os", "android");
		params.put("packName", "" + getPackageName());
		params.put("language", "" + Locale.getDefault().getLanguage());
		params.put("country", "" + Locale.getDefault().getCountry());
		params.put("model", "" + android.os.Build.MODEL);
		params.put("brand", "" + android.os.Build.BRAND);
		params.put("sdk_int", "" + android.os.Build.VERSION.SDK_INT);
		params.put("release", "" + android.os.Build.VERSION.RELEASE);
		params.put("userid", "" + SDKUtil.ReadUserId());

		// This instance is the listener, so the reply arrives in OnSuccess or OnFailed below.
		TorneraCloud.RequestFromCloud(this, this, "keemiisdk", params);
	}

	@Override
	public void OnSuccess(String string) {
		try {
			JSONObject data = new JSONObject(string);
			// A missing key or a wrong type throws into the catch. Ads already saved stay stored,
			// and no caching event is posted.
			int version = data.getInt("version");
			int uid = data.getInt("userid");
			SDKUtil.SaveUserId(uid);
			JSONArray arrays = data.getJSONArray("datas");
			// A version of zero or less is not stored, so the next request sends the previous
			// version.
			if(version > 0) {
				Dbutils.SetCrossVersion(this, version);
			}
			List<String> cacheImages = new ArrayList<>();
			if(arrays.length() > 0) {
				for(int i=0; i<arrays.length(); i++) {
					JSONObject dataObj = arrays.getJSONObject(i);
					String appName = dataObj.getString("appName");
					String icon = dataObj.getString("iconUrl");
					String back = dataObj.getString("bigUrl");
					String link = dataObj.getString("url");
					String description = dataObj.getString("descript");
					String packName = dataObj.getString("packName");
					boolean force = dataObj.getBoolean("force");
					int weight = dataObj.getInt("weight");
					// Each ad adds two URLs, icon then big image, so three ads give six URLs to
					// cache.
					cacheImages.add(icon);
					cacheImages.add(back);
					Dbutils.SaveOneAd(this, appName, icon, back, link, description, packName, weight, force);
				}
			}

			if(cacheImages.size() > 0) {
				// This class's own CacheCrossImagesEvent handler receives it on a background
				// thread.
				EventBus.getDefault().post(new CacheCrossImagesEvent(cacheImages));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnFailed(String string) {
	}
}
