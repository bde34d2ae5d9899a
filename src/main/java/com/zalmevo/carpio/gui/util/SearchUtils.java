package com.zalmevo.carpio.gui.util;

import android.app.SearchManager;
import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zalmevo.carpio.gui.general.slidingmenu.Action;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

public class SearchUtils {

    /**
     * Sets up the searchView on the given activity with its SearchableInfo
     * @param searchView
     * The searchview in the toolbar menu
     * @param activity
     * The activity to set the configurations on
     * @param adapter
     * The activities list adapter
     * @param doAfterSearch
     * The action to run after the query text changes. May be null so no action will be done.
     */
    public static void setupSearchView(final SearchView searchView, final BaseActivity activity, final BaseRecyclerViewAdapter adapter, final Action doAfterSearch){
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        // Lifts the default width cap so the expanded field can take the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        //Make filterable on text input in search field and run whatever provided after the search is done
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filter.filter completes asynchronously. doAfterSearch is posted to the view's
                // queue rather than run inline.
                adapter.getFilter().filter(query);
                if (doAfterSearch != null)
                    searchView.post(new Runnable() {
                        @Override
                        public void run() {
                            doAfterSearch.run();
                        }
                    });
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every text change, with the same deferred follow-up as above.
                adapter.getFilter().filter(newText);
                if (doAfterSearch != null)
                    searchView.post(new Runnable() {
                        @Override
                        public void run() {
                            doAfterSearch.run();
                        }
                    });
                return false;
            }
        });

        //Don't show back arrow when the searchview is opened and show it again when closed
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the drawer indicator while the search field is open; closing restores it.
                activity.setDrawerIndicator(false);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                activity.setDrawerIndicator(true);
                // On close the action runs directly, not posted.
                if (doAfterSearch != null)
                    doAfterSearch.run();
                // Returning false keeps the SearchView's default close behaviour.
                return false;
            }
        });


    }

}
