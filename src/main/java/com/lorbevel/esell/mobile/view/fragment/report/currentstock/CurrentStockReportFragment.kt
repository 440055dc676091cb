/*
 * Drives a current-stock report screen. On creation it starts a chain of option-list loads, and
 * each list result appends its items to the view model's lists. Picker events record which list is
 * open and route to an options screen, and the user's choice comes back through onItemSelected. A
 * report result opens the returned file in a web fragment, and any failed result shows an error
 * dialog.
 */
package com.lorbevel.esell.mobile.view.fragment.report.currentstock

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.CurrentStockReportBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class CurrentStockReportFragment : BaseFragment<CurrentStockReportViewModel, CurrentStockReportBinding>(), MenuItemListener {

    override fun getViewModelClass() = CurrentStockReportViewModel::class.java

    override fun getLayoutRes() = R.layout.fragment_current_stock_report

    override fun getViewModelId() = 4

    override fun getTitle() = getString(R.string.title_current_stock)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which happens once per fragment instance and not each time the view is
        // rebuilt, so the first load is not repeated on view recreation.
        viewModel.loadBrands()
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.productGroupsResult.observe(this, Observer { data ->
            if (data != null) {
                // The next load starts before the status is checked, so a failed product-group
                // response still moves on to the inventory load.
                viewModel.loadInventory()
                if (data.status == 0) {
                    data.data?.data?.let {
                        // Items are appended, not replaced, so a second delivery of the same
                        // result would add them to the list again.
                        viewModel.groupItems.addAll(it)
                    }
                } else {
                    activity?.let { DialogHelper.showError(it, data.message, data.error) }
                }
            }
        })

        viewModel.ledgerResult.observe(this, Observer { data ->
            if (data != null) {
                // Users are loaded whatever the ledger status. The users observer starts no
                // further load, so this is the last step of the chain.
                viewModel.loadUsers()
                if (data.status == 0) {
                    data.data?.data?.let {
                        viewModel.partItems.addAll(it)
                    }
                } else {
                    activity?.let { DialogHelper.showError(it, data.message, data.error) }
                }
            }
        })

        viewModel.usersResult.observe(this, Observer { data ->
            if (data != null) {
                if (data.status == 0) {
                    data.data?.data?.let {
                        viewModel.salesmanItems.addAll(it)
                    }
                } else {
                    activity?.let { DialogHelper.showError(it, data.message, data.error) }
                }
            }
        })

        // The picker type records which option list is open, so onItemSelected knows where the choice belongs
        viewModel.productGroupPickerEvent.observe(this, Observer {
            viewModel.setPickerType("product_group")
            activity?.let { ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, getString(R.string.report_product_group), viewModel.buildGroupMenu()) }
        })

        viewModel.productPickerEvent.observe(this, Observer {
            viewModel.setPickerType("product")
            activity?.let { ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, getString(R.string.report_product), viewModel.buildPartMenu()) }
        })

        viewModel.salesmanPickerEvent.observe(this, Observer {
            viewModel.setPickerType("salesman")
            activity?.let { ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, getString(R.string.report_options_sales_man), viewModel.buildSalesmanMenu()) }
        })

        viewModel.result.observe(this, Observer { data ->
            viewModel.setLoaded(false)
            if (data != null) {
                if (data.status == 0) {
                    // A status of 0 with no file opens nothing and shows no message.
                    if (data.data?.file != null) {
                        ScreenRouter.openReportWebFragment(activity as AppCompatActivity, data.data!!.file!!)
                    }
                } else {
                    activity?.let { DialogHelper.showError(it, data.message, data.error) }
                }
            }
        })

        viewModel.validationErrorEvent.observe(this, Observer {
            // The message is anchored to the report button's view.
            CustomSnackbar.make(dataBinding.btnReport, getString(R.string.field_validation_error_message)).show()
        })
    }

    /**
     * Detaches all eight observers registered in setupListeners, in reverse order of registration,
     * so none of them fires into this fragment after release.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.validationErrorEvent.removeObservers(this)
        viewModel.result.removeObservers(this)
        viewModel.salesmanPickerEvent.removeObservers(this)
        viewModel.productPickerEvent.removeObservers(this)
        viewModel.productGroupPickerEvent.removeObservers(this)
        viewModel.usersResult.removeObservers(this)
        viewModel.ledgerResult.removeObservers(this)
        viewModel.productGroupsResult.removeObservers(this)
    }

    /**
     * The stored picker type decides which field the choice fills, so a product pick cannot
     * overwrite the salesman or group. Values that are not a MenuItem, and any picker type other
     * than the three handled here, are ignored.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            when (viewModel.getPickerType()) {
                "product" -> {
                    // Both the selected id and the displayed name are updated, keeping the field
                    // text in step with the selection.
                    viewModel.setProductId(item.id)
                    viewModel.productName.value = item.itemName
                }
                "product_group" -> {
                    viewModel.setProductGroupId(item.id)
                    viewModel.productGroupName.value = item.itemName
                }
                "salesman" -> {
                    viewModel.setSalesman(item.id)
                    viewModel.salesmanName.value = item.itemName
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
