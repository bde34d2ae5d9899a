/*
 * Shows the notes of the current fishing trip in a list, or a no-trip layout when there is no
 * current trip. Tapping a note opens the create/update screen for that note's id, and a long press
 * asks for delete confirmation. On confirmation the note goes into selectedNote and
 * setupRecyclerActions runs. That method scrolls to the note, deletes it after a short delay with
 * a snackbar undo, and purges it after a longer delay. The floating menu buttons open catch entry,
 * a new note, or the counter screen.
 */
package com.zalmevo.carpio.gui.tripnotes;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.tripnotes.adapters.TripNotesAdapter;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment;
import com.zalmevo.carpio.gui.util.DeleteDialog;
import com.zalmevo.carpio.gui.util.FloatingActionMenuController;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.RecyclerViewActions;
import com.zalmevo.carpio.gui.util.RecyclerViewUtils;
import com.zalmevo.carpio.gui.util.SearchUtils;

import java.util.List;

import javax.inject.Inject;

public class TripNotesFragmentTab extends BaseFragment {

    /**
     * A note set here before the view exists is deleted as soon as onCreateView reaches
     * setupRecyclerActions. After each delete it is reset to null, but only while it still holds
     * the deleted note.
     */
    public FishingTripNote selectedNote;
    TripNotesAdapter adapter;

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    FishingTripNoteDao fishingTripNoteDao;

    @Inject
    UserProfileDao userProfileDao;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    FloatingActionMenuController actionMenuController;
    private SearchView searchView;

    /**
     * The note given here starts the delete flow when the trip list is built; pass null to only
     * show the list.
     */
    public static TripNotesFragmentTab newInstance(FishingTripNote selectedNote) {
        TripNotesFragmentTab retVal = new TripNotesFragmentTab();
        retVal.selectedNote = selectedNote;
        return retVal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which reads fishingTripDao first thing.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveSettingFromResource(R.string.trip_notes);
        View view = null;
        setTitleRes(R.string.trip_notes, false);
        // In the no-trip branch nothing is bound, so recyclerView, adapter and
        // actionMenuController stay null and no options menu is requested.
        if (fishingTripDao.getCurrentTrip() == null) {
            view = inflater.inflate(R.layout.activity_no_trip, container, false);
        } else {
            view = inflater.inflate(R.layout.recycler_trip_notes, container, false);
            // Binding fills recyclerView, which setupRecyclerView and setAdapter need.
            // setupRecyclerActions runs last because it uses adapter and actionMenuController.
            ButterKnife.bind(this, view);
            actionMenuController = new FloatingActionMenuController(view);
            adapter = createAdapter();
            RecyclerViewUtils.setupRecyclerView(recyclerView, getContext());
            recyclerView.setAdapter(adapter);
            setTitleRes(R.string.trip_notes, false);
            setHasOptionsMenu(true);
            setupRecyclerActions();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The options menu is only requested in the trip branch of onCreateView, so adapter is
        // already set when it is handed to the search setup.
        SearchUtils.setupSearchView(searchView, (BaseActivity) getActivity(), adapter, null);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is reported as handled without extra work here; every other item goes to
        // the superclass, whose result is returned.
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.action_search: {
                break;
            }
            default: {
                retVal = super.onOptionsItemSelected(item);
                break;
            }
        }
        return retVal;
    }

