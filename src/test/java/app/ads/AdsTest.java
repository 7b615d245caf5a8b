/*
 * Robolectric tests of the native ad card and the interstitial. AdLoader.stock holds the native
 * ads that loads hand out, and InterstitialAd.stock counts the interstitial loads that can still
 * succeed. Both are static, so the @After method empties them and clears the RTL flag to keep one
 * test from leaking into the next.
 */
package app.ads;

import static app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.Screens;
import app.proxy.AppConfig;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rasta.tel.messenger.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A single drawable instance lets assertSame prove that the card shows the ad's own icon and
     * not the placeholder.
     */
    private final ColorDrawable icon = new ColorDrawable(0xff00ff00);
    private LaunchActivity activity;

    @After
    public void emptyTheAdService() {
        AdLoader.stock.clear();
        InterstitialAd.stock = 0;
        LocaleController.isRTL = false;
    }

    /**
     * With withAssets false, the advertiser, icon, price and store are null, which the
     * missing-assets test expects to hide their views.
     */
    private void stock(String headline, boolean withAssets) {
        AdLoader.stock.add(new UnifiedNativeAd(headline, headline + " body", withAssets ? headline + " Inc" : null, "Install",
                withAssets ? new NativeAd.Image(icon) : null, withAssets ? "$1" : null, withAssets ? "Store" : null));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void theCardStaysGoneUntilAdsLoadAndThenShowsOne() {
        activity = Screens.start();
        // With nothing in stock, the start-up load yields no ad, so the card stays GONE.
        assertEquals(View.GONE, visibility(R.id.ad_view));
        stock("First", true);
        stock("Second", true);
        // A loader built after both ads are stocked leaves the card showing Second, the later one.
        new NativeAdLoader(activity);
        assertEquals(View.VISIBLE, visibility(R.id.ad_view));
        assertEquals("Second", text(R.id.ad_headline));
        assertEquals("Second body", text(R.id.ad_advertiser));
        assertEquals("Second Inc", text(R.id.ad_body));
        assertEquals("Install", text(R.id.ad_call_to_action));
        assertEquals("$1", text(R.id.ad_price));
        assertEquals("Store", text(R.id.ad_store));
        assertSame(icon, ((ImageView) activity.findViewById(R.id.ad_icon)).getDrawable());
        // ad_icon2 is the placeholder; it stays INVISIBLE while the ad supplies its own icon.
        assertEquals(View.INVISIBLE, visibility(R.id.ad_icon2));
    }

    @Test
    public void theStylePicksTheFirstOrTheSecondAdAsTheyArrive() {
        // Stocking before start means the start-up load takes First; the later loader then brings
        // Second.
        stock("First", true);
        activity = Screens.start();
        assertEquals("First", text(R.id.ad_headline));
        stock("Second", true);
        new NativeAdLoader(activity);
        assertEquals("Second", text(R.id.ad_headline));
        // The card is the parent of ad_view, and setLayoutType rebinds it immediately, so the
        // headline can be read right after the call.
        AdCardView card = (AdCardView) ((View) activity.findViewById(R.id.ad_view).getParent());
        // Styles 7, 20, 21 and 23 each take the first ad received, while style 1 takes the second,
        // so every style change must rebind and not keep the ad last shown.
        for (int style : new int[]{7, 20, 21, 23}) {
            card.setLayoutType(style);
            assertEquals("First", text(R.id.ad_headline));
        }
        card.setLayoutType(1);
        assertEquals("Second", text(R.id.ad_headline));
    }

    @Test
    public void missingAssetsAreHiddenAndThePlaceholderIconShows() {
        stock("Plain", false);
        activity = Screens.start();
        assertEquals("Plain", text(R.id.ad_headline));
        // No icon asset, so the real icon hides and the placeholder shows. Price, store and the
        // advertiser-bound ad_body hide as well, since their values are null.
        assertEquals(View.INVISIBLE, visibility(R.id.ad_icon));
        assertEquals(View.VISIBLE, visibility(R.id.ad_icon2));
        assertEquals(View.INVISIBLE, visibility(R.id.ad_price));
        assertEquals(View.INVISIBLE, visibility(R.id.ad_store));
        assertEquals(View.INVISIBLE, visibility(R.id.ad_body));
    }

    @Test
    public void aRightToLeftLocaleTakesTheRtlLayout() {
        // The flag must be set before start, because the card's layout is chosen when it is built.
        LocaleController.isRTL = true;
        stock("First", true);
        activity = Screens.start();
        // In the RTL layout the icon lies to the right of the details column, and comparing left
        // edges after layout tells which layout was used.
        assertTrue(activity.findViewById(R.id.ad_icon).getLeft() > activity.findViewById(R.id.details).getLeft());
    }

    @Test
    public void theInterstitialLoadsAtStartShowsAndLoadsTheNext() {
        // Two loads can succeed: one at start and one requested after the first show.
        InterstitialAd.stock = 2;
        activity = Screens.start();
        InterstitialAd interstitial = activity.interstitialLoader.interstitial;
        assertEquals(AppConfig.interstitialAdUnitId, interstitial.getAdUnitId());
        assertTrue(interstitial.isLoaded());
        View root = activity.getWindow().getDecorView();
        // Opening Hidden chats shows the loaded ad and at once loads the next, which uses up the
        // second unit and leaves the stock at 0.
        tap(root, "Hidden chats");
        assertTrue(interstitial.isLoaded());
        assertEquals(0, InterstitialAd.stock);
        tap(root, "Back");
        tap(root, "Online contacts");
        // The reload after this second show finds the stock empty and fails, so nothing is loaded.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void askingToShowBeforeALoadLoadsOne() {
        activity = Screens.start();
        InterstitialAd interstitial = activity.interstitialLoader.interstitial;
        // The stock is 0 at start, so the start-up load failed.
        assertFalse(interstitial.isLoaded());
        InterstitialAd.stock = 1;
        // A show request while nothing is loaded starts a load instead, and with one unit now in
        // stock that load succeeds.
        tap(activity.getWindow().getDecorView(), "Hidden chats");
        assertTrue(interstitial.isLoaded());
    }
}
