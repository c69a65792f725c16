/*
 * Builds the app's pop-up dialogs without showing them, so the caller still calls show(). Most
 * factories create an AdsDialog, drop the title bar, inflate a layout and attach the caller's
 * single click listener to the layout's buttons. That listener receives every button, so it must
 * tell clicks apart by view id.
 */
package com.tornera.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View.OnClickListener;
import android.view.Window;

import com.tornera.android.R;
import com.tornera.android.cross.AdsDialog;

public class DialogUtil {
	/**
	 * Wires the ad area and its close button to the listener. A view missing from the layout
	 * throws a NullPointerException, which is caught and logged, so the dialog is still returned.
	 */
	public static Dialog CreateStartDialog(Activity mActivity, OnClickListener listener) {
		Dialog mDialog = new AdsDialog(mActivity);
		// requestWindowFeature must come before setContentView, or Android throws.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_start);
		try {
			mDialog.findViewById(R.id.start_ad).setOnClickListener(listener);
			mDialog.findViewById(R.id.start_ad_close).setOnClickListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mDialog;
	}

	/**
	 * The listener is accepted but never attached, and the title bar is kept. Touching outside the
	 * dialog does not dismiss it.
	 */
	public static Dialog CreateAdsDialog(Activity mActivity, OnClickListener listener) {
		Dialog mDialog = new AdsDialog(mActivity);
		mDialog.setContentView(R.layout.dialog_ads);
		mDialog.setCanceledOnTouchOutside(false);
		return mDialog;
	}

	public static Dialog CreateExitDialog(Activity mActivity, OnClickListener listener) {
		Dialog mDialog = new AdsDialog(mActivity);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_exit);
		try {
			mDialog.findViewById(R.id.exit_ad).setOnClickListener(listener);
			mDialog.findViewById(R.id.exit_ad_exit_app).setOnClickListener(listener);
			mDialog.findViewById(R.id.exit_ad_close).setOnClickListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mDialog;
	}

	/**
	 * The dialog cannot be cancelled, so back and outside touches do nothing. Only the accept
	 * button's listener can act.
	 */
	public static Dialog CreateEulaDialog(Activity mActivity, OnClickListener listener) {
		Dialog mDialog = new AdsDialog(mActivity);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_eula_web);
		mDialog.setCancelable(false);
		try {
			mDialog.findViewById(R.id.eula_accept).setOnClickListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mDialog;
	}

	/**
	 * Returns a plain untitled Dialog with no content, which the caller must set.
	 */
	public static Dialog CreateShareDialog(Activity mActivity, OnClickListener listener) {
		Dialog mDialog = new Dialog(mActivity);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return mDialog;
	}
}
