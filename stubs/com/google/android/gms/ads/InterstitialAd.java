package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial. It holds no interstitials until a test's or a try's
 * own call sets stock; each load takes one. Showing one opens and closes it at once, and the close
 * reaches the listener's onAdClosed().
 */
public class InterstitialAd {
    public static int stock;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String value) {
        adUnitId = value;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener value) {
        listener = value;
    }

    public void loadAd(AdRequest request) {
        if (stock > 0) {
            stock--;
            // A successful load calls no listener method here, while the library reports it to the
            // listener.
            loaded = true;
        } else if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                // Nothing is displayed and no opening is reported here, while the library shows a
                // full-screen ad first.
                listener.onAdClosed();
            }
        }
    }
}
