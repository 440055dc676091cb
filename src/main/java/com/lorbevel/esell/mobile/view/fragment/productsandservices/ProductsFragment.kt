package com.lorbevel.esell.mobile.view.fragment.productsandservices

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.FragmentProductsBinding
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ProductsFragment : BaseFragment<ProductsViewModel, FragmentProductsBinding>() {

    override fun getLayoutRes(): Int = R.layout.frag_products

    override fun getTitle(): String = ""

    override fun getViewModelClass(): Class<ProductsViewModel> = ProductsViewModel::class.java

    override fun getViewModelId(): Int = 4

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * [Fragment.setRetainInstance] to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after [.onCreateView]
     * and before [.onViewStateRestored].
     *
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the listener below, which reads viewModel.type when an item is clicked.
        loadItems()

        val recyclerItemListener = RecyclerItemClickListener(
            activity,
            dataBinding.recyclerView
        )
        // Swipe-to-edit exists only for Canadian users; otherwise the listener is added with no
        // swipe views.
        if (viewModel.isAdminAccess) {
            // The background is excluded from normal clicks and reported only through the swipe
            // callback.
            recyclerItemListener.setIgnoredViewIds(R.id.layout_background)
                .setSwipeViews(R.id.layout_foreground, R.id.layout_background, object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(viewId: Int, position: Int) {
                        // Only a background click opens the editor. A type other than "products"
                        // or "services" does nothing.
                        if (viewId == R.id.layout_background) {
                            if (viewModel.type == "products") {
                                val item = viewModel.items.get(position)
                                ScreenRouter.openAddProductFragment(activity as AppCompatActivity, item)
                            }
                            if (viewModel.type == "services") {
                                val item = viewModel.items.get(position)
                                ScreenRouter.openAddServiceFragment(activity as AppCompatActivity, item)
                            }
                        }
                    }
                })
        }
        dataBinding.recyclerView.addOnItemTouchListener(recyclerItemListener)
    }

    /**
     * Observes the ledger result and shows its items or the error
     */
    override fun initViews() {
        super.initViews()

        viewModel.result.observe(this, Observer<ApiResponse<LedgerResponse>> {
            if (it != null) {
                // Status 0 is success. A null payload or null list leaves the current items
                // unchanged.
                if (it.status == 0) {
                    it.data?.let { ledgerResponse ->
                        ledgerResponse.data?.let {
                            viewModel.setItems(it)
                        }
                    }
                } else {
                    // No dialog is shown once the fragment is detached from its activity.
                    activity?.let {activity ->
                        DialogHelper.showError(activity, it.message, it.error)
                    }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.searchQuery.observe(this, Observer<String> {
            // Reads the current value rather than the observed argument; a null value skips
            // filtering.
            viewModel.searchQuery.value?.let {
                viewModel.filterItems(it)
            }
        })
    }

    /**
     * Release observers
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.result.removeObservers(this)
    }

    private fun loadItems() {
        arguments?.let { bundle ->
            viewModel.type = bundle.getString("type")
            viewModel.type?.let { type ->
                when (type) {
                    "products" -> {
                        // Products come from the "inventory" ledger and services from "expenses".
                        viewModel.loadProducts("inventory")
                    }
                    "services" -> {
                        viewModel.loadProducts("expenses")
                    }
                }
            }
        }
    }
}
