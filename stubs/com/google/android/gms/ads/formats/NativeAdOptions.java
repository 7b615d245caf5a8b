package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad options; the stand-in's ads need none.
 */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
