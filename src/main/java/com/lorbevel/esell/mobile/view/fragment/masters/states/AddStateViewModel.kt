/*
 * Holds the form state for adding or editing one state and sends it through saveLedger. loadState
 * seeds the name and id from an optional Emirates and resets both flags to yes/no defaults. The
 * fragment then changes the flags through buildMenuItems and its own selection handler. save()
 * validates the form, marks the view model as loaded to block repeat submissions, and publishes
 * the server reply on result. Click and validation events go out as single-shot events for the
 * fragment to observe.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states

import android.arch.lifecycle.MutableLiveData
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.Emirates
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.firstChar
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddStateViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {
    val name = MutableLiveData<String>()
    val activeOption = MutableLiveData<String>()
    val defaultOption = MutableLiveData<String>()
    val validationError = SingleLiveEvent<Void>()
    /**
     * Stays empty unless loadState receives an Emirates with a non-null id; it is sent as the
     * request's "id".
     */
    private var stateId = ""
    var selectedKey = ""
    var activeFlag = ""
    var defaultFlag = ""
    val defaultClicked = SingleLiveEvent<Void>()
    val activeClicked = SingleLiveEvent<Void>()

    fun loadState(emirates: Emirates?) {
        emirates?.let {
            name.value = emirates.name
            stateId = emirates.id ?: ""
        }
        // These run whether or not an Emirates was passed, so an edited record also starts with
        // the first option for active and the second for default.
        activeOption.value = sharedViewModel.yesNoOptions[0]
        defaultOption.value = sharedViewModel.yesNoOptions[1]
        activeFlag = sharedViewModel.yesNoOptions[0].firstChar()
        defaultFlag = sharedViewModel.yesNoOptions[1].firstChar()
    }

    fun fireDefaultClick() = defaultClicked.call()

    fun fireActiveClick() = activeClicked.call()

    fun save() {
        // isLoaded() acts as the in-flight guard: it stays true from setLoaded(true) below until
        // the fragment's result observer resets it.
        if (isLoaded()) return
        if (isValid()) {
            setLoaded(true)
            // A null token is sent as an empty string.
            productsRepository.saveLedger(UserSession.token ?: "", buildRequestBody(), object : ApiCallback<SaveLedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                    loading.value = false
                    @Suppress("UNCHECKED_CAST")
                    this@AddStateViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
                }

            })
        } else {
            validationError.call()
        }
    }

    private fun isValid(): Boolean {
        // Trimming rejects a name of only spaces: "  " trims to "" and fails.
        if (name.value?.trim().isNullOrEmpty()) return false
        if (activeFlag.isEmpty()) return false
        return defaultFlag.isNotEmpty()
    }

    private fun buildRequestBody(): JsonObject {
        val data = JsonObject().apply {
            addProperty("name", name.value)
            addProperty("is_default", defaultFlag)
            addProperty("is_active", activeFlag)
            addProperty("id", stateId)
        }
        // The body nests the fields:
        // {"type":"state","data":{"name":…,"is_default":…,"is_active":…,"id":…}}.
        return JsonObject().apply {
            addProperty("type", "state")
            add("data", data)
        }
    }

    fun buildMenuItems(): ArrayList<MenuItem> {
        val menuItems = arrayListOf<MenuItem>()
        sharedViewModel.yesNoOptions?.forEach {
            // Each option's firstChar() becomes the item id, the same value loadState stores as a
            // flag, so picked ids and default flags agree.
            menuItems.add(MenuItem(it.firstChar(), it))
        }
        return menuItems
    }

}
