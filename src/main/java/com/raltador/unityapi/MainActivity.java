/*
 * Hosts the Unity player and exposes public methods that game scripts call, returning results
 * directly or sending them back through UnitySendMessage posted to the UI thread. The static
 * mContext, set in onCreate, is shared by the static methods, so rateNow and BuyCB need onCreate
 * to have run first. A purchase request flows from googlePurchase into BuyCB, which picks the
 * success or failure callback.
 */
package com.raltador.unityapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    public static MainActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
    }


    public String ReturnString() {
        return "调用返回值非静态方法";
    }

    public static String ReturnStaticString() {
        return "调用返回值静态方法";
    }

    /**
     * Toasts must be shown from the UI thread, so the message is posted there; the final parameter
     * lets the Runnable capture it.
     */
    public void ShowToast(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void YapCallbackUnity() {
        runOnUiThread(new Runnable() {
            public void run() {
                UnityPlayer.UnitySendMessage("TpMSG", "YapCallback", "1111");
            }
        });
    }

    public static void rateNow() {
        // Opens the store page for this app's own package id.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
    }

    public void googlePurchase(String orderID, String payLoad, String sku) {
        // Only a paid result maps to type 1; anything else reports failure with the same order id.
        BuyCB(GooglePlayBilling.isPaid(sku) ? 1 : 0, orderID);
    }


    public static void BuyCB(int type, final String msg) {
        if (type == 1) {
            Log.d("Leo", "Leo BuyCB type== " + type);
            mContext.runOnUiThread(new Runnable() {
                public void run() {
                    UnityPlayer.UnitySendMessage("TPMSG", "BuyOKCB", msg);
                }
            });
        } else {
            mContext.runOnUiThread(new Runnable() {
                public void run() {
                    UnityPlayer.UnitySendMessage("TPMSG", "BuyFailCB", msg);
                }
            });
        }
    }


    public void StartVibrator(long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The repeat value is the pattern index to loop from; -1 plays the pattern once.
        vibrator.vibrate(pattern, repeat);
    }
    public boolean checkPlayServices() {
        return true;
    }
}
