package com.appsflyer.adjust;

import android.app.Application;

public class q_d {
    private static Application application;

    public static void q_d(Application application) {
        q_d.application = application;
    }

    public static Application q_d() {
        return application;
    }
}
