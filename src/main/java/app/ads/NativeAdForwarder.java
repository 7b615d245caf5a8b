/*
 * A single shared listener that passes every native ad the SDK delivers to
 * NativeAdLoader.onAdLoaded.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdForwarder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  public final static NativeAdForwarder INSTANCE = new NativeAdForwarder() ;

  private NativeAdForwarder() {
  }

  @Override
  public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    NativeAdLoader.onAdLoaded(nativeAd);
  }
}
