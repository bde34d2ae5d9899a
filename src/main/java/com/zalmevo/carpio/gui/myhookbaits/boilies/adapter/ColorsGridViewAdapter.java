/*
 * Supplies a GridView with color cells built from a fixed table of hex strings, where each cell
 * tints its drawable with one color and, when tapped, posts that color on the shared event bus.
 * The constructor injects the bus and flattens the table row by row into the list, and the list's
 * size is the item count. Views are recycled through a holder kept in each view's tag.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.callbacks.OnColorSelectedCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * GridView adapter to fill up the colors piker
 */

public class ColorsGridViewAdapter extends BaseAdapter {


    private Context context;

    int itemSize = 65;


    @Inject
    Bus bus;



    List<String> colors = new ArrayList<>();


    public ColorsGridViewAdapter(Context context) {
        // Injection runs first, so bus is set before any click listener can post on it.
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.context = context;

        String[][] colorsGrid = {
                {"#7B191A", "#7E2223", "#8F262A", "#94403E", "#A35250"},
                {"#B0170F", "#C72E20", "#CC441E", "#E5532E", "#F56642"},
                {"#8A3503", "#A84409", "#D96D2D", "#EE7E2A", "#EC8F42"},
                {"#A46A21", "#CF8933", "#EAA041", "#FFBC6B", "#FFD6A2"},
                {"#F5E107", "#FCE90A", "#FAE600", "#F7E94A", "#EBD805"},
                {"#076239", "#0B804B", "#149E60", "#44B984", "#89D3B2"},
                {"#1C4587", "#285BAC", "#3C78D8", "#6D9EEB", "#A4C2F4"},
                {"#41236D", "#653E9B", "#8E63CE", "#B694E8", "#D0BCF1"},
                {"#FA2846", "#ED2B47", "#FA4862", "#FC687D", "#FC7E91"},
                {"#83334C", "#B65775", "#E07798", "#F7A7C0", "#FBC8D9"},
                 {"#000000", "#434343", "#666666", "#999999", "#CCCCCC"},
                {"#F6C5BE", "#FFE6C7", "#FEF1D1", "#999999", "#CCCCCC"},
        };

        colors = new ArrayList<>();

        // Rows are copied in order, so position p maps to row p / 5 and column p % 5. With 12 rows
        // of 5 the list holds 60 entries, and position 7 is the third color of the second row.
        for (int i = 0; i < colorsGrid.length; i++) {
            for (int j = 0; j < colorsGrid[i].length; j++) {
                colors.add(colorsGrid[i][j]);
            }
        }
    }




    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // A cell is inflated only when no recycled view is passed in. Its holder is stored as the
        // tag so later calls reuse it without another lookup.
        if(null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.colors_grid_item, viewGroup, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }


        applyColor(holder.imgColor, colors.get(position));


        // The listener is replaced on every call, so a recycled cell always posts the color of its
        // current position.
        holder.imgColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bus.post(new OnColorSelectedCallback(colors.get(position)));
            }
        });


        return view;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    public static final class Holder {
        @BindView(R.id.img_color_item) ImageView imgColor;
        public Holder(View v) {
            ButterKnife.bind(this, v);
        }
    }



    private  void applyColor(ImageView view, String color){
        // The image's drawable must be a GradientDrawable for this cast. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        GradientDrawable drawable = (GradientDrawable) view.getDrawable();
        drawable.setColor(Color.parseColor(color));
    }

}
