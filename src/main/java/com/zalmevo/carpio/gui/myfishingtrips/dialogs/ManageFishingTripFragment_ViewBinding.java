/*
 * Binds the trip-editing fragment's views, found by id in the inflated layout, to the fragment's
 * fields, and routes taps on four of them to its handler methods. The constructor does all the
 * binding. unbind() undoes it by nulling the fragment's fields and removing the listeners. The
 * start and end date containers call onChangeStartDate() and onChangeEndDate(), while save and
 * cancel share onClick(View). The four clickable views are also kept in this object's own fields
 * so that unbind() can reach them after the fragment's references are gone.
 */
package com.zalmevo.carpio.gui.myfishingtrips.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class ManageFishingTripFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Null afterwards marks the bindings as cleared, so a second unbind()
   * fails.
   */
  private ManageFishingTripFragment target;

  /**
   * The four clickable views are kept here only so unbind() can remove the click listeners set on
   * them.
   */
  private View startDateLayoutView;

  private View endDateLayoutView;

  private View saveButtonView;

  private View cancelBtnView;

  /**
   * Every lookup is required: a view missing from source, or of another type than asked, makes the
   * call fail, and the quoted text names the field in that error.
   */
  public ManageFishingTripFragment_ViewBinding(final ManageFishingTripFragment target,
      View source) {
    this.target = target;

    View view;
    target.autoCompleteLocation = Utils.findRequiredViewAsType(source, R.id.autocomplete_location, "field 'autoCompleteLocation'", AutoCompleteTextView.class);
    target.txtTripType = Utils.findRequiredViewAsType(source, R.id.txt_trip_type, "field 'txtTripType'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    // The start-date container is bound both as a field and as a click target, so it is fetched
    // once as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.start_date_layout, "field 'startDateLayout' and method 'onChangeStartDate'");
    target.startDateLayout = Utils.castView(view, R.id.start_date_layout, "field 'startDateLayout'", ViewGroup .class);
    startDateLayoutView = view;
    // Taps on the container run the fragment's onChangeStartDate(), and the debouncing listener
    // holds back rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeStartDate();
      }
    });
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date_layout, "field 'endDateLayout' and method 'onChangeEndDate'");
    target.endDateLayout = Utils.castView(view, R.id.end_date_layout, "field 'endDateLayout'", ViewGroup .class);
    endDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEndDate();
      }
    });
    target.editEndDateLayout = Utils.findRequiredViewAsType(source, R.id.edit_end_date_container, "field 'editEndDateLayout'", ViewGroup.class);
    target.txtTotalCatches = Utils.findRequiredViewAsType(source, R.id.txt_total_catches, "field 'txtTotalCatches'", TextView.class);
    target.txtTotalWeight = Utils.findRequiredViewAsType(source, R.id.txt_total_weight, "field 'txtTotalWeight'", TextView.class);
    target.txtTotalWeightLable = Utils.findRequiredViewAsType(source, R.id.txt_total_weight_lable, "field 'txtTotalWeightLable'", TextView.class);
    target.txtAvgWeight = Utils.findRequiredViewAsType(source, R.id.txt_avg_weight, "field 'txtAvgWeight'", TextView.class);
    target.txtAvgLable = Utils.findRequiredViewAsType(source, R.id.txt_avg_lable, "field 'txtAvgLable'", TextView.class);
    target.txtBiggestWeight = Utils.findRequiredViewAsType(source, R.id.txt_biggest_weight, "field 'txtBiggestWeight'", TextView.class);
    target.txtBiggestLable = Utils.findRequiredViewAsType(source, R.id.txt_biggest_lable, "field 'txtBiggestLable'", TextView.class);
    // Save and cancel both call the same onClick(View), passing the tapped view, so the fragment
    // must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.editTxtDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'editTxtDescription'", EditText.class);
    target.txtDurationValue = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDurationValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageFishingTripFragment target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view tree be released while the fragment lives
    // on.
    target.autoCompleteLocation = null;
    target.txtTripType = null;
    target.txtStartDate = null;
    target.startDateLayout = null;
    target.txtEndDate = null;
    target.endDateLayout = null;
    target.editEndDateLayout = null;
    target.txtTotalCatches = null;
    target.txtTotalWeight = null;
    target.txtTotalWeightLable = null;
    target.txtAvgWeight = null;
    target.txtAvgLable = null;
    target.txtBiggestWeight = null;
    target.txtBiggestLable = null;
    target.saveButton = null;
    target.cancelBtn = null;
    target.txtYear = null;
    target.editTxtDescription = null;
    target.txtDurationValue = null;

    // Removing the listeners matters because each anonymous listener captures target; without this
    // the views would keep the fragment reachable.
    startDateLayoutView.setOnClickListener(null);
    startDateLayoutView = null;
    endDateLayoutView.setOnClickListener(null);
    endDateLayoutView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
