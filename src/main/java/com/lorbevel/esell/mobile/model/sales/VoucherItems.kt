/*
 * Represents one line of a voucher with its product, ledger, quantity, rate, tax and net amounts,
 * plus optional links to an invoice, return, issue, receipt or transfer, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the constructor fields in declared
 * order, putting an int flag before each nullable number: 1 followed by the value, or 0 alone for
 * null. The Parcel constructor reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together. Two body properties expose data-binding
 * fields for the UI.
 */
package com.lorbevel.esell.mobile.model.sales

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable
import com.lorbevel.esell.mobile.util.CommonUtils

data class VoucherItems(
        val id:Int ?=null,
        val invoice_id:Int?=null,
        val ledger_id:Int?=null,
        val product_id:Int?=null,
        val ledger_name:String?="",
        val goods_service: String?="",
        val description: String?="",
        val quantity: Double?=null,
        val max_returnable_quantity: Double?=null,
        val uom :Int?=null,
        val unit_label:String ?="",
        val rate: Double?=null,
        val excise_percentage: Double?=null,
        val excise_amount: Double?=null,
        val tax_amount: Double? =null,
        val tax_percentage: String? =  null,
        val net_amount: Double? =  null,
        val return_id: Int?=null,
        val issue_id: Int?=null,
        val receipt_id: Int?=null,
        val item_parent_id:String? ="",
        val transfer_id:Int?=null
):Parcelable {
    /**
     * Builds a new ObservableField on every read from the formatted rate, so nothing set on a
     * previously returned instance is kept.
     */
    val rate_2 : ObservableField<String>
        get() = ObservableField(CommonUtils.formatFloor(rate))


    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString and is never parceled; an instance rebuilt from a Parcel starts with an empty
     * field.
     */
    var returnQuantity: ObservableField<String> = ObservableField()



    /**
     * Kotlin evaluates arguments left to right, so each flag is read before its value. For
     * example, id = 5 is written as 1, 5 and read back as 5, while a null id is written as a
     * single 0 and no value is read after it.
     */
    constructor(parcel: Parcel) : this(
      if (parcel.readInt()==0) null else parcel.readInt(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      parcel.readString(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      parcel.readString(),
      if (parcel.readInt()==0) null else parcel.readDouble(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      if (parcel.readInt()==0) null else parcel.readInt(),
      parcel.readString(),
      if (parcel.readInt()==0) null else parcel.readInt()) {
    }


    /**
     * The flags argument is not used; the layout written here must match the constructor above
     * field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id!= null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        if (invoice_id!=null) {
            dest.writeInt(1)
            dest.writeInt(invoice_id)
        } else {
            dest.writeInt(0)
        }
        if (ledger_id!=null) {
            dest.writeInt(1)
            dest.writeInt(ledger_id)
        } else {
            dest.writeInt(0)
        }
        if (product_id!=null) {
            dest.writeInt(1)
            dest.writeInt(product_id)
        } else {
            dest.writeInt(0)
        }
        // Strings are written with no presence flag because writeString accepts null and
        // readString returns it.
        dest.writeString(ledger_name)
        dest.writeString(goods_service)
        dest.writeString(description)
        if (quantity!=null) {
            dest.writeInt(1)
            dest.writeDouble(quantity)
        } else {
            dest.writeInt(0)
        }
        if (max_returnable_quantity!=null) {
            dest.writeInt(1)
            dest.writeDouble(max_returnable_quantity)
        } else {
            dest.writeInt(0)
        }
        if (uom!=null) {
            dest.writeInt(1)
            dest.writeInt(uom)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(unit_label)
        if (rate!=null) {
            dest.writeInt(1)
            dest.writeDouble(rate)
        } else {
            dest.writeInt(0)
        }
        if (excise_percentage!=null) {
            dest.writeInt(1)
            dest.writeDouble(excise_percentage)
        } else {
            dest.writeInt(0)
        }
        if (excise_amount!=null) {
            dest.writeInt(1)
            dest.writeDouble(excise_amount)
        } else {
            dest.writeInt(0)
        }
        if (tax_amount!=null) {
            dest.writeInt(1)
            dest.writeDouble(tax_amount)
        } else {
            dest.writeInt(0)
        }
        // tax_percentage is a String, unlike the other amounts, so it goes through writeString
        // rather than the flag-and-double pattern.
        dest.writeString(tax_percentage)
        if (net_amount!=null) {
            dest.writeInt(1)
            dest.writeDouble(net_amount)
        } else {
            dest.writeInt(0)
        }
        if (return_id!=null) {
            dest.writeInt(1)
            dest.writeInt(return_id)
        } else {
            dest.writeInt(0)
        }
        if (issue_id!=null) {
            dest.writeInt(1)
            dest.writeInt(issue_id)
        } else {
            dest.writeInt(0)
        }
        if (receipt_id!=null) {
            dest.writeInt(1)
            dest.writeInt(receipt_id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(item_parent_id)
        if (transfer_id!=null) {
            dest.writeInt(1)
            dest.writeInt(transfer_id)
        } else {
            dest.writeInt(0)
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
        }
    /**
     * Android finds this object through the CREATOR name to rebuild instances; newArray only
     * allocates a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<VoucherItems> {
        override fun createFromParcel(parcel: Parcel): VoucherItems {
            return VoucherItems(parcel)
        }

        override fun newArray(size: Int): Array<VoucherItems?> {
            return arrayOfNulls(size)
        }
    }
    }
