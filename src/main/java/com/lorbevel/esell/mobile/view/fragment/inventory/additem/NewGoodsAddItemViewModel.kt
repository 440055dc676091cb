/*
 * Backs a form for adding or editing one goods line item. Picking a product fills the form fields
 * from its Data and then requests that product's inventory ledger details; when the response
 * arrives, its unit list and default unit are applied. The selected unit's exchange rate is kept
 * in conversionRate, so switching units rescales the rate captured when the unit picker opened.
 * Add and update clicks fire their events only once the product, quantity and, when required, rate
 * are filled in. buildNewItem turns the fields into a NewItem, and updateItem copies one onto the
 * entry in sharedViewModel.newItems whose itemId was set by populateFromItem.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.additem

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerDetailsResponse
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.model.sales.NewItem
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseDoubleOrZero
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class NewGoodsAddItemViewModel(
        private val productsRepository: SalesRequest) : BaseViewModel<Any>() {

    /**
     * When true, a non-blank sales rate is needed for the form to be valid, and populateFromItem
     * restores the item's stored rate.
     */
    val isRateRequired: MutableLiveData<Boolean> = MutableLiveData()
    val isQuantityCapped: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Id of the NewItem being edited; updateItem uses it to find the entry to overwrite.
     */
    var itemId: String? = ""
        private set
    /**
     * Sales rate text captured by openUomPicker; when empty, onUomChanged only records the new
     * exchange rate and emits no converted price.
     */
    private var baseRate: String = ""
    /**
     * Exchange rate of the currently selected unit, or 1.0 when that unit has none; it is the
     * divisor in the next rescale.
     */
    private var conversionRate: Double = 1.0

    var productId: MutableLiveData<String> = MutableLiveData()
        private set
    val partNumber: MutableLiveData<String> = MutableLiveData()
    val description: MutableLiveData<String> = MutableLiveData()

    val group: MutableLiveData<String> = MutableLiveData()
    val discountPercentage: MutableLiveData<String> = MutableLiveData()
    val defaultSalesRate: MutableLiveData<String> = MutableLiveData()
    val minSalesRate: MutableLiveData<String> = MutableLiveData()
    val taxPercentage: MutableLiveData<String> = MutableLiveData()
    val unit: MutableLiveData<String> = MutableLiveData()
    val stockQuantity: MutableLiveData<String> = MutableLiveData()
    val orderQuantity: MutableLiveData<String> = MutableLiveData()
    val salesRate: MutableLiveData<String> = MutableLiveData()
    /**
     * Numeric copy of stockQuantity, set only when a product populates the form.
     */
    val stockQuantityValue: ObservableField<Float> = ObservableField(0.0F)
    val quantityLabel: ObservableField<String> = ObservableField()

    val productPickerEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val addEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val updateEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val validationEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val uomPickerEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val uomName: MutableLiveData<String> = MutableLiveData()
    val uomList = ArrayList<UOM>()
    /**
     * When empty, applyUomFromData picks the default unit by the ledger's symbol; otherwise it
     * keeps the unit with this id.
     */
    var uomId: String? = ""
    var pickerMode: String = ""
    val ledgerEvent: SingleLiveEvent<ApiResponse<LedgerDetailsResponse>> = SingleLiveEvent()
    val convertedPriceEvent: SingleLiveEvent<String> = SingleLiveEvent()


    /**
     * Builds one menu entry per product, in input order, with the part number as title and the
     * description as subtitle.
     */
    fun toMenuItems(productItems: ArrayList<Data>): ArrayList<MenuItem> {
        val menuItems = ArrayList<MenuItem>()
        productItems.forEach {
            menuItems.add(MenuItem(it.id, it.part_number, subItem = it.description))
        }

        return menuItems
    }

    /**
     * Request body for the ledger lookup; ledger_id is null when no product was given.
     */
    private fun buildLedgerParams(ledgerId: String?): JsonObject {
        return JsonObject().apply {
            addProperty("type", "inventory")
            addProperty("ledger_id", ledgerId)
        }
    }

    /**
     * Publishes the raw response on ledgerEvent, then replaces uomList only when the response
     * carries arr_uom (otherwise the previous list stays). It then picks the default unit from
     * that list.
     */
    private fun fetchLedgerDetails(productItem: Data?) {
        productsRepository.fetchLedgerDetails(
                UserSession.token ?: "",
                buildLedgerParams(productItem?.id),
                object : ApiCallback<LedgerDetailsResponse> {
                    override fun onStart() {
                        loading.value = true
                    }

                    override fun onFinish() {
                        loading.value = false
                    }

                    override fun onResponse(result: ApiResponse<out LedgerDetailsResponse>) {
                        loading.value = false
                        ledgerEvent.value = result as ApiResponse<LedgerDetailsResponse>
                        result.data?.data?.let {
                            it.let {
                                it.arr_uom?.let {
                                    uomList.clear()
                                    uomList.addAll(it)
                                }
                                applyUomFromData(it)
                            }
                        }
                    }
                }
        )
    }

    // Rescales the entered rate from the previous unit's exchange rate to the selected one.
    fun onUomChanged(uomId: String) {
        // first throws if no unit has this id, so the id must come from the current uomList, as
        // toUomMenuItems supplies.
        val newUom = uomList.first { it.id == uomId }
        val newRate = newUom.exchange_rate?.toDouble() ?: 1.0

        if (baseRate.isNotEmpty()) {
            // Rescales the rate recorded by openUomPicker, which must parse as a number. For
            // example, a rate of "100" at exchange rate 1.0 becomes 100 * 12.0 / 1.0 = 1200.00
            // when switching to a unit with exchange rate 12.0.
            val price = baseRate.toDouble() * newRate / conversionRate
            conversionRate = newRate
            convertedPriceEvent.value = CommonUtils.roundDown(price, "0.00").toString()
        } else {
            // With no captured rate, only the new exchange rate is stored, so a later rescale
            // divides by it.
            conversionRate = newUom.exchange_rate?.toDouble() ?: 1.0
        }

    }

    /**
     * Does nothing when the ledger or its uom is null, or when no unit matches. A freshly picked
     * product matches by symbol, and an item being edited matches by its saved unit id.
     */
    private fun applyUomFromData(ledger: Data?) {

        ledger?.uom?.let { uomSymbol ->

            val defaultUOm = if (TextUtils.isEmpty(uomId)) {

                uomList.firstOrNull {
                    it.symbol == uomSymbol
                }
            } else {
                uomList.firstOrNull {
                    it.id == uomId
                }
            }

            defaultUOm ?: return@let
            uomId = defaultUOm.id
            uomName.value = defaultUOm.name
            conversionRate = defaultUOm.exchange_rate?.toDouble() ?: 1.0
        }
    }

    /**
     * Null is ignored. Quantity, rate and unit selection are reset, so the unit chosen later comes
     * from the ledger's symbol.
     */
    fun populateFromProduct(productItem: Data?) {
        if (productItem != null) {
            productId.value = productItem.id
            partNumber.value = productItem.part_number
            description.value = productItem.description
            group.value = productItem.group
            discountPercentage.value = productItem.discount_percentage
            defaultSalesRate.value = productItem.default_sales_rate?.toString()
            minSalesRate.value = productItem.min_sales_rate?.toString()
            taxPercentage.value = productItem.tax_percentage
            unit.value = productItem.unit
            stockQuantity.value = productItem.quantity?.toString()
            orderQuantity.value = ""
            salesRate.value = ""
            uomId = ""
            uomName.value = ""

            // Skipped when the product has no quantity.
            stockQuantity.value?.let { quantity ->
                stockQuantityValue.set(quantity.toFloat())
            }

            fetchLedgerDetails(productItem)
        }
    }

    /**
     * Repopulates from the matching product in sharedViewModel.ledgerData, then overwrites the
     * fields with the item's own saved values. If no product matches, only the item's values are
     * set.
     */
    fun populateFromItem(item: NewItem?) {
        if (item != null) {
            val productItem = sharedViewModel.ledgerData.firstOrNull {
                it.id == item.product_id
            }
            if (productItem != null) {
                populateFromProduct(productItem)
            }
            description.value = item.alias
            orderQuantity.value = item.quantity?.toString()
            partNumber.value = item.name

            itemId = item.itemId
            // Set after populateFromProduct clears it. A ledger response handled after this point
            // therefore matches the item's unit by id.
            uomId = item.unit
            if (isRateRequired.value == true) {
                salesRate.value = item.rate?.toString()
            }
        }

    }

    /**
     * Blanks the product and entry text fields; the unit selection, itemId and stockQuantityValue
     * keep their values.
     */
    fun clearForm() {
        productId.value = ""
        partNumber.value = ""
        description.value = ""
        group.value = ""
        discountPercentage.value = ""
        defaultSalesRate.value = ""
        minSalesRate.value = ""
        taxPercentage.value = ""
        unit.value = ""
        stockQuantity.value = ""
        orderQuantity.value = ""
        salesRate.value = ""
    }

    /**
     * An empty rate becomes 0.0, and a null quantity stays null. grantTotal and vat are fixed at
     * 1.0 and 5.0. itemId comes from the current time in milliseconds, so each call yields a new
     * id.
     */
    fun buildNewItem(): NewItem {
        return NewItem(name = partNumber.value, alias = description.value,
                quantity = orderQuantity.value?.let { parseDoubleOrZero(it) },
                rate = if (TextUtils.isEmpty(salesRate.value)) 0.0 else salesRate.value?.let { parseDoubleOrZero(it) },
                grantTotal = 1.0, vat = 5.0, product_id = productId.value, unit = uomId,
                itemId = System.currentTimeMillis().toString())
    }

    /**
     * Mutates the matching entry in place, so anything holding newItems sees the change. Does
     * nothing when no entry has the current itemId.
     */
    fun updateItem(item: NewItem) {

        val updatedItem = sharedViewModel.newItems.firstOrNull {
            it.itemId == itemId
        }

        updatedItem?.let {
            // itemId is not copied, so the entry keeps its identity in newItems.
            updatedItem.name = item.name
            updatedItem.alias = item.alias
            updatedItem.quantity = item.quantity
            updatedItem.rate = item.rate
            updatedItem.discount = item.discount
            updatedItem.vat = item.vat
            updatedItem.net = item.net
            updatedItem.product_id = item.product_id
            updatedItem.grantTotal = item.grantTotal
            updatedItem.netDiscount = item.netDiscount
            updatedItem.netVat = item.netVat
            updatedItem.unit = item.unit
        }
    }

    fun openUomPicker() {
        // Snapshot of the rate entered under the current unit; onUomChanged rescales from this
        // value.
        baseRate = salesRate.value ?: ""
        uomPickerEvent.call()
    }

    /**
     * Menu ids are unit ids, which the picker result passes back to onUomChanged.
     */
    fun toUomMenuItems(): ArrayList<MenuItem> {
        val menuItems = ArrayList<MenuItem>()
        uomList.forEach {
            menuItems.add(MenuItem(it.id, it.name))
        }

        return menuItems
    }

    /**
     * Values are trimmed, so whitespace-only input counts as missing. The product check uses
     * productId, which is blank until a product is chosen.
     */
    private fun isFormValid(): Boolean {

        val partNumber = productId.value?.trim()

        if (TextUtils.isEmpty(partNumber)) {
            return false
        }

        val orderQuantity = orderQuantity.value?.trim()

        if (TextUtils.isEmpty(orderQuantity)) {
            return false
        }
        if (isRateRequired.value == true) {
            val rate = salesRate.value?.trim()

            if (TextUtils.isEmpty(rate)) {
                return false
            }
        }

        return true
    }


    /**
     * The add event fires only for a valid form; otherwise nothing is emitted.
     */
    fun onAddClicked() {
        if (isFormValid()) {
            addEvent.call()
        }
    }

    /**
     * Same validity gate as adding, leading to updateEvent.
     */
    fun onUpdateClicked() {
        if (isFormValid()) {
            updateEvent.call()
        }
    }

    fun openProductPicker() {
        productPickerEvent.call()
    }

}
