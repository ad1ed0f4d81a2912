// Stand-in for the ad SDK's internal network request and its builder,
// written from its callers.
package com.applovin.impl.sdk.network;

import java.util.Map;

import org.json.JSONObject;

public class b_2
{
    public final String url;
    public final String backupUrl;
    public final Map<String, String> params;
    public final String method;
    public final JSONObject body;
    public final boolean backupAllowed;
    public final Object emptyResponse;
    public final int timeoutMillis;

    private b_2(a_2 b)
    {
        url = b.url;
        backupUrl = b.backupUrl;
        params = b.params;
        method = b.method;
        body = b.body;
        backupAllowed = b.backupAllowed;
        emptyResponse = b.emptyResponse;
        timeoutMillis = b.timeoutMillis;
    }

    public static a_2 a(com.applovin.impl.sdk.k_2 sdk)
    {
        return new a_2();
    }

    public static class a_2
    {
        private String url;
        private String backupUrl;
        private Map<String, String> params;
        private String method = "GET";
        private JSONObject body;
        private boolean backupAllowed;
        private Object emptyResponse;
        private int timeoutMillis;

        public a_2 a(String url)
        {
            this.url = url;
            return this;
        }

        public a_2 c(String backupUrl)
        {
            this.backupUrl = backupUrl;
            return this;
        }

        public a_2 a(Map<String, String> params)
        {
            this.params = params;
            return this;
        }

        public a_2 b(String method)
        {
            this.method = method;
            return this;
        }

        public a_2 a(JSONObject body)
        {
            this.body = body;
            return this;
        }

        public a_2 d(boolean backupAllowed)
        {
            this.backupAllowed = backupAllowed;
            return this;
        }

        public a_2 a(Object emptyResponse)
        {
            this.emptyResponse = emptyResponse;
            return this;
        }

        public a_2 a(int timeoutMillis)
        {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public b_2 a()
        {
            return new b_2(this);
        }
    }
}
