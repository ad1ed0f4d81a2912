// Stand-in for the ad SDK's internal SDK object (settings, tokens, task runner),
// written from its callers.
package com.applovin.impl.sdk;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k_2
{
    private final String baseUrl;
    private final String backupBaseUrl;
    private final String customUserId;
    private final String compassToken = UUID.randomUUID().toString();
    private final String randomToken = UUID.randomUUID().toString();
    private final Runner runner = new Runner();

    public k_2(String baseUrl, String backupBaseUrl, String customUserId)
    {
        this.baseUrl = baseUrl;
        this.backupBaseUrl = backupBaseUrl;
        this.customUserId = customUserId;
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    public String getBackupBaseUrl()
    {
        return backupBaseUrl;
    }

    public String m()
    {
        return customUserId;
    }

    public String n()
    {
        return compassToken;
    }

    public String o()
    {
        return randomToken;
    }

    public <T> T a(com.applovin.impl.sdk.c.b_2<T> key)
    {
        return key.b();
    }

    public Runner Q()
    {
        return runner;
    }

    // Runs tasks one at a time on a background (daemon) thread.
    public static class Runner
    {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r ->
        {
            Thread t = new Thread(r, "AppLovinSdk");
            t.setDaemon(true);
            return t;
        });

        public void a(com.applovin.impl.sdk.e.a_2 task)
        {
            executor.execute(task);
        }
    }
}
