/*
 * Runs the new receipt or payment form. fetchLedgers loads the parties and then chains
 * fetchPaymentModes. fetchModeAccounts loads the accounts for mode, and fetchAllocations clears
 * sharedViewModel.allocatableData and posts the party's open invoices; recalculateTotals later
 * takes whatever rows that shared list holds. onSaveClick validates and fires saveEvent, while
 * submitReceipt sends buildReceiptRequest to savePayment or saveReceipt and sets isLoaded, after
 * which every click handler returns early. updateLabels must run after type is set, since the
 * labels and the verb depend on it.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.expense.ExpenseResponse
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.sales.AllocatableData
import com.lorbevel.esell.mobile.model.sales.AllocatableResponse
import com.lorbevel.esell.mobile.model.sales.ProductResponse
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.ExpenseRequest
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.StringResourceProvider
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A customer receipt (type "sales") or a supplier payment (type "purchase"): party, mode of
 * payment and its cash or bank account, date, narration, and the amounts allocated to the party's
 * open invoices, whose sum is the amount received or paid.
 */
class NewReceiptViewModel(
    private val productsRepository: SalesRequest,
    private val reportsRepository: ExpenseRequest,
    private val stringResolver: StringResourceProvider
) : BaseViewModel<ProductResponse>() {

    var type: String? = ""
    var title = ""
    /**
     * Starts as "receipt"; updateLabels switches it.
     */
    var transactionVerb = "receipt"
    var pickerKey = ""
    var ledgerId: String? = ""
    var mode: String? = ""
    var paymentLedgerId: String? = ""
    /**
     * Set by fetchAllocations from the party's entry in ledgerList; it is not part of the request.
     */
    var ledgerBalance = 0.0
    /**
     * allocatedTotal is the amount sent; discountTotal is summed alongside it but never sent as a
     * total.
     */
    var allocatedTotal = 0.0
    var discountTotal = 0.0

    val ledgerName = MutableLiveData<String>()
    val accountName = MutableLiveData<String>()
    val ledgerLabelTitle = MutableLiveData<String>()
    val ledgerTypeLabel = MutableLiveData<String>()
    val modeName = MutableLiveData<String>()
    val receiptDate = MutableLiveData<String>()
    val narration = MutableLiveData<String>()
    val totalAmount = MutableLiveData<String>()
    val allocatedCount = MutableLiveData<String>()
    val printVoucher = MutableLiveData<Boolean>()
    /**
     * The rows this receipt sends; replaced from the shared list whenever that list is non-empty.
     */
    val allocations = ObservableArrayList<AllocatableData>()

    val ledgerList = ArrayList<Data>()
    val paymentModeMenuItems = ArrayList<MenuItem>()
    val accountMenuItems = ArrayList<MenuItem>()
    /**
     * Rebuilt from ledgerList on each read, so it reflects the latest party reply.
     */
    val ledgerMenuItems: ArrayList<MenuItem>
        get() = ArrayList(ledgerList.map { MenuItem(it.id, it.name) })

    val partyPickerEvent = SingleLiveEvent<Void>()
    val modePickerEvent = SingleLiveEvent<Void>()
    val accountPickerEvent = SingleLiveEvent<Void>()
    val datePickerEvent = SingleLiveEvent<Void>()
    val allocationListingEvent = SingleLiveEvent<Void>()
    val saveEvent = SingleLiveEvent<Void>()
    val validationEvent = SingleLiveEvent<Void>()
    val messageEvent = SingleLiveEvent<String>()
    val allocationResult = SingleLiveEvent<ApiResponse<AllocatableResponse>>()
    val paymentModesResult = SingleLiveEvent<ApiResponse<ExpenseResponse>>()
    /**
     * Carries both the party reply of fetchLedgers and the account reply of fetchModeAccounts, so
     * its observers receive both.
     */
    val ledgersResult = SingleLiveEvent<ApiResponse<LedgerResponse>>()

    /**
     * Recomputed on each read, so a later change of type changes the endpoint and list filter at
     * once, but the labels only when updateLabels runs again.
     */
    private val isPayment: Boolean
        get() = type == "purchase"

    init {
        // Starting values: the date from formatCurrentDate, printing on, no rows and a zero total.
        receiptDate.value = CommonUtils.formatCurrentDate()
        printVoucher.value = true
        allocatedCount.value = "0"
        totalAmount.value = CommonUtils.formatFloor(0.0)
    }

    fun updateLabels() {
        // Each label is picked by isPayment at call time; calling this before type is set gives
        // the receipt wording.
        title = stringResolver.getStringOrEmpty(if (isPayment) R.string.title_new_payment else R.string.title_new_receipt)
        ledgerLabelTitle.value = stringResolver.getStringOrEmpty(if (isPayment) R.string.label_vendor else R.string.label_customer)
        ledgerTypeLabel.value = stringResolver.getStringOrEmpty(if (isPayment) R.string.hint_select_vendor else R.string.hint_select_customer)
        transactionVerb = if (isPayment) "payment" else "receipt"
    }

    fun onLedgerNameClick() {
        // Each handler below ignores clicks once submitReceipt has set isLoaded.
        if (isLoaded) return
        partyPickerEvent.call()
    }

    fun onModeNameClick() {
        if (isLoaded) return
        modePickerEvent.call()
    }

    /** The accounts are those of the chosen mode, so a mode comes first. */
    fun onLedgerLabelClick() {
        if (isLoaded) return
        if (mode.isNullOrEmpty()) validationEvent.call() else accountPickerEvent.call()
    }

    fun onReceiptDateClick() {
        if (isLoaded) return
        datePickerEvent.call()
    }

    fun onAllocationClick() {
        if (isLoaded) return
        allocationListingEvent.call()
    }

    fun onSaveClick() {
        if (isLoaded) return
        // Pulls in the latest edited rows first, so the checks below see the current amounts.
        recalculateTotals()
        when {
            // A missing party, mode or date fires validationEvent; the payment account is not
            // checked here.
            ledgerId.isNullOrEmpty() || mode.isNullOrEmpty() || receiptDate.value.isNullOrEmpty() -> validationEvent.call()
            // A zero total or any row past its balance stops the save here; for example, a single
            // row allocated "0" gives allocatedTotal 0.0, and an empty list does the same.
            allocatedTotal <= 0.0 || allocations.any { overBalance(it) } -> messageEvent.value = null
            else -> saveEvent.call()
        }
    }

    /** Allocated plus discount may not pass the invoice's open balance. */
    fun overBalance(row: AllocatableData): Boolean {
        // A row counts as over only when the sum passes the balance by more than 0.005: balance
        // "100", allocated "99.50" and discount "0.504" sum to 100.004, which is not over, while
        // discount "0.51" gives 100.01, which is.
        return row.allocatedAmount.get().parseDoubleOrZero() + row.discountAmount.get().parseDoubleOrZero() >
                row.balance.parseDoubleOrZero() + 0.005
    }

    /**
     * The listing screen edits copies of the rows, kept in the shared list; they become this
     * receipt's allocations before the totals are summed.
     */
    fun recalculateTotals() {
        // A copy of the list, so clearing the shared list afterwards, as fetchAllocations does,
        // does not empty allocations.
        val rows = ArrayList(sharedViewModel.allocatableData)
        // An empty shared list keeps the previous rows rather than clearing them.
        if (rows.isNotEmpty()) {
            allocations.clear()
            allocations.addAll(rows)
        }
        // Each row's text is parsed and summed; for example, rows "100" and "50.5" give 150.5.
        // Discounts are summed separately and stay out of the amount.
        allocatedTotal = allocations.sumByDouble { it.allocatedAmount.get().parseDoubleOrZero() }
        discountTotal = allocations.sumByDouble { it.discountAmount.get().parseDoubleOrZero() }
        totalAmount.value = CommonUtils.formatFloor(allocatedTotal)
        // Counts every row, including rows with nothing allocated that buildReceiptRequest leaves
        // out.
        allocatedCount.value = allocations.size.toString()
    }

    /** Customers or vendors, then the modes of payment. */
    fun fetchLedgers() {
        val request = JsonObject()
        // isPayment picks the list: vendors for a payment, customers for a receipt.
        request.addProperty("type", if (isPayment) "vendors" else "customers")
        productsRepository.fetchLedgerReport(UserSession.getToken() ?: "", request, object : ApiCallback<LedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out LedgerResponse>) {
                loading.value = false
                // The list is replaced only when the reply carries data.
                response.data?.data?.let {
                    ledgerList.clear()
                    ledgerList.addAll(it)
                }
                ledgersResult.value = response as ApiResponse<LedgerResponse>
                // Modes are requested only after the party reply arrives, whether it failed or
                // not.
                fetchPaymentModes()
            }
        })
    }

    private fun fetchPaymentModes() {
        reportsRepository.fetchModesOfPayment(UserSession.getToken() ?: "", JsonObject(), object : ApiCallback<ExpenseResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out ExpenseResponse>) {
                loading.value = false
                // The menu is rebuilt only when the reply carries payment_mode; otherwise the
                // previous modes stay.
                response.data?.data?.payment_mode?.let { modes ->
                    paymentModeMenuItems.clear()
                    modes.forEach { paymentModeMenuItems.add(MenuItem(it.id, it.name)) }
                }
                paymentModesResult.value = response as ApiResponse<ExpenseResponse>
            }
        })
    }

    /** The cash or bank accounts of the chosen mode. */
    fun fetchModeAccounts() {
        val request = JsonObject()
        // This method does not check mode itself; that check sits in onLedgerLabelClick.
        request.addProperty("mode", mode)
        productsRepository.fetchModeLedgers(UserSession.getToken() ?: "", request, object : ApiCallback<LedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out LedgerResponse>) {
                loading.value = false
                // Cleared on every reply, so a failed reply leaves an empty account menu.
                accountMenuItems.clear()
                response.data?.data?.forEach { accountMenuItems.add(MenuItem(it.id, it.name)) }
                ledgersResult.value = response as ApiResponse<LedgerResponse>
            }
        })
    }

    /** The chosen party's open invoices; its balance before this voucher goes on the print. */
    fun fetchAllocations() {
        // Empties the shared rows; allocations keeps its own rows until recalculateTotals finds a
        // non-empty shared list.
        sharedViewModel.allocatableData.clear()
        // Matched by id in ledgerList, so the balance is read before the request and does not come
        // from this reply.
        ledgerBalance = ledgerList.firstOrNull { it.id == ledgerId }?.current_balance.parseDoubleOrZero()
        val request = JsonObject()
        request.addProperty("ledger_id", ledgerId)
        productsRepository.fetchAllocatable(UserSession.getToken() ?: "", request, object : ApiCallback<AllocatableResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out AllocatableResponse>) {
                loading.value = false
                // The reply is posted as is; nothing here copies its rows into the shared list.
                allocationResult.value = response as ApiResponse<AllocatableResponse>
            }
        })
    }

    fun submitReceipt() {
        // Set before sending and never cleared in this class; from here on, every click handler
        // returns early.
        isLoaded = true
        val callback = object : ApiCallback<ProductResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out ProductResponse>) {
                loading.value = false
                result.value = response as ApiResponse<ProductResponse>
            }
        }
        // One builder serves both kinds; only the endpoint differs with isPayment.
        if (isPayment) {
            productsRepository.savePayment(UserSession.getToken() ?: "", buildReceiptRequest(), callback)
        } else {
            productsRepository.saveReceipt(UserSession.getToken() ?: "", buildReceiptRequest(), callback)
        }
    }

    fun buildReceiptRequest(): JsonObject {
        val receipt = JsonObject()
        receipt.addProperty("ledger_id", ledgerId)
        receipt.addProperty("mode", mode)
        receipt.addProperty("account", paymentLedgerId)
        // Turned from dd/MM/yyyy into yyyy-MM-dd.
        receipt.addProperty("receipt_date", CommonUtils.reformatDate(receiptDate.value, "dd/MM/yyyy", "yyyy-MM-dd"))
        // A null narration is sent as "" rather than left out.
        receipt.addProperty("narration", narration.value ?: "")
        // The amount is the allocated sum only; discounts travel with each row.
        receipt.addProperty("amount", allocatedTotal)
        // Sent as the LiveData value, which init sets to true.
        receipt.addProperty("printVoucher", printVoucher.value)
        val items = JsonArray()
        for (row in allocations) {
            val allocated = row.allocatedAmount.get().parseDoubleOrZero()
            val discount = row.discountAmount.get().parseDoubleOrZero()
            // Rows with neither an allocation nor a discount are left out; for example, allocated
            // 0 with discount 5 is still sent.
            if (allocated > 0.0 || discount > 0.0) {
                val item = JsonObject()
                item.addProperty("voucher_id", row.voucher_id)
                item.addProperty("allocated", allocated)
                item.addProperty("discount", discount)
                items.add(item)
            }
        }
        receipt.add("allocations", items)
        return receipt
    }
}
