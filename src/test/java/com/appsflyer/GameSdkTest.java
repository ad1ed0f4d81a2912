/*
 * Checks that GameSdk.init configures Adjust and stores the application context, and that a second
 * call keeps the very same Adjust config, so setup runs once.
 */
package com.appsflyer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.ConsumeRequest;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
    @Test
    public void initStartsTheSdkOnce() {
        Application app = RuntimeEnvironment.getApplication();
        GameSdk.init(app, true);
        AdjustConfig config = Adjust.getConfig();
        assertNotNull(config);
        assertNotNull(AppContext.getContext());
        assertTrue(com.appsflyer.socket.d_2.aV().a(new ConsumeRequest()));

        GameSdk.init(app, true);
        // assertSame compares identity, so a rebuilt but equal config would fail.
        assertSame(config, Adjust.getConfig());
    }
}
