// Stand-in for the ad SDK's internal network helpers (endpoint URLs, query params,
// error logging), written from its callers.
package com.applovin.impl.sdk.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class h_2
{
    public static String a(String endpoint, com.applovin.impl.sdk.k_2 sdk)
    {
        return join(sdk.getBaseUrl(), endpoint);
    }

    public static String b(String endpoint, com.applovin.impl.sdk.k_2 sdk)
    {
        return join(sdk.getBackupBaseUrl(), endpoint);
    }

    private static String join(String base, String endpoint)
    {
        if (!o_2.b(base)) return null;
        return base.endsWith("/") || endpoint.startsWith("/") ? base + endpoint : base + "/" + endpoint;
    }

    public static Map<String, String> e(com.applovin.impl.sdk.k_2 sdk)
    {
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", com.applovin.sdk.AppLovinSdk.VERSION);
        return params;
    }

    public static void a(int code, com.applovin.impl.sdk.k_2 sdk)
    {
        Log.e("AppLovinSdk", "Request failed with error code " + code);
    }
}
