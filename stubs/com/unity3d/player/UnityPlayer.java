// Stand-in for Unity: logs each message that would reach the game.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        android.util.Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
