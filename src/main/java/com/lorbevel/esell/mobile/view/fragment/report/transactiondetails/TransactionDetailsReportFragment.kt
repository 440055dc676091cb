/*
 * Drives the transaction details report screen. On creation it asks the view model to load
 * inventory, and the observers set up in setupListeners react to the view model's results and
 * events. When ledgerResult arrives, the screen either restores the salesman from the session for
 * users with sales access or loads the user list, then appends the returned products or shows an
 * error. The product and salesman pickers share one options list and are told apart by pickerType,
 * which is set just before the list opens and read in onItemSelected. A successful report result
 * opens its file in a web view screen.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.TransactionDetailsReportBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class TransactionDetailsReportFragment : BaseFragment<TransactionDetailsReportViewModel, TransactionDetailsReportBinding>(), MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_transaction_details_report

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<TransactionDetailsReportViewModel> = TransactionDetailsReportViewModel::class.java

    override fun getTitle(): String =  getString(R.string.title_transaction_details)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadInventory()
    }

    override fun setupListeners() {
        super.setupListeners()
        // The salesman step runs on every non-null ledger emission, before the status check. So
        // users with sales access get the session's salesman and all others trigger a user load,
        // whether or not the ledger call succeeded.
        viewModel.ledgerResult.observe(this@TransactionDetailsReportFragment, Observer {
            it?.let {
                if(UserSession.isSalesAccess()){
                    viewModel.restoreSalesmanFromSession()
                }else{
                    viewModel.loadUsers()
                }
                if (it.status == 0) {
                    it.data?.let {
                        it.data?.let {
                            // Products are appended rather than replaced, so a later successful
                            // emission adds its items after those already held.
                            viewModel.ledgerProducts.addAll(it)
                        }
                    }
                } else {
                    activity?.let { hostActivity ->
                        DialogHelper.showError(hostActivity, it.message, it.error)
                    }
                }
            }
        })
        viewModel.usersResult.observe(this@TransactionDetailsReportFragment, Observer {
            it?.let {
                if (it.status == 0) {
                    it.data?.let {
                        it.data?.let {
                            // Same nesting as the ledger result: the response's data wraps a
                            // nullable list, and its salesmen are appended to viewModel.salesmen.
                            viewModel.salesmen.addAll(it)
                        }
                    }
                } else {
                    activity?.let { hostActivity ->
                        DialogHelper.showError(hostActivity, it.message, it.error)
                    }
                }
            }
        })
        viewModel.productPickerEvent.observe(this, Observer {
            // pickerType holds the picker mode, "product" or "salesman", which onItemSelected
            // reads; it must be set before the list opens.
            viewModel.pickerType = "product"
            activity?.let {
                val title = getString(R.string.report_product)
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, title, viewModel.ledgerProductMenuItems)
            }
        })
        viewModel.salesmanPickerEvent.observe(this, Observer {
            viewModel.pickerType = "salesman"
            activity?.let {
                val title = getString(R.string.report_options_sales_man)
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, title, viewModel.salesmenMenuItems)
            }
        })

        viewModel.result.observe(this, Observer {
            // Cleared on every emission, including null, before the status is checked. Status 0 is
            // success, and a success without data or without a file opens nothing.
            viewModel.isLoaded = false
            if (it != null) {
                if (it.status == 0) {
                    it.data?.let {
                        it.file?.let {
                            ScreenRouter.openReportWebFragment(activity as AppCompatActivity, it)
                        }
                    }
                } else {
                    activity?.let { hostActivity ->
                        DialogHelper.showError(hostActivity, it.message, it.error)
                    }
                }
            }
        })
        viewModel.datePickerEvent.observe(this,Observer{
            createDatePickerDialog()?.show()
        })
        viewModel.inputErrorEvent.observe(this,Observer{
            // Each input error event shows the same validation message, anchored to the report
            // button.
            CustomSnackbar.make(dataBinding.btnReport,getString(R.string.field_validation_error_message)).show()
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Detaches the picker, users, ledger and input-error observers registered in
        // setupListeners, so they stop receiving updates for this fragment.
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.salesmanPickerEvent.removeObservers(this)
        viewModel.productPickerEvent.removeObservers(this)
        viewModel.usersResult.removeObservers(this)
        viewModel.ledgerResult.removeObservers(this)
        viewModel.inputErrorEvent.removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // Must match the strings set in the product and salesman picker handlers; any other value
            // ignores the pick.
            when (viewModel.pickerType) {
                "product" -> {
                    // Stores the picked id first, then the product label shown on screen. The
                    // salesman branch below follows the same pattern for the salesman name.
                    viewModel.setProductId(item.id)
                    viewModel.productLabel.value =  item.itemName
                }
                "salesman" -> {
                    viewModel.setSalesmanId(item.id)
                    viewModel.salesmanName.value =  item.itemName
                }

            }
        }
    }

    override fun onDateSelected(date: String) {
        // isPickingFromDate picks the target: true fills fromDate, false fills toDate.
        if(viewModel.isPickingFromDate){
            viewModel.fromDate.value = date
        }else{
            viewModel.toDate.value = date
        }
    }

}
