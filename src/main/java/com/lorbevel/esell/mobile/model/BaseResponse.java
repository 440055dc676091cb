package com.lorbevel.esell.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse implements Parcelable {

	private int count;

	private final String msg = "";

	private final String status = "";

	public final int getCount() {
		return count;
	}

	public final String getMsg() {
		return msg;
	}

	public final String getStatus() {
		return status;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only a presence flag of 1 is written; count, msg and status are not carried, so a
		// read-back copy holds defaults.
		parcel.writeInt(1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final static Creator CREATOR = new Creator() {
		public Object createFromParcel(Parcel in) {
			// A flag of 0 reads back as null.
			return in.readInt() != 0 ? new BaseResponse() : null;
		}

		public Object[] newArray(int size) {
			return new BaseResponse[size];
		}
	};
}
