/*
 * Runs the form for adding or editing a tax percentage. An optional TaxPercentage passed under the
 * "data" argument is handed to the view model, which fills the fields and sets the Yes/No
 * defaults. Picker events from the view model open a titled options dialog, with this fragment as
 * its listener. onItemSelected then routes the chosen item back using the pickerType recorded when
 * that dialog opened. The save result either shows a success snackbar and pops the screen, or
 * shows an error dialog, and releaseResources detaches every observer that setupListeners
 * attaches.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddTaxBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.master.TaxPercentage
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class AddTaxFragment : BaseFragment<AddTaxViewModel, AddTaxBinding>(), MenuItemListener {

    override fun getViewModelClass(): Class<AddTaxViewModel> = AddTaxViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_taxes)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument means a new tax, and bindPercentage still sets the active and default
        // choices either way.
        val data = arguments?.getParcelable<TaxPercentage>("data")
        viewModel.bindPercentage(data)
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.defaultPickerEvent.observe(this, Observer {
            // pickerType has to be set before the dialog opens, because onItemSelected reads it to
            // decide which field the chosen item fills.
            viewModel.pickerType = "isDefault"
            showTitledOptionsDialog("Is Default", viewModel.getPickerOptions(), this)
        })
        viewModel.activePickerEvent.observe(this, Observer {
            viewModel.pickerType = "isActive"
            showTitledOptionsDialog("Is Active", viewModel.getPickerOptions(), this)
        })
        viewModel.validationErrorEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.saveButton, getString(R.string.field_validation_error_message)).show()
        })
        viewModel.result.observe(this, Observer { response ->
            viewModel.isLoaded = false
            response?.let {
                if (it.status == 0) {
                    CustomSnackbar.make(dataBinding.saveButton, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // The 1000 ms delay outlasts the 600 ms snackbar, so the message is seen
                    // before popping; if the fragment has no AppCompatActivity by then, nothing is
                    // popped.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                } else {
                    // The first tax-code error from the server wins over the general message, so
                    // errors.taxCodes of ["X"] shows "X".
                    val message = it.errors?.taxCodes?.get(0) ?: it.message
                    activity?.let { activity -> DialogHelper.showError(activity, message, it.error) }
                }
            }
        })
    }

    /**
     * Anything that is not a MenuItem is ignored, as is any selection made while pickerType is
     * empty or unrecognised.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            when (viewModel.pickerType) {
                "isDefault" -> {
                    viewModel.defaultLabel.value = item.itemName
                    // A null item id becomes an empty string, which makes the next save fail
                    // validation.
                    viewModel.defaultId = item.id ?: ""
                    // Resetting pickerType means a later selection callback with no newly opened
                    // dialog changes nothing.
                    viewModel.pickerType = ""
                }
                "isActive" -> {
                    viewModel.activeLabel.value = item.itemName
                    viewModel.activeId = item.id ?: ""
                    viewModel.pickerType = ""
                }
            }
        }
    }

    /**
     * These match the four observers registered in setupListeners one for one.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.defaultPickerEvent.removeObservers(this)
        viewModel.activePickerEvent.removeObservers(this)
        viewModel.validationErrorEvent.removeObservers(this)
        viewModel.result.removeObservers(this)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_add_tax

    override fun getViewModelId(): Int = 4

}
