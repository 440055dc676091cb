/*
 * Drives the service form backed by AddServiceViewModel. An edited service is bound in onCreate
 * with the cached tax percentages. The group picker opens when groupsResult reports success and is
 * built from the view model's own group list. The tax picker is built from
 * sharedViewModel.taxPercentages when taxPickEvent fires. Both pickers go through showPicker, and
 * onItemSelected uses the recorded kind to set the matching id and label. Save answers close the
 * screen after a short delay on success, or open an error dialog otherwise.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddServiceBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

/**
 * Adds a service, or edits the one passed under "data": name, alias, ledger group and tax.
 */
class AddServiceFragment : BaseFragment<AddServiceViewModel, AddServiceBindingBase>(), MenuItemListener {

    /** Which picker the open options dialog belongs to. */
    private var picker = ""

    override fun getLayoutRes(): Int = R.layout.fragment_add_services

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<AddServiceViewModel> = AddServiceViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_service)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // taxPercentages.value may still be null if the list has not been loaded. It is passed on
        // as it is.
        arguments?.getParcelable<Data>("data")?.let { viewModel.bindService(it, sharedViewModel.taxPercentages.value) }
    }

    override fun initViews() {
        super.initViews()
        // Each answer clears isLoaded before anything else, so save can be pressed again.
        viewModel.result.observe(this, Observer { response ->
            viewModel.isLoaded = false
            if (response != null) {
                if (response.status == 0) {
                    CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // Waits one second so the 600 ms snackbar can be seen. The pop is skipped if
                    // the activity is gone or is not an AppCompatActivity.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
        viewModel.groupsResult.observe(this, Observer { response ->
            if (response != null) {
                if (response.status == 0) {
                    // The menu is built from the view model's own state, not from the response
                    // object.
                    showPicker("group", getString(R.string.label_group), viewModel.toGroupMenuItems())
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.taxPickEvent.observe(this, Observer {
            showPicker("tax", getString(R.string.label_tax), viewModel.toTaxMenuItems(sharedViewModel.taxPercentages.value))
        })
        viewModel.validationFailedEvent.observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.taxPickEvent.removeObservers(this)
        viewModel.validationFailedEvent.removeObservers(this)
    }

    /**
     * An empty list opens nothing and leaves picker as it was.
     */
    private fun showPicker(kind: String, title: String, options: ArrayList<MenuItem>) {
        if (options.isNotEmpty()) {
            picker = kind
            showTitledOptionsDialog(title, options, this)
        }
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // Example: with picker set to "group", the chosen item sets groupId and the group
            // label. With "tax" it sets taxId and tax. Any other value changes nothing.
            when (picker) {
                "group" -> {
                    viewModel.groupId = item.id
                    viewModel.group.value = item.itemName
                }
                "tax" -> {
                    viewModel.taxId = item.id
                    viewModel.tax.value = item.itemName
                }
            }
        }
    }
}
