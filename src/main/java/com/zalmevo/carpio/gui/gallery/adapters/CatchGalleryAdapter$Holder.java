/*
 * Holds the views of one catch gallery row: type, weight and its unit, location, date, the info
 * layout that groups the caption, and the picture. The constructor binds each field to its view id
 * through ButterKnife.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CatchGalleryAdapter$Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.catchType)
    public TextView txtType;

    @BindView(R.id.txt_weight)
    public TextView txtWeight;

    /**
     * Package-private, unlike the caption fields, so only code in this package reaches it.
     */
    @BindView(R.id.txt_unit_weight)
    TextView txtUnitWeight;

    @BindView(R.id.locationName)
    public TextView txtLocation;

    @BindView(R.id.date)
    public TextView txtDate;

    @BindView(R.id.info_layout)
    public LinearLayout infoLayout;

    /**
     * Package-private; the adapter in this package passes it to loadImage.
     */
    @BindView(R.id.image_catch)
    ImageView imageView;

    public CatchGalleryAdapter$Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
