/*
 * Stand-in for the StartApp ad SDK (com.startapp.android.publish.adsCommon), which no registry here
 * serves. There is no ad server: an ad never loads.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * A no-op here; the SDK initializes itself.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
