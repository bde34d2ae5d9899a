/*
 * Shows a grid of species checkboxes, lets the user tick them and stores the ticked set in the
 * local settings. onCreateView inflates the layout, shows or hides three species cells by a
 * settings flag, loads the selection from the settings if none was handed in, and ticks each
 * checkbox whose tag is in it. Save rebuilds the selection from the checkboxes, persists it and
 * posts a callback on the event bus; cancel posts the same callback without saving. The selection
 * lives in a static field set by newInstance(), so it carries over between dialogs.
 */
package com.zalmevo.carpio.gui.myfishspecies.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.filestorage.model.UsedFishSpecies;
import com.zalmevo.carpio.gui.callbacks.OnFishSpeciesSaveCallback;

import java.util.LinkedList;

import javax.inject.Inject;

public class FishSpeciesDialogFragment extends DialogFragment implements View.OnClickListener {

  /**
   * Static, so all instances share one selection. It stays null until newInstance() sets it, and
   * onCreateView reads it; while it is null, it is loaded from the settings as the caller does.
   */
  private static UsedFishSpecies usedSpecies;

  @Inject
  LocalSettingDao localSettingDao;

  @BindView(R.id.save_button)
  Button saveBtn;

  @BindView(R.id.cancel_btn)
  Button cancelBtn;

  @BindView(R.id.layout_used_species)
  ViewGroup layoutUsedSpecies;

  @BindView(R.id.uk_crucian_carp)
  ViewGroup layoutUKCrucian;

  @BindView(R.id.uk_leather_carp)
  ViewGroup layoutUKLeather;

  @BindView(R.id.uk_ghost_carp)
  ViewGroup layoutUKGhost;

  @Inject
  Bus bus;

  // injects the settings DAO and the event bus
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CarpIOApplication.getInstance().getComponent().inject(this);
  }

  /**
   * Passing null makes onCreateView load the selection from the settings. Any other value is used
   * as is and replaces what an earlier dialog left.
   */
  public static FishSpeciesDialogFragment newInstance(final UsedFishSpecies usedSpecies) {
    FishSpeciesDialogFragment.usedSpecies = usedSpecies;
    return new FishSpeciesDialogFragment();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_used_fish_species, container, false);
    ButterKnife.bind(this, view);

    // Hidden cells stay in the grid, so their checkboxes are still restored and read back on save,
    // and a hidden species keeps its earlier state.
    if (!localSettingDao.isDefaultFishSpeciesEnabled()) {
      layoutUKCrucian.setVisibility(View.GONE);
      layoutUKLeather.setVisibility(View.GONE);
      layoutUKGhost.setVisibility(View.GONE);
    } else {
      layoutUKCrucian.setVisibility(View.VISIBLE);
      layoutUKLeather.setVisibility(View.VISIBLE);
      layoutUKGhost.setVisibility(View.VISIBLE);
    }

    if (usedSpecies == null) {
      usedSpecies = localSettingDao.getUsedFishSpecies();
    }
    // initCheckboxes reads usedSpecies for every cell, so the lookup above must come first.
    initCheckboxes(this.layoutUsedSpecies);
    saveBtn.setOnClickListener(this);
    cancelBtn.setOnClickListener(this);

    String title = getDialogTitle();
    setDialogTitle(title);

    return view;
  }

  /**
   * Expects parent's children to be rows and each row's children to be cells, all ViewGroups, with
   * a CheckBox carrying a String tag as each cell's first child; any other layout fails with a
   * ClassCastException.
   */
  private void initCheckboxes(ViewGroup parent) {

    for (int i = 0; i < parent.getChildCount(); i++) {
      ViewGroup gridRow = (ViewGroup) parent.getChildAt(i);

      for (int j = 0; j < gridRow.getChildCount(); j++) {
        ViewGroup nestedView = (ViewGroup) gridRow.getChildAt(j);

        // restore checked state
        restoreCheckedState(nestedView);

        // The listener is on the whole cell, so a tap anywhere in it toggles the checkbox.
        nestedView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            toggleCheckbox((ViewGroup) v);
          }
        });
      }
    }
  }

  private void saveSelection(ViewGroup parent) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      ViewGroup gridRow = (ViewGroup) parent.getChildAt(i);

      for (int j = 0; j < gridRow.getChildCount(); j++) {
        ViewGroup nestedView = (ViewGroup) gridRow.getChildAt(j);
        saveCheckedState(nestedView);
      }
    }
  }

  private void saveCheckedState(final ViewGroup gridCell) {
    CheckBox checkBox = (CheckBox) gridCell.getChildAt(0);
    // The checkbox's tag is the entry added to or looked up in the selection.
    String tag = (String) checkBox.getTag();

    // saveUsedSpecies empties the selection first, so the result depends only on what is ticked
    // now. For example, with two of five cells ticked, those two tags are added and the other
    // three removed.
    if (checkBox.isChecked()) {
      usedSpecies.add(tag);
    } else {
      usedSpecies.remove(tag);
    }
  }

  private void restoreCheckedState(final ViewGroup gridCell) {
    CheckBox checkBox = (CheckBox) gridCell.getChildAt(0);
    String tag = (String) checkBox.getTag();
    boolean existingTag = usedSpecies.contains(tag);
    checkBox.setChecked(existingTag);
  }

  private void toggleCheckbox(final ViewGroup nestedView) {
    CheckBox checkBox = (CheckBox) nestedView.getChildAt(0);
    checkBox.toggle();
  }

  private String getDialogTitle() {
    return getResources().getString(R.string.used_fish_species);
  }

  private void setDialogTitle(String title) {
    Dialog dialog = getDialog();
    // Without a dialog there is nothing to title, so this step is skipped.
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(true);
      getDialog().setTitle(title);
    }
  }

  // unregisters from the event bus
  @Override
  public void onPause() {
    super.onPause();
    bus.unregister(this);
  }

  // registers with the event bus
  @Override
  public void onResume() {
    super.onResume();
    // Registering only while resumed means bus events reach this fragment only between onResume
    // and onPause.
    bus.register(this);
  }

  @Override
  public void onClick(final View v) {
    switch (v.getId()) {
      case R.id.save_button:
        saveUsedSpecies();
        dismiss();
        break;
      case R.id.cancel_btn:
        // Cancel posts the same callback as save but leaves the settings and the static selection
        // untouched.
        bus.post(new OnFishSpeciesSaveCallback());
        dismiss();
        break;
      default:
        break;
    }
  }

  public void saveUsedSpecies() {
    // A fresh empty list replaces the shared selection, so species that are now unticked are
    // dropped rather than carried over.
    usedSpecies = new UsedFishSpecies(new LinkedList<>());

    saveSelection(this.layoutUsedSpecies);

    localSettingDao.saveUsedFishSpecies(usedSpecies);
    bus.post(new OnFishSpeciesSaveCallback());
  }
}
