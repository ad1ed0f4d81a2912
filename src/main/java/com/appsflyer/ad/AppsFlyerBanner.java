/*
 * Eagerly built singleton holding a banner unit id; the instance exists from class load, so
 * getInstance never returns null.
 */
package com.appsflyer.ad;

public class AppsFlyerBanner {
    private static final AppsFlyerBanner instance = new AppsFlyerBanner();
    private String unitId;

    public static AppsFlyerBanner getInstance() {
        return instance;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
