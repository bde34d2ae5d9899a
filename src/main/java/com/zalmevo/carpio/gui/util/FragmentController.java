package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.history.History;
import com.zalmevo.carpio.gui.util.history.HistoryState;

public class FragmentController {

    /**
     * Single shared controller. Its history comes from History.getInstance() and is shared by
     * every caller.
     */
    private static FragmentController INSTANCE = new FragmentController();
    private final History history = History.getInstance();

    private FragmentController(){}

    public static FragmentController getInstance(){
        return INSTANCE;
    }

    /**
     * Navigate forward to the fragment provided and save the current fragment into the history.
     */
    public void navigateTo(FragmentActivity activity, BaseFragment fragment){
        if (!fragment.isAdded()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // Requires at least one fragment in the manager; otherwise currentFragment is null on
            // the next line.
            BaseFragment currentFragment = popTopFragment(manager);
            // Only the class name and the fragment's data are stored, so going back rebuilds a new
            // instance rather than reusing this one.
            HistoryState state = new HistoryState(currentFragment.getClass().getName(), currentFragment.getArguments());
            history.push(state);
            commitFragment(manager, fragment);
        }
    }

    /**
     * Gets the top fragment from the current stack of fragments.
     *
     * If no fragments have been added, returns null.
     */
    public BaseFragment getCurrentFragment(FragmentActivity activity){
        // The fragment shown in the content view is the top one; the manager's list of active
        // fragments keeps empty slots and reuses them, so its last entry is not.
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    public void setContentFragment(BaseActivity activity, Fragment fragment){
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment).commit();
    }

    /**
     * Swaps the top fragment from the current stack of fragments.
     */
    public void swapFragment(FragmentActivity activity, Fragment fragment){
        FragmentManager manager = activity.getSupportFragmentManager();
        // A fragment set just before (e.g. in the activity's onCreate) is still pending: add it
        // first, so it is found and removed here.
        manager.executePendingTransactions();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragmentToSwap = manager.findFragmentById(R.id.content_view);
        //Remove a fragment if there is a fragment to remove
        if (fragmentToSwap != null) {
            transaction.remove(fragmentToSwap);
        }
        transaction.add(R.id.content_view, fragment);
        transaction.commit();
        // A swap starts a new root, so the back history is discarded.
        clearHistory();
    }

    public void navigateToFromActivity(BaseActivity activity, BaseFragment fragment){
        if (!fragment.isAdded()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // Unlike navigateTo, the replaced fragment is not pushed onto the history.
            manager.beginTransaction().remove(getCurrentFragment(activity)).commit();
            commitFragment(manager, fragment);
        }
    }

    /**
     * Restores the previous fragment from the history.
     * @return True if the previous fragment has been restored. False otherwise.
     */
    public boolean restorePreviousFragment(Context context, FragmentManager manager){
        if (!history.isEmpty()) {
            HistoryState state = history.pop();
            // Order matters: the state is popped first, then the visible fragment is removed, then
            // the saved one is recreated in its place.
            popTopFragment(manager);
            BaseFragment previousFragment =(BaseFragment) Fragment.instantiate(context, state.getName(), state.getData());
            commitFragment(manager, previousFragment);
            return true;
        }
        return false;
    }

    /**
     * Finds the top fragment and removes it from the fragment stack.
     */
    private BaseFragment popTopFragment(FragmentManager manager){
        BaseFragment currentFragment = (BaseFragment) manager.findFragmentById(R.id.content_view);
        //Try to remove the top fragment. If there is none, then don't do anything.
        if (currentFragment != null){
            manager.beginTransaction().remove(currentFragment).commit();
        }

        return currentFragment;
    }

    public void clearHistory(){
        history.clear();
    }

    public void commitFragment(FragmentManager manager, Fragment fragment){
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.content_view, fragment);
        transaction.commit();
    }
}
