package com.tornera.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nineoldandroids.animation.ValueAnimator;
import com.parse.ParseTestReset;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Robolectric does for every test, and resets the static state that the program keeps per
 * process (Facade, Parse, the bus) so that each test begins like a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected UnitySdkApplication app;
    protected ActivityController<UnitySdkActivity> controller;
    protected UnitySdkActivity activity;

    @Before
    public void setUpSdk() {
        app = (UnitySdkApplication) RuntimeEnvironment.getApplication();
        // Clears earlier tests' messages, which would otherwise show up in unity().
        UnityPlayer.ClearMessages();
        // An animation left running by an earlier test keeps nineoldandroids from playing later ones.
        ValueAnimator.clearAllAnimations();
        // The Facade keeps its config and set-up flag in static fields. Clearing them makes launch
        // load the config and set up again.
        setStatic(UnitySdkFacade.class, "mSdkConfig", null);
        setStatic(UnitySdkFacade.class, "mIsSetuped", false);
    }

    @After
    public void tearDownSdk() {
        // The bus is drained both before and after the activity is destroyed, so that no handler
        // spills into the next test.
        drainBus();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        drainBus();
        // Ends the application and Parse, so the next test's Application can initialize them
        // again.
        app.onTerminate();
        ParseTestReset.reset();
    }

    /** Launches the manifest's start activity through its whole start-up, as Android does. */
    protected UnitySdkActivity launch() {
        controller = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        activity = controller.get();
        idle();
        drainBus();
        return activity;
    }

    protected void idle() {
        // Runs the main-looper tasks that are due now. Delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected void await(String what, BooleanSupplier condition) {
        // Polls every 20 ms and runs the looper on each pass, because the condition may depend on
        // work posted to the looper.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the bus's background thread has run every event posted so far (it runs them in order), then
     * runs what they handed to the main looper.
     */
    protected void drainBus() {
        // The marker is registered only for this wait. It is unregistered in finally, even when
        // the wait fails.
        final CountDownLatch done = new CountDownLatch(1);
        BusMarker marker = new BusMarker();
        EventBus.getDefault().register(marker);
        try {
            EventBus.getDefault().post(done);
            if (!done.await(10, TimeUnit.SECONDS)) {
                fail("bus did not drain");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            EventBus.getDefault().unregister(marker);
        }
        idle();
    }

    /**
     * Receives any CountDownLatch posted on the bus, on a background thread.
     */
    public static class BusMarker {
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onEvent(CountDownLatch latch) {
            latch.countDown();
        }
    }

    /** What Unity received, each as "Method message". */
    protected List<String> unity() {
        idle();
        List<String> out = new ArrayList<String>();
        for (String[] m : UnityPlayer.GetMessages()) {
            // m[1] is the method and m[2] the message. m[0] is not used here.
            out.add(m[1] + " " + m[2]);
        }
        return out;
    }

    /**
     * Writes a static field by reflection, private fields included. Reflection failures are
     * rethrown as unchecked exceptions.
     */
    protected static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static Object getStatic(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
