/*
 * Plays one video full screen. The path from the "path" extra, set by VideoAdapter, is parsed to a
 * Uri, given to a BetterVideoPlayer with autoplay on, and started right away. The registered
 * callback has empty handlers, so playback events cause no action. Back press finishes the
 * activity and then runs the interstitial load and show.
 */
package com.renreza.saxhdvideoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.halilibo.bvpkotlin.VideoCallback;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

import org.jetbrains.annotations.NotNull;

public class VideoViewActivity extends AppCompatActivity {
    BetterVideoPlayer videoView;
    String path = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This must run before the player is used, since it fills videoView.
        init();
        // The extra must be non-null, because Uri.parse throws on null.
        path = getIntent().getStringExtra("path");
        videoView.setSource(Uri.parse(path));
        videoView.setAutoPlay(true);
        videoView.start();
        videoView.setCallback(new VideoCallback() {
            @Override
            public void onStarted(@NotNull BetterVideoPlayer player) {

            }

            @Override
            public void onPaused(@NotNull BetterVideoPlayer player) {

            }

            @Override
            public void onPreparing(@NotNull BetterVideoPlayer player) {

            }

            @Override
            public void onPrepared(@NotNull BetterVideoPlayer player) {

            }

            @Override
            public void onBuffering(int percent) {

            }

            @Override
            public void onError(@NotNull BetterVideoPlayer player, @NotNull Exception e) {

            }

            @Override
            public void onCompletion(@NotNull BetterVideoPlayer player) {

            }

            @Override
            public void onToggleControls(@NotNull BetterVideoPlayer player, boolean isShowing) {

            }
        });
    }

    private void init() {
        videoView = findViewById(R.id.videoView);

    }

    @Override
    public void onBackPressed() {
        // finish only schedules closing, so the activity is still a usable context for the ad
        // calls that follow. Each back press also advances showAds' counter.
        finish();
        AllIntertitial.loadAds(VideoViewActivity.this);
        AllIntertitial.showAds(VideoViewActivity.this);
    }
}
