/*
 * Looks up BaseActivity's views by id in the given root view and assigns them to its fields;
 * unbind later sets all of them back to null.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The drawer layout, camera, avatar and toolbar are optional and left null when the layout
    // lacks them, which is why BaseActivity null-checks mDrawerLayout and toolbar; the other three
    // throw if missing.
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.imgCamera = Utils.findOptionalViewAsType(source, R.id.img_camera, "field 'imgCamera'", LinearLayout.class);
    target.imgProfilePicture = Utils.findOptionalViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mDrawer = Utils.findRequiredView(source, R.id.sliding_menu, "field 'mDrawer'");
    target.mDrawerMenuList = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mDrawerMenuList'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mDrawerLayout = null;
    target.imgCamera = null;
    target.imgProfilePicture = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.mDrawer = null;
    target.mDrawerMenuList = null;
  }
}
