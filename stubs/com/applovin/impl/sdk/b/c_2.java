// Stand-in for the ad SDK's internal result (text + params), written from its callers.
package com.applovin.impl.sdk.b;

import java.util.Map;

public class c_2
{
    private final String text;
    private final Map<String, String> params;

    public c_2(String text, Map<String, String> params)
    {
        this.text = text;
        this.params = params;
    }

    public String b()
    {
        return text;
    }

    public Map<String, String> a()
    {
        return params;
    }
}
