// Stand-in for the ad mediation SDK, which no registry here serves: told once the SDK's config has loaded.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
