/*
 * Builds ArrayAdapters for spinners from string arrays, localized property lists, array resources
 * or named entities. All of them share the custom_dropdown layout for the open list.
 * createAdapter, createPropertiesAdapter and createResourceAdapter use custom_spinner_item for the
 * closed view, while createSimpleAdapter and createNamedAdapter use base_spinner_item.
 */
package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.INamedEntity;
import com.zalmevo.carpio.filestorage.model.StringPropertiesList;

import java.util.ArrayList;
import java.util.List;

public class WidgetUtils {

	public static ArrayAdapter createAdapter(Context context, String[] list) {
		ArrayAdapter array = new ArrayAdapter(context, R.layout.custom_spinner_item, list);
		array.setDropDownViewResource(R.layout.custom_dropdown);
		return array;
	}

	public static ArrayAdapter createPropertiesAdapter(Context context, StringPropertiesList list) {

		// The spinner shows the list's localized values, so positions match that list's order.
		ArrayAdapter array = new ArrayAdapter<>(context, R.layout.custom_spinner_item, list.getLocalizedValues());
		array.setDropDownViewResource(R.layout.custom_dropdown);
		return array;
	}

	public static ArrayAdapter createResourceAdapter(Context context, int id) {

		// Entries come from the array resource with the given id.
		ArrayAdapter array = ArrayAdapter.createFromResource(context, id, R.layout.custom_spinner_item);
		array.setDropDownViewResource(R.layout.custom_dropdown);
		return array;
	}


	public static ArrayAdapter createSimpleAdapter(Context context, String[] list) {

		ArrayAdapter array = new ArrayAdapter(context, R.layout.base_spinner_item, list);
		array.setDropDownViewResource(R.layout.custom_dropdown);
		return array;
	}

	public static ArrayAdapter createNamedAdapter(Context context, List<? extends INamedEntity> list) {
		// Entities are converted to their formatted names, so a selected position maps back to the
		// same index in the passed list.
		List<CharSequence> nameList = toNameList(list); 

		ArrayAdapter array = new ArrayAdapter(context, R.layout.base_spinner_item, nameList);
		array.setDropDownViewResource(R.layout.custom_dropdown);
		return array;
	}

	private static List<CharSequence> toNameList(List<? extends INamedEntity> namedList) {
		List<CharSequence> nameList = new ArrayList<CharSequence>();
		// An empty input gives an empty name list; a null list throws when size() is called.
		if (namedList.size() != 0) {
			for (INamedEntity entity : namedList) {
				nameList.add(entity.getNameFormatted());
			}
		}
		return nameList;
	}
}
