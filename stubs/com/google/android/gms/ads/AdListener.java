/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. There
 * is no ad server: every load answers "no fill" unless a test calls AdRequest.fillForTests.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
