// Stand-in for the Unity Ads SDK, whose ad service can't be had here: it logs its start.
package com.unity3d.ads;

import android.content.Context;
import android.util.Log;

public class UnityAds {
    public static void initialize(Context context, String gameId) {
        Log.i("UnityAds", "initialize " + gameId);
    }

    public static String getVersion() {
        return "stub";
    }
}
