/*
 * Shows one row per active rod counter in a scroll view. Each row has the rod title, elapsed time,
 * timeout, progress and optional hook-bait text, and taps are wired to triggers, reset, alarm
 * configuration and hook-bait selection. The constructor inflates a row for each entry of
 * getActiveCounterArray(), stacks the rows in a vertical LinearLayout and adds that layout to the
 * ScrollView. getRowView either inflates a new row, binding a Holder and its listeners, or reuses
 * a row through its tag; it then reapplies values, styling and visibility from the counter at that
 * position. setCounters swaps in a new RodCounters on the handler's looper, and refreshRows grows
 * or trims the rows to match before refilling all of them.
 */
package com.zalmevo.carpio.gui.counters;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterState;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment;
import com.zalmevo.carpio.gui.counters.alarms.ConfigureRodAlarmFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.FontUtils;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.util.TimeUtils;

import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import timber.log.Timber;

/**
 * Builds every row up front inside one vertical LinearLayout in the given ScrollView instead of
 * recycling list items; rowViews.get(i) holds the row for counters.getActiveCounterArray()[i].
 */
public class RodsCounterStaticAdapter {

    /**
     * Filled by the injector during the constructor's inject call. It is used to look up a rod's
     * open hook-bait history.
     */
    @Inject
    RodHookBaitHistoryDao historyDao;

    /**
     * Index i holds the row for active counter i. refreshRows keeps its size equal to the active
     * counter count, in the same order as the container's children.
     */
    protected List<View> rowViews = new ArrayList<>();
    protected final BaseActivity activity;
    /**
     * Created in the constructor, so posted work runs on the looper of the thread that built the
     * adapter.
     */
    protected Handler handler = null;

    /**
     * Replaced by setCounters. resetCounter reads it at press time, while the trigger listeners
     * keep the RodCounter taken when their row was inflated.
     */
    protected RodCounters counters;
    /**
     * Its children mirror rowViews one to one, so an index into one is valid for the other.
     */
    private final LinearLayout container;

    /**
     * Caches the twelve views of one counter_row. It is stored as the row's tag so a reused row
     * skips the lookups.
     */
    public static final class Holder {
        @BindView(R.id.layoutHeader) ViewGroup layoutHeader;
        @BindView(R.id.txtRodHookBait) TextView txtRodHookBait;
        @BindView(R.id.txtTitle) TextView txtTitle = null;
        @BindView(R.id.imgTrigger) ImageView imgTrigger = null;
        @BindView(R.id.imgTriggerStarted) ImageView imgTriggerStarted = null;

        @BindView(R.id.layoutCenter) ViewGroup layoutCenter;
        @BindView(R.id.txtCounterTime) TextView txtCounterTime = null;
        @BindView(R.id.txtCounterSeconds) TextView txtCounterSeconds = null;
        @BindView(R.id.txtTimeout) TextView txtTimeout = null;
        @BindView(R.id.txtChooseHookbait) TextView txtChooseHookbait = null;
        @BindView(R.id.pbProgress) ProgressBar pbProgress = null;
        @BindView(R.id.txtDivider) TextView txtDivider = null;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must run on a thread with a Looper because it creates a Handler. The ScrollView gets the
     * container as a child, and a ScrollView accepts only one direct child.
     */
    public RodsCounterStaticAdapter(BaseActivity activity, RodCounters counters, ScrollView scrollView) {
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.activity = activity;
        handler = new Handler();
        this.counters = counters;

        // Rows are built with a null convertView, so each one is freshly inflated and has
        // listeners bound for its own index.
        for (int i=0; i<counters.getActiveCounterArray().length; i++) {
            rowViews.add(getRowView(i, null, null));
        }

        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollView.addView(container);
        for (View v : rowViews) {
            container.addView(v);
        }
    }

    /**
     * Every caller here passes a null parent, so the inflated row gets no layout params from a
     * parent until it is added to the container.
     */
    public View getRowView(final int position, View convertView, ViewGroup parent) {

        final View row;
        final Holder holder;

        // Listeners are bound only when a row is first inflated. A reused row keeps the listeners
        // for the index it was built with, so it must be passed that same position.
        if (convertView == null) {//vytvarim novy row
            row = activity.getLayoutInflater().inflate(R.layout.counter_row, parent, false);
            holder = new Holder(row);

            bindListeners(position, holder);

            row.setTag(holder);
        }
        else { //recyklujem
            row = convertView;
            holder = (Holder) convertView.getTag();
        }

        // Values, style and visibility are reapplied on every call, whether the row is new or
        // reused.
        RodCounter rodCounter = counters.getActiveCounterArray()[position];

        fillCounterValues(holder, rodCounter);
        styleCounterViews(holder, rodCounter);
        updateVisibility(holder, rodCounter);

        return row;
    }

