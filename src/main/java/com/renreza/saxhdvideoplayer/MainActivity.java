/*
 * The home screen. On create it loads the interstitial and at once asks to show it, fills the
 * large banner slot, and wires three buttons to their screens. Back goes through
 * AllIntertitial.backAds instead of the default, so the activity finishes either at once or after
 * the ad closes.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

/**
 * The video library's home: opens all videos, the storage folders and the MediaStore folders.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Full screen is set after the content, on the window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(MainActivity.this);
        // Called right after loadAds, before any ad can have loaded. If the count selects this
        // call, the ad is shown when it finishes loading.
        AllIntertitial.showAds(MainActivity.this);

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);
        // img_square is the placeholder, which stays visible when no ad fills MainContainer.
        AllBannerAds.Large_Banner(MainActivity.this, MainContainer, img_square);

        open(R.id.btnAll, AllActivity.class);
        open(R.id.btnFolder, FolderActivity.class);
        open(R.id.btnNewFolder, NewFolderActivity.class);
    }

    /**
     * Each button starts its screen on top of this one, without finishing the home screen.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so backAds alone decides when the activity finishes.
        AllIntertitial.backAds(MainActivity.this);
    }
}
