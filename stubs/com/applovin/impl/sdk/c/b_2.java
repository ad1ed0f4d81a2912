// Stand-in for the ad SDK's internal setting key (its default value),
// written from its callers.
package com.applovin.impl.sdk.c;

public class b_2<T>
{
    public static final b_2<Integer> bn = new b_2<>(30000); // postback_timeout_ms
    public static final b_2<Boolean> dp = new b_2<>(true); // include_cuid
    public static final b_2<Boolean> dr = new b_2<>(true); // include_compass_random_token
    public static final b_2<Boolean> dt = new b_2<>(true); // include_applovin_random_token
    public static final b_2<Boolean> eu = new b_2<>(true); // allow_backup_url
    public static final b_2<Integer> aP = new b_2<>(1); // retry_attempts
    public static final b_2<Integer> aQ = new b_2<>(0); // retry_delay_ms

    private final T defaultValue;

    public b_2(T defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public T b()
    {
        return defaultValue;
    }
}
