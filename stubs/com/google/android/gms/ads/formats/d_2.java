package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad options, under the name that the app calls; the
 * stand-in's ads need none.
 */
public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
