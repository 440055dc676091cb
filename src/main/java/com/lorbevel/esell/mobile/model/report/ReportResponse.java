/*
 * Immutable, Parcelable report reply holding count, msg, status, a file string and a nested
 * ReportData. The parcel holds the four scalar fields followed by the ReportData's own fields.
 * Those are written by data.writeToParcel and read back in place by ReportData.CREATOR, so both
 * sides must keep the same order.
 */
package com.lorbevel.esell.mobile.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportResponse implements Parcelable {

	private final int count;

	private final String msg;

	private final String status;

	private final String file;

	private final ReportData data;

	public final int getCount() {
		return this.count;
	}

	public final String getMsg() {
		return this.msg;
	}

	public final String getStatus() {
		return this.status;
	}

	public ReportResponse(int count, String msg, String status, String file, ReportData data) {
		this.count = count;
		this.msg = msg;
		this.status = status;
		this.file = file;

		this.data = data;
	}

	/**
	 * Mask bits 1, 2, 4 and 8 default count, msg, status and file to 0 or "". data has no bit and
	 * is always passed as given.
	 */
	public ReportResponse(int count, String msg, String status, String file, ReportData data, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? "" : status, (mask & 8) != 0 ? "" : file, data);
	}

	public final String getFile() {
		return this.file;
	}

	public final ReportData getData() {
		return this.data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.count);
		parcel.writeString(this.msg);
		parcel.writeString(this.status);
		parcel.writeString(this.file);
		this.data.writeToParcel(parcel, 0);
	}

	public final static Creator CREATOR = new Creator() {
		public Object createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so these reads follow the order in which
			// writeToParcel wrote the fields.
			return new ReportResponse(in.readInt(), in.readString(), in.readString(), in.readString(),
					(ReportData) ReportData.CREATOR.createFromParcel(in)
			);
		}

		public Object[] newArray(int size) {
			return new ReportResponse[size];
		}
	};
}
