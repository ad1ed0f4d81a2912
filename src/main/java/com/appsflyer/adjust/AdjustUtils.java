/*
 * Static helpers that read and write strings in one private SharedPreferences file, reopened by
 * name on each call, and test whether the app is debuggable.
 */
package com.appsflyer.adjust;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

public class AdjustUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("appsflyer_adjust", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply persists asynchronously, so this returns before the disk write, though getString
        // sees the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean isDebuggable(Application application) {
        // Tests the FLAG_DEBUGGABLE bit (0x2) of the app's flags.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
