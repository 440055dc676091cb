/*
 * Edit screen for a single state record: it passes the optional "data" argument to
 * AddStateViewModel, reacts to the view model's events, and returns to the previous screen after a
 * successful save. The Is Default and Is Active pickers share one options dialog. The view model's
 * selectedKey records which picker opened it, and onItemSelected reads it back to decide which
 * option and flag to update. Observers registered in setupListeners are removed in
 * releaseResources. The result observer also clears the view model's in-flight flag that save()
 * sets.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddStateBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.master.Emirates
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class AddStateFragment : BaseFragment<AddStateViewModel,AddStateBindingBase>(),
  MenuItemListener {

    override fun getViewModelClass() = AddStateViewModel::class.java

    override fun getTitle()  =  getString(R.string.title_add_state)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument gives null, so only the yes/no defaults are filled and the record id
        // stays empty.
        viewModel.loadState(arguments?.getParcelable<Emirates>("data"))
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.defaultClicked.observe(this, Observer {
            // selectedKey must be set before the dialog opens, because onItemSelected ignores any
            // selection whose key matches neither "isDefault" nor "isActive".
            viewModel.selectedKey = "isDefault"
            showTitledOptionsDialog("Is Default", viewModel.buildMenuItems(), this)
        })
        viewModel.activeClicked.observe(this, Observer {
            viewModel.selectedKey = "isActive"
            showTitledOptionsDialog("Is Active", viewModel.buildMenuItems(), this)
        })
        viewModel.validationError.observe(this, Observer {
            CustomSnackbar.make(dataBinding.saveButton,getString(R.string.field_validation_error_message)).show()
        })
        viewModel.result.observe(this, Observer { response ->
            viewModel.setLoaded(false)
            response?.let {
                if (response.status == 0) {
                    CustomSnackbar.make(dataBinding.saveButton,getString(R.string.data_save_success_message)).setDuration(600).show()
                    // The back-stack pop waits 1000 ms, longer than the 600 ms snackbar. It is
                    // skipped if the activity is gone or is not an AppCompatActivity.
                    Handler().postDelayed({
                        (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                    }, 1000)
                } else {
                    // The first stateNames error takes priority; the general message is used when
                    // errors or stateNames is null.
                    val message = response.errors?.stateNames?.get(0) ?: response.message
                    activity?.let {
                        DialogHelper.showError(it, message, response.error)
                    }
                }
            }
        })
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            when (viewModel.selectedKey) {
                "isDefault" -> {
                    viewModel.defaultOption.value = item.itemName
                    // A null id stores an empty flag, which makes isValid() fail on the next save.
                    viewModel.defaultFlag = item.id ?: ""
                }
                "isActive" -> {
                    viewModel.activeOption.value = item.itemName
                    viewModel.activeFlag = item.id ?: ""
                }
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.defaultClicked.removeObservers(this)
        viewModel.activeClicked.removeObservers(this)
        viewModel.validationError.removeObservers(this)
        viewModel.result.removeObservers(this)
    }

    override fun getLayoutRes() = R.layout.fragment_add_state

    override fun getViewModelId() = 4
}
