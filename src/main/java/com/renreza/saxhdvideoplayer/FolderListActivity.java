/*
 * Shows, in a two-column grid, the video paths passed in the "path" extra, as sent by
 * FolderActivity when a folder is tapped. Nothing is queried here; the list comes only from the
 * starting intent.
 */
package com.renreza.saxhdvideoplayer;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

public class FolderListActivity extends AppCompatActivity {
    RecyclerView rlAll;
    VideoAdapter videoAdapter;
    FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_list_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(FolderListActivity.this);
        AllIntertitial.showAds(FolderListActivity.this);

        ImageView imageView = findViewById(R.id.img_square);
        FrameLayout frameLayout = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(FolderListActivity.this, frameLayout, imageView);

        init();

    }

    private void init() {
        rlAll = findViewById(R.id.rlAll);
        // The list is read straight from the intent, so this screen only has paths to show when it
        // was started with a "path" extra.
        videoAdapter = new VideoAdapter(FolderListActivity.this, getIntent().getStringArrayListExtra("path"));
        rlAll.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        rlAll.setAdapter(videoAdapter);
    }

}
