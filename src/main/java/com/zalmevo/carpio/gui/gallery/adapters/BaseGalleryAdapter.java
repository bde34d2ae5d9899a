/*
 * Base for gallery adapters that load one picture per row with Picasso and let a tap show or hide
 * the row's caption and the screen toolbar. Subclasses call loadImage from their bind step. A
 * successful load attaches a PhotoViewAttacher, whose tap listener runs toggleInfoLayout. The
 * toggle stores the new state in the shared GlobalSettings flag and then calls
 * notifyDataSetChanged, so every row rereads that flag when it is bound again. The injected
 * picasso field must be set before the first loadImage call.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class BaseGalleryAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Set through the subclasses' dependency injection in their constructors, not by this class.
     */
    @Inject
    protected Picasso picasso;

    /**
     * Each call builds a new callback, so a row that is bound again gets a fresh attacher instead
     * of reusing the old one. fit() sizes the picture to the ImageView and centerInside keeps the
     * whole picture visible.
     */
    protected void loadImage(final Context context , String uri, final ImageView imageView, final View infoLayout, final View toolbar){
        picasso.load(uri).fit().centerInside().into(imageView, new com.squareup.picasso.Callback() {

            // Belongs to this one load callback, so it is created on the first success only; later
            // successes on the same callback call update() instead.
            PhotoViewAttacher attacher;

            @Override
            public void onSuccess() {
                if(attacher != null){
                    attacher.update();
                }else{
                    attacher = new PhotoViewAttacher(imageView);
                    // a tap on the image shows or hides the info layout and the toolbar
                    attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                        @Override
                        public void onViewTap(View view, float x, float y) {
                            toggleInfoLayout(infoLayout, toolbar, context);

                        }
                    });
                }
            }
            @Override
            public void onError() {
                // load errors are ignored
            }
        });
    }

    /**
     * The branch is chosen by the info layout's current visibility. When visible, it fades out,
     * becomes INVISIBLE, the flag is saved as false and the toolbar goes GONE; in any other state
     * the reverse happens.
     */
    private void toggleInfoLayout(View infoLayout, View toolbar, Context context){
        Animation animationIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        Animation animationOut = AnimationUtils.loadAnimation(context,android.R.anim.fade_out);
        // Both fades run for 500 ms, replacing the platform's default duration.
        animationOut.setDuration(500);
        animationIn.setDuration(500);

        if(infoLayout.getVisibility() == View.VISIBLE){
            infoLayout.startAnimation(animationOut);
            // INVISIBLE keeps the caption's space in the row, while the toolbar below is removed
            // from layout with GONE.
            infoLayout.setVisibility(View.INVISIBLE);
            GlobalSettings.getInstance().setShowImageDescription(false);

            toolbar.setVisibility(View.GONE);
        }else{
            infoLayout.startAnimation(animationIn);
            infoLayout.setVisibility(View.VISIBLE);
            GlobalSettings.getInstance().setShowImageDescription(true);

            toolbar.setVisibility(View.VISIBLE);
        }
        // Rebinds every row, so rows other than the tapped one pick up the saved flag in their
        // bind step.
        notifyDataSetChanged();
    }
}
