// Stand-in for the Adjust attribution SDK, whose service can't be had here: it keeps the config it is given
// and knows no attribution.
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    /**
     * A fixed text; Adjust reports its real version.
     */
    public static String getSdkVersion() {
        return "stub";
    }
}
