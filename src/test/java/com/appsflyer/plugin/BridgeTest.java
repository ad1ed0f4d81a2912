/*
 * Exercises both engine bridges directly. The Unity bridge must forward a subscription list only
 * while gameInitSuccess is true. The Cocos bridge must run its script only when the core's
 * activity is a Cocos2dxActivity and the game is up. The shared core's activity is restored after
 * each test.
 */
package com.appsflyer.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cocos.CocosEventBridge;
import unity.UnityEventBridge;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final AppsFlyerPluginCore core = AppsFlyerPluginCore.getInstance();
    /**
     * Captured when the test instance is built, so restore can put back whatever activity was set
     * before.
     */
    private final Activity activity = core.activity;

    @After
    public void restore() {
        core.activity = activity;
    }

    @Test
    public void unityGetsBillingListsOnlyOnceTheGameIsUp() {
        BillingSubscriptionItem item = new BillingSubscriptionItem();
        item.expireTime = 1900000000000L;
        List<BillingSubscriptionItem> list = Collections.singletonList(item);
        UnityEventBridge bridge = new UnityEventBridge();

        // With the flag off nothing may reach the Unity log; with it on, exactly one message must,
        // carrying the expiry 1900000000000 unchanged.
        core.gameInitSuccess = false;
        bridge.onBillingSubscribeUpdated(list);
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());

        core.gameInitSuccess = true;
        bridge.onBillingSubscribeUpdated(list);
        assertEquals(1, ShadowLog.getLogsForTag("UnityPlayer").size());
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").get(0).msg.contains("1900000000000"));
    }

    @Test
    public void cocosRunsTheScriptOnlyOnACocosActivityOnceTheGameIsUp() {
        BillingItemDetails details = new BillingItemDetails();
        details.id = "gems";
        List<BillingItemDetails> list = Collections.singletonList(details);
        CocosEventBridge bridge = new CocosEventBridge();

        core.gameInitSuccess = true;
        // A plain Activity with the game up and a Cocos activity with the game down must both send
        // nothing; only a Cocos activity with the game up runs the script.
        core.activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge.onBillingIapItemDetails(list);
        core.activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        core.gameInitSuccess = false;
        bridge.onBillingIapItemDetails(list);
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());

        core.gameInitSuccess = true;
        bridge.onBillingIapItemDetails(list);
        // The script must name the event and include the JSON-encoded item, "id":"gems".
        String script = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg;
        assertTrue(script, script.contains("onBillingIapItemDetails") && script.contains("\"id\":\"gems\""));
    }
}
