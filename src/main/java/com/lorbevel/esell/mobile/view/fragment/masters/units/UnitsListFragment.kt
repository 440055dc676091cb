/*
 * Shows the list of units and refreshes master data each time the activity is created. The refresh
 * view model's loading flag is mirrored into this screen's loading. A successful response is
 * written to preferences as JSON, then applied to the view model, while a failure opens an error
 * dialog. Admin users get a toolbar add icon that opens the unit form, and a swipe-revealed item
 * action that opens the editor for that unit.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.BaseUnitsListBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.masterDataToJson
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener

/**
 * Lists units; adding and editing are offered only when isAdminAccess() is true.
 */
class UnitsListFragment : BaseFragment<UnitsListViewModel, BaseUnitsListBinding>() {

    override fun getViewModelClass(): Class<UnitsListViewModel> = UnitsListViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_units)

    override fun getLayoutRes(): Int = R.layout.fragment_masters_data_units

    override fun getViewModelId(): Int = 4


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The add icon (-1: none) uses the same condition that enables swipe-to-edit in
        // onActivityCreated.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess()) R.drawable.ic_add else -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refresh result comes back through the masterData observer registered in
        // setupListeners.
        viewModel.refresh()

        if (viewModel.isAdminAccess()) {

            val itemClickListener = RecyclerItemClickListener(activity, dataBinding.recyclerView)
            itemClickListener.setIgnoredViewIds(R.id.layout_background)
                    .setSwipeViews(R.id.layout_foreground, R.id.layout_background, object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(viewId: Int, position: Int) {
                            if (viewId == R.id.layout_background) {
                                // The position indexes viewModel.units directly, so that list must
                                // be in the same order as the adapter's items.
                                val unit = viewModel.units[position]
                                ScreenRouter.openUnitEditor(activity as AppCompatActivity, unit)
                            }
                        }
                    })
            dataBinding.recyclerView.addOnItemTouchListener(itemClickListener)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The add event fires from the toolbar icon, which is set only for admins in onCreate.
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            ScreenRouter.openUnitFragment(activity as AppCompatActivity)
        })
        viewModel.refreshMasterDataViewModel.loading.observe(this, Observer {
            // This copies the refresh's loading flag so this screen's loading indicator follows
            // it.
            viewModel.loading.value = it
        })
        viewModel.refreshMasterDataViewModel.masterData.observe(this, Observer {
            if (null != it) {
                // Status 0 is success. A null payload at either level leaves the list and
                // preferences unchanged without any message.
                if (it.status == 0) {
                    val response = it.data
                    if (null != response) {
                        val data = response.data
                        if (null != data) {
                            // Refreshed data is saved before it is applied, so stored and shown
                            // master data match.
                            val masterDataJson = masterDataToJson(data)
                            viewModel.prefHelper.setMasterData(masterDataJson)
                            viewModel.applyMasterData(data)
                        }
                    }
                } else {
                    // The error dialog needs an attached activity, and the error is dropped if
                    // there is none.
                    if (null != activity) {
                        DialogHelper.showError(activity!!, it.message, it.error)
                    }
                }
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.toolbarProperties.addEvent.removeObservers(this)
        viewModel.refreshMasterDataViewModel.loading.removeObservers(this)
        viewModel.refreshMasterDataViewModel.masterData.removeObservers(this)
    }

}
