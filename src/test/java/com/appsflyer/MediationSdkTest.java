/*
 * Runs MediationSdk.init with three unit ids under debuggable and release ApplicationInfo flags.
 * In debug it must log every id and emit version events; in release it may log only a short prefix
 * of the reward id.
 */
package com.appsflyer;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediationSdkTest {
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg + "\n").reduce("", String::concat);
    }

    private static String init(boolean debug) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Sets or clears only the FLAG_DEBUGGABLE bit, leaving the other flags as they are.
        info.flags = debug ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        MediationSdk.init(RuntimeEnvironment.getApplication(), Map.of("MAX_UNIT_ID_REWARD", "reward-1",
                "MAX_UNIT_ID_INTERSTITIAL", "inter-2", "MAX_UNIT_ID_BANNER", "banner-3"));
        return log("appsflyer_MediationSdk");
    }

    @Test
    public void debugLogsTheUnitIdsAndVersionsGoOutAsEvents() {
        // Events logs only with debug on, so the version events would not appear otherwise.
        com.appsflyer.events.Events.setLogDebug(true);
        String log = init(true);
        assertTrue(log.contains("reward-1") && log.contains("inter-2") && log.contains("banner-3"));
        // Splitting on the "newbyear_lib_ver " prefix and subtracting one counts its occurrences;
        // fourteen are expected.
        assertEquals(14, log("appsflyer_Events").split("newbyear_lib_ver ").length - 1);
    }

    @Test
    public void releaseLogsOnlyTheRewardPrefix() {
        String log = init(false);
        // Release output must contain "rewar", the first five characters of reward-1, but none of
        // the full ids.
        assertTrue(log.contains("rewar"));
        assertFalse(log.contains("reward-1") || log.contains("inter-2") || log.contains("banner-3"));
    }
}
