// Stand-in for an ad network's SDK, which can't be had here: only its version is asked for.
package com.adcolony.sdk;

public class AdColony {
    /**
     * A fixed text; AdColony returns its real version.
     */
    public static String getSDKVersion() {
        return "stub";
    }
}
