// Stand-in for the ad SDK's internal JSON helpers, written from its callers.
package com.applovin.impl.sdk.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class j_2
{
    public static void a(JSONObject json, String key, Object value, com.applovin.impl.sdk.k_2 sdk)
    {
        try
        {
            json.put(key, value);
        }
        catch (JSONException e)
        {
            Log.e("JsonUtils", "Failed to put '" + key + "'", e);
        }
    }
}
