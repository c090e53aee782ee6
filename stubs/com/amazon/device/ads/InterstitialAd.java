// Stand-in for the Amazon mobile ads SDK, which no registry here serves. There is no ad server here: every
// load fails at once, reported to the listener, and showAd shows nothing.
package com.amazon.device.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private DefaultAdListener mListener = new DefaultAdListener();

    public InterstitialAd(Context context) {
    }

    public void setListener(DefaultAdListener listener) {
        mListener = listener;
    }

    /**
     * The load fails inside this call, unlike the SDK, which reports later, so the listener must
     * be set before loadAd.
     */
    public void loadAd() {
        mListener.onAdFailedToLoad(this, new AdError());
    }

    public void showAd() {
    }
}
