/*
 * Static holder for the Application passed to init; getApplication returns null before init and
 * the latest value after repeated calls.
 */
package com.appsflyer.adjust;

import android.app.Application;

public class AdjustContext {
    private static Application application;

    public static void init(Application application) {
        AdjustContext.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
