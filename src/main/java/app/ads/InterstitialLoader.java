package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.proxy.AppConfig;

/**
 * Starts loading an interstitial as soon as it is constructed, using the unit id from AppConfig.
 */
public class InterstitialLoader {
    public InterstitialAd interstitial ;

    public InterstitialLoader(Context context){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void I() {

            }

            @Override
            public void J() {

            }

            @Override
            public void onAdClosed() {
                // Issues a new load request on the same interstitial each time a shown ad closes.
                interstitial.loadAd(new AdRequest.Builder().build()) ;
            }

            @Override
            public void H() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClicked() {

            }
        });

        interstitial.loadAd(adRequest);
    }

    public void showInterstitial(){
        // Shows only when isLoaded() reports true; otherwise it starts a load, so this call shows
        // nothing and a later call is needed.
        if(interstitial.isLoaded())interstitial.show();
        else interstitial.loadAd(new AdRequest.Builder().build());
    }

}
