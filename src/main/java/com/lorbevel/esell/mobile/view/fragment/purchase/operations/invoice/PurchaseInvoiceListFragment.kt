/*
 * Lists purchase invoices for one voucher type and runs per-invoice actions through a single
 * onItemSelected callback. onCreate reads the "type" argument into the view model,
 * onActivityCreated fetches the invoices, and each server response reaches a LiveData observer
 * registered in setupListeners. Those observers replace invoiceList, open a screen, or show an
 * error dialog. The toolbar menu and the per-invoice details event both feed onItemSelected, so
 * selectionMode is set just before either dialog opens. Cancel and unallocate ask for confirmation
 * first and refetch the list on success. Edit and return load the voucher into sharedViewModel and
 * route by voucherType and editPurpose.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.PurchaseInvoiceListBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class PurchaseInvoiceListFragment : BaseFragment<PurchaseInvoiceListViewModel,PurchaseInvoiceListBinding>(),
    MenuItemListener {

    private val layoutId = R.layout.fragment_purchase_invoice_list
    private val variableId = 4
    /**
     * This records which dialog feeds the shared onItemSelected callback. "itemSelection"
     * means the toolbar voucher-type menu and "optionSelection" means the per-invoice options.
     * While it is empty, selections are ignored.
     */
    private var selectionMode = ""

    override fun getLayoutRes(): Int {
        return this.layoutId
    }

    override fun getViewModelId(): Int {
        return this.variableId
    }

    override fun getViewModelClass(): Class<PurchaseInvoiceListViewModel> {
        return PurchaseInvoiceListViewModel::class.java
    }

    override fun getTitle(): String {
        // The same view-model title also heads the per-invoice options dialog.
        return this.viewModel.title
    }

    override fun setupListeners() {
        super.setupListeners()

        this.viewModel.datePickerEvent.observe(this, Observer {
            // createDatePickerDialog may return null, and then no dialog appears. A picked date
            // comes back through onDateSelected.
            this.createDatePickerDialog()?.show()
        })

        this.viewModel.result.observe(this, Observer {
            if (it != null) {
                // status 0 marks a successful response
                if (it.status == 0) {
                    val data = it.data?.data
                    if (data != null) {
                        // Clearing and then adding replaces the rows inside the existing list
                        // object rather than swapping the reference, so holders of invoiceList see
                        // the new rows. Null data keeps the previous rows.
                        this.viewModel.invoiceList.clear()
                        this.viewModel.invoiceList.addAll(data)
                    }

                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        this.viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // Set before the dialog opens, so the next MenuItem chosen is taken as a voucher type
            // rather than an invoice action.
            this.selectionMode = "itemSelection"
            this.showOptionsDialog(this.viewModel.menuItems, this)
        })

        this.viewModel.detailsOpenEvent.observe(this, Observer {
            this.selectionMode = "optionSelection"
            this.showTitledOptionsDialog(
                this.viewModel.title,
                this.viewModel.buildMenuItems(),
                this
            )
        })

        this.viewModel.pdfReportResponse.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    val data = it.data
                    // The report's address is the response's file field. If it is null, nothing
                    // opens and no error is shown.
                    val reportUrl = data?.file
                    if (reportUrl != null) {
                        ScreenRouter.openReportWebFragment(activity as AppCompatActivity, reportUrl)
                    }
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        this.viewModel.cancelResponse.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    CustomSnackbar.maker.make(
                        view = this.dataBinding.recyclerView,
                        message = getString(R.string.data_save_success_message)
                    )
                        .setDuration(600)
                        .show()
                    // Refetching after the snackbar lets the list show the cancelled invoice's new
                    // state.
                    this.viewModel.fetchInvoices()
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        // unallocateVoucher is triggered by the "unallocate" confirmation. On success it behaves like
        // cancel: a confirmation snackbar, then a refetch so the list shows the change.
        this.viewModel.unallocateResponse.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    CustomSnackbar.maker.make(
                        view = this.dataBinding.recyclerView,
                        message = getString(R.string.data_save_success_message)
                    )
                        .setDuration(600)
                        .show()
                    this.viewModel.fetchInvoices()
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        this.viewModel.voucherDetailsResponse.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    val data = it.data?.data
                    if (data != null) {
                        // The details are stored before routing so the product return screen can
                        // read them. The selected invoice's id is copied afterwards, and the safe
                        // call skips the copy when voucherEditData is null.
                        this.sharedViewModel.setVoucherDetails(data)
                        this.sharedViewModel.voucherEditData?.id = this.viewModel.selectedInvoice?.id
                        ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "purchase")
                    }
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        this.viewModel.voucherEditResponse.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    val data = it.data?.data
                    if (data != null) {
                        this.sharedViewModel.voucherEditData = data
                        // Routing, traced: with editPurpose "edit" and voucherType "purchase",
                        // only the new purchase screen opens. With voucherType "debitnote",
                        // product return opens for either purpose. With editPurpose "return" and
                        // type "purchase", product return opens. With "edit" and any other type,
                        // nothing opens.
                        if (this.viewModel.editPurpose == "edit" && this.viewModel.voucherType == "purchase") {
                            ScreenRouter.openNewPurchaseFragment(activity as AppCompatActivity)
                        }
                        if (this.viewModel.voucherType == "debitnote") {
                            ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "purchase")
                        } else if (this.viewModel.editPurpose == "return") {
                            ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "purchase")
                        }
                    }
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })
    }

    override fun onDateSelected(date: String) {
        // isPickingFromDate decides which bound field gets the picked date: true sets fromDate,
        // false sets toDate.
        if (this.viewModel.isPickingFromDate) {
            this.viewModel.fromDate.value = date
        } else {
            this.viewModel.toDate.value = date
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        this.viewModel.datePickerEvent.removeObservers(this)
        this.viewModel.result.removeObservers(this)
        this.viewModel.voucherDetailsResponse.removeObservers(this)
        this.viewModel.toolbarProperties.addEvent.removeObservers(this)
        this.viewModel.voucherEditResponse.removeObservers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key leaves voucherType null. Choosing from the toolbar menu later
        // overwrites it.
        this.viewModel.voucherType = this.arguments?.getString("type")
        this.viewModel.toolbarProperties.icon.value = R.drawable.ic_menu
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This first fetch uses the voucherType read in onCreate.
        this.viewModel.fetchInvoices()
    }

    override fun onItemSelected(selection: Any) {
        // Selections that are not MenuItem are ignored, as are all selections while selectionMode
        // is still empty.
        if (selection is MenuItem) {
            if (this.selectionMode == "itemSelection") {
                // The chosen item's id becomes voucherType. For example, id "debitnote" refetches
                // the list for that type and later sends edits to product return.
                this.viewModel.voucherType = selection.id
                this.viewModel.fetchInvoices()
            } else if (this.selectionMode == "optionSelection") {
                // Ids that match none of these branches do nothing.
                when (selection.id) {
                    "pdf" -> {
                        this.viewModel.fetchPdfReport()
                    }

                    "edit" -> {
                        // editPurpose is set after the fetch is requested; the voucherEditResponse
                        // observer reads it to pick the destination screen.
                        this.viewModel.fetchVoucherEdit()
                        this.viewModel.editPurpose = "edit"
                    }

                    "cancel" -> {
                        confirmCancel()
                    }

                    "return" -> {
                        this.viewModel.fetchVoucherEdit()
                        this.viewModel.editPurpose = "return"
                    }

                    "unallocate" -> {
                        confirmUnallocate()
                    }

                    "print" -> {
                        this.viewModel.printVoucher()
                    }
                }
            }
        }
    }

    private fun confirmUnallocate() {
        context?.run {
            // The listener calls unallocateVoucher on the fragment's view model, and the outcome
            // comes back through the unallocateResponse observer.
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.voucher_warning),
                getString(R.string.voucher_unallocate_confirmation_message),
                getString(R.string.yes),
                getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which ->
                    this@PurchaseInvoiceListFragment.viewModel.unallocateVoucher()
                }
            )
        }
    }

    private fun confirmCancel() {
        context?.run {
            // The listener calls cancelVoucher, and the result arrives through the cancelResponse
            // observer, which shows a snackbar and refetches on success.
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.voucher_warning),
                getString(R.string.voucher_cancel_confirmation_message),
                getString(R.string.yes),
                getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which ->
                    this@PurchaseInvoiceListFragment.viewModel.cancelVoucher()
                }
            )
        }
    }
}
