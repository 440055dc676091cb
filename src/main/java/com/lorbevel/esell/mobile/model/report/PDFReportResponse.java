/*
 * Immutable, Parcelable reply for a PDF report, holding count, msg, status and a file string.
 * writeToParcel writes the four fields in order, and CREATOR reads them back in that same order
 * into the four-argument constructor, so both sides must change together.
 */
package com.lorbevel.esell.mobile.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PDFReportResponse implements Parcelable {

	private final int count;

	private final String msg;

	private final String status;

	private final String file;

	public final int getCount() {
		return this.count;
	}

	public final String getMsg() {
		return this.msg;
	}

	public final String getStatus() {
		return this.status;
	}

	public PDFReportResponse(int count, String msg, String status, String file) {
		this.count = count;
		this.msg = msg;
		this.status = status;
		this.file = file;
	}

	/**
	 * Bits 1, 2, 4 and 8 of mask substitute 0, "", "" and "" for count, msg, status and file.
	 * marker is not used.
	 */
	public PDFReportResponse(int count, String msg, String status, String file, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? "" : status, (mask & 8) != 0 ? "" : file);
	}

	public final String getFile() {
		return this.file;
	}

	public PDFReportResponse() {
		// With mask 15 every field takes its default, giving count 0 and empty msg, status and
		// file.
		this(0, null, null, null, 15, null);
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
	}

	public final static Creator CREATOR = new Creator() {
		public Object createFromParcel(Parcel in) {
			return new PDFReportResponse(in.readInt(), in.readString(), in.readString(), in.readString());
		}

		public Object[] newArray(int size) {
			return new PDFReportResponse[size];
		}
	};
}
