/*
 * Holds the form state for a product group and sends it to the server. The fragment sets groupType
 * and may call bindGroup to preload the id and name. save() checks the name, blocks a second
 * submit through isLoaded, builds a JSON body and calls saveLedger. The callback forwards the
 * response into result, which the fragment observes and which clears isLoaded.
 */
package com.lorbevel.esell.mobile.view.fragment.products

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lorbevel.esell.mobile.api.callback.ApiCallback
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.event.SingleLiveEvent
import com.lorbevel.esell.mobile.model.ledger.ProductGroup
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.repository.SalesRequest
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class AddProductGroupViewModel(private val productsRepository: SalesRequest) : BaseViewModel<SaveLedgerResponse>() {

    val groupName: MutableLiveData<String> = MutableLiveData()
    val validationError: SingleLiveEvent<Void> = SingleLiveEvent()
    var groupType = ""
    /**
     * This stays empty unless bindGroup supplies an id, and it is sent as data.id.
     */
    private var groupId = ""

    fun save() {
        // isLoaded stays true from the request until the fragment's result observer clears it, so
        // repeated taps send only one request.
        if (isLoaded) return
        if (isNameFilled()) {
            isLoaded = true
            // A null token is sent as an empty string.
            productsRepository.saveLedger(UserSession.token ?: "", buildRequestBody(), object : ApiCallback<SaveLedgerResponse?> {
                override fun onStart() {
                    loading.setValue(true)
                }

                override fun onFinish() {
                    loading.setValue(false)
                }

                override fun onResponse(result: ApiResponse<out SaveLedgerResponse?>) {
                    // loading is cleared here and also in onFinish, so either path hides the
                    // progress.
                    loading.setValue(false)
                    this@AddProductGroupViewModel.result.setValue(result as ApiResponse<SaveLedgerResponse>)
                }
            })
        } else {
            validationError.call()
        }
    }

    /**
     * For groupType "option_brand" and name "Shoes", the body is {"user_id": ..., "type": "brand",
     * "data": {"id": groupId, "name": "Shoes", "type": "brand"}}.
     */
    private fun buildRequestBody(): JsonObject {
        val body = JsonObject()
        val data = JsonObject()
        val serverType = getServerType()
        data.addProperty("id", groupId)
        data.addProperty("name", groupName.value)
        data.addProperty("type", serverType)
        body.addProperty("user_id", UserSession.userId)
        body.addProperty("type", serverType)
        body.add("data", data)
        return body
    }

    /**
     * An unknown groupType sends "" in both type fields.
     */
    private fun getServerType(): String {
        return when (groupType) {
            "option_brand" -> "brand"
            "option_generic" -> "generic"
            else -> ""
        }
    }

    private fun isNameFilled(): Boolean {
        // A null name or one such as "   " trims to null or "" and counts as not filled.
        return !TextUtils.isEmpty(groupName.value?.trim())
    }

    fun bindGroup(data: ProductGroup) {
        groupId = data.id ?: ""
        groupName.value = data.name
    }
}
