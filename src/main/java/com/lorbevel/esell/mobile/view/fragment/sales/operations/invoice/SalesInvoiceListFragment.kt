/*
 * Lists sales vouchers and carries out the actions a user picks on them. setupListeners registers
 * observers on the view model's LiveData results and events, and releaseResources removes them.
 * Every result observer treats status 0 as success and otherwise shows the message and error in an
 * error dialog. Selections from two different menus arrive through the one onItemSelected
 * callback, so pendingAction is set just before each menu opens and tells the callback how to read
 * the chosen item. Voucher data needed by a follow-up screen is put on sharedViewModel before
 * ScreenRouter opens that screen.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.SalesInvoiceListBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class SalesInvoiceListFragment : BaseFragment<SalesInvoiceListViewModel, SalesInvoiceListBindingBase>(), MenuItemListener {

    // Layout.
    override fun getLayoutRes() = R.layout.fragment_sales_invoice_list

    /**
     * Returned by getViewModelId so the base class knows which id to bind the view model under.
     */
    private val variableId = 4

    // Which dialog the next selected menu item comes from.
    private var pendingAction = ""

    // ViewModel.
    override fun getViewModelId() = variableId
    override fun getViewModelClass(): Class<SalesInvoiceListViewModel> {
        return SalesInvoiceListViewModel::class.java
    }

    /**
     * The same view model title heads the action menu and is copied to the toolbar after the
     * voucher type changes.
     */
    override fun getTitle(): String {
        return viewModel.title
    }

    // Setup UI events.
    override fun setupListeners() {

        super.setupListeners()
        // Each event opens a new date picker; if createDatePickerDialog returns null nothing is
        // shown, and the picked date comes back through onDateSelected.
        viewModel.datePickerEvent.observe(this, Observer { _ ->
            createDatePickerDialog()?.show()
        })

        viewModel.result.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        // clear then addAll replaces the held fields with the latest load instead
                        // of appending to them; a null payload leaves the previous contents in
                        // place.
                        thisResult.data?.data?.let { voucherField ->
                            viewModel.selectedVoucherField
                                    .apply {
                                        clear()
                                        addAll(voucherField)
                                    }
                        }
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

        // The toolbar add button opens the voucher type menu, and the chosen type is handled in
        // the itemSelection branch of onItemSelected.
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            pendingAction = "itemSelection"
            showOptionsDialog(viewModel.menuItems, this)
        })

        // Tapping a voucher opens its action menu, and the chosen action is handled in the
        // optionSelection branch of onItemSelected.
        viewModel.itemClickEvent.observe(this, Observer {
            pendingAction = "optionSelection"
            showTitledOptionsDialog(viewModel.title, viewModel.buildActionMenu(), this)
        })

        viewModel.pdfReportResult.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        // A successful result without a file opens nothing; the cast expects the
                        // fragment to be attached to an AppCompatActivity.
                        thisResult.data?.file?.let { file ->
                            ScreenRouter.openReportWebFragment(activity as AppCompatActivity, file)
                        }
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

        viewModel.cancelResult.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        // After a successful cancel the list is reloaded so the voucher shows its
                        // new state.
                        CustomSnackbar.make(dataBinding.invoiceList, getString(R.string.data_save_success_message)).setDuration(600).show()
                        viewModel.loadVouchers()
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

        viewModel.unallocateResult.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        // Unallocate goes through unallocateVoucher, so its success also lands here
                        // and reloads the list.
                        CustomSnackbar.make(dataBinding.invoiceList, getString(R.string.data_save_success_message)).setDuration(600).show()
                        viewModel.loadVouchers()
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

        viewModel.voucherDetailsResult.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        thisResult.data?.data?.let { voucher ->
                            sharedViewModel.setVoucherDetails(voucher)
                            ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "sales")
                        }
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

        viewModel.editDetailsResult.observe(this, Observer {
            it?.let { thisResult ->
                when(thisResult.status) {
                    0 -> {
                        thisResult.data?.data?.let { voucher ->
                            sharedViewModel.voucherEditData = voucher
                            // For example, purpose "edit" with type "sales" opens the new sales
                            // screen, "edit" with "creditnote" or any type with "return" opens
                            // product return, and any other pairing stores voucherEditData but
                            // navigates nowhere.
                            if (viewModel.editPurpose == "edit") {
                                if (viewModel.voucherType == "sales") {
                                    ScreenRouter.openNewSalesFragment(activity as AppCompatActivity)
                                }
                                if (viewModel.voucherType == "creditnote") {
                                    ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "sales")
                                }
                            } else if (viewModel.editPurpose == "return") {
                                ScreenRouter.openProductReturnFragment(activity as AppCompatActivity, "sales")
                            }
                        }
                    }
                    else -> {
                        activity?.let { DialogHelper.showError(it, thisResult.message, thisResult.error) }
                    }
                }
            }
        })

    }

    // Loose UI events.
    override fun releaseResources() {

        super.releaseResources()
        // One removeObservers call per observer registered in setupListeners, each removing every
        // observer this fragment added to that source.
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.result.removeObservers(this)
        viewModel.itemClickEvent.removeObservers(this)
        viewModel.pdfReportResult.removeObservers(this)
        viewModel.cancelResult.removeObservers(this)
        viewModel.unallocateResult.removeObservers(this)
        viewModel.voucherDetailsResult.removeObservers(this)
        viewModel.toolbarProperties.addEvent.removeObservers(this)
        viewModel.editDetailsResult.removeObservers(this)

    }

    // Date listener.
    override fun onDateSelected(date: String) {
        // While pickingFromDate is true the picked date sets the start of the range; otherwise it
        // sets the end.
        if (viewModel.isPickingFromDate) {
            viewModel.fromDate.value = date
        } else {
            viewModel.toDate.value = date
        }
    }

    // Callbacks.
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel.apply {
            // Read from the "type" argument, so it is null when no arguments were given; it is set
            // here so that the first load in onActivityCreated uses it.
            voucherType = arguments?.getString("type")
            toolbarProperties.icon.value = R.drawable.ic_menu
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate has set the voucher type, so the first load fetches that type.
        viewModel.loadVouchers()

    }

    override fun onItemSelected(item: Any) {

        // Anything that is not a MenuItem is ignored, and so is a selection made before either
        // menu has been opened, since pendingAction then matches neither branch.
        if (item is MenuItem) {
            if (pendingAction == "itemSelection") {
                viewModel.apply {
                    // The chosen item's id becomes the voucher type, the list is reloaded for it
                    // and the toolbar title is refreshed.
                    voucherType = item.id
                    loadVouchers()
                    toolbarProperties.title.value = title
                }
            } else if (pendingAction == "optionSelection") {
                // A null id or an id not listed below does nothing.
                item.id?.let { id ->
                    when (id) {
                        "edit" -> {
                            viewModel.apply {
                                loadEditDetails()
                                // The editDetailsResult observer reads editPurpose to choose the
                                // next screen, so "edit" and "return" share one request.
                                editPurpose = "edit"
                            }
                        }
                        "cancel" -> {
                            // Cancel and unallocate wait for a yes in a confirm dialog, and their
                            // outcomes arrive in cancelResult and unallocateResult.
                            showCancelConfirmation()
                        }
                        "unallocate" -> {
                            showUnallocateConfirmation()
                        }
                        "return" -> {
                            viewModel.apply {
                                loadEditDetails()
                                editPurpose = "return"
                            }
                        }
                        "pdf" -> {
                            // The report file arrives through pdfReportResult, which opens it in
                            // the report web screen.
                            viewModel.printPdf()
                        }
                        "print" -> {
                            viewModel.printVoucher()
                        }
                    }
                }
            }
        }

    }

    private fun showCancelConfirmation() {
        // With no context, as when the fragment is detached, no dialog is shown and the voucher is
        // not cancelled.
        context?.let { cntxt ->
            DialogHelper.showConfirmDialog(
                cntxt,
                title = getString(R.string.voucher_warning),
                message = getString(R.string.voucher_cancel_confirmation_message),
                positiveLabel = getString(R.string.yes),
                negativeLabel = getString(R.string.no),
                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    viewModel.cancelVoucher()
                }
            )
        }
    }

    /**
     * Confirming here calls unallocateVoucher, not a separate unallocate call.
     */
    private fun showUnallocateConfirmation() {
        // Like the cancel dialog, this shows nothing when the fragment has no context.
        context?.let { cntxt ->
            DialogHelper.showConfirmDialog(
                cntxt,
                title = getString(R.string.voucher_warning),
                message = getString(R.string.voucher_unallocate_confirmation_message),
                positiveLabel = getString(R.string.yes),
                negativeLabel = getString(R.string.no),
                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    viewModel.unallocateVoucher()
                }
            )
        }
    }

    override fun onDestroyView() {

        // Observers are not removed here; that is left to releaseResources.
        super.onDestroyView()

    }
}
