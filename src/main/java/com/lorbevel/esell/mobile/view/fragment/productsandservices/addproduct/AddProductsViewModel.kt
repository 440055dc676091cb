/*
 * Backs an add-or-edit product form. Typed fields live in LiveData, and the ids chosen in pickers
 * live in plain strings. saveProduct checks these values, builds a JSON body and sends it through
 * SalesRequest, then returns the result through saveResult. Brand and generic group lists come
 * from the same repository call and reach the screen through one-shot events, as do the picker,
 * reset, cancel and validation signals. Calling bindProduct first fills the form from an existing
 * product, sets the id that is written into the save request, and stops the unit picker from
 * opening.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.ProductGroup
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.TaxPercentage
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddProductsViewModel(private val productsRepository: SalesRequest) : BaseViewModel<ProductGroupsResponse>() {
    /**
     * Set only by bindProduct; once true, openUnitPicker sends nothing.
     */
    private var editingExisting: Boolean = false
    val productGroups = ArrayList<ProductGroup>()
    val filteredProductGroups = ArrayList<ProductGroup>()
    var searchText: String = ""
    /**
     * Starts empty, so a save made before bindProduct sends no id.
     */
    private var productId: String? = ""
    private var lastQuery: String = ""

    val partNumber = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val genericName = MutableLiveData<String?>()
    val brandName = MutableLiveData<String?>()
    var genericId: String? = ""
    var brandId: String? = ""
    val unit = MutableLiveData<String?>()
    var uomId: String? = ""
    val defaultSalesRate = MutableLiveData<String?>()
    var taxPercentageId: String? = ""
    val taxPercentage = MutableLiveData<String?>()

    // Events
    val validationFailedEvent = SingleLiveEvent<Void>()
    val genericGroupsResult = SingleLiveEvent<ApiResponse<ProductGroupsResponse>>()
    val brandGroupsResult = SingleLiveEvent<ApiResponse<ProductGroupsResponse>>()
    val resetEvent = SingleLiveEvent<Void>()
    val cancelEvent = SingleLiveEvent<Void>()
    val unitPickerEvent = SingleLiveEvent<Void>()
    val taxPickerEvent = SingleLiveEvent<Void>()
    val saveResult = SingleLiveEvent<ApiResponse<SaveLedgerResponse>>()

    fun saveProduct() {
        // isLoaded is set just before the request goes out, so a repeat call while it is set sends
        // no second save.
        if (isLoaded) return

        if (isFormValid()) {
            isLoaded = true
            productsRepository.saveLedger(UserSession.token ?: "", buildProductRequest(), object : ApiCallback<SaveLedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                    loading.value = false
                    // Narrows the out-projected response type so it can be stored in the event.
                    saveResult.value = result as ApiResponse<SaveLedgerResponse>
                }
            })
        } else {
            validationFailedEvent.call()
        }
    }

    /**
     * The typed part number is sent as "name" and the description as "alias". The chosen ids are
     * sent in place of the shown labels.
     */
    private fun buildProductRequest(): JsonObject {
        var request = JsonObject()
        var data = JsonObject()

        // Example: if productId is "42", both data.id and the top-level id are "42"; if it is
        // empty or null, neither key is written.
        if (!TextUtils.isEmpty(productId)) {
            data.addProperty("id", productId)
        }
        data.addProperty("name", partNumber.value)
        data.addProperty("alias", description.value)
        data.addProperty("type", "inventory")
        data.addProperty("tax_percentage", taxPercentageId)
        data.addProperty("generic_id", genericId)
        data.addProperty("brand_id", brandId)
        data.addProperty("uom", uomId)
        data.addProperty("default_sales_rate", defaultSalesRate.value)

        request.add("data", data)

        if (!TextUtils.isEmpty(productId)) {
            request.addProperty("id", productId)
        }
        request.addProperty("type", "inventory")

        return request
    }

    /**
     * Part number and description are trimmed first, so input made only of spaces fails. Ids are
     * checked only for being empty or null. brandId and the sales rate are not checked, so they
     * may be sent empty.
     */
    private fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(partNumber.value?.trim())) return false
        if (TextUtils.isEmpty(description.value?.trim())) return false
        if (TextUtils.isEmpty(genericId)) return false
        if (TextUtils.isEmpty(uomId)) return false
        if (TextUtils.isEmpty(taxPercentageId)) return false
        return true
    }

    fun reset() {
        resetEvent.call()
    }

    fun cancel() {
        cancelEvent.call()
    }

    fun openUnitPicker() {
        // Opening the unit picker is allowed only for a new product.
        if (!editingExisting) {
            unitPickerEvent.call()
        }
    }

    fun openTaxPicker() {
        taxPickerEvent.call()
    }

    fun fetchBrands() {
        // This works the same way as fetchGenerics, except that the body asks for type "brand" and
        // the result goes to brandGroupsResult. The loading flag is cleared in both onResponse and
        // onFinish.
        productsRepository.fetchProductGroups(UserSession.token ?: "", buildBrandRequest(), object : ApiCallback<ProductGroupsResponse> {
            override fun onResponse(result: ApiResponse<out ProductGroupsResponse>) {
                loading.value = false
                brandGroupsResult.value = result as ApiResponse<ProductGroupsResponse>
            }

            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

        })
    }

    fun fetchGenerics() {
        productsRepository.fetchProductGroups(UserSession.token ?: "", buildGenericRequest(), object : ApiCallback<ProductGroupsResponse> {
            override fun onResponse(result: ApiResponse<out ProductGroupsResponse>) {
                loading.value = false
                genericGroupsResult.value = result as ApiResponse<ProductGroupsResponse>
            }

            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

        })
    }

    private fun buildGenericRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("type", "generic")
        return request
    }

    private fun buildBrandRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("type", "brand")
        return request
    }

    /**
     * Each group becomes a MenuItem made from its id and name, in list order. An empty list gives
     * an empty result.
     */
    fun getProductGroupMenuItems(): ArrayList<MenuItem> {
        var result = ArrayList<MenuItem>()
        productGroups.forEach {
            result.add(MenuItem(it.id, it.name))
        }
        return result
    }

    fun getFilteredProductGroupMenuItems(): ArrayList<MenuItem> {
        var result = ArrayList<MenuItem>()
        filteredProductGroups.forEach {
            result.add(MenuItem(it.id, it.name))
        }
        return result
    }

    /**
     * A null list gives an empty result. The unit symbol is used as the label.
     */
    fun toUomMenuItems(uom: List<UOM>?): ArrayList<MenuItem> {
        var result = ArrayList<MenuItem>()
        uom?.forEach {
            result.add(MenuItem(it.id, it.symbol))
        }

        return result
    }

    fun toTaxPercentageMenuItems(percentages: List<TaxPercentage>?): ArrayList<MenuItem> {
        var result = ArrayList<MenuItem>()
        percentages?.forEach {
            result.add(MenuItem(it.id, it.symbol))
        }

        return result
    }

    /**
     * The unit id is found by matching each UOM name against the product's unit text, and the
     * first match wins. The tax id is found by comparing values as doubles, so "5" and "5.0" both
     * match 5.0. If nothing matches, the id becomes null, and isFormValid then fails until a value
     * is picked.
     */
    fun bindProduct(it: Data, uoms: List<UOM>?, taxPercentages: List<TaxPercentage>?) {
        productId = it.id
        partNumber.value = it.part_number
        description.value = it.description
        genericName.value = it.generic_name
        brandName.value = it.brand_name
        brandId = it.brand_id?.toString()
        defaultSalesRate.value = it.default_sales_rate?.toString()
        uomId = uoms?.firstOrNull { uom -> uom.name == it.unit }?.id
        taxPercentageId = taxPercentages?.firstOrNull { percentage -> percentage.percentage?.toDouble() == it.tax_percentage?.toDouble() }?.id
        unit.value = it.unit
        taxPercentage.value = it.tax_percentage

        // From here on, openUnitPicker no longer asks for a fetch.
        editingExisting = true
    }
}
