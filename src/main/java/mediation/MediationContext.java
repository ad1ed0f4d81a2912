/*
 * Static holders for the Application, a Facebook app-events logger and a main-looper Handler. init
 * and setFbLogger just assign what they receive, and getContext returns null before init.
 */
package mediation;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.AppEventsLogger;

public class MediationContext {
    private static Application application;
    private static AppEventsLogger fbLogger;
    private static Handler handler;

    public static void init(Application application) {
        MediationContext.application = application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * Synchronized lazy creation means concurrent first callers share one main-thread Handler; it
     * needs no Context, so it works before init.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void setFbLogger(AppEventsLogger fbLogger) {
        MediationContext.fbLogger = fbLogger;
    }
}
