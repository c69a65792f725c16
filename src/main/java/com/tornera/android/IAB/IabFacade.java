package com.tornera.android.IAB;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.BillingClient;

/**
 * Static billing bridge: buys the premium item or a consumable on Play billing and reports each result to
 * the listener given to Init.
 */
public class IabFacade {
    private static final String TAG = "IabFacade";
    /**
     * Only this SKU is kept after purchase; every other SKU bought through purchase is consumed.
     */
    public static final String SKU_PREMIUM = "buy_vip";

    private static BillingClient mClient;
    private static IabFacadeListener mListener;

    /** Connects billing with the key, then tells the listener whether the premium item is owned. */
    public static void Init(Activity activity, IabFacadeListener listener, String key) {
        mListener = listener;
        mClient = new BillingClient(key);
        mClient.startConnection();
        // Ownership is read straight after startConnection; each Init makes exactly one of the two
        // listener calls.
        if (mClient.getOwned().contains(SKU_PREMIUM)) {
            mListener.OnIabAlreadPurched(SKU_PREMIUM);
        } else {
            mListener.OnIabNotPurched(SKU_PREMIUM);
        }
    }

    public static void purchasePermium() {
        purchase(SKU_PREMIUM);
    }

    public static void purchaseEquip(String item) {
        purchase(item);
    }

    private static void purchase(final String item) {
        // Null before Init and after onDestroy; the failure still goes to the listener from the
        // last Init.
        if (mClient == null) {
            mListener.OnIabFailed("Billing not set up");
            return;
        }
        mClient.purchase(item, new BillingClient.Listener() {
            @Override
            public void onResult(int code, String sku, String message) {
                Log.d(TAG, message);
                // Checked before the general failure test, so an owned item is reported as owned,
                // not as failed.
                if (code == BillingClient.ITEM_ALREADY_OWNED) {
                    mListener.OnIabAlreadPurched(sku);
                } else if (code != BillingClient.OK) {
                    mListener.OnIabFailed(message);
                } else if (sku.equals(SKU_PREMIUM)) {
                    mListener.OnIabSuccess(sku);
                } else {
                    // Consumables are consumed so they can be bought again; the item is delivered once
                    // consumed (if that fails it stays owned, and the next purchase reports it owned).
                    mClient.consume(sku, new BillingClient.Listener() {
                        @Override
                        public void onResult(int code, String sku, String message) {
                            if (code == BillingClient.OK) {
                                mListener.OnIabSuccess(sku);
                            } else {
                                mListener.OnIabFailed(message);
                            }
                        }
                    });
                }
            }
        });
    }

    /** Purchases answer through the billing client's listener; nothing comes back through the activity. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public static void onDestroy() {
        if (mClient != null) {
            mClient.endConnection();
            // Later purchases report "Billing not set up" until Init runs again.
            mClient = null;
        }
    }
}
