/*
 * Declares the app-wide Dagger graph: one @Singleton component built from
 * CarpioAndroidDaggerModule and ServiceDaggerModule. It has a members-injection method for each
 * class whose @Inject fields it fills, from DAOs and models to activities, fragments, adapters,
 * and sync and network classes. Objects call inject(this) on the component kept by the
 * application, as FishingTripNote does in its constructor, so the component must exist before any
 * of them runs that call. Initializer.create is where the component is built, with the application
 * given to the Android module.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.broadcast.NetworkConnectivityChangeBroadcastReceiver;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.authentication.LoginDialogFragment;
import com.zalmevo.carpio.gui.authentication.MyProfileFragmentTab;
import com.zalmevo.carpio.gui.authentication.SignupDialogFragment;
import com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment;
import com.zalmevo.carpio.gui.catches.UpdateCatchTimeDialogFragment;
import com.zalmevo.carpio.gui.catches.UpdateWeatherDialog;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.allrods.SortMenuController;
import com.zalmevo.carpio.gui.catches.allrods.adapters.CatchesAdapter;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment;
import com.zalmevo.carpio.gui.catches.perrod.RodCatchesTabFragment;
import com.zalmevo.carpio.gui.catches.perrod.adapters.RodCatchesAdapter;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.counters.RodsCounterStaticAdapter;
import com.zalmevo.carpio.gui.customizetrip.CustomExistingTripFragment;
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity;
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity;
import com.zalmevo.carpio.gui.gallery.adapters.CatchGalleryAdapter;
import com.zalmevo.carpio.gui.gallery.adapters.FishingTripNoteGalleryAdapter;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridAdapter;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridFragment;
import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuBuilder;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.general.slidingmenu.SlidingMenu;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripShareUtils;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripsAdapter;
import com.zalmevo.carpio.gui.myfishingtrips.dialogs.ManageFishingTripFragment;
import com.zalmevo.carpio.gui.myfishspecies.dialogs.FishSpeciesDialogFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.adapter.ColorsGridViewAdapter;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.ColorChooserDialogFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeDialogFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment;
import com.zalmevo.carpio.gui.settings.GeneralSettingsActivity;
import com.zalmevo.carpio.gui.settings.SyncSettingsAlertDialog;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragmentTab;
import com.zalmevo.carpio.gui.statistics.StatisticsFragment;
import com.zalmevo.carpio.gui.statistics.StatisticsFragmentTab;
import com.zalmevo.carpio.gui.statistics.adapter.GeneralStatisticsAdapter;
import com.zalmevo.carpio.gui.statistics.adapter.StatisticsAdapter;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsExpandableAdapter;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsViewBuilder;
import com.zalmevo.carpio.gui.tripnotes.TripNotesFragmentTab;
import com.zalmevo.carpio.gui.tripnotes.adapters.TripNotesAdapter;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment;
import com.zalmevo.carpio.gui.util.SendEmail;
import com.zalmevo.carpio.rest.AuthUserAgentHeaderRequestInterceptor;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.service.SecondRefreshTask;
import com.zalmevo.carpio.syncadapter.CarpioSyncAdapter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {CarpioAndroidDaggerModule.class, ServiceDaggerModule.class})
public interface CarpioComponent {
    // Dagger picks an inject overload by the argument's declared type at compile time and fills
    // only the @Inject members of that type and its supertypes. A subclass passed to a method for
    // its parent keeps its own @Inject fields null.
    void inject(CatchDao catchDao);
    void inject(HookBaitDao hookBaitDao);
    void inject(BoiliesTypeDao boiliesTypeDao);
    // Model classes get their DAO fields through members injection. FishingTripNote calls its
    // method from its own constructor, so a model created before the component exists cannot be
    // injected.
    void inject(Catch catchModel);
    void inject(HookBait hookBait);
    void inject(RodHookBaitHistory rodHookBaitHistory);
    void inject(GlobalSettings globalSettings);
    // Dagger does not build fragments, dialogs, adapters and controllers like these. Each must
    // call its matching method itself, and its injected fields stay null until it has.
    void inject(SelectHookBaitDialogFragment selectHookBaitDialogFragment);
    void inject(UpdateCatchTimeDialogFragment updateCatchTimeDialogFragment);
    void inject(SortMenuController sortMenuController);
    void inject(CatchesTabFragment catchesTabFragment);
    void inject(ListCatchesOnRodFragment listCatchesOnRodFragment);
    void inject(CatchesAdapter catchesAdapter);
    void inject(StatisticsDrillDownFragment statisticsDrillDownFragment);
    void inject(EnterCatchFragment enterCatchFragment);
    // This method and inject(BaseFragment) fill only fields declared in those base classes. Fields
    // marked @Inject only in a subclass are not set through them.
    void inject(BaseActivity baseActivity);
    void inject(SlidingMenu slidingMenu);
    void inject(SecondRefreshTask secondRefreshTask);
    void inject(RodCatchesTabFragment rodCatchesTabFragment);
    void inject(RodCatchesAdapter rodCatchesAdapter);
    void inject(CountersFragment countersFragment);
    void inject(CatchGalleryActivity catchGalleryActivity);
    void inject(FishingTripNoteGalleryActivity fishingTripNoteGalleryActivity);
    void inject(CatchMultimediaGridFragment catchMultimediaGridFragment);
    void inject(StartTripActivity startTripActivity);
    void inject(LeftMenuBuilder leftMenuBuilder);
    void inject(LeftMenuController leftMenuController);
    void inject(HomeFragmentTab homeFragmentTab);
    void inject(MyFishingTripsFragmentTab myFishingTripsFragmentTab);
    void inject(FishingTripsAdapter fishingTripsAdapter);
    void inject(ManageFishingTripFragment manageFishingTripFragment);
    void inject(BoiliesTypesFragment boiliesTypesFragment);
    void inject(ColorsGridViewAdapter colorsGridViewAdapter);
    void inject(ColorChooserDialogFragment colorChooserDialogFragment);
    void inject(EnterBoiliesTypeDialogFragment enterBoiliesTypeDialogFragment);
    void inject(EnterBoiliesTypeFragment enterBoiliesTypeFragment);
    void inject(StatisticsFragmentTab statisticsFragmentTab);
    void inject(GeneralStatisticsFragmentTab generalStatisticsFragmentTab);
    void inject(StatisticsFragment statisticsFragment);
    void inject(TripNotesFragmentTab tripNotesFragmentTab);
    void inject(TripNotesAdapter tripNotesAdapter);
    void inject(TripNoteCreateUpdateFragment tripNoteCreateUpdateFragment);
    // Non-UI helpers such as SendEmail, the request interceptor and the sync classes below are
    // also injected by hand. They need the component to exist at the moment they call it.
    void inject(SendEmail sendEmail);
    void inject(RodsCounterStaticAdapter rodsCounterStaticAdapter);
    void inject(FishingTripDao fishingTripDao);
    void inject(CatchMultimedia catchMultimedia);
    void inject(CatchGalleryAdapter catchGalleryAdapter);
    void inject(FishingTripNoteGalleryAdapter fishingTripNoteGalleryAdapter);
    void inject(CatchMultimediaGridAdapter catchMultimediaGridAdapter);
    void inject(UpdateWeatherDialog updateWeatherDialog);
    void inject(AuthLoginActivity authLoginActivity);
    void inject(AuthUserAgentHeaderRequestInterceptor authUserAgentHeaderRequestInterceptor);
    void inject(SignupDialogFragment signupDialogFragment);
    void inject(LoginDialogFragment loginDialogFragment);
    void inject(MyProfileFragmentTab myProfileFragmentTab);
    void inject(CarpioSyncAdapter carpioSyncAdapter);
    void inject(CustomExistingTripFragment customExistingTripFragment);
    void inject(SyncService syncService);
    void inject(FishingTripNoteDao fishingTripNoteDao);
    void inject(FishingTripSettingsDao fishingTripSettingsDao);
    // Injecting the application needs a component that was already built from that same
    // application through Initializer.create.
    void inject(CarpIOApplication carpIOApplication);
    void inject(GeneralSettingsActivity generalSettingsActivity);
    void inject(GeneralStatisticsFragment generalStatisticsFragment);
    void inject(BaseFragment baseFragment);
    void inject(StatisticsViewBuilder statisticsViewBuilder);
    void inject(StatisticsExpandableAdapter statisticsExpandableAdapter);
    void inject(SyncSettingsAlertDialog syncSettingsAlertDialog);
    // FishingTripNote calls this from its constructor, so each note, whether made in code or
    // loaded from the database, receives its FishingTripNoteMultimediaDao here.
    void inject(FishingTripNote fishingTripNote);
    void inject(FishingTripShareUtils fishingTripShareUtils);
    void inject(NetworkConnectivityChangeBroadcastReceiver networkConnectivityChangeBroadcastReceiver);
    void inject(FishSpeciesDialogFragment fishSpeciesDialogFragment);
    // LocalSettingDao is also produced by the module's provideLocalSettingDao factory. Dagger does
    // not run members injection on objects returned from provider methods, so its @Inject fields
    // are set only when this method is called on it.
    void inject(LocalSettingDao localSettingDao);
    void inject(StatisticsAdapter statisticsAdapter);
    void inject(GeneralStatisticsAdapter generalStatisticsAdapter);
    // A new class with @Inject fields needs a method like these. Without one, this component has
    // no way to fill its fields.
    void inject(FishingTrip fishingTrip);

    // Holds the factory method for the component; the private constructor keeps this holder from
    // being instantiated.
    final class Initializer {
        private Initializer() {
        }

        public static CarpioComponent create(CarpIOApplication application) {
            // Only the Android module is passed, built around the application. ServiceDaggerModule
            // is not given to the builder, so Dagger must be able to create it itself, and build()
            // fails if a required module is missing.
            return DaggerCarpioComponent.builder()
                    .carpioAndroidDaggerModule(new CarpioAndroidDaggerModule(application))
                    .build();
        }
    }
}
