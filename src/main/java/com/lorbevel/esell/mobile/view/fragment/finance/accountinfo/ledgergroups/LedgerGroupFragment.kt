/*
 * Runs the screen that adds or edits one ledger group through AddLedgerGroupsViewModel. onCreate
 * binds the group passed in the arguments. The parent picker reads sharedViewModel.ledgerData, the
 * list that LedgerGroupsFragment fills when it loads groups. The dialog's choice returns through
 * onItemSelected to selectGroup. Save answers arrive on viewModel.result: status 0 shows a success
 * snackbar and leaves the screen, and any other status opens an error dialog.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentAddLedgerGroupsBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

/**
 * Adds a ledger group, or edits the one passed under "data"; the parent is picked from the groups
 * the group list loaded.
 */
class LedgerGroupFragment : BaseFragment<AddLedgerGroupsViewModel, FragmentAddLedgerGroupsBinding>(), MenuItemListener {

    override fun getLayoutRes(): Int = R.layout.fragment_add_ledger_groups

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<AddLedgerGroupsViewModel> = AddLedgerGroupsViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_add_ledger_group)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding happens in onCreate so the view model knows the edited group's id before a
        // picker or save runs. Without arguments the id stays empty and the screen adds a new
        // group.
        arguments?.getParcelable<Data>("data")?.let { viewModel.bindGroup(it) }
    }

    override fun initViews() {
        super.initViews()
        // Every answer, success or failure, clears isLoaded so save can run again. A null value is
        // ignored.
        viewModel.result.observe(this, Observer { response ->
            viewModel.isLoaded = false
            if (response != null) {
                if (response.status == 0) {
                    CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // The one-second wait gives the 600 ms snackbar time to show. The as? cast
                    // skips the pop if the activity is gone by then.
                    Handler().postDelayed({ (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) } }, 1000)
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.groupPickEvent.observe(this, Observer {
            val options = viewModel.toGroupMenuItems(sharedViewModel.ledgerData)
            // No dialog opens when nothing was loaded, or when the only loaded group is the one
            // being edited, which toGroupMenuItems leaves out.
            if (options.isNotEmpty()) {
                showTitledOptionsDialog(getString(R.string.label_parent_group), options, this)
            }
        })
        viewModel.validationFailedEvent.observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.groupPickEvent.removeObservers(this)
        viewModel.validationFailedEvent.removeObservers(this)
    }

    /**
     * Called by the options dialog. Anything that is not a MenuItem is ignored.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            viewModel.selectGroup(item)
        }
    }
}
