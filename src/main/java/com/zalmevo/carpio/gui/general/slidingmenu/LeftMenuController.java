/*
 * Holds the menu state shared by the adapter and the sliding menu: a LeftMenuBuilder that owns the
 * category list, and the index of the selected row. Lookups by position or title all go through
 * the builder's current list, so they reflect the latest rebuild.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.app.Activity;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.gui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeftMenuController
{


	@Inject
	FishingTripDao fishingTripDao;

	private LeftMenuBuilder leftMenuBuilder = new LeftMenuBuilder();
	/**
	 * Created when the class loads; getInstance re-runs injection on it on every call.
	 */
	private static LeftMenuController instance = new LeftMenuController();

	private int selectedIndex = 0;


	private LeftMenuController()
	{
	}

	public static LeftMenuController getInstance()
	{
		CarpIOApplication.getInstance().getComponent().inject(instance);
		return instance;
	}


	public void rebuild()
	{
		this.leftMenuBuilder.build();
	}

	
	public String resolveTitle(String title)
	{
		if(!getTitles().contains(title))
		{
			// Unknown titles fall back to the first entry; before the first rebuild the list is
			// empty and get(0) throws.
			title = getTitles().get(0);
		}
		return title;
	}

	
	public List<String> getTitles()
	{
		List<String> titles = new ArrayList<>();

		for(MenuCategory category: this.leftMenuBuilder.getCategories())
		{
			titles.add(category.getTitle() );
		}

		return titles;
	}


	public void selectCategory(int index)
	{
		setSelectedIndex(index);

		List<MenuCategory> categories = this.leftMenuBuilder.getCategories();

		for (MenuCategory category : categories)
		{
			category.setSelected(false);
		}

		// Clearing every flag first leaves exactly one category selected after this call.
		categories.get(index).setSelected(true);
	}


	public  BaseFragment getFragment(int position)
	{
		// getFragment makes a new fragment instance on each call.
		return this.leftMenuBuilder.getCategories().get(position).getFragment();
	}


	public Class<? extends Activity> getActivityClass(int position)
	{
		return this.leftMenuBuilder.getCategories().get(position).getActivityClass();
	}


	public List<MenuCategory> getCategories()
	{
		return this.leftMenuBuilder.getCategories();
	}


	public MenuCategory getCategory(int position)
	{
		return getCategories().get(position);
	}


	public String getTitle(int position)
	{
		return getCategories().get(position).getTitle();
	}

	
	public BaseFragment getFragmentByTitle(String title)
	{
		for(MenuCategory category: getCategories())
		{
			if(category.getTitle().equalsIgnoreCase(title))
			{
				return category.getFragment();
			}
		}
		return null;
	}


	public int indexOfTitle(String title)
	{
		int index = 0;

		// Matching ignores case. With no match the loop runs out and returns the category count,
		// for example 3 for three categories.
		for(MenuCategory category: getCategories())
		{
			if(category.getTitle().equalsIgnoreCase(title))
			{
				break;
			}
			index++;
		}
		return index;
	}


	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	
	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}


	public Action getAction(int position)
	{
		return this.leftMenuBuilder.getCategories().get(position).getAction();
	}
}
