// Stand-in for the old AdMob SDK, which no registry here serves. There is no ad server here: every load
// fails, and show shows nothing. The failure is posted to the main thread, so it reaches a listener set
// right after loadAd, from whichever thread loadAd ran on.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private AdListener mListener;

    /**
     * Both arguments are ignored here, unlike the SDK, which binds the ad to that activity and ad
     * unit id.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (mListener != null)
                    mListener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NETWORK_ERROR);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void show() {
    }
}
