/*
 * Shows a list of account names in a dialog and reports the tapped one to a listener found when
 * the fragment attaches. The title resource and the account array travel in the fragment arguments
 * and the saved state under the same two keys. restoreState reads them back before the dialog is
 * built.
 */
package com.zalmevo.carpio.gui.authentication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.util.FragmentUtils;

/**
 * Dialog to list accounts from which to select one.
 */
public class SignupListDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_signup_list_listview)
    ListView accountsList;

    IAccountSelectionListener listener;

    private int title;
    String[] accounts;

    /**
     * The framework re-creates fragments through this no-argument constructor, so all inputs must
     * come from the arguments bundle.
     */
    public SignupListDialogFragment() {
    }

    /**
     * title is a string resource id, later passed to getString, and accounts supplies the list
     * rows in display order.
     */
    public static SignupListDialogFragment newInstance(int title, String[] accounts) {
        SignupListDialogFragment dialog = new SignupListDialogFragment();
        Bundle args = new Bundle();

        args.putInt("TITLE_BUNDLE_KEY", title);
        args.putSerializable("ACCOUNTS_BUNDLE_KEY", accounts);
        dialog.setArguments(args);
        return dialog;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state is read first and the arguments second, so when both exist the arguments'
        // values are the ones used.
        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        if (getArguments() != null)
            restoreState(getArguments());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog)
                .setTitle(getString(title))
                .setNegativeButton(getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_signup_list, null);
        ButterKnife.bind(this, dialogView);

        accountsList.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, accounts));

        accountsList.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array that backs the adapter, so row n maps to
                // accounts[n].
                String account = accounts[position];
                listener.onAccountSelected(account);
                dismiss();
            }
        });

        builder.setView(dialogView);

        final Dialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as newInstance so that restoreState can read either bundle.
        outState.putInt("TITLE_BUNDLE_KEY", title);
        outState.putSerializable("ACCOUNTS_BUNDLE_KEY", accounts);
    }

    private void restoreState(Bundle savedInstanceState) {
        title = savedInstanceState.getInt("TITLE_BUNDLE_KEY");
        accounts = (String[])savedInstanceState.getSerializable("ACCOUNTS_BUNDLE_KEY");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the object found does not implement
        // IAccountSelectionListener.
        this.listener = (IAccountSelectionListener) FragmentUtils.findListener(this, IAccountSelectionListener.class);
    }
}
