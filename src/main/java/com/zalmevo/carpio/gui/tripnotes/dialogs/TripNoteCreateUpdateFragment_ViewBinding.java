/*
 * Connects the fragment's layout to its fields and click handlers: the constructor looks up four
 * required views by id and wires the save and cancel buttons to onSave and onCancel, and unbind
 * reverses all of it.
 */
package com.zalmevo.carpio.gui.tripnotes.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class TripNoteCreateUpdateFragment_ViewBinding implements Unbinder {
  private TripNoteCreateUpdateFragment target;

  private View saveView;

  private View cancelView;

  public TripNoteCreateUpdateFragment_ViewBinding(final TripNoteCreateUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'txtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_note_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.btn_note_save, "field 'saveButton'", Button.class);
    saveView = view;
    // The debouncing listener ignores a rapid second click, so a double tap calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_trip_note_btn, "field 'cancelBtn' and method 'onCancel'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_trip_note_btn, "field 'cancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'imagePreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripNoteCreateUpdateFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNote = null;
    target.saveButton = null;
    target.cancelBtn = null;
    target.imagePreview = null;

    // The button views are kept so their listeners can be removed here, which drops the listeners'
    // references to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
