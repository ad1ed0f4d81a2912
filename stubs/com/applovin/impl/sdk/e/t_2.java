// Stand-in for the ad SDK's internal network request task (HttpURLConnection + JSON,
// retries, backup URL), written from its callers.
package com.applovin.impl.sdk.e;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONTokener;

public abstract class t_2<T> extends a_2
{
    private final com.applovin.impl.sdk.network.b_2 request;
    private com.applovin.impl.sdk.c.b_2<Integer> retryAttemptsKey;
    private com.applovin.impl.sdk.c.b_2<Integer> retryDelayKey;

    public t_2(com.applovin.impl.sdk.network.b_2 request, com.applovin.impl.sdk.k_2 sdk)
    {
        super("TaskNetworkRequest", sdk);
        this.request = request;
    }

    public void a(com.applovin.impl.sdk.c.b_2<Integer> retryAttemptsKey)
    {
        this.retryAttemptsKey = retryAttemptsKey;
    }

    public void b(com.applovin.impl.sdk.c.b_2<Integer> retryDelayKey)
    {
        this.retryDelayKey = retryDelayKey;
    }

    public abstract void a(int errorCode);

    public abstract void a(T response, int code);

    @Override
    @SuppressWarnings("unchecked")
    public void run()
    {
        int retries = retryAttemptsKey != null ? b.a(retryAttemptsKey) : 0;
        int delay = retryDelayKey != null ? b.a(retryDelayKey) : 0;
        String url = request.url;
        int code = -1;
        for (int attempt = 0; ; attempt++)
        {
            HttpURLConnection conn = null;
            try
            {
                conn = (HttpURLConnection) new URL(withParams(url)).openConnection();
                conn.setRequestMethod(request.method);
                conn.setConnectTimeout(request.timeoutMillis);
                conn.setReadTimeout(request.timeoutMillis);
                if (request.body != null)
                {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream())
                    {
                        out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                code = conn.getResponseCode();
                if (code / 100 == 2)
                {
                    String text;
                    try (InputStream in = conn.getInputStream())
                    {
                        text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                    }
                    a((T) (text.isEmpty() ? request.emptyResponse : new JSONTokener(text).nextValue()), code);
                    return;
                }
            }
            catch (IOException e)
            {
                code = -1; // no connection / network failure
            }
            catch (JSONException e)
            {
                code = -2; // malformed response body
            }
            finally
            {
                if (conn != null) conn.disconnect();
            }

            if (attempt >= retries) break;
            if (request.backupAllowed && com.applovin.impl.sdk.utils.o_2.b(request.backupUrl)) url = request.backupUrl;
            try
            {
                Thread.sleep(delay);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                break;
            }
        }
        a(code);
    }

    private String withParams(String url) throws IOException
    {
        if (url == null || request.params == null || request.params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : request.params.entrySet())
        {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            sep = '&';
        }
        return sb.toString();
    }
}
