/*
 * Home screen that, on creation, restores the stored login into UserSession, loads master data
 * from preferences or requests a refresh, and starts a dashboard load. setupListeners subscribes
 * to the view model's LiveData streams. Menu and quick-action events open other screens through
 * ScreenRouter, and logout clears preferences and opens the login screen. Refresh and dashboard
 * results are applied on success or shown as error dialogs. Choices from the settings dialog
 * return through onItemSelected, which can start a logout or the same master data refresh, and
 * releaseResources detaches the observers on the menu, logout, settings, quick-action and refresh
 * streams.
 */
package com.lorbevel.esell.mobile.view.fragment.home

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentHomeBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.masterDataToJson
import com.lorbevel.esell.mobile.util.parseLoginData
import com.lorbevel.esell.mobile.util.parseMasterData
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

/**
 * Implements MenuItemListener so it can pass itself as the listener for the settings options
 * dialog.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() , MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_home
    override fun getTitle(): String = ""
    // Data-binding variable id under which the view model is bound
    override fun getViewModelId(): Int = 4
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Update session with the latest login data
        val loginJson = viewModel.prefHelper.getLoginData()
        if (loginJson != null) {
            UserSession.loginData = loginJson.parseLoginData()
            // The title joins company name and full name with " - ", so company X and user Y give
            // "X - Y".
            viewModel.title.set(UserSession.loginData?.company_name + " - " + UserSession.loginData?.fullname)
            viewModel.greeting.value = UserSession.loginData?.fullname
        }

        // Load Master Data or Refresh if empty
        if (TextUtils.isEmpty(viewModel.prefHelper.getMasterData())) {
            // With no stored master data, a refresh is requested; its result reaches the
            // masterData observer, which stores and applies it.
            viewModel.refreshMasterData()
        } else {
            // If the stored JSON parses to null, nothing is applied and no refresh is requested.
            viewModel.prefHelper.getMasterData()?.parseMasterData()?.let {
                viewModel.applyMasterData(it)
            }
        }

        // Load Dashboard Data
        viewModel.loadDashboard()

        CommonUtils.clearCache(context)
    }

    override fun setupListeners() {
        super.setupListeners()

        // Each emitted item with a non-null id opens the matching feature screen; null items or
        // ids are ignored.
        viewModel.menuItems.observe(this, Observer {
            it?.let { item ->
                val id = item.id ?: return@let
                ScreenRouter.openFeatureFragment(activity as AppCompatActivity, id)
            }
        })

        // Preferences are cleared before the login screen opens, so the stored login and master
        // data are not reused.
        viewModel.logoutEvent.observe(this, Observer {
            viewModel.prefHelper.clear()
            ScreenRouter.openLogin(activity as AppCompatActivity)
        })

        viewModel.settingsMenuEvent.observe(this, Observer {
            // The fragment itself is the dialog listener, so a chosen settings item arrives in
            // onItemSelected.
            showOptionsDialog(viewModel.createSettingsItems(), this)
        })

        viewModel.quickActions.observe(this, Observer {
            it?.let { action ->
                val act = activity ?: return@let
                // Action ids map to screens, with a document type string where the screen needs
                // one ("creditnote", "sales", "debitnote"). Unknown ids fall into the empty branch
                // and do nothing.
                when(action.id) {
                    "sales_return" -> ScreenRouter.openSalesInvoiceFragment(act as AppCompatActivity, "creditnote")
                    "current_stock" -> ScreenRouter.openCurrentStockFragment(act as AppCompatActivity)
                    "sales_receipt" -> ScreenRouter.openNewReceiptFragment(act as AppCompatActivity, "sales")
                    "purchase_return" -> {
                        // Shared edit data is cleared before opening a new-entry screen, so data
                        // from an earlier voucher is not carried into it.
                        sharedViewModel.voucherEditData = null
                        ScreenRouter.openPurchaseInvoiceFragment(act as AppCompatActivity, "debitnote")
                    }
                    "sales" -> {
                        sharedViewModel.voucherEditData = null
                        ScreenRouter.openNewSalesFragment(act as AppCompatActivity)
                    }
                    "purchase" -> {
                        sharedViewModel.voucherEditData = null
                        ScreenRouter.openNewPurchaseFragment(act as AppCompatActivity)
                    }
                    else -> {
                    }
                }
            }
        })

        viewModel.refreshMasterDataViewModel.loading.observe(this, Observer {
            // Forwards the refresh's progress into this view model's own loading value.
            viewModel.loading.value = it
        })

        viewModel.refreshMasterDataViewModel.masterData.observe(this, Observer {
            it?.let { result ->
                if (result.status == 0) {
                    result.data?.data?.let { masterData ->
                        viewModel.prefHelper.setMasterData(masterData.masterDataToJson())
                        viewModel.applyMasterData(masterData)
                    }
                } else {
                    activity?.let { act ->
                        DialogHelper.showError(act, result.message, result.error)
                    }
                }
            }
        })

        viewModel.dashboardResult.observe(this, Observer {
            it?.let { result ->
                if (result.status == 0) {
                    result.data?.data?.let { dashboardData ->
                        viewModel.applyDashboardData(dashboardData)
                    }
                } else {
                    activity?.let { act ->
                        DialogHelper.showError(act, result.message, result.error)
                    }
                }
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Each removal uses this fragment as the owner passed to observe in setupListeners.
        viewModel.menuItems.removeObservers(this)
        viewModel.logoutEvent.removeObservers(this)
        viewModel.settingsMenuEvent.removeObservers(this)
        viewModel.quickActions.removeObservers(this)
        viewModel.refreshMasterDataViewModel.loading.removeObservers(this)
        viewModel.refreshMasterDataViewModel.masterData.removeObservers(this)

    }

    /**
     * Items that are not MenuItem, and ids other than "logout" and "sync_master", are ignored.
     */
    override fun onItemSelected(item: Any) {
        if(item is MenuItem) {
            val id = item.id
            if(id ==  "logout") {
                viewModel.triggerLogout()
            }  else if(id == "sync_master") {
                // Uses the same refresh as onCreate, so its result is also saved and applied by
                // the masterData observer.
                viewModel.refreshMasterData()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
