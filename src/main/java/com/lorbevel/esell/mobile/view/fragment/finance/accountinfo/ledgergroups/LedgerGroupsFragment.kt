/*
 * Lists ledger groups through LedgerGroupsViewModel, starting the load in onActivityCreated with
 * the optional "type" argument. Each successful answer replaces the view model's items and
 * sharedViewModel.ledgerData, which LedgerGroupFragment reads for its parent picker. Both taps and
 * the add action go through ScreenRouter.openLedgerGroupEditor, passing the tapped group or null.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentLedgerGroupsBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

/**
 * The ledger groups (ledgers_groups, every group when no parent is given). The loaded groups are
 * also the parents the group editor picks from. A tap on an editable group opens it in the editor,
 * the toolbar action opens an empty one.
 */
class LedgerGroupsFragment : BaseFragment<LedgerGroupsViewModel, FragmentLedgerGroupsBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_ledger_groups

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<LedgerGroupsViewModel> = LedgerGroupsViewModel::class.java

    override fun getTitle(): String = getString(R.string.account_info_ledger_groups)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadGroups(arguments?.getString("type"))
    }

    override fun initViews() {
        super.initViews()
        viewModel.result.observe(this, Observer { response ->
            if (response != null) {
                if (response.status == 0) {
                    // A success without a data list changes nothing, so the previous list and
                    // shared data stay in place.
                    response.data?.data?.let {
                        viewModel.replaceGroupItems(it)
                        // Clearing before addAll keeps ledgerData equal to the last loaded list
                        // instead of piling up duplicates across reloads.
                        sharedViewModel.ledgerData.clear()
                        sharedViewModel.ledgerData.addAll(it)
                    }
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.selectedItem.observe(this, Observer { group ->
            if (group?.editable == true) {
                ScreenRouter.openLedgerGroupEditor(activity as AppCompatActivity, group)
            }
        })
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            ScreenRouter.openLedgerGroupEditor(activity as AppCompatActivity, null)
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Only the two observers added in setupListeners are removed here.
        viewModel.selectedItem.removeObservers(this)
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }
}
