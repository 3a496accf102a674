/*
 * Shows a native ad as a single text view that fills the frame, with fixed colours and size.
 * setNativeAd copies only the ad's headline into it, and AdsTest finds the ad in the view tree by
 * that text.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The native ad template of am_activity_native_ads_temp. It shows the ad's headline in its own
 * text view.
 */
public class TemplateView extends FrameLayout {
    TextView headline;
    NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text view is built in code rather than inflated, so the template works without a
        // layout of its own.
        headline = new TextView(context);
        headline.setBackgroundColor(0xFFFFF59D);
        headline.setTextColor(0xFF212121);
        headline.setTextSize(18);
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Each call replaces the text of the previous ad. No other field of the ad is read.
        headline.setText(nativeAd.getHeadline());
    }
}
