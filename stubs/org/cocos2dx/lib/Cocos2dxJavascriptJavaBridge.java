// Stand-in for the Cocos2d-x engine's script bridge: the engine can't run here, so a script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString(" + script + ")");
        return 0;
    }
}
