/*
 * Starts the SDKs and ad loading, then after a fixed 7 second wait opens one of two screens and
 * closes itself. The choice depends on three lists in CommonArray: if all three are empty it goes
 * to StartActivity, otherwise to SkipTestingActivity. The lists are only read when the delay ends.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;
import com.renreza.saxhdvideoplayer.Exit.CommonArray;
import com.renreza.saxhdvideoplayer.Exit.MoreAppDownloadService;
import com.renreza.saxhdvideoplayer.Exit.SkipTestingActivity;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread during construction, so it posts to the main looper and the
     * delayed Runnable can start activities.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(getApplication());
        AdSettings.addTestDevice("");
        AllIntertitial.startappsinit(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startService(new Intent(this, MoreAppDownloadService.class));
        AllIntertitial.loadAds(SplashActivity.this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Read once, when the delay ends; entries added after that do not change the
                // route.
                if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                    Intent myIntent = new Intent(SplashActivity.this, StartActivity.class);
                    SplashActivity.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    // finish keeps the splash out of the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                } else {
                    Intent myIntent = new Intent(SplashActivity.this, SkipTestingActivity.class);
                    SplashActivity.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }


            }
        }, 7000);
    }

    /** Leaving during the wait drops the pending route. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
