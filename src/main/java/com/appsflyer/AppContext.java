/*
 * Stores the Application given to init in a static field and returns it as a Context; getContext
 * returns null until init has run.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

public class AppContext {
    private static Application application;

    public static void init(Application application) {
        AppContext.application = application;
    }

    public static Context getContext() {
        return application;
    }
}
