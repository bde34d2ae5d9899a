/*
 * Shows a dialog for editing the weather recorded for one catch, identified by catchId.
 * newInstance stores the id in the fragment arguments. onCreateView restores it, inflates and
 * binds the layout, fills both spinners and the labels, then loads any stored Weather into the
 * fields. Each seek bar writes a scaled value into its paired text field when the user drags it,
 * and bindWeather applies the inverse scaling when loading. Saving reads the fields back, uses -1
 * for blank or bad input, updates the stored row and posts an OnWeatherUpdatedCallback on the bus
 * before dismissing.
 */
package com.zalmevo.carpio.gui.catches;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.squareup.otto.Bus;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.model.WeatherUtils;
import com.zalmevo.carpio.gui.callbacks.OnWeatherUpdatedCallback;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;
import com.zalmevo.carpio.util.StringUtils;

import javax.inject.Inject;

public class UpdateWeatherDialog extends DialogFragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener{

    /**
     * Set in onCreateView; bindWeather later reads the weather spinner's adapter back to look up
     * positions by text.
     */
    ArrayAdapter weatherAdapter;
    ArrayAdapter windDirectionAdapter;
    /**
     * Id of the catch whose weather is edited; it is restored from the arguments and the saved
     * state, and it is the lookup key for the Weather row.
     */
    @State
    int catchId;

    @Inject
    WeatherDao weatherDao;

    @Inject
    Bus bus;

    @BindView(R.id.txtWindDirectionLabel)
    TextView txtWindDirectionLabel;

    @BindView(R.id.txtWindSpeedLabel)
    TextView txtWindSpeedLabel;

    @BindView(R.id.txtAirTemperatureLabel)
    TextView txtAirTemperatureLabel;

    @BindView(R.id.txtWaterTemperatureLabel)
    TextView txtWaterTemperatureLabel;

    @BindView(R.id.txtPressureLabel)
    TextView txtPressureLabel;

    @BindView(R.id.txtHumidityLabel)
    TextView txtHumidityLabel;

    @BindView(R.id.weatherSpinner)
    Spinner weatherSpinner;

    @BindView(R.id.airTemperatureValue)
    EditText airTemperatureValue;

    @BindView(R.id.airTemperatureBar)
    SeekBar airTemperatureBar;

    @BindView(R.id.waterTemperatureValue)
    EditText waterTemperatureValue;

    @BindView(R.id.waterTemperatureBar)
    SeekBar waterTemperatureBar;

    @BindView(R.id.windSpeedValue)
    EditText windSpeedValue;

    @BindView(R.id.windSpeedBar)
    SeekBar windSpeedBar;

    @BindView(R.id.windDirectionSpinner)
    Spinner windDirectionSpinner;

    @BindView(R.id.airPressureValue)
    EditText airPressureValue;

    @BindView(R.id.airPressureBar)
    SeekBar airPressureBar;

    @BindView(R.id.airHumidityValue)
    EditText airHumidityValue;

    @BindView(R.id.airHumidityBar)
    SeekBar airHumidityBar;

    @BindView(R.id.saveBtn)
    Button saveBtn;

    @BindView(R.id.cancelBtn)
    Button cancelBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because that method reads weatherDao
        // to load the stored weather.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Required for EvernoteAndroidState
        StateSaver.restoreInstanceState(this, getArguments());
        // Saved state is applied after the arguments, so a catchId saved on rotation wins over the
        // one put in by newInstance.
        StateSaver.restoreInstanceState(this, savedInstanceState);

        final View view = inflater.inflate(R.layout.update_weather_modal, container, false);
        // Fills the @BindView fields and wires both buttons to onClick; every view access below
        // depends on this.
        ButterKnife.bind(this, view);

        weatherAdapter = WidgetUtils.createResourceAdapter(getActivity(), R.array.weatherArray);
        weatherSpinner.setAdapter(weatherAdapter);

        windDirectionAdapter = WidgetUtils.createResourceAdapter(getActivity(), R.array.windDirectionArray);
        windDirectionSpinner.setAdapter(windDirectionAdapter);

        txtWindSpeedLabel.setText(getLocalizedString(R.string.weather_wind_speed));
        txtWindDirectionLabel.setText(getLocalizedString(R.string.weather_wind_direction));
        txtAirTemperatureLabel.setText(getLocalizedString(R.string.weather_air_temperature));
        txtWaterTemperatureLabel.setText(getLocalizedString(R.string.weather_water_temperature));
        txtPressureLabel.setText(getLocalizedString(R.string.pressureview_label));
        txtHumidityLabel.setText(getLocalizedString(R.string.weather_humidity_label));

        // The dialog itself handles all five bars in onProgressChanged, which tells them apart by
        // view id.
        airTemperatureBar.setOnSeekBarChangeListener(this);
        waterTemperatureBar.setOnSeekBarChangeListener(this);
        windSpeedBar.setOnSeekBarChangeListener(this);
        airPressureBar.setOnSeekBarChangeListener(this);
        airHumidityBar.setOnSeekBarChangeListener(this);

        setDialogTitle(getLocalizedString(R.string.weather_label));

        SoftKeyboardUtils.hideKeyboard(getActivity());

        // With no stored row the fields keep their layout defaults; nothing is written until the
        // user saves.
        Weather weather = weatherDao.findByCatchId(catchId);

