/*
 * Shows the pictures attached to catches as a horizontal gallery, either for the current fishing
 * trip or for all catches with images. onCreate runs after the base class has restored sortType,
 * allItems and selectedCatchMultimediaId. It then injects the DAOs, loads and sorts the catches,
 * flattens their multimedia into the shared GalleryGUIModel and scrolls to the selected picture.
 * The share action reads the first visible item back from that model to build its caption and
 * picture URI.
 */
package com.zalmevo.carpio.gui.gallery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.state.State;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.gui.catches.allrods.comparators.SortType;
import com.zalmevo.carpio.gui.gallery.adapters.CatchGalleryAdapter;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import io.fabric.sdk.android.Fabric;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class CatchGalleryActivity extends BaseGalleryActivity {

    @Inject FishingTripDao fishingTripDao;
    @Inject CatchDao catchDao;
    @Inject CatchMultimediaDao catchMultimediaDao;
    @Inject CatchTypes catchTypes;

    GalleryGUIModel<CatchMultimedia> multimediaModel;
    /**
     * Holds -1 until the base onCreate restores a value from the intent extras or the saved state.
     */
    @State public int selectedCatchMultimediaId = -1;
    @State public int sortType = -1;
    @State public boolean allItems = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        // Injection must come before loadCatches and the getById lookup, because both use the
        // injected DAOs.
        CarpIOApplication.getInstance().getComponent().inject(this);

        CatchGalleryAdapter adapter = new CatchGalleryAdapter(this);
        recyclerView.setAdapter(adapter);

        multimediaModel = GalleryGUIModel.getInstance();
        List<Catch> catchesList = loadCatches();
        // Sorting replaces the order the DAO returned, including the newest-first order of the
        // current trip's catches.
        Collections.sort(catchesList, SortType.comparatorFor(sortType));
        multimediaModel.setItems(collectMultimedias(catchesList));

        // The selected picture is found by id rather than by position, so the scroll target
        // follows the sorted order. GalleryGUIModel falls back to index 0 when the result is null
        // or not in the list.
        CatchMultimedia multimedia = catchMultimediaDao.getById(selectedCatchMultimediaId);
        multimediaModel.setCurrentItem(multimedia);
        recyclerView.getLayoutManager().scrollToPosition(multimediaModel.getCurrentIndex());
    }

    @Override
    protected String getPictureUri() {
        return getCurrentMultimedia().getPictureURI();
    }

    @Override
    protected String getShareText() {
        Catch catchEntity = getCurrentMultimedia().getCatch();
        FishingTrip trip = fishingTripDao.getById(catchEntity.getIdFishingTrip());
        // The caption is the catch type name, the weight in kilograms and the trip's location; for
        // example, weight 12.5 at location Lake gives "<type> 12.5 kg — Lake".
        return catchTypes.getCatchTypeName(catchEntity, this) + " " + catchEntity.getWeight() + " kg — " + trip.getLocationName();
    }

    private CatchMultimedia getCurrentMultimedia() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The leftmost visible item counts as the current one, so sharing acts on whichever
        // picture sits at the left edge.
        int firstItemVisible = layoutManager.findFirstVisibleItemPosition();
        CatchMultimedia multimedia = multimediaModel.getItem(firstItemVisible);
        return multimedia;
    }

    private static List<CatchMultimedia> collectMultimedias(List<Catch> catchesList) {
        List<CatchMultimedia> result = new LinkedList<>();
        // Keeps catch order and each catch's own multimedia order: catch A with two pictures
        // followed by catch B with one gives A1, A2, B1.
        for (Catch c : catchesList) {
            for (CatchMultimedia catchMultimedia : c.getCatchMultimedias()) {
                result.add(catchMultimedia);
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.isInForeground = false;
        GoogleAnalyticsController.getTracker().set("&cd", "activity_catch_gallery");
        GoogleAnalyticsController.sendAppView();
    }

    protected List<Catch> loadCatches() {
        List<Catch> catchesList;
        // When allItems is set, every catch with images is loaded; otherwise only the current
        // trip's catches are used, or an empty list when no trip is current.
        if (allItems) {
            catchesList = catchDao.getWithImages();
        } else {
            FishingTrip trip = fishingTripDao.getCurrentTrip();
            if (trip != null) {
                catchesList = trip.getCatchesDescendingDate();
            } else {
                catchesList = new LinkedList<>();
            }
        }

        // Both branches are filtered, so only catches that have images remain.
        catchesList = Catch.filterWithImgOnly(catchesList);
        return catchesList;
    }

}
