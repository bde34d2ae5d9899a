/*
 * Feeds the about list from the shared AboutModelBuilder list. Each row is inflated once, gets a
 * holder stored as its tag, and is then reused. Its text is read from resources, parsed as HTML,
 * and scanned for web and email links.
 */
package com.zalmevo.carpio.gui.about.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.about.AboutModel;
import com.zalmevo.carpio.gui.about.AboutModelBuilder;

public class AboutAdapter extends BaseAdapter {

    protected final Activity activity;

    public AboutAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AboutModelBuilder.getInstance().getModels().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored as the tag that the cast below reads.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_about, parent, false);
            AboutAdapter$Holder holder = new AboutAdapter$Holder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }

        final AboutAdapter$Holder holder = (AboutAdapter$Holder) convertView.getTag();

        final AboutModel item = AboutModelBuilder.getInstance().getModels().get(position);
        holder.bind(item, Html.fromHtml(getString(item.getTextResId())));
        // Runs after bind, so the links are added to the text that was just set.
        Linkify.addLinks(holder.txtAboutInfo, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

        return convertView;
    }

    private String getString(int resId) {
        return activity.getResources().getString(resId);
    }

}
