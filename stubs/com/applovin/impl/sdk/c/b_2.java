// Stand-in for the ad SDK's internal setting key (name + default value),
// written from its callers.
package com.applovin.impl.sdk.c;

public class b_2<T>
{
    public static final b_2<Integer> bn = new b_2<>("postback_timeout_ms", 30000);
    public static final b_2<Boolean> dp = new b_2<>("include_cuid", true);
    public static final b_2<Boolean> dr = new b_2<>("include_compass_random_token", true);
    public static final b_2<Boolean> dt = new b_2<>("include_applovin_random_token", true);
    public static final b_2<Boolean> eu = new b_2<>("allow_backup_url", true);
    public static final b_2<Integer> aP = new b_2<>("retry_attempts", 1);
    public static final b_2<Integer> aQ = new b_2<>("retry_delay_ms", 0);

    private final String name;
    private final T defaultValue;

    public b_2(String name, T defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String a()
    {
        return name;
    }

    public T b()
    {
        return defaultValue;
    }
}