    /**
     * Builds the adapter from the current trip's notes. Both listeners turn the tapped row view
     * into an adapter position with getChildAdapterPosition and read the note at that index from
     * adapter.getItems().
     */
    private TripNotesAdapter createAdapter() {
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        List<FishingTripNote> items = FishingTripNoteDao.getInstance().getNotesForTrip(currentTrip);
        TripNotesAdapter retVal = new TripNotesAdapter(
                items,
                (BaseActivity) getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = recyclerView.getChildAdapterPosition(view);
                        // The adapter field is read when the click happens, after onCreateView has
                        // assigned it the value this method returns.
                        TripNoteCreateUpdateFragment fragment = TripNoteCreateUpdateFragment.newInstance(adapter.getItems().get(pos).getId());
                        FragmentController.getInstance().navigateTo(getActivity(), fragment);
                    }
                },
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = recyclerView.getChildAdapterPosition(view);
                        final FishingTripNote item = adapter.getItems().get(pos);
                        new DeleteDialog(getActivity(), getString(R.string.action_trip_note)) {
                            @Override
                            protected void onConfirm() {
                                // Confirming stores the pressed note in selectedNote and runs the
                                // same delete flow used for a note passed to newInstance.
                                selectedNote = item;
                                setupRecyclerActions();
                            }
                        }.show();
                        // Returning true consumes the long press, so no click is delivered for the
                        // same touch.
                        return true;
                    }
                }
        );
        return retVal;
    }

    @OnClick(R.id.addCatch)
    void onAddCatchAction() {
        // Both catch buttons record the same "addCatch" event and differ only in the missed flag
        // passed to createEnterCatchFragment.
        CarpioAnalytics.trackCatches("addCatch");
        EnterCatchFragment dialog = createEnterCatchFragment(false);
        FragmentController.getInstance().navigateTo(getActivity(), dialog);
    }

    @OnClick(R.id.addMissedCatch)
    void onAddMissedCatchAction() {
        CarpioAnalytics.trackCatches("addCatch");
        EnterCatchFragment dialog = createEnterCatchFragment(true);
        FragmentController.getInstance().navigateTo(getActivity(), dialog);
    }

    @OnClick(R.id.addNote)
    void onAddNoteAction() {
        // Passes 0 where a tapped row passes an existing note's id.
        TripNoteCreateUpdateFragment fragment = TripNoteCreateUpdateFragment.newInstance(0);
        FragmentController.getInstance().navigateTo(getActivity(), fragment);
    }

    @OnClick(R.id.counters)
    void onCountersAction() {
        FragmentActivity activity = getActivity();
        // The click does nothing unless the host activity is a BaseActivity.
        if (activity != null && activity instanceof BaseActivity){
            ((BaseActivity)activity).navigateTo(getString(R.string.counter));
        }

    }

    protected EnterCatchFragment createEnterCatchFragment(boolean isMissed) {
        // Only the missed flag and the global use-rods setting vary; every other argument is
        // fixed.
        EnterCatchFragment dialog = EnterCatchFragment.newInstance(0, 0, true, isMissed, true, GlobalSettings.getInstance().isUseRods());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    final void setupRecyclerActions() {
        // Does nothing when no note is selected.
        if (selectedNote != null) {
            RecyclerViewActions<FishingTripNote> actions = new RecyclerViewActions(recyclerView);
            final FishingTripNote note = selectedNote;
            actions.scrollTo(selectedNote);
            // Deletes the selected note and offers an undo; the note is purged later.
            actions.runShortDelayed(new Action() {
                @Override
                public void run() {
                    // The captured note is deleted, as a later delete may already have replaced the
                    // field. The action is skipped if an earlier one already cleared the field.
                    if (selectedNote != null) {
                        FishingTripNoteDao.getInstance().deleteNote(note);
                        UserProfile profile = userProfileDao.getProfile();
                        // For a shared current trip, the trip's sid and the user profile go to
                        // BaseActivity.pushTrip after the note is deleted.
                        if (fishingTripDao.getCurrentTrip().isShared()) {
                            BaseActivity.pushTrip(CarpIOApplication.getInstance(), profile, fishingTripDao.getCurrentTrip().getSid());
                        }
                        // The index is read before removal and kept in a final local, so undo puts
                        // the note back where it was. For example, a note at index 2 is removed,
                        // and undo calls restoreNote, then addItem(note, 2) and
                        // scrollToPosition(2).
                        final int pos = adapter.indexOfNote(note);
                        adapter.removeItem(pos);
                        runAction(actionMenuController, new Action() {
                            @Override
                            public void run() {
                                int position = pos;
                                FishingTripNoteDao.getInstance().restoreNote(note);
                                adapter.addItem(note, position);
                                recyclerView.scrollToPosition(position);
                                actionMenuController.hideMenuPermanently();
                            }
                        });
                        // The identity check keeps a newer selection from a later long press, so
                        // that note's own delete still runs.
                        if (selectedNote == note) {
                            selectedNote = null;
                        }
                    }
                }
            });
            actions.runLongDelayed(new Action() {
                @Override
                public void run() {
                    // After the longer delay the captured note is passed to purgeNote.
                    FishingTripNoteDao.getInstance().purgeNote(note);
                }
            });
        }
    }

    /**
     * Offers the action as the snackbar's undo, hiding the floating menu briefly first. If the
     * activity is not a BaseActivity, no undo is shown.
     */
    private void runAction(FloatingActionMenuController controller, Action action) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            controller.hideMenuBriefly();
            baseActivity.showSnackbar(action);
        }
    }
}
