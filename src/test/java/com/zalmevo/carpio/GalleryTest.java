/*
 * Robolectric tests for the catch picture gallery and the picture grid. Each test stores a trip
 * with weighed catches and generated pictures through the DAOs, launches the main screen so it
 * loads them, and sorts by weight. It then taps a picture and builds the gallery activity from the
 * intent that the tap recorded. The input and database helpers come from TripNotesTest. The pages
 * helper binds every gallery position and then appends the first visible one, so one string checks
 * both the page order and the page the gallery opened on.
 */
package com.zalmevo.carpio;

import static com.zalmevo.carpio.TripNotesTest.db;
import static com.zalmevo.carpio.TripNotesTest.menu;
import static com.zalmevo.carpio.TripNotesTest.openDrawer;
import static com.zalmevo.carpio.TripNotesTest.picture;
import static com.zalmevo.carpio.TripNotesTest.settle;
import static com.zalmevo.carpio.TripNotesTest.tap;
import static com.zalmevo.carpio.TripNotesTest.tripDao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Read once when the class loads, so every catch date is an offset from the same instant and
     * the catches keep a fixed order in time.
     */
    static long now = System.currentTimeMillis();

    /** A catch of the trip, taken minutes ago, with one picture per colour. */
    static Catch catchOf(int tripId, double weight, int minutes, int... colors) throws Exception {
        // The 60000L literal makes the product a long; the grid test passes 90000 minutes, and
        // 90000 * 60000 = 5,400,000,000 would overflow an int.
        Catch c = new Catch(tripId, 0, weight, new java.util.Date(now - minutes * 60000L));
        c.setType("catch_type_mirror");
        // The catch is stored before its pictures, because each picture row is linked to it
        // through c.getId().
        new CatchDao(db().getCatchDao()).create(c);
        for (int color : colors) {
            CatchMultimedia m = new CatchMultimedia();
            m.setCatchId(c.getId());
            // The file name is "c", then the catch id, then the colour as a signed decimal int,
            // which is negative for any value whose top byte is FF; the share assertion builds the
            // same name for the third catch.
            m.setResourceURI(picture("c" + c.getId() + color, color));
            new CatchMultimediaDao(db().getCatchMultimediaDao()).create(m);
        }
        return c;
    }

    /** Starts a trip at the Lake with catches of 5, 12.5 (two pictures), 8 and 20 kg (none). */
    static BaseActivity mainScreenWithCatches() throws Exception {
        // The trip is started and its launch intent kept, so the catches added next are already
        // stored when the main screen is launched from that intent.
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Lake");
        int trip = tripDao().getCurrentTrip().getId();
        catchOf(trip, 5.0, 40, 0xFF3366CC);
        catchOf(trip, 12.5, 30, 0xFFCC3333, 0xFFCC9933);
        catchOf(trip, 8.0, 20, 0xFF33CC33);
        // In this order the 8 kg catch is the third one created, which the share check's "c3" file
        // name relies on; the 20 kg catch has no pictures, so it never becomes a gallery page.
        catchOf(trip, 20.0, 10);
        return AppFixture.launch(saved).get();
    }

    static void sortByWeight(Activity activity) {
        menu(activity, R.id.action_sort);
        // The sort menu opens a popup window, not an activity, so its rows are read from the
        // latest popup that Robolectric tracked; these tests use the first row to sort by weight.
        ViewGroup popup = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.getChildAt(0));
    }

    /** Opens the gallery the tapped picture asked for; returns its pages' weights. */
    static CatchGalleryActivity gallery(Activity from, View picture) {
        tap(picture);
        // Under Robolectric the tap only records the intent; the gallery is built from it and
        // taken through setup, which creates, starts and resumes it and makes it visible.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CatchGalleryActivity.class, intent).setup().get();
    }

    static String pages(CatchGalleryActivity gallery) {
        RecyclerView pager = (RecyclerView) gallery.findViewById(R.id.gallery);
        StringBuilder sb = new StringBuilder();
        // Every adapter position is bound into a fresh holder of view type 0 instead of reading
        // the pager's children, because the children cover only the pages that were laid out.
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = pager.getAdapter().createViewHolder(pager, 0);
            pager.getAdapter().bindViewHolder(h, i);
            sb.append(((TextView) h.itemView.findViewById(R.id.txt_weight)).getText()).append(' ');
        }
        return sb.append("at ").append(((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition()).toString();
    }

    @Test
    public void catchGalleryFollowsListOrderTogglesInfoAndShares() throws Exception {
        BaseActivity activity = mainScreenWithCatches();
        sortByWeight(activity);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.catchesrecycleView);
        // Sorted by weight the rows are 20, 12.5, 8 and 5 kg, so child 2 is the 8 kg catch. The
        // gallery has one page per picture: 12.5 twice, then 8.0 and 5.0, and it opens at position
        // 2.
        CatchGalleryActivity gallery = gallery(activity, list.getChildAt(2).findViewById(R.id.imgPreview));
        assertEquals("12.5 12.5 8.0 5.0 at 2", pages(gallery));

        View page = ((RecyclerView) gallery.findViewById(R.id.gallery)).getChildAt(0);
        final View info = page.findViewById(R.id.info_layout);
        assertEquals(View.VISIBLE, info.getVisibility());
        final ImageView image = (ImageView) page.findViewById(R.id.image_catch);
        settle(() -> image.getScaleType() == ImageView.ScaleType.MATRIX);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing the down time t, make one
        // tap.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        settle(() -> info.getVisibility() != View.VISIBLE);
        // One tap hides the info panel as INVISIBLE, so it keeps its space, makes the toolbar GONE
        // and clears the show-description flag in GlobalSettings.
        assertEquals(View.INVISIBLE, info.getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.toolbar).getVisibility());
        assertEquals(false, GlobalSettings.getInstance().isShowImageDescription());

        menu(gallery, R.id.btn_share_selected_item);
        Intent share = Shadows.shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The shared file is the picture of the 8 kg catch, which is the page the gallery opened
        // on.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("c3" + 0xFF33CC33 + ".jpg"));
        assertEquals("Mirror carp 8.0 kg — Lake", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pictureGridSortsFiltersAndOpensGallery() throws Exception {
        BaseActivity activity = mainScreenWithCatches();
        FishingTrip pond = new FishingTrip();
        pond.setLocationId(LocationDao.getInstance().findOrCreateByName("Pond").getId());
        tripDao().create(pond);
        // 90000 minutes is 62.5 days ago; this catch belongs to a second trip at another place,
        // and the grid shows pictures from both trips.
        catchOf(pond.getId(), 9.0, 90000, 0xFF993399);

        openDrawer(activity, R.string.title_menu_catches_pictures);
        sortByWeight(activity);
        final RecyclerView grid = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.content_view).getView();
        // Sorted by weight the grid has one cell per picture: 12.5, 12.5, 9.0, 8.0 and 5.0, so
        // cell 2 is the other trip's catch.
        assertEquals(5, grid.getChildCount());
        View cell = grid.getChildAt(2);
        assertEquals("9.0", ((TextView) cell.findViewById(R.id.txtWeightLabel)).getText());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.layoutWeight).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.layoutDate).getVisibility());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setQuery("pond", false);
        // settle waits for each filter to take effect. The place name leaves the single picture
        // from the other trip, and "12.5" leaves both pictures of that catch.
        settle(() -> grid.getChildCount() == 1);
        assertEquals(1, grid.getChildCount());
        search.setQuery("12.5", false);
        settle(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getChildCount());
        search.setQuery("", false);
        settle(() -> grid.getChildCount() == 5);
        CatchGalleryActivity gallery = gallery(activity, grid.getChildAt(2).findViewById(R.id.imageView));
        // The gallery opened from the grid follows the grid's order, includes the other trip's
        // catch and starts at the tapped position 2.
        assertEquals("12.5 12.5 9.0 8.0 5.0 at 2", pages(gallery));
    }
}
