/*
 * Joins the three CommonArray lists into one list and shows it. A tap on a row opens that app's
 * store page, first through a market: link and, if no app handles it, through the https store
 * page. The button label and its action come from goLabel and goOn, which ExitTestingActivity
 * overrides.
 */
package com.renreza.saxhdvideoplayer.Exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.renreza.saxhdvideoplayer.R;
import com.renreza.saxhdvideoplayer.StartActivity;

import java.util.ArrayList;

/**
 * Lists the promoted apps of CommonArray after the splash. A tap opens that app's store page;
 * Skip goes on to StartActivity.
 */
public class SkipTestingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // The lists are copied in CommonArray's order, so a later download does not change the
        // adapter's data. With lists of sizes 1, 2 and 0, positions 0 to 2 are A, then B and C.
        final ArrayList<AppDataBean> apps = new ArrayList<>(CommonArray.Cross_platform_data);
        apps.addAll(CommonArray.allHotAppDataBens);
        apps.addAll(CommonArray.Accountwise_App);

        ListView lvApps = findViewById(R.id.lvApps);
        // The adapter shows each AppDataBean through its toString, which is the app name.
        lvApps.setAdapter(new ArrayAdapter<>(this, R.layout.item_list, apps));
        lvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only ActivityNotFoundException falls back to the web page. If no app can open
                // that page either, the second startActivity throws.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(position).package_name)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).package_name)));
                }
            }
        });

        Button btnGo = findViewById(R.id.btnGo);
        btnGo.setText(goLabel());
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goOn();
            }
        });
    }

    /**
     * The label of btnGo. Subclasses override it together with goOn.
     */
    String goLabel() {
        return "Skip";
    }

    void goOn() {
        // finish removes this list from the back stack, so Back from StartActivity does not return
        // here.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
