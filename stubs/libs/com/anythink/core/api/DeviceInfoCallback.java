// Stand-in for the TopOn (AnyThink) SDK: the test-device info callback.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
