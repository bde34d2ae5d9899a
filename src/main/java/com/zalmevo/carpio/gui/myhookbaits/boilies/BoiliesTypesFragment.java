/*
 * Shows the boilie types of one list, standard or custom, from BoiliesTypeDao in a RecyclerView,
 * with a floating button to add a type. A tap on an item opens the entry screen and a long press
 * asks to confirm a delete. Confirming stores the item in boiliesType and calls setupActions,
 * which schedules DeleteBoiliesTypeAction and UpdateBoiliesTypeAction. The delete removes the row
 * and shows a snackbar through runAction, and its RemoveItemAction puts the row back. The add
 * button and buttonHidden are shared with ShowButtonTask and RemoveItemAction.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.squareup.otto.Bus;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myhookbaits.boilies.adapter.BoiliesTypeAdapter;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.RecyclerViewActions;
import com.zalmevo.carpio.gui.util.RecyclerViewUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BoiliesTypesFragment extends BaseFragment {

	@BindView(R.id.global_recycler_view) RecyclerView recyclerView;
	@BindView(R.id.global_floating_add_button) AddFloatingActionButton addBoilieButton;

	@Inject BoiliesTypeDao boiliesTypeDao;
	@Inject Bus bus;
	BoiliesTypeAdapter boiliesTypeAdapter;
	/**
	 * Type waiting to be deleted; DeleteBoiliesTypeAction clears it after deleting, so a second
	 * run finds null and does nothing.
	 */
	public BoiliesType boiliesType;
	/**
	 * Static, so the last newInstance or newEditInstance call decides the list for every instance,
	 * including the lookups made by ItemClickListener.
	 */
	static boolean isCustomList;
	/**
	 * Set by hideAddButton so that the delayed ShowButtonTask does not move the button down a
	 * second time.
	 */
	boolean buttonHidden;
	private boolean pendingHide = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CarpIOApplication.getInstance().getComponent().inject(this);
	}
	public static BoiliesTypesFragment newInstance(boolean isCustomList) {
		BoiliesTypesFragment.isCustomList = isCustomList;
		return new BoiliesTypesFragment();
	}
	public static BoiliesTypesFragment newEditInstance(boolean isCustomList, BoiliesType boiliesType) {
		BoiliesTypesFragment.isCustomList = isCustomList;
		BoiliesTypesFragment fragment = new BoiliesTypesFragment();
		fragment.boiliesType = boiliesType;
		return fragment;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only while resumed, so bus events posted while the fragment is paused are not
		// delivered here.
		bus.register(this);
	}
	
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.base_recylcer_view_with_add_button, container, false);
        // Binding must come before the adapter and recycler setup, since recyclerView is null
        // until then.
        ButterKnife.bind(this, inflatedView);
        this.boiliesTypeAdapter = createAdapter();
        RecyclerViewUtils.setupRecyclerView(recyclerView, getContext());
        recyclerView.setAdapter(boiliesTypeAdapter);
        lockDrawer();
        setTitle(getListTitle(), true);
        setupActions();
        return inflatedView;
    }
   private BoiliesTypeAdapter createAdapter() {
	   // The same list instance goes to the adapter and to both listeners, so positions taken from
	   // the recycler view index into it.
	   List<BoiliesType> offlineList = boiliesTypeDao.findTypes(isCustomList);
	   return new BoiliesTypeAdapter(offlineList, new ItemClickListener(this, offlineList), new ItemLongClickListener(this, offlineList));
   }
   final void setupActions() {
       if (boiliesType != null) {
           RecyclerViewActions actions = new RecyclerViewActions(recyclerView);
           BoiliesType boiliesType = this.boiliesType;
           actions.scrollTo(this.boiliesType);
           actions.runShortDelayed(new DeleteBoiliesTypeAction(this, boiliesType));
           actions.runLongDelayed(new UpdateBoiliesTypeAction(this, boiliesType));
       }
   }
	void runAction(Action action) {
      FragmentActivity f = getActivity();
      if (f instanceof BaseActivity) {
          BaseActivity baseActivity = (BaseActivity)f;
          // Raises the add button before showing the snackbar; the snackbar appears only when the
          // activity is a BaseActivity.
          onBackPress();
          baseActivity.showSnackbar(action);
      }
  }
	
	private String getListTitle() {
		return this.isCustomList ?  getResources().getString(R.string.custom) : getResources().getString(R.string.myhokkbaits_standard);
    }
	
	@OnClick(R.id.global_floating_add_button)
	void onAddBoilieAction() {
		// Passing id 0 with true asks the entry screen for a new type; item taps pass an existing
		// id with false.
		EnterBoiliesTypeFragment newFragment = EnterBoiliesTypeFragment.newInstance(0, true, this.isCustomList);
		FragmentController.getInstance().navigateTo((BaseActivity)this.getActivity(), newFragment);
	}
	// Moves the add button up and moves it back after a delay unless it was moved back already.
	public void onBackPress() {
		addBoilieButton.animate().translationYBy(-80);
		// The task runs on the Timer's own thread after 3100 ms, and the Timer then ends.
		final Timer timer = new Timer();
		final TimerTask showTask = new ShowButtonTask(this);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				showTask.run();
			}
		}, 3100);
	}
	/**
	 * Moves the button back down by the 80 that onBackPress raised it, for a net offset of 0. If
	 * the animation throws an AndroidRuntimeException, the flag stays false and the timed task
	 * makes that move instead.
	 */
	public void hideAddButton() {
		try {
			addBoilieButton.animate().translationYBy(80);
			buttonHidden = true;
		} catch(AndroidRuntimeException e) {	
			
		}

	}

}
