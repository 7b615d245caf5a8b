package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad, with its assets.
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

    /**
     * The library's class is abstract and comes only from a loader, while here tests build ads
     * straight from their assets.
     */
    public UnifiedNativeAd(String headline, String body, String advertiser, String callToAction, NativeAd.Image icon, String price, String store) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }
}
