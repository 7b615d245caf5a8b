/*
 * Wraps an inflated ad layout and registers its child views as the asset views of the
 * UnifiedNativeAdView with id ad_view. fillAdView then fetches them through that ad view's
 * getters.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rasta.tel.messenger.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private UnifiedNativeAdView adView ;
    public NativeAdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The body asset is bound to the view with id ad_advertiser, and the advertiser asset to
        // ad_body. Text written through getBodyView and getAdvertiserView lands in those views.
        adView.setBodyView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_body));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
