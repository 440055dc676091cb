/*
 * Holds the state of a purchase voucher form, for a new voucher or one being edited, and turns it
 * into a save request. Form fields start with today's date, 30 credit days, and printing and
 * taxable switched on; loadVoucherForEdit can then fill them from an existing voucher. loadLedger
 * fetches vendors and then inventory in one chain, and proceedToItems waits on that inventory.
 * recalculateTotals builds the totals from the inherited sharedViewModel.newItems. submitPurchase
 * checks the form and the payment against grandTotal before posting buildPurchaseParams and
 * publishing the reply through result.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase

import timber.log.Timber
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.master.Currencies
import com.lorbevel.esell.mobile.model.sales.NewItem
import com.lorbevel.esell.mobile.model.sales.ProductResponse
import com.lorbevel.esell.mobile.model.sales.VoucherEditData
import com.lorbevel.esell.mobile.model.sales.VoucherItems
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseCommaDouble
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewPurchaseViewModel(private val productsRepository: SalesRequest) : BaseViewModel<ProductResponse>() {

    var pickerKey = ""
    var vendorId: String? = ""
    var vendorName: String? = ""
    val vendorNameData = MutableLiveData<String>()
    val invoiceNo = MutableLiveData<String>()
    val invoiceDate = MutableLiveData<String>()
    val creditDays = MutableLiveData<String>()
    /**
     * Must be non-empty, along with vendorId, for isFormValid to pass; it is sent as "currency".
     */
    var currencyId: String? = ""
    val currencyName = MutableLiveData<String>()
    val exchangeRate = MutableLiveData<String>()
    val vatRate = MutableLiveData<String>()
    val amountPaid = MutableLiveData<String>()
    val discountAmount = MutableLiveData<String>()
    val printVoucher = MutableLiveData<Boolean>()
    val taxable = MutableLiveData<Boolean>()
    val cashPaid = MutableLiveData<Boolean>()
    val itemCount = MutableLiveData<String>()
    val excludeTax = MutableLiveData<Boolean>()

    val itemListingEvent = SingleLiveEvent<Void>()
    val datePickerEvent = SingleLiveEvent<Void>()
    val vendorPickerEvent = SingleLiveEvent<Void>()
    val currencyPickerEvent = SingleLiveEvent<Void>()
    val saveEvent = SingleLiveEvent<Void>()
    val invalidFormEvent = SingleLiveEvent<Void>()
    val ledgerResponseEvent = SingleLiveEvent<ApiResponse<LedgerResponse>>()
    val insufficientPaymentEvent = SingleLiveEvent<Void>()
    val inventoryLoadedEvent = SingleLiveEvent<Void>()

    /**
     * Written by loadLedgerBalance, which stores 0.0 when the reply carries no balance; nothing
     * else in this class reads it.
     */
    var ledgerBalance: Double = 0.0
    val vendorList = ArrayList<Data>()
    val inventoryList = ArrayList<Data>()

    val totalNet = MutableLiveData<String>()
    val totalVat = MutableLiveData<String>()
    val ledgerBalanceText = MutableLiveData<String>()
    val grandTotal = MutableLiveData<String>()

    /**
     * Empty for a new voucher; loadVoucherForEdit sets it from the edited voucher, and
     * buildPurchaseParams always sends it as "id".
     */
    private var voucherId = ""
    /**
     * While true, the picker, item listing and save handlers return at once without firing their
     * events.
     */
    var busy = false

    init {
        val today = Calendar.getInstance().time
        // The date is held as dd/MM/yyyy for display, and buildPurchaseParams converts it to
        // yyyy-MM-dd when sending.
        invoiceDate.value = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(today)
        creditDays.value = "30"
        printVoucher.value = true
        taxable.value = true
        excludeTax.value = false
    }

    fun openVendorPicker() {
        if (busy) return
        vendorPickerEvent.call()
    }

    fun openDatePicker() {
        if (busy) return
        datePickerEvent.call()
    }

    fun openCurrencyPicker() {
        if (busy) return
        currencyPickerEvent.call()
    }

    fun proceedToItems() {
        if (busy) return
        // The item screen opens only after loadLedger has filled a non-empty inventory list;
        // before that the call does nothing.
        if (inventoryList.size > 0)
            itemListingEvent.call()
    }

    /**
     * Sums every item in the shared list and publishes the formatted totals. For example, items
     * with net 100 and 50, netVat 5 and 2.5, and grantTotal 105 and 52.5 give a net of 150, VAT of
     * 7.5 and a grand total of 157.5.
     */
    fun recalculateTotals() {
        var net = 0.0
        var vat = 0.0
        var gt = 0.0
        for (item in sharedViewModel.newItems) {
            net += item.net ?: 0.0
            // When taxable is not true, the VAT total drops to zero, but gt still adds each item's
            // grantTotal unchanged.
            vat += if (taxable.value == true) item.netVat ?: 0.0 else 0.0
            gt += item.grantTotal ?: 0.0
        }
        totalNet.value = CommonUtils.formatFloor(net)
        totalVat.value = CommonUtils.formatFloor(vat)
        grandTotal.value = CommonUtils.formatFloor(gt)
    }

    /**
     * The form is hidden for the whole chain. A "vendors" request, once answered, starts an
     * "inventory" request, and only that second reply makes the form visible again.
     */
    fun loadLedger(type: String) {
        setVisible(false)
        productsRepository.fetchLedgerReport(
            UserSession.token ?: "", buildLedgerParams(type),
            object : ApiCallback<LedgerResponse> {
                override fun onStart() { loading.value = true }
                override fun onFinish() { loading.value = false }
                override fun onResponse(result: ApiResponse<out LedgerResponse>) {
                    loading.value = false
                    if (type == "vendors") {
                        // A reply with null data leaves the previous list as it was, but the
                        // chained inventory request is still made.
                        result.data?.data?.let {
                            vendorList.clear()
                            vendorList.addAll(it)
                        }
                        loadLedger("inventory")
                    } else {
                        setVisible(true)
                        result.data?.data?.let {
                            inventoryList.clear()
                            inventoryList.addAll(it)
                        }
                        inventoryLoadedEvent.call()
                    }
                    // Fires for both the vendor reply and the inventory reply, so observers see
                    // two responses for one loadLedger("vendors") call.
                    ledgerResponseEvent.value = result as ApiResponse<LedgerResponse>
                }
            })
    }

    private fun buildLedgerParams(type: String): JsonObject {
        return JsonObject().apply { addProperty("type", type) }
    }

    /**
     * Hides the form until the balance reply arrives, then shows it again whatever the reply held.
     */
    fun loadLedgerBalance(id: String) {
        setVisible(false)
        productsRepository.fetchLedgerBalance(
            UserSession.token ?: "", buildBalanceParams(id),
            object : ApiCallback<LedgerResponse> {
                override fun onStart() { loading.value = true }
                override fun onFinish() { loading.value = false }
                override fun onResponse(result: ApiResponse<out LedgerResponse>) {
                    loading.value = false
                    ledgerBalance = result.data?.balance ?: 0.0
                    Timber.d("LedgerBalance $ledgerBalance")
                    setVisible(true)
                }
            })
    }

    private fun buildBalanceParams(id: String): JsonObject {
        return JsonObject().apply {
            addProperty("type", "vendor")
            addProperty("ledger_id", id)
        }
    }

    /**
     * Maps each loaded vendor to a MenuItem with its id and name, in list order. The result is
     * empty until loadLedger has answered.
     */
    fun getVendorMenuItems(): ArrayList<MenuItem> {
        val items = ArrayList<MenuItem>()
        vendorList.forEach {
            items.add(MenuItem(it.id, it.name))
        }
        return items
    }

    /**
     * A null currency list gives an empty menu.
     */
    fun toCurrencyMenuItems(currencies: List<Currencies>?): ArrayList<MenuItem> {
        val items = ArrayList<MenuItem>()
        currencies?.forEach {
            items.add(MenuItem(it.id, it.name))
        }
        return items
    }

    /**
     * Only signals the view. The request itself is made by submitPurchase, using the item list the
     * view passes in.
     */
    fun onSaveClick() {
        if (busy) return
        if (!isLoaded()) {
            saveEvent.call()
        }
    }

    /**
     * The checks run in order and at most one event fires: an invalid form stops before the
     * payment check, and only a call that passes both sends the request.
     */
    fun submitPurchase(items: ArrayList<NewItem>) {
        if (!isFormValid()) invalidFormEvent.call()
        else if (!isPaymentSufficient()) insufficientPaymentEvent.call()
        else {
            // Marks the form as loaded before the request is sent, so onSaveClick stops
            // firing from this point on.
            setLoaded(true)
            productsRepository.savePurchase(
                UserSession.token ?: "", buildPurchaseParams(items),
                object : ApiCallback<ProductResponse> {
                    override fun onStart() { loading.value = true }
                    override fun onFinish() { loading.value = false }
                    override fun onResponse(result: ApiResponse<out ProductResponse>) {
                        loading.value = false
                        this@NewPurchaseViewModel.result.value = result as ApiResponse<ProductResponse>
                    }
                })
        }
    }

    private fun getTaxableValue(): Boolean? = taxable.value

    private fun getExcludeTaxValue(): Boolean? = excludeTax.value

    private fun buildPurchaseParams(items: ArrayList<NewItem>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", voucherId)
        jsonObject.addProperty("vendor_invoice", invoiceNo.value)
        jsonObject.addProperty("credit_days", creditDays.value)
        // An empty amount is sent as "0"; otherwise the value from parseCommaDouble is sent in its
        // string form.
        jsonObject.addProperty(
            "amount_paid",
            if (TextUtils.isEmpty(amountPaid.value)) "0" else amountPaid.value?.parseCommaDouble().toString()
        )
        jsonObject.addProperty(
            "discount_amount",
            if (TextUtils.isEmpty(discountAmount.value)) "0" else discountAmount.value?.parseCommaDouble().toString()
        )
        jsonObject.addProperty("name", "")
        jsonObject.addProperty("currency", currencyId)
        jsonObject.addProperty("taxable", getTaxableValue())
        jsonObject.addProperty("cash_paid", cashPaid.value)
        jsonObject.addProperty("printVoucher", printVoucher.value)
        jsonObject.addProperty("vendor", vendorId)
        jsonObject.addProperty("exclude_tax", getExcludeTaxValue())
        jsonObject.addProperty(
            "invoice_date",
            CommonUtils.reformatDate(invoiceDate.value, "dd/MM/yyyy", "yyyy-MM-dd")
        )
        // Each item sends only product_id, quantity, rate, unit and price. Fields such as net,
        // netVat and grantTotal are not sent.
        val jsonItemArray = JsonArray()
        for (item in items) {
            val jItem = JsonObject()
            jItem.addProperty("product_id", item.product_id)
            jItem.addProperty("quantity", item.quantity)
            jItem.addProperty("rate", item.rate)
            jItem.addProperty("unit", item.unit)
            jItem.addProperty("price", item.price)
            jsonItemArray.add(jItem)
        }
        jsonObject.add("items", jsonItemArray)
        return jsonObject
    }

    /**
     * Invoice number and credit days are trimmed, so whitespace-only input fails. The currency and
     * vendor ids are checked as they are.
     */
    private fun isFormValid(): Boolean {
        return !TextUtils.isEmpty(invoiceNo.value?.trim()) &&
                !TextUtils.isEmpty(creditDays.value?.trim()) &&
                !TextUtils.isEmpty(currencyId) &&
                !TextUtils.isEmpty(vendorId)
    }

    // The amount paid plus the discount must not exceed the grand total
    private fun isPaymentSufficient(): Boolean {
        // Empty paid and discount fields count as 0.0.
        val paid = if (TextUtils.isEmpty(amountPaid.value)) 0.0 else amountPaid.value?.parseCommaDouble()
        val discount = if (TextUtils.isEmpty(discountAmount.value)) 0.0 else discountAmount.value?.parseCommaDouble()
        // grandTotal holds the formatted text from recalculateTotals, so stripCommas runs before
        // the number is parsed. With a total of 105, paid 100 and discount 5 this returns true;
        // with a discount of 10 it returns false.
        val total = grandTotal.value?.let { with(CommonUtils) { it.stripCommas() } }?.toDouble()!!
        return total >= paid!! + discount!!
    }

    /**
     * Fills the form from an existing voucher and converts its yyyy-MM-dd date back to dd/MM/yyyy.
     * If voucherEditData is null, the id becomes empty and the other fields become null.
     */
    fun loadVoucherForEdit(voucherEditData: VoucherEditData?, currencyList: List<Currencies>?) {
        this.voucherId = voucherEditData?.id?.toString() ?: ""
        this.vendorName = voucherEditData?.vendor
        this.vendorNameData.value = voucherEditData?.vendor
        this.vendorId = voucherEditData?.vendor_id?.toString()
        this.invoiceNo.value = voucherEditData?.invoice_no?.toString()
        this.invoiceDate.value = voucherEditData?.invoice_date?.let {
            CommonUtils.reformatDate(it, "yyyy-MM-dd", "dd/MM/yyyy")
        }
        // If no currency matches the voucher's currency id, or currencyList is null, currency
        // name, id and exchange rate are left null.
        val currencies = currencyList?.firstOrNull {it.id == voucherEditData?.currency.toString()}
        this.currencyName.value = currencies?.name
        this.currencyId = currencies?.id
        this.exchangeRate.value = currencies?.exchange_rate
        // Items are appended to the shared list, and entries already there stay. Null entries are
        // skipped because toNewItem returns null for them.
        voucherEditData?.items?.forEach {
            val _it = toNewItem(it)
            _it?.let {it1-> sharedViewModel.newItems.add(it1) }
        }
        // The count and the totals are taken after the append, so they include any items that were
        // already in the shared list.
        itemCount.value = sharedViewModel.newItems.size.toString()
        recalculateTotals()
    }

    private fun toNewItem(items: VoucherItems?): NewItem? {
        if (items == null) return null

        // Worked through the steps below, quantity 2, rate 50 and tax 5 give net 100, a multiplier
        // of 1.05, grantTotal 105 and netVat 5.
        val net = items.quantity!! * items.rate!!
        // Multiplier that adds the tax percentage to the net amount
        val vatMultiplier = (100 + items.tax_percentage?.toDouble()!!) / 100.0
        val grantTotal = vatMultiplier * net
        val netVat = grantTotal - net

        val newItem = NewItem()
        newItem.name = items.ledger_name
        newItem.alias = items.description
        newItem.quantity = items.quantity
        newItem.rate = CommonUtils.roundHalfEven(items.rate)
        newItem.net = CommonUtils.roundHalfEven(net, "0.00")
        // vat stores the tax percentage rounded down, not an amount; the VAT amount goes in
        // netVat.
        newItem.vat = CommonUtils.roundDown(items.tax_percentage?.toDouble(), "0.00")
        newItem.netVat = CommonUtils.roundHalfEven(netVat, "0.00")
        newItem.grantTotal = CommonUtils.roundHalfEven(grantTotal)
        newItem.product_id = items.product_id.toString()
        newItem.itemId = items.id.toString()
        newItem.unit = items.uom.toString()
        // price keeps the unrounded rate, while rate is stored rounded half-even;
        // buildPurchaseParams sends both.
        newItem.price = items.rate

        return newItem
    }
}
