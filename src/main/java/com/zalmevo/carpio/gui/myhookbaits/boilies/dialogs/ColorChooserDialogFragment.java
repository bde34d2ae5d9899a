/*
 * Shows the color grid as a dialog that closes itself once a color is picked. The fragment
 * receives the bus in onCreate and is subscribed between onStart and onStop. In onCreateView it
 * binds the grid and gives it a new ColorsGridViewAdapter. A tap in the grid posts an
 * OnColorSelectedCallback, which reaches onColorSelected here and dismisses the dialog. Other
 * subscribers, such as the boilies type dialog that opens this one, get the same event.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.callbacks.OnColorSelectedCallback;
import com.zalmevo.carpio.gui.myhookbaits.boilies.adapter.ColorsGridViewAdapter;

import javax.inject.Inject;

/**
 * Dialog for choosing a boilie color
 */


public class ColorChooserDialogFragment extends DialogFragment {

    @BindView(R.id.grid_view_colors) GridView gridViewColors;

    private ColorsGridViewAdapter adapter;


    @Inject
    Bus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CarpIOApplication.getInstance().getComponent().inject(this);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Because the fragment is registered only while started, a selection posted while it is
        // stopped does not dismiss it.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested on the new dialog before any content is set on it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.colors_grid_layout, container, false);

        ButterKnife.bind(this, rootView);


        adapter = new ColorsGridViewAdapter(getActivity());
        gridViewColors.setAdapter(adapter);




        showTitle(getResources().getString(R.string.choose_color));


        return rootView;
    }


    private void showTitle(String title) {
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the title step is
        // skipped then.
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            getDialog().setTitle(title);
        }
    }


    public static ColorChooserDialogFragment newInstance(){
        ColorChooserDialogFragment dialogFragment = new ColorChooserDialogFragment();


         return dialogFragment;
    }


    @Subscribe
    public void onColorSelected(OnColorSelectedCallback callback){
        // Any posted color closes the picker, whichever grid posted it.
        dismiss();
    }
}