        if(weather != null) {
            bindWeather(weather);
        }

        return view;
    }

    /**
     * Resolves a string resource and passes it through StringUtils.format before it is shown.
     */
    private String getLocalizedString(final int id) {
        return StringUtils.format(getString(id));
    }

    private void setDialogTitle(final String title) {
        Dialog dialog = getDialog();

        // getDialog can be null when the fragment is not shown as a dialog, so the title and the
        // outside-touch cancel are only set when a dialog exists.
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            getDialog().setTitle(title);
        }
    }

    @Override
    @OnClick({R.id.saveBtn, R.id.cancelBtn})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                saveWeather();
                dismiss();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void saveWeather() {
        // Gets the row for this catch from findOrCreateByCatchId, then overwrites every field from
        // the current widgets.
        final Weather weather = weatherDao.findOrCreateByCatchId(catchId);

        weather.setWeatherType(weatherSpinner.getSelectedItem().toString());
        // Wind direction is stored as degrees derived from the spinner position, not as the
        // spinner text; bindWeather maps it back with getWindDirectionIndex.
        weather.setWindDegrees(WeatherUtils.getDegrees(windDirectionSpinner.getSelectedItemPosition()));
        weather.setWindSpeed(parseTextValue(windSpeedValue));
        weather.setAirTemperature(parseTextValue(airTemperatureValue));
        weather.setWaterTemperature(parseTextValue(waterTemperatureValue));
        weather.setPressure(parseTextValue(airPressureValue));
        weather.setHumidity(parseTextValue(airHumidityValue));

        // The bus post comes after the update, so subscribers reacting to OnWeatherUpdatedCallback
        // read the saved values.
        weatherDao.update(weather);
        bus.post(new OnWeatherUpdatedCallback());
    }

    private static double parseTextValue(final EditText editText) {
        // -1 is the marker for no value, and bindWeather skips any field holding it. For example
        // "12.5" gives 12.5, while "" or "abc" gives -1.
        double returnValue = -1;

        try {
            returnValue = Double.parseDouble(editText.getText().toString());
        }
        catch(Exception e) {
            // Input that is not a number keeps the default of -1
        }

        return returnValue;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Required for EvernoteAndroidState
        StateSaver.saveInstanceState(this, outState);
    }

    public static UpdateWeatherDialog newInstance(final int catchId) {
        final UpdateWeatherDialog dialog = new UpdateWeatherDialog();
        final Bundle args = new Bundle();

        // Set directly and then saved into args, because onCreateView restores catchId from
        // getArguments after the fragment is recreated through its default constructor.
        dialog.catchId = catchId;

        //Required for EvernoteAndroidState
        StateSaver.saveInstanceState(dialog, args);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the text; otherwise the setProgress calls in bindWeather would
        // overwrite the exact stored value with the bar's integer.
        if(fromUser) {
            switch(seekBar.getId()) {
                case R.id.airTemperatureBar:
                    // The bar starts at -10, so progress 25 shows "15".
                    airTemperatureValue.setText(progress - 10 + "");
                    break;

                case R.id.waterTemperatureBar:
                    waterTemperatureValue.setText(progress + "");
                    break;

                case R.id.windSpeedBar:
                    windSpeedValue.setText(progress + "");
                    break;

                case R.id.airPressureBar:
                    // The bar is offset by 890, so progress 123 shows "1013".
                    airPressureValue.setText((progress + 890) + "");
                    break;

                case R.id.airHumidityBar:
                    airHumidityValue.setText(progress+ "");
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void bindWeather(Weather weather) {
        // Uses the adapter set in onCreateView; getPosition matches the stored weather type
        // against the spinner's entries by text.
        ArrayAdapter<String> weatherAdapter = (ArrayAdapter<String>)
                weatherSpinner.getAdapter();

        weatherSpinner.setSelection(weatherAdapter.getPosition(weather.getWeatherType()));

        double windDirection = weather.getWindDegrees();
        windDirectionSpinner.setSelection(WeatherUtils.getWindDirectionIndex(windDirection));

        double windSpeed = weather.getWindSpeed();
        if(windSpeed != -1) {
            // The text keeps the decimal, so 12.0 shows "12.0", while the bar gets the value
            // truncated to an int.
            windSpeedValue.setText(windSpeed + "");
            windSpeedBar.setProgress((int) windSpeed);
        }

        double airTemperature = weather.getAirTemperature();
        if(airTemperature != -1) {
            airTemperatureValue.setText(airTemperature + "");
            // Inverse of the -10 offset in onProgressChanged: 15.0 gives progress 25.
            airTemperatureBar.setProgress((int) (airTemperature + 10.0));
        }

        double waterTemperature = weather.getWaterTemperature();
        if(waterTemperature != -1) {
            waterTemperatureValue.setText(waterTemperature + "");
            waterTemperatureBar.setProgress((int) waterTemperature);
        }

        double airPressure = weather.getPressure();
        if(airPressure != -1) {
            airPressureValue.setText(airPressure + "");
            // The cast applies before the subtraction: 1013.6 becomes 1013, and minus 890 gives
            // progress 123.
            airPressureBar.setProgress((int) airPressure - 890);
        }

        double airHumidity = weather.getHumidity();
        if(airHumidity != -1) {
            airHumidityValue.setText(airHumidity + "");
            airHumidityBar.setProgress((int) airHumidity);
        }
    }
}
