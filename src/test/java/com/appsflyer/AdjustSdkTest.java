/*
 * Feeds attributions straight into the registered Adjust listener. The latest non-empty network is
 * always kept, and the first non-organic network is stored and logged once as SdkChannel. Organic
 * and empty networks leave the stored network untouched.
 */
package com.appsflyer;

import static org.junit.Assert.*;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.appsflyer.events.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustSdkTest {
    private static void deliver(String network) {
        AdjustAttribution a = new AdjustAttribution();
        a.network = network;
        Adjust.getConfig().onAttributionChangedListener.onAttributionChanged(a);
    }

    private static boolean reported(String network) {
        return ShadowLog.getLogsForTag("appsflyer_Events").stream()
                .anyMatch(l -> l.msg.equals("SdkChannel: " + network));
    }

    @Test
    public void attributionKeepsNetworkAndFirstNonOrganicAsChannel() {
        Events.setLogDebug(true);
        AdjustSdk.init(RuntimeEnvironment.getApplication(), "token");
        // A stored non-organic network may survive earlier runs, so the expectations below branch
        // on whether it was empty.
        String kept = AdjustSdk.getAdjustNoOrganicNetwork();
        ShadowLog.clear();

        deliver("Organic");
        assertEquals("Organic", AdjustSdk.getAdjustNetwork());
        assertEquals(kept, AdjustSdk.getAdjustNoOrganicNetwork());
        assertFalse(reported("Organic"));

        deliver("NetA");
        // With nothing stored, NetA becomes the channel and is logged; if something was stored, it
        // stays and nothing is logged.
        String first = kept.isEmpty() ? "NetA" : kept;
        assertEquals("NetA", AdjustSdk.getAdjustNetwork());
        assertEquals(first, AdjustSdk.getAdjustNoOrganicNetwork());
        assertEquals(kept.isEmpty(), reported("NetA"));

        deliver("NetB");
        // An empty network must not displace NetB as the latest network, and NetB must not replace
        // the first channel.
        deliver("");
        assertEquals("NetB", AdjustSdk.getAdjustNetwork());
        assertEquals(first, AdjustSdk.getAdjustNoOrganicNetwork());
        assertFalse(reported("NetB"));
    }
}
