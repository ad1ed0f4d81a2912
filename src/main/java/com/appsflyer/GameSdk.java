/*
 * Entry point that starts every bundled service once, for as long as the class stays loaded.
 * init() sets INITED so that repeated calls return immediately. It then sets up context and event
 * logging, the Adjust and publish wrappers, mediation from a decoded JSON map, the socket, clock
 * and billing singletons, and a network-change receiver. It ends by logging a meta-data value and
 * a start-up event. The log tag, tokens, mediation map and event names all come from decoded
 * strings rather than literals.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.appsflyer.events.Events;
import com.appsflyer.socket.NetworkChangedReceiver;

import billing.BillingManager;
import billing.ServerClock;
import util.StringDecoder;
import event.EventBus;
import json.JsonConverter;
import app.device.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class GameSdk {
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[] {}, "");
    }

    private static final JsonConverter GSON = new JsonConverter();
    /**
     * The flag is set before any work begins, so a call that fails partway through is not retried
     * by a later call.
     */
    private static boolean INITED = false;

    public static JsonConverter getGson() {
        return GSON;
    }

    /**
     * Same as the full init, using decoded default publish and Adjust tokens.
     */
    public static void init(Application application, boolean isDebug) {
        init(application, isDebug,
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, "")
        );
    }

    public static void init(Application application, boolean isDebug, String publishUnityKey, String adjustAdmobToken) {
        if (INITED) {
            return;
        }
        INITED = true;
        AppContext.init(application);
        Events.setLogDebug(isDebug);

        Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        JsonConverter.setConfig(StringDecoder.decode(new byte[] {}, ""), false);

        EventBus.getInstance().init();
        Events.init(application);

        // The Adjust token is passed on as given; if it is null, AdjustSdk skips starting Adjust
        // but still reports the channel.
        AdjustSdk.init(application, adjustAdmobToken);
        PublishSdk.init(application, publishUnityKey);

        final Map<String, String> data = SystemUtils.jsonToMap(StringDecoder.decode(new byte[] {}, ""));
        // If the decoded text yields no map, mediation is skipped and only an error is logged.
        if (data != null) {
            MediationSdk.init(application, data);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
        }

        // These singletons start only after event logging and the ad and attribution wrappers are
        // ready.
        com.appsflyer.socket.d_2.aV().init();
        ServerClock.getInstance().init();
        com.appsflyer.socket.a_2.aG().init();
        com.appsflyer.socket.b_2.aO().init();
        BillingManager.getInstance().init();
        new NetworkChangedReceiver(application);

        LogTools.v(TAG, StringDecoder.decode(new byte[] {}, "")
                + SystemUtils.getMetaData(application, StringDecoder.decode(new byte[] {}, "")));

        final Map<String, Object> eventParams = new HashMap<String, Object>(){
            {
                put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
            }
        };
        Events.log(StringDecoder.decode(new byte[] {}, ""), eventParams);
    }
}
