/*
 * Landing screen with Start, Share and Rate buttons, with ad calls around them. onCreate asks for
 * storage permission only when both read and write are missing; otherwise it runs the interstitial
 * load and show. In either case it requests a large banner into MainContainer before finding the
 * buttons and attaching listeners. Back press opens a non-cancelable exit dialog with its own
 * large banner, whose Yes button either closes the task or opens ExitTestingActivity depending on
 * whether CommonArray holds data.
 */
package com.renreza.saxhdvideoplayer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renreza.saxhdvideoplayer.AdsFlowWise.AllBannerAds;
import com.renreza.saxhdvideoplayer.AdsFlowWise.AllIntertitial;
import com.renreza.saxhdvideoplayer.Exit.CommonArray;
import com.renreza.saxhdvideoplayer.Exit.ExitTestingActivity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class StartActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult matches this code to recognise the storage request.
     */
    private static final int STORAGE_REQUEST_CODE = 125;
    ImageView imgFree;
    LinearLayout llRate,llStart,llShare;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Requests both permissions only when neither is granted; if one is already granted, it
        // goes straight to the ads. When the request is made, the interstitial calls are skipped
        // for this creation, and the result handler does not make them either.
        if ((ContextCompat.checkSelfPermission(StartActivity.this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(StartActivity.this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(StartActivity.this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }else{
            AllIntertitial.loadAds(StartActivity.this);
            AllIntertitial.showAds(StartActivity.this);
        }
        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);
        // This runs whatever the permission outcome, so the banner request starts on every
        // creation.
        AllBannerAds.Large_Banner(StartActivity.this, MainContainer, img_square);

        // init must come before setListener, which dereferences the fields that init fills.
        init();
        setListener();
    }


    private void setListener() {
        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StartActivity.this,MainActivity.class);
                startActivity(i);
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage= "\nLet me recommend you this application\n\n";
                // The store link is built from this app's own package name.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Share App using"));
            }
        });

        llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens only where an installed app handles it; else the web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    private void init() {
        llStart=findViewById(R.id.llStart);
        llShare=findViewById(R.id.llShare);
        llRate=findViewById(R.id.llRate);


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only STORAGE_REQUEST_CODE is handled, and its granted branch takes no action.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press makes a new dialog and a new banner request, replacing the default back
        // behavior.
        final Dialog dialog = new Dialog(StartActivity.this, R.style.DialogTheme);
        dialog.setContentView(R.layout.exit_dailog);
        // The dialog is non-cancelable, so back or an outside tap cannot close it; only Yes or No
        // does.
        dialog.setCancelable(false);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        ImageView img_square = dialog.findViewById(R.id.img_square);
        // These are looked up in the dialog's layout, so they are the dialog's own views, separate
        // from the activity's views with the same IDs.
        FrameLayout MainContainer = dialog.findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(StartActivity.this, MainContainer, img_square);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When all three lists are empty, finishAffinity closes this activity and those
                // below it in the task.
                if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                    dialog.dismiss();
                    finishAffinity();
                } else {
                    // If any list holds data, the user goes to ExitTestingActivity with a slide
                    // transition, and the dialog is dismissed after the start.
                    startActivity(new Intent(StartActivity.this, ExitTestingActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    dialog.dismiss();
                }

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
