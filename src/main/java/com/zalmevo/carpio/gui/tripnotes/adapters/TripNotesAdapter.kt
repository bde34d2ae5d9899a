/*
 * Shows trip notes in a RecyclerView, one row per FishingTripNote held by BaseRecyclerViewAdapter.
 * Each row is inflated from row_tripnote with the shared click and long-click listeners.
 * Holder.bind then fills in the note's date, time and text, and if the note has a picture it loads
 * a preview through the injected Picasso. Tapping the preview opens FishingTripNoteGalleryActivity
 * with the note's id. The filter keeps the notes whose text contains the search string.
 */
package com.zalmevo.carpio.gui.tripnotes.adapters

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.FishingTripNote
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.BaseRecyclerViewAdapter
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible
import com.zalmevo.carpio.util.DateUtils

import javax.inject.Inject

class TripNotesAdapter(
        itemsList: MutableList<FishingTripNote>,
        val activity: BaseActivity,
        private val clickListener: View.OnClickListener,
        private val longClickListener: View.OnLongClickListener)
    : BaseRecyclerViewAdapter<FishingTripNote, RecyclerView.ViewHolder>(itemsList) {

    @Inject
    lateinit var picasso: Picasso

    init {
        // Inject dependencies from the application component
        val app = CarpIOApplication.getInstance()
        app.component.inject(this)
    }

    /**
     * The view type is the position of the first item with the same id, or -1 if none matches, so
     * distinct notes get distinct types; createHolder ignores the value.
     */
    override fun getViewType(item: FishingTripNote): Int {
        return indexOfNote(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createHolder, so the cast to Holder holds.
        bindHolder(holder as Holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun indexOfNote(note: FishingTripNote): Int {
        // Matching is by id rather than by reference, and the first match wins when ids repeat.
        return getItems().indexOfFirst { it.id == note.id }
    }

    fun bindHolder(holder: TripNotesAdapter.Holder, i: Int) {
        holder.bind(getItems()[i])
    }

    fun createHolder(viewGroup: ViewGroup, i: Int): TripNotesAdapter.Holder {
        val view = viewGroup.inflateView(R.layout.row_tripnote)
        // All rows share these two listener instances, so each listener must work out the row from
        // the view it receives.
        view.setOnClickListener(clickListener)
        view.setOnLongClickListener(longClickListener)
        return TripNotesAdapter.Holder(this, view)
    }

    override fun getFilter(): Filter {
        // This is a case-insensitive substring match on the note text, so an empty search string
        // matches every note.
        return getFilter({ note, searchString -> note.note.contains(searchString, ignoreCase = true) })
    }

    class Holder(private val adapter: TripNotesAdapter, rowView: View) : RecyclerView.ViewHolder(rowView) {

        fun bind(item: FishingTripNote) {
            itemView.findViewById<TextView>(R.id.txtDate).text = DateUtils.formatMediumDate(item.date)
            itemView.findViewById<TextView>(R.id.txtHour).text = DateUtils.formatMediumTime(item.date)
            itemView.findViewById<TextView>(R.id.txtNote).text = item.note

            val imgPreview = itemView.findViewById<ImageView>(R.id.imgPreview)
            // Visibility is set on every bind because a recycled row may have shown a picture for
            // an earlier note.
            imgPreview.setViewVisible(item.hasPictureURI())

            if (item.hasPictureURI()) {
                val picasso = adapter.picasso
                val creator = picasso.load(item.pictureURI).placeholder(R.drawable.preview_placeholder)

                creator
                        .fit()
                        .centerInside()
                        .into(itemView.findViewById<ImageView>(R.id.imgPreview))

                itemView.findViewById<ImageView>(R.id.imgPreview).setOnClickListener {
                    val intent = Intent(adapter.activity, FishingTripNoteGalleryActivity::class.java)
                    // This instance is never started; it only carries selectedItemId into the
                    // intent through saveStateToIntent.
                    FishingTripNoteGalleryActivity().apply {
                        selectedItemId = item.id
                        saveStateToIntent(intent)
                    }
                    adapter.activity.startActivity(intent)
                }
            }
        }
    }
}
