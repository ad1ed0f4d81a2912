/*
 * Wraps Adjust attribution start-up and records which install network the user came from. init()
 * prepares the contexts, starts Adjust when a token is given, and then reports a "SdkChannel" user
 * status. That status comes from the stored non-organic network or, failing that, from the
 * attribution Adjust currently holds. The attribution listener stores the latest network under
 * KEY_ADJUST_NETWORK and, once only, the first non-organic one under
 * KEY_ADJUST_NO_ORGANIC_NETWORK. The getters read those stored values back with an empty-string
 * default. onPause and onResume forward lifecycle calls to Adjust.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.adjust.AdjustContext;
import com.appsflyer.adjust.AdjustUtils;
import com.appsflyer.events.Events;

import java.util.HashMap;

public class AdjustSdk {
    private static final String TAG = "appsflyer_" + AdjustSdk.class.getSimpleName();
    private static final String KEY_ADJUST_NETWORK = "KEY_ADJUST_NETWORK";
    private static final String KEY_ADJUST_NO_ORGANIC_NETWORK = "KEY_ADJUST_NO_ORGANIC_NETWORK";


    /**
     * Returns the last network the listener saw, organic included, or empty if none has arrived.
     */
    public static String getAdjustNetwork() {
        return AdjustUtils.getString(AdjustContext.getApplication(), KEY_ADJUST_NETWORK, "");
    }

    public static String getAdjustNoOrganicNetwork() {
        return AdjustUtils.getString(AdjustContext.getApplication(), KEY_ADJUST_NO_ORGANIC_NETWORK, "");
    }

    /**
     * AdjustContext and Events are set up first because both the listener and the channel
     * reporting use them. With a null token Adjust is not configured, but the stored channel is
     * still reported and the version events are still logged.
     */
    public static void init(final Application app, final String appToken) {
        AdjustContext.init(app);
        Events.init(app);

        if (appToken != null) {
            // get a new config instance, this requires
            // an context, your app token and the environment to be supplied
            final boolean sandbox = AdjustUtils.isDebuggable(app);
            // Debuggable builds use the sandbox environment with verbose logging; all other builds
            // use production.
            final String environment = sandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(app, appToken, environment);
            if (sandbox) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            config.setOnAttributionChangedListener(
                    new OnAttributionChangedListener() {
                        @Override
                        public void onAttributionChanged(AdjustAttribution attribution) {
                            if (!TextUtils.isEmpty(attribution.network)) {
                                Log.v(TAG, "adjust_onAttributionChanged: " + attribution.network);
                                AdjustUtils.putString(AdjustContext.getApplication(), KEY_ADJUST_NETWORK, attribution.network);
                                final String network = attribution.network.toLowerCase();
                                // The empty-value check keeps the first non-organic network fixed.
                                // For example, "Facebook" followed later by "Google" leaves
                                // "Facebook" stored and logs SdkChannel only once. The "organic"
                                // comparison ignores case.
                                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network, "organic")
                                        && TextUtils.isEmpty(AdjustUtils.getString(AdjustContext.getApplication(), KEY_ADJUST_NO_ORGANIC_NETWORK, ""))) {
                                    AdjustUtils.putString(AdjustContext.getApplication(), KEY_ADJUST_NO_ORGANIC_NETWORK, attribution.network);
                                    Events.logUserStatus("SdkChannel", attribution.network);
                                }
                            }
                        }
                    }
            );

            // Send in the configuration to the Adjust SDK.
            Adjust.onCreate(config);
        }

        Log.v(TAG, "adjust_version: " + "1.0.14");

        final String network = getAdjustNoOrganicNetwork();
        if (!TextUtils.isEmpty(network)) {
            Events.logUserStatus("SdkChannel", network);
        } else {
            // Fall back to the currently known attribution
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                final String n = attribution != null ? attribution.network : "";
                Log.v(TAG, "adjust_onAttribution: " + n);
                if (!TextUtils.isEmpty(n) && !TextUtils.equals(n.toLowerCase(), "organic")) {
                    Events.logUserStatus("SdkChannel", n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Events.log("newbyear_lib_ver", new HashMap<String, Object>(){
            {
                put("name", "marketing_adjust");
                put("value", "1.0.14");
            }
        });
        Events.log("newbyear_lib_ver", new HashMap<String, Object>(){
            {
                put("name", "adjust");
                put("value", Adjust.getSdkVersion());
            }
        });
    }

    /**
     * These are plain pass-throughs to Adjust and do not check whether init was given a token.
     */
    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }
}
