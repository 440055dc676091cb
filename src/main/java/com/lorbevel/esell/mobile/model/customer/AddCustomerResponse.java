/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.lorbevel.esell.mobile.model.customer;

public final class AddCustomerResponse {

}
