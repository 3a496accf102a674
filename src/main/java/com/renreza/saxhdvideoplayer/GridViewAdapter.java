/*
 * An adapter whose items are the video paths of one folder, taken from the list at int_position.
 * Each row is an image that Glide fills from the path, and a tap starts VideoViewActivity with
 * that path as the "path" extra.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Thumbnails of the videos of one folder in al_menu. A tap plays that video, as in VideoAdapter.
 */
public class GridViewAdapter extends ArrayAdapter<String> {

    public GridViewAdapter(Context context, ArrayList<Model_images> al_menu, int int_position) {
        // ArrayAdapter keeps the folder's list itself, not a copy. An int_position outside al_menu
        // throws at construction.
        super(context, R.layout.movie_list_row, al_menu.get(int_position).getAl_imagepath());
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // A recycled row is reused, and only views created fresh are inflated.
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.movie_list_row, parent, false);
        }
        ImageView videoPath = v.findViewById(R.id.videoPath);
        // asBitmap lets Glide decode a still frame from the video file for the thumbnail.
        Glide.with(getContext())
                .asBitmap()
                .load(getItem(position))
                .into(videoPath);

        // The listener is set again on every bind, so a recycled row plays the video at its new
        // position.
        videoPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), VideoViewActivity.class);
                i.putExtra("path", getItem(position));
                getContext().startActivity(i);
            }
        });
        return v;
    }
}
