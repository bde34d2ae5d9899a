/*
 * Backs a RecyclerView with a working list, items, and a snapshot, originalItems, that filtering
 * reads from. The filter from getFilter builds a subset of originalItems, and publishResults swaps
 * that subset into items; after setItems, updateOriginalItems is needed before filtering sees the
 * new list.
 */
package com.zalmevo.carpio.gui.util

import android.support.v7.widget.RecyclerView
import android.widget.Filter
import android.widget.Filterable

abstract class BaseRecyclerViewAdapter<T, H : RecyclerView.ViewHolder>(
    itemsList: MutableList<T>
) : RecyclerView.Adapter<H>(), Filterable {

    private var items = itemsList
    /**
     * Starts as the same list object as items, so removeItem and addItem change both until a
     * filter pass or setItems replaces items.
     */
    private var originalItems = items
    // Result of the last filtering pass, handed over to publishResults
    private var filteredItems: MutableList<T>? = null

    fun setItems(list: MutableList<T>) {
        this.items = list
    }

    fun getItems(): MutableList<T> = items

    fun getOriginalItems(): MutableList<T> = originalItems

    override fun getItemCount(): Int = items.size

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addItem(item: T, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun updateOriginalItems() {
        originalItems = items
    }

    abstract fun getViewType(item: T): Int

    fun getFilter(predicate: (T, String) -> Boolean): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence): FilterResults {
                // An empty constraint yields originalItems itself rather than a copy, which
                // restores the full list.
                filteredItems = if (constraint.isEmpty()) originalItems
                else originalItems.filter { predicate(it, constraint.toString()) } as MutableList<T>

                return FilterResults().apply { values = filteredItems }
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                items = results.values as MutableList<T>
                notifyDataSetChanged()
            }
        }
    }
}
