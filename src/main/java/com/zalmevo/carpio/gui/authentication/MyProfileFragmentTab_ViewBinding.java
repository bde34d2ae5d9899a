/*
 * Links MyProfileFragmentTab to its inflated layout. The constructor looks up each required view
 * by ID, assigns it to the fragment's field, and attaches debounced click listeners. Those
 * listeners send the picture row and change-image button to onPicture, and the save and cancel
 * buttons to onSaveCancel. unbind nulls the fragment's view fields, detaches every listener, and
 * may be called only once.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class MyProfileFragmentTab_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind is detected.
   */
  private MyProfileFragmentTab target;

  private View saveButtonView;

  private View pictureEntryView;

  private View changePictureView;

  private View cancelButtonView;

  public MyProfileFragmentTab_ViewBinding(final MyProfileFragmentTab target, View source) {
    this.target = target;

    View view;
    target.txtEmailAddress = Utils.findRequiredViewAsType(source, R.id.txt_email_address, "field 'txtEmailAddress'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editAbout = Utils.findRequiredViewAsType(source, R.id.editAbout, "field 'editAbout'", EditText.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'imgProfilePicture'", ImageView.class);
    // The save button is both a field and a click source, so the view is looked up once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btnSave_oProfile, "field 'btnSave' and method 'onSaveCancel'");
    target.btnSave = Utils.castView(view, R.id.btnSave_oProfile, "field 'btnSave'", Button.class);
    saveButtonView = view;
    // Repeated fast clicks are suppressed, so onSaveCancel is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onSaveCancel can tell save from cancel by its ID.
        target.onSaveCancel(clicked);
      }
    });
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.layProfilePictureEntry, "method 'onPicture'");
    pictureEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPicture();
      }
    });
    // A second view that also opens the picker; each view keeps its own listener so unbind can
    // detach both.
    view = Utils.findRequiredView(source, R.id.btnChangeProfileImage_oProfile, "method 'onPicture'");
    changePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel_profile, "method 'onSaveCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveCancel(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileFragmentTab target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmailAddress = null;
    target.editName = null;
    target.editAbout = null;
    target.imgProfilePicture = null;
    target.btnSave = null;
    target.countrySpinner = null;

    // Detaching listeners drops their references to the fragment, so the views no longer keep it
    // reachable.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    pictureEntryView.setOnClickListener(null);
    pictureEntryView = null;
    changePictureView.setOnClickListener(null);
    changePictureView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
