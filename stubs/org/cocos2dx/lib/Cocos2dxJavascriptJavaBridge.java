// Stand-in for the Cocos2d-x engine's bridge into the game's JavaScript, which can't be had here: it
// logs each script it is asked to evaluate under its own tag, so a run shows what reaches the script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
