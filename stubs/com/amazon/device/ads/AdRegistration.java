// Stand-in for the Amazon mobile ads SDK, which no registry here serves: the app key goes nowhere, as no ad
// server is here.
package com.amazon.device.ads;

public final class AdRegistration {
    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
    }
}
