package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting

import android.os.Bundle
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.NewReceiptBindingBase
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

/**
 * Allocation of the receipt or payment being made to the open invoices the receipt screen put in
 * the shared list; that screen reads the rows back when it sums the allocations.
 */
class NewReceiptItemListingFragment : BaseFragment<NewReceiptItemListingViewModel, NewReceiptBindingBase>() {

    override fun getLayoutRes(): Int = R.layout.fragment_new_receipt_item_listing

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<NewReceiptItemListingViewModel> = NewReceiptItemListingViewModel::class.java

    override fun getTitle(): String = getString(R.string.label_allocations)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.titleText.value = getString(R.string.label_amount_to_allocate)
        viewModel.loadItems()
    }
}
