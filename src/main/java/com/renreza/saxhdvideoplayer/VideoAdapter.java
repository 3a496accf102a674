/*
 * Lists video file paths as thumbnails in a RecyclerView. Each row gets a Glide-loaded bitmap of
 * its path, and tapping it opens VideoViewActivity with that path in the "path" extra. The adapter
 * keeps the caller's list object itself, so the caller's later edits show up once the adapter is
 * notified.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    public List<String> moviesList;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView videoPath;

        public MyViewHolder(View view) {
            super(view);
            videoPath = view.findViewById(R.id.videoPath);

        }
    }


    public VideoAdapter(Context context, List<String> moviesList) {
        this.moviesList = moviesList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);

        return new VideoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide loads the path asynchronously, decodes it as a bitmap into the row's image, and
        // ties the request to the stored context.
        Glide.with(context)
                .asBitmap()
                .load(moviesList.get(position))
                .into(holder.videoPath);

        holder.videoPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, VideoViewActivity.class);
                // "path" is the key that VideoViewActivity reads.
                i.putExtra("path", moviesList.get(position));
                context.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

}
