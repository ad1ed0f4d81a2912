// Stand-in for an ad network's SDK, which can't be had here: only its version is asked for.
package com.inmobi.sdk;

public class InMobiSdk {
    /**
     * A fixed text; InMobi returns its real version.
     */
    public static String getVersion() {
        return "stub";
    }
}
