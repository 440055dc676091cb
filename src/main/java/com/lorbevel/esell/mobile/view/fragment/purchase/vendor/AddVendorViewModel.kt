/*
 * Collects vendor form input in LiveData fields, validates it and sends it through the
 * repository's addCustomer call tagged with type "vendors", publishing the response to the base
 * class result. Country, emirate and currency each keep an id, which goes into the request, apart
 * from a display name, which the form shows and validates. selectFirstDefaults and
 * populateFromData fill both from the lists in sharedViewModel, so those lists must already be
 * loaded or nothing gets selected. Picker and validation events are one-shot signals for the view
 * to observe.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.vendor

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.repository.CustomerRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

/**
 * ViewModel for the Add Vendor screen. Supports edit mode by pre-filling from a Data object.
 */
class AddVendorViewModel(private val customerRepository: CustomerRequest) :
    BaseViewModel<AddCustomerResponse>() {

    /** Id of the vendor being edited; empty for a new vendor. */
    private var vendorId: String = ""
    /**
     * These ids are what buildRequestBody sends; the matching country, emirate and currency
     * LiveData hold names for display and validation only.
     */
    var countryId: String? = ""
    var emirateId: String? = ""
    var currencyId: String? = ""
    var pickerKey: String? = ""

    val name = MutableLiveData<String>()
    val alias = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val country = MutableLiveData<String>()
    val emirate = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val trnNo = MutableLiveData<String>()
    val billingAddress = MutableLiveData<String>()
    val paymentTerm = MutableLiveData<String>()
    val creditLimit = MutableLiveData<String>()

    // One-shot UI events
    val countryPickerEvent = SingleLiveEvent<Void>()
    val emiratePickerEvent = SingleLiveEvent<Void>()
    val currencyPickerEvent = SingleLiveEvent<Void>()
    val validationErrorEvent = SingleLiveEvent<Void>()

    /**
     * Preset so a new vendor passes the payment term and credit limit checks without the user
     * typing them: "30" and "0".
     */
    init {
        paymentTerm.value = "30"
        creditLimit.value = "0"
    }

    fun fireCountryPicker() { countryPickerEvent.call() }
    fun fireEmiratePicker() { emiratePickerEvent.call() }
    fun fireCurrencyPicker() { currencyPickerEvent.call() }

    /**
     * Pre-selects the first available country, emirate and currency from shared data
     * and updates the corresponding display fields.
     */
    fun selectFirstDefaults() {
        // takeIf stops first() from throwing on an empty list; a null or empty list leaves both
        // the id and the display name as they were.
        sharedViewModel.countries.value?.takeIf { it.isNotEmpty() }?.first()?.also { first ->
            countryId = first.id
            country.value = first.name
        }
        sharedViewModel.emirates.value?.takeIf { it.isNotEmpty() }?.first()?.also { first ->
            emirateId = first.id
            emirate.value = first.name
        }
        sharedViewModel.currencies.value?.takeIf { it.isNotEmpty() }?.first()?.also { first ->
            currencyId = first.id
            currency.value = first.name
        }
    }

    fun submit() {
        // The loaded flag is set for the duration of a request, so repeated submits are dropped
        // until onFinish clears it.
        if (isLoaded()) return
        if (!isFormValid()) {
            validationErrorEvent.call()
            return
        }
        setLoaded(true)
        // When the session has no token, an empty string is passed.
        val token = UserSession.token ?: ""
        customerRepository.addCustomer(token, buildRequestBody(), object : ApiCallback<AddCustomerResponse> {
            override fun onStart() { loading.value = true }
            override fun onFinish() {
                loading.value = false
                // Clearing the flag here lets the user submit again after either a success or a
                // failed call.
                setLoaded(false)
            }
            override fun onResponse(result: ApiResponse<out AddCustomerResponse>) {
                loading.value = false
                // The cast turns the out-projected response into the exact type that the base
                // result LiveData holds.
                this@AddVendorViewModel.result.value = result as ApiResponse<AddCustomerResponse>
            }
        })
    }

    /**
     * Produces {"data":{"id":…,"name":…,…},"user_id":…,"type":"vendors"}; Gson's addProperty
     * writes a null String as JSON null, so unset fields are still sent as null.
     */
    private fun buildRequestBody(): JsonObject {
        val root = JsonObject()
        val data = JsonObject()
        data.addProperty("id", vendorId)
        data.addProperty("name", name.value)
        data.addProperty("country", countryId)
        data.addProperty("currency", currencyId)
        data.addProperty("credit_limit", creditLimit.value)
        data.addProperty("phone_no", phone.value)
        data.addProperty("emirate", emirateId)
        data.addProperty("trn_no", trnNo.value)
        data.addProperty("payment_term", paymentTerm.value)
        data.addProperty("billing_address", billingAddress.value)
        root.add("data", data)
        root.addProperty("user_id", UserSession.userId)
        root.addProperty("type", "vendors")
        return root
    }

    /**
     * Trimming means whitespace-only input such as "  " counts as empty. Country, emirate and
     * currency are checked by their display names, not their ids. Alias and billing address are
     * not required.
     */
    private fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(name.value?.trim())) return false
        if (TextUtils.isEmpty(phone.value?.trim())) return false
        if (TextUtils.isEmpty(country.value?.trim())) return false
        if (TextUtils.isEmpty(emirate.value?.trim())) return false
        if (TextUtils.isEmpty(currency.value?.trim())) return false
        if (TextUtils.isEmpty(trnNo.value?.trim())) return false
        if (TextUtils.isEmpty(phone.value?.trim())) return false
        if (TextUtils.isEmpty(paymentTerm.value?.trim())) return false
        if (TextUtils.isEmpty(creditLimit.value?.trim())) return false
        return true
    }

    /**
     * Returns an empty list when the shared list is not loaded yet; each MenuItem pairs an id with
     * a name for the picker.
     */
    fun getCountryMenuItems(): ArrayList<MenuItem> {
        val items = ArrayList<MenuItem>()
        sharedViewModel.countries.value?.forEach { items.add(MenuItem(it.id, it.name)) }
        return items
    }

    fun getEmirateMenuItems(): ArrayList<MenuItem> {
        val items = ArrayList<MenuItem>()
        sharedViewModel.emirates.value?.forEach { items.add(MenuItem(it.id, it.name)) }
        return items
    }

    fun getCurrencyMenuItems(): ArrayList<MenuItem> {
        val items = ArrayList<MenuItem>()
        sharedViewModel.currencies.value?.forEach { items.add(MenuItem(it.id, it.name)) }
        return items
    }

    /**
     * Pre-fills all fields from vendor data for edit mode.
     * Emirate, currency and country ids are looked up in the shared lists.
     */
    fun populateFromData(data: Data) {
        // A null id becomes "", the same value a new vendor has.
        vendorId = data.id ?: ""
        name.value = data.name
        alias.value = data.alias
        phone.value = data.phone_no
        emirate.value = data.emirate
        if (!TextUtils.isEmpty(data.emirate)) {
            // Emirates are matched by name; if no name matches, emirateId becomes null while the
            // display still shows data.emirate.
            emirateId = sharedViewModel.emirates.value?.firstOrNull { it.name == data.emirate }?.id
        }
        // Currencies are matched by code, but the field shows the list's name, so a code like
        // "AED" displays as its listed name, or as null when no code matches.
        currency.value = sharedViewModel.currencies.value?.firstOrNull { it.code == data.currency }?.name
        if (!TextUtils.isEmpty(data.currency)) {
            currencyId = sharedViewModel.currencies.value?.firstOrNull { it.code == data.currency }?.id
        }
        // Country changes only when a name matches, so an unknown country keeps any earlier id and
        // display value.
        if (!TextUtils.isEmpty(data.country)) {
            val countries = sharedViewModel.countries.value
            if (countries != null) {
                val countryItem = countries.firstOrNull { it.name == data.country }
                if (countryItem != null) {
                    countryId = countryItem.id
                    country.value = countryItem.name
                }
            }
        }
        trnNo.value = data.trn_no
        billingAddress.value = data.billing_address
        // Null or empty credit limits become "0", which keeps the form valid in edit mode.
        creditLimit.value = if (TextUtils.isEmpty(data.credit_limit)) "0" else data.credit_limit
    }
}
