/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. There
 * is no ad server: every load answers "no fill" unless a test calls AdRequest.fillForTests.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int width;
    final int height;

    /**
     * Private here, though the SDK's AdSize constructor is public.
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
