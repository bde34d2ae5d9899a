/*
 * Lets the user add or edit a boilies type: a name and a manufacturer typed with autocomplete, a
 * color picked in a ColorChooserDialogFragment, and sizes toggled with check boxes. The type and
 * the popUp flag come in the arguments set by newInstance and are read in onCreate. onCreateView
 * binds the views and shows the type's color and sizes, and onStart fills the text fields once.
 * Color and size changes go straight into the type object. Save copies the texts in, resolves the
 * manufacturer, stores the type and posts OnBoiliesAddedCallback, while cancel only dismisses.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.gui.callbacks.OnBoiliesAddedCallback;
import com.zalmevo.carpio.gui.callbacks.OnColorSelectedCallback;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Dialog for adding or editing a boilies type
 */


public class EnterBoiliesTypeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys used by both newInstance and onCreate, so the two must use the same strings.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_POP_UP = "popUp";

    @BindView(R.id.auto_text_boilies_name) AutoCompleteTextView autoCompleteName;
    @BindView(R.id.auto_text_boilies_manufacturer) AutoCompleteTextView autoCompleteManufacturer;
    @BindView(R.id.btn_save) Button saveBtn;
    @BindView(R.id.btn_cancel) Button cancelBtn;

    @BindView(R.id.img_boilie_color) ImageView imgBoilieColor;
    @BindView(R.id.layout_sizes) ViewGroup layoutSizes;


    private  ArrayAdapter<CharSequence> nameAdapter;
    private  ArrayAdapter<CharSequence> manufacturerAdapter;




     /**
      * Read from the arguments in onCreate. True selects the edit title and is stored on the type
      * when it is saved.
      */
     private boolean popUp;


     /**
      * Read from the arguments in onCreate, so it is set before onCreateView, onStart and
      * saveBoilies use it.
      */
     private BoiliesType boiliesType ;

    @Inject
    BoiliesTypeDao boiliesTypeDao;


    @Inject
    BoiliesDao boiliesDao;




    @Inject
    Bus bus;

    String defaultColor = "#808080";

    /**
     * Set once the text fields hold data, so that a later onStart does not overwrite typed text.
     * onCreateView sets it to true when savedInstanceState exists, so a restored dialog skips the
     * refill.
     */
    private boolean fieldsFilled;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns the Bundle set in newInstance, so the fragment must be built
        // through that method.
        CarpIOApplication.getInstance().getComponent().inject(this);
        boiliesType = (BoiliesType) getArguments().getSerializable(ARG_TYPE);
        popUp = getArguments().getBoolean(ARG_POP_UP);
    }



    /**
     * The values go into the new instance's arguments, which are kept when the dialog is restored.
     */
    public static EnterBoiliesTypeDialogFragment newInstance(BoiliesType type, boolean popUp){
        EnterBoiliesTypeDialogFragment dialogFragment = new EnterBoiliesTypeDialogFragment();


        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putBoolean(ARG_POP_UP, popUp);
        dialogFragment.setArguments(args);

         return dialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_boilies, container, false);

        ButterKnife.bind(this, rootView);
        fieldsFilled = savedInstanceState != null;



        autoCompleteName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getActivity());
            }
        });

        autoCompleteManufacturer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getActivity());
            }
        });

        // Name suggestions come from boiliesDao.getNames and appear after one typed character.
        nameAdapter = WidgetUtils.createSimpleAdapter(getActivity(), boiliesDao.getNames());
        autoCompleteName.setAdapter(nameAdapter);
        autoCompleteName.setThreshold(1);


        // The swatch shows the type's current color, so boiliesType must already hold a color
        // string that parseColor accepts.
        applyColor(imgBoilieColor);
        imgBoilieColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorChooser();
            }
        });



        // Each stored size ticks the check box tagged with that size as text; for example, size 20
        // finds tag "20". Every stored size needs such a box in the layout.
        for(Integer size : boiliesType.getSizesList()){
            CheckBox cb = (CheckBox) rootView.findViewWithTag(""+size);
            cb.setChecked(true);
        }

        bindSizeListeners(layoutSizes);

        // Manufacturer suggestions are built from every manufacturer returned by ManufacturerDao.
        List<Manufacturer> manufacturers = ManufacturerDao.getInstance().getAll();
        manufacturerAdapter = WidgetUtils.createNamedAdapter(getActivity(), manufacturers);
        autoCompleteManufacturer.setAdapter(manufacturerAdapter);
        autoCompleteManufacturer.setThreshold(1);


        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);


        showTitle(resolveTitle());


        return rootView;
    }
    private void showTitle(String title) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            getDialog().setTitle(title);
        }
    }


    final void showColorChooser() {
        ColorChooserDialogFragment fragment = ColorChooserDialogFragment.newInstance();
        fragment.show(getFragmentManager(), "dialog");

    }



    private  void applyColor(ImageView view){
        GradientDrawable drawable = (GradientDrawable) view.getDrawable();
        drawable.setColor(Color.parseColor(boiliesType.getColor()));
    }

    /**
     * layoutSizes must hold rows, each row a ViewGroup of cells, and each cell a ViewGroup whose
     * first child is the check box. The listener goes on the cell, so a tap anywhere in it toggles
     * the size.
     */
    private void bindSizeListeners(ViewGroup layout){

        for(int i = 0; i < layout.getChildCount(); i++){
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            for(int j = 0; j < row.getChildCount(); j++){
               ViewGroup single  = (ViewGroup) row.getChildAt(j);
                single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSize((ViewGroup) v);
                    }
                });
            }
        }

    }

    private void toggleSize(ViewGroup single){
        CheckBox cb = (CheckBox) single.getChildAt(0);
        // The tag is parsed as a number; for example, "16" becomes 16. The type is updated from
        // the box's state before the toggle: a checked box removes the size, an unchecked one adds
        // it, and the box then flips to match.
        int size = Integer.parseInt((String) cb.getTag());

        if(cb.isChecked()){
            boiliesType.removeSize(size);
        } else {
            boiliesType.addSize(size);

        }

        cb.toggle();
    }


    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Staying registered from onStart to onStop lets the picker's selection reach
        // onColorSelected while the picker is shown over this dialog.
        bus.register(this);

        // The fields are filled from boiliesType the first time the dialog starts.
        if(!fieldsFilled){
        fieldsFilled = true;
        autoCompleteName.setText("");
        autoCompleteName.setText(boiliesType.getName());
        autoCompleteManufacturer.setText("");
        Manufacturer man = ManufacturerDao.getInstance().getById(boiliesType.getIdManufacturer());

        // When getById returns null, the manufacturer field stays empty.
        if(man != null){
            autoCompleteManufacturer.setText(man.getNameFormatted());

        }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                // Focus leaves both text fields before saveBoilies reads their text.
                autoCompleteName.clearFocus();
                autoCompleteManufacturer.clearFocus();
                saveBoilies();
                dismiss();
                break;
        }
    }


    /**
     * The name is stored as typed, even when empty. A non-empty manufacturer text is matched or
     * created by name and its id stored, and an empty one stores id 0. boiliesTypeDao.create runs
     * for every save, and the bus event is posted after the write.
     */
    public void saveBoilies(){

        String name = autoCompleteName.getText().toString();

        boiliesType.setName(name);


        String manufacturerName = autoCompleteManufacturer.getText().toString();

        if(!TextUtils.isEmpty(manufacturerName)){
            Manufacturer manufacturer = ManufacturerDao.getInstance().findOrCreateByName(manufacturerName);
            boiliesType.setIdManufacturer(manufacturer.getId());
        } else {
            boiliesType.setIdManufacturer(0);

        }


        boiliesType.setPopUp(popUp);

        boiliesTypeDao.create(boiliesType);
        bus.post(new OnBoiliesAddedCallback());

     }



    private String resolveTitle() {

        return popUp ? getResources().getString(R.string.edit) : getResources().getString(R.string.add_boilies_type);
    }

    @Subscribe
    public void onColorSelected(OnColorSelectedCallback callback){
        // The picked color is written to the type and the swatch repainted. The same event also
        // closes the picker.
        boiliesType.setColor(callback.getColor());
        applyColor(imgBoilieColor);
        imgBoilieColor.invalidate();
    }
}
