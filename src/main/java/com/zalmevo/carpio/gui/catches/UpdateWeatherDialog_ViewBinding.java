/*
 * Looks up every annotated view of the dialog in the inflated layout and stores each one in the
 * dialog's fields. It also attaches click listeners to the save and cancel buttons, and both
 * listeners route to onClick. unbind reverses this: it nulls every field, detaches both listeners
 * and drops its own references, and it can run only once per binding.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class UpdateWeatherDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private UpdateWeatherDialog target;

  /**
   * Kept so unbind can remove the listener from the button view after the dialog's own field is
   * cleared.
   */
  private View saveBtnView;

  private View cancelBtnView;

  public UpdateWeatherDialog_ViewBinding(final UpdateWeatherDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked; the quoted text names the field in the error
    // raised when the view is missing or of another type.
    target.txtWindDirectionLabel = Utils.findRequiredViewAsType(source, R.id.txtWindDirectionLabel, "field 'txtWindDirectionLabel'", TextView.class);
    target.txtWindSpeedLabel = Utils.findRequiredViewAsType(source, R.id.txtWindSpeedLabel, "field 'txtWindSpeedLabel'", TextView.class);
    target.txtAirTemperatureLabel = Utils.findRequiredViewAsType(source, R.id.txtAirTemperatureLabel, "field 'txtAirTemperatureLabel'", TextView.class);
    target.txtWaterTemperatureLabel = Utils.findRequiredViewAsType(source, R.id.txtWaterTemperatureLabel, "field 'txtWaterTemperatureLabel'", TextView.class);
    target.txtPressureLabel = Utils.findRequiredViewAsType(source, R.id.txtPressureLabel, "field 'txtPressureLabel'", TextView.class);
    target.txtHumidityLabel = Utils.findRequiredViewAsType(source, R.id.txtHumidityLabel, "field 'txtHumidityLabel'", TextView.class);
    target.weatherSpinner = Utils.findRequiredViewAsType(source, R.id.weatherSpinner, "field 'weatherSpinner'", Spinner.class);
    target.airTemperatureValue = Utils.findRequiredViewAsType(source, R.id.airTemperatureValue, "field 'airTemperatureValue'", EditText.class);
    target.airTemperatureBar = Utils.findRequiredViewAsType(source, R.id.airTemperatureBar, "field 'airTemperatureBar'", SeekBar.class);
    target.waterTemperatureValue = Utils.findRequiredViewAsType(source, R.id.waterTemperatureValue, "field 'waterTemperatureValue'", EditText.class);
    target.waterTemperatureBar = Utils.findRequiredViewAsType(source, R.id.waterTemperatureBar, "field 'waterTemperatureBar'", SeekBar.class);
    target.windSpeedValue = Utils.findRequiredViewAsType(source, R.id.windSpeedValue, "field 'windSpeedValue'", EditText.class);
    target.windSpeedBar = Utils.findRequiredViewAsType(source, R.id.windSpeedBar, "field 'windSpeedBar'", SeekBar.class);
    target.windDirectionSpinner = Utils.findRequiredViewAsType(source, R.id.windDirectionSpinner, "field 'windDirectionSpinner'", Spinner.class);
    target.airPressureValue = Utils.findRequiredViewAsType(source, R.id.airPressureValue, "field 'airPressureValue'", EditText.class);
    target.airPressureBar = Utils.findRequiredViewAsType(source, R.id.airPressureBar, "field 'airPressureBar'", SeekBar.class);
    target.airHumidityValue = Utils.findRequiredViewAsType(source, R.id.airHumidityValue, "field 'airHumidityValue'", EditText.class);
    target.airHumidityBar = Utils.findRequiredViewAsType(source, R.id.airHumidityBar, "field 'airHumidityBar'", SeekBar.class);
    // The buttons are fetched as plain views first because the same view needs both the cast field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // Save and cancel get separate listener objects, but both call the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new UpdateWeatherDialog_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new UpdateWeatherDialog_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    UpdateWeatherDialog target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so code such as bindWeather or saveWeather
    // must not run on this dialog afterwards.
    target.txtWindDirectionLabel = null;
    target.txtWindSpeedLabel = null;
    target.txtAirTemperatureLabel = null;
    target.txtWaterTemperatureLabel = null;
    target.txtPressureLabel = null;
    target.txtHumidityLabel = null;
    target.weatherSpinner = null;
    target.airTemperatureValue = null;
    target.airTemperatureBar = null;
    target.waterTemperatureValue = null;
    target.waterTemperatureBar = null;
    target.windSpeedValue = null;
    target.windSpeedBar = null;
    target.windDirectionSpinner = null;
    target.airPressureValue = null;
    target.airPressureBar = null;
    target.airHumidityValue = null;
    target.airHumidityBar = null;
    target.saveBtn = null;
    target.cancelBtn = null;

    // Removing the listeners breaks the link from the buttons back to the dialog that the listener
    // objects hold.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
