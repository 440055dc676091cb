/*
 * Holds the form for a goods receipt or goods issue voucher and sends it to the server. loadUsers
 * fills salesmenMenu, and loadVoucher, used for an edit, looks the salesman's name up there, so it
 * needs the salesmen loaded first. Items are read from sharedViewModel.newItems, and syncItems
 * copies their count into itemCount. onSaveClick validates the form and fires submitEvent.
 * submitVoucher then posts buildSaveRequest to the receipt or issue call and puts the answer in
 * result.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.goods.GoodResponse
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.report.Users
import com.lorbevel.esell.mobile.model.sales.AllocatableResponse
import com.lorbevel.esell.mobile.model.sales.NewItem
import com.lorbevel.esell.mobile.model.sales.VoucherEditData
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.ExpenseRequest
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A goods receipt ("receipt": a salesman's goods back to the main store, with rates) or goods
 * issue ("issue": main store to a salesman) for the chosen salesman, with the items of the
 * shared item list.
 */
class NewGoodsViewModel(
    private val productsRepository: SalesRequest,
    private val reportsRepository: ExpenseRequest
) : BaseViewModel<GoodResponse>() {

    /**
     * Only compared with "receipt". Any other value, including the empty default, is handled as an
     * issue in apiPath, the item load, the date field and the save call.
     */
    var voucherType: String? = ""
    /**
     * Stays empty until a salesman is chosen or loaded. onItemsClick and isFormValid both refuse
     * an empty id.
     */
    var salesmanId: String = ""
    var pickerType: String = ""
    val salesmanName = MutableLiveData<String>()
    val invoiceDate = MutableLiveData<String>()
    val itemCount = MutableLiveData<String>()
    val print = MutableLiveData<Boolean>()

    val salesmenMenu = ArrayList<MenuItem>()
    val ledgers = ArrayList<Data>()
    /**
     * Empty for a new voucher. loadVoucher sets it for an edit, and buildSaveRequest sends it as
     * "id".
     */
    private var voucherId = ""

    val salesmanPickerEvent = SingleLiveEvent<Void>()
    val salesmenLoadedEvent = SingleLiveEvent<Void>()
    val invoiceDatePickerEvent = SingleLiveEvent<Void>()
    val openItemsEvent = SingleLiveEvent<Void>()
    val submitEvent = SingleLiveEvent<Void>()
    val errorEvent = SingleLiveEvent<Void>()
    /**
     * Carries the product report that loadItemsForSalesman fetches.
     */
    val ledgerResult = SingleLiveEvent<ApiResponse<LedgerResponse>>()
    val allocatableResult = SingleLiveEvent<ApiResponse<AllocatableResponse>>()

    /** The print type of the saved voucher. */
    val apiPath: String
        get() = if (voucherType == "receipt") "goodsreceipt" else "goodsissue"

    /**
     * Defaults are today's date, printing on, and a count of zero until syncItems runs.
     */
    init {
        invoiceDate.value = CommonUtils.formatCurrentDate()
        print.value = true
        itemCount.value = "0"
    }

    fun syncItems() {
        itemCount.value = sharedViewModel.newItems.size.toString()
    }

    /** The items screen needs the salesman's products, so a salesman comes first. */
    fun onItemsClick() {
        if (salesmanId.isEmpty()) errorEvent.call() else openItemsEvent.call()
    }

    fun onSaveClick() {
        if (isFormValid()) submitEvent.call() else errorEvent.call()
    }

    fun isFormValid(): Boolean {
        // All three checks must pass. For example, a chosen salesman and date with an empty item
        // list fails, and onSaveClick then fires errorEvent.
        return salesmanId.isNotEmpty() && !TextUtils.isEmpty(invoiceDate.value) && sharedViewModel.newItems.isNotEmpty()
    }

    /** Loads the salesmen; salesmenLoadedEvent then lets the screen fill in a voucher being edited. */
    fun loadUsers() {
        reportsRepository.fetchUsers(UserSession.getToken() ?: "", object : ApiCallback<Users> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out Users>) {
                loading.value = false
                // A response without data leaves the previous menu as it was. salesmenLoadedEvent
                // still fires on every response.
                response.data?.data?.let { users ->
                    salesmenMenu.clear()
                    users.forEach { salesmenMenu.add(MenuItem(it.id, it.name)) }
                }
                salesmenLoadedEvent.call()
            }
        })
    }

    /**
     * Products with the stock they are taken from: a receipt takes the salesman's stock back, an
     * issue draws on the stock of the user who issues.
     */
    fun loadItemsForSalesman(salesman: String) {
        val request = JsonObject()
        request.addProperty("type", "inventory")
        // Example: for a receipt with salesman "7" the request sends "7". For an issue it sends
        // the logged-in user's id, whatever salesman is passed.
        request.addProperty("salesman", if (voucherType == "receipt") salesman else UserSession.getUserId() ?: "")
        productsRepository.fetchLedgerReport(UserSession.getToken() ?: "", request, object : ApiCallback<LedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out LedgerResponse>) {
                loading.value = false
                ledgerResult.value = response as ApiResponse<LedgerResponse>
            }
        })
    }

    fun loadVoucher(voucherData: VoucherEditData) {
        // Null ids become empty strings, the same values a new voucher starts with.
        voucherId = voucherData.id?.toString() ?: ""
        salesmanId = voucherData.salesman?.toString() ?: ""
        salesmanName.value = salesmenMenu.firstOrNull { it.id == salesmanId }?.itemName
        // The stored date is read from receipt_date or issue_date according to the type. It is
        // turned from yyyy-MM-dd into dd/MM/yyyy for display, and buildSaveRequest converts it
        // back.
        val date = if (voucherType == "receipt") voucherData.receipt_date else voucherData.issue_date
        invoiceDate.value = CommonUtils.reformatDate(date, "yyyy-MM-dd", "dd/MM/yyyy")
        // Loading replaces the shared items rather than adding to them. Each item's rate is also
        // copied into price.
        sharedViewModel.newItems.clear()
        voucherData.items?.forEach {
            sharedViewModel.newItems.add(NewItem(name = it.ledger_name, alias = it.description, quantity = it.quantity,
                    rate = it.rate, price = it.rate, product_id = it.product_id?.toString(), unit = it.uom?.toString(),
                    unitShow = it.unit_label, itemId = it.id?.toString()))
        }
        syncItems()
        // Fetches products for the loaded salesman. The answer arrives on ledgerResult.
        loadItemsForSalesman(salesmanId)
    }

    fun submitVoucher() {
        isLoaded = true
        val callback = object : ApiCallback<GoodResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(response: ApiResponse<out GoodResponse>) {
                loading.value = false
                result.value = response as ApiResponse<GoodResponse>
            }
        }
        // Both branches share one callback and one request body; only the repository call differs.
        if (voucherType == "receipt") {
            productsRepository.saveGoodsReceipt(UserSession.getToken() ?: "", buildSaveRequest(), callback)
        } else {
            productsRepository.saveGoodsIssue(UserSession.getToken() ?: "", buildSaveRequest(), callback)
        }
    }

    fun buildSaveRequest(): JsonObject {
        val voucher = JsonObject()
        voucher.addProperty("id", voucherId)
        voucher.addProperty("salesman", salesmanId)
        // Reverses the display conversion, from dd/MM/yyyy back to yyyy-MM-dd.
        voucher.addProperty("invoice_date", CommonUtils.reformatDate(invoiceDate.value, "dd/MM/yyyy", "yyyy-MM-dd"))
        voucher.addProperty("printVoucher", print.value)
        val items = JsonArray()
        // Adds one entry per shared item, in list order. An empty list would send an empty array.
        for (newItem in sharedViewModel.newItems) {
            val item = JsonObject()
            item.addProperty("product_id", newItem.product_id)
            item.addProperty("quantity", newItem.quantity)
            item.addProperty("unit", newItem.unit)
            item.addProperty("rate", newItem.rate)
            item.addProperty("price", newItem.price)
            items.add(item)
        }
        voucher.add("items", items)
        return voucher
    }
}
