/*
 * Lists the lines of a new sale and lets the user add, edit or delete them, using
 * sharedViewModel.newItems as the list it shares with AddItemFragment. When that list is empty on
 * create, the add screen opens at once; onActivityCreated copies newItems into the view model's
 * items and recomputes the totals. The toolbar add icon opens the add screen again, and a change
 * in selectedItems opens an options dialog whose "edit" and "delete" choices come back through
 * onItemSelected. The "type" argument is kept as query and passed to every add or edit screen.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.NewSalesItemListingBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ItemListingFragment : BaseFragment<NewSalesItemListingViewModel, NewSalesItemListingBinding>(),
    MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_new_sale_item_listing

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<NewSalesItemListingViewModel> =
        NewSalesItemListingViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            query = arguments?.getString("type")
        }

        // With no lines yet, the add screen opens with no item and editing off, so a first visit
        // lands straight on the form.
        if (sharedViewModel.newItems.size == 0) {
            activity?.let {
                ScreenRouter.openSalesAddItemFragment(
                    it as AppCompatActivity,
                    null,
                    viewModel.query ?: "",
                    false
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.toolbarProperties.icon.value = R.drawable.ic_add
        viewModel.items.apply {
            // items is rebuilt from newItems instead of appended to, so running this again does
            // not duplicate lines.
            clear()
            addAll(sharedViewModel.newItems)
        }
        viewModel.calculateTotals()

    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            activity?.let {
                ScreenRouter.openSalesAddItemFragment(
                    it as AppCompatActivity,
                    null,
                    viewModel.query ?: "",
                    false
                )
            }
        })
        // Every new value of selectedItems opens the options dialog, which lists the choices from
        // buildMenuItems with this fragment as the listener.
        viewModel.selectedItems.observe(this, Observer {
            showTitledOptionsDialog(
                getString(R.string.title_inventory_info),
                viewModel.buildMenuItems(), this
            )
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.apply {
            toolbarProperties.addEvent.removeObservers(this@ItemListingFragment)
            selectedItems.removeObservers(this@ItemListingFragment)
        }
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // "edit" passes the selected item with the flag true, which AddItemFragment reads as
            // "from" so that it skips the product picker.
            when (item.id) {
                "edit" -> ScreenRouter.openSalesAddItemFragment(
                    activity as AppCompatActivity,
                    viewModel.selectedItems.value,
                    viewModel.query ?: "",
                    true
                )
                "delete" -> {
                    context?.let {
                        DialogHelper.showConfirmDialog(
                            it,
                            getString(R.string.title_delete_item),
                            getString(R.string.delete_item_message),
                            getString(R.string.yes),
                            getString(R.string.no),
                            DialogInterface.OnClickListener { di, i ->
                                viewModel.selectedItems.value?.let { selected ->
                                    // Last position whose item id matches the selected item
                                    var deletePosition = 0
                                    // For item ids A, B, A with A selected, the loop ends with
                                    // deletePosition 2, so the later of the duplicates is removed.
                                    sharedViewModel.newItems.forEachIndexed { index, item ->
                                        if (item.itemId == selected.itemId) {
                                            deletePosition = index
                                        }
                                    }
                                    sharedViewModel.newItems.removeAt(deletePosition)
                                    // After the removal, the displayed list and the totals are
                                    // rebuilt from newItems so that they match it.
                                    viewModel.items.apply {
                                        clear()
                                        addAll(sharedViewModel.newItems)
                                    }
                                    viewModel.calculateTotals()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
