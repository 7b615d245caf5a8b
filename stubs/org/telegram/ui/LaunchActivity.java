/*
 * A simple button list replaces the real launcher's drawer and dialogs screen.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ads.AdCardView;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.hidden.HiddenChatsFragment;
import app.online.OnlineUsersFragment;

import java.util.function.Supplier;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Stand-in for the host client's launcher: creates the ad loaders at start, as the host does, and
 * shows a main screen with an ad card and one entry for each of the app's screens.
 */
public class LaunchActivity extends Activity {
    public ActionBarLayout actionBarLayout;
    public InterstitialLoader interstitialLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NativeAdLoader(this);
        interstitialLoader = new InterstitialLoader(this);

        LinearLayout mainScreen = new LinearLayout(this);
        mainScreen.setOrientation(LinearLayout.VERTICAL);
        AdCardView adCard = new AdCardView(this);
        mainScreen.addView(adCard);
        adCard.setLayoutType(0);
        addEntry(mainScreen, "Hidden chats", HiddenChatsFragment::new);
        addEntry(mainScreen, "Online contacts", OnlineUsersFragment::new);
        actionBarLayout = new ActionBarLayout(this, mainScreen);
        setContentView(actionBarLayout);
    }

    private void addEntry(LinearLayout mainScreen, String title, Supplier<BaseFragment> screen) {
        Button entry = new Button(this);
        entry.setText(title);
        entry.setOnClickListener(v -> {
            interstitialLoader.showInterstitial();
            actionBarLayout.presentFragment(screen.get());
        });
        mainScreen.addView(entry);
    }
}
