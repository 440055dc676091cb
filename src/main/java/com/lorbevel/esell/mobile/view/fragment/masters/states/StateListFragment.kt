/*
 * Shows the list of states from master data and, for admin users, offers routes to add or edit
 * entries. When the activity is created it asks the view model to refresh master data. The nested
 * refresh view model's loading state is mirrored onto this view model, and a successful reply is
 * saved to preferences as JSON and loaded into the list. The toolbar add event opens the add
 * screen with no record. A swipe callback that reports the background view opens the editor with
 * that item. All observers added in setupListeners are removed in releaseResources.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.BaseStateListBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.masterDataToJson
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener

/**
 * Lists states. The add button and swipe-to-edit exist only when isAdminAccess() is true.
 */
class StateListFragment : BaseFragment<StateListViewModel, BaseStateListBinding>() {

    override fun getViewModelClass() = StateListViewModel::class.java

    override fun getTitle() = getString(R.string.title_state)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the toolbar has its add icon (or none, -1) before the view appears.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess()) R.drawable.ic_add else -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refresh result arrives through the masterData observer registered in setupListeners.
        viewModel.refreshMasterData()
        if (viewModel.isAdminAccess()) {
            // The swipe listener is attached only for isAdminAccess(), so no other case can open the
            // editor.
            val recyclerItemClickListener = RecyclerItemClickListener(activity,dataBinding.recyclerView)
            recyclerItemClickListener.setIgnoredViewIds(R.id.layout_background)
                    .setSwipeViews(R.id.layout_foreground,R.id.layout_background) { viewId, position ->
                        if (viewId == R.id.layout_background) {
                            // The swiped position is looked up in viewModel.items, and that
                            // Emirates is handed to the editor screen.
                            val emirates = viewModel.items[position]
                            ScreenRouter.openStateEditor(activity as AppCompatActivity, emirates)
                        }
                    }
            dataBinding.recyclerView.addOnItemTouchListener(recyclerItemClickListener)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // No record is passed here, unlike the editor route used by swipes.
            ScreenRouter.openStateFragment(activity as AppCompatActivity)
        })
        viewModel.refreshMasterDataViewModel.loading.observe(this, Observer {
            // Forwarding lets this screen's own loading value follow the refresh request.
            viewModel.loading.value = it
        })
        viewModel.refreshMasterDataViewModel.masterData.observe(this, Observer { response ->
            response?.let {
                if (response.status == 0) {
                    // With status 0 but no nested data, nothing is stored and the list is left
                    // unchanged.
                    response.data?.data?.let {
                        viewModel.prefHelper.setMasterData(masterDataToJson(it))
                        viewModel.loadMasterData(it)
                    }
                } else {
                    activity?.let {
                        // Any non-zero status shows the server message in an error dialog, and the
                        // list keeps its previous content.
                        DialogHelper.showError(it, response.message, response.error)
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

    override fun getLayoutRes() = R.layout.fragment_masters_states

    override fun getViewModelId() = 4
}
