/*
 * Connects a menu row's views to a LeftMenuAdapter.MenuItemHolder and later disconnects them. The
 * constructor looks up four views by id inside the row and writes them into the holder's fields.
 * unbind nulls those same fields and forgets the holder, so it can succeed only once.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeftMenuAdapter$MenuItemHolder_ViewBinding implements Unbinder
{
    private LeftMenuAdapter.MenuItemHolder target;


    public LeftMenuAdapter$MenuItemHolder_ViewBinding(LeftMenuAdapter.MenuItemHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view has another type, and the quoted
        // field name goes into that error message.
        target.txtMenuName = Utils.findRequiredViewAsType(source, R.id.text_slidingmenu_row, "field 'txtMenuName'",
          TextView.class);
        target.imgMenuIcon = Utils.findRequiredViewAsType(source, R.id.image_dummy, "field 'imgMenuIcon'",
          ImageView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'",
          ImageView.class);
        target.menuRowLayout = Utils.findRequiredViewAsType(source, R.id.menu_row_layout, "field 'menuRowLayout'",
          LinearLayout.class);
    }


    @Override
    public void unbind()
    {
        LeftMenuAdapter.MenuItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMenuName = null;
        target.imgMenuIcon = null;
        target.imgSelected = null;
        target.menuRowLayout = null;
    }
}
