// Stand-in for an ad network's SDK, which can't be had here: only its version is asked for.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /**
     * A fixed text; the real SDK returns its version.
     */
    public static String getVersion() {
        return "stub";
    }
}
