/*
 * Sets up ad mediation through AppLovin MAX and records SDK versions as events. init(application,
 * data) picks the three unit ids out of a map and calls the full init. The full init assigns them
 * to the rewarded, interstitial and banner singletons, turns on verbose AppLovin logging in debug
 * builds, creates a Facebook event logger when the manifest has a usable app id, and logs
 * versions. initSdk(activity) is a separate step that starts the AppLovin SDK with the "max"
 * provider and attaches the user id. When the id is not yet known, it retries on a handler.
 * onResume and onPause do nothing.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.ad.AppsFlyerBanner;
import com.appsflyer.ad.AppsFlyerInterstitial;
import com.appsflyer.ad.AppsFlyerRewarded;
import com.appsflyer.events.Events;
import com.appsflyer.events.SDKUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.appevents.AppEventsLogger;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import mediation.MediationContext;
import mediation.MediationUtils;

import app.device.SystemUtils;

public class MediationSdk {
    private static final String TAG = "appsflyer_" + MediationSdk.class.getSimpleName();

    /**
     * The data map must not be null. Missing keys give null unit ids, and appId and appKey are
     * always null on this path.
     */
    public static void init(Application application, Map<String, String> data) {
        final String maxRewardId = data.get("MAX_UNIT_ID_REWARD");
        final String maxInterId = data.get("MAX_UNIT_ID_INTERSTITIAL");
        final String maxBannerId = data.get("MAX_UNIT_ID_BANNER");

        init(application, maxRewardId, maxInterId, maxBannerId, null, null);
    }

    public static void init(Application application, String maxRewardId, String maxInterId, String maxBannerId, String appId, String appKey) {
        final boolean debug = MediationUtils.isDebug(application);
        MediationContext.init(application);
        Events.init(application);

        AppsFlyerRewarded.getInstance().setUnitId(maxRewardId);
        AppsFlyerInterstitial.getInstance().setUnitId(maxInterId);
        AppsFlyerBanner.getInstance().setUnitId(maxBannerId);
        Log.v(TAG, "MediationSdk_version: max " + "1.0.21");
        if (debug) {
            // appKey is masked as "***" so its value never reaches the log, while unit ids are
            // printed in full only in debug.
            Log.v(TAG, "ads: " + "reward: " + maxRewardId + " interstitial: " + maxInterId + " banner: " + maxBannerId + " appId: " + appId + " appKey: " + (appKey == null ? null : "***"));
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(maxRewardId) && maxRewardId.length() > 6) {
            Log.v(TAG, "reward: " + maxRewardId.substring(0, 5));
        }

        String fbAppId = SystemUtils.getMetaData(application, "com.facebook.sdk.ApplicationId");
        LogTools.v(TAG, "facebook_app_id: " + fbAppId);
        // Empty values and the literal "[APP_ID]" are both excluded, so in those cases
        // MediationContext gets no logger.
        if (!TextUtils.isEmpty(fbAppId) && !TextUtils.equals(fbAppId, "[APP_ID]")) {
            AppEventsLogger fbLogger = AppEventsLogger.newLogger(application);
            MediationContext.setFbLogger(fbLogger);
        }

        logVersion();
    }

    /**
     * Any exception during start-up or the id lookup is caught and dropped without logging, which
     * can leave the SDK without a user id.
     */
    public static void initSdk(Activity activity) {
        try {
            AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    Log.v(TAG, "onSdkInitialized..." );

                }
            } );

            String user_id = SDKUtils.getUid();
            if (!TextUtils.isEmpty(user_id)) {
                Log.v(TAG, "init fetch User ID success..." );
                AppLovinSdk.getInstance( activity ).setUserIdentifier(user_id);
            } else {
                // The user ID may not be available yet, retry later
                MediationContext.getHandler().postDelayed(RUNNABLE, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The counter is shared and never reset, so the retry budget is spent once; a later initSdk
     * posts RUNNABLE, but it stops at once after the limit.
     */
    private static int FETCH_UID_CNT = 0;
    private static final Runnable RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // The counter rises before the check, so RUNNABLE does at most seven lookups. Runs 1
            // to 7 check the id and run 8 stops, giving about 14 seconds of retries after the
            // first miss.
            FETCH_UID_CNT += 1;
            if (FETCH_UID_CNT >= 8) {
                return;
            }
            String user_id = SDKUtils.getUid();
            if (!TextUtils.isEmpty(user_id)) {
                Log.v(TAG, "fetch User ID success..." );
                AppLovinSdk.getInstance(MediationContext.getContext()).setUserIdentifier(user_id);
            } else {
                MediationContext.getHandler().postDelayed(RUNNABLE, 2000);
            }
        }
    };

    private static void logVersion() {
        logVersion("mediation_max", "1.0.21");
        logVersion("max", AppLovinSdk.VERSION);
        logVersion("facebook", "6.4.0");
        logVersion("applovin", AppLovinSdk.VERSION);
        logVersion("mintegral", "");
        logVersion("iron_source", "7.1.5.1");
        logVersion("unity", UnityAds.getVersion());
        logVersion("vungle", "6.9.1");
        logVersion("adcolony", AdColony.getSDKVersion());
        logVersion("fyber", InneractiveAdManager.getVersion());
        logVersion("", Tapjoy.getVersion());
        logVersion("chartboost", Chartboost.getSDKVersion());
        logVersion("inmobi", InMobiSdk.getVersion());
        logVersion("pangle", TTAdSdk.getAdManager().getSDKVersion());
    }

    /**
     * Each call logs one "newbyear_lib_ver" event with the channel as its name and the version as
     * its value, empty strings included as given.
     */
    private static void logVersion(final String channel, final String version) {
        Events.log("newbyear_lib_ver", new HashMap<String, Object>(){
            {
                put("name", channel);
                put("value", version);
            }
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
