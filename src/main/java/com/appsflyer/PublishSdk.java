/*
 * Initializes Unity Ads with the given key, and does nothing when the key is null or empty.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

public class PublishSdk {
    public static void init(Application application, String key) {
        if (!TextUtils.isEmpty(key)) {
            UnityAds.initialize(application, key);
        }
    }
}
