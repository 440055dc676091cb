/*
 * Holds the form state for the add/edit tax screen and sends the save request. Labels are LiveData
 * shown by the view, while the matching ids are plain strings that go into the request. Opening a
 * picker is signalled through a SingleLiveEvent that the fragment observes, and the fragment
 * writes the chosen label and id back into this model. save() refuses to run while isLoaded is
 * set, validates the input, builds the JSON body and calls the repository. The response goes into
 * the inherited result, whose observer clears isLoaded again.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.TaxPercentage
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.firstChar
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddTaxViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {

    val symbol = MutableLiveData<String>()
    val percentage = MutableLiveData<String>()
    val activeLabel = MutableLiveData<String>()
    val defaultLabel = MutableLiveData<String>()

    /**
     * Set by the fragment to "isDefault" or "isActive" when a dialog opens, and reset to "" after
     * a pick.
     */
    var pickerType = ""
    /**
     * activeId and defaultId hold the firstChar() of the chosen option label, the same value
     * getPickerOptions uses as the MenuItem id.
     */
    var activeId = ""
    var defaultId = ""
    /**
     * Stays empty for a new tax and is sent as "id" in the request.
     */
    private var percentageId = ""

    val defaultPickerEvent = SingleLiveEvent<Void>()
    val activePickerEvent = SingleLiveEvent<Void>()
    val validationErrorEvent = SingleLiveEvent<Void>()

    fun bindPercentage(percentage: TaxPercentage?) {
        percentage?.let {
            symbol.value = it.symbol
            this.percentage.value = it.percentage
            percentageId = it.id ?: ""
        }
        // The active and default choices are reset to options 0 and 1 even when an existing
        // percentage is bound, so editing starts from these same values.
        activeLabel.value = sharedViewModel.yesNoOptions[0]
        defaultLabel.value = sharedViewModel.yesNoOptions[1]
        activeId = sharedViewModel.yesNoOptions[0].firstChar()
        defaultId = sharedViewModel.yesNoOptions[1].firstChar()
    }

    fun openDefaultPicker() {
        defaultPickerEvent.call()
    }

    fun openActivePicker() {
        activePickerEvent.call()
    }

    fun save() {
        // While a request is in flight, repeated taps do nothing; a failed validation fires its
        // event without setting isLoaded.
        if (!isLoaded) {
            if (isInputValid()) {
                isLoaded = true
                productsRepository.saveLedger(UserSession.token ?: "", buildSaveRequest(), object : ApiCallback<SaveLedgerResponse> {
                    override fun onStart() {
                        loading.value = true
                    }

                    override fun onFinish() {
                        loading.value = false
                    }

                    override fun onResponse(response: ApiResponse<out SaveLedgerResponse>) {
                        loading.value = false
                        // The callback delivers an out-projected response, so it is cast to fit
                        // the result LiveData typed for SaveLedgerResponse.
                        @Suppress("UNCHECKED_CAST")
                        result.value = response as ApiResponse<SaveLedgerResponse>
                    }
                })
            } else {
                validationErrorEvent.call()
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so an unset or whitespace-only symbol or percentage
     * fails the check.
     */
    private fun isInputValid(): Boolean {
        if (TextUtils.isEmpty(symbol.value?.trim())) {
            return false
        }
        if (TextUtils.isEmpty(percentage.value?.trim())) {
            return false
        }
        if (TextUtils.isEmpty(activeId)) {
            return false
        }
        return !TextUtils.isEmpty(defaultId)
    }

    /**
     * The body looks like
     * {"type":"tax","data":{"name":symbol,"percentage":...,"is_default":...,"is_active":...,"id":...}},
     * where the symbol goes under "name" and the percentage is sent untrimmed.
     */
    private fun buildSaveRequest(): JsonObject {
        val request = JsonObject()
        val data = JsonObject()
        data.addProperty("name", symbol.value)
        data.addProperty("percentage", percentage.value)
        data.addProperty("is_default", defaultId)
        data.addProperty("is_active", activeId)
        data.addProperty("id", percentageId)
        request.addProperty("type", "tax")
        request.add("data", data)
        return request
    }

    /**
     * Each option gives one MenuItem with its firstChar() as id and the full label as name, and
     * null options give an empty list.
     */
    fun getPickerOptions(): ArrayList<MenuItem> {
        val list = ArrayList<MenuItem>()
        sharedViewModel.yesNoOptions?.let {
            for (value in it) {
                list.add(MenuItem(value.firstChar(), value))
            }
        }
        return list
    }

}
