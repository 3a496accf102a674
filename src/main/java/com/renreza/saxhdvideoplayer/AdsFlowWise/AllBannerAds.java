/*
 * Puts an ad into a caller's container, trying two ad kinds in an order set by shared flags. When
 * Const.yes_no is "on" and Const.priority is "Native", a native ad from
 * AllKeyList.AM_NATIVE_BIG_HOME is tried first, and an AdView banner from AM_MEDIUM_RECTANGLE is
 * the fallback. For any other priority the banner goes first and the native ad follows on failure.
 * The caller's ImageView is hidden when an ad lands in the container and shown again when the
 * fallback fails. Large_Banner pairs the large native template with MEDIUM_RECTANGLE; Small_Banner
 * pairs the small one with LARGE_BANNER.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.renreza.saxhdvideoplayer.R;

public class AllBannerAds  {
    static UnifiedNativeAd Native_unified;
    private static int NativeAddLoaded = -1;

    /**
     * Fills bannerContainer with a large ad, or leaves it unchanged when ads are off. Results
     * arrive later through listeners, so the method returns before anything is shown. imageView is
     * toggled opposite to the ad: it is hidden on success and visible after the last failure.
     */
    public static void Large_Banner(final Context context, final ViewGroup bannerContainer, final ImageView imageView) {
        // String.matches tests the whole string against the pattern, so only a value of exactly
        // "on" enables ads here. Anything else, including "On", skips all loading.
        if (Const.yes_no.matches("on")) {
            // The same whole-string rule applies: only "Native" puts the native ad first, and
            // every other value takes the banner-first branch below.
            if (Const.priority.matches("Native")) {
                try {
                    // Inflated with attachToRoot false, so the template is not added yet and the
                    // container keeps its current content until a native ad actually arrives.
                    final View nativeAdTemplates =LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, bannerContainer, false);
                    final TemplateView nativeAdLayout = nativeAdTemplates.findViewById(R.id.my_template_large);
                    // The layout holds both sizes; the small one is hidden for good and the large
                    // one stays hidden until an ad is bound to it.
                    final TemplateView unusedAdLayout = nativeAdTemplates.findViewById(R.id.my_template_small);
                    unusedAdLayout.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    // Native requests on every path in this class use the AM_NATIVE_BIG_HOME unit
                    // ID.
                    AdLoader.Builder builder = new AdLoader.Builder(context, AllKeyList.AM_NATIVE_BIG_HOME);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            // Clearing first keeps the container to a single child; without it the
                            // template would sit beside any placeholder or earlier ad.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(nativeAdTemplates);
                            nativeAdLayout.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                            // Styles are applied before the ad, so the template binds with the
                            // default style built above.
                            nativeAdLayout.setStyles(styles);
                            nativeAdLayout.setNativeAd(unifiedNativeAd);
                        }
                    });
                    // A native failure starts the banner fallback; the template inflated above is
                    // not added to the container on this path.
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.e("NativeAds", "Error");
                            try {

                                // A fresh AdView is built from the caller's context and joins the
                                // container only in onAdLoaded.
                                final AdView view = new AdView(context);
                                view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                view.setAdUnitId(AllKeyList.AM_MEDIUM_RECTANGLE);
                                // Every AdRequest in this class registers
                                // AllKeyList.AM_Test_Device_Id as a test device.
                                view.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                                view.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        try {
                                            imageView.setVisibility(View.GONE);
                                            bannerContainer.removeAllViews();
                                            // The container is cleared before the add, so the
                                            // banner becomes its only child.
                                            bannerContainer.addView(view);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        // Both attempts failed, so the placeholder image is shown
                                        // and the container is left as it was.
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).build().loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                // This banner-first path runs for any priority other than "Native".
                try {

                    // The banner is built in code with the MEDIUM_RECTANGLE size and is added to
                    // the container only after onAdLoaded.
                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                    adView.setAdUnitId(AllKeyList.AM_MEDIUM_RECTANGLE);
                    adView.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                imageView.setVisibility(View.GONE);
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(adView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            // The placeholder is shown as soon as the banner fails, then hidden
                            // again if the native fallback below loads.
                            imageView.setVisibility(View.VISIBLE);
                            try {

                                final View nativeAdTemplates =LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, bannerContainer, false);
                                final TemplateView nativeAdLayout = nativeAdTemplates.findViewById(R.id.my_template_large);
                                final TemplateView unusedAdLayout = nativeAdTemplates.findViewById(R.id.my_template_small);
                                unusedAdLayout.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.GONE);
                                // Unlike the native-first path, the still-hidden template replaces
                                // the container's content at once, so the container holds an empty
                                // template while the native request runs.
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(nativeAdTemplates);

                                AdLoader.Builder builder = new AdLoader.Builder(context, AllKeyList.AM_NATIVE_BIG_HOME);
                                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        // The container already holds the template, so a load only
                                        // needs to reveal and bind it.
                                        nativeAdLayout.setVisibility(View.VISIBLE);
                                        imageView.setVisibility(View.GONE);
                                        nativeAdLayout.setStyles(styles);
                                        nativeAdLayout.setNativeAd(unifiedNativeAd);
                                    }
                                });
                                builder.withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Log.e("NativeAds", "Error");
                                        // The last attempt failed; the hidden template stays in
                                        // the container and the placeholder remains visible.
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }).build().loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Follows the same flow as Large_Banner, but with the small native template and a
     * LARGE_BANNER-size AdView. Both banner sizes use the AM_MEDIUM_RECTANGLE unit ID and the same
     * native unit ID.
     */
    public static void Small_Banner(final Context context, final ViewGroup bannerContainer, final ImageView imageView) {
        if (Const.yes_no.matches("on")) {
            if (Const.priority.matches("Native")) {
                try {
                    final View nativeAdTemplates =LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, bannerContainer, false);
                    // The roles swap compared with Large_Banner: the small template is the one
                    // shown, and the large one stays hidden.
                    final TemplateView nativeAdLayout = nativeAdTemplates.findViewById(R.id.my_template_small);
                    final TemplateView unusedAdLayout = nativeAdTemplates.findViewById(R.id.my_template_large);
                    unusedAdLayout.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    AdLoader.Builder builder = new AdLoader.Builder(context, AllKeyList.AM_NATIVE_BIG_HOME);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(nativeAdTemplates);
                            imageView.setVisibility(View.GONE);
                            nativeAdLayout.setVisibility(View.VISIBLE);
                            nativeAdLayout.setStyles(styles);
                            nativeAdLayout.setNativeAd(unifiedNativeAd);
                        }
                    });
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            nativeAdLayout.setVisibility(View.GONE);
                            Log.e("NativeAds", "Error");
                            try {

                                final AdView view = new AdView(context);
                                // LARGE_BANNER replaces MEDIUM_RECTANGLE here, with the same unit
                                // ID as in Large_Banner.
                                view.setAdSize(AdSize.LARGE_BANNER);
                                view.setAdUnitId(AllKeyList.AM_MEDIUM_RECTANGLE);
                                view.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                                view.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        try {
                                            imageView.setVisibility(View.GONE);
                                            bannerContainer.removeAllViews();
                                            bannerContainer.addView(view);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).build().loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                try {

                    final AdView adView = new AdView(context);
                    // Uses the same LARGE_BANNER size as the fallback banner in the native-first
                    // path.
                    adView.setAdSize(AdSize.LARGE_BANNER);

                    adView.setAdUnitId(AllKeyList.AM_MEDIUM_RECTANGLE);
                    adView.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                imageView.setVisibility(View.GONE);
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(adView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // The placeholder shows while the small native fallback loads, and it
                            // is hidden again if that load succeeds.
                            super.onAdFailedToLoad(errorCode);
                            imageView.setVisibility(View.VISIBLE);
                            try {

                                final View nativeAdTemplates =LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, bannerContainer, false);
                                final TemplateView nativeAdLayout = nativeAdTemplates.findViewById(R.id.my_template_small);
                                final TemplateView unusedAdLayout = nativeAdTemplates.findViewById(R.id.my_template_large);
                                unusedAdLayout.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.GONE);
                                // As in Large_Banner's banner-first path, the hidden template
                                // replaces the container content before the native request starts.
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(nativeAdTemplates);

                                AdLoader.Builder builder = new AdLoader.Builder(context, AllKeyList.AM_NATIVE_BIG_HOME);
                                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        // The template is already attached, so success only
                                        // reveals the small one and binds the ad to it.
                                        nativeAdLayout.setVisibility(View.VISIBLE);
                                        imageView.setVisibility(View.GONE);
                                        nativeAdLayout.setStyles(styles);
                                        nativeAdLayout.setNativeAd(unifiedNativeAd);
                                    }
                                });
                                builder.withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Log.e("NativeAds", "Error");
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }).build().loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * This overload takes no image view, and its body is empty, so calling it leaves the container
     * untouched.
     */
    public static void Small_Banner(final Context context, final ViewGroup bannerContainer) {
    }
}
