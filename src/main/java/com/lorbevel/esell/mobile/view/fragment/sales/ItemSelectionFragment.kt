/*
 * Shows a searchable list of MenuItem options taken from the arguments and reports the chosen item
 * to a listener set by the caller, then leaves the screen. onCreate passes the "options" list to
 * the view model, and searchQuery changes drive filterItems. setSelectionListener must be called
 * before an item is clicked, or the click only pops the back stack.
 */
package com.lorbevel.esell.mobile.view.fragment.sales

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.lorbevel.esell.mobile.model.home.MenuItem
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentItemSelectionBinding
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ItemSelectionFragment : BaseFragment<ItemSelectionViewModel, FragmentItemSelectionBinding>() {

    private val layoutResId = R.layout.fragment_item_selection
    private val variableId = 4

    /**
     * The listener is kept only in this instance, not in arguments or saved state, so a fragment
     * recreated by the system starts with null.
     */
    private var listener: MenuItemListener? = null

    val selectionListener: MenuItemListener?
        get() = listener

    override fun getLayoutRes() = layoutResId

    override fun getViewModelId() = variableId

    override fun getViewModelClass() = ItemSelectionViewModel::class.java

    /**
     * Missing arguments or a missing "title" give an empty title.
     */
    override fun getTitle() = arguments?.getString("title") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val items = arguments?.getParcelableArrayList<MenuItem>("options")
        // Without an "options" list, updateItems is not called at all.
        items?.run { viewModel.updateItems(this) }
    }

    fun setSelectionListener(listener: MenuItemListener) {
        this.listener = listener
    }

    override fun setupListeners() {
        super.setupListeners()

        viewModel.searchQuery.observe(this, Observer { viewModel.searchQuery.value?.let { viewModel.filterItems(it) } })

        viewModel.itemClickEvent.observe(this, Observer {
            // A null item ends the callback. Otherwise the listener is told first, and then the
            // fragment pops itself off the back stack.
            it?.run {
                selectionListener?.onItemSelected(this)
                (activity as AppCompatActivity).run { FragmentNavigator.popBackStack(this) }
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Both observers added in setupListeners are removed here, so a later setupListeners call
        // does not stack duplicates.
        viewModel.searchQuery.removeObservers(this)
        viewModel.itemClickEvent.removeObservers(this)
    }
}
