package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * Builds the video settings that the interstitial and reward video slots take.
 */
public class VideoOptionUtil {
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).build();
    }
}
