/*
 * Looks up the widgets of an EnterCatchFragment layout by resource id, stores each one in a field
 * of the fragment, and wires click handlers on thirteen of them to fragment methods. The
 * constructor does all lookups and wiring in one pass and must run on the UI thread against an
 * inflated view tree. Views that carry a click handler are also kept in this object's own fields,
 * so unbind() can still reach them after it has nulled the fragment's fields. unbind() is the only
 * way to undo the binding and may be called once per instance.
 */
package com.zalmevo.carpio.gui.catches.allrods.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.util.MySpinner;
import com.zalmevo.carpio.gui.util.view.RadioButtonLayout;

public class EnterCatchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; null after unbind(), which is how a second unbind()
   * call is detected.
   */
  private EnterCatchFragment target;

  /**
   * Kept apart from target.layoutRadio1 so its listener can be cleared in unbind() even after the
   * fragment field has been set to null; the other view* fields below follow the same rule.
   */
  private View viewLayoutRadio1;

  private View viewLayoutRadio2;

  private View viewLayoutRadio3;

  private View viewLayoutRadio4;

  private View viewTxtHookBait;

  private View viewDateAndTimeLayout;

  private View viewSaveBtn;

  private View viewCancelBtn;

  private View viewImgPic1;

  private View viewImgPic2;

  private View viewImgPic3;

  private View viewHookBaitLayout;

  private View viewWeatherLayout;

  /**
   * Any id that is absent from source, or whose view is not of the requested class, makes the
   * lookup throw. The fragment is then left partly bound, with earlier fields set and later ones
   * still unset.
   */
  @UiThread
  public EnterCatchFragment_ViewBinding(final EnterCatchFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until the view is cast,
    // copied to a view* field and given its listener.
    View view;
    // Views with no click handler are found and cast in one call and are not tracked here, so
    // unbind() only nulls their fragment fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weightLayout, "field 'weightLayout'", TextInputLayout.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weightValue, "field 'weightValue'", EditText.class);
    target.catchTypeSpinner = Utils.findRequiredViewAsType(source, R.id.catchTypeSpinner, "field 'catchTypeSpinner'", MySpinner.class);
    target.rodValueSpinner = Utils.findRequiredViewAsType(source, R.id.rodValueSpinner, "field 'rodValueSpinner'", Spinner.class);
    target.layoutRadioRod = Utils.findRequiredViewAsType(source, R.id.layoutRadioRod, "field 'layoutRadioRod'", ViewGroup.class);
    // The message names both the field and the handler, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.layoutRadio1, "field 'layoutRadio1' and method 'onRadioClick'");
    target.layoutRadio1 = Utils.castView(view, R.id.layoutRadio1, "field 'layoutRadio1'", RadioButtonLayout.class);
    // Stores the uncast View, the same object as target.layoutRadio1, solely to detach its
    // listener later.
    viewLayoutRadio1 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handed off. A fast double tap therefore runs the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four radio layouts share onRadioClick and pass the clicked view, so the fragment
        // must tell them apart by the view or its id.
        target.onRadioClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRadio2, "field 'layoutRadio2' and method 'onRadioClick'");
    target.layoutRadio2 = Utils.castView(view, R.id.layoutRadio2, "field 'layoutRadio2'", RadioButtonLayout.class);
    viewLayoutRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRadio3, "field 'layoutRadio3' and method 'onRadioClick'");
    target.layoutRadio3 = Utils.castView(view, R.id.layoutRadio3, "field 'layoutRadio3'", RadioButtonLayout.class);
    viewLayoutRadio3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRadio4, "field 'layoutRadio4' and method 'onRadioClick'");
    target.layoutRadio4 = Utils.castView(view, R.id.layoutRadio4, "field 'layoutRadio4'", RadioButtonLayout.class);
    viewLayoutRadio4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClick(v);
      }
    });
    // Both txtHookBait and hookBaitLayout (bound further down) call onChooseHookbait with no
    // argument. A tap on either gives the same result, and the fragment cannot tell which one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.txtHookBait, "field 'txtHookBait' and method 'onChooseHookbait'");
    target.txtHookBait = Utils.castView(view, R.id.txtHookBait, "field 'txtHookBait'", TextView.class);
    viewTxtHookBait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseHookbait();
      }
    });
    // Tapping the date-and-time row calls onUpdateCatchTime. The txtTime and txtDate views inside
    // it are bound next without listeners of their own.
    view = Utils.findRequiredView(source, R.id.dateAndTimeLayout, "field 'dateAndTimeLayout' and method 'onUpdateCatchTime'");
    target.dateAndTimeLayout = Utils.castView(view, R.id.dateAndTimeLayout, "field 'dateAndTimeLayout'", LinearLayout.class);
    viewDateAndTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateCatchTime();
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // Save and cancel share onSaveCancel and pass the tapped button, so the fragment decides which
    // action to take by comparing the view it receives.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onSaveCancel'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onSaveCancel'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveCancel(v);
      }
    });
    // The three picture slots share onChooseImage, and the view that is passed in identifies the
    // slot (imgPic1, imgPic2 or imgPic3).
    view = Utils.findRequiredView(source, R.id.imgPic1, "field 'imgPic1' and method 'onChooseImage'");
    target.imgPic1 = Utils.castView(view, R.id.imgPic1, "field 'imgPic1'", ImageView.class);
    viewImgPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPic2, "field 'imgPic2' and method 'onChooseImage'");
    target.imgPic2 = Utils.castView(view, R.id.imgPic2, "field 'imgPic2'", ImageView.class);
    viewImgPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPic3, "field 'imgPic3' and method 'onChooseImage'");
    target.imgPic3 = Utils.castView(view, R.id.imgPic3, "field 'imgPic3'", ImageView.class);
    viewImgPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseImage(v);
      }
    });
    // rodLine is bound without a click handler; the hook-bait row that follows is the second entry
    // point to onChooseHookbait.
    target.rodLine = Utils.findRequiredViewAsType(source, R.id.rodLine, "field 'rodLine'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.hookBaitLayout, "field 'hookBaitLayout' and method 'onChooseHookbait'");
    target.hookBaitLayout = Utils.castView(view, R.id.hookBaitLayout, "field 'hookBaitLayout'", LinearLayout.class);
    viewHookBaitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseHookbait();
      }
    });
    // Only the weather row as a whole is clickable. The wind, temperature, pressure and humidity
    // layouts and texts bound below get no listeners.
    view = Utils.findRequiredView(source, R.id.weatherLayout, "field 'weatherLayout' and method 'onUpdateWeather'");
    target.weatherLayout = Utils.castView(view, R.id.weatherLayout, "field 'weatherLayout'", LinearLayout.class);
    viewWeatherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateWeather();
      }
    });
    // The remaining weather, picture, weight and type views are plain lookups, so a layout that
    // omits any of these ids fails at bind time rather than when the fragment first touches the
    // field.
    target.txtWeatherType = Utils.findRequiredViewAsType(source, R.id.txtWeatherType, "field 'txtWeatherType'", TextView.class);
    target.layoutWindDirection = Utils.findRequiredViewAsType(source, R.id.layoutWindDirection, "field 'layoutWindDirection'", LinearLayout.class);
    target.txtWindDirection = Utils.findRequiredViewAsType(source, R.id.txtWindDirection, "field 'txtWindDirection'", TextView.class);
    target.layoutWindSpeed = Utils.findRequiredViewAsType(source, R.id.layoutWindSpeed, "field 'layoutWindSpeed'", LinearLayout.class);
    target.txtWindSpeed = Utils.findRequiredViewAsType(source, R.id.txtWindSpeed, "field 'txtWindSpeed'", TextView.class);
    target.layoutAirTemperature = Utils.findRequiredViewAsType(source, R.id.layoutAirTemperature, "field 'layoutAirTemperature'", LinearLayout.class);
    target.txtAirTemperature = Utils.findRequiredViewAsType(source, R.id.txtAirTemperature, "field 'txtAirTemperature'", TextView.class);
    target.layoutWaterTemperature = Utils.findRequiredViewAsType(source, R.id.layoutWaterTemperature, "field 'layoutWaterTemperature'", LinearLayout.class);
    target.txtWaterTemperature = Utils.findRequiredViewAsType(source, R.id.txtWaterTemperature, "field 'txtWaterTemperature'", TextView.class);
    target.layoutPressure = Utils.findRequiredViewAsType(source, R.id.layoutPressure, "field 'layoutPressure'", LinearLayout.class);
    target.txtPressure = Utils.findRequiredViewAsType(source, R.id.txtPressure, "field 'txtPressure'", TextView.class);
    target.layoutHumidity = Utils.findRequiredViewAsType(source, R.id.layoutHumidity, "field 'layoutHumidity'", LinearLayout.class);
    target.txtHumidity = Utils.findRequiredViewAsType(source, R.id.txtHumidity, "field 'txtHumidity'", TextView.class);
    target.layoutPictures = Utils.findRequiredViewAsType(source, R.id.layoutPictures, "field 'layoutPictures'", LinearLayout.class);
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layoutWeight, "field 'layoutWeight'", LinearLayout.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layoutType, "field 'layoutType'", LinearLayout.class);
  }

  /**
   * Releases every reference made by the constructor. Callers must not use the fragment's bound
   * fields afterwards, and overriding subclasses must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared before the fragment
    // fields are nulled.
    EnterCatchFragment target = this.target;
    // A second call finds this.target already null and throws, so each instance unbinds exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. That is safe for the listener cleanup below because it
    // works only through this object's view* copies, never through target fields.
    target.scrollView = null;
    target.weightLayout = null;
    target.weightValue = null;
    target.catchTypeSpinner = null;
    target.rodValueSpinner = null;
    target.layoutRadioRod = null;
    target.layoutRadio1 = null;
    target.layoutRadio2 = null;
    target.layoutRadio3 = null;
    target.layoutRadio4 = null;
    target.txtHookBait = null;
    target.dateAndTimeLayout = null;
    target.txtTime = null;
    target.txtDate = null;
    target.saveBtn = null;
    target.cancelBtn = null;
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.rodLine = null;
    target.hookBaitLayout = null;
    target.weatherLayout = null;
    target.txtWeatherType = null;
    target.layoutWindDirection = null;
    target.txtWindDirection = null;
    target.layoutWindSpeed = null;
    target.txtWindSpeed = null;
    target.layoutAirTemperature = null;
    target.txtAirTemperature = null;
    target.layoutWaterTemperature = null;
    target.txtWaterTemperature = null;
    target.layoutPressure = null;
    target.txtPressure = null;
    target.layoutHumidity = null;
    target.txtHumidity = null;
    target.layoutPictures = null;
    target.layoutWeight = null;
    target.layoutType = null;

    // Detaching each listener drops the anonymous classes' capture of target, so a view that
    // outlives this binding no longer holds the fragment. Each view* field is then nulled as well.
    viewLayoutRadio1.setOnClickListener(null);
    viewLayoutRadio1 = null;
    viewLayoutRadio2.setOnClickListener(null);
    viewLayoutRadio2 = null;
    viewLayoutRadio3.setOnClickListener(null);
    viewLayoutRadio3 = null;
    viewLayoutRadio4.setOnClickListener(null);
    viewLayoutRadio4 = null;
    viewTxtHookBait.setOnClickListener(null);
    viewTxtHookBait = null;
    viewDateAndTimeLayout.setOnClickListener(null);
    viewDateAndTimeLayout = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewImgPic1.setOnClickListener(null);
    viewImgPic1 = null;
    viewImgPic2.setOnClickListener(null);
    viewImgPic2 = null;
    viewImgPic3.setOnClickListener(null);
    viewImgPic3 = null;
    viewHookBaitLayout.setOnClickListener(null);
    viewHookBaitLayout = null;
    viewWeatherLayout.setOnClickListener(null);
    viewWeatherLayout = null;
  }
}
