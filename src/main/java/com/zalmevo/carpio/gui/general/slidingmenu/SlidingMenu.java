/*
 * Drives the sliding menu's behavior: it answers row clicks and navigation requests, moves the
 * selection forward, handles the camera and profile-picture buttons and loads the avatar. Row
 * clicks and navigation both resolve positions through the LeftMenuController singleton, show
 * fragments in the hosting BaseActivity and then refresh the adapter so the selected row is
 * redrawn. refresh must rebuild the controller before the adapter re-reads its list, since a
 * rebuild replaces the list object.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.INavigationRequestListener;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.settings.SyncSettingsAlertDialog;
import com.zalmevo.carpio.service.CarpioImageWriter;

import java.io.File;

import javax.inject.Inject;

public class SlidingMenu implements AdapterView.OnItemClickListener,
        INavigationRequestListener, View.OnClickListener
{

    private LeftMenuAdapter adapter = new LeftMenuAdapter();
    private BaseActivity activity;
    @Inject
    CatchDao catchDao;
    @Inject
    Picasso picasso;
    @Inject
    UserProfileDao userProfileDao;

    private ImageView avatarView;


    public SlidingMenu(BaseActivity activity, ImageView avatar)
    {
        this.activity = activity;
        this.avatarView = avatar;
        CarpIOApplication.getInstance().getComponent().inject(this);
    }


    public void refresh()
    {
        loadAvatar();
        // Order matters: the rebuild swaps in a new category list, and only the adapter refresh
        // that follows picks it up.
        LeftMenuController.getInstance().rebuild();
        refreshAdapter();
    }


    private void refreshAdapter()
    {
        this.adapter.refresh();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A position past the end falls back to the first row.
        if(position>= LeftMenuController.getInstance().getCategories().size())
        {
            position = 0;
        }

        if(LeftMenuController.getInstance().getCategory(position).getType()== MenuCategory.TYPE_HEADER)
        {
            return;
        }

        String title = LeftMenuController.getInstance().getTitle(position);

        BaseFragment fragment = LeftMenuController.getInstance().getFragment(position);
        // Fragment rows change the visible screen and the selection; activity and action rows
        // leave the selection as it was.
        if (fragment != null)
        {
            showFragment(fragment);

            GlobalSettings.getInstance().setMainActivitySelectedTabText(title);

            LeftMenuController.getInstance().selectCategory(position);
            this.adapter.refresh();
        }
        else
        {
            Class<? extends Activity> activityClass = LeftMenuController.getInstance().getActivityClass(position);

            if(activityClass!=null)
            {
                Intent intent = new Intent(this.activity, activityClass);
                this.activity.startActivity(intent);

            }
            else
            {
                Action action = LeftMenuController.getInstance().getAction(position);

                if(action!=null)
                {
                    action.run();
                }
            }
        }
    }


    private void showFragment(Fragment fragment)
    {
        if(getActivity()!=null && getActivity() instanceof BaseActivity)
        {
            getActivity().showFragment(fragment);
        }
    }


    @Override
    public void navigateTo(String title)
    {
        int index = LeftMenuController.getInstance().indexOfTitle(title);

        // indexOfTitle returns the category count for an unknown title, so the size test sends
        // unknown titles to index 0.
        if( index == -1 || index >= LeftMenuController.getInstance().getCategories().size())
        {
            index = 0;
        }

        showCategory(index);
    }


    private void showCategory(int index)
    {
        BaseFragment fragment = LeftMenuController.getInstance().getFragment(index);

        // A row without a fragment is not shown or selected, but the adapter is still refreshed.
        if(fragment!=null)
        {
            showFragment(fragment);
            LeftMenuController.getInstance().selectCategory(index);
        }

        refreshAdapter();
    }


    public void selectNext()
    {
        // The step from the current selection is 3, or 4 when any catch exists. Example: from
        // index 0 with catches the target is index 4, shown only if the list has at least 5
        // entries; otherwise nothing happens.
        int selected = 3;

        if(this.catchDao.hasCatches())
        {
            selected = 4;
        }

        moveSelection(selected);
    }


    private void moveSelection(int forward)
    {
        int index = LeftMenuController.getInstance().getSelectedIndex();

        if(index+forward< LeftMenuController.getInstance().getCategories().size())
        {
            showCategory(index+forward);
        }
    }


    public boolean isAtStart()
    {
        return LeftMenuController.getInstance().getSelectedIndex() == 0;
    }


    @Override
    public void onClick(View v)
    {
        if(v.getId()==R.id.img_camera)
        {
            CarpioAnalytics.trackPictures("menu_regular_camera");

            Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            // Uses startActivity, not startActivityForResult, so no picture comes back to this
            // code.
            getActivity().startActivity(intent);
        }
        else if(v.getId()==R.id.img_profile_picture)
        {
            if(getActivity().isUserProfileValid())
            {
                SyncSettingsAlertDialog dialog = new SyncSettingsAlertDialog(getActivity(), false);
                dialog.show();
            }
            else
            {
                Intent intent = new Intent(getActivity(), AuthLoginActivity.class);
                getActivity().startActivity(intent);
            }
        }
    }


    public void loadAvatar()
    {
        // Nothing is loaded when the profile is invalid, the picture file is missing or there is
        // no avatar view, so the view keeps whatever it showed before.
        if(userProfileDao.getProfile().isValid())
        {
            File file = CarpioImageWriter.getProfilePictureFile();
            if(file!=null && file.exists() && avatarView!=null)
            {
                // skipMemoryCache makes Picasso read the file again instead of serving a cached
                // image for the same path, so a replaced picture shows up; fit waits until the
                // view has a size.
                picasso.load(file)
                        .skipMemoryCache()
                        .placeholder(R.drawable.no_profile_picture)
                        .fit()
                        .centerInside()
                        .into(avatarView);
            }
        }
    }


    public BaseActivity getActivity()
    {
        return activity;
    }


    public LeftMenuAdapter getAdapter()
    {
        return adapter;
    }

}
