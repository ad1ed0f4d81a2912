// Stand-in for the ad SDK's internal string helpers, written from its callers.
package com.applovin.impl.sdk.utils;

public class o_2
{
    public static boolean b(String s)
    {
        return s != null && !s.isEmpty();
    }
}
