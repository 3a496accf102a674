/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. There
 * is no ad server: every load answers "no fill" unless a test calls AdRequest.fillForTests.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static String testHeadline;

    /** For tests only: later loads fill with an ad of this headline; null turns the fill off again. */
    public static void fillForTests(String headline) {
        testHeadline = headline;
    }

    interface Fill {
        void loaded(String headline);
    }

    /** Answers a load on the main thread after the caller has returned, as a network answer comes. */
    void answer(final Fill fill, final Runnable noFill) {
        final String headline = testHeadline;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (headline == null) {
                noFill.run();
            } else {
                fill.loaded(headline);
            }
        });
    }

    public static class Builder {
        /**
         * The device id is ignored in this stub; the SDK's builder records it so that device gets
         * test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
