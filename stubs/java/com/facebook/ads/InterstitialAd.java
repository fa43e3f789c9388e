// Stand-in for Facebook's Audience Network SDK (not served here): with no ad server to reach, every
// load fails later on the main thread, so the ad is never shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always fails via the main looper; the SDK requests a real ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, AdError.NETWORK_ERROR);
        });
    }

    public void show() {
    }
}
