/*
 * Feeds a boilies list to an Android spinner. getView fills the collapsed selection row and
 * getDropDownView fills each dropdown row. Both reuse inflated rows through holders kept as view
 * tags. The first dropdown row also shows an add-new label whose tap opens the boilies-type dialog
 * via the owning fragment. findPositionById and findPosition map a boilie back to its list index.
 */
package com.zalmevo.carpio.gui.catches;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.Boilies;

import java.util.List;

public class BoiliesSpinnerAdapter implements SpinnerAdapter
{
    Context context;
    /**
     * The list is kept by reference and read on every call, so changes made elsewhere appear on
     * the next view request.
     */
    List<Boilies> boilies;
    /**
     * Chooses the add-new label wording and is passed on to the boilies-type dialog.
     */
    boolean addAllowed;
    Fragment fragment;

    public BoiliesSpinnerAdapter(Fragment fragment, Context context, List<Boilies> boilies, boolean addAllowed)
    {
        this.fragment = fragment;
        this.context = context;
        this.boilies = boilies;
        this.addAllowed = addAllowed;
    }

    /**
     * Observers are dropped, so the spinner is never told that the list changed.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        //ignore
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        //ignore
    }

    @Override
    public int getCount()
    {
        return boilies.size();
    }

    @Override
    public Object getItem(int position)
    {
        return boilies.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0. To turn a boilie id into a spinner position, use
        // findPositionById.
        return 0; //not supported
    }

    /**
     * Linear search that returns the index of the first boilie with this id, or -1 if none has it.
     * For example, ids [4, 7, 7] and id 7 give 1.
     */
    public int findPositionById(int id)
    {
        for (int i = 0; i < boilies.size(); i++)
        {
            if (boilies.get(i).getId() == id) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public boolean hasStableIds()
    {
        return false; //not supported
    }

    // Return the view which is being itemSelected in the spinner.
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        BoiliesSpinnerAdapter$SelectedViewHolder holder = null;

        // A null convertView means there is no row to reuse: inflate one and attach a new holder
        // as its tag. Otherwise the tagged holder is reused.
        if (row == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.boilie_spinner_item, parent, false);
            holder = new BoiliesSpinnerAdapter$SelectedViewHolder(this, row);
            row.setTag(holder);
        }
        else
        {
            holder = (BoiliesSpinnerAdapter$SelectedViewHolder) row.getTag();
        }

        Boilies boilie = boilies.get(position);
        holder.txtName.setText(boilie.getDisplayString(false, null));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // boilie's color must be in a format it accepts.
        setColorIndicator(holder.imgBoilieColor, boilie.getColor());

        return row;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1; //size 1 since all items are the same layout?
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        BoiliesSpinnerAdapter$DropDownViewHolder holder = null;

        if (row == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.boilie_spinner_item_dropdown, parent, false);
            holder = new BoiliesSpinnerAdapter$DropDownViewHolder(this, row);
            row.setTag(holder);
        }
        else
        {
            // The cast relies on convertView having been created by this method, with a dropdown
            // holder as its tag.
            holder = (BoiliesSpinnerAdapter$DropDownViewHolder) row.getTag();
        }

        Boilies boilie = boilies.get(position);
        holder.txtName.setText(boilie.getDisplayString(false, null));
        holder.txtManufacturer.setText(boilie.getManufacturerName());
        setColorIndicator(holder.imgBoilieColor, boilie.getColor());

        // Only position 0 shows the add-new label. Every other row sets it to GONE, so a reused
        // row that once held position 0 stops showing it.
        if (position == 0)
        {
            // The label text is rebuilt on each bind, and a fresh click listener is attached each
            // time.
            holder.txtAddNew.setText(getAddNewLabel());
            holder.txtAddNew.setVisibility(View.VISIBLE);

            //add the onclick
            holder.txtAddNew.setOnClickListener(new BoiliesSpinnerAdapter$AddNewClickListener(this));
        }
        else
        {
            holder.txtAddNew.setVisibility(View.GONE);
        }

        return row;
    }

    // Label of the "add new" entry shown on the first dropdown row.
    private String getAddNewLabel()
    {
        // With addAllowed the popup_label string is used, otherwise boilie_label. Either one fills
        // the placeholder in add_new_format.
        String labelParam = addAllowed
                ? context.getResources().getString(R.string.popup_label)
                : context.getResources().getString(R.string.boilie_label);

        return context.getResources().getString(R.string.add_new_format, labelParam);
    }

    private void setColorIndicator(ImageView image, String color)
    {
        // The cast requires the image's drawable to be a GradientDrawable. Setting its color
        // recolors the fill that the row shows.
        GradientDrawable bgShape = (GradientDrawable) image.getDrawable();
        bgShape.setColor(Color.parseColor(color));
    }

    /**
     * Returns the first index whose size, manufacturer id and name all match, or -1 if none does.
     * A boilie with a null name never matches. For example, entries (16, 3, "A") and (20, 3, "A")
     * searched with (20, 3, "A") give 1.
     */
    public int findPosition(int size, int idManufacturer, String name)
    {
        for (int i = 0; i < boilies.size(); i++)
        {
            Boilies boilie = boilies.get(i);

            if (boilie.getSize() == size
                && boilie.getIdManufacturer() == idManufacturer
                    && (boilie.getName() != null && boilie.getName().equals(name))
            )
            {
                return i;
            }
        }

        return -1;
    }


}
