/*
 * Loads one AdMob interstitial per LoadInterstitialAd call and, when AdMob reports a load failure,
 * starts loading a StartApp interstitial instead. The three static fields are shared by every
 * caller. ShowAdsOnCreate shows whichever ad is ready, or sets showWhenLoaded so that the AdMob
 * listener shows the ad when it arrives. BackPressWithAlternate finishes the activity once the ad
 * is gone. LoadInterstitialAd has to run first: until then both ad fields are null, and the show
 * methods show nothing.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The interstitial: AdMob's, with StartApp's as the alternate when AdMob has none.
 */
public class AlterNative_Ads {
    static InterstitialAd interstitialAd;
    static StartAppAd startAppAd;
    // Set when a show was asked for before the AdMob ad had loaded.
    static boolean showWhenLoaded;

    public static void LoadInterstitialAd(final Context context, final String tag) {
        // A request left over from the previous ad is dropped, so the new ad does not show itself
        // on load unless a show is asked for again.
        showWhenLoaded = false;
        // Each call replaces the previous ad object, so isLoaded and show in the other methods
        // always refer to the latest request.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AllKeyList.AM_INTERTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A show asked for while this ad was loading is served here, as soon as the load
                // completes.
                if (showWhenLoaded) {
                    // The flag is cleared before showing, so a later load event of the same
                    // listener does not show the ad a second time.
                    showWhenLoaded = false;
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial", tag + " " + errorCode);
                // startAppAd is not cleared by a later LoadInterstitialAd, so a StartApp ad loaded
                // after an earlier failure can still be shown.
                startAppAd = new StartAppAd(context);
                startAppAd.loadAd();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
    }

    /** Shows the loaded ad, or the AdMob ad as soon as it loads. */
    public static void ShowAdsOnCreate(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd();
        } else {
            // Neither ad is ready. Only onAdLoaded of the current AdMob ad reads this flag.
            showWhenLoaded = true;
        }
    }

    /** Shows the loaded ad and finishes the activity when it closes; with none, finishes at once. */
    public static void BackPressWithAlternate(final Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // This replaces the listener set in LoadInterstitialAd, so from here on the ad's
            // events go only to this one.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    activity.finish();
                }
            });
            interstitialAd.show();
        } else {
            // StartApp's ad opens over this activity, so the screen below shows when it closes.
            if (startAppAd != null && startAppAd.isReady()) {
                startAppAd.showAd();
            }
            // The activity finishes whether or not a StartApp ad was shown.
            activity.finish();
        }
    }
}
