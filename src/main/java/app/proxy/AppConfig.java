/*
 * Holds the ad unit ids as mutable statics; the interstitial requests the one named for it.
 */
package app.proxy;

/**
 * Ad unit ids: the ad service's published sample units, until the app's own are issued.
 */
public class AppConfig {
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
}
