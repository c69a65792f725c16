/*
 * Checks in-app payments made through UnitySdkFacade.callPayment against a BillingClient whose
 * static paid and owned sets decide each outcome. Results are read from the OnPayment messages
 * sent to Unity, each "code,item" with 1 for success and -1 for failure.
 */
package com.tornera.android.IAB;

import static org.junit.Assert.assertEquals;

import com.android.vending.billing.BillingClient;
import com.tornera.android.SdkTestBase;
import com.tornera.android.UnitySdkFacade;
import com.tornera.android.db.Dbutils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class BillingTest extends SdkTestBase {

    /**
     * sPaid and sOwned are static and survive between tests; clearing them means every test starts
     * with nothing paid or owned.
     */
    @Before
    public void resetBilling() {
        ((Set<?>) getStatic(BillingClient.class, "sPaid")).clear();
        ((Set<?>) getStatic(BillingClient.class, "sOwned")).clear();
    }

    private List<String> payments() {
        List<String> out = new ArrayList<String>();
        for (String m : unity()) {
            if (m.startsWith("OnPayment ")) {
                // 10 is the length of "OnPayment " including its space, so only the "code,item"
                // payload remains.
                out.add(m.substring(10));
            }
        }
        return out;
    }

    @Test
    public void unpaidPurchaseFailsWithTheRecentPayment() {
        launch();
        UnitySdkFacade.callPayment("buy_vip");
        assertEquals(Arrays.asList("-1,buy_vip"), payments());
        // A failed purchase is still stored as the most recent payment.
        assertEquals("buy_vip", Dbutils.GetRecentPayment(app));
    }

    @Test
    public void paidItemsSucceedAndOnlyConsumablesAreConsumed() {
        BillingClient.markPaid("coins_100");
        BillingClient.markPaid("buy_vip");
        launch();
        UnitySdkFacade.callPayment("coins_100");
        UnitySdkFacade.callPayment("buy_vip");
        assertEquals(Arrays.asList("1,coins_100", "1,buy_vip"), payments());
        // Only buy_vip stays owned; coins_100 left the owned set after its success.
        assertEquals(Collections.singleton("buy_vip"), getStatic(BillingClient.class, "sOwned"));
        // Owned already: reported as bought, not bought again.
        UnitySdkFacade.callPayment("buy_vip");
        assertEquals(Arrays.asList("1,coins_100", "1,buy_vip", "1,buy_vip"), payments());
    }

    @Test
    public void initReportsTheVipOnlyOnceOwned() {
        launch();
        assertEquals(Collections.emptyList(), payments());
        // Destroying the activity and launching again reruns initialization, which now finds
        // buy_vip owned and reports it once, where the first launch reported nothing.
        controller.pause().stop().destroy();
        BillingClient.markOwned("buy_vip");
        launch();
        assertEquals(Arrays.asList("1,buy_vip"), payments());
    }
}
