/*
 * Shows the list of countries and keeps it in step with master data fetched from the server.
 * onActivityCreated starts refreshMasterData, and setupListeners copies the refresh's loading flag
 * into this screen. On status 0 the returned master data is stored in preferences and then passed
 * to loadMasterData; other statuses show an error dialog. Admin users also get a toolbar add icon
 * and swipe-to-edit rows, both gated by isAdminAccess(). releaseResources removes the three
 * observers registered in setupListeners.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.CountriesListFragmentBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.masterDataToJson
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener

class CountriesListFragment : BaseFragment<CountriesListViewModel, CountriesListFragmentBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_masters_countries

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<CountriesListViewModel> = CountriesListViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_countries)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The add icon is shown only when isAdminAccess() is true (-1 hides it). It is set in onCreate,
        // before the view is built.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess()) R.drawable.ic_add else -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The refresh runs each time the activity is created, including after recreation.
        viewModel.refreshMasterData()

        // Swipe-to-edit is added only when isAdminAccess() is true. Swiping to the background view
        // opens the editor for that row.
        if (viewModel.isAdminAccess()) {
            val touchListener = RecyclerItemClickListener(activity, dataBinding.recyclerView)
            touchListener.setIgnoredViewIds(R.id.layout_background)
                    .setSwipeViews(R.id.layout_foreground, R.id.layout_background) { viewID, position ->

                        if (viewID == R.id.layout_background) {
                            // position indexes items directly, so the list must stay in
                            // the same order as the adapter.
                            val data = viewModel.items[position]
                            ScreenRouter.openCountryEditor(activity as AppCompatActivity, data)
                        }
                    }
            dataBinding.recyclerView.addOnItemTouchListener(touchListener)
        }
    }


    override fun setupListeners() {
        super.setupListeners()

        // The toolbar add opens the add-country screen.
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            ScreenRouter.openCountryFragment(activity as AppCompatActivity)
        })

        viewModel.refreshMasterDataViewModel.loading.observe(this, Observer {
            // The refresh's loading flag is copied into this screen's loading, so this screen's
            // loading state follows the request.
            viewModel.loading.value = it
        })

        viewModel.refreshMasterDataViewModel.masterData.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    val data = it.data?.data
                    // A null data payload on status 0 leaves both the stored data and the list
                    // unchanged.
                    if (data != null) {
                        val dataJson = masterDataToJson(data)
                        // Saved before loadMasterData, so the stored copy matches the data the
                        // list is built from.
                        viewModel.prefHelper.setMasterData(dataJson)

                        viewModel.loadMasterData(data)
                    }
                } else {
                    // The error dialog is shown only while the fragment is attached to an
                    // activity.
                    activity?.let { activity -> DialogHelper.showError(activity, it.message, it.error) }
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
