/*
 * Lists the product groups of one type and filters them by search. For users with isAdminAccess,
 * it also offers an add action and a row gesture that opens a group. The "type" argument picks the
 * title and is passed to ScreenRouter each time a group screen is opened. loadGroups runs in
 * onActivityCreated and its result goes to setGroups. Changes to searchQuery run filterGroups, and
 * the toolbar add event opens the group screen with no group. Row positions index viewModel.groups
 * directly.
 */
package com.lorbevel.esell.mobile.view.fragment.products

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentProductGroupsBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ProductGroupsFragment : BaseFragment<ProductsGroupViewModel, FragmentProductGroupsBinding>() {
    override fun getViewModelId(): Int = 4

    override fun getLayoutRes(): Int = R.layout.fragment_product_groups

    protected override fun getViewModelClass(): Class<ProductsGroupViewModel> = ProductsGroupViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.optionType = it.getString("type") ?: ""
        }
        // The add button is visible only when isAdminAccess is true. The same flag gates row clicks
        // in onActivityCreated.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess) R.drawable.ic_add else -1
    }

    override fun getTitle(): String {
            // The title uses the same mapping as AddProductGroupFragment, so an unknown type
            // leaves it empty.
            return when (viewModel.optionType) {
                "option_brand" -> getString(R.string.title_product_groups)
                "option_generic" -> getString(R.string.title_generic_product_groups)
                else -> ""
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadGroups()
        // When isAdminAccess is false, no touch listener is attached, so rows open nothing.
        if (viewModel.isAdminAccess) {
            val itemTouchListener = RecyclerItemClickListener(activity, dataBinding.recyclerView)
            // The background view is also the swipe background, and only a click reported for that
            // view id opens a group. Clicks reported for any other view id do nothing.
            itemTouchListener.setIgnoredViewIds(R.id.product_group_item_layout_background).setSwipeViews(R.id.product_group_item_layout_foreground, R.id.product_group_item_layout_background, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(viewId: Int, position: Int) {
                    if (viewId == R.id.product_group_item_layout_background) {
                        // The adapter position is used as an index into viewModel.groups, so that
                        // list has to be in the same order as the rows shown.
                        val group = viewModel.groups[position]
                        // optionType is passed with the group, so the opened screen works on the
                        // same kind of group.
                        ScreenRouter.openProductFragment(activity as AppCompatActivity, group, viewModel.optionType)
                    }
                }
            })
            dataBinding.recyclerView.addOnItemTouchListener(itemTouchListener)
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.result.observe(this, Observer { response ->
            if (response != null) {
                if (response.status == 0) {
                    // If data or its inner list is null, the groups already shown are left
                    // unchanged.
                    response.data?.data?.let { viewModel.setGroups(it) }
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.searchQuery.observe(this, Observer {
            val filterString = viewModel.searchQuery.value
            // The value is read from the LiveData again, and a null query skips filtering.
            filterString?.let { query -> viewModel.filterGroups(query) }
        })
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // Passing null for the group opens the screen with no group.
            ScreenRouter.openProductFragment(activity as AppCompatActivity, null, viewModel.optionType)
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Both observers added in setupListeners are removed here.
        viewModel.searchQuery.removeObservers(this)
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }
}
