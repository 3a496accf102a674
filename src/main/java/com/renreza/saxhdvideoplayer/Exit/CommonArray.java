/*
 * Holds the source address and the three promoted-app lists as shared static state.
 * MoreAppDownloadService replaces the lists' contents on the main thread. SkipTestingActivity
 * copies them when it is created, and a single entry in any list is enough to count as data.
 */
package com.renreza.saxhdvideoplayer.Exit;

import java.util.ArrayList;

/**
 * The more-apps lists, filled by MoreAppDownloadService. The splash and the exit dialog route on
 * whether any of them holds data.
 */
public class CommonArray {
    // Where MoreAppDownloadService reads the lists (file: or http:). Empty: nothing is fetched.
    public static String MoreAppUrl = "";

    /**
     * The order of the three lists here is the order in which the service fills them and
     * SkipTestingActivity joins them.
     */
    public static ArrayList<AppDataBean> Cross_platform_data = new ArrayList<>();
    public static ArrayList<AppDataBean> allHotAppDataBens = new ArrayList<>();
    public static ArrayList<AppDataBean> Accountwise_App = new ArrayList<>();
}
