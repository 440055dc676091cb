/*
 * Drives the screen for adding or editing one line of a new sale or purchase, with
 * NewSalesAddItemViewModel holding the form state and raising events that this fragment answers.
 * onCreate seeds the view model from the "data", "type" and "from" arguments, and setupListeners
 * routes each event to a picker, a snackbar, an error dialog or a save. Saving writes into
 * sharedViewModel.newItems, the list the item listing screen reads back. Both pickers return
 * through onItemSelected, and pickerKey, set before a picker opens, tells that method whether the
 * choice is a product or a unit of measure.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentNewSaleAddItemBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class AddItemFragment : BaseFragment<NewSalesAddItemViewModel, FragmentNewSaleAddItemBinding>(),
    MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_new_sale_add_item

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<NewSalesAddItemViewModel> =
        NewSalesAddItemViewModel::class.java

    override fun getTitle(): String = getString(R.string.sales_add_items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the form first, then fillFromItem applies the parcelled item; the listing passes
        // null here when adding and the selected item when editing.
        viewModel.onNewItem()
        viewModel.fillFromItem(arguments?.getParcelable("data"))
        arguments?.getString("type")?.let {
            viewModel.transactionType = it
            // The quantity is checked against stock for every transaction type except "purchase".
            viewModel.quantityCheckEnabled.value = (it != "purchase")
        }
        // getBoolean returns false when "from" is missing, so this block always runs and
        // isEditing defaults to false.
        arguments?.getBoolean("from")?.let {
            viewModel.isEditing = it
        }
        // resultEvent starts true and is set to false once a product is picked or, when editing,
        // as soon as nextItemEvent fires.
        viewModel.resultEvent.value = true

    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.nextItemEvent.observe(this, Observer {
            // Marks the next picked menu item as a product; onItemSelected treats anything other than
            // "uom" as a product.
            viewModel.pickerKey = "product"
            activity?.let {
                // When an existing line is edited the product picker is skipped and only resultEvent is
                // cleared.
                if (!viewModel.isEditing) {
                    // The product list is built from sharedViewModel.ledgerData, and because this
                    // fragment is passed as the listener, the choice comes back through
                    // onItemSelected.
                    ScreenRouter.openOptionsFragment(
                        it as AppCompatActivity,
                        this, "", viewModel.toMenuItems(sharedViewModel.ledgerData)
                    )
                } else viewModel.resultEvent.value = false
            }
        })
        viewModel.doneEvent.observe(this, Observer {
            saveItem()
            // saveItem runs before the pop, so newItems already holds the saved line when the
            // listing screen copies it into its own list.
            FragmentNavigator.popBackStack(activity as AppCompatActivity)
        })
        viewModel.addAnotherEvent.observe(this, Observer {
            saveItem()
            // The user stays on this screen; saveItem has already cleared the fields, and the form
            // is reset for the next entry 300 ms later on the current thread's looper.
            Handler().postDelayed({
                viewModel.onNewItem()
            }, 300)
        })
        viewModel.incompleteEvent.observe(this, Observer {
            dataBinding.addButton?.apply {
                CustomSnackbar.maker(this, getString(R.string.field_validation_error_message))
                    .show()
            }
        })
        viewModel.rateBelowCostEvent.observe(this, Observer {
            dataBinding.addButton?.apply {
                CustomSnackbar.maker(
                    this,
                    getString(R.string.error_msg_sell_price_less_cost_price)
                ).show()
            }
        })
        viewModel.uomPickerEvent.observe(this, Observer {
            activity?.let {
                viewModel.pickerKey = "uom"
                ScreenRouter.openOptionsFragment(
                    it as AppCompatActivity,
                    this,
                    "", viewModel.toUomMenuItems()
                )
            }
        })
        // Only a non-null response with status 0 counts as success; anything else shows an error
        // dialog, with the safe calls covering the null response.
        viewModel._ledgerDetailsEvent.observe(this, Observer { response ->
            if(response == null || response.status != 0) {
                activity?.let {
                    DialogHelper.showError(it, response?.message, response?.error)
                }
            }
        })
        // The rate computed after a unit change is copied into the rate field the form shows.
        viewModel.convertedRateEvent.observe(this, Observer {
            viewModel.rate.value = it
        })
    }

    // Adds the built item to the shared list, or updates the item being edited
    private fun saveItem() {
        val item = viewModel.buildNewItem()
        // A null or empty editedItemId means a new entry, so it is appended; otherwise the edited
        // item is replaced.
        if (TextUtils.isEmpty(viewModel.editedItemId)) {
            sharedViewModel.newItems.add(item)
        } else viewModel.updateItem(item)
        // Runs after both the done path and the add-another path, so the form is empty after every
        // save.
        viewModel.clearFields()

    }

    /**
     * Detaches this fragment from nextItemEvent, doneEvent, addAnotherEvent and incompleteEvent;
     * the other events observed in setupListeners are not removed here.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.apply {
            nextItemEvent.removeObservers(this@AddItemFragment)
            doneEvent.removeObservers(this@AddItemFragment)
            addAnotherEvent.removeObservers(this@AddItemFragment)
            incompleteEvent.removeObservers(this@AddItemFragment)
        }
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            if (viewModel.pickerKey != "uom") {
                // find returns null when no ledger entry has the picked id, and that null is
                // passed on to fillFromProduct.
                viewModel.fillFromProduct(sharedViewModel.ledgerData.find { it.id == item.id })
                viewModel.resultEvent.value = false
            } else {
                viewModel.setUomId(item.id)
                viewModel.uomName.value = item.itemName
                viewModel.pickerKey = ""
                // setUomId and uomName are set before the conversion call, and pickerKey is
                // cleared so the next pick counts as a product unless a picker sets it again; the
                // !! throws if the picked unit has a null id.
                viewModel.onUomChanged(item.id!!)
            }
        }
    }
}
