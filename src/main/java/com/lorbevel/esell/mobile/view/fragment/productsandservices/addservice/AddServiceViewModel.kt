/*
 * Drives the add-or-edit service form. openGroupPicker fetches the ledger groups into groups and
 * signals groupsResult, and toGroupMenuItems turns them into a menu; toTaxMenuItems builds the tax
 * menu from a list the caller passes in. save checks isFormValid, sends buildServiceRequest and
 * hands the reply to the inherited result. The text fields are LiveData, while groupId and taxId
 * are plain ids set by callers or by bindService, which is also the only place that sets
 * serviceId.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.model.master.TaxPercentage
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

/**
 * A service is an expenses ledger: name, alias, ledger group and tax, saved through saveledger.
 */
class AddServiceViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {
    private var serviceId: String? = ""

    val name = MutableLiveData<String>()
    val alias = MutableLiveData<String>()
    val group = MutableLiveData<String>()
    val tax = MutableLiveData<String>()
    /**
     * Ids behind the displayed group and tax names; the request sends these ids, not the text in
     * group and tax.
     */
    var groupId: String? = ""
    var taxId: String? = ""
    val groups = ArrayList<Data>()

    val groupsResult = SingleLiveEvent<ApiResponse<LedgerResponse>>()
    val taxPickEvent = SingleLiveEvent<Void>()
    val validationFailedEvent = SingleLiveEvent<Void>()

    /** The group button: loads the ledger groups to pick from. */
    fun openGroupPicker() {
        // With no session token an empty string is sent; the body is an empty JSON object.
        productsRepository.fetchLedgerGroups(UserSession.token ?: "", JsonObject(), object : ApiCallback<LedgerResponse> {
            override fun onStart() {
                loading.value = true
            }

            override fun onFinish() {
                loading.value = false
            }

            override fun onResponse(result: ApiResponse<out LedgerResponse>) {
                loading.value = false
                // The list is replaced only when the reply carries data, so a failed fetch keeps
                // the groups loaded before.
                result.data?.data?.let {
                    groups.clear()
                    groups.addAll(it)
                }
                // The callback receives a covariant ApiResponse<out LedgerResponse>, so it is cast
                // to the invariant type the event holds; groupsResult fires even when the data is
                // null.
                @Suppress("UNCHECKED_CAST")
                groupsResult.value = result as ApiResponse<LedgerResponse>
            }
        })
    }

    /** The tax button. */
    fun openTaxPicker() {
        taxPickEvent.call()
    }

    fun save() {
        // isLoaded blocks a second save while one is pending; the fragment clears it on the result.
        if (isLoaded) return
        if (isFormValid()) {
            isLoaded = true
            productsRepository.saveLedger(UserSession.token ?: "", buildServiceRequest(), object : ApiCallback<SaveLedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                    loading.value = false
                    // Inside the callback the parameter named result hides the view model's
                    // result, hence the qualified this.
                    @Suppress("UNCHECKED_CAST")
                    this@AddServiceViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
                }
            })
        } else {
            // Failing validation never sets isLoaded, so the user can correct the form and save
            // again.
            validationFailedEvent.call()
        }
    }

    private fun buildServiceRequest(): JsonObject {
        val request = JsonObject()
        val data = JsonObject()
        // An empty id creates the service; the group id goes under "group", the tax id under
        // "tax_percentage".
        data.addProperty("id", serviceId)
        data.addProperty("name", name.value)
        data.addProperty("alias", alias.value)
        data.addProperty("group", groupId)
        data.addProperty("tax_percentage", taxId)
        data.addProperty("type", "expenses")
        request.add("data", data)
        request.addProperty("user_id", UserSession.userId)
        request.addProperty("type", "expenses")
        return request
    }

    /** The name and the tax are required; without a group the service goes to the default group. */
    fun isFormValid(): Boolean {
        // trim makes a blank name fail: "  " trims to "" and isEmpty returns true; a null name
        // also fails through the safe call.
        if (TextUtils.isEmpty(name.value?.trim())) return false
        // A null or empty taxId fails the form.
        return !TextUtils.isEmpty(taxId)
    }

    fun toGroupMenuItems(): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        groups.forEach { result.add(MenuItem(it.id, it.name)) }
        return result
    }

    fun toTaxMenuItems(percentages: List<TaxPercentage>?): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        // A null list gives an empty menu; each label is the percentage's symbol.
        percentages?.forEach { result.add(MenuItem(it.id, it.symbol)) }
        return result
    }

    /** Loads an existing service; its id makes the save an update. */
    fun bindService(data: Data, taxPercentages: List<TaxPercentage>?) {
        serviceId = data.id
        name.value = data.name
        alias.value = data.alias
        groupId = data.ledger_group
        group.value = data.ledger_group_name
        // A null tax_percentage_id leaves taxId null, which isFormValid then rejects; otherwise
        // the id is held as a string.
        taxId = data.tax_percentage_id?.toString()
        // The shown label comes from the entry of taxPercentages whose id equals taxId; with no
        // list or no match, data.tax_percentage is shown. For example, taxId "3" and an entry with
        // id "3" shows that entry's symbol.
        tax.value = taxPercentages?.firstOrNull { it.id == taxId }?.symbol ?: data.tax_percentage
    }
}
