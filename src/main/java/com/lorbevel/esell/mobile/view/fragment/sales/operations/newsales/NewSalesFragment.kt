/*
 * Runs the screen for entering a new sales voucher. It asks its view model to load customers on
 * creation, then reacts to the view model's events by opening pickers, dialogs and snackbars, and
 * writes picker choices back into the form. Line items and tax flags are shared with other screens
 * through sharedViewModel, so changes to customer, salesman or tax settings may ask before
 * clearing those items. A picker choice comes back through onItemSelected, which reads
 * viewModel.searchType, so searchType must be set before each options screen opens. After a
 * successful save the screen hides the save button, may queue a receipt for printing, and pops
 * itself off the back stack one second later.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.NewSalesLayoutBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.model.home.ReceiptData
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.sales.ProductResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class NewSalesFragment : BaseFragment<NewSalesViewModel, NewSalesLayoutBindingBase>(), MenuItemListener {

    private val layoutId = R.layout.fragment_new_sales
    private val variableId = 4


    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return variableId
    }

    override fun getViewModelClass(): Class<NewSalesViewModel> {
        return NewSalesViewModel::class.java
    }

    override fun getTitle(): String {
        return getString(R.string.title_new_sales)
    }

    /**
     * Picker results arrive here and are routed by viewModel.searchType. Items that are not a
     * MenuItem, and any searchType other than "customer", "currency" or "salesman", leave the form
     * unchanged.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            if (viewModel.searchType == "customer") {
                viewModel.customerName.value = item.itemName
                viewModel.customerId = item.id
                sharedViewModel.partyId = item.id.toString()
                // A null id is sent as an empty string, so a balance request is still made.
                viewModel.loadCustomerBalance(item.id ?: "")
                // Every ledger with a matching id is applied, so the last match wins. A tax_type
                // of "E" sets excludeTax to false and any other value sets it to true, which fires
                // the excludeTax observer below and may ask to clear items.
                for (ledger in viewModel.customerList) {
                    if (ledger.id.equals(item.id)) {
                        viewModel.excludeTax.value = !ledger.tax_type.equals("E")
                        viewModel.balanceText.value = ledger.current_balance
                    }
                }

                // A currency is filled in only when none is chosen yet; the first shared currency
                // becomes the default, together with its id and exchange rate.
                val currencyList = sharedViewModel.currencies.value
                if (currencyList != null && currencyList.isNotEmpty()) {
                    if (TextUtils.isEmpty(viewModel.currencyName.value?.trim())) {
                        val currencies = sharedViewModel.currencies.value
                        if (currencies != null) {
                            currencies[0]?.let { currency ->
                                viewModel.currencyId = currency.id
                                viewModel.currencyName.value = currency.name
                                viewModel.exchangeRate.value = currency.exchange_rate
                            }
                        }
                    }
                }

                // TextUtils.isEmpty is also true for null, so a null or blank creditDays becomes
                // "30".
                if (TextUtils.isEmpty(viewModel.creditDays.value?.trim())) {
                    viewModel.creditDays.value = "30"
                }

            } else if (viewModel.searchType == "currency") {
                // When no shared currency has the chosen id, the name and id change but
                // exchangeRate keeps its old value.
                viewModel.currencyName.value = item.itemName
                viewModel.currencyId = item.id
                val currencies = sharedViewModel.currencies.value
                if (currencies != null) {
                    currencies.find { it.id == item.id }?.let { currency ->
                        viewModel.exchangeRate.value = currency.exchange_rate
                    }
                }
            } else if (viewModel.searchType == "salesman") {
                viewModel.salesmanName.value = item.itemName
                viewModel.salesmanId = item.id
                // A new salesman reloads the "inventory" ledger for that salesman. This is the
                // list the item listing screen is given, which is why choosing a salesman asks to
                // clear items first.
                viewModel.loadLedger("inventory", viewModel.salesmanId ?: "")
            }
        }
    }

    /**
     * Clears the shared items and ledger data so each new fragment starts an empty voucher.
     * isExcludeTax is reset to false so it matches a fresh form, and the customer list load starts
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel.newItems.clear()
        sharedViewModel.ledgerData.clear()
        sharedViewModel.isExcludeTax = false
        viewModel.loadLedger("customers")
    }

    /**
     * The item count and totals are rebuilt from sharedViewModel.newItems each time the activity
     * is created for this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
        viewModel.recalculateTotals()
    }

    override fun setupListeners() {
        super.setupListeners()

        // Runs only when voucherEditData is set. In that case the saved voucher is loaded into the
        // form, using the shared currency list.
        viewModel.ledgerDoneEvent.observe(
                this,
                Observer<Void> {
                    sharedViewModel.voucherEditData?.let { productsListDM ->
                        viewModel.loadVoucher(productsListDM, sharedViewModel.currencies.value)
                    }
                }
        )

        viewModel.itemEditorEvent.observe(
                this,
                Observer<Void> {
                    val activity = this.activity
                    if (activity != null) {
                        // The item listing screen reads ledgerData, so it is replaced with the
                        // inventory list before opening.
                        sharedViewModel.ledgerData.clear()
                        sharedViewModel.ledgerData.addAll(viewModel.inventoryList)
                        ScreenRouter.openSalesItemListingFragment(activity as AppCompatActivity, "sales")
                    }
                }
        )

        // createDatePickerDialog may return null, in which case nothing is shown. A chosen date
        // comes back through onDateSelected.
        viewModel.datePickerEvent.observe(
                this,
                Observer<Void> {
                    val dialog = createDatePickerDialog()
                    dialog?.show()
                }
        )

        // Totals depend on the taxable flag. A null value is skipped, and a second taxable
        // observer further down also reacts to each change.
        viewModel.taxable.observe(
                this,
                Observer<Boolean> {
                    if (it != null) {
                        viewModel.recalculateTotals()
                    }
                }
        )

        // With no items the customer picker opens at once. Otherwise "Yes" clears the items and
        // then opens it, while "No" has no listener, so the items stay and no picker opens.
        viewModel.customerPickerEvent.observe(
                this,
                Observer<Void> {
                    if (sharedViewModel.newItems.isNullOrEmpty()) {
                        showCustomerOptions()
                        return@Observer
                    }
                    context?.let {
                        DialogHelper.showConfirmDialog(
                                it,
                                getString(R.string.title_clear_items),
                                getString(R.string.msg_clear_items),
                                getString(R.string.yes),
                                getString(R.string.no),
                                DialogInterface.OnClickListener { _, _ ->
                                    sharedViewModel.newItems.clear()
                                    showCustomerOptions()
                                }
                        )
                    }


                }
        )

        // Unlike the customer and salesman pickers, changing currency never asks to clear items.
        viewModel.currencyPickerEvent.observe(
                this,
                Observer<Void> {

                    val activity = this.activity
                    if (activity != null) {
                        viewModel.searchType = "currency"
                        ScreenRouter.openOptionsFragment(
                                activity as AppCompatActivity,
                                this@NewSalesFragment,
                                "", viewModel.buildCurrencyMenuItems(sharedViewModel.currencies.value)
                        )
                    }


                }
        )

        // Uses the same guard as the customer picker: items must be cleared, with the user's
        // consent, before a salesman can be chosen.
        viewModel.salesmanPickerEvent.observe(
                this,
                Observer<Void> {
                    if (sharedViewModel.newItems.isNullOrEmpty()) {
                        showSalesmanOptions()
                        return@Observer
                    }
                    context?.let {
                        DialogHelper.showConfirmDialog(
                                it,
                                getString(R.string.title_clear_items),
                                getString(R.string.msg_clear_items),
                                getString(R.string.yes),
                                getString(R.string.no),
                                DialogInterface.OnClickListener { _, _ ->
                                    sharedViewModel.newItems.clear()
                                    showSalesmanOptions()
                                }
                        )
                    }


                }
        )

        viewModel.saveEvent.observe(
                this,
                Observer<Void> {
                    // The shared item list is handed to the view model, which decides whether the
                    // form is valid; problems come back as the events below.
                    viewModel.saveVoucher(sharedViewModel.newItems)
                }
        )

        // The snackbars in this method are anchored to the save button or the proceed layout so
        // they appear inside this screen.
        viewModel.formInvalidEvent.observe(
                this,
                Observer<Void> {
                    CustomSnackbar.make(
                            dataBinding.btnSave,
                            this.getString(R.string.field_validation_error_message)
                    ).show()
                }
        )

        viewModel.insufficientPaymentEvent.observe(
                this,
                Observer<Void> {
                    CustomSnackbar.make(
                            dataBinding.btnSave,
                            this.getString(R.string.error_msg_amount_paid)
                    ).show()
                }
        )

        viewModel.result.observe(
                this,
                Observer<ApiResponse<ProductResponse>> {
                    if (it != null) {
                        // Any response, success or failure, clears isLoaded. A status of 0 is
                        // treated as success and anything else as an error.
                        viewModel.isLoaded = false

                        if (it.status == 0) {
                            // Setting busy and hiding the save button stop a second save while the
                            // screen waits to close. Clearing voucherEditData keeps a later screen
                            // from reloading this voucher.
                            viewModel.busy = true
                            dataBinding.btnSave.visibility = View.GONE
                            sharedViewModel.voucherEditData = null
                            CustomSnackbar.make(
                                    dataBinding.btnSave,
                                    this.getString(R.string.data_save_success_message))
                                    .setDuration(600)
                                    .show()

                            // Inside voucher_id?.let, "it" is the voucher id, not the response, so
                            // PrintVoucher receives the id. A print is queued only when printing
                            // is ticked and the response carries both data and a voucher_id.
                            if (viewModel.printVoucher.value == true) {
                                it.data?.let { responseData ->
                                    responseData.voucher_id?.let {
                                        // Form strings are parsed into numbers for the receipt,
                                        // along with the view model's balance.
                                        val receiptData = ReceiptData(viewModel.balance, viewModel.grandTotal.value.parseDoubleOrZero(),
                                                viewModel.discountAmount.value.parseDoubleOrZero(), viewModel.amountPaid.value.parseDoubleOrZero(), "sales")

                                        sharedViewModel.printVoucher.value = PrintVoucher(
                                                it,
                                                "sales", receiptData = receiptData
                                        )
                                    }
                                }
                            }

                            // The 1000 ms delay lets the 600 ms success snackbar show before the
                            // screen closes. The activity is read again inside the callback
                            // because the fragment may be detached by then.
                            Handler().postDelayed({
                                val hostActivity = this@NewSalesFragment.activity
                                if (hostActivity != null) {
                                    FragmentNavigator.popBackStack(hostActivity as AppCompatActivity)
                                }
                            }, 1000)
                        } else {
                            // Show failure dialog.
                            if (activity != null) {
                                // Failed saves show the server's message and error in a dialog;
                                // the save button stays visible so the user can retry.
                                DialogHelper.showError(
                                        activity!!,
                                        it.message,
                                        it.error
                                )
                            }
                        }
                    }
                }
        )

        viewModel.ledgerResultEvent.observe(
                this,
                Observer<ApiResponse<LedgerResponse>> {

                    // Only failed ledger loads (a non-zero status) are reported here; a null or
                    // successful response does nothing.
                    if (it != null && it.status != 0) {
                        // Show failure dialog.
                        if (activity != null) {
                            DialogHelper.showError(
                                    activity!!,
                                    it.message,
                                    it.error

                            )
                        }
                    }
                }
        )

        viewModel.customerRequiredEvent.observe(
                this,
                Observer<Int> {
                    val customerRequiredError = viewModel.customerRequiredCode
                    // Codes other than customerRequiredCode are ignored.
                    if (it != null && it == customerRequiredError) {
                        CustomSnackbar.make(
                                dataBinding.proceedLayout,
                                this.getString(R.string.msg_select_customer)
                        ).show()
                    }
                }
        )

        // sharedViewModel.isExcludeTax holds the last accepted excludeTax value. A change while items
        // exist asks before clearing them. "No" writes the old value back, which fires this
        // observer again, and it then matches isExcludeTax and ends in the else branch.
        viewModel.excludeTax.observe(
                this,
                Observer<Boolean> {
                    val checked = it
                    // Example: items exist, isExcludeTax is false, and excludeTax becomes true, so
                    // the dialog opens. With no items, or with a value equal to isExcludeTax, the
                    // else branch just records it.
                    if (!sharedViewModel.newItems.isNullOrEmpty() && sharedViewModel.isExcludeTax != checked) {
                        val context = context
                        if (context != null) {
                            DialogHelper.showConfirmDialog(
                                    context,
                                    getString(R.string.title_clear_items),
                                    getString(R.string.msg_clear_items_exclude_tax),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    DialogInterface.OnClickListener { _, _ ->
                                        sharedViewModel.newItems.clear()
                                        viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
                                        viewModel.recalculateTotals()
                                        // isExcludeTax is updated only after the user agrees, so a
                                        // reverted value still compares equal to it.
                                        sharedViewModel.isExcludeTax = checked!!
                                    },
                                    DialogInterface.OnClickListener { _, _ ->
                                        viewModel.excludeTax.value = !checked!!
                                    }

                            )
                        }
                    } else {
                        // A null value is recorded as false.
                        sharedViewModel.isExcludeTax = checked ?: false
                    }
                }
        )

        // Same guard as excludeTax, with isTaxable holding the last accepted taxable value.
        viewModel.taxable.observe(
                this,
                Observer<Boolean> {
                    val checked = it
                    // Example: isTaxable is true with items present and taxable becomes false;
                    // "Yes" clears the items and records false, while "No" writes true back, which
                    // then matches isTaxable.
                    if (!sharedViewModel.newItems.isNullOrEmpty() && sharedViewModel.isTaxable != checked) {
                        val context = context
                        if (context != null) {
                            DialogHelper.showConfirmDialog(
                                    context,
                                    getString(R.string.title_clear_items),
                                    getString(R.string.msg_clear_items_exclude_tax),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    DialogInterface.OnClickListener { _, _ ->
                                        sharedViewModel.newItems.clear()
                                        // The count and totals are refreshed right away because
                                        // the list was emptied in place.
                                        viewModel.itemCount.value = sharedViewModel.newItems.size.toString()
                                        viewModel.recalculateTotals()
                                        sharedViewModel.isTaxable = checked!!
                                    },
                                    DialogInterface.OnClickListener { _, _ ->
                                        viewModel.taxable.value = !checked!!
                                    }

                            )
                        }
                    } else {
                        // A null value is recorded as false.
                        sharedViewModel.isTaxable = checked ?: false

                    }
                }
        )

        // Ticking cash paid copies the grand total string into amountPaid, so "150.00" becomes the
        // amount paid. Unticking, or a null value, clears it to "".
        viewModel.cashPaid.observe(
                this,
                Observer<Boolean> {
                    if (it == true) {
                        viewModel.amountPaid.value = viewModel.grandTotal.value
                    } else {
                        viewModel.amountPaid.value = ""

                    }

                }
        )


    }

    /**
     * Detaches this fragment from the listed LiveData in addition to whatever the base class
     * releases.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.itemEditorEvent.removeObservers(this)
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.customerPickerEvent.removeObservers(this)
        viewModel.currencyPickerEvent.removeObservers(this)
        viewModel.taxable.removeObservers(this)
        viewModel.saveEvent.removeObservers(this)
        viewModel.formInvalidEvent.removeObservers(this)
        viewModel.ledgerResultEvent.removeObservers(this)
        viewModel.ledgerDoneEvent.removeObservers(this)
        viewModel.excludeTax.removeObservers(this)
    }


    /**
     * Receives the date chosen in the dialog created by the datePickerEvent observer.
     */
    override fun onDateSelected(date: String) {
        viewModel.invoiceDate.value = date
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * searchType is set before the options screen opens so onItemSelected treats the choice as a
     * salesman. This fragment is passed as the listener that gets the result.
     */
    private fun showSalesmanOptions() {
        val activity = this.activity
        if (activity != null) {
            viewModel.searchType = "salesman"
            ScreenRouter.openOptionsFragment(
                    activity as AppCompatActivity,
                    this,
                    "", viewModel.salesmanMenuItems
            )
        }
    }

    /**
     * Sets searchType to "customer" for the same routing in onItemSelected, then shows the
     * customer menu items.
     */
    private fun showCustomerOptions() {
        val activity = this.activity
        if (activity != null) {
            viewModel.searchType = "customer"
            ScreenRouter.openOptionsFragment(
                    activity as AppCompatActivity,
                    this,
                    "", viewModel.customerMenuItems
            )
        }
    }

}
