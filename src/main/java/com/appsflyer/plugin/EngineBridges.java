/*
 * Chooses the engine bridge once and caches it: the Cocos bridge if the core's activity is a
 * Cocos2dxActivity at the first call, otherwise, including when the activity is null, the Unity
 * bridge.
 */
package com.appsflyer.plugin;

import org.cocos2dx.lib.Cocos2dxActivity;

import cocos.CocosEventBridge;
import unity.UnityEventBridge;

/**
 * The bridge of the running game's engine.
 */
public class EngineBridges {
    private static EngineBridge bridge;

    public static synchronized EngineBridge get() {
        if (bridge == null) {
            bridge = AppsFlyerPluginCore.getInstance().activity instanceof Cocos2dxActivity
                    ? new CocosEventBridge() : new UnityEventBridge();
        }
        return bridge;
    }
}
