/*
 * Logs named events and user-status values under the tag appsflyer_Events ("appsflyer_" plus the
 * simple class name). Nothing is written until setLogDebug(true) is called, because logDebug
 * starts false.
 */
package com.appsflyer.events;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Events {
    private static final String TAG = "appsflyer_" + Events.class.getSimpleName();
    private static Context context;
    private static boolean logDebug;

    public static void init(Context context) {
        Events.context = context;
    }

    public static void setLogDebug(boolean logDebug) {
        Events.logDebug = logDebug;
    }

    public static void log(String name, Map<String, Object> params) {
        if (logDebug) {
            // The map is rendered through its toString, so name "x" with {a=1} logs "x {a=1}".
            Log.d(TAG, name + " " + params);
        }
    }

    public static void logUserStatus(String name, String value) {
        if (logDebug) {
            Log.d(TAG, name + ": " + value);
        }
    }
}
