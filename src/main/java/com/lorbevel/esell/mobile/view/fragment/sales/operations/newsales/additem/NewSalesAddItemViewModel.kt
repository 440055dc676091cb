/*
 * Holds the state of the screen where one line item of a new sale is added or edited, and turns
 * that entry into a NewItem. fillFromProduct copies a chosen product into LiveData fields and
 * starts an asynchronous ledger-details request. Its response refills uomList and calls
 * applyProductDefaults, which sets costRate, the unit and the default rate. onDone and
 * onAddAnother only validate and fire events; callers then use buildNewItem, and updateItem writes
 * the result over the shared entry whose id fillFromItem stored. openUomPicker must run before
 * onUomChanged so the rate being converted is current.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerDetailsResponse
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.model.sales.NewItem
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class NewSalesAddItemViewModel(
    private val productsRepository: SalesRequest
) : BaseViewModel<Any>() {

    /* ---------------- Fields ---------------- */
    private var rateEdited: Boolean = false
    /**
     * True only when the product's tax_percentage parses above zero; buildNewItem adds 5% only
     * when this is set.
     */
    private var hasTax = false
    /**
     * The minimum rate for sales. It stays 0.0 until a ledger response arrives, and also when that
     * response has no cost_rate.
     */
    private var costRate = 0.0
    var isEditing = false

    val quantityCheckEnabled = MutableLiveData<Boolean>()
    /**
     * The rate text captured by openUomPicker. When it is empty, onUomChanged only records the new
     * exchange rate.
     */
    private var confirmedRate = ""

    /**
     * The factor of the current unit. It is 1.0 when no unit in uomList matched.
     */
    private var exchangeRate = 1.0
    /**
     * Only "sales" gets the cost check. Both "sales" and "purchase" get the default rate from
     * applyProductDefaults.
     */
    var transactionType: String = ""

    val productId = MutableLiveData<String>()
    val partNumber = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val group = MutableLiveData<String>()
    val discountPercentage = MutableLiveData<String>()
    val defaultSalesRate = MutableLiveData<String>()
    val minSalesRate = MutableLiveData<String>()
    /**
     * The raw tax percentage, which is null when the product has none. It is copied unchanged into
     * NewItem.vat.
     */
    private var taxRate: Double? = 0.0
    val taxText = MutableLiveData<String>()
    val unit = MutableLiveData<String>()
    val availableQuantity = MutableLiveData<String>()

    val enteredQuantity = MutableLiveData<String>()
    val rate = MutableLiveData<String>()

    val convertedRateEvent = SingleLiveEvent<String>()
    private val clickEvent = SingleLiveEvent<Void?>()

    /** Fired when the user starts a new item entry */
    val nextItemEvent = SingleLiveEvent<Void?>()
    val doneEvent = SingleLiveEvent<Void?>()
    val addAnotherEvent = SingleLiveEvent<Void?>()
    val incompleteEvent = SingleLiveEvent<Void?>()
    val rateBelowCostEvent = SingleLiveEvent<Void?>()
    val resultEvent = SingleLiveEvent<Boolean>()

    /** Fired after the current rate has been stored */
    val uomPickerEvent = SingleLiveEvent<Void?>()

    val uomName = MutableLiveData<String>()

    val uomList = ArrayList<UOM>()
    private var uomId: String? = ""
    /**
     * Product stock plus the quantity already entered. For example, stock 5 with 2 entered gives
     * 7.
     */
    val quantityTotal = ObservableField(0f)
    var pickerKey: String = ""
    fun setUomId(id: String?) {
        uomId = id
    }

    /**
     * Validates the entry and fires the done event
     */
    fun onDone() {
        if (hasRequiredFields()) {
            if (isRateAboveCost()) {

                doneEvent.call()
            } else {
                rateBelowCostEvent.call()
            }
        } else {
            incompleteEvent.call()
        }
    }

    /**
     * Receives every ledger response before uomList and the defaults are applied from it.
     */
    val _ledgerDetailsEvent =
        SingleLiveEvent<ApiResponse<LedgerDetailsResponse>>()


    /**
     * Null or whitespace-only values count as missing.
     */
    private fun hasRequiredFields(): Boolean {
        if (TextUtils.isEmpty(productId.value?.trim())) return false
        if (TextUtils.isEmpty(enteredQuantity.value?.trim())) return false
        if (TextUtils.isEmpty(rate.value?.trim())) return false
        return true
    }

    /**
     * A rate equal to costRate passes. Any type other than "sales" always passes.
     */
    private fun isRateAboveCost(): Boolean {
        if (transactionType.equals("sales")) {
            if (rate.value?.toDouble()!! < costRate) {
                return false
            }
        }
        return true
    }

    /**
     * Validates the entry and fires the add-another event
     */
    fun onAddAnother() {
        if (hasRequiredFields()) {
            if (isRateAboveCost()) {
                addAnotherEvent.call()

            } else {
                rateBelowCostEvent.call()
            }
        } else {
            incompleteEvent.call()
        }
    }


    /**
     * Starts a new item entry
     */
    fun onNewItem() {
        // Clearing the flag lets the next ledger response fill in the default rate again.
        rateEdited = false
        nextItemEvent.call()
    }

    /**
     * Convert product list → MenuItems
     */
    fun toMenuItems(productItems: ArrayList<Data>): ArrayList<MenuItem> {
        // Makes one MenuItem per product, in input order. An empty list gives an empty result.
        val arrayList = ArrayList<MenuItem>()
        for (product in productItems) {
            arrayList.add(
                MenuItem(
                    id = product.id,
                    itemName = product.part_number,
                    subItem = product.description
                )
            )
        }
        return arrayList
    }

    /**
     * A null product changes nothing. The rate and the unit are cleared so that the pending ledger
     * response can pick defaults, and the empty uomId makes it match the unit by symbol.
     */
    fun fillFromProduct(product: Data?) {
        product?.let {
            productId.value = it.id
            partNumber.value = it.part_number
            description.value = it.description
            group.value = it.group
            discountPercentage.value = it.discount_percentage
            defaultSalesRate.value = it.default_sales_rate?.toString()
            minSalesRate.value = it.min_sales_rate?.toString()
            taxText.value = "${it.tax_percentage.takeIf { t -> !t.isNullOrEmpty() } ?: "0"}%"
            hasTax = (it.tax_percentage?.parseDoubleOrZero() ?: 0.0) > 0.0
            taxRate = it.tax_percentage?.parseDoubleOrZero()
            unit.value = it.unit
            availableQuantity.value = it.quantity?.toString()
            // reset entered values
            rate.value = ""
            uomName.value = ""
            uomId = ""
            // When the product has no quantity, quantityTotal keeps its previous value.
            it.quantity?.let { quantity ->
                if (enteredQuantity.value != null && enteredQuantity.value != "") {
                    quantityTotal.set(quantity.toFloat() + enteredQuantity.value!!.toFloat())
                } else {
                    quantityTotal.set(quantity.toFloat())
                }
            }

            // The request is asynchronous, so uomList, costRate and the default rate are still the
            // old values when this returns.
            fetchLedgerDetails(it)
        }
    }

    /**
     * hasTax, costRate, exchangeRate, rateEdited, quantityTotal and uomList are left as they are.
     */
    fun clearFields() {
        productId.value = ""
        partNumber.value = ""
        description.value = ""
        group.value = ""
        discountPercentage.value = ""
        defaultSalesRate.value = ""
        minSalesRate.value = ""
        taxRate = 0.0
        taxText.value = ""
        unit.value = ""
        availableQuantity.value = ""
        enteredQuantity.value = ""
        rate.value = ""
        // Clearing editedItemId means a later updateItem matches no existing entry.
        editedItemId = ""
        uomId = ""
        uomName.value = ""
    }

    /**
     * When either the quantity or the rate is null, every amount stays 0 and the rate is 0. The
     * branch taken depends on sharedViewModel.isExcludeTax().
     */
    fun buildNewItem(): NewItem {
        var rateValue: String = ""
        val quantity = enteredQuantity.value
        var netAmount: Double = 0.0
        var grantTotal: Double = 0.0
        var vat: Double = 0.0
        var price: Double = 0.0
        if (quantity != null) {
            var rateText = rate.value
            if (rateText != null) {
                if (sharedViewModel.isExcludeTax()) {
                    grantTotal = quantity.parseDoubleOrZero() * rateText.parseDoubleOrZero()
                    if (hasTax) {
                        sharedViewModel.isTaxable()
                    }
                    // The entered rate already includes 5% VAT
                    val base = 100 * grantTotal / 105
                    // For example, quantity 2 at rate 10.5 gives a grantTotal of 21, a base of 20,
                    // a netAmount of 20.00 and a vat of 1.
                    netAmount = CommonUtils.roundHalfEven(base, "0.00")!!
                    vat = grantTotal - netAmount
                    // In that example, the stored rate becomes about 10 and the price is 10.
                    rateText = CommonUtils.roundDown(netAmount / quantity.parseDoubleOrZero()).toString()
                    price = base / quantity.parseDoubleOrZero()
                } else {
                    // For example, quantity 2 at rate 10 with tax gives an amount of 20, a total
                    // of 21 and a vat of 1. Without tax, the total is 20 and the vat is 0. The
                    // price is the entered rate.
                    val amount = quantity.parseDoubleOrZero() * rateText.parseDoubleOrZero()
                    val total = if (hasTax && sharedViewModel.isTaxable()) 1.05 * amount else amount
                    val vatAmount = total - amount
                    netAmount = CommonUtils.roundHalfEven(amount)!!
                    grantTotal = CommonUtils.roundHalfEven(total)!!
                    vat = CommonUtils.roundHalfEven(vatAmount)!!
                    price = rateText.toDouble()
                }
                rateValue = rateText
            }
        }

        return NewItem(
            name = partNumber.value,
            alias = description.value,
            quantity = enteredQuantity.value?.parseDoubleOrZero(),
            rate = rateValue.parseDoubleOrZero(),
            vat = taxRate,
            net = CommonUtils.roundDown(netAmount, "0.00"),
            product_id = productId.value,
            grantTotal = CommonUtils.roundDown(grantTotal, "0.00"),
            netVat = CommonUtils.roundDown(vat, "0.00"),
            itemId = System.currentTimeMillis().toString(),
            unit = uomId,
            price = price,
            unitShow = unit.value
        )
    }


    /**
     * rateEdited is set before fillFromProduct so the later ledger response keeps the stored rate.
     * enteredQuantity is set first so that quantityTotal includes it. If no ledger product matches
     * product_id, fillFromProduct gets null and changes nothing.
     */
    fun fillFromItem(model: NewItem?) {
        model?.let {
            rateEdited = true
            enteredQuantity.value = it.quantity?.toString()
            fillFromProduct(

                sharedViewModel.getLedgerData().firstOrNull() { product ->
                    product.id.equals(it.product_id)
                }
            )
            editedItemId = model.itemId ?: ""
            // Set after fillFromProduct, because it overwrites these fields and clears the rate.
            partNumber.value = model.name
            description.value = model.alias
            rate.value = model.rate?.toString()
            // Restored after fillFromProduct cleared it, so applyProductDefaults keeps this unit
            // by id instead of matching by symbol.
            uomId = it.unit
        }
    }

    /**
     * The fields are copied in place and itemId is not, so the entry keeps its identity in the
     * shared list.
     */
    fun updateItem(newItem: NewItem) {
        // Matches on editedItemId, which fillFromItem sets. If no item matches, nothing is changed.
        sharedViewModel.getNewItems().firstOrNull { item -> item.itemId.equals(editedItemId) }?.let { item ->
            item.name = newItem.name
            item.alias = newItem.alias
            item.quantity = newItem.quantity
            item.rate = newItem.rate
            item.discount = newItem.discount
            item.vat = newItem.vat
            item.net = newItem.net
            item.product_id = newItem.product_id
            item.grantTotal = newItem.grantTotal
            item.netDiscount = newItem.netDiscount
            item.netVat = newItem.netVat
            item.unit = newItem.unit
            item.price = newItem.price
            item.unitShow = newItem.unitShow
        }
    }

    /**
     * The confirmed rate is kept in confirmedRate, and onUomChanged converts it to the new unit.
     */
    fun openUomPicker() {
        confirmedRate = rate.value ?: ""
        uomPickerEvent.call()
    }

    /**
     * Built from uomList as it was last filled by a ledger response, so it is empty before the
     * first response.
     */
    fun toUomMenuItems(): ArrayList<MenuItem> {
        val arrayList = ArrayList<MenuItem>()
        for (uom in uomList) {
            arrayList.add(
                MenuItem(
                    id = uom.id,
                    itemName = uom.name,
                )
            )
        }
        return arrayList

    }


    /**
     * An empty string is sent when there is no token. The loading flag is set here and cleared by
     * onFinish or onResponse.
     */
    private fun fetchLedgerDetails(product: Data?) {
        loading.value = (true)
        productsRepository.fetchLedgerDetails(
            UserSession.getToken() ?: "",
            buildLedgerParams(product?.id)
            , object : ApiCallback<LedgerDetailsResponse>
    {
        override fun onStart() {
            loading.value = (true)
        }

        override fun onFinish() {
            loading.value = false
        }

        override fun onResponse(result: ApiResponse<out LedgerDetailsResponse>) {
            loading.value = false
            _ledgerDetailsEvent.value = result as ApiResponse<LedgerDetailsResponse>

            val response = result.getData() as LedgerDetailsResponse?
            response?.data?.let { data ->
                data.arr_uom?.let { uomList ->
                    this@NewSalesAddItemViewModel.uomList.clear()
                    this@NewSalesAddItemViewModel.uomList.addAll(uomList)
                }
                applyProductDefaults(data)
            }

        }
    })
    }

    private fun applyProductDefaults(
        product: Data?,
    ) {
        // Set even when product is null, in which case it falls back to 0.0.
        costRate = product?.cost_rate ?: 0.0
        product?.let {
            it.uom?.let { symbol ->
                var selectedUOM : UOM ?=null
                // With no unit chosen yet, the unit whose symbol matches the product's uom is
                // picked. Otherwise the unit with the current uomId is kept. When uomList has no
                // match, the current unit stays and the exchange rate is 1.0.
                if (TextUtils.isEmpty(uomId)) {
                 selectedUOM = this.uomList.firstOrNull{ umo->
                     umo.symbol.equals(symbol)
                }
                    uomId = selectedUOM?.id ?: uomId
                    uomName.value = selectedUOM?.name ?: uomName.value


                } else {
                     selectedUOM = this.uomList.firstOrNull { uom ->
                    uom.id.equals(this.uomId)
                }
                    uomId = selectedUOM?.id ?: uomId
                    uomName.value = selectedUOM?.name ?: uomName.value

            }
                // For example, a matched unit with exchange rate 12 gives 12. When no unit
                // matched, the rate is 1.0.
                exchangeRate = selectedUOM?.exchange_rate?.toDouble() ?: 1.0
                if (transactionType.equals("sales") || transactionType.equals("purchase")) {
                    // A rate the user entered or loaded from an item is never replaced. A default
                    // of zero or less clears the rate, and a null default leaves it as it is.
                    if(!rateEdited){
                        it.default_sales_rate?.let { rateString ->
                            if (rateString > 0) {
                                // For example, a default of 10 with exchange rate 12 gives 120.
                                rate.value = CommonUtils.roundDown(rateString * exchangeRate, "0.00").toString()
                            } else {
                                rate.value = ""
                            }
                        }

                    }

                }

            }
        }
    }



    fun onUomChanged(uomId: String) {
        // The id must be in uomList, because first throws NoSuchElementException when nothing
        // matches.
        val uom = uomList.first { it.id.equals(uomId) }
        val newExchangeRate = uom.exchange_rate?.toDouble() ?: 1.0
        // The rate is scaled by new/old exchange rate, for example 10 at 1 moved to 12 gives
        // 120.00. The result is sent through convertedRateEvent. exchangeRate is updated in both branches
        // so the next change converts from this unit.
        if (confirmedRate.length > 0) {
            // Convert the stored rate from the previous unit to the selected one
            val actualValue = confirmedRate.toDouble() * newExchangeRate / exchangeRate
            exchangeRate = newExchangeRate
            convertedRateEvent.value = CommonUtils.roundDown(actualValue, "0.00").toString()
        } else {
            exchangeRate = newExchangeRate
        }
    }

    private fun buildLedgerParams(productId: String?): JsonObject {
        return JsonObject().apply {
            addProperty("type", "inventory")
            // Gson stores a null productId as a JSON null.
            addProperty("ledger_id", productId)
            addProperty("customer_id", sharedViewModel.getPartyId())

        }

    }

    /**
     * Written by fillFromItem and cleared by clearFields. It can be changed only inside this
     * class.
     */
    var editedItemId: String = ""
        private set
}
