/*
 * Supplies one list row per active rod counter, showing that rod's catch totals for the current
 * fishing trip and its open hook bait. getView reuses or inflates a row and its Holder, then
 * fillHolder sets the unit labels, click listeners, title, statistics and bait text every time the
 * row is shown. The DAOs are injected in the constructor, so they are set before any row is
 * filled. The row position also serves as the rod number passed to the DAOs and to the fragments
 * opened on click.
 */
package com.zalmevo.carpio.gui.catches.perrod.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.BaseDisplayAdapter;
import com.zalmevo.carpio.gui.util.FragmentController;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RodCatchesAdapter extends BaseDisplayAdapter {

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    CatchDao catchDao;

    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;

    @Inject
    GeneralSettingDao generalSettingDao;

    /**
     * Read once when the adapter is built; getCount, getItem and getItemId all answer from this
     * same list.
     */
    protected List<RodCounter> rodCounters = RodCounters.getInstance().getActiveCounters();

    public RodCatchesAdapter(BaseActivity activity) {
        super(activity);
        // Fills the four DAO fields, which fillHolder and bindRodHookBait need as soon as the
        // first row is drawn.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final RodCatchesAdapter.Holder holder;
        // A new row gets its Holder stored as the tag; a recycled row already carries a Holder
        // with bound views, so only its contents are refilled below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_catches_perrod, null);
            holder = new RodCatchesAdapter.Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RodCatchesAdapter.Holder) convertView.getTag();
        }
        RodCounter rodCounter = rodCounters.get(position);
        fillHolder(holder, position);
        return convertView;
    }

    private void fillHolder(final Holder holder, int position) {
        holder.txtTotalWeightLable.setText(generalSettingDao.getUnitSystemLabel());
        holder.txtAvgWeightLable.setText(generalSettingDao.getUnitSystemLabel());

        // ===========================================================
        // catch area
        // ===========================================================
        setCatchLayoutListeners(position, holder.catchLayout);

        // ===========================================================
        // middle area
        // ===========================================================
        setMiddleAreaListeners(position, holder.middleArea);

        // Positions start at zero, so the title is one-based: position 0 is shown as rod "1".
        String titleText = getString(R.string.rod, "" + (position+1));
        holder.txtTitle.setText(titleText);

        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        // Catches are looked up again on every bind, so the totals follow the database each time a
        // row is redrawn.
        List<Catch> catches = catchDao.getByTripAndRod(position, currentTrip);
        CatchStatistics catchStatistics = new CatchStatistics(catches);
        // String concatenation shows the numbers in default Java formatting, with no rounding
        // applied here.
        holder.txtWeight.setText("" + catchStatistics.getTotalWeight());
        holder.txtCatches.setText("" + catchStatistics.getCatchCount());
        holder.txtAvg.setText("" + catchStatistics.getAverageWeight());

        bindRodHookBait(position, holder);
    }

    /**
     * Clears txtRodHookBait when tracking is off or the rod has no open entry.
     */
    private void bindRodHookBait(int position, Holder holder) {
        // Cleared first because a recycled row may still show another rod's bait text.
        holder.txtRodHookBait.setText("");
        if (GlobalSettings.getInstance().isTrackHookbaits()) {
            RodHookBaitHistory rhb = rodHookBaitHistoryDao.findOpenByRodNumber(position);
            if (rhb != null) {
                holder.txtRodHookBait.setText(rhb.getHookBaitDisplay().getSimpleDisplay());
            }
        }
    }

    private void setCatchLayoutListeners(final int rodIndex, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the catch-entry screen for this rod, then asks the list to redraw its
                // rows.
                FragmentController.getInstance().navigateTo(activity, EnterCatchFragment.newInstance(0, rodIndex, true, false, false, true));
                notifyDataSetChanged();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it does not also fire as a click.
                return true;
            }
        });
    }

    private void setMiddleAreaListeners(final int rodIndex, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of catches recorded on this rod.
                FragmentController.getInstance().navigateTo(activity, ListCatchesOnRodFragment.newInstance(rodIndex, null));
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public final int getCount() {
        return rodCounters.size();
    }

    public final RodCounter getRodCounter(int position) {
        return rodCounters.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRodCounter(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the counter's own index rather than from the row position.
        return rodCounters.get(position).getIndex();
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor; note that txtCatches is bound to
     * the txtTotalNb id and txtAvg to txtAvgWeight.
     */
    static final class Holder {

        @BindView(R.id.txtTotalWeightLable)
        TextView txtTotalWeightLable;

        @BindView(R.id.txtAvgWeightLable)
        TextView txtAvgWeightLable;

        @BindView(R.id.txtRodHookBait)
        TextView txtRodHookBait;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtTotalNb)
        TextView txtCatches;

        @BindView(R.id.txtWeight)
        TextView txtWeight;

        @BindView(R.id.txtAvgWeight)
        TextView txtAvg;

        @BindView(R.id.catchLayout)
        View catchLayout;

        @BindView(R.id.chaches_middle_area)
        ViewGroup middleArea;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
