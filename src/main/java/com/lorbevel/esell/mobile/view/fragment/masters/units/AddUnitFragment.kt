/*
 * Runs the form for creating or editing a unit of measure, with AddUnitViewModel holding the
 * values. It hands the parcelable under "data" to the view model, then opens an option dialog for
 * each view-model click event. pendingField records which field the open dialog belongs to, so
 * onItemSelected can write the chosen MenuItem into the matching label and id. The base-unit label
 * shows or hides the base unit and conversion factor inputs. A save result either shows a success
 * snackbar and leaves the screen, or shows an error dialog.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.BaseAddUnitBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class AddUnitFragment : BaseFragment<AddUnitViewModel, BaseAddUnitBinding>(), MenuItemListener {

    override fun getViewModelClass(): Class<AddUnitViewModel> = AddUnitViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_units)

    override fun getLayoutRes(): Int = R.layout.fragment_add_unit

    override fun getViewModelId(): Int = 4

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no "data" argument the value is null, so loadUom keeps the fields empty and the
        // save request is sent with an empty id.
        val uom = arguments?.getParcelable<UOM>("data")
        viewModel.loadUom(uom)
    }

    override fun setupListeners() {
        super.setupListeners()

        //Open status selection dialog on status label click
        viewModel.isDefaultEvent.observe(this, Observer {
            // pendingField must be set before the dialog opens, because onItemSelected, called
            // through this fragment as listener, reads it to route the choice.
            viewModel.pendingField = "isDefault"
            showTitledOptionsDialog("Is Default", viewModel.getBooleanOptions(), this)
        })
        viewModel.isActiveEvent.observe(this, Observer {
            viewModel.pendingField = "isActive"
            showTitledOptionsDialog("Is Active", viewModel.getBooleanOptions(), this)
        })
        viewModel.isBaseUnitEvent.observe(this, Observer {
            viewModel.pendingField = "isBaseUnit"
            showTitledOptionsDialog("Is Base Unit", viewModel.getBooleanOptions(), this)
        })

        viewModel.baseUnitListEvent.observe(this, Observer {
            viewModel.pendingField = "baseUnitList"
            // The options come from sharedViewModel.uoms as it stands at the time of the click,
            // and the list is empty when uoms holds null.
            showTitledOptionsDialog("Base Unit", viewModel.getUomMenuItems(), this)
        })

        // This matches the label text, not the stored id, and only the exact strings "No" and
        // "Yes" change visibility. Choosing "No" shows the base unit and factor inputs, which
        // validateForm requires when isBaseUnit is "N".
        viewModel.baseUnitLabel.observe(this, Observer {
            when (it) {
                "No" -> {
                    dataBinding.baseUnitLayout.visibility = View.VISIBLE
                    dataBinding.conversionFactorLayout.visibility = View.VISIBLE
                }
                "Yes" -> {
                    dataBinding.baseUnitLayout.visibility = View.GONE
                    dataBinding.conversionFactorLayout.visibility = View.GONE
                }
            }
        })

        // fail on client side show validation error message
        viewModel.validationErrorEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.saveButton, getString(R.string.field_validation_error_message)).show()
        })

        viewModel.result.observe(this, Observer {
            // save() returns at once while isLoaded is true, so it is cleared on every result to
            // allow another save.
            viewModel.isLoaded = false
            if (null != it) {
                if (it.status == 0) {
                    CustomSnackbar.make(dataBinding.saveButton, getString(R.string.data_save_success_message))
                            .setDuration(600).show()
                    // The pop waits 1000 ms so the success snackbar can be seen first. The safe
                    // cast skips the pop if the fragment is no longer in an AppCompatActivity.
                    val handler = Handler()
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                        }
                    }, 1000)
                } else {
                    // The first unitIds error wins, and message is used when errors or unitIds is
                    // null or the list is empty.
                    val errorMessage = it.errors?.unitIds?.firstOrNull() ?: it.message
                    if (null != activity) {
                        DialogHelper.showError(activity!!, errorMessage, it.error)
                    }
                }
            }
        })
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // Each branch stores the option's itemName in the visible label and its id, or "" when
            // the id is null, in the value sent on save. It then clears pendingField so a later
            // stray selection matches no branch and is dropped.
            when (viewModel.pendingField) {
                "isActive" -> {
                    viewModel.activeLabel.value = item.itemName
                    viewModel.isActive = item.id ?: ""
                    viewModel.pendingField = ""
                }
                "isDefault" -> {
                    viewModel.defaultLabel.value = item.itemName
                    viewModel.isDefault = item.id ?: ""
                    viewModel.pendingField = ""
                }

                "isBaseUnit" -> {
                    viewModel.baseUnitLabel.value = item.itemName
                    viewModel.isBaseUnit = item.id ?: ""
                    viewModel.pendingField = ""
                }

                "baseUnitList" -> {
                    viewModel.baseUnitName.value = item.itemName
                    viewModel.baseUnitId = item.id ?: ""
                    viewModel.pendingField = ""
                }
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.isDefaultEvent.removeObservers(this)
        viewModel.isActiveEvent.removeObservers(this)
        viewModel.validationErrorEvent.removeObservers(this)
        viewModel.result.removeObservers(this)
        viewModel.baseUnitLabel.removeObservers(this)
    }

}
