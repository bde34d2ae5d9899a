/*
 * Shows gallery items as fishing trip notes. Each position is read from GalleryGUIModel and cast
 * to FishingTripNote, the note's trip gives the location, and the note date is formatted. The
 * shared caption flag is then applied, and the picture URI goes to loadImage together with the
 * toolbar of FishingTripNoteGalleryActivity. The count comes from the same model, so items and
 * count stay in step.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity;
import com.zalmevo.carpio.gui.gallery.GalleryGUIModel;
import com.zalmevo.carpio.util.DateUtils;

import javax.inject.Inject;

public class FishingTripNoteGalleryAdapter extends BaseGalleryAdapter {
    @Inject
    FishingTripDao tripDao;

    @Inject
    Picasso picasso2;

    /**
     * Must be a FishingTripNoteGalleryActivity, because bindHolder casts it to reach the toolbar.
     */
    private final Activity activity;

    public FishingTripNoteGalleryAdapter(Activity activity) {
        this.activity=activity;

        // Fills tripDao, picasso and picasso2 before any row is bound.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FishingTripNoteGalleryAdapter$Holder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_view_fishing_trip_note_gallery, parent, false);

        return new FishingTripNoteGalleryAdapter$Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        bindHolder((FishingTripNoteGalleryAdapter$Holder) holder, position);
    }

    public void bindHolder(FishingTripNoteGalleryAdapter$Holder h, int position) {
        // Each position must hold a FishingTripNote; any other item type throws
        // ClassCastException.
        FishingTripNote fishingTripNote =(FishingTripNote)GalleryGUIModel.getInstance().getItem(position);
        // One lookup per bind, only for the location name of the note's trip.
        FishingTrip trip = tripDao.getById(fishingTripNote.getFishingTripId());
        h.txtLocation.setText(trip.getLocationName());
        h.txtDate.setText(""+ DateUtils.formatMediumDate(fishingTripNote.getDate()));


        // Reads the flag that toggleInfoLayout writes, so every row shows the same caption state.
        if(GlobalSettings.getInstance().isShowImageDescription()){
            h.infoLayout.setVisibility(View.VISIBLE);
        }else{
            h.infoLayout.setVisibility(View.INVISIBLE);
        }

        FishingTripNoteGalleryActivity galleryActivity =(FishingTripNoteGalleryActivity)activity;
        loadImage(activity, fishingTripNote.getPictureURI(), h.imageView, h.infoLayout, galleryActivity.toolbar);
    }

    @Override
    public int getItemCount() {
        // Same source as the items bindHolder reads.
        return GalleryGUIModel.getInstance().getCount();
    }
}
