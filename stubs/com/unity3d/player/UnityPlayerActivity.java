// Stand-in for Unity, which hosts this code and is not rebuilt here.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
