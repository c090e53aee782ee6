// Stand-in for the Amazon mobile ads SDK, which no registry here serves: a listener whose callbacks do nothing
// until overridden.
package com.amazon.device.ads;

/**
 * There is no onAdExpanded or onAdCollapsed here, unlike the SDK's listener, which has both.
 */
public class DefaultAdListener {
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }

    public void onAdDismissed(Ad ad) {
    }
}
