/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. There
 * is no ad server: every load answers "no fill" unless a test calls AdRequest.fillForTests.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: once an ad loads, it shows the ad's headline. */
public class AdView extends TextView {
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    /**
     * The unit id is ignored in this stub; the SDK's AdView needs it to request ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(headline -> {
            setText(headline);
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
