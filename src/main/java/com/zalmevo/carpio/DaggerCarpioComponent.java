/*
 * Builds the app's object graph. A provider is kept for each shared service: the database helper,
 * the DAOs, the Otto bus, Picasso, and the OkHttp/Retrofit stack with its REST services. One
 * members-injector is kept for each class that receives dependencies through an inject overload.
 * The constructor fills these fields in two passes, initialize then initialize2, and always
 * creates a provider before any factory or injector that takes it. Every provider except
 * catchTypesProvider is wrapped in DoubleCheck. Its first get() runs the module method, and later
 * calls return that same instance for as long as the component lives. Each inject overload hands
 * an object that already exists to its injector, which assigns dependencies from those shared
 * providers.
 */
package com.zalmevo.carpio;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.broadcast.NetworkConnectivityChangeBroadcastReceiver;
import com.zalmevo.carpio.broadcast.NetworkConnectivityChangeBroadcastReceiver_MembersInjector;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao_MembersInjector;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchDao_MembersInjector;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripDao_MembersInjector;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao_MembersInjector;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao_MembersInjector;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.HookBaitDao_MembersInjector;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao_MembersInjector;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.ApplicationStatus;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.CatchMultimedia_MembersInjector;
import com.zalmevo.carpio.db.model.Catch_MembersInjector;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripNote_MembersInjector;
import com.zalmevo.carpio.db.model.FishingTrip_MembersInjector;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.HookBait_MembersInjector;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.RodHookBaitHistory_MembersInjector;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.GlobalSettings_MembersInjector;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity_MembersInjector;
import com.zalmevo.carpio.gui.authentication.LoginDialogFragment;
import com.zalmevo.carpio.gui.authentication.LoginDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.authentication.MyProfileFragmentTab;
import com.zalmevo.carpio.gui.authentication.MyProfileFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.authentication.SignupDialogFragment;
import com.zalmevo.carpio.gui.authentication.SignupDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment;
import com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.UpdateCatchTimeDialogFragment;
import com.zalmevo.carpio.gui.catches.UpdateCatchTimeDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.UpdateWeatherDialog;
import com.zalmevo.carpio.gui.catches.UpdateWeatherDialog_MembersInjector;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.allrods.SortMenuController;
import com.zalmevo.carpio.gui.catches.allrods.SortMenuController_MembersInjector;
import com.zalmevo.carpio.gui.catches.allrods.adapters.CatchesAdapter;
import com.zalmevo.carpio.gui.catches.allrods.adapters.CatchesAdapter_MembersInjector;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.perrod.RodCatchesTabFragment;
import com.zalmevo.carpio.gui.catches.perrod.RodCatchesTabFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.perrod.adapters.RodCatchesAdapter;
import com.zalmevo.carpio.gui.catches.perrod.adapters.RodCatchesAdapter_MembersInjector;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.counters.CountersFragment_MembersInjector;
import com.zalmevo.carpio.gui.counters.RodsCounterStaticAdapter;
import com.zalmevo.carpio.gui.counters.RodsCounterStaticAdapter_MembersInjector;
import com.zalmevo.carpio.gui.customizetrip.CustomExistingTripFragment;
import com.zalmevo.carpio.gui.customizetrip.CustomExistingTripFragment_MembersInjector;
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity;
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity_MembersInjector;
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity;
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity_MembersInjector;
import com.zalmevo.carpio.gui.gallery.adapters.CatchGalleryAdapter;
import com.zalmevo.carpio.gui.gallery.adapters.CatchGalleryAdapter_MembersInjector;
import com.zalmevo.carpio.gui.gallery.adapters.FishingTripNoteGalleryAdapter;
import com.zalmevo.carpio.gui.gallery.adapters.FishingTripNoteGalleryAdapter_MembersInjector;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridAdapter;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridAdapter_MembersInjector;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridFragment;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridFragment_MembersInjector;
import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.StartTripActivity_MembersInjector;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity_MembersInjector;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuBuilder;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuBuilder_MembersInjector;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController_MembersInjector;
import com.zalmevo.carpio.gui.general.slidingmenu.SlidingMenu;
import com.zalmevo.carpio.gui.general.slidingmenu.SlidingMenu_MembersInjector;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.home.HomeFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripShareUtils;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripShareUtils_MembersInjector;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripsAdapter;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripsAdapter_MembersInjector;
import com.zalmevo.carpio.gui.myfishingtrips.dialogs.ManageFishingTripFragment;
import com.zalmevo.carpio.gui.myfishingtrips.dialogs.ManageFishingTripFragment_MembersInjector;
import com.zalmevo.carpio.gui.myfishspecies.dialogs.FishSpeciesDialogFragment;
import com.zalmevo.carpio.gui.myfishspecies.dialogs.FishSpeciesDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment_MembersInjector;
import com.zalmevo.carpio.gui.myhookbaits.boilies.adapter.ColorsGridViewAdapter;
import com.zalmevo.carpio.gui.myhookbaits.boilies.adapter.ColorsGridViewAdapter_MembersInjector;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.ColorChooserDialogFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.ColorChooserDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeDialogFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeDialogFragment_MembersInjector;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment_MembersInjector;
import com.zalmevo.carpio.gui.settings.GeneralSettingsActivity;
import com.zalmevo.carpio.gui.settings.GeneralSettingsActivity_MembersInjector;
import com.zalmevo.carpio.gui.settings.SyncSettingsAlertDialog;
import com.zalmevo.carpio.gui.settings.SyncSettingsAlertDialog_MembersInjector;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragmentTab;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment_MembersInjector;
import com.zalmevo.carpio.gui.statistics.StatisticsFragment;
import com.zalmevo.carpio.gui.statistics.StatisticsFragmentTab;
import com.zalmevo.carpio.gui.statistics.StatisticsFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.statistics.StatisticsFragment_MembersInjector;
import com.zalmevo.carpio.gui.statistics.adapter.GeneralStatisticsAdapter;
import com.zalmevo.carpio.gui.statistics.adapter.GeneralStatisticsAdapter_MembersInjector;
import com.zalmevo.carpio.gui.statistics.adapter.StatisticsAdapter;
import com.zalmevo.carpio.gui.statistics.adapter.StatisticsAdapter_MembersInjector;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment_MembersInjector;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsExpandableAdapter;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsExpandableAdapter_MembersInjector;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsViewBuilder;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsViewBuilder_MembersInjector;
import com.zalmevo.carpio.gui.tripnotes.TripNotesFragmentTab;
import com.zalmevo.carpio.gui.tripnotes.TripNotesFragmentTab_MembersInjector;
import com.zalmevo.carpio.gui.tripnotes.adapters.TripNotesAdapter;
import com.zalmevo.carpio.gui.tripnotes.adapters.TripNotesAdapter_MembersInjector;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment_MembersInjector;
import com.zalmevo.carpio.gui.util.SendEmail;
import com.zalmevo.carpio.gui.util.SendEmail_MembersInjector;
import com.zalmevo.carpio.rest.AuthUserAgentHeaderRequestInterceptor;
import com.zalmevo.carpio.rest.AuthUserAgentHeaderRequestInterceptor_MembersInjector;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.rest.api.data.sync.SyncService_MembersInjector;
import com.zalmevo.carpio.service.SecondRefreshTask;
import com.zalmevo.carpio.service.SecondRefreshTask_MembersInjector;
import com.zalmevo.carpio.syncadapter.CarpioSyncAdapter;
import com.zalmevo.carpio.syncadapter.CarpioSyncAdapter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import retrofit.RestAdapter;

