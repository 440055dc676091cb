/*
 * Screen for adding or changing one product group of the brand or generic kind. In onCreate the
 * "type" argument and an optional parcelled group are copied into the view model. The view model's
 * save result is observed here: success shows a short snackbar and pops the back stack a second
 * later, and any other status opens an error dialog. A failed name check in the view model shows a
 * snackbar on the save button.
 */
package com.lorbevel.esell.mobile.view.fragment.products

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.FragmentAddProductGroupBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.model.ledger.ProductGroup
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class AddProductGroupFragment : BaseFragment<AddProductGroupViewModel, FragmentAddProductGroupBinding>() {

    override fun getViewModelId(): Int = 4

    override fun getLayoutRes(): Int = R.layout.fragment_add_product_group

    override fun getTitle(): String {
            // The title follows the groupType set in onCreate, and any value other than the two
            // known options gives an empty title.
            return when (viewModel.groupType) {
                "option_brand" -> getString(R.string.title_product_groups)
                "option_generic" -> getString(R.string.title_generic_product_groups)
                else -> ""
            }
        }

    override fun getViewModelClass(): Class<AddProductGroupViewModel> = AddProductGroupViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "type" becomes "", which leads to an empty title here and an empty server
            // type in the request body.
            viewModel.groupType = it.getString("type") ?: ""
        }
        // With no "data" parcel, bindGroup is not called, so groupId stays empty and the name
        // starts unset.
        arguments?.getParcelable<ProductGroup>("data")?.let {
            viewModel.bindGroup(it)
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.result.observe(this, Observer<ApiResponse<SaveLedgerResponse?>?> { response ->
            viewModel.isLoaded = false
            if (response != null) {
                // Only status 0 counts as success, and every other status goes to the error
                // dialog.
                if (response.status == 0) {
                    if (context != null) {
                        val saveButton = dataBinding.btnSave
                        if (saveButton != null) {
                            CustomSnackbar.maker.make(saveButton, getString(R.string.data_save_success_message)).setDuration(600).show()
                        }
                        // The pop waits 1000 ms, which is longer than the 600 ms snackbar. The
                        // isAdded check skips navigation if the fragment was detached in the
                        // meantime.
                        Handler().postDelayed({ if (isAdded) (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                    }
                } else {
                    activity?.let {
                        DialogHelper.showError(it, response.message, response.error)
                    }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        // save() fires this event when the trimmed name is empty.
        viewModel.validationError.observe(this, Observer<Void?> {
            val saveButton = dataBinding.btnSave
            if (saveButton != null) {
                CustomSnackbar.maker.make(saveButton, getString(R.string.field_validation_error_message)).show()
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.validationError.removeObservers(this)
    }
}
