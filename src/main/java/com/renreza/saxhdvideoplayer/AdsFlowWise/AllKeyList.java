/*
 * Holds the ad unit IDs, app ID and test device ID that the ad helpers read, as public static
 * mutable strings, plus two static int counters that default to 0.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

public class AllKeyList {
    //Start App Ids
    public static String StartAppAds = "";

    //Banner Ads Id
    public static String AD_BANNER = "";

    public static String AM_AppID = "YOUR_ADMOB_APP_ID";
    public static String AM_NATIVE_BIG_HOME = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static String AM_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String AM_MEDIUM_RECTANGLE = "YOUR_ADMOB_MEDIUM_RECTANGLE_AD_UNIT_ID";
    public static String AM_Test_Device_Id = "YOUR_TEST_DEVICE_ID";

    //Ads Counter
    public static int  Counter,NativeAddLoaded1;

}