/**
 * Callers obtain an instance through builder() and DaggerCarpioComponent$Builder.build(), because
 * the constructor is package-private and takes the builder's modules.
 */
public final class DaggerCarpioComponent implements CarpioComponent {
  /**
   * Memoized, and also the input to catchTypesProvider, so every CatchTypes request is served
   * through this one LocalSettingDao.
   */
  private Provider<LocalSettingDao> localSettingDaoProvider;

  /**
   * This is the only provider here not wrapped in DoubleCheck. Each get() goes back to the module
   * method with the current LocalSettingDao instead of returning a held instance, so every
   * injection that uses it asks the module again.
   */
  private Provider<CatchTypes> catchTypesProvider;

  /**
   * Memoized, so once the first get() has run, every adapter, fragment and sync service given this
   * provider shares one Picasso instance.
   */
  private Provider<Picasso> picassoProvider;

  private MembersInjector<CatchesAdapter> catchesAdapterMembersInjector;

  private MembersInjector<StatisticsDrillDownFragment>
      statisticsDrillDownFragmentMembersInjector;

  private MembersInjector<EnterCatchFragment> enterCatchFragmentMembersInjector;

  /**
   * Memoized and built from userProfileDaoProvider and fishingTripDaoProvider. Within this class,
   * BaseActivity's injector is the only consumer.
   */
  private Provider<ApplicationStatus> applicationStatusProvider;

  /**
   * Receives the bus, user-profile and fishing-trip DAOs, and the application status, so each
   * injected activity sees the same four shared instances.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<SlidingMenu> slidingMenuMembersInjector;

  /**
   * Depends on the bus alone, so an injected task can post or subscribe on the same Bus the
   * fragments and dialogs use.
   */
  private MembersInjector<SecondRefreshTask> secondRefreshTaskMembersInjector;

  private MembersInjector<RodCatchesTabFragment> rodCatchesTabFragmentMembersInjector;

  private MembersInjector<RodCatchesAdapter> rodCatchesAdapterMembersInjector;

  private MembersInjector<CountersFragment> countersFragmentMembersInjector;

  private MembersInjector<CatchGalleryActivity> catchGalleryActivityMembersInjector;

  private MembersInjector<FishingTripNoteGalleryActivity>
      fishingTripNoteGalleryActivityMembersInjector;

  private MembersInjector<CatchMultimediaGridFragment> catchMultimediaGridFragmentMembersInjector;

  private MembersInjector<StartTripActivity> startTripActivityMembersInjector;

  private MembersInjector<LeftMenuBuilder> leftMenuBuilderMembersInjector;

  private MembersInjector<LeftMenuController> leftMenuControllerMembersInjector;

  private MembersInjector<HomeFragmentTab> homeFragmentTabMembersInjector;

  /**
   * Assigned partway through initialize, at the point where MyFishingTripsFragmentTab's injector
   * first needs it; the injectors that use it all come later.
   */
  private Provider<FishingTripNoteDao> fishingTripNoteDaoProvider;

  private MembersInjector<MyFishingTripsFragmentTab> myFishingTripsFragmentTabMembersInjector;

  private MembersInjector<FishingTripsAdapter> fishingTripsAdapterMembersInjector;

  private MembersInjector<ManageFishingTripFragment> manageFishingTripFragmentMembersInjector;

  private MembersInjector<BoiliesTypesFragment> boiliesTypesFragmentMembersInjector;

  private MembersInjector<ColorsGridViewAdapter> colorsGridViewAdapterMembersInjector;

  private MembersInjector<SignupDialogFragment> signupDialogFragmentMembersInjector;

  private MembersInjector<LoginDialogFragment> loginDialogFragmentMembersInjector;

  private Provider<LocationDao> locationDaoProvider;

  private MembersInjector<MyProfileFragmentTab> myProfileFragmentTabMembersInjector;

  /**
   * The instance comes from the service module using restAdapterProvider. This class never runs
   * syncServiceMembersInjector on it; that injector only fills SyncService objects passed to
   * inject(SyncService).
   */
  private Provider<SyncService> syncServiceProvider;

  private Provider<ManufacturerDao> manufacturerDaoProvider;

  /**
   * Holds the largest set of dependencies in the component, seventeen providers spanning the REST
   * services and nearly every DAO, so changing any of those bindings affects sync.
   */
  private MembersInjector<CarpioSyncAdapter> carpioSyncAdapterMembersInjector;

  private MembersInjector<CustomExistingTripFragment> customExistingTripFragmentMembersInjector;

  /**
   * Fills a SyncService handed to inject with DAO, settings and Picasso providers. This is
   * separate from syncServiceProvider, whose object is built by the module.
   */
  private MembersInjector<SyncService> syncServiceMembersInjector;

  private MembersInjector<FishingTripNoteDao> fishingTripNoteDaoMembersInjector;

  private MembersInjector<FishingTripSettingsDao> fishingTripSettingsDaoMembersInjector;

  /**
   * Only the general-setting DAO is wired into the application object.
   */
  private MembersInjector<CarpIOApplication> carpIOApplicationMembersInjector;

  private MembersInjector<GeneralSettingsActivity> generalSettingsActivityMembersInjector;

  private MembersInjector<GeneralStatisticsFragment> generalStatisticsFragmentMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<StatisticsViewBuilder> statisticsViewBuilderMembersInjector;

  private MembersInjector<StatisticsExpandableAdapter>
      statisticsExpandableAdapterMembersInjector;

  private MembersInjector<SyncSettingsAlertDialog> syncSettingsAlertDialogMembersInjector;

  private MembersInjector<FishingTripNote> fishingTripNoteMembersInjector;

