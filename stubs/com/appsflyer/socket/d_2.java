// Stand-in for the connection to the game's server, which can't be had here: a request is logged as JSON.
package com.appsflyer.socket;

import android.util.Log;

import com.appsflyer.GameSdk;

import protocol.BaseModel;

public class d_2 {
    private static final d_2 instance = new d_2();
    private boolean started;

    public static d_2 aV() {
        return instance;
    }

    public void init() {
        started = true;
    }

    public boolean a(BaseModel<?> request) {
        if (started) {
            Log.i("Connection", request.getClass().getSimpleName() + " " + GameSdk.getGson().toJson(request));
        }
        return started;
    }
}
