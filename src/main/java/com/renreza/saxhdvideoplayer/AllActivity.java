/*
 * Lists every video path the media store reports, in a two-column grid. onCreate starts GetData,
 * whose background step fills pathArrList from a cursor; only after that does onPostExecute build
 * the VideoAdapter and attach it, so rlAll stays empty until the query ends. A progress dialog
 * covers the wait.
 */
package com.renreza.saxhdvideoplayer;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

import java.io.File;
import java.util.ArrayList;

public class AllActivity extends AppCompatActivity {

    ArrayList<String> pathArrList = new ArrayList<>();
    RecyclerView rlAll;
    VideoAdapter videoAdapter;
    RelativeLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(AllActivity.this);
        AllIntertitial.showAds(AllActivity.this);

        ImageView imageView = findViewById(R.id.img_square);
        FrameLayout frameLayout = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(AllActivity.this, frameLayout, imageView);
        // rlAll is looked up here, before the task runs, because onPostExecute sets its layout
        // manager and adapter.
        init();

        new GetData().execute();

    }

    private void init() {
        rlAll = findViewById(R.id.rlAll);
    }

    public class GetData extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AllActivity.this);
            progressDialog.setMessage("Get All Videos...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            ContentResolver contentResolver = getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.Media.DATA};
            String mSelection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            // No selection and no sort order, so every row comes back in the provider's default
            // order, with a single column: the file path.
            Cursor cursor = contentResolver.query(uri, projection, mSelection, selectionArgs, sortOrder);
            // A null cursor ends the task with an empty list; onPostExecute still runs and shows
            // an empty grid.
            if (cursor == null) {
                return null;
            } else {
                while (cursor.moveToNext()) {
                    File fil = new File(cursor.getString(0));
                    // The exists check only gates the log line; every path is added below,
                    // including ones whose file is no longer on disk.
                    if (fil.exists()) {
                        Log.e("path", cursor.getString(0));
                    }
                    pathArrList.add(cursor.getString(0));
                }
                cursor.close();

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Runs on the main thread after doInBackground returns, so pathArrList is complete and
            // is only read from here on.
            videoAdapter = new VideoAdapter(AllActivity.this, pathArrList);
            rlAll.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            rlAll.setAdapter(videoAdapter);
        }
    }
}
