// Stand-in for the ad SDK's internal base task, written from its callers.
package com.applovin.impl.sdk.e;

public abstract class a_2 implements Runnable
{
    protected final String taskName;
    protected final com.applovin.impl.sdk.k_2 b;

    protected a_2(String taskName, com.applovin.impl.sdk.k_2 sdk)
    {
        this.taskName = taskName;
        this.b = sdk;
    }
}
