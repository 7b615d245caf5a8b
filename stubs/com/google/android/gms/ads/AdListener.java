package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener of an ad's events; B() is called when a shown ad closes.
 */
public abstract class AdListener {
    public void I() {
    }

    public void J() {
    }

    public void B() {
    }

    public void H() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
