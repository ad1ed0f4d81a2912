/*
 * Lazily created singleton that keeps the host Activity and a public gameInitSuccess flag. init
 * first stores the activity, which EngineBridges inspects, and then starts billing and after that
 * the mediation SDK with it.
 */
package com.appsflyer.plugin;

import android.app.Activity;

import com.appsflyer.MediationSdk;

import billing.BillingManager;

public class AppsFlyerPluginCore {
    private static AppsFlyerPluginCore instance;
    public Activity activity;
    public boolean gameInitSuccess;

    public static AppsFlyerPluginCore getInstance() {
        if (instance == null) {
            instance = new AppsFlyerPluginCore();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        BillingManager.getInstance().initBilling(activity);
        MediationSdk.initSdk(activity);
    }
}
