/*
 * Walks external storage for folders that directly contain .mp4 files and lists their names.
 * GetData runs the recursive getAllStuff in the background, which fills parallel lists;
 * onPostExecute then attaches CustomAdapter, which reads folderName for labels and folderPaths on
 * a tap. Tapping a name collects that folder's own .mp4 files, not those of its subfolders, and
 * passes their paths to FolderListActivity.
 */
package com.renreza.saxhdvideoplayer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FolderActivity extends AppCompatActivity {

    ArrayList<String> folderName = new ArrayList<>();
    ArrayList<String> folderPaths = new ArrayList<>();
    ArrayList<String> pathList = new ArrayList<>();
    ListView listView;
    int folderCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        AllIntertitial.loadAds(FolderActivity.this);
        AllIntertitial.showAds(FolderActivity.this);

        ImageView imageView = findViewById(R.id.img_square);
        FrameLayout frameLayout = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(FolderActivity.this, frameLayout, imageView);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        listView = findViewById(R.id.list);
        new GetData().execute();
    }

    public class GetData extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FolderActivity.this);
            progressDialog.setMessage("Get All Videos...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The root is passed " " as its name, so if storage itself holds an .mp4 its row reads
            // as a blank space.
            getAllStuff(new File(Environment.getExternalStorageDirectory().toString()), " ");

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            CustomAdapter customAdapter = new CustomAdapter();
            listView.setAdapter(customAdapter);

        }
    }

    /**
     * Depth-first: subfolders are recorded before the folder that holds them, so with videos in
     * both /storage/A and /storage/A/B, B is listed before A.
     */
    public void getAllStuff(File file, String folderName) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        boolean rightFolder = false;

        for (int i = 0; i < files.length; i++) {
            File inside = new File(file, files[i].getName());
            if (inside.isDirectory()) {
                getAllStuff(inside, files[i].getName());
            } else if (files[i].getName().toLowerCase(Locale.getDefault()).endsWith(".mp4")) {
                rightFolder = true;
            }
        }
        // Only folders that directly hold an .mp4 file are recorded, each once, by their bare
        // name, with their path at the same index in folderPaths.
        if (rightFolder) {
            folderPaths.add(file.getAbsolutePath());
            pathList.add(new File(folderName).getAbsolutePath());
            this.folderName.add(folderName);
            Log.e("Folder Name", folderName);
            folderCount++;
        }
    }

    class CustomAdapter extends BaseAdapter {

        /**
         * Row count comes from folderName; folderPaths has the same length and order, so index i
         * picks the same folder in both.
         */
        @Override
        public int getCount() {
            return folderName.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores the recycled view, so nothing from
            // another position carries over.
            view = getLayoutInflater().inflate(R.layout.item_list, viewGroup, false);
            TextView t1 = view.findViewById(R.id.t1);
            Log.e("folder", folderName.get(i));
            t1.setText(folderName.get(i));

            // The listener sits on the TextView, not the list item, so only taps on the text open
            // the folder.
            t1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("Robin====", "onClick: " + (folderPaths.get(i)));

                    File file = new File(folderPaths.get(i));
                    // The folder is listed again at tap time, so files added or removed since the
                    // scan are reflected.
                    File files[] = file.listFiles();

                    ArrayList<String> fileArrayList = new ArrayList<>();

                    for (int index = 0; index < files.length; index++) {

                        if (files[index].getName().toLowerCase(Locale.getDefault()).endsWith(".mp4")) {
                            fileArrayList.add(files[index].getAbsolutePath());
                        }
                    }
                    Intent intent = new Intent(FolderActivity.this, FolderListActivity.class);
                    // The path list travels as a Serializable extra under "path", the key
                    // FolderListActivity reads.
                    intent.putExtra("path", fileArrayList);
                    startActivity(intent);

                }
            });

            return view;
        }
    }

}
