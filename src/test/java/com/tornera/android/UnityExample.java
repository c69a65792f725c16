package com.tornera.android;

import cloudstub.CrossCloudServer;

import com.tornera.android.db.Dbutils;

import java.io.File;

import org.junit.Test;

/**
 * The README's start: plays Unity's part. It starts the cloud stand-in, launches the start activity and calls the
 * Facade as the game's C# would, then prints every message Unity received.
 */
public class UnityExample extends SdkTestBase {

    @Test
    public void run() throws Exception {
        // Serves the ads in ads.json. The server is stopped in finally, so its fixed port is free
        // for later tests.
        CrossCloudServer server = CrossCloudServer.Start(new File("src/test/resources/ads.json"));
        try {
            launch();
            // Waits for the start-up request to store the cross ads before showCross uses them.
            await("the cross ads", () -> Dbutils.GetCrossAds(app).size() > 0);
            UnitySdkFacade.requestPlayers(2);
            UnitySdkFacade.gamePointsChanged(60);
            UnitySdkFacade.showReward("coins");
            UnitySdkFacade.callPayment("buy_vip");
            UnitySdkFacade.showCross("more");
            // Lets the bus events from these calls reach Unity before the messages are printed.
            drainBus();
            System.out.println("Unity received:");
            for (String message : unity()) {
                System.out.println("  " + message);
            }
        } finally {
            server.Stop();
        }
    }
}