    private void styleCounterViews(Holder holder, RodCounter rodCounter) {
        // A new delegate is built from the counter on each call, so colors are recomputed on every
        // refresh.
        CounterColorsDelegate colorsDelegate = new CounterColorsDelegate(activity, rodCounter);

        colorsDelegate.applyTextStyle(holder.txtTitle, true);
        holder.txtCounterTime.setTypeface(FontUtils.getDigitalFont());
        // Shadow of radius 1, offset two pixels up and to the left, in the transparent color
        // resource.
        holder.txtCounterTime.setShadowLayer(1, -2, -2, activity.getResources().getColor(R.color.transparent));
        colorsDelegate.applyTextStyle(holder.txtCounterTime, true);

        holder.txtCounterSeconds.setTypeface(FontUtils.getDigitalFont());
        holder.txtCounterSeconds.setShadowLayer(1, -2, -2, activity.getResources().getColor(R.color.transparent));
        colorsDelegate.applyTextStyle(holder.txtCounterSeconds, true);

        colorsDelegate.applyTextStyle(holder.txtTimeout, false);

        colorsDelegate.setProgressColor(holder.pbProgress);
    }

    private void updateVisibility(Holder holder, RodCounter rodCounter) {

        // Exactly one of the two trigger images is shown at a time, chosen by isRunning().
        if (rodCounter.isRunning()) {
            holder.imgTriggerStarted.setVisibility(View.VISIBLE);
            holder.imgTrigger.setVisibility(View.GONE);
        } else {
            holder.imgTrigger.setVisibility(View.VISIBLE);
            holder.imgTriggerStarted.setVisibility(View.GONE);
        }

        // Both hook-bait labels follow the global tracking setting. When tracking is off,
        // fillCounterValues also leaves txtRodHookBait unchanged.
        if (GlobalSettings.getInstance().isTrackHookbaits()) {
            holder.txtRodHookBait.setVisibility(View.VISIBLE);
            holder.txtChooseHookbait.setVisibility(View.VISIBLE);
        } else {
            holder.txtRodHookBait.setVisibility(View.GONE);
            holder.txtChooseHookbait.setVisibility(View.GONE);
        }

        // A stopped counter shows the divider in place of the progress bar; any other state shows
        // progress.
        if (rodCounter.getState() == CounterState.STOPED) {
            holder.txtDivider.setVisibility(View.VISIBLE);
            holder.pbProgress.setVisibility(View.GONE);
        } else {
            holder.txtDivider.setVisibility(View.GONE);
            holder.pbProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each listener captures position, so every listener stays tied to the index the row was built
     * for.
     */
    private void bindListeners(final int position, final Holder holder) {

        holder.txtChooseHookbait.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        CarpioAnalytics.trackHookbaits("addFromCounter");

                        HookBait hookbait = getHookBait(position);
                        // With no open history for this rod, the dialog gets id 0 and type 0.
                        int hookbaitType = (hookbait != null) ? hookbait.getHookBaitType() : 0;

                        DialogFragment dialog = SelectHookBaitDialogFragment.newInstance(
                                (hookbait != null) ? hookbait.getId() : 0, position, hookbaitType);

                        dialog.show(activity.getSupportFragmentManager(), "dialog");

                        // Turning this setting on makes fillCounterValues show the bait name on
                        // later refreshes.
                        GlobalSettings.getInstance().setShowCounterHookbaits(true);
                    }
                }
        );

        // Taken from getActiveCounters() once, here. Both trigger listeners keep this instance
        // even after setCounters replaces counters.
        final RodCounter rodCounter = counters.getActiveCounters().get(position);

        // The current fragment is cast to CountersFragment. Rows must be inflated while such a
        // fragment is current, or the cast throws ClassCastException.
        holder.imgTrigger.setOnClickListener(new CounterTriggerClickListener(
                (CountersFragment) FragmentController.getInstance().getCurrentFragment(activity), rodCounter));

