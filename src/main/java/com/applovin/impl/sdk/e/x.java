/*
 * Common base for tasks that POST a JSON body and report the outcome. i() builds the shared
 * identifier fields, each gated by its own boolean setting, and then calls the subclass hook
 * a(JSONObject) to add more. a(json, listener) builds a POST request from endpoint URLs derived
 * from a(), wraps it in a t_2 task that forwards both callbacks to the listener, and submits it to
 * the queue from b.Q(). Subclasses supply a(), h() and a(JSONObject).
 */
package com.applovin.impl.sdk.e;

import org.json.JSONObject;

public abstract class x extends a_2
{
    protected abstract String a();

    protected abstract int h();

    protected abstract void a(JSONObject json);

    protected x(final String taskName, final com.applovin.impl.sdk.k_2 sdk)
    {
        super( taskName, sdk );
    }

    protected JSONObject i()
    {
        final JSONObject json = new JSONObject();
        final String cuid = b.m();

        // The cuid is added only when setting dp is on and o_2.b accepts the value, so a rejected
        // id leaves the key absent.
        if ( b.a( com.applovin.impl.sdk.c.b_2.dp ).booleanValue()
                && com.applovin.impl.sdk.utils.o_2.b( cuid ) )
        {
            com.applovin.impl.sdk.utils.j_2.a( json, "cuid", cuid, b );
        }

        if ( b.a( com.applovin.impl.sdk.c.b_2.dr ).booleanValue() )
        {
            com.applovin.impl.sdk.utils.j_2.a( json, "compass_random_token", b.n(), b );
        }

        if ( b.a( com.applovin.impl.sdk.c.b_2.dt ).booleanValue() )
        {
            com.applovin.impl.sdk.utils.j_2.a( json, "applovin_random_token", b.o(), b );
        }

        // The subclass hook runs last, so a key it writes that is already set here replaces the
        // shared value.
        a( json );

        return json;
    }

    /**
     * Default failure handling hands the code to h_2.a; subclasses may override it.
     */
    protected void a(final int errorCode)
    {
        com.applovin.impl.sdk.utils.h_2.a( errorCode, b );
    }

    void a(final JSONObject json, final com.applovin.impl.sdk.network.a_2.c_2<JSONObject> listener)
    {
        // Both URL calls derive from a(), while the body and the h() value come from the caller;
        // setting eu decides the d flag.
        final com.applovin.impl.sdk.network.b_2 request = ((com.applovin.impl.sdk.network.b_2.a_2) com.applovin.impl.sdk.network.b_2.a( b )
                .a(com.applovin.impl.sdk.utils.h_2.a( a(), b ))
                .c(com.applovin.impl.sdk.utils.h_2.b( a(), b ))
                .a(com.applovin.impl.sdk.utils.h_2.e( b ))
                .b("POST")
                .a(json)
                .d( b.a( com.applovin.impl.sdk.c.b_2.eu ).booleanValue() ))
                .a((Object) new JSONObject())
                .a(h())
                .a();

        final t_2<JSONObject> postbackTask = new t_2<JSONObject>(request, b) {
            @Override
            public void a(final int errorCode)
            {
                listener.a( errorCode );
            }

            @Override
            public void a(final JSONObject response, final int responseCode)
            {
                listener.a( response, responseCode );
            }
        };

        // Both settings are attached to the task before it is handed to the queue below.
        postbackTask.a( com.applovin.impl.sdk.c.b_2.aP );
        postbackTask.b( com.applovin.impl.sdk.c.b_2.aQ );

        b.Q().a(postbackTask);
    }
}
