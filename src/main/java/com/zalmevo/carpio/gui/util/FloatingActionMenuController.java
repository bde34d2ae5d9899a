package com.zalmevo.carpio.gui.util;

import android.util.AndroidRuntimeException;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import java.util.Timer;
import java.util.TimerTask;

public class FloatingActionMenuController {

    @BindView(R.id.menuMultipleActions) FloatingActionsMenu menuMultipleActions;
    @BindView(R.id.backgroundShadowView) View backgroundShadowView;
    @BindView(R.id.btnActionAddNote) FloatingActionButton btnActionAddNote;
    @BindView(R.id.btnActionCounters) FloatingActionButton btnActionCounters;
    /**
     * Once set, this flag blocks the delayed move back in hideMenuBriefly.
     */
    boolean menuPermanentlyHidden;

    /**
     * Create a floating action button controller that can set whether a button should be visible or not
     * and shows or hides the background shadow
     * @param parentView
     * The parent view containing buttons
     */
    public FloatingActionMenuController(View parentView){
        ButterKnife.bind(this, parentView);
        // Must run after bind, because it uses the bound views.
        updateButtonVisibility();
    }

    /**
     * Settings are re-read on every call, so calling it again after they change updates the
     * buttons.
     */
    public void updateButtonVisibility() {
        // The two menu callbacks toggle the shadow: one shows it, the other removes it from
        // layout.
        menuMultipleActions.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                backgroundShadowView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onMenuCollapsed() {
                backgroundShadowView.setVisibility(View.GONE);
            }
        });

        if (GlobalSettings.getInstance().isUseTripNotes()) {
            btnActionAddNote.setVisibility(View.VISIBLE);
        } else {
            btnActionAddNote.setVisibility(View.GONE);
        }
        if (GlobalSettings.getInstance().isUseCounters()){
            btnActionCounters.setVisibility(View.VISIBLE);
        } else {
            btnActionCounters.setVisibility(View.GONE);
        }
    }

    public void hideMenuBriefly(){
        // The menu shifts by -80 now and by +80 after 3100 ms, unless hideMenuPermanently ran in
        // between.
        menuMultipleActions.animate().translationYBy(-80);

        // TimerTask runs on the timer's own thread, not the main thread. An
        // AndroidRuntimeException from touching the view there is swallowed. The Timer then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                try {
                    if (!menuPermanentlyHidden) {
                        menuMultipleActions.animate().translationYBy(80);
                    }
                } catch (AndroidRuntimeException e) {}
            }
        }, 3100);
    }

    /**
     * The flag is set only if the animation call does not throw.
     */
    public void hideMenuPermanently(){
        try {
            menuMultipleActions.animate().translationYBy(80);
            menuPermanentlyHidden = true;
        } catch (AndroidRuntimeException e) {}
    }

}
