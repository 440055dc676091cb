/*
 * Menu entry model that can travel through a Parcel and gives a data-binding background color
 * based on whether it is active. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so both must change together, and CREATOR links the two for the
 * framework.
 */
package com.lorbevel.esell.mobile.model.home

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable

import com.lorbevel.esell.app.R

data class MenuItem(val id:String?="", val itemName:String?="", val resId:Int?=-1, val subItem:String?="", val resBgColor:Int=
        R.color.blue, val active:Boolean=true):Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()!=0) {
    }

    /**
     * The form Java callers use for the default arguments: each set bit of mask (1 id, 2 itemName,
     * 4 resId, 8 subItem, 16 resBgColor, 32 active) takes that parameter's default instead.
     */
    constructor(id: String?, itemName: String?, resId: Int?, subItem: String?, resBgColor: Int, active: Boolean,
                mask: Int, marker: Any?) : this(if (mask and 1 != 0) "" else id, if (mask and 2 != 0) "" else itemName,
            if (mask and 4 != 0) -1 else resId, if (mask and 8 != 0) "" else subItem,
            if (mask and 16 != 0) R.color.blue else resBgColor, if (mask and 32 != 0) true else active)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(itemName)
        // presence flag, then the value only when resId is set
        if(resId!=null){
            parcel.writeInt(1)
            parcel.writeInt(resId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subItem)
        parcel.writeInt(resBgColor)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR; newArray returns size null slots.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(parcel)
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each call returns a new field: active true gives lightBlue, and false gives
     * colorBlackLight2.
     */
    fun getBackGroundColor(): ObservableField<Int> {
        return if(active) ObservableField(R.color.lightBlue) else ObservableField(R.color.colorBlackLight2)
    }
}
