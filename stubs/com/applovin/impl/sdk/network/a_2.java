// Stand-in for the ad SDK's internal network callback holder, written from its callers.
package com.applovin.impl.sdk.network;

public interface a_2
{
    interface c_2<T>
    {
        void a(int errorCode);

        void a(T response, int code);
    }
}
