// Stand-in for the Cocos2d-x engine's game activity, which can't be had here: an Activity with no GL
// view, so runOnGLThread runs its work on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
