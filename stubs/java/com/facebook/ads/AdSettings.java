// Stand-in for Facebook's Audience Network SDK (not served here): with no ad server, test devices
// change nothing.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here, whereas the SDK registers the hash as a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
