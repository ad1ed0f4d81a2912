/*
 * Builds a JSON body from a result that a subclass supplies, posts it through the base class's
 * request path, and routes the outcome back to subclass hooks. run() asks b() for the result. When
 * a result exists, the fields from i() plus "result" and an optional "params" go to the inherited
 * a(json, listener), which sends failures to a(int) and successes to b(JSONObject). When b()
 * returns null, c() runs instead and nothing is sent.
 */
package com.applovin.impl.sdk.e;

import java.util.Map;

import org.json.JSONObject;

public abstract class v extends x
{
    /**
     * The body starts from the shared fields that i() builds, so subclass extras are already
     * present. The "params" key is left out entirely when the map is null rather than sent empty.
     */
    private JSONObject a(final com.applovin.impl.sdk.b.c_2 result)
    {
        final JSONObject json = i();
        com.applovin.impl.sdk.utils.j_2.a( json, "result", result.b(), b );

        // Put params as a nested `params` object if present
        final Map<String, String> params = result.a();
        if ( params != null )
        {
            com.applovin.impl.sdk.utils.j_2.a( json, "params", new JSONObject( params ), b );
        }

        return json;
    }

    protected abstract com.applovin.impl.sdk.b.c_2 b();

    protected abstract void b(JSONObject response);

    protected abstract void c();

    protected v(final String taskName, final com.applovin.impl.sdk.k_2 sdk)
    {
        super( taskName, sdk );
    }

    @Override
    protected int h()
    {
        // The value of setting bn is what the base class passes to the request builder through
        // .a(h()).
        return b.a( com.applovin.impl.sdk.c.b_2.bn ).intValue();
    }

    @Override
    public void run()
    {
        final com.applovin.impl.sdk.b.c_2 result = b();
        if ( result != null )
        {
            a( a( result ), new com.applovin.impl.sdk.network.a_2.c_2<JSONObject>() {
                @Override
                public void a(final int errorCode)
                {
                    v.this.a( errorCode );
                }

                @Override
                public void a(final JSONObject response, final int responseCode)
                {
                    v.this.b( response );
                }
            } );
        }
        else
        {
            c();
        }
    }
}
