package com.renreza.saxhdvideoplayer.AdsFlowWise;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AllIntertitial  {

    /**
     * Splash and automatic interstitials are disabled, so StartApp ads appear only through
     * explicit calls.
     */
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
        // Shows only when Const.rcnt is a multiple of Const.cnt and ads are "on". The counter is
        // bumped only when an ad is actually requested.
        if (Const.rcnt % Const.cnt == 0) {
            if (Const.yes_no.matches("on")) {
                Const.rcnt++;
                AlterNative_Ads.ShowAdsOnCreate(context);
            }
        }
    }

    /**
     * With ads off, the activity is finished here directly. Otherwise AlterNative_Ads handles the
     * back press.
     */
    public static void backAds(final Activity activity) {
        if (Const.yes_no.matches("on")) {
            AlterNative_Ads.BackPressWithAlternate(activity);
        }else {
            activity.finish();
        }
    }
}
