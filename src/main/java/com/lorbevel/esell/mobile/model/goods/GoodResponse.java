/*
 * Parcelable reply carrying a voucher id on top of the BaseResponse fields.
 */
package com.lorbevel.esell.mobile.model.goods;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorbevel.esell.mobile.model.BaseResponse;

public final class GoodResponse extends BaseResponse {

	private final String voucher_id;

	public final String getVoucher_id() {
		return this.voucher_id;
	}

	public GoodResponse(String voucher_id) {
		this.voucher_id = voucher_id;
	}

	/**
	 * Bit 1 of mask swaps voucher_id for "". The no-argument constructor passes mask 1, so it
	 * yields an empty voucher id.
	 */
	public GoodResponse(String voucher_id, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : voucher_id);
	}

	public GoodResponse() {
		this(null, 1, null);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only voucher_id goes into the parcel, and that is the one value CREATOR reads back.
		parcel.writeString(this.voucher_id);
	}

	public final static Creator CREATOR = new Creator() {
		public Object createFromParcel(Parcel in) {
			return new GoodResponse(in.readString());
		}

		public Object[] newArray(int size) {
			return new GoodResponse[size];
		}
	};
}
