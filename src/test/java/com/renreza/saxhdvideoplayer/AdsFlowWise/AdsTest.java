/*
 * Robolectric tests of the ad flow: banner slots under both priorities and both sizes, the exact
 * "on" switch, the interstitial count, and finishing on Back. AdRequest.fillForTests decides
 * whether requests fill, with null meaning no fill and AD being the text a filled ad carries. The
 * tests find that text in the view tree with shows, and let loads and closes arrive by running the
 * main looper through Host.idle.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.renreza.saxhdvideoplayer.Host;
import com.renreza.saxhdvideoplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String AD = "Test ad";
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final FrameLayout slot = new FrameLayout(activity);
    private final ImageView placeholder = new ImageView(activity);

    /**
     * Runs both before and after each test, because Const and the fill setting are static and
     * would otherwise leak into the next test.
     */
    @Before
    @After
    public void defaults() {
        Const.yes_no = "on";
        Const.priority = "Native";
        Const.rcnt = 0;
        Const.cnt = 3;
        AdRequest.fillForTests(null);
    }

    /**
     * The slot is emptied and the placeholder set to INVISIBLE, which neither expected result uses
     * (VISIBLE or GONE), so the assertions see only this call's effect.
     */
    private void banner(boolean large) {
        slot.removeAllViews();
        placeholder.setVisibility(View.INVISIBLE);
        if (large) {
            AllBannerAds.Large_Banner(activity, slot, placeholder);
        } else {
            AllBannerAds.Small_Banner(activity, slot, placeholder);
        }
        // Runs the looper so the ad request's result reaches the slot before the assertions.
        Host.idle();
    }

    /**
     * True only when a TextView with exactly this text is reached through visible views. A view
     * that is not visible ends the search of its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerSlotsShowThePlaceholderOrTheAd() {
        // Eight runs: two priorities, two sizes, and fill or no fill. The label what names the
        // failing run.
        for (String priority : new String[]{"Native", "Banner"}) {
            for (boolean large : new boolean[]{true, false}) {
                for (String fill : new String[]{null, AD}) {
                    String what = priority + (large ? " large" : " small") + (fill == null ? " no fill" : " fill");
                    Const.priority = priority;
                    AdRequest.fillForTests(fill);
                    banner(large);
                    // No fill leaves the placeholder VISIBLE, and a fill sets it to GONE.
                    assertEquals(what, fill == null ? View.VISIBLE : View.GONE, placeholder.getVisibility());
                    assertEquals(what, fill != null, shows(slot, AD));
                    // With Native priority the ad must sit inside the template for its size,
                    // my_template_large or my_template_small.
                    if (fill != null && priority.equals("Native")) {
                        assertTrue(what, shows(slot.findViewById(large ? R.id.my_template_large : R.id.my_template_small), AD));
                    }
                }
            }
        }
    }

    @Test
    public void nothingRunsUnlessAdsAreExactlyOn() {
        AdRequest.fillForTests(AD);
        // Both the trailing space and the upper case turn ads off, so the match is exact and
        // case-sensitive.
        for (String off : new String[]{"off", "on ", "ON"}) {
            Const.yes_no = off;
            banner(true);
            banner(false);
            assertEquals(0, slot.getChildCount());
            assertEquals(View.INVISIBLE, placeholder.getVisibility());
            AllIntertitial.showAds(activity);
            // With ads off, showAds does not even count the call.
            assertEquals(0, Const.rcnt);
        }
    }

    @Test
    public void showAdsCountsEveryCallAndShowsOnMultiplesOfCnt() {
        AdRequest.fillForTests(AD);
        // rcnt starts at 1: 1 % 2 is not 0, so no show and rcnt becomes 2. The next call finds 2 %
        // 2 == 0, shows the ad and reaches 3.
        Const.cnt = 2;
        Const.rcnt = 1;
        AllIntertitial.loadAds(activity);
        Host.idle();
        AllIntertitial.showAds(activity);
        assertEquals(2, Const.rcnt);
        assertTrue(AlterNative_Ads.interstitialAd.isLoaded());
        AllIntertitial.showAds(activity);
        assertEquals(3, Const.rcnt);
        assertFalse(AlterNative_Ads.interstitialAd.isLoaded());
        // Every call counts, so the next one after a skipped call shows again.
        AllIntertitial.loadAds(activity);
        Host.idle();
        // rcnt is 3 here: this call does not show and brings rcnt to 4, and the next call shows.
        AllIntertitial.showAds(activity);
        assertTrue(AlterNative_Ads.interstitialAd.isLoaded());
        AllIntertitial.showAds(activity);
        assertFalse(AlterNative_Ads.interstitialAd.isLoaded());

        // As the screens call it: shown as soon as it loads.
        Const.rcnt = 4;
        AllIntertitial.loadAds(activity);
        // The ad is still loading when 4 % 2 == 0 selects this call, so the show waits for the
        // load, which the next idle delivers.
        AllIntertitial.showAds(activity);
        assertEquals(5, Const.rcnt);
        Host.idle();
        assertFalse(AlterNative_Ads.interstitialAd.isLoaded());
    }

    @Test
    public void backAdsFinishesAtOnceOrAfterTheInterstitial() {
        // With ads off, backAds finishes at once.
        Const.yes_no = "off";
        AllIntertitial.backAds(activity);
        assertTrue(activity.isFinishing());

        Const.yes_no = "on";
        Activity noAd = Robolectric.setupActivity(Activity.class);
        AllIntertitial.loadAds(noAd);
        Host.idle();
        // Without a fill no ad is loaded, so the activity finishes at once.
        AllIntertitial.backAds(noAd);
        assertTrue(noAd.isFinishing());

        AdRequest.fillForTests(AD);
        Activity withAd = Robolectric.setupActivity(Activity.class);
        AllIntertitial.loadAds(withAd);
        Host.idle();
        AllIntertitial.backAds(withAd);
        // With a loaded ad, finishing waits for the ad's close, which the test expects on the next
        // idle.
        assertFalse(withAd.isFinishing());
        Host.idle();
        assertTrue(withAd.isFinishing());
    }
}
