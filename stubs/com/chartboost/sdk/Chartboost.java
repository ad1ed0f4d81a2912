// Stand-in for an ad network's SDK, which can't be had here: only its version is asked for.
package com.chartboost.sdk;

public class Chartboost {
    /**
     * A fixed text; Chartboost returns its real version.
     */
    public static String getSDKVersion() {
        return "stub";
    }
}
