/*
 * Screen that lists rods for the current fishing trip. onCreate injects the trip DAO. onCreateView
 * inflates the layout, binds the views and titles the screen with the trip's location when one is
 * set. It then attaches a RodCatchesAdapter to the list.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.perrod.adapters.RodCatchesAdapter;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import javax.inject.Inject;

public class RodCatchesTabFragment extends BaseFragment {

    @Inject
    FishingTripDao fishingTripDao;
    @BindView(R.id.rods_list)
    ListView listView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private RodCatchesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls fishingTripDao.
        CarpIOApplication.getInstance().getComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveSettingFromResource(R.string.menu_rod_catches);
        View root = inflater.inflate(R.layout.fragment_rod_catches_tab, container, false);
        // Binding happens right after inflation, because txtTitle and listView are null until
        // then.
        ButterKnife.bind(this, root);
        // Selecting the TextView lets a title set up as a marquee scroll.
        txtTitle.setSelected(true);
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        // With no location, the title keeps the text from the layout.
        if (currentTrip.getLocation() != null) {
            txtTitle.setText(currentTrip.getLocation().getNameFormatted());
        }
        adapter = new RodCatchesAdapter((BaseActivity) getActivity());
        listView.setAdapter(adapter);
        setTitleRes(R.string.menu_rod_catches, false);
        return root;
    }

}
