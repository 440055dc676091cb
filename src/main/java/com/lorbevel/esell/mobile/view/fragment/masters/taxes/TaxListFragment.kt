/*
 * Shows the tax list taken from master data. Each time the activity is created it asks
 * refreshMasterDataViewModel for fresh master data, mirrors that model's loading flag into its
 * own, and on status 0 saves the data as JSON in preferences before loading it into the list. With
 * admin access it shows an add icon that opens the tax form and makes rows swipeable, so tapping a
 * revealed background opens the editor for that row. releaseResources removes the three observers
 * added in setupListeners.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.BaseTaxListBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.masterDataToJson
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener

class TaxListFragment : BaseFragment<TaxListViewModel, BaseTaxListBinding>() {

    override fun getViewModelClass(): Class<TaxListViewModel> = TaxListViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_taxes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Users without admin access get -1 instead of the add icon.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess) R.drawable.ic_add else -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refreshed data comes back through the masterData observer registered in
        // setupListeners.
        viewModel.refreshMasterData()
        if (viewModel.isAdminAccess) {
            val swipeListener = RecyclerItemClickListener(activity, dataBinding.recyclerView)
            // Plain clicks on the background view are ignored, but the swipe callback still
            // reports taps on it, and only those open the editor.
            swipeListener.setIgnoredViewIds(R.id.layout_background)
                    .setSwipeViews(R.id.layout_foreground, R.id.layout_background, object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(viewId: Int, position: Int) {
                            if (viewId == R.id.layout_background) {
                                // position indexes viewModel.items directly, so that list has to
                                // be in the same order as the rows shown.
                                val percentage = viewModel.items[position]
                                ScreenRouter.openTaxEditor(activity as AppCompatActivity, percentage)
                            }
                        }
                    })
            dataBinding.recyclerView.addOnItemTouchListener(swipeListener)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            ScreenRouter.openTaxFragment(activity as AppCompatActivity)
        })
        viewModel.refreshMasterDataViewModel.loading.observe(this, Observer { loading ->
            viewModel.loading.value = loading
        })
        viewModel.refreshMasterDataViewModel.masterData.observe(this, Observer { response ->
            response?.let {
                if (it.status == 0) {
                    // If the nested data is null, nothing is saved or loaded and no error is
                    // shown.
                    it.data?.data?.let { data ->
                        viewModel.prefHelper.setMasterData(data.masterDataToJson())
                        viewModel.loadMasterData(data)
                    }
                } else {
                    // A non-zero status shows the server's message and error in a dialog.
                    activity?.let { activity -> DialogHelper.showError(activity, it.message, it.error) }
                }
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // These are the same three observers registered in setupListeners.
        viewModel.toolbarProperties.addEvent.removeObservers(this)
        viewModel.refreshMasterDataViewModel.loading.removeObservers(this)
        viewModel.refreshMasterDataViewModel.masterData.removeObservers(this)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_masters_data_tax

    override fun getViewModelId(): Int = 4

}
