package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Play's in-app billing service (the Play Store's purchase service, not served here). It
 * answers unpaid: nothing is owned and a purchase fails with a message. Only a test's own call to markPaid
 * (a purchase of the item then succeeds) or markOwned (the item is already owned) changes that. Ownership is
 * the account's, so it is kept across clients; a consumed item is no longer owned and can be bought again.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface Listener {
        void onResult(int code, String sku, String message);
    }

    private static final Set<String> sPaid = new HashSet<String>();
    private static final Set<String> sOwned = new HashSet<String>();

    /** For tests only: a purchase of the item is paid from now on. */
    public static synchronized void markPaid(String sku) {
        sPaid.add(sku);
    }

    /** For tests only: the account owns the item. */
    public static synchronized void markOwned(String sku) {
        sOwned.add(sku);
    }

    private boolean mConnected;

    /**
     * The key is the app's public key from its config, which Play's signed answers are checked with; the
     * stand-in signs nothing, so it does not use it.
     */
    public BillingClient(String base64PublicKey) {
    }

    public void startConnection() {
        mConnected = true;
    }

    public void endConnection() {
        mConnected = false;
    }

    /** The items the account owns. */
    public List<String> getOwned() {
        synchronized (BillingClient.class) {
            return new ArrayList<String>(sOwned);
        }
    }

    public void purchase(String sku, Listener listener) {
        int code;
        String message;
        synchronized (BillingClient.class) {
            if (!mConnected) {
                code = ERROR;
                message = "Billing service not connected";
            } else if (sOwned.contains(sku)) {
                code = ITEM_ALREADY_OWNED;
                message = "Item already owned: " + sku;
            } else if (sPaid.contains(sku)) {
                sOwned.add(sku);
                code = OK;
                message = "Purchased: " + sku;
            } else {
                code = ERROR;
                message = "Payment declined: " + sku + " was not paid";
            }
        }
        // The listener hears the answer at once, on the caller's thread. Play answers only after
        // its purchase screen closes.
        listener.onResult(code, sku, message);
    }

    public void consume(String sku, Listener listener) {
        int code;
        String message;
        synchronized (BillingClient.class) {
            if (!mConnected) {
                code = ERROR;
                message = "Billing service not connected";
            } else if (sOwned.remove(sku)) {
                code = OK;
                message = "Consumed: " + sku;
            } else {
                code = ERROR;
                message = "Item not owned: " + sku;
            }
        }
        listener.onResult(code, sku, message);
    }
}
