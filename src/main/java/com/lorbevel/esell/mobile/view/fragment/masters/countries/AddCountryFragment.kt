/*
 * Shows the form for adding or editing a country and connects it to AddCountryViewModel.
 * onActivityCreated loads the Countries passed under the "data" argument, the two picker events
 * open a yes/no dialog, and onItemSelected writes the chosen item back. Each picker sets
 * viewModel.pickerType before it opens the dialog, and onItemSelected reads that value to choose
 * which label and id to change, so that order must hold. A save result either shows a success
 * snackbar and closes the screen, or shows an error dialog.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddCountryFragmentBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.master.Countries
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class AddCountryFragment : BaseFragment<AddCountryViewModel, AddCountryFragmentBinding>(), MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_add_country

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<AddCountryViewModel> = AddCountryViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_countries)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val countries = arguments?.getParcelable<Countries?>("data")
        // The form is loaded on first creation, or when defaultLabel was never set. Otherwise the
        // values already in the view model are kept, so edits survive recreation. A missing
        // argument passes null and leaves name and code empty.
        if (savedInstanceState == null || viewModel.defaultLabel.value == null) {
            viewModel.loadCountry(countries)
        }
    }

    override fun setupListeners() {
        super.setupListeners()

        viewModel.defaultPickerEvent.observe(this, Observer {
            viewModel.pickerType = "isDefault"
            showTitledOptionsDialog("Is Default", viewModel.getMenuItems(), this)
        })

        viewModel.activePickerEvent.observe(this, Observer {
            viewModel.pickerType = "isActive"
            showTitledOptionsDialog("Is Active", viewModel.getMenuItems(), this)
        })

        viewModel.validationErrorEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()

        })

        viewModel.result.observe(this, Observer {
            // Cleared on every result, so saveCountry, which ignores calls while isLoaded is true,
            // can send again.
            viewModel.isLoaded = false
            if (it != null) {
                if (it.status == 0) {
                    CustomSnackbar.make(dataBinding.btnSave,getString(R.string.data_save_success_message))
                            .setDuration(600)
                            .show()
                    // The 1000 ms delay lets the success snackbar show before the screen is
                    // popped. If the activity is gone by then, nothing is popped.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)

                } else {
                    // The first country-name error from the server takes precedence over the
                    // general message.
                    val message = it.errors?.countryNames?.get(0) ?: it.message
                    activity?.let { activity ->
                        DialogHelper.showError(activity, message, it.error)
                    }
                }
            }
        })
    }

    override fun onItemSelected(listItem: Any) {

        if (listItem is MenuItem) {
            // Items that are not MenuItem, or an unknown pickerType, change nothing. A null id is
            // stored as an empty string, which validateInput then rejects.
            when (viewModel.pickerType) {
                "isDefault" -> {
                    viewModel.defaultLabel.value = listItem.itemName
                    viewModel.defaultId = listItem.id ?: ""
                }

                "isActive" -> {
                    viewModel.activeLabel.value = listItem.itemName
                    viewModel.activeId = listItem.id ?: ""
                }
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.defaultPickerEvent.removeObservers(this)
        viewModel.activePickerEvent.removeObservers(this)
        viewModel.validationErrorEvent.removeObservers(this)
        viewModel.result.removeObservers(this)
    }
}
