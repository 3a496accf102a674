/*
 * Stand-in for the StartApp ad SDK (com.startapp.android.publish.adsCommon), which no registry here
 * serves. There is no ad server: an ad never loads.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd() {
    }

    /**
     * Unlike the SDK, never true, even after loadAd.
     */
    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }
}
