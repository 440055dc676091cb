/*
 * Drives a screen for entering a receipt: it forwards user events from NewReceiptViewModel to
 * option lists, a date picker and an allocation listing, and reacts to the view model's request
 * results. onCreate sets the view model's type and labels, clears the shared allocation list and
 * starts loading ledgers. setupListeners then observes the view model's LiveData. Picker events
 * set pickerKey before an options list opens, and onItemSelected later reads that key to fill the
 * matching field. A successful save may post a PrintVoucher to sharedViewModel and then pops the
 * screen after a delay, and releaseResources removes observers registered with this fragment as
 * owner.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.NewReceiptBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.model.home.ReceiptData
import com.lorbevel.esell.mobile.model.sales.AllocatableData
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class NewReceiptFragment :
    BaseFragment<NewReceiptViewModel, NewReceiptBinding>(), MenuItemListener {

    /**
     * Callback from the options list opened by ScreenRouter; any selection that is not a MenuItem
     * is ignored, and pickerKey holds one value at a time, so at most one branch below runs.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // pickerKey is set just before an options list opens, so the chosen item goes to
            // the field of the list that was last opened.
            if (viewModel.pickerKey == "ledger") {
                // Picking a ledger resets the allocated count to "0" and empties allocations
                // before fetchAllocations runs, so rows from the previous ledger never mix with
                // the new ones; the fetched rows arrive through allocationResult.
                viewModel.ledgerId = item.id
                viewModel.ledgerName.value = item.itemName
                viewModel.run {
                    allocatedCount.value = "0"
                    allocations.clear()
                    fetchAllocations()
                }
            }
            if (viewModel.pickerKey == "receiptMode") {
                // Changing the mode blanks the chosen account and paymentLedgerId, then
                // fetchModeAccounts reloads the account list for the new mode, so an account from
                // the old mode cannot be kept.
                viewModel.run {
                    mode = item.id
                    modeName.value = item.itemName
                    accountName.value = ""
                    paymentLedgerId = ""
                    fetchModeAccounts()
                }
            }
            if (viewModel.pickerKey == "receiptAccount") {
                viewModel.run {
                    paymentLedgerId = item.id
                    accountName.value = item.itemName
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_new_receipt

    override fun getViewModelClass(): Class<NewReceiptViewModel> = NewReceiptViewModel::class.java

    override fun getViewModelId(): Int = 4

    override fun getTitle(): String = viewModel.title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type is read before updateLabels is called; it is null when the fragment has no
        // arguments or no "type" key.
        viewModel.type = arguments?.getString("type")
        viewModel.updateLabels()
        // Allocation rows left in the shared view model by an earlier screen are dropped, so the
        // listing starts empty for this receipt.
        sharedViewModel.allocatableData.clear()
        if (viewModel.ledgerList.isEmpty()) { // Fetch only if the list is empty
            viewModel.fetchLedgers()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.recalculateTotals()
    }

    override fun setupListeners() {
        super.setupListeners()

        viewModel.run {

            // Each of these events sets pickerKey and opens the options list with its own menu
            // items; onItemSelected reads pickerKey to know which field to fill.
            partyPickerEvent.observe(this@NewReceiptFragment, Observer {
                // If the fragment is no longer attached, the event is dropped and pickerKey is
                // left unchanged.
                activity?.let { act ->
                    pickerKey = "ledger"
                    ScreenRouter.openOptionsFragment(
                        act as AppCompatActivity, this@NewReceiptFragment, "", ledgerMenuItems
                    )
                }
            })

            modePickerEvent.observe(this@NewReceiptFragment, Observer {
                activity?.let { act ->
                    pickerKey = "receiptMode"
                    ScreenRouter.openOptionsFragment(
                        act as AppCompatActivity, this@NewReceiptFragment, "", paymentModeMenuItems
                    )
                }
            })

            accountPickerEvent.observe(this@NewReceiptFragment, Observer {
                activity?.let { act ->
                    pickerKey = "receiptAccount"
                    ScreenRouter.openOptionsFragment(
                        act as AppCompatActivity, this@NewReceiptFragment, "", accountMenuItems
                    )
                }
            })

            datePickerEvent.observe(this@NewReceiptFragment, Observer {
                // createDatePickerDialog may return null, in which case nothing is shown; a chosen
                // date comes back through onDateSelected.
                createDatePickerDialog()?.show()
            })

            allocationListingEvent.observe(this@NewReceiptFragment, Observer {
                activity?.let { act ->
                    if (allocations.isNotEmpty()) {
                        sharedViewModel.allocatableData.clear()
                        allocations.forEach { item ->
                            sharedViewModel.allocatableData.add(
                                AllocatableData(
                                    allocated = item.allocated,
                                    balance = item.balance,
                                    ledger_id = item.ledger_id,
                                    voucher_date = item.voucher_date,
                                    voucher_id = item.voucher_id,
                                    voucher_item_id = item.voucher_item_id,
                                    voucher_no = item.voucher_no,
                                    voucher_type = item.voucher_type,
                                    voucher_value = item.voucher_value,
                                    discount = item.discount,
                                    allocationBalance = item.allocationBalance
                                ).also {
                                    // The observable amount, discount and allocated flags are
                                    // copied after construction by reading each source field with
                                    // get and writing it with set.
                                    it.allocatedAmount.set(item.allocatedAmount.get())
                                    it.discountAmount.set(item.discountAmount.get())
                                    it.isAllocated.set(item.isAllocated.get())
                                }
                            )
                        }
                        ScreenRouter.openReceiptItemListingFragment(
                            act as AppCompatActivity
                        )
                    }
                }
            })

            saveEvent.observe(this@NewReceiptFragment, Observer {
                // Submitting only starts the request; success or failure is handled by the result
                // observer below.
                viewModel.submitReceipt()
            })

            validationEvent.observe(this@NewReceiptFragment, Observer {
                CustomSnackbar.make(
                    dataBinding.btnSave,
                    getString(R.string.field_validation_error_message)
                ).show()
            })

            // A null message falls back to the fixed allocation error text.
            messageEvent.observe(this@NewReceiptFragment, Observer {
                CustomSnackbar.make(
                    dataBinding.btnSave,
                    it ?: "Allocation Error. Please check you entered amount fully allocated"
                ).show()
            })

            allocationResult.observe(this@NewReceiptFragment, Observer {
                it?.let {
                    // Status 0 is success. The response's data holds its own data list; for
                    // example, three rows set allocatedCount to "3". Unlike the listing event,
                    // these rows go into both allocations and sharedViewModel as the same objects,
                    // and the shared discount is reset to 0.0.
                    if (it.status == 0) {
                        it.data?.let {
                            it.data?.let {
                                allocatedCount.value = it.size.toString()
                                allocations.clear()
                                allocations.addAll(it)
                                sharedViewModel.allocatableData.clear()
                                sharedViewModel.allocatableData.addAll(it)
                                sharedViewModel.discount = 0.0
                            }
                        }
                    } else {
                        activity?.let { act ->
                            DialogHelper.showError(act, it.message, it.error)
                        }
                    }
                }
            })

            paymentModesResult.observe(this@NewReceiptFragment, Observer {
                it?.let {
                    // Only a failed status is acted on here; a successful response shows nothing
                    // from this observer.
                    if (it.status != 0) {
                        activity?.let { act ->
                            DialogHelper.showError(act, it.message, it.error)
                        }
                    }
                }
            })

            ledgersResult.observe(this@NewReceiptFragment, Observer {
                it?.let {
                    if (it.status != 0) {
                        activity?.let { act ->
                            DialogHelper.showError(act, it.message, it.error)
                        }
                    }
                }
            })

            result.observe(this@NewReceiptFragment, Observer {
                it?.let {
                    // isLoaded is cleared on every response and set back to true only when the
                    // save succeeds.
                    isLoaded = false
                    if (it.status == 0) {
                        isLoaded = true
                        // The save button is hidden after a success, so no second submit can be
                        // made from this screen before it closes.
                        dataBinding.btnSave.visibility = View.GONE
                        CustomSnackbar.make(
                            dataBinding.btnSave,
                            getString(R.string.data_save_success_message)
                        ).setDuration(600).show()
                        // A print voucher is posted only when printVoucher is true and the response
                        // carries a voucher_id; otherwise the screen just closes after the
                        // message.
                        if (printVoucher.value == true) {
                            // The receipt data uses allocatedTotal for both grantTotal and
                            // received, with the discount taken from discountTotal and the ledger
                            // balance from ledgerBalance.
                            it.data?.let { data ->
                                data.voucher_id?.let { vid ->
                                    sharedViewModel.printVoucher.value = PrintVoucher(
                                        voucherId = vid,
                                        type = transactionVerb,
                                        receiptData = ReceiptData(
                                            ledgerBalance = ledgerBalance,
                                            grantTotal = allocatedTotal,
                                            discount = discountTotal,
                                            received = allocatedTotal,
                                            type = transactionVerb
                                        ),
                                        isReceiptOnly = false
                                    )
                                }
                            }
                        }

                        // Leave the screen after the success message has been shown
                        Handler().postDelayed({
                            // The pop runs 1000 ms later, after the 600 ms snackbar; if the
                            // fragment has been detached by then, activity is null and nothing is
                            // popped.
                            activity?.let { act ->
                                FragmentNavigator.popBackStack(act as AppCompatActivity)
                            }
                        }, 1000)
                    } else {
                        activity?.let { act ->
                            DialogHelper.showError(act, it.message, it.error)
                        }
                    }
                }
            })
        }
    }

    /**
     * The date string is stored in receiptDate exactly as the picker delivers it.
     */
    override fun onDateSelected(date: String) {
        viewModel.receiptDate.value = date
    }

    /**
     * Removes the observers that setupListeners registered on the listed LiveData, using this
     * fragment as owner, so a later setupListeners call does not add a second observer to them.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.run {
            partyPickerEvent.removeObservers(this@NewReceiptFragment)
            modePickerEvent.removeObservers(this@NewReceiptFragment)
            accountPickerEvent.removeObservers(this@NewReceiptFragment)
            datePickerEvent.removeObservers(this@NewReceiptFragment)
            allocationListingEvent.removeObservers(this@NewReceiptFragment)
            saveEvent.removeObservers(this@NewReceiptFragment)
            validationEvent.removeObservers(this@NewReceiptFragment)
            allocationResult.removeObservers(this@NewReceiptFragment)
            paymentModesResult.removeObservers(this@NewReceiptFragment)
            ledgersResult.removeObservers(this@NewReceiptFragment)
        }
    }
}