        holder.imgTrigger.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Timber.i("LongClick received");
                // A long press on either trigger image resets the counter at this position and
                // consumes the event.
                resetCounter(position);
                return true;
            }
        });

        holder.imgTriggerStarted.setOnClickListener(new CounterTriggerClickListener(
                (CountersFragment) FragmentController.getInstance().getCurrentFragment(activity),
                rodCounter)
        );

        holder.imgTriggerStarted.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Timber.i("LongClick received");
                resetCounter(position);
                return true;
            }
        });

        // One listener, shared by the header and center areas, opens alarm configuration for this
        // position.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nastaveni alarmu pro cas
                CarpioAnalytics.trackCounters("configureCounter");

                BaseFragment nextFragment = ConfigureRodAlarmFragment.newInstance(position);
                FragmentController.getInstance().navigateTo(activity, nextFragment);

            }
        };

        holder.layoutCenter.setOnClickListener(l);

        holder.layoutHeader.setOnClickListener(l);

        holder.txtRodHookBait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the show setting according to whether the label currently reads
                // as empty. The label text itself changes only on the next refresh.
                if ("".equals(holder.txtRodHookBait.getText())) {
                    GlobalSettings.getInstance().setShowCounterHookbaits(true);
                } else {
                    GlobalSettings.getInstance().setShowCounterHookbaits(false);
                }
            }
        });
    }


    private void fillCounterValues(Holder holder, RodCounter rodCounter) {

        // The rod index is zero-based, so index 0 gives the caption argument "1".
        String title = activity.getString(R.string.rodCaption, "" + (rodCounter.getIndex() + 1));

        holder.txtTitle.setText(title);

        if (GlobalSettings.getInstance().isTrackHookbaits()) {

            // The counter's own index, not its row position, selects the history here.
            RodHookBaitHistory history = historyDao.findOpenByRodNumber(rodCounter.getIndex());

            // Without an open history the label is cleared.
            if (history != null) {
                if (GlobalSettings.getInstance().isShowCounterHookbaits()) {
                    // The bait name appears only when tracking is on, an open history exists and
                    // the show setting is on. In every other case the label is blank.
                    holder.txtRodHookBait.setText(history.getHookBaitDisplay().getSimpleDisplay());
                } else {
                    holder.txtRodHookBait.setText("");
                }
            } else {
                holder.txtRodHookBait.setText("");
            }
        }

        // nastavi nastaveny alarm
        String rodTime = TimeUtils.formatHoursMinutes(rodCounter.getDisplayTime());
        // The singular and plural minute words are passed in to build the timeout text.
        String timeout = TimeUtils.formatMinutes(rodCounter.getDuration(),
                activity.getString(R.string.common_timeout_minute_singular),
                activity.getString(R.string.common_timeout_minute_plural));
        // The same display time feeds both the main time text and the seconds text.
        String timeResult = TimeUtils.formatSecondsPadded(rodCounter.getDisplayTime());

        holder.txtCounterTime.setText(rodTime);
        holder.txtCounterSeconds.setText(timeResult);
        holder.txtTimeout.setText(timeout);

        // getPercent goes straight to setProgress, which clamps the value to the bar's range.
        holder.pbProgress.setProgress(rodCounter.getPercent());

    }

    /**
     * Returns null when no open history exists. Here position is used as the rod number.
     */
    final HookBait getHookBait(int position) {
        RodHookBaitHistory history = historyDao.findOpenByRodNumber(position);
        return (history != null) ? history.getHookBait() : null;
    }

    /**
     * Matches the row count to the active counters, then refreshes every row in place. For
     * example, with 3 rows and 5 counters, rows 3 and 4 are inflated and appended. With 5 rows and
     * 3 counters, row 4 and then row 3 are removed.
     */
    protected void refreshRows() {
        RodCounter[] cs = counters.getActiveCounterArray();
        if (rowViews.size() < cs.length) {
            for (int i=rowViews.size(); i<cs.length; i++) {
                // New rows get listeners bound for their own index and are added to both rowViews
                // and the container.
                View v = getRowView(i, null, null);
                rowViews.add(v);
                container.addView(v);
            }
        }
        else if (rowViews.size() > cs.length){
            // remove surplus rows from the end so that indices stay valid
            for (int i=rowViews.size()-1; i>=cs.length; i--) {
                rowViews.remove(i);
                container.removeViewAt(i);
            }
        }

        for (int i=0; i<cs.length; i++) {
            // Existing rows are passed as convertView, so only their values, style and visibility
            // change.
            getRowView(i, rowViews.get(i), null);
        }
    }

    public void setCounters(final RodCounters counters) {
        // Posting defers the swap and the refresh to the handler's looper, so callers on other
        // threads never touch the views directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                RodsCounterStaticAdapter.this.counters = counters;
                refreshRows();
            }
        });
    }

    protected void resetCounter(final int position) {
        // Reads the counter from the current counters at press time and stops it. It then calls
        // onBackPress on the current fragment, which must be a CountersFragment.
        RodCounter rodCounter = counters.getActiveCounters().get(position);

        rodCounter.stop();

        CountersFragment fragment = (CountersFragment) FragmentController.getInstance().getCurrentFragment(activity);

        fragment.onBackPress();
    }

}
