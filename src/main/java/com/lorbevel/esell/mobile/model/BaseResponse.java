/*
 * Parcelable base holding the count, msg and status common to server replies. writeToParcel and
 * CREATOR must keep the same field order, with a leading flag that tells CREATOR whether a value
 * follows.
 */
package com.lorbevel.esell.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse implements Parcelable {

	private int count;

	private String msg = "";

	private String status = "";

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
		// A presence flag of 1 is written, followed by count, msg and status.
		parcel.writeInt(1);
		parcel.writeInt(count);
		parcel.writeString(msg);
		parcel.writeString(status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final static Creator CREATOR = new Creator() {
		public Object createFromParcel(Parcel in) {
			// A flag of 0 yields null. Any other flag means count, msg and status follow in that
			// order.
			if (in.readInt() == 0) {
				return null;
			}
			BaseResponse response = new BaseResponse();
			response.count = in.readInt();
			response.msg = in.readString();
			response.status = in.readString();
			return response;
		}

		public Object[] newArray(int size) {
			return new BaseResponse[size];
		}
	};
}
