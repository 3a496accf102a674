/*
 * Shows the contents of one folder group chosen in NewFolderActivity. The "value" extra is an
 * index into the static NewFolderActivity.al_images, and GridViewAdapter receives both the whole
 * list and that index.
 */
package com.renreza.saxhdvideoplayer;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

public class PhotosActivity extends AppCompatActivity {


    private GridView gridView;
    GridViewAdapter adapter;
    int int_position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AllIntertitial.loadAds(PhotosActivity.this);
        AllIntertitial.showAds(PhotosActivity.this);

        ImageView imageView = findViewById(R.id.img_square);
        FrameLayout frameLayout = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(PhotosActivity.this, frameLayout, imageView);
        gridView = findViewById(R.id.gv_folder);
        // A missing extra defaults to 0, the first group.
        int_position = getIntent().getIntExtra("value", 0);
        // Restored after the process was gone, the list is empty: back to the folders, which scan again.
        if (int_position >= NewFolderActivity.al_images.size()) {
            finish();
            return;
        }

        adapter = new GridViewAdapter(PhotosActivity.this, NewFolderActivity.al_images,
                int_position);
        gridView.setAdapter(adapter);

    }

}
