/*
 * Immutable result of saving an expense: count, msg and status plus a voucher id, a type and an
 * untyped data payload, all set once by a constructor and read through getters.
 */
package com.lorbevel.esell.mobile.model.expense;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaveExpenseResponse {

	private final int count;

	private final String msg;

	private final String status;

	private final Object data;

	private final String voucher_id;

	private final String type;

	public SaveExpenseResponse(int count, String msg, String status, Object data, String voucher_id, String type) {
		this.count = count;
		this.msg = msg;
		this.status = status;
		this.data = data;
		this.voucher_id = voucher_id;
		this.type = type;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getMsg() {
		return this.msg;
	}

	/**
	 * Bits 1, 2 and 4 of mask replace count, msg and status with 0, "" and "". data, voucher_id
	 * and type always pass through unchanged, and marker is not used.
	 */
	public SaveExpenseResponse(int count, String msg, String status, Object data, String voucher_id, String type, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? "" : status, data, voucher_id, type);
	}

	public final String getStatus() {
		return this.status;
	}

	public final Object getData() {
		return this.data;
	}

	public final String getVoucher_id() {
		return this.voucher_id;
	}

	public final String getType() {
		return this.type;
	}

}
