/*
 * Assembles the ordered list of sliding-menu categories from the user's settings and the stored
 * trips, catches and profile. build throws away the previous list and appends sections in a fixed
 * order: home, catch gallery, general statistics, tracking entries, library entries and account
 * entries. Each section decides for itself whether it appears. Entries open a fragment, start an
 * activity or run an Action, and section headers are title-only categories. The injected DAOs must
 * be set before build runs, which the constructor arranges.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.authentication.MyProfileFragmentTab;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.perrod.RodCatchesTabFragment;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.customizetrip.CustomExistingTripFragment;
import com.zalmevo.carpio.gui.gallery.grid.CatchMultimediaGridFragment;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.myhookbaits.MyHookbaitsFragmentTab;
import com.zalmevo.carpio.gui.settings.GeneralSettingsActivity;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragmentTab;
import com.zalmevo.carpio.gui.statistics.StatisticsFragmentTab;
import com.zalmevo.carpio.gui.tripnotes.TripNotesFragmentTab;
import com.zalmevo.carpio.service.CarpioImageWriter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class LeftMenuBuilder
{
    Context context = CarpIOApplication.getInstance().getApplicationContext();
    @Inject
    FishingTripDao fishingTripDao;
    @Inject
    CatchDao catchDao;
    @Inject
    UserProfileDao userProfileDao;


    /**
     * Empty until build runs, so callers that read it earlier get an empty list.
     */
    private List<MenuCategory> categories = new ArrayList<>();


    public LeftMenuBuilder()
    {
        // Fills the three @Inject DAO fields; build reads all of them, so building before this
        // runs would hit null fields.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }


    public void build()
    {
        // A new list object, not a cleared one, so anyone still holding the old list keeps the old
        // menu until they fetch it again. Example: with no catches, one stored trip, only catches
        // and counters turned on, no current trip, hookbait tracking off and a valid profile, the
        // result is home, general statistics, tracking header, catches, counters, library header,
        // trips, account header, profile, rate, settings.
        categories = new LinkedList<>();

        addHomeCategory();

        addCatchesCategory();

        addStatisticsCategory();

        addRecordCategories();

        addLibraryCategories();

        addAccountCategories();
    }


    private void addLibraryCategories()
    {
        MenuCategory header;
        MenuCategory myHookbaitsCategory = null;
        MenuCategory myFishingTracksCategory = null;

        if(GlobalSettings.getInstance().isTrackHookbaits())
        {
            myHookbaitsCategory = new MenuCategory(9, context.getString(R.string.title_menu_hookbaits),
                    MyHookbaitsFragmentTab.class, R.drawable.ic_menu_hookbaits);
        }

        // Runs a query for all trips just to test whether any exist; the same check decides the
        // general statistics entry.
        if(fishingTripDao.getAllTrips().size()>0)
        {
            myFishingTracksCategory = new MenuCategory(10, context.getString(R.string.title_menu_trips),
                    MyFishingTripsFragmentTab.class, R.drawable.ic_menu_my_trips);
        }

        // Each entry is held in a local first so that the header is added only when at least one
        // entry follows it.
        if(myFishingTracksCategory!=null || myHookbaitsCategory!=null){
            header = new MenuCategory(context.getString(R.string.title_menu_data_library));
            this.categories.add(header);

            if(myHookbaitsCategory!=null)
            {
                this.categories.add(myHookbaitsCategory);
            }
            if(myFishingTracksCategory!=null)
            {
                this.categories.add(myFishingTracksCategory);
            }
        }
    }


    private void addRecordCategories()
    {
        MenuCategory header;
        GlobalSettings settings = GlobalSettings.getInstance();

        // The header appears if any of the five tracking features is on; the entries below are
        // then added in the order catches, rod catches, counters, trip notes, statistics, not in
        // the order of this test.
        if(settings.isUseCounters() || settings.isUseCatches() || settings.isUseRodCatches() || settings.isUseTripNotes() || settings.isUseStatistics())
        {
            header = new MenuCategory(context.getString(R.string.title_menu_tracking));
            this.categories.add(header);

            if (settings.isUseCatches())
            {
                MenuCategory catchesCategory = new MenuCategory(5, context.getString(R.string.title_menu_catches),
                        CatchesTabFragment.class, R.drawable.ic_menu_catches);
                this.categories.add(catchesCategory);
            }

            if (settings.isUseRodCatches())
            {
                MenuCategory rodCatches = new MenuCategory(14, context.getString(R.string.title_menu_rod_catches),
                        RodCatchesTabFragment.class, R.drawable.ic_menu_rod_catches);
                this.categories.add(rodCatches);
            }

            if (settings.isUseCounters())
            {
                MenuCategory countersCategory = new MenuCategory(4, context.getString(R.string.title_menu_counters),
                        CountersFragment.class, R.drawable.ic_menu_counters);
                this.categories.add(countersCategory);
            }

            if (settings.isUseTripNotes())
            {
                MenuCategory tripNotesCategory = new MenuCategory(6, context.getString(R.string.title_menu_trip_notes),
                        TripNotesFragmentTab.class, R.drawable.ic_menu_trip_notes);
                this.categories.add(tripNotesCategory);
            }


            if (settings.isUseStatistics())
            {
                MenuCategory statsCategory = new MenuCategory(7, context.getString(R.string.title_menu_statistics),
                        StatisticsFragmentTab.class, R.drawable.ic_menu_statistics);
                this.categories.add(statsCategory);
            }
        }

        // This sits outside the header test, so with every tracking feature off but a current trip
        // present, the customize-trip entry follows whatever came before it without a header of
        // its own.
        if (fishingTripDao.getCurrentTrip() != null)
        {
            MenuCategory categoryCustomTrip = new MenuCategory(8, context.getString(R.string.title_menu_customize_trip),
                    CustomExistingTripFragment.class, R.drawable.ic_menu_trip_settings);
            this.categories.add(categoryCustomTrip);
        }
    }


    private void addAccountCategories()
    {
        MenuCategory header;

        // The account header is added unconditionally, as are rate and settings, so every build
        // ends with at least four account rows.
        header = new MenuCategory(context.getString(R.string.title_menu_my_account));
        this.categories.add(header);

        if(userProfileDao.getProfile().isValid())
        {
            MenuCategory category = new MenuCategory(11, context.getString(R.string.menu_account_my_profile),
                    MyProfileFragmentTab.class, R.drawable.my_profile_icon);
            this.categories.add(category);
        }
        else
        {
            // When the profile is not valid, any stored profile picture is deleted as a side
            // effect of building the menu, and the profile row starts the login activity instead
            // of showing a fragment.
            CarpioImageWriter.deleteProfilePicture();
            MenuCategory category = new MenuCategory(11, AuthLoginActivity.class, context.getString(R.string.menu_account_my_profile),
                    R.drawable.my_profile_icon);
            this.categories.add(category);
        }


        // The rate entry carries an Action rather than a screen, so the click handler runs it
        // directly.
        Action action = createRateAction();
        MenuCategory menuCategory = new MenuCategory(15, action, context.getString(R.string.menu_account_rate_app),
                R.drawable.ic_action_rate);
        this.categories.add(menuCategory);

        MenuCategory categorySettings = new MenuCategory(12, GeneralSettingsActivity.class, context.getString(R.string.menu_account_general_settings),
                R.drawable.ic_menu_settings);
        this.categories.add(categorySettings);
    }


    // Opens the store page of the app, falling back to the web store if no market app is installed
    private Action createRateAction()
    {
        return new Action()
        {
            @Override
            public void run()
            {
                Uri uri = Uri.parse("market://details?id=com.zalmevo.carpio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK is needed because context is the application context, not
                // an activity; NO_HISTORY keeps the store screen out of the back stack once it is
                // left.
                goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                try
                {
                    context.startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e)
                {
                    // Reached when no app handles the market scheme, so the web page is opened
                    // instead; a failure here is not caught.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zalmevo.carpio"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };
    }


    private void addHomeCategory()
    {
        MenuCategory homeCategory = new MenuCategory(1, context.getString(R.string.title_menu_home), HomeFragmentTab.class,
                R.drawable.ic_menu_home);
        this.categories.add(homeCategory);
    }


    private void addStatisticsCategory()
    {
        if(this.fishingTripDao.getAllTrips().size()>0)
        {
            MenuCategory allTripsCategory = new MenuCategory(3, context.getString(R.string.section_title_general_statistics),
                    GeneralStatisticsFragmentTab.class, R.drawable.ic_menu_statistics);
            this.categories.add(allTripsCategory);
        }
    }


    private void addCatchesCategory()
    {
        if (this.catchDao.hasCatches())
        {
            MenuCategory catchesCategory = new MenuCategory(2, context.getString(R.string.title_menu_catches_pictures),
                    CatchMultimediaGridFragment.class, R.drawable.ic_menu_gallery);
            this.categories.add(catchesCategory);
        }
    }


    public List<MenuCategory> getCategories()
    {
        // Returns the live list, not a copy, so LeftMenuController's selection changes write
        // straight into the builder's categories.
        return this.categories;
    }

}
