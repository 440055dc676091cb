/*
 * Gson target for the errors object inside an error body, holding one list of strings per JSON key
 * such as Customer_id or MasTax_tax_code. Each key absent from the JSON leaves its list null, so
 * callers of the getters must expect null. equals and hashCode compare all seven lists with
 * null-safe equality, and toString prints them under their JSON key names.
 */
package com.lorbevel.esell.mobile.api.callback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorsDetails {
    /**
     * The SerializedName values must match the JSON keys exactly, including case, or the list
     * stays null.
     */
    @SerializedName("Customer_id")
    private List<String> customerIds;

    public final List<String> getCustomerIds() {
        return customerIds;
    }

    public final List<String> getVendorIds() {
        return vendorIds;
    }

    public final List<String> getInventoryIds() {
        return inventoryIds;
    }

    public final List<String> getTaxCodes() {
        return taxCodes;
    }

    public final List<String> getUnitIds() {
        return unitIds;
    }

    public final List<String> getStateNames() {
        return stateNames;
    }

    public final List<String> getCountryNames() {
        return countryNames;
    }

    @SerializedName("Vendor_id")
    private List<String> vendorIds;

    @SerializedName("Inventory_id")
    private List<String> inventoryIds;

    @SerializedName("MasTax_tax_code")
    private List<String> taxCodes;

    @SerializedName("MasUnit_id")
    private List<String> unitIds;

    @SerializedName("MasState_state_name")
    private List<String> stateNames;

    @SerializedName("MasCountry_country_name")
    private List<String> countryNames;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ErrorsDetails) {
            ErrorsDetails errorsDetails = (ErrorsDetails) obj;

            // Two instances are equal only when all seven lists match element by element, with
            // null equal only to null.
            if (Intrinsics.areEqual(customerIds, errorsDetails.customerIds)
                    && Intrinsics.areEqual(vendorIds, errorsDetails.vendorIds)
                    && Intrinsics.areEqual(inventoryIds, errorsDetails.inventoryIds)
                    && Intrinsics.areEqual(taxCodes, errorsDetails.taxCodes)
                    && Intrinsics.areEqual(unitIds, errorsDetails.unitIds)
                    && Intrinsics.areEqual(stateNames, errorsDetails.stateNames)
                    && Intrinsics.areEqual(countryNames, errorsDetails.countryNames))
                return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the seven list hashes in declaration order: result = (result + hash) * 31 after
        // each of the first six, then the last hash is added; a null list contributes 0, so an
        // instance with every list null hashes to 0.
        List<String> list = this.customerIds;
        int result = (list != null ? list.hashCode() : 0) * 31;
        list = this.vendorIds;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.inventoryIds;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.taxCodes;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.unitIds;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.stateNames;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.countryNames;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, not the field names.
        return "Errors(Customer_id=" + this.customerIds + ", Vendor_id=" + this.vendorIds + ", Inventory_id=" + this.inventoryIds
                + ", MasTax_tax_code=" + this.taxCodes + ", MasUnit_id=" + this.unitIds + ", MasState_state_name=" + this.stateNames
                + ", MasCountry_country_name=" + this.countryNames + ")";
    }
}
