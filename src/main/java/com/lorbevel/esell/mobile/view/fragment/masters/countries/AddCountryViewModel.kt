/*
 * Keeps the state of the country form and sends it to the server through saveLedger. loadCountry
 * fills the name, code and id and seeds the Active and Default choices from
 * sharedViewModel.yesNoOptions. The fragment's pickers then replace those labels and ids.
 * saveCountry validates the input, builds the JSON request and posts the response into result.
 * isLoaded is set here when a request goes out and cleared by the fragment's result observer, so a
 * second save cannot start while one is pending.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries

import android.arch.lifecycle.MutableLiveData
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.Countries
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.firstChar
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddCountryViewModel(private val productsRepository: SalesRequest)
    : BaseViewModel<SaveLedgerResponse>() {

    val nameLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()
    val activeLabel = MutableLiveData<String>()
    val defaultLabel = MutableLiveData<String>()
    val validationErrorEvent = SingleLiveEvent<Void>()

    /**
     * Set by the fragment to "isDefault" or "isActive" before a picker opens, and read in
     * onItemSelected.
     */
    var pickerType = ""
    var activeId = ""
    var defaultId = ""
    /**
     * Stays empty when a new country is being added, and is sent as the request id.
     */
    private var countryId = ""

    val defaultPickerEvent = SingleLiveEvent<Void>()
    val activePickerEvent = SingleLiveEvent<Void>()

    fun onDefaultClicked() {
        defaultPickerEvent.call()
    }

    fun onActiveClicked() {
        activePickerEvent.call()
    }


    fun loadCountry(item: Countries?) {

        if (item != null) {
            nameLiveData.value = item.name
            codeLiveData.value = item.code
            countryId = item.id ?: ""
        }

        // yesNoOptions must hold at least two entries. Entry 0 is the initial Active choice and
        // entry 1 the initial Default choice.
        activeLabel.value = sharedViewModel.yesNoOptions[0]
        defaultLabel.value = sharedViewModel.yesNoOptions[1]

        // Both ids come from firstChar() of the same option strings that getMenuItems uses, so the
        // initial ids match the ones the picker returns.
        activeId = sharedViewModel.yesNoOptions[0].firstChar()
        defaultId = sharedViewModel.yesNoOptions[1].firstChar()
    }


    fun saveCountry() {

        // While a save is pending, the call is dropped and no validation event fires.
        if (!isLoaded) {
            if (validateInput()) {
                isLoaded = true
                // A missing token is sent as an empty string.
                productsRepository.saveLedger(UserSession.token ?: "", buildSaveRequest(), object : ApiCallback<SaveLedgerResponse> {

                    override fun onStart() {
                        loading.value = true
                    }

                    override fun onFinish() {
                        loading.value = false
                    }

                    override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                        loading.value = false
                        // The cast turns the out-projected response into the type that result
                        // holds.
                        @Suppress("UNCHECKED_CAST")
                        this@AddCountryViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
                    }
                })
            } else {
                validationErrorEvent.call()
            }
        }
    }

    private fun validateInput(): Boolean {
        // A name or code that is null or only whitespace fails. An empty id means a picked item
        // had no id.
        if (nameLiveData.value?.trim().isNullOrEmpty()) {
            return false
        } else if (codeLiveData.value?.trim().isNullOrEmpty()) {
            return false
        } else if (activeId.isNullOrEmpty()) {
            return false
        } else if (defaultId.isNullOrEmpty()) {
            return false
        }

        return true
    }


    private fun buildSaveRequest(): JsonObject {

        // Example shape for a new country:
        // {"type":"country","data":{"name":…,"code":…,"is_default":…,"is_active":…,"id":""}}. Name
        // and code are sent untrimmed.
        val request = JsonObject()
        val data = JsonObject()

        data.addProperty("name", nameLiveData.value)
        data.addProperty("code", codeLiveData.value)
        data.addProperty("is_default", defaultId)
        data.addProperty("is_active", activeId)
        data.addProperty("id",countryId)

        request.addProperty("type","country")

        request.add("data", data)

        return request
    }

    fun getMenuItems(): ArrayList<MenuItem> {

        val items = ArrayList<MenuItem>()

        // A null option list yields an empty menu.
        val names = sharedViewModel.yesNoOptions
        if (names != null) {
            for (name in names) {
                items.add(MenuItem(name.firstChar(), name))
            }
        }

        return items
    }
}
