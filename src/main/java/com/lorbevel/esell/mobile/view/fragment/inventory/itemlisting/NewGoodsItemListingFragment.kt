/*
 * Lists the items in sharedViewModel.newItems and offers add, edit and delete. onCreate opens the
 * add screen at once when the shared list is empty, and onActivityCreated copies the shared list
 * into the view model's items. Choosing an item opens an options dialog, and its "edit" and
 * "delete" entries come back through onItemSelected. A delete removes from the shared list first
 * and then recopies it, so both lists match. The "type" argument is kept in the view model and
 * passed to the add and edit screens, with "" used when it is null.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.ItemListingFragmentBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class NewGoodsItemListingFragment : BaseFragment<NewGoodsItemListingViewModel, ItemListingFragmentBinding>(), MenuItemListener {

    override fun getLayoutRes() = R.layout.fragment_new_goods_item_listing

    override fun getViewModelId() = 4

    override fun getViewModelClass() = NewGoodsItemListingViewModel::class.java

    override fun getTitle() = getString(R.string.title_add_items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.type = arguments?.getString("type")
        // With no items yet, the user goes straight to the add form instead of an empty list.
        if (sharedViewModel.newItems.size == 0) {
            activity?.let {
                ScreenRouter.openAddInventoryItemFragment(it as AppCompatActivity, viewModel.type
                        ?: "")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.toolbarProperties.icon.value = R.drawable.ic_add
        // Clearing before addAll rebuilds items from the shared list each time this runs, so it
        // holds no duplicates.
        viewModel.items.clear()
        viewModel.items.addAll(sharedViewModel.newItems)
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // The toolbar add icon set above opens the add screen with the same type.
            activity?.let { ScreenRouter.openAddInventoryItemFragment(it as AppCompatActivity, viewModel.type ?: "") }
        })
        viewModel.selectedItem.observe(this, Observer {
            // This fragment is the dialog's listener, so the chosen entry arrives in
            // onItemSelected and is matched by its id.
            showTitledOptionsDialog(getString(R.string.title_inventory_info)
                    , viewModel.buildMenuItems(), this)
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            when (item.id) {
                "edit" -> {
                    // The editor gets selectedItem.value, which may be null.
                    ScreenRouter.openInventoryItemEditor(activity as AppCompatActivity, viewModel.selectedItem.value, viewModel.type ?: "")
                }
                "delete" -> {
                    context?.let {
                        DialogHelper.showConfirmDialog(it
                                , getString(R.string.title_delete_item)
                                , getString(R.string.delete_item_message)
                                , getString(R.string.yes)
                                , getString(R.string.no)
                                , DialogInterface.OnClickListener { _, _ ->
                            val selected = viewModel.selectedItem.value
                            if (selected != null) {
                                // found starts at -1 and ends as the index of the selected item
                                // itself. Removal is by that index, not by item.
                                var found = -1
                                sharedViewModel.newItems.forEachIndexed { index, newItem ->
                                    if (newItem === selected) {
                                        found = index
                                    }
                                }
                                // When nothing matches, nothing is removed, but items is still
                                // recopied below.
                                if (found >= 0) {
                                    sharedViewModel.newItems.removeAt(found)
                                }
                                // Recopying keeps the displayed items in step with the shared list
                                // after the removal.
                                viewModel.items.clear()
                                viewModel.items.addAll(sharedViewModel.newItems)
                            }
                        })
                    }
                }
            }
        }
    }

}
