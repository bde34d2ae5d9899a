/*
 * A screen for creating or editing a boilies type. onCreateView loads the type into the static
 * selectedType: a blank one when the id is 0, otherwise the one the DAO returns. It also fills
 * name and manufacturer suggestion lists, ticks the size checkboxes and wires the click handlers.
 * Size clicks and colour events from the bus change selectedType directly, and onResume copies its
 * name and manufacturer into the text fields. Save copies the field text back, creates or updates
 * the type, posts OnBoiliesAddedCallback and goes back. The bus is registered only between
 * onResume and onPause.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.callbacks.OnBoiliesAddedCallback;
import com.zalmevo.carpio.gui.callbacks.OnColorSelectedCallback;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Create or edit a boilies type
 */
public class EnterBoiliesTypeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance, and each onCreateView replaces it. It holds the
     * unsaved edits until onBackPress writes them through the DAO.
     */
    private static BoiliesType selectedType;

    @BindView(R.id.autoCompleteBoiliesTypes)
    AutoCompleteTextView autoCompleteName;
    @BindView(R.id.imgBoilieColor)
    ImageView imgBoilieColor;
    @BindView(R.id.layoutSizes)
    ViewGroup layoutSizes;
    @BindView(R.id.autoCompleteHBManufacturers)
    AutoCompleteTextView autoCompleteManufacturer;
    @BindView(R.id.btnSave)
    Button saveBtn;
    @BindView(R.id.btnCancel)
    Button cancelBtn;

    private ArrayAdapter<CharSequence> nameAdapter;
    private ArrayAdapter<CharSequence> manufacturerAdapter;

    /**
     * These three fields are restored by the state saver and set by newInstance. isNew alone
     * decides between create and update, and whether the edit menu item is shown.
     */
    @State
    boolean isNew;
    @State
    boolean isPopUp;
    @State
    int boiliesTypeId;

    @Inject
    BoiliesTypeDao boiliesTypeDao;
    @Inject
    BoiliesDao boiliesDao;
    @Inject
    Bus bus;

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        // Injection runs here, before onCreateView, because onCreateView already uses
        // boiliesTypeDao and boiliesDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        super.onCreateView(inflater, container, savedState);

        // Id 0 stands for no stored type, so a blank type is built with an empty name and the
        // current pop-up flag instead of querying the DAO.
        if (boiliesTypeId == 0) {
            selectedType = new BoiliesType(0, "", isPopUp);
        } else {
            selectedType = boiliesTypeDao.getById(boiliesTypeId);
        }

        View mainView = inflater.inflate(R.layout.ui2_boilies_details, container, false);
        ButterKnife.bind(this, mainView);

        autoCompleteName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getActivity());
            }
        });

        autoCompleteManufacturer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getActivity());
            }
        });

        // select existing boiliesname
        nameAdapter = WidgetUtils.createSimpleAdapter(getActivity(), boiliesDao.getNames());
        autoCompleteName.setAdapter(nameAdapter);
        // A threshold of 1 shows suggestions once a single character has been typed, for example
        // "a" lists every stored name that starts with it.
        autoCompleteName.setThreshold(1);

        // select existing colour
        updateColorPreview(imgBoilieColor);
        imgBoilieColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorDialog();
            }
        });

        // boilie sizes
        for (Integer size : selectedType.getSizesList()) {
            // Each size checkbox carries its size as a string tag, so a stored size of 18 finds
            // the checkbox tagged "18".
            CheckBox sizeCheckBox = (CheckBox) mainView.findViewWithTag("" + size);
            sizeCheckBox.setChecked(true);
        }
        // The handlers are bound after the initial ticks, so pre-checking boxes does not change
        // the sizes of selectedType.
        bindSizeClicks(layoutSizes);

        // select manufacturer
        List<Manufacturer> manufacturerList = ManufacturerDao.getInstance().getAll();
        manufacturerAdapter = WidgetUtils.createNamedAdapter(getActivity(), manufacturerList);
        autoCompleteManufacturer.setAdapter(manufacturerAdapter);
        autoCompleteManufacturer.setThreshold(1);

        // Dialog buttons
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        lockDrawer();

        setTitle(getTitle(), true);
        setHasOptionsMenu(true);

        return mainView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_on_delete_ui2, menu);
        MenuItem menuEdit = menu.findItem(R.id.action_edit);
        // An existing type shows the edit action; a new one hides it.
        menuEdit.setVisible(!isNew);  // if it is new ,then can't edit
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The edit action replaces the content with BoiliesTypesFragment in edit mode for
                // the current type, then clears the controller's history.
                BoiliesTypesFragment fragment = BoiliesTypesFragment.newEditInstance(isPopUp, selectedType);
                BaseActivity activity = (BaseActivity) getActivity();
                activity.setNavigationMode(false);
                FragmentController.getInstance().setContentFragment(activity, fragment);
                FragmentController.getInstance().clearHistory();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    final void showColorDialog() {
        CarpioAnalytics.trackHookbaits("openColorDialog");
        final ColorChooserDialogFragment fragmentColor = ColorChooserDialogFragment.newInstance();
        fragmentColor.show(getFragmentManager(), "dialog");
    }

    private void updateColorPreview(ImageView view) {
        // The preview drawable must be a GradientDrawable. Color.parseColor expects a string such
        // as "#FF0000" and throws IllegalArgumentException on text it cannot parse.
        GradientDrawable imgDrawable = (GradientDrawable) view.getDrawable();
        imgDrawable.setColor(Color.parseColor(selectedType.getColor()));
    }

    /**
     * The layout has two levels, rows of containers, and each container's first child is its
     * checkbox. So a click anywhere on a container toggles that size.
     */
    private void bindSizeClicks(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                ((ViewGroup) row.getChildAt(j)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        toggleSize((ViewGroup) v);
                    }
                });
            }
        }
    }

    private void toggleSize(ViewGroup vg) {
        CheckBox checkBox = (CheckBox) vg.getChildAt(0);
        int size = Integer.parseInt((String) checkBox.getTag());
        // The checkbox state is read before toggling. For example, a checked box tagged "20"
        // removes size 20 and then becomes unchecked, which keeps the box and the size list in
        // step.
        if (checkBox.isChecked()) {
            selectedType.removeSize(size);
        } else {
            selectedType.addSize(size);
        }
        checkBox.toggle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with register in onResume, so colour events only reach a visible fragment.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);

        autoCompleteName.setText("");
        autoCompleteName.setText(selectedType.getName());

        // The field is cleared first so that, when no manufacturer is found, it ends empty instead
        // of keeping earlier text.
        autoCompleteManufacturer.setText("");
        Manufacturer dbManufacturer = ManufacturerDao.getInstance().getById(selectedType.getIdManufacturer());
        if (dbManufacturer != null) {
            autoCompleteManufacturer.setText(dbManufacturer.getNameFormatted());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Focus is cleared, then onBackPress writes the type to the database, and only then is
            // the event posted, so listeners see the stored data before the screen is popped.
            case R.id.btnSave:
                autoCompleteName.clearFocus();
                autoCompleteManufacturer.clearFocus();
                onBackPress();
                bus.post(new OnBoiliesAddedCallback());
                getActivity().onBackPressed();
                break;
            case R.id.btnCancel:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /*
     * Saves the entered name, manufacturer and pop-up flag,
     * creating a new boilies type or updating the existing one.
     */
    public void onBackPress() {

        /*
         * Save Name
         */
        String name = autoCompleteName.getText().toString();
        selectedType.setName(name);

        /*
         * Save Manufacturer if entered
         */
        String brandName = autoCompleteManufacturer.getText().toString();
        // Empty manufacturer text stores id 0. Otherwise the id of the manufacturer returned by
        // findOrCreateByName is stored.
        if (!TextUtils.isEmpty(brandName)) {
            Manufacturer manu = ManufacturerDao.getInstance().findOrCreateByName(brandName);
            selectedType.setIdManufacturer(manu.getId());
        } else {
            selectedType.setIdManufacturer(0);
        }
        // The pop-up flag is copied from the fragment, so the saved type always matches the screen
        // it was entered on.
        selectedType.setPopUp(isPopUp);

        if (isNew) {
            CarpioAnalytics.trackHookbaits("addBoilieType");
            boiliesTypeDao.create(selectedType);
        } else {
            CarpioAnalytics.trackHookbaits("updateBoilieType");
            boiliesTypeDao.update(selectedType);
        }
    }

    private String getTitle() {
        return isPopUp ? getResources().getString(R.string.title_add_new_popups)
                : getResources().getString(R.string.title_add_new_boilies);
    }

    @Subscribe
    public void onColorSelected(OnColorSelectedCallback callback) {
        // The new colour goes into selectedType first, because updateColorPreview reads it from
        // there. invalidate then redraws the image.
        selectedType.setColor(callback.getColor());
        updateColorPreview(imgBoilieColor);
        imgBoilieColor.invalidate();
    }

    /**
     * A boiliesId of 0 makes the screen start from a blank type. The three fields are set before
     * saveInstanceState is called on the new fragment.
     */
    public static EnterBoiliesTypeFragment newInstance(int boiliesId, boolean isNew, boolean isPopUp) {
        EnterBoiliesTypeFragment fragment = new EnterBoiliesTypeFragment();
        fragment.boiliesTypeId = boiliesId;
        fragment.isNew = isNew;
        fragment.isPopUp = isPopUp;
        fragment.saveInstanceState();
        return fragment;
    }

}