  private MembersInjector<FishingTripShareUtils> fishingTripShareUtilsMembersInjector;

  private MembersInjector<NetworkConnectivityChangeBroadcastReceiver>
      networkConnectivityChangeBroadcastReceiverMembersInjector;

  private MembersInjector<FishSpeciesDialogFragment> fishSpeciesDialogFragmentMembersInjector;

  private MembersInjector<LocalSettingDao> localSettingDaoMembersInjector;

  private MembersInjector<StatisticsAdapter> statisticsAdapterMembersInjector;

  private MembersInjector<GeneralStatisticsAdapter> generalStatisticsAdapterMembersInjector;

  private MembersInjector<FishingTrip> fishingTripMembersInjector;

  private MembersInjector<ColorChooserDialogFragment>
      colorChooserDialogFragmentMembersInjector;

  private MembersInjector<EnterBoiliesTypeDialogFragment>
      enterBoiliesTypeDialogFragmentMembersInjector;

  private MembersInjector<EnterBoiliesTypeFragment> enterBoiliesTypeFragmentMembersInjector;

  private MembersInjector<StatisticsFragmentTab> statisticsFragmentTabMembersInjector;

  private MembersInjector<GeneralStatisticsFragmentTab>
      generalStatisticsFragmentTabMembersInjector;

  private MembersInjector<StatisticsFragment> statisticsFragmentMembersInjector;

  private MembersInjector<TripNotesFragmentTab> tripNotesFragmentTabMembersInjector;

  private MembersInjector<TripNotesAdapter> tripNotesAdapterMembersInjector;

  private Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider;

  private MembersInjector<TripNoteCreateUpdateFragment>
      tripNoteCreateUpdateFragmentMembersInjector;

  private MembersInjector<SendEmail> sendEmailMembersInjector;

  private MembersInjector<RodsCounterStaticAdapter> rodsCounterStaticAdapterMembersInjector;

  /**
   * Memoized and passed only to fishingTripDaoMembersInjector, so every FishingTripDao passed to
   * inject shares one cache instance.
   */
  private Provider<ActiveFishingTripCache> activeFishingTripCacheProvider;

  private MembersInjector<FishingTripDao> fishingTripDaoMembersInjector;

  private MembersInjector<CatchMultimedia> catchMultimediaMembersInjector;

  private MembersInjector<CatchGalleryAdapter> catchGalleryAdapterMembersInjector;

  private MembersInjector<FishingTripNoteGalleryAdapter>
      fishingTripNoteGalleryAdapterMembersInjector;

  private MembersInjector<CatchMultimediaGridAdapter> catchMultimediaGridAdapterMembersInjector;

  private MembersInjector<UpdateWeatherDialog> updateWeatherDialogMembersInjector;

  /**
   * First link of the network chain: SSLContext feeds OkHttpClient, which feeds RestAdapter, which
   * feeds the three REST service providers.
   */
  private Provider<SSLContext> sSLContextProvider;

  /**
   * Memoized, and the same provider goes both to the RestAdapter factory and directly to
   * AuthLoginActivity's injector.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shared by authenticationServiceProvider, userProfileServiceProvider and syncServiceProvider,
   * so all three are created from one RestAdapter.
   */
  private Provider<RestAdapter> restAdapterProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<UserProfileService> userProfileServiceProvider;

  private MembersInjector<AuthLoginActivity> authLoginActivityMembersInjector;

  private MembersInjector<AuthUserAgentHeaderRequestInterceptor>
      authUserAgentHeaderRequestInterceptorMembersInjector;

  /**
   * Every DAO provider in this class is created from this provider, so all DAOs obtain the helper
   * from one memoized instance.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<CatchMultimediaDao> catchMultimediaDaoProvider;

  private Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;

  private Provider<WeatherDao> weatherDaoProvider;

  private Provider<FishingTripDao> fishingTripDaoProvider;

  private MembersInjector<CatchDao> catchDaoMembersInjector;

  private Provider<BoiliesDao> boiliesDaoProvider;

  /**
   * Fills a HookBaitDao handed to inject with the boilies DAO; hookBaitDaoProvider's own instance
   * is produced by the module, not by this injector.
   */
  private MembersInjector<HookBaitDao> hookBaitDaoMembersInjector;

  private MembersInjector<BoiliesTypeDao> boiliesTypeDaoMembersInjector;

  /**
   * Assigned after the injectors for CatchDao, HookBaitDao and BoiliesTypeDao, none of which need
   * it; it must precede catchMembersInjector, which does.
   */
  private Provider<HookBaitDao> hookBaitDaoProvider;

  private MembersInjector<Catch> catchMembersInjector;

  private MembersInjector<HookBait> hookBaitMembersInjector;

  private MembersInjector<RodHookBaitHistory> rodHookBaitHistoryMembersInjector;

  private Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;

  private MembersInjector<GlobalSettings> globalSettingsMembersInjector;

  private Provider<BoiliesTypeDao> boiliesTypeDaoProvider;

  /**
   * Memoized, so every class given this provider posts to and registers on the same Bus, which
   * lets events from one fragment reach subscribers in another.
   */
  private Provider<Bus> busProvider;

  private MembersInjector<SelectHookBaitDialogFragment>
      selectHookBaitDialogFragmentMembersInjector;

  private MembersInjector<UpdateCatchTimeDialogFragment>
      updateCatchTimeDialogFragmentMembersInjector;

  private MembersInjector<SortMenuController> sortMenuControllerMembersInjector;

  /**
   * Given to many UI injectors as well as to the sync adapter, SyncService, the application object
   * and LocalSettingDao's injector.
   */
  private Provider<GeneralSettingDao> generalSettingDaoProvider;

  private Provider<CatchDao> catchDaoProvider;

  /**
   * Shared by UI injectors, the REST-related classes and ApplicationStatus, so all of them read
   * user profile data through one DAO instance.
   */
  private Provider<UserProfileDao> userProfileDaoProvider;

  private MembersInjector<CatchesTabFragment> catchesTabFragmentMembersInjector;

  private MembersInjector<ListCatchesOnRodFragment> listCatchesOnRodFragmentMembersInjector;

