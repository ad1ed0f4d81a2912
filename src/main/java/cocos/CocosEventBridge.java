/*
 * Forwards plugin events from native code into the Cocos JavaScript runtime. sendEvent drops each
 * event with an error log until the plugin core reports game init success. After that it wraps the
 * event name and value in a script string and queues its evaluation on the GL thread of the core's
 * activity.
 */
package cocos;

import android.util.Log;

import com.appsflyer.plugin.AppsFlyerPluginCore;
import com.appsflyer.plugin.EngineBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import util.StringDecoder;

public class CocosEventBridge extends EngineBridge {

    private final String gameObjectName = StringDecoder.decode(new byte[]{}, "");

    @Override
    protected void sendEvent(String eventName, String value) {

        if (!AppsFlyerPluginCore.getInstance().gameInitSuccess) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Build a script and evaluate it on the GL thread
        final String script = StringDecoder.decode(new byte[]{}, "") + eventName + StringDecoder.decode(new byte[]{}, "") + value + StringDecoder.decode(new byte[]{}, "");
        // If the core's activity is not a Cocos2dxActivity the event is dropped without any log.
        // evalString runs inside the Runnable, so it executes on the GL thread and not on the
        // caller's thread.
        if (AppsFlyerPluginCore.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) AppsFlyerPluginCore.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }
}
