/*
 * Feeds the sliding menu's list view with one row per menu category, read from the
 * LeftMenuController singleton. Rows are recycled: a new row gets a MenuItemHolder stored in its
 * tag, and getView restyles that holder's views for whichever category sits at the position. Rows
 * whose category has no icon are drawn in a header style, and the rest as items with a selected or
 * plain background. The category list is captured when the adapter is built and is replaced only
 * by refresh.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LeftMenuAdapter extends BaseAdapter
{

	private Context context = CarpIOApplication.getInstance().getApplicationContext();
	private List<MenuCategory> categories = LeftMenuController.getInstance().getCategories();
	private LayoutInflater inflater;


	public LeftMenuAdapter()
	{
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.sliding_menu_row, parent, false);
			convertView.setTag(new MenuItemHolder(convertView));
		}

		MenuItemHolder holder = (MenuItemHolder) convertView.getTag();
		MenuCategory menuCategory = this.categories.get(position);
		String title = menuCategory.getTitle();
		holder.txtMenuName.setText(title);

		// A title-only category keeps NO_ICON, so this test splits item rows from header rows.
		if (menuCategory.getIconResId() != MenuCategory.NO_ICON)
		{
			holder.menuRowLayout.setSelected(false);

			if (menuCategory.isSelected())
			{
				holder.imgSelected.setVisibility(View.VISIBLE);
				holder.menuRowLayout.setBackgroundResource(R.drawable.menu_row_background_selected);
			}
			else
			{
				holder.imgSelected.setVisibility(View.INVISIBLE);
				holder.menuRowLayout.setBackgroundResource(R.drawable.menu_row_background);
			}

			holder.imgMenuIcon.setImageResource(menuCategory.getIconResId());
			holder.imgMenuIcon.setVisibility(View.VISIBLE);
			holder.txtMenuName.setTextSize(14f);
			holder.txtMenuName.setAlpha(1.f);
			// A recycled row may last have shown a header, whose color replaced the text colors,
			// so the colors saved when the holder was made are put back.
			holder.txtMenuName.setTextColor(holder.defaultTextColors);
		}
		else
		{
			holder.menuRowLayout.setSelected(false);
			holder.imgSelected.setVisibility(View.INVISIBLE);
			holder.imgMenuIcon.setVisibility(View.GONE);
			holder.txtMenuName.setTextSize(18f);
			holder.txtMenuName.setAlpha(.5f);
			// Restores the row's original background, saved in the holder, since a recycled item
			// row may still carry a selected or plain item background.
			holder.menuRowLayout.setBackgroundDrawable(holder.defaultBackground);
			holder.txtMenuName.setTextColor(context.getResources().getColor(R.color.left_menu_header_text));
		}

		return convertView;
	}


	@Override
	public int getCount()
	{
		return this.categories.size();
	}


	@Override
	public Object getItem(int position)
	{
		return this.categories.get(position);
	}


	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}


	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}


	public void refresh()
	{
		// Re-reads the list because LeftMenuBuilder.build swaps in a new list object; without this
		// the adapter keeps showing the old one.
		this.categories = LeftMenuController.getInstance().getCategories();
		notifyDataSetChanged();
	}


	static class MenuItemHolder
	{
		@BindView(R.id.text_slidingmenu_row)
		public TextView txtMenuName;
		@BindView(R.id.image_dummy)
		public ImageView imgMenuIcon;
		@BindView(R.id.img_selected)
		public ImageView imgSelected;
		@BindView(R.id.menu_row_layout)
		public LinearLayout menuRowLayout;
		public ColorStateList defaultTextColors;
		public Drawable defaultBackground;


		public MenuItemHolder(View layout)
		{
			ButterKnife.bind(this, layout);
			this.defaultTextColors = this.txtMenuName.getTextColors();
			this.defaultBackground = this.menuRowLayout.getBackground();
		}
	}
}
