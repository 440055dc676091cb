/*
 * Drives the new-purchase screen: it resets the purchase state held in sharedViewModel, turns
 * view-model events into pickers, dialogs and navigation, and writes the user's picks back into
 * the view model. Shared state is the newItems list, ledgerData, the two tax flags, partyId,
 * voucherEditData and printVoucher, which other screens also read or fill. onCreate empties that
 * state and starts the vendor ledger load. onActivityCreated then syncs count and totals, and
 * setupListeners wires the observers. A successful save hides the save button and pops back after
 * one second.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.NewPurchaseBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.model.home.ReceiptData
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel

class NewPurchaseFragment:BaseFragment<NewPurchaseViewModel, NewPurchaseBinding>(), MenuItemListener {

    private val layoutId = R.layout.fragment_new_purchase
    private val variableId = 4
    override fun getViewModelId(): Int = variableId
    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun getViewModelClass(): Class<NewPurchaseViewModel> {
        return NewPurchaseViewModel::class.java
    }

    override fun getTitle(): String {
        return getString(R.string.title_new_purchase)
    }

    /**
     * Runs once per fragment instance, so every new purchase starts with no items, no ledger data
     * and exclude-tax off; isTaxable is not reset here and keeps its last stored value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel .newItems.clear()
        sharedViewModel .ledgerData.clear()
        sharedViewModel .isExcludeTax = false
        viewModel.loadLedger("vendors")
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs again each time the view is rebuilt, such as on return from the item listing, so
        // the count and totals follow newItems as it stands then.
        viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
        viewModel.recalculateTotals()
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // The pickerKey is set just before the options list opens, and it decides whether a pick is
            // a vendor or a currency.
            if (viewModel.pickerKey == "vendor") {
                // A vendor pick stores its id and name in both view models and asks for that
                // vendor's ledger balance.
                viewModel.vendorNameData.value = item.itemName
                viewModel.vendorId = item.id
                viewModel.vendorName = item.itemName
                sharedViewModel.partyId = item.id!!
                viewModel.loadLedgerBalance(item.id ?: "")


                // Defaults the currency to the first in the shared list only while no currency
                // name is set. Picking a second vendor therefore keeps a currency chosen earlier,
                // and an empty or null list leaves the currency untouched.
                sharedViewModel.currencies.value?.let {
                    if (it.isNotEmpty()) {
                        if (TextUtils.isEmpty(viewModel.currencyName.value?.trim())) {
                            sharedViewModel.currencies.value?.get(0)?.let { currencies ->
                                viewModel.currencyId = currencies.id
                                viewModel.currencyName.value = currencies.name
                                viewModel.exchangeRate.value = currencies.exchange_rate
                            }
                        }
                    }
                }
                // Credit days become "30" only when blank or whitespace, so a value the user typed
                // survives a vendor change.
                if (TextUtils.isEmpty(viewModel.creditDays.value?.trim())) {
                    viewModel.creditDays.value = "30"
                }

            } else if (viewModel.pickerKey == "currency") {
                // The rate comes from the shared currency whose id matches the pick; if none
                // matches, exchangeRate keeps its previous value.
                viewModel.currencyName.value = item.itemName
                viewModel.currencyId = item.id
                sharedViewModel.currencies.value?.find { item.id == it.id }?.let {
                    viewModel.exchangeRate.value=it.exchange_rate
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Edit data is applied only after the inventory has loaded. With voucherEditData null the
        // form stays empty for a new purchase.
        viewModel.inventoryLoadedEvent.observe(this, Observer {
            if (sharedViewModel.voucherEditData != null) {
                viewModel.loadVoucherForEdit(sharedViewModel.voucherEditData,sharedViewModel.currencies.value)
            }
        })
        viewModel.itemListingEvent.observe(this, Observer {
            activity?.let {
                // ledgerData is cleared before the copy, so it holds only the current
                // inventoryList and never piles up across openings.
                sharedViewModel.ledgerData.clear()
                sharedViewModel.ledgerData.addAll(viewModel.inventoryList)
                ScreenRouter.openSalesItemListingFragment(it as AppCompatActivity, "purchase")
            }
        })
        viewModel.datePickerEvent.observe(this, Observer {
            val dialog = createDatePickerDialog()
            dialog?.show()
        })
        viewModel.vendorPickerEvent.observe(this, Observer {
            activity?.let {
                viewModel.pickerKey = "vendor"
                // This fragment is passed as the listener, so the chosen entry comes back through
                // onItemSelected.
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, "", viewModel.getVendorMenuItems())
            }
        })
        viewModel.currencyPickerEvent.observe(this, Observer {
            activity?.let {
                viewModel.pickerKey = "currency"
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, "", viewModel.toCurrencyMenuItems(sharedViewModel.currencies.value))
            }
        })

        viewModel.saveEvent.observe(this, Observer {

            // The shared newItems list, not a copy held by this view model, is what gets
            // submitted.
            viewModel.submitPurchase(sharedViewModel.newItems)

        })

        viewModel.taxable.observe(this, Observer { value ->
            value?.let {
                // Totals are recomputed on every non-null taxable change. The second taxable
                // observer below also runs on the same change.
                viewModel.recalculateTotals()
            }

        })


        viewModel.invalidFormEvent.observe(this, Observer {
            // Both validation messages anchor their snackbar to the save button.
            CustomSnackbar.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
        viewModel.insufficientPaymentEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.btnSave, getString(R.string.error_msg_amount_paid)).show()
        })
        viewModel.result.observe(this, Observer { apiResponse ->
            viewModel.isLoaded = false
            apiResponse?.let {
                // Status 0 is success. busy is set and the save button is hidden so the voucher
                // cannot be sent twice. voucherEditData is cleared so the next purchase opens
                // blank.
                if (apiResponse.status == 0) {
                    viewModel.busy = true
                    dataBinding.btnSave.visibility = View.GONE
                    sharedViewModel.voucherEditData = null
                    CustomSnackbar.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    if (viewModel.printVoucher.value == true) {
                        // A print request is posted only when printing was ticked and the response
                        // carries a voucher_id. Its receipt totals are parsed from the view
                        // model's text fields.
                        apiResponse.data?.voucher_id?.let {voucherId ->
                            sharedViewModel.printVoucher.value = PrintVoucher(
                                    voucherId, "purchase", receiptData = ReceiptData(viewModel.ledgerBalance, viewModel.grandTotal.value.parseDoubleOrZero(), viewModel.discountAmount.value.parseDoubleOrZero(), viewModel.amountPaid.value.parseDoubleOrZero(), "purchase"))
                        }
                    }
                    // The one-second delay lets the 600 ms success snackbar show before the screen
                    // closes; if the activity is gone by then, nothing is popped.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                } else {
                    activity?.let {
                        // Any non-zero status shows the server's message and error in a dialog and
                        // keeps the form open for another try.
                        DialogHelper.showError(it, apiResponse.message, apiResponse.error)
                    }
                }
            }
        })
        viewModel.ledgerResponseEvent.observe(this, Observer { value: ApiResponse<LedgerResponse>? ->
            value?.also { apiResponse ->
                if (apiResponse.status != 0) {
                    activity?.let {
                        DialogHelper.showError(it, apiResponse.message, apiResponse.error)
                    }
                }
            }
        })
        // Asks before switching tax mode while items exist, since clearing the list is the only
        // way offered to change it. isTaxable holds the confirmed taxable state. "No" writes
        // back the old value, which fires this observer again; that value now equals the stored
        // flag, so it lands in the else branch without asking twice.
        viewModel.taxable.observe(this, Observer { value ->
            val items = sharedViewModel.newItems
            // Example: with two items, isTaxable false and taxable turned on, the dialog appears.
            // "Yes" empties the list, sets the count to "0", recomputes totals and stores true.
            if (items.isNullOrEmpty() == false && sharedViewModel.isTaxable != value) {
                context?.let {
                    DialogHelper.showConfirmDialog(
                            it, getString(R.string.title_clear_items), getString(R.string.msg_clear_items_exclude_tax), getString(R.string.yes), getString(R.string.no),
                            DialogInterface.OnClickListener { dialog, which ->
                                sharedViewModel.newItems.clear()
                                viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
                                viewModel.recalculateTotals()
                                sharedViewModel.isTaxable = value!!
                            },
                            DialogInterface.OnClickListener { dialog, which ->
                                viewModel.taxable.value = !value!!
                            }
                    )
                }
            } else {
                // A null value is stored as false.
                sharedViewModel.isTaxable = value ?: false
            }
        })
        // Same confirm-or-revert flow as taxable, with isExcludeTax holding the confirmed exclude-tax
        // state. onCreate resets it to false for every new purchase.
        viewModel.excludeTax.observe(this, Observer { value ->
            val items = sharedViewModel.newItems
            // Example: with items present, isExcludeTax false and excludeTax turned on, "No"
            // writes false back. The next pass matches the stored flag and only re-stores false.
            if (items.isNullOrEmpty() == false && sharedViewModel.isExcludeTax != value) {
                context?.let {
                    DialogHelper.showConfirmDialog(
                            it, getString(R.string.title_clear_items), getString(R.string.msg_clear_items_exclude_tax), getString(R.string.yes), getString(R.string.no),
                            DialogInterface.OnClickListener { dialog, which ->
                                sharedViewModel.newItems.clear()
                                viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
                                viewModel.recalculateTotals()
                                sharedViewModel.isExcludeTax = value!!
                            },
                            DialogInterface.OnClickListener { dialog, which ->
                                viewModel.excludeTax.value = !value!!
                            }
                    )
                }
            } else {
                // A null value is stored as false, the same as on the taxable path.
                sharedViewModel.isExcludeTax = value ?: false
            }
        })


        viewModel.cashPaid.observe(this, Observer { value ->
            if (value == true) {
                // Copies the grand total once, when cash-paid turns on. This observer does not
                // update amountPaid if the total changes later. Turning cash-paid off empties the
                // field.
                viewModel.amountPaid.value = viewModel.grandTotal.value

            } else {
                viewModel.amountPaid.value = ""
            }
        })

    }

    override fun releaseResources() {
        super.releaseResources()
        // Only these observers are removed here. The rest registered in setupListeners, such as
        // result and cashPaid, are bound through observe(this) and end with the fragment's
        // lifecycle.
        viewModel.itemListingEvent.removeObservers(this)
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.vendorPickerEvent.removeObservers(this)
        viewModel.currencyPickerEvent.removeObservers(this)
        viewModel.taxable.removeObservers(this)
        viewModel.saveEvent.removeObservers(this)
        viewModel.invalidFormEvent.removeObservers(this)
        viewModel.ledgerResponseEvent.removeObservers(this)
        viewModel.excludeTax.removeObservers(this)
    }

    override fun onDateSelected(date: String) {
        // The chosen date string is written to invoiceDate as received, with no parsing or
        // checking here.
        viewModel.invoiceDate.value = date
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

}
