package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

/**
 * Adds or edits a ledger group: name, alias and parent group, saved through saveledger with type
 * "ledger_group".
 */
class AddLedgerGroupsViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {
    private var groupId: String? = ""

    val name = MutableLiveData<String>()
    val alias = MutableLiveData<String>()
    val group = MutableLiveData<String>()
    var parentId: String? = ""

    val groupPickEvent = SingleLiveEvent<Void>()
    val validationFailedEvent = SingleLiveEvent<Void>()

    fun fireGroupPick() {
        groupPickEvent.call()
    }

    fun save() {
        // isLoaded blocks a second save while one is pending; the fragment clears it on the result.
        if (isLoaded) return
        if (isFormValid()) {
            isLoaded = true
            productsRepository.saveLedger(UserSession.token ?: "", buildGroupRequest(), object : ApiCallback<SaveLedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                    loading.value = false
                    @Suppress("UNCHECKED_CAST")
                    this@AddLedgerGroupsViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
                }
            })
        } else {
            validationFailedEvent.call()
        }
    }

    private fun buildGroupRequest(): JsonObject {
        val request = JsonObject()
        val data = JsonObject()
        // An empty id creates the group; the parent group id goes under "ledger_group".
        data.addProperty("id", groupId)
        data.addProperty("name", name.value?.trim())
        data.addProperty("alias", alias.value)
        data.addProperty("ledger_group", parentId)
        request.add("data", data)
        request.addProperty("user_id", UserSession.userId)
        request.addProperty("type", "ledger_group")
        return request
    }

    /** Name and parent group are required. */
    fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(name.value?.trim())) return false
        return !TextUtils.isEmpty(parentId)
    }

    /** The groups a parent can be picked from: every group but the one being edited. */
    fun toGroupMenuItems(groups: List<Data>): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        groups.filter { it.id != groupId }.forEach { result.add(MenuItem(it.id, it.name)) }
        return result
    }

    fun selectGroup(item: MenuItem) {
        parentId = item.id
        group.value = item.itemName
    }

    /** Loads an existing group; its id makes the save an update. */
    fun bindGroup(data: Data) {
        groupId = data.id
        name.value = data.name
        alias.value = data.alias
        parentId = data.ledger_group
        group.value = data.ledger_group_name
    }
}
