/*
 * Requests up to two native ads and keeps each delivered one in the shared static loadedAds list
 * that AdCardView reads. Each new instance clears the list first. Every ad arriving through
 * NativeAdForwarder is then appended and announced with NativesLoaded.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.proxy.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;

public class NativeAdLoader {
    public static List<UnifiedNativeAd> loadedAds = new ArrayList<>();

    public NativeAdLoader(Context context){
        loadedAds.clear();
        AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.nativeAdUnitId);

        // OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(NativeAdForwarder.INSTANCE);

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        // Asks for two ads, matching the two slots, indices 0 and 1, that AdCardView reads.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);

    }


    /**
     * Ads are appended in arrival order, so index 0 is whichever loads first. The ad itself is
     * sent as the notification argument, on the account selected at delivery time.
     */
    static void onAdLoaded(UnifiedNativeAd nativeAd) {
        loadedAds.add(nativeAd);
        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.NativesLoaded, nativeAd);
    }
}
