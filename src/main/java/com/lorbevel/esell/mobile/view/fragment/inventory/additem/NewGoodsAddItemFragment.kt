/*
 * Runs the form for adding or editing one inventory item and reacts to events from its view model.
 * onCreate fills the form from the "type" and "data" arguments, and setupListeners turns
 * view-model events into navigation, saves, error dialogs and rate updates. The product and unit
 * pickers share one options screen, with this fragment as its listener. pickerMode must therefore
 * be set before a list opens, and onItemSelected reads it to route the pick. Finished new items go
 * into sharedViewModel.newItems.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.additem

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddItemFragmentBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class NewGoodsAddItemFragment : BaseFragment<NewGoodsAddItemViewModel, AddItemFragmentBinding>(), MenuItemListener {

    override fun getLayoutRes() = R.layout.fragment_new_goods_add_item

    override fun getViewModelId() = 4

    override fun getViewModelClass() = NewGoodsAddItemViewModel::class.java

    override fun getTitle() = getString(R.string.title_add_items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only type "receipt" requires a rate. Any other value, including null, caps the quantity
        // instead.
        viewModel.isRateRequired.value = arguments?.getString("type") == "receipt"
        // This is always the inverse of isRateRequired, so exactly one of the two flags is true
        // for any arguments.
        viewModel.isQuantityCapped.value = arguments?.getString("type") != "receipt"
        // The label gets the raw type string, which is null when there are no arguments.
        viewModel.quantityLabel.set(arguments?.getString("type"))
        viewModel.validationEvent.value = true
        // A missing "data" argument gives null, and populateFromItem receives that null as it is.
        viewModel.populateFromItem(arguments?.getParcelable("data"))
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.productPickerEvent.observe(this, Observer {
            activity?.let {
                viewModel.pickerMode = "product"
                // The list is built from sharedViewModel.ledgerData, and onItemSelected searches
                // that same list by id to find the picked product.
                ScreenRouter.openOptionsFragment(it as AppCompatActivity
                        , this
                        , "", viewModel.toMenuItems(sharedViewModel.ledgerData))
            }
        })
        viewModel.addEvent.observe(this, Observer {
            saveItem()
            // An add saves and leaves the screen. An update saves but stays here with a cleared
            // form.
            FragmentNavigator.popBackStack(activity as AppCompatActivity)
        })
        viewModel.updateEvent.observe(this, Observer {
            saveItem()
        })
        viewModel.uomPickerEvent.observe(this, Observer {
            activity?.let {
                viewModel.pickerMode = "uom"
                ScreenRouter.openOptionsFragment(it as AppCompatActivity
                        , this
                        , "", viewModel.toUomMenuItems())
            }
        })
        viewModel.ledgerEvent.observe(this, Observer { response ->
            if (response == null || response.status != 0) {
                activity?.let {
                    DialogHelper.showError(it, response?.message, response?.error)
                }
            }
        })
        viewModel.convertedPriceEvent.observe(this, Observer {
            // Each converted price overwrites whatever salesRate held before.
            viewModel.salesRate.value = it
        })
    }

    private fun saveItem() {
        // The item is built before clearForm runs, while the form still holds its values.
        val newItem = viewModel.buildNewItem()
        // A null or empty itemId means a new item, which is appended to the shared list.
        // Otherwise the existing entry is updated.
        if (TextUtils.isEmpty(viewModel.itemId)) {
            sharedViewModel.newItems.add(newItem)
        } else {
            viewModel.updateItem(newItem)
        }
        viewModel.clearForm()
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.productPickerEvent.removeObservers(this)
        viewModel.addEvent.removeObservers(this)
        viewModel.updateEvent.removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // pickerMode works as a mode flag for the shared options list. It is set to "uom"
            // before the unit list opens and "product" before the product list opens. Any value
            // other than "uom" is handled as a product pick.
            if (viewModel.pickerMode != "uom") {
                // firstOrNull gives null when no ledger entry has the picked id, and that null is
                // passed on to populateFromProduct.
                viewModel.populateFromProduct(sharedViewModel.ledgerData.firstOrNull { it.id == item.id })
                viewModel.validationEvent.value = false
            } else {
                viewModel.uomId = item.id
                viewModel.uomName.value = item.itemName
                // After the reset, a later pick with no new mode set counts as a product pick.
                viewModel.pickerMode = ""
                // The !! throws if the chosen unit entry has a null id.
                viewModel.onUomChanged(item.id!!)
            }
        }
    }

}
