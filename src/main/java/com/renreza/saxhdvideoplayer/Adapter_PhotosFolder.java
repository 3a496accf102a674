/*
 * Shows each folder group's name in a list row, reading from the same list it hands to
 * ArrayAdapter. Rows are inflated from item_list and keep their TextView in a ViewHolder stored as
 * the row's tag, so a reused row skips the lookup.
 */
package com.renreza.saxhdvideoplayer;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapter_PhotosFolder extends ArrayAdapter<Model_images> {
    Context context;
    ArrayList<Model_images> al_menu = new ArrayList<>();
    ViewHolder viewHolder;

    public Adapter_PhotosFolder(Context context, ArrayList<Model_images> listData) {
        super(context, R.layout.item_list, listData);
        this.al_menu = listData;
        this.context = context;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * With one view type per position, and as many types as items from getViewTypeCount, the list
     * only passes back a recycled row that was first built for this same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + al_menu.size());
        return this.al_menu.size();
    }

    public int getViewTypeCount() {
        if (al_menu.size() > 0) {
            return al_menu.size();
        } else {
            // An empty list still reports one type, because the type count must be at least one.
            return 1;
        }
    }

    private static class ViewHolder {
        TextView tv_foldern;

        private ViewHolder() {
        }
    }

    public View getView(final int position, View v, ViewGroup parent) {
        if (v == null) {
            // viewHolder is a single field overwritten on each call; it only ever holds the holder
            // of the row being bound right now.
            this.viewHolder = new ViewHolder();
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_list, parent, false);
            this.viewHolder.tv_foldern = v.findViewById(R.id.t1);
            v.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ViewHolder) v.getTag();
        }

        this.viewHolder.tv_foldern.setText(al_menu.get(position).getStr_folder());


        return v;
    }
}
