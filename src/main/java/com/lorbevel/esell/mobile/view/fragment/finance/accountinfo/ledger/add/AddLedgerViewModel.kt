package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add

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
 * Adds or edits an account ledger: name, alias, ledger group and opening balance, saved through
 * saveledger with type "ledger".
 */
class AddLedgerViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {
    private var ledgerId: String? = ""

    val name = MutableLiveData<String>()
    val alias = MutableLiveData<String>()
    val group = MutableLiveData<String>()
    val opening = MutableLiveData<String>()
    var groupId: String? = ""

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
            productsRepository.saveLedger(UserSession.token ?: "", buildLedgerRequest(), object : ApiCallback<SaveLedgerResponse> {
                override fun onStart() {
                    loading.value = true
                }

                override fun onFinish() {
                    loading.value = false
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse>) {
                    loading.value = false
                    @Suppress("UNCHECKED_CAST")
                    this@AddLedgerViewModel.result.value = result as ApiResponse<SaveLedgerResponse>
                }
            })
        } else {
            validationFailedEvent.call()
        }
    }

    private fun buildLedgerRequest(): JsonObject {
        val request = JsonObject()
        val data = JsonObject()
        // An empty id creates the ledger. The opening balance is sent only when one is entered, so
        // an edit without it keeps the stored one.
        data.addProperty("id", ledgerId)
        data.addProperty("name", name.value?.trim())
        data.addProperty("alias", alias.value)
        data.addProperty("group", groupId)
        if (!TextUtils.isEmpty(opening.value?.trim())) {
            data.addProperty("opening", opening.value?.trim())
        }
        request.add("data", data)
        request.addProperty("user_id", UserSession.userId)
        request.addProperty("type", "ledger")
        return request
    }

    /** Name and group are required; an opening balance, when entered, must be a number. */
    fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(name.value?.trim())) return false
        if (TextUtils.isEmpty(groupId)) return false
        val openingText = opening.value?.trim()
        return TextUtils.isEmpty(openingText) || openingText?.toDoubleOrNull() != null
    }

    fun toGroupMenuItems(groups: List<Data>): ArrayList<MenuItem> {
        val result = ArrayList<MenuItem>()
        groups.forEach { result.add(MenuItem(it.id, it.name)) }
        return result
    }

    fun selectGroup(item: MenuItem) {
        groupId = item.id
        group.value = item.itemName
    }

    /** Loads an existing ledger; its id makes the save an update. */
    fun bindLedger(data: Data) {
        ledgerId = data.id
        name.value = data.name
        alias.value = data.alias
        groupId = data.ledger_group
        group.value = data.ledger_group_name
    }
}
