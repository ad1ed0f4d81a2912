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
        byte[] buf = new byte[] {};
        TAG = StringDecoder.decode(buf, "");
    }

    private static final JsonConverter GSON = new JsonConverter();
    private static boolean INITED = false;

    public static JsonConverter getGson() {
        return GSON;
    }

    public static void init(Application application, boolean isDebug) {
        byte[] dec1 = new byte[] {};
        byte[] dec2 = new byte[] {};
        init(application, isDebug,
                StringDecoder.decode(dec1, ""),
                StringDecoder.decode(dec2, "")
        );
    }

    public static void init(Application application, boolean isDebug, String publishUnityKey, String adjustAdmobToken) {
        if (INITED) {
            return;
        }
        INITED = true;
        AppContext.init(application);
        Events.setLogDebug(isDebug);

        byte[] buf1 = new byte[] {};
        Log.d(TAG, StringDecoder.decode(buf1, ""));
        byte[] dec2 = new byte[] {};
        JsonConverter.setConfig(StringDecoder.decode(dec2, ""), false);

        EventBus.getInstance().init();
        Events.init(application);

        AdjustSdk.init(application, adjustAdmobToken);
        PublishSdk.init(application, publishUnityKey);

        byte[] buf3 = new byte[] {};
        final Map<String, String> data = SystemUtils.jsonToMap(StringDecoder.decode(buf3, ""));
        if (data != null) {
            MediationSdk.init(application, data);
        } else {
            byte[] buf4 = new byte[] {};
            Log.e(TAG, StringDecoder.decode(buf4, ""));
        }

        com.appsflyer.socket.d_2.aV().init();
        ServerClock.getInstance().init();
        com.appsflyer.socket.a_2.aG().init();
        com.appsflyer.socket.b_2.aO().init();
        BillingManager.getInstance().init();
        new NetworkChangedReceiver(application);

        byte[] buf6 = new byte[] {};
        LogTools.v(TAG, StringDecoder.decode(buf6, "")
                + SystemUtils.getMetaData(application, StringDecoder.decode(new byte[] {}, "")));

        byte[] buf7 = new byte[] {};
        byte[] dec7 = new byte[] {};
        final Map<String, Object> eventParams = new HashMap<String, Object>(){
            {
                put(StringDecoder.decode(buf7, ""), StringDecoder.decode(dec7, ""));
                put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
            }
        };
        Events.log(StringDecoder.decode(new byte[] {}, ""), eventParams);
    }
}
