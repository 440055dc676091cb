package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting

import android.arch.lifecycle.MutableLiveData
import android.databinding.Observable
import android.databinding.ObservableArrayList
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.model.sales.AllocatableData
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Allocation of a receipt or payment to the party's open invoices (the rows of the shared list).
 * No row takes more than its open balance less its discount, and an entered amount is spread over
 * the rows in their order.
 */
class NewReceiptItemListingViewModel : BaseViewModel<Any>() {

    val allocatableItems = ObservableArrayList<AllocatableData>()
    val itemBinding: ItemBinding<AllocatableData> = ItemBinding.of(4, R.layout.item_allocatable)
    val itemsAdapter = ItemsAdapter()
    val amountToAllocate = MutableLiveData<String>()
    val grantTotalText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()

    private val rowChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            allocatableItems.firstOrNull { it.isAllocated === sender }?.let { onAllocatedChanged(it) }
            calculateTotals()
        }
    }

    fun loadItems() {
        allocatableItems.forEach { unwatch(it) }
        allocatableItems.clear()
        allocatableItems.addAll(sharedViewModel.allocatableData)
        allocatableItems.forEach {
            it.isAllocated.addOnPropertyChangedCallback(rowChanged)
            it.allocatedAmount.addOnPropertyChangedCallback(rowChanged)
            it.discountAmount.addOnPropertyChangedCallback(rowChanged)
        }
        calculateTotals()
    }

    private fun unwatch(row: AllocatableData) {
        row.isAllocated.removeOnPropertyChangedCallback(rowChanged)
        row.allocatedAmount.removeOnPropertyChangedCallback(rowChanged)
        row.discountAmount.removeOnPropertyChangedCallback(rowChanged)
    }

    /** What a row can still take: its balance less its discount. */
    fun openAmount(row: AllocatableData): Double {
        return Math.max(row.balance.parseDoubleOrZero() - row.discountAmount.get().parseDoubleOrZero(), 0.0)
    }

    fun allocatedTotal(): Double = allocatableItems.sumByDouble { it.allocatedAmount.get().parseDoubleOrZero() }

    /**
     * A ticked row takes its open amount, or what is left of the entered amount when one was
     * entered; an unticked row gives its amounts back.
     */
    private fun onAllocatedChanged(row: AllocatableData) {
        if (row.isAllocated.get() == true) {
            if (row.allocatedAmount.get().parseDoubleOrZero() > 0.0) return
            val entered = amountToAllocate.value.parseDoubleOrZero()
            val share = if (entered > 0.0) Math.min(openAmount(row), Math.max(entered - allocatedTotal(), 0.0)) else openAmount(row)
            if (share > 0.0) row.allocatedAmount.set(format(share)) else row.isAllocated.set(false)
        } else {
            row.allocatedAmount.set("")
            row.discountAmount.set("")
        }
    }

    /** Spreads the entered amount over the rows in their order, each up to its open amount. */
    fun allocateEnteredAmount() {
        var remaining = amountToAllocate.value.parseDoubleOrZero()
        allocatableItems.forEach {
            val share = Math.min(openAmount(it), Math.max(remaining, 0.0))
            remaining -= share
            it.allocatedAmount.set(if (share > 0.0) format(share) else "")
            it.isAllocated.set(share > 0.0)
        }
        calculateTotals()
    }

    fun clearAllocations() {
        amountToAllocate.value = ""
        allocatableItems.forEach {
            it.allocatedAmount.set("")
            it.discountAmount.set("")
            it.isAllocated.set(false)
        }
        calculateTotals()
    }

    fun calculateTotals() {
        grantTotalText.value = CommonUtils.formatFloor(allocatedTotal())
        sharedViewModel?.discount = allocatableItems.sumByDouble { it.discountAmount.get().parseDoubleOrZero() }
    }

    private fun format(amount: Double): String = CommonUtils.formatFloor(amount, "0.00")

    override fun onCleared() {
        allocatableItems.forEach { unwatch(it) }
        super.onCleared()
    }

    /** Rows keep their views while amounts change, so an amount being typed keeps its focus. */
    class ItemsAdapter : BindingRecyclerViewAdapter<AllocatableData>() {
        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long = getAdapterItem(position).voucher_id?.toLong() ?: position.toLong()
    }
}
