/*
 * Robolectric tests run MainActivity on a simulated device and check its visible effects: a window
 * flag, a toast, a started intent, the vibrator pattern and messages sent to the game, which
 * UnityPlayer.UnitySendMessage logs under tag "Unity".
 */
package com.raltador.unityapi;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets a freshly created and resumed
     * activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private String sent() {
        // Runs queued main-looper work first, so messages posted there are logged before being
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Yields logged messages in order, formatted like "[A.b(x), C.d(y)]".
        return String.valueOf(ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList());
    }

    @Test
    public void startKeepsScreenOn() {
        // Masking isolates the flag, so this passes only when it is set.
        assertEquals(FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void messagesReachTheGame() {
        activity.YapCallbackUnity();
        MainActivity.BuyCB(1, "a");
        MainActivity.BuyCB(2, "b");
        // GooglePlayBilling.isPaid returns false for any sku, and the expected list shows a
        // failure callback carrying the order id.
        activity.googlePurchase("order7", "", "sku");
        assertEquals("[TpMSG.YapCallback(1111), TPMSG.BuyOKCB(a), TPMSG.BuyFailCB(b), TPMSG.BuyFailCB(order7)]", sent());
    }

    @Test
    public void showToastRateNowAndVibrate() {
        activity.ShowToast("hi");
        MainActivity.rateNow();
        activity.StartVibrator(new long[] {0, 100, 50}, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + activity.getPackageName(),
                intent.getAction() + " " + intent.getDataString());
        // The shadow records the last pattern and repeat index passed to the vibrator.
        var vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        assertArrayEquals(new long[] {0, 100, 50}, vibrator.getPattern());
        assertEquals(1, vibrator.getRepeat());
    }
}
