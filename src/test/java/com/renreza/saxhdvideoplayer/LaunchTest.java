/*
 * Tests the path from launch through the splash to SkipTestingActivity or StartActivity. They
 * cover the more-apps download and its failures, the store links with their browser fallback, and
 * StartActivity's permission request, share, rate and exit dialog. reset puts the shared statics
 * back before each test. Data is served from a file in the cache directory through a file: URI,
 * which the service reads like any URL.
 */
package com.renreza.saxhdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.renreza.saxhdvideoplayer.AdsFlowWise.Const;
import com.renreza.saxhdvideoplayer.Exit.AppDataBean;
import com.renreza.saxhdvideoplayer.Exit.CommonArray;
import com.renreza.saxhdvideoplayer.Exit.ExitTestingActivity;
import com.renreza.saxhdvideoplayer.Exit.SkipTestingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void reset() {
        // The address and lists are static and persist across tests. Each test starts with no
        // source and empty lists.
        CommonArray.MoreAppUrl = "";
        CommonArray.Cross_platform_data.clear();
        CommonArray.allHotAppDataBens.clear();
        CommonArray.Accountwise_App.clear();
        Const.rcnt = 0;
    }

    private Activity afterSplash() throws Exception {
        Activity splash = Host.launch();
        // At 6900 ms nothing has started yet, and at 7000 ms the splash has started its next
        // screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertNull(shadowOf(Host.app()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return Host.next();
    }

    private String data(String json) throws Exception {
        File file = new File(Host.app().getCacheDir(), "moreapps.json");
        try (FileWriter out = new FileWriter(file)) {
            out.write(json);
        }
        // Returns a file: URI, so the service reads the data with the same URL.openStream it uses
        // for http.
        return file.toURI().toString();
    }

    private void assertStorePage(String packageName) {
        // The market: link is the first one the app tries.
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }

    /** Leaves no app for store links but a browser for the web store page, whose link it returns. */
    private String browserOnly(String packageName) {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which forces the app's fallback. Only the https page is given
        // a handler.
        shadowOf(Host.app()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(web, browser);
        return web.getDataString();
    }

    @Test
    public void splashGoesToStartWhenNothingIsDownloaded() throws Exception {
        assertTrue(afterSplash() instanceof StartActivity);
    }

    @Test
    public void downloadedAppsAreListedAfterTheSplashAndSkipGoesOn() throws Exception {
        CommonArray.MoreAppUrl = data("{\"Cross_platform_data\":[{\"app_name\":\"A\",\"package_name\":\"org.a\"}],"
                + "\"allHotAppDataBens\":[{\"app_name\":\"B\",\"package_name\":\"org.b\"},{\"app_name\":\"C\",\"package_name\":\"org.c\"}],"
                + "\"Accountwise_App\":[]}");
        Activity skip = afterSplash();
        assertTrue(skip instanceof SkipTestingActivity);
        ListView apps = skip.findViewById(R.id.lvApps);
        // One app from the first list, two from the second and none from the third gives 3 rows.
        // Position 2 is C, so the link carries org.c.
        assertEquals(3, apps.getAdapter().getCount());
        apps.performItemClick(null, 2, 2);
        assertStorePage("org.c");
        String web = browserOnly("org.a");
        // From here on market: links cannot resolve, so tapping A opens the browser page instead.
        apps.performItemClick(null, 0, 0);
        assertEquals(web, shadowOf(Host.app()).getNextStartedActivity().getDataString());
        skip.findViewById(R.id.btnGo).performClick();
        assertTrue(skip.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBadSourceLeavesTheListsEmpty() throws Exception {
        // The three sources fail in three ways: a missing file throws IOException, text that is
        // not JSON throws JSONException, and JSON missing two of the keys fails in getJSONArray.
        String[] sources = {"file:/no/such/file.json", data("not json"), data("{\"Cross_platform_data\":[{\"app_name\":\"A\",\"package_name\":\"org.a\"}]}")};
        for (String source : sources) {
            CommonArray.MoreAppUrl = source;
            Host.launch();
            // Host.launch returns only after the service has stopped, so the lists are final by
            // the time they are counted.
            assertEquals(source, 0, CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size()
                    + CommonArray.Accountwise_App.size());
        }
    }

    @Test
    public void startAsksForStorageOnlyWhenNeitherIsGranted() throws Exception {
        StartActivity asking = Robolectric.setupActivity(StartActivity.class);
        // Without permission the request uses code 125, and showAds is not reached, so rcnt stays
        // 0.
        assertEquals(125, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertEquals(0, Const.rcnt);

        // Granting read access alone is enough to skip the request, and showAds then counts one
        // call.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity granted = Robolectric.setupActivity(StartActivity.class);
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(1, Const.rcnt);
    }

    @Test
    public void shareAndRateCarryTheStoreLink() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.renreza.saxhdvideoplayer"));

        start.findViewById(R.id.llRate).performClick();
        assertStorePage("com.renreza.saxhdvideoplayer");

        // Without a store app, Rate opens the store page in a browser.
        String web = browserOnly("com.renreza.saxhdvideoplayer");
        start.findViewById(R.id.llRate).performClick();
        assertEquals(web, shadowOf(Host.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog contains an ad slot with the MainContainer id.
        assertNotNull(dialog.findViewById(R.id.MainContainer));
        // No only closes the dialog, and StartActivity stays open.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void backWithPromotedAppsOpensTheExitScreen() throws Exception {
        // One promoted app in any list is enough for the exit dialog to open ExitTestingActivity.
        CommonArray.Accountwise_App.add(new AppDataBean("A", "org.a"));
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Yes does not finish StartActivity here. The exit screen's button ends the app instead.
        assertFalse(start.isFinishing());
        Activity exit = Host.next();
        assertTrue(exit instanceof ExitTestingActivity);
        ((ListView) exit.findViewById(R.id.lvApps)).performItemClick(null, 0, 0);
        assertStorePage("org.a");
        exit.findViewById(R.id.btnGo).performClick();
        assertTrue(exit.isFinishing());
    }
}
