/*
 * A started service that reads the more-apps JSON from CommonArray.MoreAppUrl on a worker thread
 * and posts the result back to the main looper. On the main looper it swaps the contents of the
 * three CommonArray lists and calls stopSelf. Network and file access stay off the main thread,
 * and the shared lists are written only on the main thread, where the activities read them.
 * download returns either all three lists or null, so partial data is never applied.
 */
package com.renreza.saxhdvideoplayer.Exit;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Downloads the more-apps data from CommonArray.MoreAppUrl off the main thread, fills the three
 * CommonArray lists from it and stops itself. An empty, unreachable or invalid source leaves them
 * empty.
 */
public class MoreAppDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service only handles start requests and does not allow binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The address is read once, on the main thread, so a later change does not affect a
        // download already running.
        final String address = CommonArray.MoreAppUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ArrayList<AppDataBean>> lists = download(address);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result leaves the lists exactly as they were.
                        if (lists != null) {
                            // A later start of the splash downloads again: the new data replaces the old.
                            CommonArray.Cross_platform_data.clear();
                            CommonArray.allHotAppDataBens.clear();
                            CommonArray.Accountwise_App.clear();
                            CommonArray.Cross_platform_data.addAll(lists.get(0));
                            CommonArray.allHotAppDataBens.addAll(lists.get(1));
                            CommonArray.Accountwise_App.addAll(lists.get(2));
                        }
                        // The service stops itself after a failure as well, which is what
                        // Host.launch waits for.
                        stopSelf();
                    }
                });
            }
        }).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // download again.
        return START_NOT_STICKY;
    }

    /** The three lists read from address, in CommonArray's order; null when there are none. */
    static ArrayList<ArrayList<AppDataBean>> download(String address) {
        // An empty address returns at once, without opening any stream.
        if (address.isEmpty()) {
            return null;
        }
        // URL.openStream handles both file: and http: addresses, and try-with-resources closes the
        // stream on every path.
        try (InputStream in = new URL(address).openStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // stream as one token.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            // An empty stream gives "", which JSONObject rejects with a JSONException, so the
            // result is null.
            JSONObject data = new JSONObject(scanner.hasNext() ? scanner.next() : "");
            ArrayList<ArrayList<AppDataBean>> lists = new ArrayList<>();
            for (String name : new String[]{"Cross_platform_data", "allHotAppDataBens", "Accountwise_App"}) {
                // getJSONArray throws when a key is missing. If, for example, only
                // Cross_platform_data is present, the whole result is null and nothing is applied.
                JSONArray apps = data.getJSONArray(name);
                ArrayList<AppDataBean> list = new ArrayList<>();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    // getString throws when an entry lacks either field, which again discards all
                    // three lists.
                    list.add(new AppDataBean(app.getString("app_name"), app.getString("package_name")));
                }
                lists.add(list);
            }
            return lists;
        } catch (IOException | JSONException e) {
            Log.e("MoreApps", "no data from " + address, e);
            // Every failure, whether I/O or JSON, ends here with null.
            return null;
        }
    }
}
