// Stand-in for the Pangle ad SDK, which can't be had here: only its version is asked for.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdSdk manager = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return manager;
    }

    /**
     * A fixed text; Pangle returns its real version.
     */
    public String getSDKVersion() {
        return "stub";
    }
}
