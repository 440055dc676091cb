/*
 * Ledger list screen. onActivityCreated asks LedgerViewModel to load, and initViews shows the
 * loaded ledgers or an error dialog. setupListeners routes a tapped editable ledger, or the
 * toolbar add action, to the ledger editor. releaseResources removes the two observers that
 * setupListeners added.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentLedgerBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

/**
 * The account ledgers (other_ledgers); loading them also loads the ledger groups the editor picks
 * from. A tap on an editable ledger opens it in the editor, the toolbar action opens an empty one.
 */
class AccountLedgerFragment : BaseFragment<LedgerViewModel, FragmentLedgerBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_ledger

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<LedgerViewModel> = LedgerViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_ledgers)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every onActivityCreated, so the list loads again each time the fragment's
        // activity is created.
        viewModel.loadLedger()
    }

    override fun initViews() {
        super.initViews()
        viewModel.result.observe(this, Observer { response ->
            if (response != null) {
                if (response.status == 0) {
                    // Status 0 means success. If either level of data is null, the current items
                    // stay as they are.
                    response.data?.data?.let { viewModel.replaceLedgerItems(it) }
                } else {
                    activity?.let { DialogHelper.showError(it, response.message, response.error) }
                }
            }
        })
        viewModel.ledgerGroupsResult.observe(this, Observer { response ->
            if (response != null && response.status != 0) {
                activity?.let { DialogHelper.showError(it, response.message, response.error) }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.selectedItem.observe(this, Observer { ledger ->
            if (ledger?.editable == true) {
                ScreenRouter.openLedgerEntryEditor(activity as AppCompatActivity, ledger)
            }
        })
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            // Passing null opens the editor empty, for a new ledger.
            ScreenRouter.openLedgerEntryEditor(activity as AppCompatActivity, null)
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Only the observers from setupListeners are removed here; the result observers from
        // initViews remain.
        viewModel.selectedItem.removeObservers(this)
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }
}
