/*
 * Drives the product form backed by AddProductsViewModel. An edited product is bound in onCreate
 * together with the unit and tax lists cached in sharedViewModel, which also feed the unit and tax
 * pickers. Generic and brand lists arrive as server answers on genericGroupsResult and
 * brandGroupsResult and are shown through showGroups. Every picker opens through showPicker, which
 * records its kind in picker so that onItemSelected knows which id and label to set.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.AddProductsBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

/**
 * Adds a product, or edits the one passed under "data": part number, description, generic and
 * brand (product groups), unit and tax (master data) and the default sales rate.
 */
class AddProductFragment : BaseFragment<AddProductsViewModel, AddProductsBindingBase>(), MenuItemListener {

    /** Which picker the open options dialog belongs to. */
    private var picker = ""

    override fun getLayoutRes(): Int = R.layout.fragmet_add_products

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<AddProductsViewModel> = AddProductsViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_product)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Data>("data")?.let {
            // The cached unit and tax lists go along with the product. Their values may be null if
            // they have not been loaded yet.
            viewModel.bindProduct(it, sharedViewModel.uoms.value, sharedViewModel.taxPercentages.value)
        }
    }

    override fun initViews() {
        super.initViews()
        // Each save answer clears isLoaded first, so the button works again after a success or a
        // failure.
        viewModel.saveResult.observe(this, Observer { response ->
            viewModel.isLoaded = false
            if (response != null) {
                if (response.status == 0) {
                    CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // The one-second wait gives the 600 ms snackbar time to show. If the fragment
                    // has lost its activity by then, the pop is skipped.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                } else {
                    // The first inventoryIds error is preferred. If errors or that list is null,
                    // the general message is shown instead.
                    val message = response.errors?.inventoryIds?.get(0) ?: response.message
                    activity?.let { DialogHelper.showError(it, message, response.error) }
                }
            }
        })
        // Both results share showGroups. The kind string decides which fields onItemSelected fills
        // later.
        viewModel.genericGroupsResult.observe(this, Observer { showGroups(it, "generic", getString(R.string.str_generic)) })
        viewModel.brandGroupsResult.observe(this, Observer { showGroups(it, "brand", getString(R.string.str_brand)) })
    }

    override fun setupListeners() {
        super.setupListeners()
        // The unit button fires unitPickerEvent, the tax button taxPickerEvent.
        viewModel.unitPickerEvent.observe(this, Observer {
            showPicker("unit", getString(R.string.label_uom), viewModel.toUomMenuItems(sharedViewModel.uoms.value))
        })
        viewModel.taxPickerEvent.observe(this, Observer {
            showPicker("tax", getString(R.string.label_tax), viewModel.toTaxPercentageMenuItems(sharedViewModel.taxPercentages.value))
        })
        viewModel.validationFailedEvent.observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.unitPickerEvent.removeObservers(this)
        viewModel.taxPickerEvent.removeObservers(this)
        viewModel.validationFailedEvent.removeObservers(this)
    }

    /**
     * A null value is ignored. On success, the fetched groups replace viewModel.productGroups
     * before the menu is built, so each picker shows only the latest list.
     */
    private fun showGroups(response: ApiResponse<ProductGroupsResponse>?, kind: String, title: String) {
        if (response == null) return
        if (response.status == 0) {
            viewModel.productGroups.clear()
            response.data?.data?.let { viewModel.productGroups.addAll(it) }
            showPicker(kind, title, viewModel.getProductGroupMenuItems())
        } else {
            activity?.let { DialogHelper.showError(it, response.message, response.error) }
        }
    }

    private fun showPicker(kind: String, title: String, options: ArrayList<MenuItem>) {
        // With no options, no dialog opens and picker keeps its earlier value.
        if (options.isNotEmpty()) {
            picker = kind
            showTitledOptionsDialog(title, options, this)
        }
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // Example: after the tax picker opens, picker is "tax", so the chosen item sets
            // taxPercentageId and the taxPercentage label. An unknown kind changes nothing.
            when (picker) {
                "generic" -> {
                    viewModel.genericId = item.id
                    viewModel.genericName.value = item.itemName
                }
                "brand" -> {
                    viewModel.brandId = item.id
                    viewModel.brandName.value = item.itemName
                }
                "unit" -> {
                    viewModel.uomId = item.id
                    viewModel.unit.value = item.itemName
                }
                "tax" -> {
                    viewModel.taxPercentageId = item.id
                    viewModel.taxPercentage.value = item.itemName
                }
            }
        }
    }
}
