/*
 * Backs a form for creating or editing a sales voucher: it holds the form fields as LiveData,
 * fires one-shot events that ask the view to open pickers or report errors, and turns the entered
 * data into a JSON save request. Loading runs as a chain: a "customers" ledger load fills
 * customerList, then loadUsers fetches users, findSalesman picks the logged-in user as salesman,
 * and a second ledger load fills inventoryList. Line items live in sharedViewModel.newItems, which
 * recalculateTotals reads to set the net, VAT and grand totals. isPaymentValid parses grandTotal,
 * so recalculateTotals must run before saveVoucher. loadVoucher fills the same fields from an
 * existing voucher.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.master.Currencies
import com.lorbevel.esell.mobile.model.report.Users
import com.lorbevel.esell.mobile.model.sales.NewItem
import com.lorbevel.esell.mobile.model.sales.ProductResponse
import com.lorbevel.esell.mobile.model.sales.VoucherEditData
import com.lorbevel.esell.mobile.model.sales.VoucherItems
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.preferences.PreferenceStore
import com.lorbevel.esell.mobile.repository.ExpenseRequest
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseCommaDouble
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The result LiveData carries ProductResponse because saveVoucher publishes the save response
 * through it; the two repositories serve ledger and user requests, and prefHelper supplies the
 * current user id.
 */
