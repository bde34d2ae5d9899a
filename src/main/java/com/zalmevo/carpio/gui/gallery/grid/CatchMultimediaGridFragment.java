/*
 * Shows catch pictures in a two-column grid, kept in the order chosen from the sort menu and
 * filtered by the search view. Dagger fills catchDao in onCreate, so onCreateView can query it
 * there. onCreateView then builds the SortMenuController and the adapter, which the options menu
 * and onSortChanged use afterwards. The fragment passes itself to the controller as listener, so
 * each new sort choice comes back through onSortChanged to the same adapter.
 */
package com.zalmevo.carpio.gui.gallery.grid;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.allrods.SortCatchesChangeListener;
import com.zalmevo.carpio.gui.catches.allrods.SortMenuController;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.SearchUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid of the pictures of all catches, with sorting and search. A tap on a picture opens the
 * catch gallery on it.
 */
public class CatchMultimediaGridFragment extends BaseFragment implements SortCatchesChangeListener {

    /**
     * Set by the inject call in onCreate and null until then, so nothing may read it earlier.
     */
    @Inject
    CatchDao catchDao;

    /**
     * Built in onCreateView and used by onOptionsItemSelected to show the sort menu.
     */
    private SortMenuController sortMenuController;
    /**
     * The grid, the search view and onSortChanged all share this one adapter, so filtering and
     * sorting act on the same list.
     */
    private CatchMultimediaGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which queries catchDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        saveSettingFromResource(R.string.title_menu_catches_pictures);
        setTitleRes(R.string.title_menu_catches_pictures, false);

        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_catch_pictures_grid, container, false);
        // The fragment is the SortCatchesChangeListener here, so a new choice reaches
        // onSortChanged.
        sortMenuController = new SortMenuController(getActivity(), this, true);
        Comparator<Catch> comparator = sortMenuController.getComparator();

        // Sorted before the pictures are collected, so the adapter's unfiltered list is in the
        // order shown.
        List<Catch> catches = Catch.filterWithImgOnly(catchDao.getWithImages());
        Collections.sort(catches, comparator);
        // collectMultimedia builds the grid items from the catches after they are sorted. The
        // catches and the comparator are handed over as well, for later filtering and re-sorting.
        adapter = new CatchMultimediaGridAdapter(CatchMultimediaGridAdapter.Companion.collectMultimedia(catches),
                catches, (BaseActivity) getActivity(), comparator);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // Without this call the fragment's onCreateOptionsMenu is not called, and there is no
        // search or sort item.
        setHasOptionsMenu(true);
        return recyclerView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.catches_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Search input goes to the same adapter that onSortChanged re-sorts.
        SearchUtils.setupSearchView(searchView, (BaseActivity) getActivity(), adapter, null);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // The popup anchors on the sort item's view, which is looked up in the activity, not
            // in this fragment's view.
            sortMenuController.showSortMenu(getActivity().findViewById(R.id.action_sort), sortMenuController);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSortChanged(Comparator<Catch> comparator) {
        // Only the adapter re-sorts. The catches are not read again from catchDao.
        adapter.sort(comparator);
    }
}
