package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.ArrayList;

/**
 * Stand-in for the ad service's native ad loader. It holds no ads until a test's or a try's own
 * call adds some to stock; a load hands the listener up to the asked count of them.
 */
public class AdLoader {
    public static final ArrayList<UnifiedNativeAd> stock = new ArrayList<>();
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAds(AdRequest request, int count) {
        // Ads reach the listener at once on the calling thread and stay in stock, unlike the
        // library, which loads over the network and calls back later.
        for (UnifiedNativeAd ad : new ArrayList<>(stock.subList(0, Math.min(count, stock.size())))) {
            listener.onUnifiedNativeAdLoaded(ad);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        /**
         * The context and ad unit id are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener value) {
            listener = value;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
