package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad, with its assets under the names that the app calls:
 * a advertiser, b body, c call to action, d headline, e icon, g price, i store.
 */
public class UnifiedNativeAd extends NativeAd {
    private final String headline;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final String price;
    private final String store;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public UnifiedNativeAd(String headline, String body, String advertiser, String callToAction, NativeAd.Image icon, String price, String store) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public String g() {
        return price;
    }

    public String i() {
        return store;
    }
}
