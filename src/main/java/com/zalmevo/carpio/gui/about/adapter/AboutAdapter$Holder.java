/*
 * Holds the two views of one about row, so a recycled row can be refilled without looking its
 * views up again.
 */
package com.zalmevo.carpio.gui.about.adapter;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.about.AboutModel;

class AboutAdapter$Holder {

        @BindView(R.id.imgPreview)
        public ImageView imgPreview;

        @BindView(R.id.txtAboutInfo)
        public TextView txtAboutInfo;

        public void bind(AboutModel item, Spanned text) {
            // Rows are reused, so both branches set the image and its visibility; otherwise a
            // text-only row could keep a picture from an earlier item.
            if(item.getImageResId() != -1) {
                imgPreview.setImageResource(item.getImageResId());
                imgPreview.setVisibility(View.VISIBLE);
            } else {
                imgPreview.setImageBitmap(null);
                imgPreview.setVisibility(View.GONE);
            }

            txtAboutInfo.setText(text);
        }
    }