  /**
   * Package-private and reached only through the builder, which has already replaced a missing
   * service module and rejected a missing Android module.
   */
  DaggerCarpioComponent(DaggerCarpioComponent$Builder builder) {
    // Java asserts run only when assertions are enabled; with them off, a null builder fails
    // instead with a NullPointerException at its first field read in initialize.
    assert builder != null;
    // initialize must run first, because initialize2 reads fishingTripDaoProvider,
    // catchDaoProvider, generalSettingDaoProvider and fishingTripSettingsDaoProvider, which are
    // set only there.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The returned builder needs carpioAndroidDaggerModule(...) called before build(); otherwise
   * build() throws IllegalStateException naming that module.
   */
  public static DaggerCarpioComponent$Builder builder() {
    return new DaggerCarpioComponent$Builder();
  }

  private void initialize(DaggerCarpioComponent$Builder builder) {
    // The helper is created first because every DAO factory below takes this provider.
    databaseHelperProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideDatabaseHelperFactory.create(builder.carpioAndroidDaggerModule));
    // DoubleCheck delays the module's DAO method until the first get(). Building this component
    // therefore creates no DAO; each one appears on the first injection that asks for it.
    catchMultimediaDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideCatchMultimediaDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    rodHookBaitHistoryDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideRodHookBaitHistoryDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    weatherDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideWeatherDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    fishingTripDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideFishingTripDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // All four providers this injector takes were assigned on the four lines above; it is the
    // first injector built.
    catchDaoMembersInjector = CatchDao_MembersInjector.create(catchMultimediaDaoProvider, rodHookBaitHistoryDaoProvider, weatherDaoProvider, fishingTripDaoProvider);
    boiliesDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideBoiliesDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // This injector and the next receive the same memoized boilies provider, so a HookBaitDao and
    // a BoiliesTypeDao injected later share one BoiliesDao.
    hookBaitDaoMembersInjector = HookBaitDao_MembersInjector.create(boiliesDaoProvider);
    boiliesTypeDaoMembersInjector = BoiliesTypeDao_MembersInjector.create(boiliesDaoProvider);
    hookBaitDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideHookBaitDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // Model objects passed to inject(Catch) get the hook-bait provider assigned on the previous
    // line plus two DAO providers from further up.
    catchMembersInjector = Catch_MembersInjector.create(catchMultimediaDaoProvider, hookBaitDaoProvider, weatherDaoProvider);
    hookBaitMembersInjector = HookBait_MembersInjector.create(boiliesDaoProvider);
    rodHookBaitHistoryMembersInjector = RodHookBaitHistory_MembersInjector.create(hookBaitDaoProvider);
    fishingTripSettingsDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideFishingTripSettingsDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // GlobalSettings receives the fishing-trip and fishing-trip-settings DAO providers; the
    // settings provider is assigned on the line above.
    globalSettingsMembersInjector = GlobalSettings_MembersInjector.create(fishingTripDaoProvider, fishingTripSettingsDaoProvider);
    boiliesTypeDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideBoiliesTypeDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // The bus factory takes only the module, so it can sit anywhere before its first consumer on
    // the next line.
    busProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideOttoBusFactory.create(builder.carpioAndroidDaggerModule));
    // Five providers, all memoized, so the dialog shares its DAOs and bus with every other
    // injected class.
    selectHookBaitDialogFragmentMembersInjector = SelectHookBaitDialogFragment_MembersInjector.create(boiliesDaoProvider, boiliesTypeDaoProvider, hookBaitDaoProvider, rodHookBaitHistoryDaoProvider, busProvider);
    updateCatchTimeDialogFragmentMembersInjector = UpdateCatchTimeDialogFragment_MembersInjector.create(fishingTripDaoProvider);
    sortMenuControllerMembersInjector = SortMenuController_MembersInjector.create(fishingTripDaoProvider);
    generalSettingDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideGeneralSettingDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    catchDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideCatchDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    userProfileDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideUserProfileDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // This injector and the next take the same four providers in the same order.
    catchesTabFragmentMembersInjector = CatchesTabFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
    listCatchesOnRodFragmentMembersInjector = ListCatchesOnRodFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
    localSettingDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideLocalSettingDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // Must follow the local-setting DAO line. It is left unwrapped, so each injection that needs
    // CatchTypes calls the module's method again.
    catchTypesProvider = CarpioAndroidDaggerModule_ProvideCatchTypesFactory.create(builder.carpioAndroidDaggerModule, localSettingDaoProvider);
    picassoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvidePicassoFactory.create(builder.carpioAndroidDaggerModule));
    // Mixes memoized providers with the unmemoized catchTypesProvider: injecting two adapters
    // shares the settings DAO and Picasso, but each CatchTypes value comes from its own module
    // call.
    catchesAdapterMembersInjector = CatchesAdapter_MembersInjector.create(generalSettingDaoProvider, catchTypesProvider, picassoProvider);
    statisticsDrillDownFragmentMembersInjector = StatisticsDrillDownFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider);
    // The widest UI injector takes twelve providers. The latest ones assigned are
    // catchTypesProvider and picassoProvider, just above, so it cannot move earlier without
    // reordering those.
    enterCatchFragmentMembersInjector = EnterCatchFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider, catchMultimediaDaoProvider, hookBaitDaoProvider, rodHookBaitHistoryDaoProvider, weatherDaoProvider, picassoProvider, busProvider, localSettingDaoProvider, catchTypesProvider, userProfileDaoProvider);
    applicationStatusProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideApplicationStatusFactory.create(builder.carpioAndroidDaggerModule, userProfileDaoProvider, fishingTripDaoProvider));
    baseActivityMembersInjector = BaseActivity_MembersInjector.create(busProvider, userProfileDaoProvider, fishingTripDaoProvider, applicationStatusProvider);
    slidingMenuMembersInjector = SlidingMenu_MembersInjector.create(catchDaoProvider, picassoProvider, userProfileDaoProvider);
    secondRefreshTaskMembersInjector = SecondRefreshTask_MembersInjector.create(busProvider);
    rodCatchesTabFragmentMembersInjector = RodCatchesTabFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider);
    rodCatchesAdapterMembersInjector = RodCatchesAdapter_MembersInjector.create(fishingTripDaoProvider, catchDaoProvider, rodHookBaitHistoryDaoProvider, generalSettingDaoProvider);
    countersFragmentMembersInjector = CountersFragment_MembersInjector.create(generalSettingDaoProvider, busProvider, fishingTripDaoProvider);
    catchGalleryActivityMembersInjector = CatchGalleryActivity_MembersInjector.create(fishingTripDaoProvider, catchDaoProvider, catchMultimediaDaoProvider, catchTypesProvider);
    fishingTripNoteGalleryActivityMembersInjector = FishingTripNoteGalleryActivity_MembersInjector.create(fishingTripDaoProvider);
    catchMultimediaGridFragmentMembersInjector = CatchMultimediaGridFragment_MembersInjector.create(generalSettingDaoProvider, catchDaoProvider);
    startTripActivityMembersInjector = StartTripActivity_MembersInjector.create(fishingTripDaoProvider, fishingTripSettingsDaoProvider, rodHookBaitHistoryDaoProvider);
    leftMenuBuilderMembersInjector = LeftMenuBuilder_MembersInjector.create(fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
    leftMenuControllerMembersInjector = LeftMenuController_MembersInjector.create(fishingTripDaoProvider);
    homeFragmentTabMembersInjector = HomeFragmentTab_MembersInjector.create(generalSettingDaoProvider, busProvider, fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
    // Assigned here, just before the first injector that needs it; the trip-notes, sync and
    // note-DAO injectors further down rely on it too.
    fishingTripNoteDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideFishingTripNoteDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    myFishingTripsFragmentTabMembersInjector = MyFishingTripsFragmentTab_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, rodHookBaitHistoryDaoProvider, fishingTripSettingsDaoProvider, fishingTripNoteDaoProvider, catchDaoProvider);
    fishingTripsAdapterMembersInjector = FishingTripsAdapter_MembersInjector.create(fishingTripDaoProvider, generalSettingDaoProvider, userProfileDaoProvider);
    manageFishingTripFragmentMembersInjector = ManageFishingTripFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider);
    boiliesTypesFragmentMembersInjector = BoiliesTypesFragment_MembersInjector.create(generalSettingDaoProvider, boiliesTypeDaoProvider, busProvider);
    colorsGridViewAdapterMembersInjector = ColorsGridViewAdapter_MembersInjector.create(busProvider);
    colorChooserDialogFragmentMembersInjector = ColorChooserDialogFragment_MembersInjector.create(busProvider);
    // Shares the boilies-type and boilies DAO providers with the injectors for
    // BoiliesTypesFragment and SelectHookBaitDialogFragment, so edits go through the same DAO
    // instances.
    enterBoiliesTypeDialogFragmentMembersInjector = EnterBoiliesTypeDialogFragment_MembersInjector.create(boiliesTypeDaoProvider, boiliesDaoProvider, busProvider);
    enterBoiliesTypeFragmentMembersInjector = EnterBoiliesTypeFragment_MembersInjector.create(generalSettingDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, busProvider);
    statisticsFragmentTabMembersInjector = StatisticsFragmentTab_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider);
    generalStatisticsFragmentTabMembersInjector = GeneralStatisticsFragmentTab_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider);
    statisticsFragmentMembersInjector = StatisticsFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider);
    tripNotesFragmentTabMembersInjector = TripNotesFragmentTab_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, fishingTripNoteDaoProvider, userProfileDaoProvider);
    tripNotesAdapterMembersInjector = TripNotesAdapter_MembersInjector.create(picassoProvider);
    // Must precede the note create/update fragment injector on the next line and the
    // FishingTripNote injectors later on.
    fishingTripNoteMultimediaDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideFishingTripNoteMultimediaDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    tripNoteCreateUpdateFragmentMembersInjector = TripNoteCreateUpdateFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, fishingTripNoteMultimediaDaoProvider, fishingTripNoteDaoProvider, userProfileDaoProvider, picassoProvider);
    sendEmailMembersInjector = SendEmail_MembersInjector.create(fishingTripDaoProvider, catchTypesProvider);
    rodsCounterStaticAdapterMembersInjector = RodsCounterStaticAdapter_MembersInjector.create(rodHookBaitHistoryDaoProvider);
    // The cache factory takes only the module; its sole consumer is the FishingTripDao injector on
    // the next line.
    activeFishingTripCacheProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideActiveTripCacheFactory.create(builder.carpioAndroidDaggerModule));
    // Each FishingTripDao passed to inject receives this one memoized cache, so all of them see
    // the same cache state.
    fishingTripDaoMembersInjector = FishingTripDao_MembersInjector.create(rodHookBaitHistoryDaoProvider, activeFishingTripCacheProvider);
    catchMultimediaMembersInjector = CatchMultimedia_MembersInjector.create(catchDaoProvider);
    catchGalleryAdapterMembersInjector = CatchGalleryAdapter_MembersInjector.create(picassoProvider, catchTypesProvider, generalSettingDaoProvider, fishingTripDaoProvider);
    fishingTripNoteGalleryAdapterMembersInjector = FishingTripNoteGalleryAdapter_MembersInjector.create(picassoProvider, fishingTripDaoProvider);
    catchMultimediaGridAdapterMembersInjector = CatchMultimediaGridAdapter_MembersInjector.create(picassoProvider, generalSettingDaoProvider, catchTypesProvider, fishingTripDaoProvider);
    updateWeatherDialogMembersInjector = UpdateWeatherDialog_MembersInjector.create(weatherDaoProvider, busProvider);
    // The service module used from here on is the instance build() created when none was set, so
    // these providers always have a non-null module.
    sSLContextProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideSSLContextFactory.create(builder.serviceDaggerModule));
    // The OkHttpClient factory receives the memoized SSLContext provider, so every client request
    // for SSL gets the single SSLContext instance.
    okHttpClientProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideOkHttpClientFactory.create(builder.serviceDaggerModule, sSLContextProvider));
    // The RestAdapter factory receives the memoized OkHttpClient provider, the same one
    // AuthLoginActivity's injector receives below.
    restAdapterProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideRestAdapterFactory.create(builder.serviceDaggerModule, okHttpClientProvider));
    authenticationServiceProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideAuthenticationServiceFactory.create(builder.serviceDaggerModule, restAdapterProvider));
    userProfileServiceProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideUserProfileServiceFactory.create(builder.serviceDaggerModule, restAdapterProvider));
    // Gets the OkHttpClient provider directly, besides the two REST services and the user-profile
    // DAO.
    authLoginActivityMembersInjector = AuthLoginActivity_MembersInjector.create(okHttpClientProvider, authenticationServiceProvider, userProfileServiceProvider, userProfileDaoProvider);
    authUserAgentHeaderRequestInterceptorMembersInjector = AuthUserAgentHeaderRequestInterceptor_MembersInjector.create(userProfileDaoProvider);
    signupDialogFragmentMembersInjector = SignupDialogFragment_MembersInjector.create(authenticationServiceProvider, userProfileDaoProvider);
    loginDialogFragmentMembersInjector = LoginDialogFragment_MembersInjector.create(authenticationServiceProvider);
    // Assigned here, before the profile tab, the sync adapter, SyncService and share utilities
    // that need it.
    locationDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideLocationDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    myProfileFragmentTabMembersInjector = MyProfileFragmentTab_MembersInjector.create(generalSettingDaoProvider, picassoProvider, userProfileDaoProvider, userProfileServiceProvider, locationDaoProvider);
    // SyncService is produced by the service module from the shared RestAdapter;
    // FishingTripShareUtils and CarpioSyncAdapter receive it below.
    syncServiceProvider = DoubleCheck.provider(ServiceDaggerModule_ProvideSyncServiceFactory.create(builder.serviceDaggerModule, restAdapterProvider));
    manufacturerDaoProvider = DoubleCheck.provider(CarpioAndroidDaggerModule_ProvideManufacturerDaoFactory.create(builder.carpioAndroidDaggerModule, databaseHelperProvider));
    // Seventeen providers: the sync, user-profile and authentication services plus fourteen DAO
    // providers, all memoized, so sync reads and writes through the same DAO instances as the UI.
    carpioSyncAdapterMembersInjector = CarpioSyncAdapter_MembersInjector.create(syncServiceProvider, userProfileServiceProvider, authenticationServiceProvider, userProfileDaoProvider, locationDaoProvider, manufacturerDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, fishingTripDaoProvider, catchDaoProvider, weatherDaoProvider, fishingTripNoteDaoProvider, hookBaitDaoProvider, fishingTripSettingsDaoProvider, catchMultimediaDaoProvider, fishingTripNoteMultimediaDaoProvider, generalSettingDaoProvider);
    customExistingTripFragmentMembersInjector = CustomExistingTripFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripSettingsDaoProvider, fishingTripDaoProvider);
    // Fills fields of a SyncService passed to inject; it does not run on syncServiceProvider's
    // instance.
    syncServiceMembersInjector = SyncService_MembersInjector.create(locationDaoProvider, manufacturerDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, hookBaitDaoProvider, generalSettingDaoProvider, picassoProvider);
    fishingTripNoteDaoMembersInjector = FishingTripNoteDao_MembersInjector.create(fishingTripDaoProvider, fishingTripNoteMultimediaDaoProvider);
    fishingTripSettingsDaoMembersInjector = FishingTripSettingsDao_MembersInjector.create(fishingTripDaoProvider);
    // The application object's injector needs only the general-setting DAO, which was assigned
    // long before.
    carpIOApplicationMembersInjector = CarpIOApplication_MembersInjector.create(generalSettingDaoProvider);
    generalSettingsActivityMembersInjector = GeneralSettingsActivity_MembersInjector.create(generalSettingDaoProvider);
    generalStatisticsFragmentMembersInjector = GeneralStatisticsFragment_MembersInjector.create(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider);
    baseFragmentMembersInjector = BaseFragment_MembersInjector.create(generalSettingDaoProvider);
    statisticsViewBuilderMembersInjector = StatisticsViewBuilder_MembersInjector.create(generalSettingDaoProvider, catchTypesProvider);
    statisticsExpandableAdapterMembersInjector = StatisticsExpandableAdapter_MembersInjector.create(generalSettingDaoProvider);
    syncSettingsAlertDialogMembersInjector = SyncSettingsAlertDialog_MembersInjector.create(userProfileDaoProvider);
    fishingTripNoteMembersInjector = FishingTripNote_MembersInjector.create(fishingTripNoteMultimediaDaoProvider);
    // Among UI-side helpers, only this class receives syncServiceProvider directly; it also takes
    // location, trip, settings and user-profile DAO providers.
    fishingTripShareUtilsMembersInjector = FishingTripShareUtils_MembersInjector.create(locationDaoProvider, fishingTripDaoProvider, generalSettingDaoProvider, syncServiceProvider, userProfileDaoProvider);
    networkConnectivityChangeBroadcastReceiverMembersInjector = NetworkConnectivityChangeBroadcastReceiver_MembersInjector.create(fishingTripDaoProvider, userProfileDaoProvider);
    fishSpeciesDialogFragmentMembersInjector = FishSpeciesDialogFragment_MembersInjector.create(localSettingDaoProvider, busProvider);
    // LocalSettingDao is injected with the general-setting DAO, so a local-setting DAO passed to
    // inject reads general settings through the shared instance.
    localSettingDaoMembersInjector = LocalSettingDao_MembersInjector.create(generalSettingDaoProvider);
  }

  /**
   * Reads only providers already assigned in initialize, which is why the constructor calls it
   * second.
   */
  private void initialize2(DaggerCarpioComponent$Builder builder) {
    // This injector and the next take the same three providers in the same order.
    statisticsAdapterMembersInjector = StatisticsAdapter_MembersInjector.create(fishingTripDaoProvider, catchDaoProvider, generalSettingDaoProvider);
    generalStatisticsAdapterMembersInjector = GeneralStatisticsAdapter_MembersInjector.create(fishingTripDaoProvider, catchDaoProvider, generalSettingDaoProvider);
    fishingTripMembersInjector = FishingTrip_MembersInjector.create(catchDaoProvider, fishingTripSettingsDaoProvider);
  }

  /**
   * Like every inject overload here, this hands an existing object to the prebuilt injector.
   * Calling it twice on the same object assigns the members again from the same providers.
   */
  @Override
  public void inject(CatchDao catchDao) {
    catchDaoMembersInjector.injectMembers(catchDao);
  }

  @Override
  public void inject(HookBaitDao hookBaitDao) {
    hookBaitDaoMembersInjector.injectMembers(hookBaitDao);
  }

  @Override
  public void inject(BoiliesTypeDao boiliesTypeDao) {
    boiliesTypeDaoMembersInjector.injectMembers(boiliesTypeDao);
  }

  /**
   * Catch objects created outside Dagger must pass through here before they use the
   * catch-multimedia, hook-bait or weather DAOs.
   */
  @Override
  public void inject(Catch catchModel) {
    catchMembersInjector.injectMembers(catchModel);
  }

  @Override
  public void inject(HookBait hookBait) {
    hookBaitMembersInjector.injectMembers(hookBait);
  }

  @Override
  public void inject(RodHookBaitHistory rodHookBaitHistory) {
    rodHookBaitHistoryMembersInjector.injectMembers(rodHookBaitHistory);
  }

  /**
   * Fills a GlobalSettings object with the fishing-trip and fishing-trip-settings DAOs.
   */
  @Override
  public void inject(GlobalSettings globalSettings) {
    globalSettingsMembersInjector.injectMembers(globalSettings);
  }

  @Override
  public void inject(SelectHookBaitDialogFragment selectHookBaitDialogFragment) {
    selectHookBaitDialogFragmentMembersInjector.injectMembers(selectHookBaitDialogFragment);
  }

  @Override
  public void inject(UpdateCatchTimeDialogFragment updateCatchTimeDialogFragment) {
    updateCatchTimeDialogFragmentMembersInjector.injectMembers(updateCatchTimeDialogFragment);
  }

  @Override
  public void inject(SortMenuController sortMenuController) {
    sortMenuControllerMembersInjector.injectMembers(sortMenuController);
  }

  @Override
  public void inject(CatchesTabFragment catchesTabFragment) {
    catchesTabFragmentMembersInjector.injectMembers(catchesTabFragment);
  }

  @Override
  public void inject(ListCatchesOnRodFragment listCatchesOnRodFragment) {
    listCatchesOnRodFragmentMembersInjector.injectMembers(listCatchesOnRodFragment);
  }

  /**
   * Each call pulls CatchTypes through the unmemoized provider, so two adapters injected in turn
   * can receive different CatchTypes instances.
   */
  @Override
  public void inject(CatchesAdapter catchesAdapter) {
    catchesAdapterMembersInjector.injectMembers(catchesAdapter);
  }

  @Override
  public void inject(StatisticsDrillDownFragment statisticsDrillDownFragment) {
    statisticsDrillDownFragmentMembersInjector.injectMembers(statisticsDrillDownFragment);
  }

  /**
   * Injection reaches twelve providers, including the unmemoized CatchTypes and the shared Bus.
   */
  @Override
  public void inject(EnterCatchFragment enterCatchFragment) {
    enterCatchFragmentMembersInjector.injectMembers(enterCatchFragment);
  }

  /**
   * Java picks the overload by the argument's compile-time type, so an activity passed under a
   * BaseActivity reference gets only this injector's four providers.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(SlidingMenu slidingMenu) {
    slidingMenuMembersInjector.injectMembers(slidingMenu);
  }

  /**
   * Supplies only the shared Bus.
   */
  @Override
  public void inject(SecondRefreshTask secondRefreshTask) {
    secondRefreshTaskMembersInjector.injectMembers(secondRefreshTask);
  }

  @Override
  public void inject(RodCatchesTabFragment rodCatchesTabFragment) {
    rodCatchesTabFragmentMembersInjector.injectMembers(rodCatchesTabFragment);
  }

  @Override
  public void inject(RodCatchesAdapter rodCatchesAdapter) {
    rodCatchesAdapterMembersInjector.injectMembers(rodCatchesAdapter);
  }

  @Override
  public void inject(CountersFragment countersFragment) {
    countersFragmentMembersInjector.injectMembers(countersFragment);
  }

  @Override
  public void inject(CatchGalleryActivity catchGalleryActivity) {
    catchGalleryActivityMembersInjector.injectMembers(catchGalleryActivity);
  }

  @Override
  public void inject(FishingTripNoteGalleryActivity fishingTripNoteGalleryActivity) {
    fishingTripNoteGalleryActivityMembersInjector.injectMembers(fishingTripNoteGalleryActivity);
  }

  @Override
  public void inject(CatchMultimediaGridFragment catchMultimediaGridFragment) {
    catchMultimediaGridFragmentMembersInjector.injectMembers(catchMultimediaGridFragment);
  }

  @Override
  public void inject(StartTripActivity startTripActivity) {
    startTripActivityMembersInjector.injectMembers(startTripActivity);
  }

  @Override
  public void inject(LeftMenuBuilder leftMenuBuilder) {
    leftMenuBuilderMembersInjector.injectMembers(leftMenuBuilder);
  }

  @Override
  public void inject(LeftMenuController leftMenuController) {
    leftMenuControllerMembersInjector.injectMembers(leftMenuController);
  }

  @Override
  public void inject(HomeFragmentTab homeFragmentTab) {
    homeFragmentTabMembersInjector.injectMembers(homeFragmentTab);
  }

  @Override
  public void inject(MyFishingTripsFragmentTab myFishingTripsFragmentTab) {
    myFishingTripsFragmentTabMembersInjector.injectMembers(myFishingTripsFragmentTab);
  }

  @Override
  public void inject(FishingTripsAdapter fishingTripsAdapter) {
    fishingTripsAdapterMembersInjector.injectMembers(fishingTripsAdapter);
  }

  @Override
  public void inject(ManageFishingTripFragment manageFishingTripFragment) {
    manageFishingTripFragmentMembersInjector.injectMembers(manageFishingTripFragment);
  }

  @Override
  public void inject(BoiliesTypesFragment boiliesTypesFragment) {
    boiliesTypesFragmentMembersInjector.injectMembers(boiliesTypesFragment);
  }

  @Override
  public void inject(ColorsGridViewAdapter colorsGridViewAdapter) {
    colorsGridViewAdapterMembersInjector.injectMembers(colorsGridViewAdapter);
  }

  @Override
  public void inject(ColorChooserDialogFragment colorChooserDialogFragment) {
    colorChooserDialogFragmentMembersInjector.injectMembers(colorChooserDialogFragment);
  }

  @Override
  public void inject(EnterBoiliesTypeDialogFragment enterBoiliesTypeDialogFragment) {
    enterBoiliesTypeDialogFragmentMembersInjector.injectMembers(enterBoiliesTypeDialogFragment);
  }

  @Override
  public void inject(EnterBoiliesTypeFragment enterBoiliesTypeFragment) {
    enterBoiliesTypeFragmentMembersInjector.injectMembers(enterBoiliesTypeFragment);
  }

  @Override
  public void inject(StatisticsFragmentTab statisticsFragmentTab) {
    statisticsFragmentTabMembersInjector.injectMembers(statisticsFragmentTab);
  }

  @Override
  public void inject(GeneralStatisticsFragmentTab generalStatisticsFragmentTab) {
    generalStatisticsFragmentTabMembersInjector.injectMembers(generalStatisticsFragmentTab);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    statisticsFragmentMembersInjector.injectMembers(statisticsFragment);
  }

  @Override
  public void inject(TripNotesFragmentTab tripNotesFragmentTab) {
    tripNotesFragmentTabMembersInjector.injectMembers(tripNotesFragmentTab);
  }

  @Override
  public void inject(TripNotesAdapter tripNotesAdapter) {
    tripNotesAdapterMembersInjector.injectMembers(tripNotesAdapter);
  }

  @Override
  public void inject(TripNoteCreateUpdateFragment tripNoteCreateUpdateFragment) {
    tripNoteCreateUpdateFragmentMembersInjector.injectMembers(tripNoteCreateUpdateFragment);
  }

  @Override
  public void inject(SendEmail sendEmail) {
    sendEmailMembersInjector.injectMembers(sendEmail);
  }

  @Override
  public void inject(RodsCounterStaticAdapter rodsCounterStaticAdapter) {
    rodsCounterStaticAdapterMembersInjector.injectMembers(rodsCounterStaticAdapter);
  }

  /**
   * Each FishingTripDao passed here shares the single ActiveFishingTripCache and
   * RodHookBaitHistoryDao held by this component.
   */
  @Override
  public void inject(FishingTripDao fishingTripDao) {
    fishingTripDaoMembersInjector.injectMembers(fishingTripDao);
  }

  @Override
  public void inject(CatchMultimedia catchMultimedia) {
    catchMultimediaMembersInjector.injectMembers(catchMultimedia);
  }

  @Override
  public void inject(CatchGalleryAdapter catchGalleryAdapter) {
    catchGalleryAdapterMembersInjector.injectMembers(catchGalleryAdapter);
  }

  @Override
  public void inject(FishingTripNoteGalleryAdapter fishingTripNoteGalleryAdapter) {
    fishingTripNoteGalleryAdapterMembersInjector.injectMembers(fishingTripNoteGalleryAdapter);
  }

  @Override
  public void inject(CatchMultimediaGridAdapter catchMultimediaGridAdapter) {
    catchMultimediaGridAdapterMembersInjector.injectMembers(catchMultimediaGridAdapter);
  }

  @Override
  public void inject(UpdateWeatherDialog updateWeatherDialog) {
    updateWeatherDialogMembersInjector.injectMembers(updateWeatherDialog);
  }

  /**
   * Injects the same memoized OkHttpClient that the RestAdapter factory was handed, plus the
   * authentication and user-profile services.
   */
  @Override
  public void inject(AuthLoginActivity authLoginActivity) {
    authLoginActivityMembersInjector.injectMembers(authLoginActivity);
  }

  /**
   * The interceptor receives only the user-profile DAO provider.
   */
  @Override
  public void inject(
      AuthUserAgentHeaderRequestInterceptor authUserAgentHeaderRequestInterceptor) {
    authUserAgentHeaderRequestInterceptorMembersInjector.injectMembers(
        authUserAgentHeaderRequestInterceptor);
  }

  @Override
  public void inject(SignupDialogFragment signupDialogFragment) {
    signupDialogFragmentMembersInjector.injectMembers(signupDialogFragment);
  }

  @Override
  public void inject(LoginDialogFragment loginDialogFragment) {
    loginDialogFragmentMembersInjector.injectMembers(loginDialogFragment);
  }

  @Override
  public void inject(MyProfileFragmentTab myProfileFragmentTab) {
    myProfileFragmentTabMembersInjector.injectMembers(myProfileFragmentTab);
  }

  /**
   * Injection reaches seventeen providers, the widest set in the component.
   */
  @Override
  public void inject(CarpioSyncAdapter carpioSyncAdapter) {
    carpioSyncAdapterMembersInjector.injectMembers(carpioSyncAdapter);
  }

  @Override
  public void inject(CustomExistingTripFragment customExistingTripFragment) {
    customExistingTripFragmentMembersInjector.injectMembers(customExistingTripFragment);
  }

  /**
   * Fills fields of the SyncService instance given, which may differ from the one
   * syncServiceProvider produces.
   */
  @Override
  public void inject(SyncService syncService) {
    syncServiceMembersInjector.injectMembers(syncService);
  }

  @Override
  public void inject(FishingTripNoteDao fishingTripNoteDao) {
    fishingTripNoteDaoMembersInjector.injectMembers(fishingTripNoteDao);
  }

  @Override
  public void inject(FishingTripSettingsDao fishingTripSettingsDao) {
    fishingTripSettingsDaoMembersInjector.injectMembers(fishingTripSettingsDao);
  }

  /**
   * Gives the application object the general-setting DAO provider.
   */
  @Override
  public void inject(CarpIOApplication carpIOApplication) {
    carpIOApplicationMembersInjector.injectMembers(carpIOApplication);
  }

  @Override
  public void inject(GeneralSettingsActivity generalSettingsActivity) {
    generalSettingsActivityMembersInjector.injectMembers(generalSettingsActivity);
  }

  @Override
  public void inject(GeneralStatisticsFragment generalStatisticsFragment) {
    generalStatisticsFragmentMembersInjector.injectMembers(generalStatisticsFragment);
  }

  /**
   * Overload resolution uses the static type, so a fragment passed under a BaseFragment reference
   * receives only the general-setting DAO, not its subclass's injector.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(StatisticsViewBuilder statisticsViewBuilder) {
    statisticsViewBuilderMembersInjector.injectMembers(statisticsViewBuilder);
  }

  @Override
  public void inject(StatisticsExpandableAdapter statisticsExpandableAdapter) {
    statisticsExpandableAdapterMembersInjector.injectMembers(statisticsExpandableAdapter);
  }

  @Override
  public void inject(SyncSettingsAlertDialog syncSettingsAlertDialog) {
    syncSettingsAlertDialogMembersInjector.injectMembers(syncSettingsAlertDialog);
  }

  @Override
  public void inject(FishingTripNote fishingTripNote) {
    fishingTripNoteMembersInjector.injectMembers(fishingTripNote);
  }

  @Override
  public void inject(FishingTripShareUtils fishingTripShareUtils) {
    fishingTripShareUtilsMembersInjector.injectMembers(fishingTripShareUtils);
  }

  @Override
  public void inject(
      NetworkConnectivityChangeBroadcastReceiver networkConnectivityChangeBroadcastReceiver) {
    networkConnectivityChangeBroadcastReceiverMembersInjector.injectMembers(
        networkConnectivityChangeBroadcastReceiver);
  }

  @Override
  public void inject(FishSpeciesDialogFragment fishSpeciesDialogFragment) {
    fishSpeciesDialogFragmentMembersInjector.injectMembers(fishSpeciesDialogFragment);
  }

  /**
   * A LocalSettingDao handed here receives the general-setting DAO provider.
   */
  @Override
  public void inject(LocalSettingDao localSettingDao) {
    localSettingDaoMembersInjector.injectMembers(localSettingDao);
  }

  @Override
  public void inject(StatisticsAdapter statisticsAdapter) {
    statisticsAdapterMembersInjector.injectMembers(statisticsAdapter);
  }

  @Override
  public void inject(GeneralStatisticsAdapter generalStatisticsAdapter) {
    generalStatisticsAdapterMembersInjector.injectMembers(generalStatisticsAdapter);
  }

  /**
   * Served by the injector built in initialize2, which relies on providers from initialize and so
   * works only after the constructor has finished both passes.
   */
  @Override
  public void inject(FishingTrip fishingTrip) {
    fishingTripMembersInjector.injectMembers(fishingTrip);
  }
}
