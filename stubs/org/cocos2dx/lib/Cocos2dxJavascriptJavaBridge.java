package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x bridge into the game's JavaScript. There is no JS engine here: the
 * script the game would run is logged under the tag "evalString".
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("evalString", script);
    }
}
