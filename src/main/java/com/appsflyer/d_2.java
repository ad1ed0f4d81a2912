package com.appsflyer;

import android.app.Application;
import android.content.Context;

public class d_2 {
    private static Application application;

    public static void init(Application application) {
        d_2.application = application;
    }

    public static Context a() {
        return application;
    }
}
