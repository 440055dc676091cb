/*
 * Backs a form that adds or edits a customer: each field is held in LiveData that the getters hand
 * out mutable, so the view can both show and write it. The fields are seeded by the init defaults,
 * then by selectDefaults or loadCustomer, which match entries in the shared master-data lists. The
 * fire methods raise single-shot events; the view answers them with a list from the matching build
 * menu method, then reports the choice through the id setters. The displayed names and the
 * submitted ids are kept in separate fields. save validates the names, builds a JSON envelope from
 * the ids and values, and posts the repository's answer to result.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.customer

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.master.Countries
import com.lorbevel.esell.mobile.model.master.Currencies
import com.lorbevel.esell.mobile.model.master.Emirates
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.CustomerRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddCustomerViewModel(private val customerRepository: CustomerRequest) : BaseViewModel<AddCustomerResponse>() {
    /**
     * Stays empty for a new customer and is sent as is; only loadCustomer replaces it.
     */
    private var customerId:String = ""
    /**
     * The country, emirate and currency ids are the values submitted, apart from the displayed
     * names in the LiveData fields. The setters change only the id, so the view must update the
     * matching name itself.
     */
    private var countryId:String? = ""
    private var emirateId:String? = ""
    private var currencyId:String? = ""
    /**
     * This class only stores and returns the picker key for the view; no other method here reads
     * it.
     */
    private var pickerKey:String? = ""
    /**
     * Holds a tax code, "E" or "I" as built by buildTaxTypeMenu. setTaxType does not touch
     * taxTypeLabel, so the label must be set separately.
     */
    private var taxType:String? = ""
    private val name = MutableLiveData<String>()
    private val alias = MutableLiveData<String>()
    private val phoneNo = MutableLiveData<String>()
    private val country = MutableLiveData<String>()
    private val emirate = MutableLiveData<String>()
    private val currency = MutableLiveData<String>()
    private val trnNo = MutableLiveData<String>()
    private val billingAddress = MutableLiveData<String>()
    private val paymentTerm = MutableLiveData<String>()
    private val creditLimit = MutableLiveData<String>()
    private var latitude = MutableLiveData<String>()
    private var longitude = MutableLiveData<String>()
    private val taxTypeLabel = MutableLiveData<String>()
    /**
     * Re-read from sharedViewModel on each access. Its country, emirate and currency lists may
     * hold no value yet, so every reader below checks for null.
     */
    private val masterData get() = sharedViewModel

    private val countryPickEvent = SingleLiveEvent<Void>()
    private val emiratePickEvent = SingleLiveEvent<Void>()
    private val currencyPickEvent = SingleLiveEvent<Void>()
    private val taxTypePickEvent = SingleLiveEvent<Void>()
    private val invalidInputEvent = SingleLiveEvent<Void>()
    private val cancelEvent = SingleLiveEvent<Void>()

    /**
     * Payment term and credit limit start filled, so they pass isFormValid unless the user clears
     * them. The coordinates start as zero strings, and the tax type starts as excluded, with a
     * code and label that match.
     */
    init {
        paymentTerm.value = "30"
        creditLimit.value = "99999"
        latitude.value = "0.0000000"
        longitude.value = "0.0000000"
        taxTypeLabel.value = "Tax Exclude"
        taxType = "E"
    }

    fun setCountryId(countryId:String?) {
        this.countryId = countryId
    }
    fun setEmirateId(emirateId:String?) {
        this.emirateId = emirateId
    }
    fun setCurrencyId(currencyId:String?) {
        this.currencyId = currencyId
    }
    fun getPickerKey(): String? {
        return pickerKey
    }

    fun setPickerKey(pickerKey:String?) {
        this.pickerKey = pickerKey
    }
    fun setTaxType(taxType:String?) {
        this.taxType = taxType
    }
    fun getName(): MutableLiveData<String> {
        return name
    }

    fun getAlias(): MutableLiveData<String> {
        return alias
    }

    fun getPhoneNo(): MutableLiveData<String> {
        return phoneNo
    }

    fun getCountry(): MutableLiveData<String> {
        return country
    }

    fun getEmirate(): MutableLiveData<String> {
        return emirate
    }

    fun getCurrency(): MutableLiveData<String> {
        return currency
    }

    fun getTrnNo(): MutableLiveData<String> {
        return trnNo
    }

    fun getBillingAddress(): MutableLiveData<String> {
        return billingAddress
    }

    fun getPaymentTerm(): MutableLiveData<String> {
        return paymentTerm
    }

    fun getCreditLimit(): MutableLiveData<String> {
        return creditLimit
    }


    fun getLatitude(): MutableLiveData<String> {
        return latitude
    }

    fun getLongitude(): MutableLiveData<String> {
        return longitude
    }

    fun getTaxTypeLabel(): MutableLiveData<String> {
        return taxTypeLabel
    }

    fun getCountryPickEvent(): SingleLiveEvent<Void> {
        return countryPickEvent
    }

    fun getEmiratePickEvent(): SingleLiveEvent<Void> {
        return emiratePickEvent
    }

    fun getCurrencyPickEvent(): SingleLiveEvent<Void> {
        return currencyPickEvent
    }

    fun getTaxTypePickEvent(): SingleLiveEvent<Void> {
        return taxTypePickEvent
    }

    fun getInvalidInputEvent(): SingleLiveEvent<Void> {
        return invalidInputEvent
    }

    fun getCancelEvent(): SingleLiveEvent<Void> {
        return cancelEvent
    }

    /**
     * Picks the first entry of each master list, setting both its id and its shown name. An
     * unloaded or empty list leaves that field as it was. Calling this after loadCustomer would
     * overwrite the loaded choices.
     */
    fun selectDefaults() {
        if (!masterData.countries.value.isNullOrEmpty()) {
            var countries = masterData.countries.value?.get(0)
            if (countries != null) {
                countryId = countries.id
                country.value = countries.name
            }
        }

        if (!masterData.emirates.value.isNullOrEmpty()) {
            var emirates = masterData.emirates.value?.get(0)
            if (emirates != null) {
                emirateId = emirates.id
                emirate.value = emirates.name
            }
        }

        if (!masterData.currencies.value.isNullOrEmpty()) {
            var currencies = masterData.currencies.value?.get(0)
            if (currencies != null) {
                currencyId= currencies.id
                currency.value = currencies.name
            }
        }
    }

    private fun submit() {
        // setLoaded(true) runs before the request, and save checks isLoaded. So once a valid form
        // is submitted, later save calls send nothing.
        if (isFormValid()) {
            setLoaded(true)
            // A missing token becomes an empty string rather than aborting the call.
            val code = UserSession.getToken() ?: ""
            customerRepository.addCustomer(code, buildRequest(), object : ApiCallback<AddCustomerResponse> {

                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                // Loading is cleared here as well as in onFinish. The cast narrows the
                // out-projected response so it can be posted to result.
                override fun onResponse(result: ApiResponse<out AddCustomerResponse>) {
                    loading.value = false
                    this@AddCustomerViewModel.result.value = result as ApiResponse<AddCustomerResponse>
                }
            })

        } else
            invalidInputEvent.call()
    }

    /**
     * This is the public entry point for saving; an invalid form fires invalidInputEvent instead
     * of sending.
     */
    fun save() {
        if (!isLoaded) submit()
    }

    fun fireCancel() {
        cancelEvent.call()
    }

    // Wraps the customer fields in the request envelope
    private fun buildRequest(): JsonObject {
        // Sends ids, not the shown names, for country, emirate and currency. Gson stores a null
        // value as a JSON null, so unset optional fields still appear. The result has the shape
        // {"data":{...}, "user_id":..., "type":"customers"}.
        val body = JsonObject()
        val data = JsonObject()
        data.addProperty("id", customerId)
        data.addProperty("name", name.value)
        data.addProperty("alias", alias.value)
        data.addProperty("country", countryId)
        data.addProperty("currency", currencyId)
        data.addProperty("credit_limit", creditLimit.value)
        data.addProperty("phone_no", phoneNo.value)
        data.addProperty("emirate", emirateId)
        data.addProperty("trn_no", trnNo.value)
        data.addProperty("payment_term", paymentTerm.value)
        data.addProperty("billing_address", billingAddress.value)
        data.addProperty("latitude", latitude.value)
        data.addProperty("longitude", longitude.value)
        data.addProperty("tax_type", taxType)
        body.add("data", data)
        body.addProperty("user_id", UserSession.getUserId())
        body.addProperty("type", "customers")
        return body
    }

    /**
     * Validation checks the shown names, not the ids, and each value is trimmed first. For
     * example, a name of "  " trims to empty and fails. Alias, billing address and coordinates are
     * not required.
     */
    private fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(name.value?.trim())) return false
        if (TextUtils.isEmpty(phoneNo.value?.trim())) return false
        if (TextUtils.isEmpty(country.value?.trim())) return false
        if (TextUtils.isEmpty(emirate.value?.trim())) return false
        if (TextUtils.isEmpty(currency.value?.trim())) return false
        if (TextUtils.isEmpty(trnNo.value?.trim())) return false
        if (TextUtils.isEmpty(phoneNo.value?.trim())) return false
        if (TextUtils.isEmpty(paymentTerm.value?.trim())) return false
        return if (TextUtils.isEmpty(creditLimit.value?.trim())) false else true
    }

    fun fireCountryPick() {
        countryPickEvent.call()
    }

    fun fireEmiratePick() {
        emiratePickEvent.call()
    }

    fun fireCurrencyPick() {
        currencyPickEvent.call()
    }

    fun fireTaxTypePick() {
        taxTypePickEvent.call()
    }

    /**
     * Turns each country into an id and name menu item. If the list is not loaded, an empty menu
     * is returned.
     */
    fun buildCountryMenu(): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        val items = masterData.countries.value
        if (items != null) {
            for (countries in items) {
                result.add(MenuItem(countries.id, countries.name))
            }
        }
        return result
    }

    fun buildEmirateMenu(): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        val items = masterData.emirates.value
        if (items != null) {
            for (emirates in items) {
                result.add(MenuItem(emirates.id, emirates.name))
            }
        }
        return result
    }
    fun buildCurrencyMenu(): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        val items = masterData.currencies.value
        if (items != null) {
            for (currencies in items) {
                result.add(MenuItem(currencies.id, currencies.name))
            }
        }
        return result
    }
    /**
     * The two codes and labels here match the defaults set in init and the labels that
     * loadCustomer chooses.
     */
    fun buildTaxTypeMenu(): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        result.add(MenuItem("E", "Tax Exclude"))
        result.add(MenuItem("I", "Tax Include"))
        return result
    }


    /**
     * Fills the form from an existing record. Only the id, name, alias and phone are copied
     * straight across. The lookups below need the master lists to be loaded already.
     */
    fun loadCustomer(data: Data) {
        customerId = data.id ?: ""
        name.value = data.name
        alias.value = data.alias
        phoneNo.value = data.phone_no

        // The emirate is matched by name. A name with no match keeps the previous selection, and
        // so does an empty value.
        if (!TextUtils.isEmpty(data.emirate)) {
            var items = masterData.emirates.value
            if (items != null) {
                var emirates = items.find { it.name == data.emirate }
                if (emirates != null) {
                    emirateId = emirates.id
                    emirate.value = emirates.name
                }
            }
        }

        if (!TextUtils.isEmpty(data.currency)) {
            var items = masterData.currencies.value
            if (items != null) {
                // The currency is matched by code, not by name, but the shown value becomes the
                // currency's name. For example, a code with no matching currency leaves both the
                // id and the label unchanged.
                var currencies = items.find { it.code == data.currency }
                if (currencies != null) {
                    currencyId = currencies.id
                    currency.value = currencies.name
                }
            }
        }
        if (!TextUtils.isEmpty(data.country)) {
            var items = masterData.countries.value
            if (items != null) {
                var countries = items.find { it.name == data.country }
                if (countries != null) {
                    countryId = countries.id
                    country.value = countries.name
                }
            }
        }
        // Empty coordinates keep the current values, which are the zero strings unless set before.
        if (!TextUtils.isEmpty(data.latitude)) {
            latitude.value = data.latitude
        }

        if (!TextUtils.isEmpty(data.longitude)) {
            longitude.value = data.longitude
        }
        if (!TextUtils.isEmpty(data.tax_type)) {
            taxType = data.tax_type
            // The raw code is stored as is. Any value starting with "I" is labelled as included;
            // anything else, for example "E", is labelled as excluded.
            if (data.tax_type!!.startsWith("I")) {
                taxTypeLabel.value = "Tax Include"
            } else {
                taxTypeLabel.value = "Tax Exclude"
            }
        }

        // These three are assigned without a check, so a null in the record clears the field. A
        // null credit limit then fails isFormValid.
        trnNo.value = data.trn_no
        billingAddress.value = data.billing_address
        creditLimit.value = data.credit_limit
    }


}
