/*
 * Runs the vendor list screen: it binds VendorListingViewModel to the layout, requests the vendors
 * shortly after the activity is created, and passes a successful result to the view model through
 * setVendors. Each change to the search text runs filterVendors again. The toolbar add action
 * opens the vendor editor with no vendor. A row callback that reports the background view opens
 * the editor with the vendor at that filtered position. Error responses appear in a dialog, and
 * the search and add observers are removed in releaseResources.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.VendorListingBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

/**
 * Vendor Listing Fragment class contains the view logic of the fragment of vendor listing screen
 */
class VendorListingFragment : BaseFragment<VendorListingViewModel, VendorListingBinding>() {

    private val layoutId = R.layout.fragment_vendor_listing
    private val variableId = 4

    override fun getLayoutRes(): Int {
        return this.layoutId
    }

    override fun getViewModelId(): Int {
        return this.variableId
    }

    override fun getViewModelClass(): Class<VendorListingViewModel> {
        return VendorListingViewModel::class.java
    }

    override fun initViews() {
        super.initViews()

        // Only a non-null result with status 0 and non-null nested data reaches setVendors. A null
        // result is ignored, and any other status shows an error.
        this.viewModel.result.observe(this, Observer {
            if (it != null) {
                // status 0 marks a successful response
                if (it.status == 0) {
                    it.data?.data?.let { vendor ->
                        this.viewModel.setVendors(vendor)
                    }
                } else {
                    // The error dialog needs an attached activity, so a detached fragment drops
                    // the error without showing it.
                    this.activity?.let { activity ->
                        DialogHelper.showError(activity, it.message, it.error)
                    }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()

        this.viewModel.searchQuery.observe(this, Observer {
            // This reads the searchQuery's current value rather than the emitted one, and a null searchQuery
            // leaves the filter unchanged.
            this.viewModel.searchQuery.value?.let { value ->
                this.viewModel.filterVendors(value)
            }
        })

        this.viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // Passing null opens the editor empty, while the row callback passes the chosen
            // vendor.
            ScreenRouter.openVendorEditor(activity as AppCompatActivity, null)
        })
    }

    override fun getTitle(): String {
        val title = getString(R.string.title_vendors)

        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The add icon is set in onCreate, and taps on it come back through addEvent, which
        // setupListeners observes.
        this.viewModel.toolbarProperties.icon.value = R.drawable.ic_add
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Handler() uses the calling thread's looper, so the fetch runs 600 ms later, not at once.
        // Its response arrives through the result observer that initViews registers.
        Handler().postDelayed( {
            this.viewModel.fetchVendors()
        }, 600L)

        val itemClickListener = RecyclerItemClickListener(
            activity,
            this.dataBinding.recyclerView
        )
        itemClickListener.setIgnoredViewIds(R.id.layout_background)
            .setSwipeViews(
                R.id.layout_foreground,
                R.id.layout_background,
                RecyclerItemClickListener.OnItemClickListener { viewId, position ->
                    when (viewId) {
                        R.id.layout_background -> {
                            // The position indexes filteredVendors, not the full list. For
                            // example, after filtering leaves three vendors, position 2 is the
                            // third filtered vendor.
                            val dataItem = viewModel.filteredVendors[position]
                            ScreenRouter.openVendorEditor(activity as AppCompatActivity, dataItem)
                        }
                    }
                })
        this.dataBinding.recyclerView.addOnItemTouchListener(itemClickListener)
    }

    override fun releaseResources() {
        super.releaseResources()

        this.viewModel.searchQuery.removeObservers(this)
        this.viewModel.toolbarProperties.addEvent.removeObservers(this)
    }
}