@Suppress("PrivatePropertyName")
class NewSalesViewModel constructor(
    private val productsRepository: SalesRequest,
    private val reportsRepository: ExpenseRequest,
    private val prefHelper: PreferenceStore
) : BaseViewModel<ProductResponse>() {
    var searchType: String = ""

    val customerName = MutableLiveData<String>()
    val lpo = MutableLiveData<String>()
    val invoiceDate = MutableLiveData<String>()
    val creditDays = MutableLiveData<String>()
    val currencyName = MutableLiveData<String>()
    val salesmanName = MutableLiveData<String>()
    val exchangeRate = MutableLiveData<String>()
    val vatRate = MutableLiveData<String>()
    /**
     * Filled from the grand total by recalculateTotals when cashPaid is true; may contain commas,
     * so it is read through parseCommaDouble both when validating and when saving.
     */
    val amountPaid = MutableLiveData<String>()
    val discountAmount = MutableLiveData<String>()
    val printVoucher = MutableLiveData<Boolean>()
    /**
     * init sets this to true; recalculateTotals reads it with !!, so it must never be set to null.
     */
    val taxable = MutableLiveData<Boolean>()
    val cashPaid = MutableLiveData<Boolean>()
    val excludeTax = MutableLiveData<Boolean>()
    val balanceText = MutableLiveData<String>()
    val itemCount = MutableLiveData<String>()

    /**
     * Carries customerRequiredCode (11) when proceedToItems runs without a chosen customer.
     */
    val customerRequiredEvent = SingleLiveEvent<Int>()
    val itemEditorEvent = SingleLiveEvent<Void>()
    val datePickerEvent = SingleLiveEvent<Void>()
    val customerPickerEvent = SingleLiveEvent<Void>()
    val currencyPickerEvent = SingleLiveEvent<Void>()
    val salesmanPickerEvent = SingleLiveEvent<Void>()
    val saveEvent = SingleLiveEvent<Void>()
    val formInvalidEvent = SingleLiveEvent<Void>()
    val insufficientPaymentEvent = SingleLiveEvent<Void>()

    /**
     * Replaced only by the "customers" branch of loadLedger; inventoryList is replaced by every
     * other ledger type.
     */
    val customerList = ArrayList<Data>()
    val inventoryList = ArrayList<Data>()

    /**
     * Built again on each read, so later changes to customerList show up without any refresh.
     */
    val customerMenuItems: ArrayList<MenuItem>
        get() {
            val menuItems = ArrayList<MenuItem>()
            for (data in customerList) {
                menuItems.add(MenuItem(data.id, data.name))
            }
            return menuItems
        }

    /**
     * Built from users, not inventoryList, so this stays empty until loadUsers succeeds.
     */
    val salesmanMenuItems: ArrayList<MenuItem>
        get() {
            val menuItems = ArrayList<MenuItem>()
            users?.data?.let { items ->
                for (data in items) {
                    menuItems.add(MenuItem(data.id, data.name))
                }
            }
            return menuItems
        }

    /**
     * These ids stay empty until a picker or loadVoucher sets them; isFormValid rejects a save
     * while customerId or currencyId is empty.
     */
    var customerId: String? = ""
    var currencyId: String? = ""
    var salesmanId: String? = ""
    /**
     * While true, the picker openers, proceedToItems and onSaveClick return at once; nothing in
     * this class sets it.
     */
    var busy = false
    var balance: Double = 0.0
    /**
     * Empty for a new voucher; loadVoucher sets it from the edited voucher, and it is sent as
     * "id".
     */
    private var voucherId: String? = ""
    val customerRequiredCode = 11
    /**
     * Emitted after every loadLedger response, for customers and for inventory alike.
     */
    val ledgerResultEvent = SingleLiveEvent<ApiResponse<LedgerResponse>>()
    /**
     * Fires only when loadUsers gets data, right after findSalesman has started the inventory
     * load, so inventoryList may still be empty when observers react.
     */
    val ledgerDoneEvent = SingleLiveEvent<Void>()
    var users: Users? = null

    val netTotal = MutableLiveData<String>()
    val vatTotal = MutableLiveData<String>()
    val subtotal = MutableLiveData<String>()
    val grandTotal = MutableLiveData<String>()

    /**
     * Read by buildSaveRequest so the request carries the current switch states.
     */
    private val taxableValue: Boolean?
        get() = taxable.value


    private val excludeTaxValue: Boolean?
        get() = excludeTax.value


    /**
     * Each opener only emits its event; the view shows the picker and writes the choice back into
     * the fields and ids.
     */
    fun openCustomerPicker() {
        if (busy) return
        customerPickerEvent.call()
    }

    fun openDatePicker() {
        if (busy) return
        datePickerEvent.call()
    }

    fun openCurrencyPicker() {
        if (busy) return
        currencyPickerEvent.call()
    }

    fun openSalesmanPicker() {
        if (busy) return
        salesmanPickerEvent.call()
    }

    /**
     * A chosen customer with an empty inventoryList does nothing at all: no editor event and no
     * error event.
     */
    fun proceedToItems() {
        if (busy) return

        if (!TextUtils.isEmpty(customerId)) {
            if (inventoryList.size > 0) {
                itemEditorEvent.call()
            }
        } else {
            customerRequiredEvent.setValue(customerRequiredCode)
        }
    }

    /**
     * Worked example: two items with net 100 and 50, netVat 5 and 2.5, grantTotal 105 and 52.5
     * give net 150, VAT 7.5 and grand 157.5. With taxable false the VAT total becomes 0, but the
     * grand total is still 157.5, because grantTotal is added whatever the taxable state.
     */
    fun recalculateTotals() {
        var totalNet = 0.0
        var vatTotal = 0.0
        var total = 0.0
        for (item in sharedViewModel.newItems) {
            totalNet += item.net ?: 0.0
            val taxableValue = if (taxable.value != true) {
                0.0
            } else {
                item.netVat ?: 0.0
            }
            vatTotal += taxableValue
            total += item.grantTotal ?: 0.0
        }

        netTotal.value = CommonUtils.formatFloor(totalNet)
        this.vatTotal.value = CommonUtils.formatFloor(vatTotal)
        grandTotal.value = CommonUtils.formatFloor(total)

        // With cash paid on, the amount paid follows the grand total on every recalculation and
        // overwrites any typed value.
        if (cashPaid.value == true) {
            amountPaid.value = CommonUtils.formatFloor(total)
        }

        // Turning tax off also turns excludeTax off; turning tax on leaves excludeTax as it was.
        if (!taxable.value!!) {
            excludeTax.value = false
        }
    }

    /**
     * Loading "customers" fills customerList and then chains through loadUsers and findSalesman
     * into a second call. Any other type replaces inventoryList and makes the view visible again.
     */
    fun loadLedger(type: String, salesman: String = "") {
        // Hidden here; made visible again by the inventory branch below or by loadUsers' response.
        isVisible = false

        productsRepository.fetchLedgerReport(
            UserSession.getToken() ?: "",
            buildLedgerListRequest(
                type,
                salesman
            ),
            object : ApiCallback<LedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(response: ApiResponse<out LedgerResponse>) {
                    loading.value = false
                    // The customer list is replaced only when the response has data, but loadUsers
                    // is called either way, so the chain goes on after an empty or failed customer
                    // load.
                    if (type == "customers") {
                        response.data?.data?.let {
                            customerList.run {
                                clear()
                                addAll(it)
                            }
                        }
                        loadUsers()
                    } else {
                        isVisible = true
                        response.data?.data?.let {
                            inventoryList.run {
                                clear()
                                addAll(it)
                            }
                        }
                    }
                    ledgerResultEvent.setValue(response as ApiResponse<LedgerResponse>)
                }
            })
    }

    /**
     * Sets isVisible to false and never sets it back, and it fires no event; callers read balance
     * after the response arrives.
     */
    fun loadCustomerBalance(id: String) {
        isVisible = false

        productsRepository.fetchLedgerBalance(UserSession.getToken() ?: "", buildLedgerRequest(id), object :
            ApiCallback<LedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out LedgerResponse>) {
                loading.value = false
                // A missing balance or missing response data becomes 0.0, so a failed load cannot
                // be told apart from a zero balance.
                balance = response.data?.balance ?: 0.0
                Timber.d("LedgerBalance $balance")
            }
        })
    }

    /**
     * Produces {"type": "customer", "ledger_id": s}.
     */
    private fun buildLedgerRequest(s: String): JsonObject {
        val ledger = JsonObject()
        ledger.addProperty("type", "customer")
        ledger.addProperty("ledger_id", s)
        return ledger
    }

    /**
     * Any response makes the view visible; users is replaced, and the inventory load started, only
     * when the response has data.
     */
    fun loadUsers() {
        isVisible = false

        reportsRepository.fetchUsers(UserSession.getToken() ?: "", object : ApiCallback<Users> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out Users>) {
                isVisible = true
                loading.value = false
                response.data?.let { data ->
                    users = data
                    findSalesman()
                    ledgerDoneEvent.call()
                }
            }
        })
    }

    /**
     * Looks for the user whose id matches the stored user id. With no match, the salesman fields
     * keep their values and inventory is requested with an empty salesman.
     */
    private fun findSalesman() {
        val user = users?.data?.firstOrNull { it.id == prefHelper.getUserId() }
        if (user != null) {
            salesmanId = user.id
            salesmanName.value = user.name
        }
        loadLedger("inventory", user?.id ?: "")
    }

    /**
     * Produces {"type": type, "salesman": salesman}; from loadLedger("customers") the salesman is
     * an empty string.
     */
    private fun buildLedgerListRequest(type: String, salesman: String): JsonObject {
        val ledger = JsonObject()
        ledger.addProperty("type", type)
        ledger.addProperty("salesman", salesman)
        return ledger
    }

    /**
     * A null list gives an empty menu.
     */
    fun buildCurrencyMenuItems(currencies: List<Currencies>?): ArrayList<MenuItem> {
        val menuItems = ArrayList<MenuItem>()
        currencies?.let { items ->
            for (item in items) {
                menuItems.add(MenuItem(item.id, item.name))
            }
        }
        return menuItems
    }

    /**
     * Only asks the view to save; the view is expected to call saveVoucher with its item list.
     * Once isLoaded is true the button does nothing.
     */
    fun onSaveClick() {
        if (busy) return
        if (!isLoaded) {
            saveEvent.call()
        }
    }

    /**
     * Checks run in order: the form first, then the payment, and only one error event fires per
     * call.
     */
    fun saveVoucher(newItems: ArrayList<NewItem>) {
        if (isFormValid()) {
            if (isPaymentValid()) {
                // isLoaded is set before the request is sent, so onSaveClick stays silent from
                // then on.
                isLoaded = true
                productsRepository.saveSales(UserSession.getToken() ?: "", buildSaveRequest(newItems), object :
                    ApiCallback<ProductResponse> {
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
                })
            } else {
                insufficientPaymentEvent.call()
            }
        } else {
            formInvalidEvent.call()
        }
    }

    /**
     * The invoice date is converted from dd/MM/yyyy back to yyyy-MM-dd, the reverse of
     * loadVoucher. amount_paid is sent as the text of the parsed Double.
     */
    private fun buildSaveRequest(newItems: ArrayList<NewItem>): JsonObject {
        val voucher = JsonObject()
        voucher.addProperty("id", voucherId)
        voucher.addProperty("lpo", lpo.value)
        voucher.addProperty("credit_days", creditDays.value)
        voucher.addProperty(
            "amount_paid",
            if (TextUtils.isEmpty(amountPaid.value)) "0" else amountPaid.value?.let { parseCommaDouble(it) }.toString()
        )
        voucher.addProperty("discount_amount", if (TextUtils.isEmpty(discountAmount.value)) "0" else discountAmount.value)
        // Always sent as an empty string.
        voucher.addProperty("name", "")
        voucher.addProperty("currency", currencyId)
        voucher.addProperty("taxable", taxableValue)
        voucher.addProperty("exclude_tax", excludeTaxValue)
        voucher.addProperty("cash_paid", cashPaid.value)
        voucher.addProperty("printVoucher", printVoucher.value)
        voucher.addProperty("customer", customerId)
        voucher.addProperty("salesman", salesmanId)
        voucher.addProperty("invoice_date", CommonUtils.reformatDate(invoiceDate.value, "dd/MM/yyyy", "yyyy-MM-dd"))

        val items = JsonArray()
        // Each item keeps only product_id, quantity, rate, unit and price; net, VAT and totals are
        // not sent.
        for (newItem in newItems) {
            val item = JsonObject()
            item.addProperty("product_id", newItem.product_id)
            item.addProperty("quantity", newItem.quantity)
            item.addProperty("rate", newItem.rate)
            item.addProperty("unit", newItem.unit)
            item.addProperty("price", newItem.price)
            items.add(item)
        }

        voucher.add("items", items)

        return voucher
    }

    /**
     * Credit days are trimmed first, so a value of only spaces fails the check.
     */
    private fun isFormValid(): Boolean {
        return !TextUtils.isEmpty(creditDays.value?.trim()) && !TextUtils.isEmpty(currencyId) && !TextUtils.isEmpty(customerId)
    }

    // The amount paid plus the discount must not exceed the grand total.
    private fun isPaymentValid(): Boolean {
        val paid = if (TextUtils.isEmpty(amountPaid.value)) 0.00 else amountPaid.value?.let { parseCommaDouble(it) }
        val discount = if (TextUtils.isEmpty(discountAmount.value)) 0.00 else discountAmount.value?.toDouble()
        val total = grandTotal.value?.let { with(CommonUtils) { it.stripCommas() }.toDouble() }
        return total!! >= paid!! + discount!!
    }

    /**
     * Items are appended to sharedViewModel.newItems without clearing it, so each call adds them
     * again; partyId is kept in step with customerId.
     */
    fun loadVoucher(voucherData: VoucherEditData?, currenciesList: List<Currencies>?) {
        voucherId = voucherData?.id?.toString() ?: ""
        customerName.value = voucherData?.customer
        customerId = voucherData?.customer_id?.toString()
        sharedViewModel.partyId = customerId ?: ""
        lpo.value = voucherData?.lpo
        invoiceDate.value = voucherData?.invoice_date?.let { CommonUtils.reformatDate(it, "yyyy-MM-dd", "dd/MM/yyyy") }

        // first throws when the list is non-null but holds no currency with the voucher's id; a
        // null list leaves the currency fields null.
        val currency = currenciesList?.first { it.id == voucherData?.currency.toString() }
        currencyName.value = currency?.name
        currencyId = currency?.id
        exchangeRate.value = currency?.exchange_rate

        // The salesman is restored only when users are already loaded and that user is among them.
        users?.data?.let { data ->
            data.firstOrNull { it.id == voucherData?.salesman.toString() }?.let { salesman ->
                salesmanName.value = salesman.name
                salesmanId = salesman.id
            }
        }

        // toNewItem always returns an object, so no item is skipped here; a null quantity or rate
        // throws instead.
        voucherData?.items?.let {
            for (item in it) {
                val newItem = item.toNewItem()
                if (newItem != null) {
                    sharedViewModel.newItems.add(newItem)
                }
            }
        }

        // Only a non-null tax total of zero or less switches tax off, in both models; otherwise
        // the taxable state is left as it was.
        if (voucherData?.tax_total != null && voucherData.tax_total <= 0.00) {
            sharedViewModel.setTaxable(false)
            taxable.value = false
        }

        // Counts every item in the shared list, including ones that were there before this call.
        itemCount.value = sharedViewModel.newItems.size.toString()
        recalculateTotals()
    }

    /**
     * Example: quantity 3, rate 12.5 and tax_amount 1.875 give a gross of 37.5 and a total of
     * 39.375 before rounding. A missing tax amount counts as 0. price keeps the unrounded rate,
     * while rate is rounded.
     */
    private fun VoucherItems.toNewItem(): NewItem? {
        val itemGross = quantity!! * rate!!
        val taxAmount = tax_amount ?: 0.00
        val grossTotal = itemGross + taxAmount
        return NewItem().apply {
            name = ledger_name
            alias = description
            quantity = this@toNewItem.quantity
            rate = CommonUtils.roundHalfEven(this@toNewItem.rate)
            net = CommonUtils.roundHalfEven(itemGross, "0.00")
            vat = CommonUtils.roundDown(tax_percentage?.toDouble(), "0.00")
            grantTotal = CommonUtils.roundHalfEven(grossTotal)
            netVat = CommonUtils.roundHalfEven(taxAmount, "0.00")
            product_id = this@toNewItem.product_id.toString()
            itemId = this@toNewItem.id.toString()
            unit = uom.toString()
            price = this@toNewItem.rate
            unitShow = unit_label
        }
    }

    /**
     * Defaults for a new voucher: today's date in dd/MM/yyyy with Locale.US, 30 credit days,
     * printing on, tax on and exclude-tax off. Setting taxable here keeps the !! in
     * recalculateTotals from failing.
     */
    init {
        val c = Calendar.getInstance()
        val date = c.time
        invoiceDate.value = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date)
        creditDays.value = "30"
        printVoucher.value = true
        taxable.value = true
        excludeTax.value = false
    }
}
