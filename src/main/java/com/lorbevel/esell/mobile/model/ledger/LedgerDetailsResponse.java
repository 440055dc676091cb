/*
 * Immutable ledger-details reply that pairs a Data payload with count, msg and status, built only
 * through its constructors.
 */
package com.lorbevel.esell.mobile.model.ledger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LedgerDetailsResponse {

	private final Data data;

	private final int count;

	private final String msg;

	private final String status;

	public final Data getData() {
		return this.data;
	}

	public LedgerDetailsResponse(Data data, int count, String msg, String status) {
		this.data = data;
		this.count = count;
		this.msg = msg;
		this.status = status;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getMsg() {
		return this.msg;
	}

	/**
	 * Mask bits 1, 2, 4 and 8 each replace one argument, in order, with null, 0, "" or "".
	 */
	public LedgerDetailsResponse(Data data, int count, String msg, String status, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? (Data) null : data, (mask & 2) != 0 ? 0 : count, (mask & 4) != 0 ? "" : msg, (mask & 8) != 0 ? "" : status);
	}

	public final String getStatus() {
		return this.status;
	}

	public LedgerDetailsResponse() {
		// Mask 15 sets all four bits, so this gives null data, count 0, and empty msg and status.
		this(null, 0, null, null, 15, null);
	}

}
