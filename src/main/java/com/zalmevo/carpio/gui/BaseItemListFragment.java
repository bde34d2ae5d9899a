/*
 * Base for list screens: onCreateView inflates a shared container layout, binds containerView, and
 * caches resources and the inflater. It then lets the subclass fill the container in setupData.
 */
package com.zalmevo.carpio.gui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevo.carpio.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public abstract class BaseItemListFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.container) protected ViewGroup containerView;

    protected Resources resources;
    protected LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so onBackPress cannot use containerView on this first call.
        onBackPress();

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.d_container, container, false);
        ButterKnife.bind(this, view);

        resources = getResources();
        layoutInflater = inflater;

        // Called last, once containerView, resources and layoutInflater are all set.
        setupData();
        return view;
    }

    protected abstract void onBackPress();

    protected abstract void setupData();
}
