/*
 * A screen for entering or editing one catch: weight, catch type, rod, hook bait, date and time,
 * weather and up to three pictures. onCreateView loads the catch by id or creates a draft for the
 * current trip, binds the views, builds the spinner adapters and calls fillContent, which fills
 * the form from the catch, the state fields and the global settings. The Save button runs
 * saveCatch, which copies the input into the catch, persists it with its weather link and
 * pictures, may restart the rod counter, and pushes shared trips. Event-bus updates for weather
 * and fish species are received only between onResume and onPause.
 */
package com.zalmevo.carpio.gui.catches.allrods.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.model.WeatherUtils;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.callbacks.OnFishSpeciesSaveCallback;
import com.zalmevo.carpio.gui.callbacks.OnWeatherUpdatedCallback;
import com.zalmevo.carpio.gui.catches.IDateTimeListener;
import com.zalmevo.carpio.gui.catches.IHookbaitSelectedListener;
import com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment;
import com.zalmevo.carpio.gui.catches.UpdateCatchTimeDialogFragment;
import com.zalmevo.carpio.gui.catches.UpdateWeatherDialog;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myfishspecies.dialogs.FishSpeciesDialogFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.MySpinner;
import com.zalmevo.carpio.gui.util.TextViewUtils;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.gui.util.media.SelectMediaManager;
import com.zalmevo.carpio.gui.util.view.RadioButtonLayout;
import com.zalmevo.carpio.service.CarpioImageWriter;
import com.zalmevo.carpio.service.PostURLConversionTask;
import com.zalmevo.carpio.util.DateUtils;
import com.zalmevo.carpio.util.PermissionUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EnterCatchFragment extends BaseFragment implements IDateTimeListener, IHookbaitSelectedListener {

    @Inject
    FishingTripDao fishingTripDao;
    @Inject
    CatchDao catchDao;
    @Inject
    CatchMultimediaDao catchMultimediaDao;
    @Inject
    HookBaitDao hookBaitDao;
    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;
    @Inject
    WeatherDao weatherDao;
    @Inject
    Picasso picasso;
    @Inject
    Bus bus;
    @Inject
    GeneralSettingDao generalSettingDao3;
    @Inject
    LocalSettingDao localSettingDao;
    @Inject
    CatchTypes catchTypes;
    @Inject
    UserProfileDao userProfileDao;

    /**
     * The catch being edited; set in onCreateView and read or written by almost every other
     * method, which assume it is non-null.
     */
    Catch currentCatch;
    /**
     * The hook bait currently shown, from the catch, the rod's open bait history, or the selection
     * dialog; saveCatch copies its id onto the catch.
     */
    HookBait hookBait;
    private SelectMediaManager mediaManager;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    /**
     * Id of the catch to edit; 0 makes onCreateView create a new draft catch for the current trip
     * and rod.
     */
    @State
    int catchId;
    @BindView(R.id.catchTypeSpinner)
    MySpinner catchTypeSpinner;
    @BindView(R.id.dateAndTimeLayout)
    LinearLayout dateAndTimeLayout;
    @BindView(R.id.hookBaitLayout)
    LinearLayout hookBaitLayout;

    @BindView(R.id.imgPic1)
    ImageView imgPic1;
    @BindView(R.id.imgPic2)
    ImageView imgPic2;
    @BindView(R.id.imgPic3)
    ImageView imgPic3;
    @BindView(R.id.layoutAirTemperature)
    LinearLayout layoutAirTemperature;
    @BindView(R.id.layoutHumidity)
    LinearLayout layoutHumidity;
    @BindView(R.id.layoutPictures)
    LinearLayout layoutPictures;
    @BindView(R.id.layoutPressure)
    LinearLayout layoutPressure;
    @BindView(R.id.layoutRadio1)
    RadioButtonLayout layoutRadio1;
    @BindView(R.id.layoutRadio2)
    RadioButtonLayout layoutRadio2;
    @BindView(R.id.layoutRadio3)
    RadioButtonLayout layoutRadio3;
    @BindView(R.id.layoutRadio4)
    RadioButtonLayout layoutRadio4;
    @BindView(R.id.layoutRadioRod)
    ViewGroup layoutRadioRod;
    @BindView(R.id.layoutType)
    LinearLayout layoutType;
    @BindView(R.id.layoutWaterTemperature)
    LinearLayout layoutWaterTemperature;
    @BindView(R.id.layoutWeight)
    LinearLayout layoutWeight;
    @BindView(R.id.layoutWindDirection)
    LinearLayout layoutWindDirection;
    @BindView(R.id.layoutWindSpeed)
    LinearLayout layoutWindSpeed;
    @State
    boolean missedCatch;
    @State
    boolean navigateToCatches;
    @State
    boolean newCatch;
    @BindView(R.id.rodLine)
    ViewGroup rodLine;
    @BindView(R.id.rodValueSpinner)
    Spinner rodValueSpinner;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @State
    boolean showRods;
    @BindView(R.id.airTemperatureValue)
    TextView txtAirTemperature;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtHookBait)
    TextView txtHookBait;
    @BindView(R.id.txtHumidity)
    TextView txtHumidity;
    @BindView(R.id.txtPressure)
    TextView txtPressure;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.waterTemperatureValue)
    TextView txtWaterTemperature;
    @BindView(R.id.txtWeatherType)
    TextView txtWeatherType;
    @BindView(R.id.txtWindDirection)
    TextView txtWindDirection;
    @BindView(R.id.windSpeedValue)
    TextView txtWindSpeed;
    @BindView(R.id.weatherLayout)
    LinearLayout weatherLayout;
    @BindView(R.id.weightLayout)
    TextInputLayout weightLayout;
    @BindView(R.id.weightValue)
    EditText weightValue;
    /**
     * Zero-based rod index; used as the radio button index, the rod spinner position, the index
     * into the active rod counters and the rod id stored on the catch.
     */
    @State
    int rodIndex = 0;
    /**
     * Filled in onCreateView with the four rod radio layouts, so a list index equals the rod index
     * that selectRod and getSelectedRodIndex use.
     */
    List<RadioButtonLayout> radioButtons = new LinkedList<>();
    /**
     * Picture slot, 1 to 3, that the next media result is written into; kept in state so
     * onActivityResult still knows the target slot if the fragment is recreated meanwhile.
     */
    @State
    int selectedPreview = 1;
    /**
     * URIs of the three picture slots; null means the slot is empty. fillContent only fills null
     * slots from the stored pictures, so a picked but unsaved image wins.
     */
    @State
    String catchImage1URI = null;
    @State
    String catchImage2URI = null;
    @State
    String catchImage3URI = null;
    private ArrayAdapter<CharSequence> catchTypeAdapter;
    private ArrayAdapter<CharSequence> rodValueAdapter;
    private Toaster toaster = null;
    /**
     * Weight text captured in onSaveInstanceState; fillContent shows it when the catch's stored
     * weight is 0.
     */
    @State
    String weightDefaultValue = "";
    /**
     * Spinner position to select when the catch has no type yet; 0 is treated as unset in
     * onCreateView.
     */
    @State
    int catchTypeDefaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscriber methods below are registered only while the fragment is resumed, and
        // onPause unregisters them.
        this.bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.bus.unregister(this);
    }

    /**
     * Equals the number of active rod counters, since getRodNames builds one name per counter.
     */
    private int getRodCount() {
        return getRodNames() != null ? getRodNames().length : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Timber.v("readState. CatchId: %s", this.catchId);
        // A zero id means a new entry, so a draft catch is created for the current trip with the
        // preset rod index; any other id loads the stored catch.
        if (this.catchId == 0) {
            this.currentCatch = this.catchDao.newCatch(this.fishingTripDao.getCurrentTrip().getId(), this.rodIndex);
        } else {
            this.currentCatch = this.catchDao.getById(this.catchId);
        }
        this.toaster = Toaster.getInstance();
        this.mediaManager = new SelectMediaManager(getActivity());
        View root = inflater.inflate(R.layout.catch_entry, container, false);
        ButterKnife.bind(this, root);
        TextViewUtils.setIconDrawable(this.txtWeatherType, R.drawable.ic_cloud_queue_white);
        this.radioButtons.add(this.layoutRadio1);
        this.radioButtons.add(this.layoutRadio2);
        this.radioButtons.add(this.layoutRadio3);
        this.radioButtons.add(this.layoutRadio4);
        // With four rods or fewer the names are written onto the radio layouts in order; with
        // more, the spinner shows them and the loop is skipped, as it would run past the four
        // layouts.
        if (getRodCount() <= 4) {
            int i = 0;
            for (String rodName : getRodNames()) {
                this.radioButtons.get(i).setText(rodName);
                i++;
            }
        }
        updateRodViews();
        setupAdapters();
        // Only when nothing was restored, take whatever position the freshly bound spinner
        // reports.
        if (this.catchTypeDefaultValue == 0) {
            this.catchTypeDefaultValue = this.catchTypeSpinner.getSelectedItemPosition();
        }
        // Applies the missed-catch flag from the arguments or restored state to the catch before
        // fillContent reads it back.
        if (this.currentCatch != null) {
            this.currentCatch.setMissedCatch(this.missedCatch);
        }
        // Keeps the preset rod index unless a visible rod control already reports a selection.
        if (getSelectedRodIndex() != -1) {
            this.rodIndex = getSelectedRodIndex();
        }
        setupListeners();
        fillContent();
        lockDrawer();
        setTitle(getTitleText(), true);
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * Chooses the rod picker: hidden entirely when showRods is false, radio layouts for up to four
     * rods, the spinner above that. For example, with two rods layouts 0 and 1 are shown and
     * layouts 2 and 3 are hidden.
     */
    private void updateRodViews() {
        if (this.showRods) {
            int rodCount = getRodCount();
            if (rodCount <= 4) {
                this.rodValueSpinner.setVisibility(View.GONE);
                this.layoutRadioRod.setVisibility(View.VISIBLE);
                int i = 0;
                while (i < rodCount) {
                    this.radioButtons.get(i).setVisibility(View.VISIBLE);
                    i++;
                }
                // Reuses rodCount as the loop index to hide the layouts past the last rod.
                while (rodCount < 4) {
                    this.radioButtons.get(rodCount).setVisibility(View.GONE);
                    rodCount++;
                }
                return;
            }
            this.layoutRadioRod.setVisibility(View.GONE);
            this.rodValueSpinner.setVisibility(View.VISIBLE);
            return;
        }
        this.layoutRadioRod.setVisibility(View.GONE);
        this.rodValueSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.enter_catch_menu, menu);
        // Item visibility follows the flags: the take_photo item appears only when editing an
        // existing catch, and both image items are hidden for missed catches.
        menu.findItem(R.id.take_photo).setVisible(!this.newCatch);
        menu.findItem(R.id.select_from_list).setVisible(!this.missedCatch);
        menu.findItem(R.id.add).setVisible(!this.missedCatch);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                onChooseImage(getActivity().findViewById(R.id.add));
                return true;
            case R.id.select_from_list:
                onChooseImage(getActivity().findViewById(R.id.select_from_list));
                return true;
            case R.id.take_photo:
                Fragment fragment;
                // The take_photo item leaves this screen: it opens the all-catches tab or the list
                // for this rod, depending on navigateToCatches, and clears the fragment history so
                // Back does not return here.
                if (this.navigateToCatches) {
                    fragment = CatchesTabFragment.newInstance(this.currentCatch);
                } else {
                    fragment = ListCatchesOnRodFragment.newInstance(this.rodIndex, this.currentCatch);
                }
                BaseActivity hostActivity = (BaseActivity) getActivity();
                hostActivity.setNavigationMode(false);
                FragmentController.getInstance().setContentFragment(hostActivity, fragment);
                FragmentController.getInstance().clearHistory();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.hookBait = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the current weight text and type position into state fields, so they hold the
        // live input by the time super.onSaveInstanceState runs.
        this.weightDefaultValue = this.weightValue.getText().toString();
        this.catchTypeDefaultValue = this.catchTypeSpinner.getSelectedItemPosition();
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the spinner position when the spinner is visible (visibility 0 is VISIBLE);
     * otherwise the index of the first visible checked radio layout, or -1 if there is none. For
     * example, with the spinner hidden and layout 2 checked, the result is 2.
     */
    private int getSelectedRodIndex() {
        if (this.rodValueSpinner == null || this.rodValueSpinner.getVisibility() != 0) {
            for (int i = 0; i < this.radioButtons.size(); i++) {
                if (this.radioButtons.get(i).getVisibility() == 0 && this.radioButtons.get(i).isChecked()) {
                    return i;
                }
            }
            return -1;
        }
        return this.rodValueSpinner.getSelectedItemPosition();
    }

    @Override
    public void onHookbaitSelected(HookBait hookBait) {
        this.hookBait = hookBait;
        showHookBait(hookBait);
    }

    /**
     * A null bait only clears the icon and leaves the text as it was.
     */
    private void showHookBait(HookBait hookBait) {
        if (hookBait != null) {
            this.txtHookBait.setText(hookBait.getDisplayString(false, getString(R.string.no_hook_bait)));
            setHookBaitIcon(hookBait.getHookBaitType());
            return;
        }
        TextViewUtils.clearDrawables(this.txtHookBait);
    }

    private void setHookBaitTextRes(int resId) {
        TextViewUtils.setIconDrawable(this.txtHookBait, resId);
    }

    /**
     * Builds one display name per active rod counter from the rod_name string with a one-based
     * number, so three counters give names for rods 1, 2 and 3.
     */
    private String[] getRodNames() {
        List<RodCounter> allCounters = RodCounters.getInstance().getActiveCounters();
        String[] buffer = new String[allCounters.size()];
        for (int i = 0; i < allCounters.size(); i++) {
            buffer[i] = getString(R.string.rod_name, "" + (i + 1));
        }
        return buffer;
    }

    /**
     * Prefers the bait stored on the catch, then the bait of the rod's open hook-bait history
     * entry, and returns null if neither exists.
     */
    private HookBait findHookBait(Catch catchItem, int rodIndex) {
        HookBait hooklure = catchItem.getHookBait();
        if (hooklure != null) {
            return hooklure;
        }
        RodHookBaitHistory rodHookBaitHistory = this.rodHookBaitHistoryDao.findOpenByRodNumber(rodIndex);
        if (rodHookBaitHistory != null) {
            return this.hookBaitDao.getById(rodHookBaitHistory.getHookBaitId());
        }
        return null;
    }

    /**
     * Fills every input from the catch and state; the visibility of the rod, hook-bait and weather
     * lines is set first, so it applies even when no catch was found.
     */
    private void fillContent() {
        setLayoutsVisibility(this.rodLine, this.hookBaitLayout, this.weatherLayout);
        Timber.v("fillContent. Objid: %s", getId());
        if (this.currentCatch == null) {
            Timber.v("fillContent. CatchItem: %s", this.currentCatch);
            return;
        }
        // A stored weight of exactly 0 counts as unset, so the restored text is shown instead; for
        // example, weight 12.5 shows "12.5".
        if (this.currentCatch.getWeight() != 0.0d) {
            this.weightValue.setText("" + this.currentCatch.getWeight());
        } else {
            this.weightValue.setText(this.weightDefaultValue);
        }
        // The catch's own flag becomes the fragment's flag from here on; onCreateView copied the
        // fragment's flag onto the catch just before.
        this.missedCatch = this.currentCatch.isMissedCatch();
        setMissedCatchVisibility(this.currentCatch.isMissedCatch());
        this.weightValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterCatchFragment.this.scrollView.scrollTo(0, EnterCatchFragment.this.weightValue.getBottom());
            }
        });
        // A catch with a type selects that type's adapter position. Otherwise the type used for
        // the previous save is taken if it is neither 0 nor out of range: with five entries, a
        // previous type of 3 is used and 7 falls back to the default.
        if (!TextUtils.isEmpty(this.currentCatch.getType())) {
            this.catchTypeSpinner.setSelection(this.catchTypeAdapter.getPosition(this.catchTypes.getCatchTypeName(this.currentCatch, getActivity())));
        } else {
            int type = GlobalSettings.getInstance().getPreviousCatchType();
            if (!(type == 0 || type >= this.catchTypeSpinner.getAdapter().getCount())) {
                this.catchTypeDefaultValue = type;
            }
            this.catchTypeSpinner.setSelection(this.catchTypeDefaultValue);
        }
        // Rod selection is bounds-checked against the spinner adapter or the four radio layouts,
        // so an out-of-range index leaves nothing selected.
        if (this.showRods) {
            if (getRodCount() > 4) {
                if (this.rodIndex < this.rodValueAdapter.getCount()) {
                    this.rodValueSpinner.setSelection(this.rodIndex);
                }
            } else if (this.rodIndex < this.radioButtons.size()) {
                this.radioButtons.get(this.rodIndex).setChecked(true);
            }
        }
        if (GlobalSettings.getInstance().isTrackHookbaits()) {
            this.hookBait = findHookBait(this.currentCatch, this.rodIndex);
            showHookBait(this.hookBait);
        }
        showCatchDateTime();
        this.weightLayout.setHint(String.format(getString(R.string.weight_with_param), this.generalSettingDao.getUnitSystemLabel()));
        if (this.missedCatch) {
            setMissedCatchVisibility(true);
        }
        // Each slot takes the stored picture at the same position only if the slot is still empty;
        // extra stored pictures beyond the third are not shown.
        List<String> pictureURIs = this.currentCatch.getPictureURIs();
        if (this.catchImage1URI == null && pictureURIs.size() > 0) {
            this.catchImage1URI = pictureURIs.get(0);
        }
        if (this.catchImage2URI == null && pictureURIs.size() > 1) {
            this.catchImage2URI = pictureURIs.get(1);
        }
        if (this.catchImage3URI == null && pictureURIs.size() > 2) {
            this.catchImage3URI = pictureURIs.get(2);
        }
        loadImage(this.catchImage1URI, this.imgPic1);
        loadImage(this.catchImage2URI, this.imgPic2);
        loadImage(this.catchImage3URI, this.imgPic3);
        // A weather record with catch id 0 is taken as unlinked: it copies the weather of the
        // trip's last catch, or is reset when the trip has no catch yet. If the last catch has no
        // weather, the record is left as it was.
        Weather weather = this.weatherDao.findOrCreateByCatchId(this.currentCatch.getId());
        if (weather.getCatchId() == 0) {
            Catch prevCatch = this.fishingTripDao.getCurrentTrip().getLastCatch();
            if (prevCatch != null) {
                Weather prevWeather = this.weatherDao.findByCatchId(prevCatch.getId());
                if (prevWeather != null) {
                    weather.populateFrom(prevWeather);
                    this.weatherDao.update(weather);
                }
            } else {
                weather.reset();
                this.weatherDao.update(weather);
            }
        }
        showWeather(weather);
    }

    /**
     * A value of -1.0 marks a missing reading, and its row is hidden; a wind direction index of -1
     * likewise hides the direction row. The weather type text is only overwritten when it is
     * non-null.
     */
    private void showWeather(Weather weather) {
        if (weather.getWeatherType() != null) {
            this.txtWeatherType.setText(weather.getWeatherType());
        }
        String[] arr = getResources().getStringArray(R.array.wind_directions);
        int index = WeatherUtils.getWindDirectionIndex(weather.getWindDegrees());
        String windDirection = null;
        if (index != -1) {
            windDirection = arr[index];
        }
        if (windDirection != null) {
            this.layoutWindDirection.setVisibility(View.VISIBLE);
            this.txtWindDirection.setText(arr[index]);
        } else {
            this.layoutWindDirection.setVisibility(View.GONE);
        }
        double buffer = weather.getWindSpeed();
        if (buffer != -1.0d) {
            this.layoutWindSpeed.setVisibility(View.VISIBLE);
            this.txtWindSpeed.setText("" + buffer);
        } else {
            this.layoutWindSpeed.setVisibility(View.GONE);
        }
        buffer = weather.getAirTemperature();
        if (buffer != -1.0d) {
            this.layoutAirTemperature.setVisibility(View.VISIBLE);
            this.txtAirTemperature.setText("" + buffer);
        } else {
            this.layoutAirTemperature.setVisibility(View.GONE);
        }
        buffer = weather.getWaterTemperature();
        if (buffer != -1.0d) {
            this.layoutWaterTemperature.setVisibility(View.VISIBLE);
            this.txtWaterTemperature.setText("" + buffer);
        } else {
            this.layoutWaterTemperature.setVisibility(View.GONE);
        }
        buffer = weather.getPressure();
        if (buffer != -1.0d) {
            this.layoutPressure.setVisibility(View.VISIBLE);
            this.txtPressure.setText("" + buffer);
        } else {
            this.layoutPressure.setVisibility(View.GONE);
        }
        buffer = weather.getHumidity();
        if (buffer != -1.0d) {
            this.layoutHumidity.setVisibility(View.VISIBLE);
            this.txtHumidity.setText("" + buffer);
            return;
        }
        this.layoutHumidity.setVisibility(View.GONE);
    }

    @OnClick({R.id.dateAndTimeLayout})
    void onUpdateCatchTime() {
        this.fishingTripDao.getCurrentTrip();
        // The dialog gets the current catch time in milliseconds and reports the chosen time back
        // through onDateTimeSelected.
        UpdateCatchTimeDialogFragment dialogFragment = UpdateCatchTimeDialogFragment.newInstance(this.currentCatch.getCatchDate().getTime());
        dialogFragment.setDateTimeListener(this);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @OnClick({R.id.weatherLayout})
    void onUpdateWeather() {
        UpdateWeatherDialog.newInstance(this.currentCatch.getId()).show(getFragmentManager(), "dialog");
    }

    @OnClick({R.id.hookBaitLayout, R.id.txtHookBait})
    void onChooseHookbait() {
        int i = 0;
        // With no bait chosen the dialog gets id 0 and type 0; it also gets the current rod index.
        int hookBaitType = this.hookBait != null ? this.hookBait.getHookBaitType() : 0;
        if (this.hookBait != null) {
            i = this.hookBait.getId();
        }
        SelectHookBaitDialogFragment dialogFragment = SelectHookBaitDialogFragment.newInstance(i, this.rodIndex, hookBaitType);
        dialogFragment.setHookbaitSelectedListener(this);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @OnClick({R.id.layoutRadio1, R.id.layoutRadio2, R.id.layoutRadio3, R.id.layoutRadio4})
    public void onRadioClick(View v) {
        switch (v.getId()) {
            case R.id.layoutRadio1:
                selectRod(0);
                return;
            case R.id.layoutRadio2:
                selectRod(1);
                return;
            case R.id.layoutRadio3:
                selectRod(2);
                return;
            case R.id.layoutRadio4:
                selectRod(3);
                return;
            default:
                return;
        }
    }

    /**
     * Checks only the given layout and unchecks the others; rodIndex itself is updated from the
     * checked layout in updateCatchFromInput.
     */
    private void selectRod(int rodIdx) {
        for (int i = 0; i < this.radioButtons.size(); i++) {
            if (i == rodIdx) {
                this.radioButtons.get(i).setChecked(true);
            } else {
                this.radioButtons.get(i).setChecked(false);
            }
        }
    }

    @OnClick({R.id.saveBtn, R.id.cancelBtn})
    public void onSaveCancel(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                getActivity().onBackPressed();
                return;
            // After saving, the chosen type position is remembered so fillContent can preselect it
            // for the next catch without a type. With navigateToCatches set, a host that is not a
            // BaseActivity leaves the screen open.
            case R.id.saveBtn:
                saveCatch();
                GlobalSettings.getInstance().setPreviousCatchType(this.catchTypeSpinner.getSelectedItemPosition());
                Activity activity = getActivity();
                if (this.navigateToCatches) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).navigateTo(getString(R.string.nav_catches));
                        return;
                    }
                    return;
                } else {
                    activity.onBackPressed();
                    return;
                }
            default:
                return;
        }
    }

    private void saveCatch() {
        // Checked before saving: if there were no catches and there are some afterwards, the
        // navigation is refreshed once at the end.
        boolean shouldRefreshNavigation = !this.catchDao.hasCatches();
        updateCatchFromInput();
        if (GlobalSettings.getInstance().isTrackHookbaits() && this.hookBait != null) {
            this.currentCatch.setHookBaitId(this.hookBait.getId());
        }
        this.currentCatch.setRodId(this.rodIndex);
        this.catchDao.update(this.currentCatch);
        // Set after the first update, so the flag reaches the database either through create for a
        // new catch or through the second update when editing.
        this.currentCatch.setMissedCatch(this.missedCatch);
        if (this.newCatch) {
            FishingTrip trip = this.fishingTripDao.getCurrentTrip();
            // A new catch entered for a closed trip gets the trip's end date as its catch date.
            if (!trip.isOpen()) {
                this.currentCatch.setCatchDate(trip.getEndDate());
            }
            // The weather row is fetched under the catch's id before create and then linked to the
            // id the catch has after create.
            Weather weather = this.weatherDao.findByCatchId(this.currentCatch.getId());
            DBController.getInstance().getDatabaseHelper().getCatchDao().create(this.currentCatch);
            weather.setCatchId(this.currentCatch.getId());
            this.weatherDao.update(weather);
            // Restarting the counter uses rodIndex as the index into the active counters, saves
            // all counters, and shows the one-based rod number, for example rod 2 for index 1.
            if (GlobalSettings.getInstance().isTrackHookbaits() && GlobalSettings.getInstance().isRestartCounterOnNewCatch()) {
                RodCounters.getInstance().getActiveCounters().get(this.rodIndex).restart();
                CountersStorage.saveCounters(getActivity(), RodCounters.getInstance());
                this.toaster.showFormattedToast(R.string.rod_counter_restarted, this.rodIndex + 1);
            }
            updateImages();
        } else {
            updateCatchImages();
            this.currentCatch.setModified();
            this.catchDao.update(this.currentCatch);
        }
        UserProfile userProfile = this.userProfileDao.getProfile();
        if (this.fishingTripDao.getCurrentTrip().isShared()) {
            BaseActivity.pushTrip(getActivity(), userProfile, this.fishingTripDao.getCurrentTrip().getSid());
        }
        if (shouldRefreshNavigation && this.catchDao.hasCatches()) {
            refreshNavigation();
        }
    }

    /**
     * An empty weight field leaves the stored weight unchanged; text that is not a valid double
     * makes Double.parseDouble throw NumberFormatException. The type key is looked up by spinner
     * position in the same type list that built the adapter.
     */
    private void updateCatchFromInput() {
        String buffer = this.weightValue.getText().toString();
        if (!TextUtils.isEmpty(buffer)) {
            this.currentCatch.setWeight(Double.parseDouble(buffer));
        }
        this.currentCatch.setType(this.catchTypes.getCatchTypes(getActivity(), this.currentCatch.getType()).getKey(this.catchTypeSpinner.getSelectedItemPosition()));
        if (this.showRods) {
            this.rodIndex = getSelectedRodIndex();
        }
        this.catchDao.update(this.currentCatch);
    }

    /**
     * catchId 0 asks for a new draft catch; showRodLine becomes showRods, which controls whether a
     * rod picker is shown and whether saving reads the rod from it.
     */
    public static EnterCatchFragment newInstance(int catchId, int rodIdx, boolean newCatch, boolean missedCatch, boolean navigateToCatches, boolean showRodLine) {
        EnterCatchFragment fragment = new EnterCatchFragment();
        fragment.catchId = catchId;
        fragment.rodIndex = rodIdx;
        fragment.newCatch = newCatch;
        fragment.missedCatch = missedCatch;
        fragment.navigateToCatches = navigateToCatches;
        fragment.showRods = showRodLine;
        fragment.saveInstanceState();
        return fragment;
    }

    private void setLayoutsVisibility(View rodLine, View hookBaitLine, View weatherLine) {
        setVisible(rodLine, this.showRods);
        setVisible(hookBaitLine, GlobalSettings.getInstance().isTrackHookbaits());
        setVisible(weatherLine, GlobalSettings.getInstance().isTrackWeather());
    }

    @Override
    public void onDateTimeSelected(Date date) {
        this.currentCatch.setCatchDate(date);
        showCatchDateTime();
    }

    private void showCatchDateTime() {
        Date date = this.currentCatch.getCatchDate();
        this.txtTime.setText(DateUtils.formatMediumTime(date));
        this.txtDate.setText(DateUtils.formatMediumDate(date));
    }

    /**
     * Maps the bait type numbers 0 to 4 to their icons; any other value leaves the current icon
     * unchanged.
     */
    private void setHookBaitIcon(int type) {
        if (type == 0) {
            setHookBaitTextRes(R.drawable.my_bait_boilie);
        } else if (type == 1) {
            setHookBaitTextRes(R.drawable.my_bait_popup);
        } else if (type == 3) {
            setHookBaitTextRes(R.drawable.bait_two_boilies);
        } else if (type == 2) {
            setHookBaitTextRes(R.drawable.my_rig_snowman);
        } else if (type == 4) {
            setHookBaitTextRes(R.drawable.my_bait_text);
        }
    }

    /**
     * The catch-type list is built for the catch's current type, so onCreateView must load
     * currentCatch first. It is rebuilt when a new species is saved.
     */
    private void setupAdapters() {
        this.catchTypeAdapter = WidgetUtils.createPropertiesAdapter(getActivity(), this.catchTypes.getCatchTypes(getActivity(), this.currentCatch.getType()));
        this.catchTypeSpinner.setAdapter(this.catchTypeAdapter);
        if (this.rodValueSpinner != null) {
            this.rodValueAdapter = WidgetUtils.createAdapter(getActivity(), getRodNames());
            this.rodValueSpinner.setAdapter(this.rodValueAdapter);
        }
    }

    private void setupListeners() {
        if (this.catchTypeSpinner != null) {
            // Returning false lets the spinner still handle the touch after the keyboard is
            // hidden.
            this.catchTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    EnterCatchFragment.this.hideKeyboard(v);
                    return false;
                }
            });
        }
        if (this.catchTypeSpinner != null) {
            // Uses the listener that also fires when the same entry is picked again, so choosing
            // the catch_type_add entry twice opens the species dialog each time.
            this.catchTypeSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    handleSelection();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    handleSelection();
                }

                private void handleSelection() {
                    String value = (String) EnterCatchFragment.this.catchTypeSpinner.getSelectedItem();
                    if (value != null && "catch_type_add".equals(EnterCatchFragment.this.catchTypes.getCatchTypeList(EnterCatchFragment.this.getActivity()).getKeyForValue(value))) {
                        FishSpeciesDialogFragment.newInstance(EnterCatchFragment.this.localSettingDao.getUsedFishSpecies()).show(EnterCatchFragment.this.getFragmentManager(), "dialog");
                    }
                }
            });
        }
        if (this.rodValueSpinner != null) {
            this.rodValueSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    EnterCatchFragment.this.hideKeyboard(v);
                    return false;
                }
            });
            this.rodValueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Only a real position change is handled; for new catches with bait tracking,
                    // the open history bait of the new rod is copied onto the catch and the shown
                    // bait is refreshed.
                    if (EnterCatchFragment.this.rodIndex != position) {
                        EnterCatchFragment.this.rodIndex = position;
                        if (EnterCatchFragment.this.newCatch && GlobalSettings.getInstance().isTrackHookbaits()) {
                            RodHookBaitHistory rodHookBaitHistory = EnterCatchFragment.this.rodHookBaitHistoryDao.findOpenByRodNumber(position);
                            if (!(rodHookBaitHistory == null || EnterCatchFragment.this.currentCatch == null)) {
                                EnterCatchFragment.this.currentCatch.setHookBaitId(rodHookBaitHistory.getHookBaitId());
                            }
                            EnterCatchFragment.this.hookBait = EnterCatchFragment.this.findHookBait(EnterCatchFragment.this.currentCatch, EnterCatchFragment.this.rodIndex);
                            EnterCatchFragment.this.showHookBait(EnterCatchFragment.this.hookBait);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Subscribe
    public void onWeatherChanged(OnWeatherUpdatedCallback eve) {
        Timber.v("onWeatherChanged");
        // Reloads the weather from the database and redraws it, then writes the catch row back if
        // it exists.
        showWeather(this.weatherDao.findByCatchId(this.currentCatch.getId()));
        Catch catchById = this.catchDao.getById(this.currentCatch.getId());
        if (catchById != null) {
            this.catchDao.update(catchById);
        }
    }

    /**
     * Returns the first picture slot whose view is GONE (8), or 3 when none is. For example, with
     * picture 1 shown and picture 2 hidden it returns 2. A slot is shown once loadImage gets a
     * non-empty URI.
     */
    private int getPictureSlot() {
        if (this.imgPic1.getVisibility() == 8) {
            return 1;
        }
        if (this.imgPic2.getVisibility() == 8) {
            return 2;
        }
        if (this.imgPic3.getVisibility() == 8) {
        }
        return 3;
    }

    @OnClick({R.id.imgPic1, R.id.imgPic2, R.id.imgPic3})
    void onChooseImage(View v) {
        // When storage permissions are missing, only the two menu items request them; request code
        // 1 means the list item and codes 2 to 4 mean the add item for slots 1 to 3. Taps on the
        // picture views go straight to the selector.
        String[] permissions = PermissionUtils.getMissingPermissions(getActivity(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        int btnId = v.getId();
        int selectedPreview = getPictureSlot();
        if (permissions.length > 0) {
            switch (btnId) {
                case R.id.add:
                    if (selectedPreview == 1) {
                        requestPermissions(permissions, 2);
                        return;
                    }
                    if (selectedPreview == 2) {
                        requestPermissions(permissions, 3);
                        return;
                    }
                    requestPermissions(permissions, 4);
                    return;
                case R.id.select_from_list:
                    requestPermissions(permissions, 1);
                    return;
                default:
                    break;
            }
        }
        switch (btnId) {
            case R.id.imgPic1:
                openMediaSelector(1);
                return;
            case R.id.imgPic2:
                openMediaSelector(2);
                return;
            case R.id.imgPic3:
                openMediaSelector(3);
                return;
            case R.id.add:
                openMediaSelector(getPictureSlot());
                return;
            case R.id.select_from_list:
                openGallery();
                return;
            default:
                return;
        }
    }

    /**
     * Records the target slot before launching the picker, since onActivityResult uses
     * selectedPreview to decide which slot receives the result.
     */
    private void openMediaSelector(int previewId) {
        this.selectedPreview = previewId;
        this.mediaManager = new SelectMediaManager(getActivity());
        this.mediaManager.pickFromAlbum(this);
    }

    /**
     * Targets the first slot with no URI; when all three are set, slot 3 is replaced.
     */
    private void openGallery() {
        if (this.catchImage1URI == null) {
            this.selectedPreview = 1;
        } else if (this.catchImage2URI == null) {
            this.selectedPreview = 2;
        } else {
            this.selectedPreview = 3;
        }
        this.mediaManager = new SelectMediaManager(getActivity());
        this.mediaManager.takePhoto(this);
    }

    /**
     * Repeats the action each request code stands for, but only when every permission was granted;
     * a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.allGranted(grantResults)) {
                    openGallery();
                    return;
                }
                return;
            case 2:
                if (PermissionUtils.allGranted(grantResults)) {
                    openMediaSelector(1);
                    return;
                }
                return;
            case 3:
                if (PermissionUtils.allGranted(grantResults)) {
                    openMediaSelector(2);
                    return;
                }
                return;
            case 4:
                if (PermissionUtils.allGranted(grantResults)) {
                    openMediaSelector(3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the media manager recognises are used; the picked URI is converted off the
        // main thread and the callback stores the URL in the slot chosen earlier and shows it.
        if (this.mediaManager.handleActivityResult(requestCode, resultCode, data)) {
            if (this.selectedPreview == 1) {
                CarpioImageWriter.convertUrlAsync(this.mediaManager.getSelectedUri(), this.picasso, new PostURLConversionTask() {
                    @Override
                    public void onUrlConverted(String url) {
                        EnterCatchFragment.this.catchImage1URI = url;
                        EnterCatchFragment.this.loadImage(url, EnterCatchFragment.this.imgPic1);
                    }
                });
            } else if (this.selectedPreview == 2) {
                CarpioImageWriter.convertUrlAsync(this.mediaManager.getSelectedUri(), this.picasso, new PostURLConversionTask() {
                    @Override
                    public void onUrlConverted(String url) {
                        EnterCatchFragment.this.catchImage2URI = url;
                        EnterCatchFragment.this.loadImage(url, EnterCatchFragment.this.imgPic2);
                    }
                });
            } else if (this.selectedPreview == 3) {
                CarpioImageWriter.convertUrlAsync(this.mediaManager.getSelectedUri(), this.picasso, new PostURLConversionTask() {
                    @Override
                    public void onUrlConverted(String url) {
                        EnterCatchFragment.this.catchImage3URI = url;
                        EnterCatchFragment.this.loadImage(url, EnterCatchFragment.this.imgPic3);
                    }
                });
            }
        }
    }

    /**
     * Used for new catches: every non-empty slot becomes a new image record.
     */
    private void updateImages() {
        if (this.catchImage1URI != null) {
            addCatchImage(this.catchImage1URI);
        }
        if (this.catchImage2URI != null) {
            addCatchImage(this.catchImage2URI);
        }
        if (this.catchImage3URI != null) {
            addCatchImage(this.catchImage3URI);
        }
    }

    /**
     * Pairs slot N with the Nth existing image record: it updates that record if one exists,
     * otherwise adds a new one. For example, with one stored record and slots 1 and 2 set, slot 1
     * updates it and slot 2 is added.
     */
    private void updateCatchImages() {
        List<CatchMultimedia> catchMultimediaList = this.catchMultimediaDao.getByCatch(this.currentCatch.getId());
        if (this.catchImage1URI != null) {
            if (catchMultimediaList.size() > 0) {
                updateCatchImage(catchMultimediaList.get(0), this.catchImage1URI);
            } else {
                addCatchImage(this.catchImage1URI);
            }
        }
        if (this.catchImage2URI != null) {
            if (catchMultimediaList.size() > 1) {
                updateCatchImage(catchMultimediaList.get(1), this.catchImage2URI);
            } else {
                addCatchImage(this.catchImage2URI);
            }
        }
        if (this.catchImage3URI != null) {
            if (catchMultimediaList.size() > 2) {
                updateCatchImage(catchMultimediaList.get(2), this.catchImage3URI);
            } else {
                addCatchImage(this.catchImage3URI);
            }
        }
    }

    private void addCatchImage(String catchImageURI) {
        CatchMultimedia catchMultimedia = new CatchMultimedia();
        catchMultimedia.setImage(true);
        catchMultimedia.setResourceURI(catchImageURI);
        catchMultimedia.setCatchId(this.currentCatch.getId());
        this.catchMultimediaDao.create(catchMultimedia);
    }

    /**
     * An unchanged URI is a no-op; otherwise any local file of the old image is deleted before the
     * record points at the new URI.
     */
    private void updateCatchImage(CatchMultimedia catchMultimedia, String catchImageURI) {
        if (!catchImageURI.equals(catchMultimedia.getResourceURI())) {
            catchMultimedia.deleteLocallyStoredFileIfAny();
            catchMultimedia.setResourceURI(catchImageURI);
            this.catchMultimediaDao.update(catchMultimedia);
        }
    }

    /**
     * An empty or null URI leaves the view's visibility and content unchanged, so an empty slot
     * stays hidden.
     */
    private void loadImage(String catchImageURI, ImageView imageView) {
        if (!TextUtils.isEmpty(catchImageURI)) {
            imageView.setVisibility(View.VISIBLE);
            this.picasso.load(catchImageURI).placeholder(R.drawable.ic_tap_to_change).fit().centerInside().into(imageView);
        }
    }

    /**
     * A missed catch hides pictures, weight and type and sets the weight text to 0, so saving
     * stores a weight of 0.
     */
    private void setMissedCatchVisibility(boolean isMissedCatch) {
        if (isMissedCatch) {
            this.layoutPictures.setVisibility(View.GONE);
            this.layoutWeight.setVisibility(View.GONE);
            this.layoutType.setVisibility(View.GONE);
            this.weightValue.setText("0");
            return;
        }
        this.layoutPictures.setVisibility(View.VISIBLE);
        this.layoutWeight.setVisibility(View.VISIBLE);
        this.layoutType.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onFishSpeciesSaveCallback(OnFishSpeciesSaveCallback e) {
        // Rebuilds the adapters so the new species appears, then selects the catch's type; an
        // empty type or the catch_type_add key falls back to the default position when it is in
        // range.
        setupAdapters();
        String oldValue = (String) this.catchTypeSpinner.getSelectedItem();
        this.catchTypes.getCatchTypeList(getActivity()).getKeyForValue(oldValue);
        oldValue = this.currentCatch.getType();
        if (TextUtils.isEmpty(oldValue) || oldValue.equals("catch_type_add")) {
            if (this.catchTypeDefaultValue < this.catchTypeSpinner.getAdapter().getCount()) {
                this.catchTypeSpinner.setSelection(this.catchTypeDefaultValue);
            }
        } else {
            this.catchTypeSpinner.setSelection(this.catchTypeAdapter.getPosition(this.catchTypes.getCatchTypeName(this.currentCatch, getActivity())));
        }
        this.catchTypeSpinner.invalidate();
    }

    /**
     * The title depends only on the missed-catch flag.
     */
    private String getTitleText() {
        if (this.missedCatch) {
            return getString(R.string.rod_counter_missed_bite);
        }
        return getString(R.string.online_contest_add_catch);
    }
}
