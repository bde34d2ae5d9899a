/*
 * A named Bundle that can be passed through a Parcel. writeToParcel and the Parcel constructor
 * must handle name and data in the same order, and CREATOR is how the platform rebuilds instances.
 */
package com.zalmevo.carpio.gui.util.history;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HistoryState implements Parcelable {
	private String name;	
	private Bundle data;

	@Override
	public int describeContents() {
		// Returning 0 declares that no file descriptors are among the contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getName());
		dest.writeBundle(getData());
	}

	/**
	 * Parcelable requires this static CREATOR field so the platform can rebuild instances and
	 * arrays from a Parcel.
	 */
	public static final Parcelable.Creator<HistoryState> CREATOR = new Parcelable.Creator<HistoryState>() {
		public HistoryState createFromParcel(Parcel in) {
			return new HistoryState(in);
		}

		public HistoryState[] newArray(int size) {
			return new HistoryState[size];
		}
	};

	public HistoryState(String name, Bundle data) {
		setName(name);
		setData(data);
	}

	HistoryState(Parcel in) {
		//must read in same order parcel was created
		setName(in.readString());
		setData(in.readBundle());
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public Bundle getData() {
		return data;
	}

	public void setData(Bundle value) {
		data = value;
	}
}
