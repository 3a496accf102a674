/*
 * Gates interstitial calls on Const.yes_no. loadAds and showAds reach AlterNative_Ads only when
 * the flag is exactly "on", and backAds either hands the back press to AlterNative_Ads or just
 * finishes the activity. startappsinit starts the StartApp SDK with its splash and automatic
 * interstitials turned off.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AllIntertitial  {

    public static void startappsinit(Context context) {
            StartAppSDK.init(context, AllKeyList.StartAppAds, true);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
    }

    public static void loadAds(final Context context) {
        if (Const.yes_no.matches("on")) {
            AlterNative_Ads.LoadInterstitialAd(context, "Fail" );
        }
    }

    public static void showAds(Context context) {
        // While ads are "on", every call bumps Const.rcnt, and an ad shows when it was a
        // multiple of Const.cnt.
        if (Const.yes_no.matches("on")) {
            // With Const.cnt at 3, counter values 0, 3 and 6 show an ad while 1, 2, 4 and 5 do
            // not. A Const.cnt of 0 would throw ArithmeticException.
            if (Const.rcnt % Const.cnt == 0) {
                AlterNative_Ads.ShowAdsOnCreate(context);
            }
            Const.rcnt++;
        }
    }

    public static void backAds(final Activity activity) {
        if (Const.yes_no.matches("on")) {
            AlterNative_Ads.BackPressWithAlternate(activity);
        }else {
            activity.finish();
        }
    }
}
