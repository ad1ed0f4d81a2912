/*
 * Eagerly built singleton holding a rewarded unit id; the instance is created at class load, so
 * getInstance never returns null.
 */
package com.appsflyer.ad;

public class AppsFlyerRewarded {
    private static final AppsFlyerRewarded instance = new AppsFlyerRewarded();
    private String unitId;

    public static AppsFlyerRewarded getInstance() {
        return instance;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
