/*
 * Shows one boilies type per row of a RecyclerView, with its name, manufacturer, colour swatch and
 * sizes. Rows are inflated with shared click and long-click listeners, and then filled by
 * Holder.bind from the item at that position in the base adapter's list.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.BoiliesType
import com.zalmevo.carpio.gui.util.BaseRecyclerViewAdapter
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible

/**
 * Class to inflate view on boilies types list
 */
class BoiliesTypeAdapter(itemsList: MutableList<BoiliesType>,
                         private val clickListener: View.OnClickListener,
                         private val longClickListener: View.OnLongClickListener
) : BaseRecyclerViewAdapter<BoiliesType, BoiliesTypeAdapter.Holder>(itemsList) {

    /**
     * Looks up each child view by id on every bind and writes the item's fields into it.
     */
    class Holder constructor(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: BoiliesType) {
            itemView.findViewById<TextView>(R.id.txtName).text = item.name
            // An empty name hides the name label.
            itemView.findViewById<TextView>(R.id.txtName).setViewVisible(item.name != "")
            itemView.findViewById<TextView>(R.id.txtManufacturer).text = item.manufacturerName
            setBoilieColor(itemView.findViewById(R.id.imgBoilieColor), item.color)
            itemView.findViewById<TextView>(R.id.txtSize).text = item.uiFormattedSizes
            // The size unit label shows only when the item has at least one size.
            itemView.findViewById<TextView>(R.id.txtSizeUnitLabel).setViewVisible(item.sizesList.isNotEmpty())
        }

        /**
         * Color.parseColor throws IllegalArgumentException on strings it cannot parse. The cast
         * needs the image's drawable to be a GradientDrawable.
         */
        private fun setBoilieColor(view: ImageView, s: String) {
            (view.drawable as GradientDrawable).setColor(Color.parseColor(s))
        }

    }

    /**
     * Every row gets the same two listener instances on its root view, so a listener must work out
     * which row was touched from the view it receives.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = parent.inflateView(R.layout.holder_boilies_type)
        view.setOnClickListener(clickListener)
        view.setOnLongClickListener(longClickListener)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItems()[position])
    }

    /**
     * Returns the index of the first item whose id matches the given item, for example 1 for id 7
     * in a list with ids [3, 7, 9]. It returns -1 when no item matches.
     */
    override fun getViewType(item: BoiliesType): Int {
        for((index, it) in getItems().withIndex()) {
            if(it.id == item.id)
                return index
        }
        return -1
    }

    override fun getFilter(): Filter {
        TODO("not implemented")
    }
}
