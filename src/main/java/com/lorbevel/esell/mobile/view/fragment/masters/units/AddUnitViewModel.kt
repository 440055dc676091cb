/*
 * Holds the state of the unit form and turns it into a save request. Each choice field is a pair:
 * a LiveData label bound to the screen and a plain String id that is sent, and the fragment
 * updates both from a dialog selection. The trigger methods fire void events that the fragment
 * observes to open its dialogs. save() checks isLoaded and validateForm, then sends the JSON from
 * buildSaveRequest through repository.saveLedger and posts the ApiResponse to result for the
 * fragment.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.util.firstChar
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddUnitViewModel(productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {

    private val repository: SalesRequest = productsRepository

    val name = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val factor = MutableLiveData<String>()
    val baseUnitLabel = MutableLiveData<String>()
    val baseUnitName = MutableLiveData<String>()
    val activeLabel = MutableLiveData<String>()
    val defaultLabel = MutableLiveData<String>()

    // Which selection dialog is currently open
    var pendingField: String = ""

    /**
     * These ids come from MenuItem.id. For the yes/no fields that is firstChar of the option text,
     * and validateForm compares isBaseUnit with "N".
     */
    var baseUnitId: String = ""
    var isActive: String = ""
    var isDefault: String = ""
    var isBaseUnit: String = ""

    /**
     * This stays "" for a new unit and is sent as the request's "id".
     */
    private var uomId: String = ""

    /**
     * Events carry no payload, and each fires only from its trigger method.
     */
    val isDefaultEvent = SingleLiveEvent<Void>()
    val isActiveEvent = SingleLiveEvent<Void>()
    val isBaseUnitEvent = SingleLiveEvent<Void>()
    val baseUnitListEvent = SingleLiveEvent<Void>()
    val validationErrorEvent = SingleLiveEvent<Void>()

    /**
     * Each call resets the yes/no labels and ids to their defaults, replacing any earlier
     * selection. With a null uom the name and code LiveData are left as they were.
     */
    fun loadUom(uom: UOM?) {

        if (uom != null) {
            name.value = uom.name
            code.value = uom.symbol
            uomId = uom.id ?: ""
        }

        // Each label and its id are seeded from the same yesNoOptions entry: index 0 for active
        // and base unit, index 1 for default. They must stay in step, since save sends only the
        // ids. yesNoOptions needs at least two entries.
        activeLabel.value = sharedViewModel.yesNoOptions[0]
        defaultLabel.value = sharedViewModel.yesNoOptions[1]
        baseUnitLabel.value = sharedViewModel.yesNoOptions[0]

        isActive = firstChar(sharedViewModel.yesNoOptions[0])
        isDefault = firstChar(sharedViewModel.yesNoOptions[1])
        isBaseUnit = firstChar(sharedViewModel.yesNoOptions[0])

    }

    /**
     * Each unit maps to MenuItem(id, name), and a null list gives an empty result.
     */
    fun getUomMenuItems(): ArrayList<MenuItem> {
        val uomItems = ArrayList<MenuItem>()
        val units: List<UOM>? = sharedViewModel.uoms.value
        if (units != null) {
            for (uom: UOM in units) {
                uomItems.add(MenuItem(uom.id, uom.name))
            }
        }
        return uomItems
    }

    fun triggerIsDefault() {
        isDefaultEvent.call()
    }

    fun triggerIsActive() {
        isActiveEvent.call()
    }

    fun triggerIsBaseUnit() {
        isBaseUnitEvent.call()
    }

    fun triggerBaseUnitList() {
        baseUnitListEvent.call()
    }

    /**
     * Option ids use the same firstChar mapping as the defaults in loadUom, so a chosen id and a
     * default id take the same form.
     */
    fun getBooleanOptions(): ArrayList<MenuItem> {
        val options = ArrayList<MenuItem>()
        for (status: String in sharedViewModel.yesNoOptions) {
            options.add(MenuItem(firstChar(status), status))
        }
        return options
    }

    /**
     * A failed check fires validationErrorEvent without setting isLoaded, so the user can fix the
     * form and retry. A null session token is sent as "".
     */
    fun save() {
        if (isLoaded) return
        if (!validateForm()) {
            validationErrorEvent.call()
            return
        }
        isLoaded = true
        val token = UserSession.token
        repository.saveLedger(token ?: "", buildSaveRequest(), object : ApiCallback<SaveLedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                loading.value = false
                // The callback delivers an out-projected response, so it is cast to the exact type
                // that result holds.
                @Suppress("UNCHECKED_CAST")
                this@AddUnitViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
            }
        })
    }

    /**
     * Name and code count as empty when they are null or blank after trimming. Factor is checked
     * untrimmed, so " " passes. baseUnitId and factor are required only when isBaseUnit equals
     * "N".
     */
    private fun validateForm(): Boolean {

        if (TextUtils.isEmpty(name.value?.trim()))
            return false

        if (TextUtils.isEmpty(code.value?.trim()))
            return false

        if (TextUtils.isEmpty(isActive))
            return false

        if (TextUtils.isEmpty(isDefault))
            return false

        if (TextUtils.isEmpty(isBaseUnit))
            return false

        if (isBaseUnit.equals("N")) {
            if (TextUtils.isEmpty(baseUnitId))
                return false
            if (TextUtils.isEmpty(factor.value))
                return false
        }

        return true

    }

    /**
     * This produces {"type":"unit","data":{...}}. The base unit id and factor are sent even when
     * the unit is itself a base unit, and Gson stores a null LiveData value as JSON null.
     */
    private fun buildSaveRequest(): JsonObject {
        val request = JsonObject()
        val data = JsonObject()
        data.addProperty("name", name.value)
        data.addProperty("code", code.value)
        data.addProperty("factor", factor.value)
        data.addProperty("base_unit_id", baseUnitId)
        data.addProperty("is_base_unit", isBaseUnit)
        data.addProperty("is_default", isDefault)
        data.addProperty("is_active", isActive)
        data.addProperty("id", uomId)
        request.addProperty("type", "unit")
        request.add("data", data)
        return request
    }
}
