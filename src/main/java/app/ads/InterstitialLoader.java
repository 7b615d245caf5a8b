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
        AdRequest adRequest = new AdRequest.Builder().d();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void I() {

            }

            @Override
            public void J() {

            }

            @Override
            public void B() {
                // Issues a new load request on the same interstitial each time B() is called.
                interstitial.loadAd(new AdRequest.Builder().d()) ;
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
        // Shows only when b() reports true; otherwise it starts a load, so this call shows nothing
        // and a later call is needed.
        if(interstitial.b())interstitial.i();
        else interstitial.loadAd(new AdRequest.Builder().d());
    }

}
