/*
 * Groups every video in the media store by its folder (bucket) name and shows one grid cell per
 * folder. fn_imagespath fills the static al_images, newest first, and attaches
 * Adapter_PhotosFolder over it; tapping a cell passes its index to PhotosActivity, which reads the
 * same static list, so that index and the list must stay in step.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

import java.util.ArrayList;

public class NewFolderActivity extends AppCompatActivity {


    GridView gv_folder;
    /**
     * Static so PhotosActivity can reach the groups without them going through the intent; it
     * lives as long as the process.
     */
    public static ArrayList<Model_images> al_images = new ArrayList<>();
    /**
     * Kept between rows: it tells the step after the search whether the current row's folder
     * already has a group.
     */
    boolean boolean_folder;
    Adapter_PhotosFolder obj_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_folder);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(NewFolderActivity.this);
        AllIntertitial.showAds(NewFolderActivity.this);

        ImageView imageView = findViewById(R.id.img_square);
        FrameLayout frameLayout = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(NewFolderActivity.this, frameLayout, imageView);

        gv_folder = findViewById(R.id.gv_folder);
        gv_folder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), PhotosActivity.class);
                // position equals the index in al_images because the adapter shows that list in
                // order.
                intent.putExtra("value", position);
                startActivity(intent);
            }
        });

        // fn_imagespath returns al_images itself, so this assignment keeps the same list object.
        al_images = fn_imagespath();
    }

    public ArrayList<Model_images> fn_imagespath() {
        try {
            // Cleared first so a second scan does not append duplicate groups.
            al_images.clear();
            int int_position = 0;
            Uri uri;
            Cursor cursor;
            int column_index_data, column_index_folder_name;
            String absolutePathOfImage = null;
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

            // Sorted newest first, so within each group the paths run from newest to oldest, and
            // groups appear in the order of their newest video.
            final String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC";

            //get all videos on external storage, grouped by folder below
            cursor = getApplicationContext().getContentResolver().query(uri, projection, null,
                    null, orderBy);
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            column_index_folder_name = cursor.
                    getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

            while (cursor.moveToNext()) {

                absolutePathOfImage = cursor.getString(column_index_data);
                Log.e("Column", absolutePathOfImage);
                Log.e("Folder", String.valueOf(cursor.getString(column_index_folder_name)));

                // Linear search by folder name; TextUtils.equals treats two nulls as equal, so
                // videos with no bucket name share one group. With n rows and g groups this costs
                // about n times g comparisons.
                for (int i = 0; i < al_images.size(); i++) {
                    if (TextUtils.equals(al_images.get(i).getStr_folder(), cursor.getString(
                            column_index_folder_name))) {
                        boolean_folder = true;
                        int_position = i;
                        break;
                    } else {
                        boolean_folder = false;
                    }

                }

                if (boolean_folder) {

                    // A new list with the old paths plus this one is built and set back on the
                    // group.
                    ArrayList<String> al_path = new ArrayList<>();
                    al_path.addAll(al_images.get(int_position).getAl_imagepath());
                    al_path.add(absolutePathOfImage);
                    al_images.get(int_position).setAl_imagepath(al_path);

                } else {
                    // First video of a new folder name: a new group holding one path, added at the
                    // end so earlier indices stay valid.
                    ArrayList<String> al_path = new ArrayList<>();
                    al_path.add(absolutePathOfImage);
                    Model_images obj_model = new Model_images();
                    obj_model.setStr_folder(cursor.getString(column_index_folder_name));
                    obj_model.setAl_imagepath(al_path);

                    al_images.add(obj_model);
                }

            }
            cursor.close();


            for (int i = 0; i < al_images.size(); i++) {
                Log.e("FOLDER", String.valueOf(al_images.get(i).getStr_folder()));
                for (int j = 0; j < al_images.get(i).getAl_imagepath().size(); j++) {
                    Log.e("FILE", al_images.get(i).getAl_imagepath().get(j));
                }
            }
            obj_adapter = new Adapter_PhotosFolder(getApplicationContext(), al_images);
            gv_folder.setAdapter(obj_adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_images;
    }
}
