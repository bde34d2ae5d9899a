/*
 * Dialog for picking the hook bait of one rod: a single boilie, a pop-up, a snowman (boilie plus
 * pop-up), two boilies, or free-text other bait. newInstance stores hookBaitId, rodIndex and
 * baitType in the arguments, and onCreateView reads them back, loads the current HookBait and
 * fills the spinners. onStart shows the choosers for baitType, preselects the parts of that
 * HookBait and registers on the event bus; onStop unregisters. On Save, getSelectedHookBait finds
 * or creates a HookBait from the visible choosers, and saveSelection hands it to the listener
 * and/or starts the rod's bait history. A boilies-added bus event refills the spinners and
 * re-applies the selection.
 */
package com.zalmevo.carpio.gui.catches;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.AutoCompleteValueDao;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.callbacks.OnBoiliesAddedCallback;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the click listener for every bait-type icon and for the Save and Cancel buttons; onClick
 * tells them apart by view id.
 */
public class SelectHookBaitDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Id of the hook bait to preselect. onCreateView passes it to hookBaitDao.getById.
     */
    @State
    int hookBaitId;
    /**
     * The rod that a saved bait is applied to. The toast gets rodIndex + 1, so index 0 is shown as
     * 1.
     */
    @State
    int rodIndex;
    // 0 = single boilie, 1 = pop-up, 2 = snowman, 3 = two boilies, 4 = other bait
    @State
    int baitType = 0;

    @Inject
    HookBaitDao hookBaitDao;
    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;
    @Inject
    BoiliesDao boiliesDao;
    @Inject
    BoiliesTypeDao boiliesTypeDao;
    @Inject
    Bus bus;

    /**
     * Holds whichever adapter populateBoiliesSpinner created last, which is the second spinner's.
     * restoreSelection uses it to find positions in both boilie spinners; this works because both
     * lists come from the same getNonPopUpBoilies query.
     */
    private BoiliesSpinnerAdapter boiliesAdapter;
    /**
     * Pop-up adapter. restoreSelection and selectBoilie use it to find the pop-up spinner's
     * positions.
     */
    private BoiliesSpinnerAdapter popupAdapter;

    /**
     * View fields are bound by ButterKnife in onCreateView, so they stay null until the view
     * exists.
     */
    @BindView(R.id.boilie_chooser_layout) LinearLayout boilieChooserLayout;
    @BindView(R.id.second_boilie_chooser_layout) LinearLayout secondBoilieChooserLayout;
    @BindView(R.id.boilies_chooser) Spinner boiliesChooserSpinner;
    @BindView(R.id.second_boilie_chooser) Spinner secondBoilieChooserSpinner;
    @BindView(R.id.popup_chooser_layout) LinearLayout popupChooserLayout;
    @BindView(R.id.popup_chooser) Spinner popupChooserSpinner;
    @BindView(R.id.other_hookbait_chooser_layout) LinearLayout otherHookbaitChooserLayout;
    @BindView(R.id.autoCompleteOtherBait) AutoCompleteTextView autoCompleteOtherBait;
    @BindView(R.id.save_btn) Button saveBtn;
    @BindView(R.id.cancel_btn) Button cancelBtn;
    @BindView(R.id.action_buttons) LinearLayout actionButtonsLayout;

    @BindView(R.id.hookbait_type_selector) LinearLayout hookbaitTypeSelectorLayout;

    /**
     * Each bait type has an active and an inactive icon. updateBaitTypeIcons shows exactly one
     * icon of each pair, and in onClick both icons of a pair set the same baitType.
     */
    @BindView(R.id.type_single_boilie) ImageView typeSingleBoilie;
    @BindView(R.id.type_single_boilie_inactive) ImageView typeSingleBoilieInactive;
    @BindView(R.id.typePopup) ImageView typePopup;
    @BindView(R.id.typePopupInactive) ImageView typePopupInactive;
    @BindView(R.id.typeSnowman) ImageView typeSnowman;
    @BindView(R.id.typeSnowmanInactive) ImageView typeSnowmanInactive;
    @BindView(R.id.type_2_boilies) ImageView type2Boilies;
    @BindView(R.id.type_2_boilies_inactive) ImageView type2BoiliesInactive;
    @BindView(R.id.type_other_hookbait) ImageView typeOtherHookbait;
    @BindView(R.id.type_other_hookbait_inactive) ImageView typeOtherHookbaitInactive;

    /**
     * Suggestions are the auto-complete values of type 4. getSelectedHookBait records new
     * other-bait text under that same type, so it is suggested next time.
     */
    private ArrayAdapter<CharSequence> autoCompleteAdapter;

    /**
     * HookBait loaded from hookBaitId and used to preselect the choosers. It is set to null in
     * onDestroyView; restoreSelection treats null as nothing to preselect and clears the widgets.
     */
    private HookBait hookBait;

    /**
     * Optional. When it is unset, saveSelection always starts the rod history. The listener is not
     * part of the saved state, so it has to be set again after the fragment is recreated.
     */
    private IHookbaitSelectedListener hookbaitSelectedListener;

    /**
     * Assigned in onCreateView. showBaitSelectedToast depends on it, so no toast can be shown
     * before the view is created.
     */
    Toaster toaster = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView calls hookBaitDao and boiliesTypeDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with bus.register in onStart, so onBoiliesAdded only runs while the fragment is
        // started.
        bus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are restored first and the saved state second, so values saved at
        // recreation win. For example, a baitType of 3 picked by click replaces the baitType of 0
        // that came in through newInstance.
        StateSaver.restoreInstanceState(this, getArguments());
        StateSaver.restoreInstanceState(this, savedInstanceState);

        hookBait = hookBaitDao.getById(hookBaitId);
        toaster = Toaster.getInstance();

        View rootView = inflater.inflate(R.layout.dialog_hookbait_chooser, container, false);
        ButterKnife.bind(this, rootView);

        // Hidden while the view is being set up. setDialogTitle shows it again in both of its
        // branches.
        hookbaitTypeSelectorLayout.setVisibility(View.GONE);
        typeSingleBoilie.setOnClickListener(this);
        typeSingleBoilieInactive.setOnClickListener(this);
        typePopup.setOnClickListener(this);
        typePopupInactive.setOnClickListener(this);
        typeSnowman.setOnClickListener(this);
        typeSnowmanInactive.setOnClickListener(this);
        type2Boilies.setOnClickListener(this);
        type2BoiliesInactive.setOnClickListener(this);
        typeOtherHookbait.setOnClickListener(this);
        typeOtherHookbaitInactive.setOnClickListener(this);

        // Type 4 is the same auto-complete type that getSelectedHookBait writes to. A threshold of
        // 1 makes suggestions appear after the first typed character.
        autoCompleteAdapter = WidgetUtils.createNamedAdapter(getActivity(), AutoCompleteValueDao.getInstance().getByType(4));
        autoCompleteOtherBait.setAdapter(autoCompleteAdapter);
        autoCompleteOtherBait.setThreshold(1);
        autoCompleteOtherBait.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getActivity());
            }
        });

        // Both boilie spinners get their own adapter over the same non-pop-up list. Each populate
        // call also hides its spinner when the list is empty.
        populateBoiliesSpinner(boiliesChooserSpinner);
        populateBoiliesSpinner(secondBoilieChooserSpinner);
        populatePopupSpinner(popupChooserSpinner);

        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // The title and the Save/Cancel visibility depend on whether the fragment is shown as a
        // dialog.
        setDialogTitle(getResources().getString(R.string.dialog_hookbait_title));

        SoftKeyboardUtils.hideKeyboard(getActivity());

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Choosers and selection are set here rather than in onCreateView, so every start
        // re-applies them from baitType and hookBait.
        showBaitChoosers(baitType);
        restoreSelection(hookBait);
        // Registration comes last, so onBoiliesAdded cannot run before the choosers and the
        // selection are in place.
        bus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView reloads hookBait from hookBaitId, so nothing stale carries over
        // between views.
        hookBait = null;
        clearSelection();
    }

    /**
     * With a dialog, the title is set and a touch outside cancels. When getDialog() is null, the
     * fragment is shown embedded, so the Save and Cancel buttons are hidden. The type selector
     * becomes visible in both cases.
     */
    private void setDialogTitle(String title) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            getDialog().setTitle(title);
            hookbaitTypeSelectorLayout.setVisibility(View.VISIBLE);
        } else {
            actionButtonsLayout.setVisibility(View.GONE);
            hookbaitTypeSelectorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the non-pop-up boilies on every call. An empty list hides the spinner but still
     * installs an empty adapter, so getSelectedItem then returns null. Each call replaces
     * boiliesAdapter.
     */
    private void populateBoiliesSpinner(Spinner spinner) {
        List<Boilies> boilies = boiliesTypeDao.getNonPopUpBoilies();
        if (boilies.size() == 0) {
            spinner.setVisibility(View.GONE);
        } else {
            spinner.setVisibility(View.VISIBLE);
        }
        boiliesAdapter = new BoiliesSpinnerAdapter(this, getActivity(), boilies, false);
        spinner.setAdapter(boiliesAdapter);
    }

    /**
     * Same as populateBoiliesSpinner, but over pop-up boilies, and the adapter is flagged as a
     * pop-up adapter.
     */
    private void populatePopupSpinner(Spinner spinner) {
        List<Boilies> boilies = boiliesTypeDao.getPopUpBoilies();
        if (boilies.size() == 0) {
            spinner.setVisibility(View.GONE);
        } else {
            spinner.setVisibility(View.VISIBLE);
        }
        popupAdapter = new BoiliesSpinnerAdapter(this, getActivity(), boilies, true);
        spinner.setAdapter(popupAdapter);
    }

    @Override
    public void onClick(View view) {
        // Save stores the selection, or nothing if saveSelection finds no complete selection, and
        // then always dismisses. Cancel dismisses without storing. Each type icon sets baitType
        // and redraws the choosers; the new value is kept in saved state by onSaveInstanceState.
        switch (view.getId()) {
            case R.id.save_btn:
                saveSelection();
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.type_single_boilie:
                baitType = 0;
                showBaitChoosers(baitType);
                break;
            case R.id.type_single_boilie_inactive:
                baitType = 0;
                showBaitChoosers(baitType);
                break;
            case R.id.typePopup:
                baitType = 1;
                showBaitChoosers(baitType);
                break;
            case R.id.typePopupInactive:
                baitType = 1;
                showBaitChoosers(baitType);
                break;
            case R.id.typeSnowman:
                baitType = 2;
                showBaitChoosers(baitType);
                break;
            case R.id.typeSnowmanInactive:
                baitType = 2;
                showBaitChoosers(baitType);
                break;
            case R.id.type_2_boilies:
                baitType = 3;
                showBaitChoosers(baitType);
                break;
            case R.id.type_2_boilies_inactive:
                baitType = 3;
                showBaitChoosers(baitType);
                break;
            case R.id.type_other_hookbait:
                baitType = 4;
                showBaitChoosers(baitType);
                break;
            case R.id.type_other_hookbait_inactive:
                baitType = 4;
                showBaitChoosers(baitType);
                break;
        }
    }

    /**
     * Reads only the widgets that the current baitType shows; values left in hidden choosers are
     * ignored. For example, type 2 needs both a first boilie and a pop-up; if either spinner is
     * empty, the result is null. The findOrCreate calls can insert a new HookBait record.
     */
    public HookBait getSelectedHookBait() {
        switch (baitType) {
            case 0:
                Boilies boilies = (Boilies) boiliesChooserSpinner.getSelectedItem();
                if (boilies != null) {
                    return hookBaitDao.findOrCreateByFirstBoilie(boilies);
                }
                break;
            case 1:
                Boilies popUp = (Boilies) popupChooserSpinner.getSelectedItem();
                if (popUp != null) {
                    return hookBaitDao.findOrCreateByPopUp(popUp);
                }
                break;
            case 2:
                Boilies firstBoilie = (Boilies) boiliesChooserSpinner.getSelectedItem();
                Boilies pop = (Boilies) popupChooserSpinner.getSelectedItem();
                if (firstBoilie != null && pop != null) {
                    return hookBaitDao.findOrCreateByFirstAndPopUp(firstBoilie, pop);
                }
                break;
            case 3:
                Boilies boilies1 = (Boilies) boiliesChooserSpinner.getSelectedItem();
                Boilies boilies2 = (Boilies) secondBoilieChooserSpinner.getSelectedItem();
                if (boilies1 != null && boilies2 != null) {
                    return hookBaitDao.findOrCreateByFirstAndSecond(boilies1, boilies2);
                }
                break;
            case 4:
                // Any non-empty text counts, including text that is only spaces. Before the bait
                // lookup, the text is stored as a type 4 auto-complete value.
                String bait = autoCompleteOtherBait.getText().toString();
                if (!TextUtils.isEmpty(bait)) {
                    AutoCompleteValueDao.getInstance().getOrCreate(4, bait);
                    return hookBaitDao.findOrCreateByOtherBait(bait);

                }
                break;
        }

        return null;
    }

    /**
     * A null selection does nothing. With a listener, the listener always gets the bait, but the
     * rod history starts only if isApplyHookbaitOnNewCatch is set. Without a listener, the history
     * always starts. The toast appears only when the history was started and isUseRods is set.
     */
    private void saveSelection() {
        HookBait hookBait = getSelectedHookBait();
        if (hookBait != null) {
            if (hookbaitSelectedListener != null) {
                hookbaitSelectedListener.onHookbaitSelected(hookBait);
                if (GlobalSettings.getInstance().isApplyHookbaitOnNewCatch()) {
                    rodHookBaitHistoryDao.startHistory(rodIndex, hookBait);
                    if (GlobalSettings.getInstance().isUseRods()) {
                        showBaitSelectedToast(hookBait);
                    }
                }
            } else {
                rodHookBaitHistoryDao.startHistory(rodIndex, hookBait);
                if (GlobalSettings.getInstance().isUseRods()) {
                    showBaitSelectedToast(hookBait);
                }
            }
        }
    }

    /**
     * For the selected type, shows the active icon and hides the inactive one, and does the
     * opposite for the other four types. An unknown value changes no icon.
     */
    private void updateBaitTypeIcons(int baitType) {
        switch (baitType) {
            case 0:
                typeSingleBoilie.setVisibility(View.VISIBLE);
                typeSingleBoilieInactive.setVisibility(View.GONE);
                typePopup.setVisibility(View.GONE);
                typePopupInactive.setVisibility(View.VISIBLE);
                type2Boilies.setVisibility(View.GONE);
                type2BoiliesInactive.setVisibility(View.VISIBLE);
                typeSnowman.setVisibility(View.GONE);
                typeSnowmanInactive.setVisibility(View.VISIBLE);
                typeOtherHookbait.setVisibility(View.GONE);
                typeOtherHookbaitInactive.setVisibility(View.VISIBLE);
                break;
            case 1:
                typeSingleBoilie.setVisibility(View.GONE);
                typeSingleBoilieInactive.setVisibility(View.VISIBLE);
                typePopup.setVisibility(View.VISIBLE);
                typePopupInactive.setVisibility(View.GONE);
                type2Boilies.setVisibility(View.GONE);
                type2BoiliesInactive.setVisibility(View.VISIBLE);
                typeSnowman.setVisibility(View.GONE);
                typeSnowmanInactive.setVisibility(View.VISIBLE);
                typeOtherHookbait.setVisibility(View.GONE);
                typeOtherHookbaitInactive.setVisibility(View.VISIBLE);
                break;
            case 2:
                typeSingleBoilie.setVisibility(View.GONE);
                typeSingleBoilieInactive.setVisibility(View.VISIBLE);
                typePopup.setVisibility(View.GONE);
                typePopupInactive.setVisibility(View.VISIBLE);
                type2Boilies.setVisibility(View.GONE);
                type2BoiliesInactive.setVisibility(View.VISIBLE);
                typeSnowman.setVisibility(View.VISIBLE);
                typeSnowmanInactive.setVisibility(View.GONE);
                typeOtherHookbait.setVisibility(View.GONE);
                typeOtherHookbaitInactive.setVisibility(View.VISIBLE);
                break;
            case 3:
                typeSingleBoilie.setVisibility(View.GONE);
                typeSingleBoilieInactive.setVisibility(View.VISIBLE);
                typePopup.setVisibility(View.GONE);
                typePopupInactive.setVisibility(View.VISIBLE);
                type2Boilies.setVisibility(View.VISIBLE);
                type2BoiliesInactive.setVisibility(View.GONE);
                typeSnowman.setVisibility(View.GONE);
                typeSnowmanInactive.setVisibility(View.VISIBLE);
                typeOtherHookbait.setVisibility(View.GONE);
                typeOtherHookbaitInactive.setVisibility(View.VISIBLE);
                break;
            case 4:
                typeSingleBoilie.setVisibility(View.GONE);
                typeSingleBoilieInactive.setVisibility(View.VISIBLE);
                typePopup.setVisibility(View.GONE);
                typePopupInactive.setVisibility(View.VISIBLE);
                type2Boilies.setVisibility(View.GONE);
                type2BoiliesInactive.setVisibility(View.VISIBLE);
                typeSnowman.setVisibility(View.GONE);
                typeSnowmanInactive.setVisibility(View.VISIBLE);
                typeOtherHookbait.setVisibility(View.VISIBLE);
                typeOtherHookbaitInactive.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows exactly the choosers that getSelectedHookBait reads for each type: 0 the first boilie,
     * 1 the pop-up, 2 the first boilie and the pop-up, 3 the first and second boilies, 4 the text
     * field.
     */
    private void showBaitChoosers(int baitType) {
        updateBaitTypeIcons(baitType);
        switch (baitType) {
            case 0:
                boilieChooserLayout.setVisibility(View.VISIBLE);
                secondBoilieChooserLayout.setVisibility(View.GONE);
                popupChooserLayout.setVisibility(View.GONE);
                otherHookbaitChooserLayout.setVisibility(View.GONE);
                break;
            case 1:
                boilieChooserLayout.setVisibility(View.GONE);
                secondBoilieChooserLayout.setVisibility(View.GONE);
                popupChooserLayout.setVisibility(View.VISIBLE);
                otherHookbaitChooserLayout.setVisibility(View.GONE);
                break;
            case 2:
                boilieChooserLayout.setVisibility(View.VISIBLE);
                secondBoilieChooserLayout.setVisibility(View.GONE);
                popupChooserLayout.setVisibility(View.VISIBLE);
                otherHookbaitChooserLayout.setVisibility(View.GONE);
                break;
            case 3:
                boilieChooserLayout.setVisibility(View.VISIBLE);
                secondBoilieChooserLayout.setVisibility(View.VISIBLE);
                popupChooserLayout.setVisibility(View.GONE);
                otherHookbaitChooserLayout.setVisibility(View.GONE);
                break;
            case 4:
                boilieChooserLayout.setVisibility(View.GONE);
                popupChooserLayout.setVisibility(View.GONE);
                secondBoilieChooserLayout.setVisibility(View.GONE);
                otherHookbaitChooserLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Fills every chooser from hookBait whatever baitType is, so switching type afterwards still
     * shows the stored bait's other parts.
     */
    private void restoreSelection(HookBait hookBait) {
        if (hookBait == null) {
            clearSelection();
        } else {
            if (!TextUtils.isEmpty(hookBait.getOtherBait())) {
                autoCompleteOtherBait.setText(hookBait.getOtherBait());
            } else {
                autoCompleteOtherBait.setText("");
            }
            // Puts the cursor at the end of the restored text. setText on an AutoCompleteTextView
            // can open the suggestion list, so it is closed again.
            autoCompleteOtherBait.setSelection(autoCompleteOtherBait.getText().length());
            autoCompleteOtherBait.dismissDropDown();

            Boilies boilies = hookBait.getFirstBoilie();
            selectBoilie(boiliesChooserSpinner, boiliesAdapter, boilies);
            boilies = hookBait.getSecondBoilie();
            // The second boilie spinner is searched with boiliesAdapter; its list matches this
            // spinner's because both come from the same query.
            selectBoilie(secondBoilieChooserSpinner, boiliesAdapter, boilies);
            boilies = hookBait.getPopUp();
            selectBoilie(popupChooserSpinner, popupAdapter, boilies);
        }
    }

    /**
     * Sets every spinner to position 0 and empties the other-bait text.
     */
    private void clearSelection() {
        autoCompleteOtherBait.setText("");
        boiliesChooserSpinner.setSelection(0);
        secondBoilieChooserSpinner.setSelection(0);
        popupChooserSpinner.setSelection(0);
    }

    /**
     * A null boilie selects position 0. Otherwise the id is looked up first; if that gives -1, the
     * boilie is matched by size, manufacturer id and name, and that result is passed to
     * setSelection as it is.
     */
    private void selectBoilie(Spinner spinner, BoiliesSpinnerAdapter adapter, Boilies boilies) {
        if (boilies != null) {
            int pos = adapter.findPositionById(boilies.getId());
            if (pos == -1) {
                pos = adapter.findPosition(boilies.getSize(), boilies.getIdManufacturer(), boilies.getName());
            }
            spinner.setSelection(pos);
        } else {
            spinner.setSelection(0);
        }
    }

    public void showBaitSelectedToast(HookBait hookBait) {
        if (hookBait != null) {
            // rodIndex is shifted by one for display, so index 2 formats as rod 3.
            toaster.showFormattedToast(R.string.bait_applied, rodIndex +1, hookBait.getDisplayString(false, null));
        }
    }

    /**
     * The three fields are set on the new instance and written into its arguments through
     * StateSaver; onCreateView reads them back from there. The listener has to be set separately
     * with setHookbaitSelectedListener.
     */
    public static SelectHookBaitDialogFragment newInstance(int hookBaitId, int rodIndex, int baitType) {
        SelectHookBaitDialogFragment m = new SelectHookBaitDialogFragment();
        Bundle args = new Bundle();
        m.hookBaitId = hookBaitId;
        m.rodIndex = rodIndex;
        m.baitType = baitType;
        StateSaver.saveInstanceState(m, args);
        m.setArguments(args);
        return m;
    }

    public void setHookbaitSelectedListener(IHookbaitSelectedListener hookbaitSelectedListener) {
        this.hookbaitSelectedListener = hookbaitSelectedListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current field values, including a baitType changed by clicks. onCreateView
        // restores them after the arguments.
        StateSaver.saveInstanceState(this, outState);
    }

    // Events //////////////////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onBoiliesAdded(OnBoiliesAddedCallback data) {
        // Gives all three spinners fresh adapters so that newly added boilies appear. The stored
        // hookBait selection is then re-applied, because the new adapters do not keep the old
        // positions.
        populateBoiliesSpinner(boiliesChooserSpinner);
        populateBoiliesSpinner(secondBoilieChooserSpinner);
        populatePopupSpinner(popupChooserSpinner);
        restoreSelection(hookBait);
    }
}
