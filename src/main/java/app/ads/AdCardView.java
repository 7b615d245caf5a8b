/*
 * Shows one native ad as a card inside a FrameLayout. The constructor inflates a left-to-right or
 * right-to-left layout depending on the locale and keeps it hidden. bindAd makes it visible only
 * once NativeAdLoader.loadedAds holds at least one ad. setLayoutType maps a style number to slot 1
 * or 2 and binds at once. While the card is attached, each NativesLoaded notification binds it
 * again, so a card that found no ad yet fills in when ads arrive. Every onDraw reapplies the
 * current theme colors.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rasta.tel.messenger.R;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.Theme;

public class AdCardView extends FrameLayout implements NotificationCenter.NotificationCenterDelegate {
    private View rootView ;
    /**
     * Starts at 0 until setLayoutType runs. In bindAd, 1 takes the first ad, 2 prefers the second,
     * and any other value, including the initial 0, falls to the else branch and takes the first.
     */
    private int layoutType ;
    /**
     * Holds the account index captured at attach time, so detach unregisters from the same
     * NotificationCenter even if the selected account changed in between.
     */
    private int observerAccount ;

    private ImageView iconView ;
    private TextView headlineView ;
    private TextView bodyView ;
    private TextView adBadgeView ;
    private TextView advertiserView ;
    private RelativeLayout backgroundLayout ;
    private ImageView dividerView ;

    public AdCardView(Context context){
        super(context);
        // Inflated with a null parent and attachToRoot false, so it is added to this FrameLayout
        // only by addView below.
        rootView = LayoutInflater.from(context).inflate(LocaleController.isRTL?R.layout.ad_unified_rtl:R.layout.ad_unified,null,false) ;
        LinearLayout detailsLinearLayout = rootView.findViewById(R.id.details) ;
        iconView = rootView.findViewById(R.id.ad_icon2) ;
        headlineView = rootView.findViewById(R.id.ad_headline) ;
        headlineView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        advertiserView = rootView.findViewById(R.id.ad_advertiser) ;
        advertiserView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        adBadgeView = rootView.findViewById(R.id.advertiseTextView) ;
        adBadgeView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        bodyView = rootView.findViewById(R.id.ad_body) ;
        bodyView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        backgroundLayout = rootView.findViewById(R.id.background) ;
        addView(rootView) ;
        // Looked up on this FrameLayout after addView, so the search reaches the divider inside
        // the inflated layout; before addView it would return null.
        dividerView = findViewById(R.id.divider) ;

        // GONE rather than INVISIBLE, so a card with no ad takes no space until bindAd finds one.
        rootView.setVisibility(GONE);
        // A ViewGroup skips onDraw by default; clearing the flag makes onDraw run, which is where
        // the theme colors are applied.
        setWillNotDraw(false) ;
    }

    /**
     * Does nothing while the list is empty, leaving the card hidden. Example: layoutType 2 with
     * one ad loaded falls to the else branch and shows ad 0. When a second ad arrives,
     * NativesLoaded triggers another bind that shows ad 1.
     */
    private void bindAd(){
        if(NativeAdLoader.loadedAds != null && NativeAdLoader.loadedAds.size() > 0){
            UnifiedNativeAd nativeAd = null;
            NativeAdViewHolder adViewHolder = null ;
            if(layoutType == 1){
                nativeAd = NativeAdLoader.loadedAds.get(0);
                // A new holder is built on every bind; it registers the asset views again on the
                // same inflated layout.
                adViewHolder = new NativeAdViewHolder(rootView) ;
            } else if(layoutType == 2 && NativeAdLoader.loadedAds.size() > 1){
                nativeAd = NativeAdLoader.loadedAds.get(1);
                adViewHolder = new NativeAdViewHolder(rootView) ;
            } else {
                nativeAd = NativeAdLoader.loadedAds.get(0);
                adViewHolder = new NativeAdViewHolder(rootView) ;
            }

            fillAdView(nativeAd, adViewHolder.getAdView());
            rootView.setVisibility(VISIBLE);
        }
    }

    /**
     * The casts assume the registered headline, body, price, store and advertiser views are
     * TextViews, the call to action is a Button and the icon an ImageView; any other view type
     * throws ClassCastException. Headline, body and call to action are written whether or not the
     * ad supplies them.
     */
    private void fillAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Without an ad icon the placeholder icon is shown instead.
        NativeAd.Image icon = nativeAd.getIcon();
        if(icon == null){
            // With no ad icon, the ad's icon slot is made INVISIBLE, keeping its space, and the
            // separate iconView is shown in its place.
            adView.getIconView().setVisibility(View.INVISIBLE);
            iconView.setVisibility(VISIBLE);
        }
        else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            iconView.setVisibility(View.INVISIBLE);
        }

        // Missing optional assets are hidden.
        if (nativeAd.getPrice() == null) {
            // INVISIBLE keeps the slot's space in the layout while hiding the empty asset.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs last, after every asset view is filled, and hands the ad to the view that the SDK
        // uses for it.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds immediately after choosing the slot. If no ads are loaded yet, the card stays hidden
     * until a NativesLoaded notification arrives while it is attached.
     */
    public void setLayoutType(int styleId){
        // Styles 7, 20, 21 and 23 always show the first loaded ad, others prefer the second one.
        switch (styleId){
            case 20:
            case 21:
            case 23:
            case 7:
                layoutType = 1 ;
                break;
            default:
                layoutType = 2 ;
                break;
        }
        bindAd();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Any other id is ignored, and the notification's arguments are not read; bindAd re-reads
        // the shared list instead.
        if(id == NotificationCenter.NativesLoaded)bindAd();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registers on the account selected at attach time; detach removes it from that account.
        observerAccount = UserConfig.selectedAccount;
        // Registered only while attached, so a detached card is not rebound.
        NotificationCenter.getInstance(observerAccount).addObserver(this, NotificationCenter.NativesLoaded);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        NotificationCenter.getInstance(observerAccount).removeObserver(this, NotificationCenter.NativesLoaded);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Colors are read on every draw, so they follow whatever the theme reports at that moment.
        headlineView.setTextColor(Theme.getColor("chats_name"));
        advertiserView.setTextColor(Theme.getColor("dialogTextBlue"));
        bodyView.setTextColor(Theme.getColor("dialogTextBlue"));
        backgroundLayout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        dividerView.setBackgroundColor(Theme.getColor("divider"));

        // A new button5 drawable is loaded on each draw. SRC_IN keeps the drawable's shape but
        // paints it in the action bar color.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.button5);
        drawable.setColorFilter(Theme.getColor("actionBarDefault"), PorterDuff.Mode.SRC_IN);
        adBadgeView.setBackground(drawable);
        adBadgeView.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        // Called after styling, so the colors set above apply to this frame.
        super.onDraw(canvas);
    }
}
