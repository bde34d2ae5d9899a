/*
 * Shows gallery items as catches. Each position is read from the shared GalleryGUIModel and cast
 * to CatchMultimedia; its catch, fishing trip and the unit label fill the row before the base
 * loadImage shows the picture. The row count also comes from GalleryGUIModel, so items and count
 * read the same source. The activity passed in must be a CatchGalleryActivity, because its toolbar
 * is handed to the tap toggle.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity;
import com.zalmevo.carpio.gui.gallery.GalleryGUIModel;
import com.zalmevo.carpio.util.DateUtils;

import javax.inject.Inject;

public class CatchGalleryAdapter extends BaseGalleryAdapter {
    /**
     * Used as context for the type name and the image load, and cast to CatchGalleryActivity in
     * bindHolder.
     */
    private Activity activity;

    @Inject
    GeneralSettingDao settingDao;

    @Inject
    CatchTypes catchTypes ;

    @Inject
    FishingTripDao tripDao;

    public CatchGalleryAdapter(Activity activity) {
        this.activity = activity;

        // Injection runs in the constructor, filling picasso and the three fields below before any
        // row is bound.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return createHolder(parent, viewType);
    }

    public CatchGalleryAdapter$Holder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_view_catch_gallery, parent, false);

        return new CatchGalleryAdapter$Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        bindHolder((CatchGalleryAdapter$Holder) holder, position);
    }

    public void bindHolder(CatchGalleryAdapter$Holder h, int position) {
        // Each position must hold a CatchMultimedia; any other item type throws ClassCastException
        // here.
        CatchMultimedia multimedia =(CatchMultimedia) GalleryGUIModel.getInstance().getItem(position);
        Catch catchDB = multimedia.getCatch();
        String type =catchTypes.getCatchTypeName(catchDB, activity);

        // The unit label is read on every bind, so a changed unit system shows after the next
        // rebind.
        h.txtUnitWeight.setText(settingDao.getUnitSystemLabel());
            h.txtType.setText(type);
            // String concatenation turns the weight into text with Java's default number format.
            h.txtWeight.setText(""+catchDB.getWeight());
            h.txtDate.setText(""+ DateUtils.formatMediumDate(catchDB.getCatchDate()));

            // One trip lookup per bind, only to get the location name of the catch's trip.
            FishingTrip trip = tripDao.getById(catchDB.getIdFishingTrip());
            h.txtLocation.setText(trip.getLocationName());
            // Applies the shared flag that toggleInfoLayout writes, so all rows show the same
            // caption state.
            if(GlobalSettings.getInstance().isShowImageDescription()){
                h.infoLayout.setVisibility(View.VISIBLE);
            }else{
                h.infoLayout.setVisibility(View.INVISIBLE);
            }

        CatchGalleryActivity galleryActivity =(CatchGalleryActivity)activity;
        loadImage(activity, multimedia.getPictureURI(), h.imageView, h.infoLayout, galleryActivity.toolbar);
    }


    @Override
        public int getItemCount() {
            // Same source as the items bindHolder reads.
            return GalleryGUIModel.getInstance().getCount();
        }

        }
