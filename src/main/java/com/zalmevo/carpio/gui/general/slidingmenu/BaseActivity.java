/*
 * Hosts the app's main screen: a toolbar, a sliding side menu whose list, camera and avatar clicks
 * go to a SlidingMenu, and a content area whose fragment is chosen through LeftMenuController and
 * swapped by FragmentController. On create and on each new intent it wakes the screen for ten
 * seconds and takes a timed wake lock. A per-second event from the injected bus then saves the rod
 * counters, reschedules the timeout alarm, and drops the lock and the window flags. Intent extras
 * can select a tab, jump to the first menu, or end the process, and pause and resume pair up the
 * bus, the sync receiver and the running-counters notification.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.broadcast.FinishedSyncBroadcastReceiver;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.ApplicationStatus;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.INavigationRequestListener;
import com.zalmevo.carpio.gui.callbacks.OnSecondChangedCallback;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.counters.alarms.OnBackPressListener;
import com.zalmevo.carpio.gui.general.StartApplicationActivity;
import com.zalmevo.carpio.gui.util.ExitAppConfirmDialog;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.gui.util.history.History;
import com.zalmevo.carpio.gui.util.onboarding.OnBoardingDialogs;
import com.zalmevo.carpio.service.AlarmAlertWakeLock;
import com.zalmevo.carpio.service.AppVolumeService;
import com.zalmevo.carpio.service.CounterAlarmNotifier;
import com.zalmevo.carpio.service.CountersAlarmBroadcaster;
import com.zalmevo.carpio.service.NotificationService;
import com.zalmevo.carpio.service.SecondRefreshService;
import com.zalmevo.carpio.syncadapter.CarpioSyncAccountUtils;
import com.zalmevo.carpio.util.NetworkUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity implements INavigationRequestListener {

	/**
	 * Static, so acquireWakeLock and releaseWakeLock share one lock whichever activity or context
	 * calls them.
	 */
	private static PowerManager.WakeLock wakeLock;
	private static String wakeLogTag = "ACTIVITY_WAKE_LOG_TAG";
	/**
	 * True from onResume until onStop, and readable by other classes that have no activity
	 * reference.
	 */
	public static boolean isInForeground = false;

	@BindView(R.id.img_camera) LinearLayout imgCamera;

	@BindView(R.id.img_profile_picture) ImageView imgProfilePicture;


	@BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.sliding_menu) View mDrawer;
	@BindView(R.id.left_drawer) ListView mDrawerMenuList;
	@BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
	/**
	 * Created only when the layout has a toolbar and the showLeftDrawer resource is false;
	 * otherwise it stays null.
	 */
	ActionBarDrawerToggle drawerToggle;
	/**
	 * Kept so that a new icon animation can stop the one still running before it starts.
	 */
	ValueAnimator drawerAnimator;

	private SlidingMenu slidingMenu;
	private SecondRefreshService secondRefreshService;
	@Inject Bus bus;
	@Inject UserProfileDao userProfileDao;
	@Inject FishingTripDao fishingTripDao;
	@Inject ApplicationStatus applicationStatus;

	private BroadcastReceiver finishedSyncReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		CarpIOApplication.getInstance().getComponent().inject(this);

		finishedSyncReceiver = new FinishedSyncBroadcastReceiver(this);

		keepScreenOn();
		acquireWakeLock(this);

		// Checked before the layout is set, so a finish request ends the process without building
		// the UI.
		handleFinishIntent(this.getIntent());

		// When the app isn't initialized, StartApplicationActivity is launched on top, and this
		// activity still goes on to build its own layout.
		ensureAppInitialized();

		// The hardware volume keys change AppVolumeService.streamType while this activity is in
		// front.
		setVolumeControlStream(AppVolumeService.streamType);

		setContentView(R.layout.carpio_activity_main);
		// Binding must come after setContentView, and initState needs the bound views.
		ButterKnife.bind(this);
		initState(savedInstanceState);

		secondRefreshService = SecondRefreshService.getInstance();
		Timber.v("onCreate Second Refresh Service instantiated");

		UserProfile profile = userProfileDao.getProfile();
		// A valid profile whose email has no sync account yet leads to an immediate manual sync
		// request for that email.
		if (profile.isValid() && !CarpioSyncAccountUtils.hasAccount(this, profile.getEmail())) {
			syncAccount(this, profile);
		}
	}

	/**
	 * Records whether the toolbar navigation listener is installed, so repeated calls to
	 * setNavigationMode(true) keep the same listener.
	 */
	private boolean backListenerSet;

	/**
	 * Drives only the toggle icon, not the drawer, by feeding a 500 ms decelerating offset from 0
	 * to 1 (expand) or from 1 to 0 into onDrawerSlide.
	 */
	private void animateDrawer(boolean expand) {
		// The old animator loses its listener before end(), so jumping to its final value doesn't
		// reach the toggle, and syncState then resets the icon to the drawer's real state.
		if (drawerAnimator != null) {
			drawerAnimator.removeAllUpdateListeners();
			drawerAnimator.end();
			drawerAnimator.cancel();
			drawerToggle.syncState();
		}

		if (expand) {
			drawerAnimator = ValueAnimator.ofFloat(0, 1);
		} else {
			drawerAnimator = ValueAnimator.ofFloat(1, 0);
		}
		drawerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float slideOffset = (Float) valueAnimator.getAnimatedValue();
				drawerToggle.onDrawerSlide(mDrawerLayout, slideOffset);
			}
		});
		drawerAnimator.setInterpolator(new DecelerateInterpolator());
		drawerAnimator.setDuration(500);
		drawerAnimator.start();
	}

	/**
	 * Switches the toolbar between drawer mode and back-arrow mode, and does nothing at all when
	 * the showLeftDrawer resource is true.
	 */
	public void setNavigationMode(boolean navigationMode) {
		if (!getResources().getBoolean(R.bool.showLeftDrawer)) {
			animateDrawer(navigationMode);
			if (navigationMode) {
				// With the indicator off, the up arrow shows and toolbar taps go to the listener
				// below instead of the drawer; that listener goes back, then returns to drawer
				// mode.
				drawerToggle.setDrawerIndicatorEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				if (!backListenerSet) {
					drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onBackPressed();
							setNavigationMode(false);
						}
					});
					backListenerSet = true;
				}
			} else {
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				drawerToggle.setDrawerIndicatorEnabled(true);
				drawerToggle.setToolbarNavigationClickListener(null);
				backListenerSet = false;
			}
		}
	}

	/**
	 * Order matters: the tab extra is saved before restoreOrLoadFragment reads the selected tab
	 * text, and the sliding menu must exist before getCurrentFragment refreshes it.
	 */
	private void initState(Bundle savedInstanceState) {
		handleSelectTabIntent(this.getIntent());

		setupSlidingMenu();

		if (toolbar != null) {
			setupDrawerToggle(savedInstanceState);
		}

		restoreOrLoadFragment(savedInstanceState);
		// Persisted counters are loaded into the shared RodCounters instance.
		CountersStorage.loadCounters(this, getRodCounters());

		// Handled last, so a jump request wins over the restored or loaded selection.
		handleJumpIntent(this.getIntent());
	}

	private void setupDrawerToggle(Bundle savedInstanceState) {
		setSupportActionBar(toolbar);

		if (!getResources().getBoolean(R.bool.showLeftDrawer)) {
			drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
					R.string.open_drawer, R.string.close_drawer);
			mDrawerLayout.addDrawerListener(drawerToggle);
			// Starts in drawer mode, which also runs a first icon animation from 1 down to 0.
			setNavigationMode(false);
			drawerToggle.syncState();
		}
	}

	public void setDrawerIndicator(boolean enable) {
		if (drawerToggle != null) {
			drawerToggle.setDrawerIndicatorEnabled(enable);
		}
	}

	/**
	 * A carpio.select.tab extra is saved as the selected tab and sets the refresh flag; onResume
	 * uses that flag to refresh the menu and navigate to the tab.
	 */
	private void handleSelectTabIntent(Intent intent) {
		if (intent != null) {
			String tabText = intent.getStringExtra("carpio.select.tab");
			if (tabText != null) {
				GlobalSettings.getInstance().setRefreshNeeded(true);
				GlobalSettings.getInstance().setMainActivitySelectedTabText(tabText);
				SettingsStorage.saveSettings(this);
			}
		}
	}

	@Override
	protected void onPause() {
		// Pairs with the registration in onResume.
		unregisterReceiver(finishedSyncReceiver);
		super.onPause();
		Timber.d("onPause");
		CountersAlarmBroadcaster.getInstance().scheduleTimeoutAlarm(this, new CountersFragment().getRodCounters());
		// While any counter is running, a notification shows how many; onResume cancels it.
		int running = getRodCounters().countRunning();
		if (running > 0) {
			NotificationService.showNotification(this, running);
		}

		// After this call the activity gets no more onSecondChanged events until the next
		// onResume.
		bus.unregister(this);
	}

	@Override
	protected void onResume() {
		Timber.d("onResume");
		super.onResume();
		// onNewIntent doesn't call setIntent, so these checks keep reading the intent that created
		// the activity.
		handleFinishIntent(this.getIntent());
		ensureAppInitialized();
		handleJumpIntent(this.getIntent());

		// A pending refresh takes priority, and onboarding shows only on resumes with no refresh
		// flag.
		if (GlobalSettings.getInstance().isRefreshNeeded()) {
			slidingMenu.refresh();
			String menuTitle = GlobalSettings.getInstance().getMainActivitySelectedTabText();
			slidingMenu.navigateTo(menuTitle);
			// Cleared so that each refresh request leads to exactly one navigation.
			GlobalSettings.getInstance().setRefreshNeeded(false);
		} else if (shouldShowOnboarding()) {
			OnBoardingDialogs.showOnBoarding(this);
		}

		isInForeground = true;
		NotificationService.cancelNotification(this);

		bus.register(this);
		registerReceiver(finishedSyncReceiver, FinishedSyncBroadcastReceiver.intentFilter);
	}

	public boolean shouldShowOnboarding() {
		// Onboarding is shown while fewer than two trips exist: counts 0 and 1 show it, and 2
		// stops it.
		return fishingTripDao.countTrips() < 2;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Timber.d("onNewIntent");
		keepScreenOn();
		acquireWakeLock(this);
		Timber.v("onNewIntent - aquireLock done");
		handleSelectTabIntent(intent);
		handleJumpIntent(intent);
		secondRefreshService = SecondRefreshService.getInstance();
		Timber.v("onNewIntent Second Refresh Service instantiated");
		handleFinishIntent(intent);
	}

	private void setupSlidingMenu() {
		// SlidingMenu serves as the click listener for menu items and, when a drawer layout
		// exists, for the camera and avatar views.
		slidingMenu = new SlidingMenu(this, imgProfilePicture);

		mDrawerMenuList.setAdapter(slidingMenu.getAdapter());
		mDrawerMenuList.setOnItemClickListener(slidingMenu);

		// only if drawer
		if (mDrawerLayout != null) {
			imgCamera.setOnClickListener(slidingMenu);
			imgProfilePicture.setOnClickListener(slidingMenu);
			slidingMenu.loadAvatar();
		}
	}

	private void restoreOrLoadFragment(Bundle savedInstanceState) {
		// After recreation, the saved history and menu index are put back and the menu is
		// refreshed, and no new fragment is set; on a fresh start, the fragment for the saved tab
		// text is set.
		if (savedInstanceState != null) {
			// The keys match those written in onSaveInstanceState.
			ArrayList recoveredHistory = savedInstanceState.getParcelableArrayList("history");
			History.getInstance().setStates(recoveredHistory);

			// restore menu item index.
			int index = savedInstanceState.getInt("currentMenuIndex");
			LeftMenuController.getInstance().setSelectedIndex(index);
			slidingMenu.refresh();
		} else {
			Fragment fragmentToSet = getCurrentFragment();
			FragmentController.getInstance().setContentFragment(this, fragmentToSet);
		}
	}

	private void keepScreenOn() {
		// Together these flags turn the screen on, keep it on, show the window over the lock
		// screen and dismiss the keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		// clear the flags again after ten seconds
		Runnable clearFlagsTask = new Runnable() {
			@Override
			public void run() {
				clearWindowFlags();
			}
		};

		// The handler is created on the calling UI thread, so the flags are cleared there.
		new Handler().postDelayed(clearFlagsTask, 10000);
	}

	/**
	 * onSecondChanged also calls this, so the flags can be cleared well before the ten-second
	 * timer fires.
	 */
	final void clearWindowFlags() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}

	/**
	 * Maps the saved tab text through resolveTitle to a shown title, selects that title's index
	 * and returns its fragment; a title not in the list gives index -1, which is passed to
	 * selectCategory as is.
	 */
	public Fragment getCurrentFragment() {
		slidingMenu.refresh();
		String menuTitle = GlobalSettings.getInstance().getMainActivitySelectedTabText();
		String translatedTitle = LeftMenuController.getInstance().resolveTitle(menuTitle);
		int currentIndex = LeftMenuController.getInstance().getTitles().indexOf(translatedTitle);
		LeftMenuController.getInstance().selectCategory(currentIndex);
		return LeftMenuController.getInstance().getFragmentByTitle(translatedTitle);
	}

	/**
	 * Closes the drawer only when the layout has a drawer layout.
	 */
	public void showFragment(Fragment fragment) {
		FragmentController.getInstance().swapFragment(this, fragment);
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mDrawer);
		}
	}

	@Override
	public void navigateTo(String menuTitle) {
		slidingMenu.navigateTo(menuTitle);
		hideDrawerOrKeyboard();
	}

	public void resetToFirstMenu() {
		LeftMenuController.getInstance().setSelectedIndex(0);
		slidingMenu.selectNext();
	}

	/**
	 * Leaves back-arrow mode first; then either an open drawer is closed or, when no drawer is
	 * open, the keyboard is hidden, never both.
	 */
	public void hideDrawerOrKeyboard() {
		if (drawerToggle != null && !drawerToggle.isDrawerIndicatorEnabled()) {
			setNavigationMode(false);
		}
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mDrawer)) {
			mDrawerLayout.closeDrawer(mDrawer);
		} else {
			SoftKeyboardUtils.hideKeyboard(this);
		}
	}

	/**
	 * When set, its onBackPress decides: true lets the default handling below run, false consumes
	 * the press.
	 */
	public OnBackPressListener backPressListener = null;

	@Override
	public void onBackPressed() {
		Timber.d("onBackPressed");

		if (backPressListener == null || backPressListener.onBackPress()) {
			if (drawerToggle != null && !drawerToggle.isDrawerIndicatorEnabled()) {
				setNavigationMode(false);
			}

			OnBoardingDialogs.dismissAll();
			if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mDrawer)) {
				mDrawerLayout.closeDrawer(mDrawer);
			} else {
				CounterAlarmNotifier.getInstance().cancelAlarm();

				SoftKeyboardUtils.hideKeyboard(this);
				// Fragment history is tried first; only when there is nothing to go back to does
				// the press ask to exit at the start item or else return to the hits overview.
				if (!FragmentController.getInstance().restorePreviousFragment(this,
						getSupportFragmentManager())) {
					if (slidingMenu.isAtStart()) {
						new ExitAppConfirmDialog(this) {
							@Override protected void onConfirm() {
								clearActiveTrip();
								// Calls the framework back handling directly, skipping this
								// override, so confirming exits instead of opening the dialog
								// again.
								BaseActivity.super.onBackPressed();
							}
						}.show();
						// show exit dialog
					} else {
						// Saved as the selected tab so that a later refresh or restart also lands
						// on the overview.
						GlobalSettings.getInstance().setMainActivitySelectedTabText(
								getString(R.string.left_menu_titles_hits_overview)
						);
						slidingMenu.navigateTo(getString(R.string.left_menu_titles_hits_overview));
					}
				}
			}
		}
	}

	/**
	 * Counters are saved and the alarm rescheduled after the trip is cleared, so both use the trip
	 * that getCurrentTrip falls back to, the latest started one.
	 */
	final void clearActiveTrip() {
		ActiveFishingTripCache.setActiveTrip(null);
		CountersStorage.saveCounters(this, getRodCounters());
		CountersAlarmBroadcaster.getInstance().scheduleTimeoutAlarm(this, getRodCounters());
	}

	@Override
	protected void onStop() {
		super.onStop();
		isInForeground = false;
		EasyTracker.getInstance(this).activityStop(this);
		Timber.d("end onStop");
	}

	@Subscribe
	public void onSecondChanged(OnSecondChangedCallback callback) {
		getRodCounters().updateRunning();
		CountersStorage.saveCounters(this, getRodCounters());
		CountersAlarmBroadcaster.getInstance().scheduleTimeoutAlarm(this, getRodCounters());
		releaseWakeLock();
		clearWindowFlags();
	}

	/**
	 * Always the singleton, so every caller here works on one shared counter set.
	 */
	public RodCounters getRodCounters() {
		return RodCounters.getInstance();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelableArrayList("history", History.getInstance().getStates());
		outState.putInt("currentMenuIndex", LeftMenuController.getInstance().getSelectedIndex());
	}

	private void ensureAppInitialized() {
		if (!applicationStatus.isInitialized()) {
			startActivity(new Intent(this, StartApplicationActivity.class));
		}
	}

	private void handleJumpIntent(Intent intent) {
		if (intent != null) {
			String jumpIntent = intent.getStringExtra("carpio.jump.first.trip.menu");
			if (jumpIntent != null) {
				resetToFirstMenu();
			}
		}
	}

	/**
	 * Any non-null carpio.finish extra runs the framework back handling and then ends the whole
	 * process with System.exit(0).
	 */
	private void handleFinishIntent(Intent intent) {
		if (intent != null) {
			String finishIntent = intent.getStringExtra("carpio.finish");
			if (finishIntent != null) {
				BaseActivity.super.onBackPressed();
				System.exit(0);
			}
		}
	}

	/**
	 * A new lock is made only when none exists or the last one has timed out or been released; the
	 * timeout from AlarmAlertWakeLock.timeoutMillis lets it drop even if releaseWakeLock is never
	 * called.
	 */
	public static void acquireWakeLock(Context context) {
		if (wakeLock == null || !wakeLock.isHeld()) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			int wakeFlags = PowerManager.FULL_WAKE_LOCK;
			wakeLock = pm.newWakeLock(wakeFlags, wakeLogTag);
			wakeLock.acquire(AlarmAlertWakeLock.timeoutMillis);
		}
	}

	public static void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			// Cleared after release so that the next acquire creates a fresh lock; a lock that has
			// already timed out is left untouched here.
			wakeLock = null;
		}
	}

	public boolean isUserProfileValid() {
		return userProfileDao.getProfile().isValid();
	}

	/**
	 * With a valid profile, syncs now unless the profile limits sync to Wi-Fi and Wi-Fi is off; in
	 * that case a toast explains and the last-sync timestamp stays as it was.
	 */
	public static void triggerSync(Context context, UserProfile profile) {
		Timber.e("Profile valid:%s email:%s", profile.isValid(), profile.getEmail());
		if (profile.isValid()) {
			if (!profile.isSyncOnlyOnWiFi() || NetworkUtils.isWifiConnected()) {
				// The timestamp is taken when the sync is requested, not when it finishes.
				GlobalSettings.getInstance().setLastSyncTimestamp(new Date().getTime());
				CarpioSyncAccountUtils.requestManualSync(context, profile.getEmail());
			} else {
				Toaster.getInstance().showToast(R.string.error_msg_offline_prevented_from_syncing);
			}
		}
	}

	public static void pushTrip(Context context, UserProfile profile, long tripId) {
		Timber.e("Push trip request email:%s, tripId:%s", profile.getEmail(), tripId);
		// A tripId of 0 is skipped, as is an invalid profile.
		if (profile.isValid() && tripId != 0) {
			CarpioSyncAccountUtils.requestFishingTripSync(context, profile.getEmail(), tripId);
		}
	}

	/**
	 * Like triggerSync, but it ignores the Wi-Fi-only setting and records no timestamp.
	 */
	public static void syncAccount(Context context, UserProfile profile) {
		Timber.e("Profile valid:%s email:%s", profile.isValid(), profile.getEmail());
		if (profile.isValid()) {
			CarpioSyncAccountUtils.requestManualSync(context, profile.getEmail());
		}
	}

	public void refreshSlidingMenu() {
		slidingMenu.refresh();
	}

	/**
	 * Tapping the sync button on the snackbar runs the caller's Action.
	 */
	public void showSnackbar(final Action action) {
		Snackbar snackbar = Snackbar
				.make(coordinatorLayout, getString(R.string.error_msg_sync_not_active), 0);
		snackbar.setAction(getString(R.string.general_sync), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				action.run();
			}
		});

		snackbar.show();
	}

}
