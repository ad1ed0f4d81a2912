/*
 * Eagerly built singleton holding an interstitial unit id; because the instance is created at
 * class load, getInstance never returns null.
 */
package com.appsflyer.ad;

public class AppsFlyerInterstitial {
    private static final AppsFlyerInterstitial instance = new AppsFlyerInterstitial();
    private String unitId;

    public static AppsFlyerInterstitial getInstance() {
        return instance;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
