/*
 * Holds the static switches and the call counter that the ad helpers read. Tests reset them to
 * these defaults around each test, because the values persist between calls.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

/**
 * Ad switches read by AllBannerAds and AllIntertitial. All fields are static and mutable.
 */
public class Const {
    // Only exactly "on" runs the ad calls.
    public static String yes_no = "on";
    // "Native" tries a native ad first in the banner slots; any other value tries the banner first.
    public static String priority = "Native";
    // showAds shows an interstitial when rcnt % cnt == 0, so cnt must never be 0.
    public static int rcnt = 0;
    /**
     * The check uses rcnt before it is incremented, so with cnt 3 and rcnt 0 the first, fourth and
     * seventh showAds calls show an ad.
     */
    public static int cnt = 3;
}
