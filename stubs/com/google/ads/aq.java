/* Stand-in for the ad SDK's request, kept under the obfuscated name the game calls: a is the emulator's test device id, b(id) adds a test device. */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class aq {
    public static final String a = "TEST_EMULATOR";
    final List<String> testDevices = new ArrayList<String>();

    public void b(String deviceId) {
        testDevices.add(deviceId);
    }
}
