/*
 * Drives a customer or vendor ledger report screen that also lets the user choose a salesman
 * before requesting the report. The "type" argument is stored in LedgerReportViewModel, and
 * ledgers are loaded after a short delay. Any non-null ledger response then triggers loadSalesmen,
 * so the two lists load in that order. Both pickers reuse one options screen and one
 * onItemSelected callback, so each open first records a selection type that tells the callback
 * which id and name to set. Report responses open the returned file, failures show an error
 * dialog, and releaseResources drops every observer attached in onActivityCreated.
 */
package com.lorbevel.esell.mobile.view.fragment.report.ledger

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentLedgerReportBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class LedgerReportFragment : BaseFragment<LedgerReportViewModel, FragmentLedgerReportBinding>(), MenuItemListener {
    private val layoutId = R.layout.fragment_ledger_report
    private val bindingVariableId = 4

    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return bindingVariableId
    }

    override fun getViewModelClass(): Class<LedgerReportViewModel> {
        return LedgerReportViewModel::class.java
    }

    override fun getTitle(): String {
        // Only the exact type "customers" yields the customer title; null or any other value falls
        // through to the vendor title.
        return if (viewModel.getType() == "customers")
            getString(R.string.title_customers)
        else
            getString(R.string.title_vendors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is read first because getIsCustomer, getTitle and the ledger picker title all
        // compare it with "customers".
        viewModel.setType(arguments?.getString("type"))
        viewModel.getIsCustomer().set(viewModel.getType() == "customers")
        // Load the ledger list shortly after creation
        Handler().postDelayed({ viewModel.loadLedgers() }, 600)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.getShowLedgerOptionsEvent().observe(this, Observer {
            // This is recorded before the picker opens so that onItemSelected routes the returned
            // item to the ledger fields.
            viewModel.setSelectionType("ledger")
            activity?.let {
                ScreenRouter.openOptionsFragment(
                        it as AppCompatActivity, this,
                        if (viewModel.getType() == "customers")
                            getString(R.string.title_customers)
                        else
                            getString(R.string.title_vendors)
                        , viewModel.getLedgerMenuItems())
            }
        })

        viewModel.getValidationErrorEvent().observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnReport, getString(R.string.field_validation_error_message)).show()
        })

        viewModel.getShowSalesmanOptionsEvent().observe(this, Observer {
            // This opens the same picker as for ledgers. Switching the selection type to
            // "salesman" makes the next selection fill the salesman fields instead.
            viewModel.setSelectionType("salesman")
            activity?.let {
                ScreenRouter.openOptionsFragment(
                        it as AppCompatActivity, this,
                        "Salesman"
                        , viewModel.getSalesmanMenuItems())
            }
        })

        viewModel.getLedgerResponse().observe(this, Observer { response ->
            response?.let {
                // Salesmen are requested for every non-null ledger response, including one with an
                // error status, so salesman loading does not depend on the ledger request
                // succeeding.
                viewModel.loadSalesmen()

                // Status 0 is success. The list sits in data.data and is appended to getLedgers
                // without clearing what it already holds, so every successful response adds its
                // entries again.
                if (it.status == 0) {
                    it.data?.let {
                        it.data?.let { ledgers ->
                            viewModel.getLedgers().addAll(ledgers)
                        }
                    }
                } else {
                    activity?.let {
                        DialogHelper.showError(it, response.message, response.error)
                    }
                }
            }
        })

        viewModel.getSalesmenResponse().observe(this, Observer { response ->
            response?.let {
                // This uses the same unpacking as for ledgers: on status 0 the salesmen in
                // data.data are appended to getSalesmen, and any other status shows the response's
                // message and error in a dialog.
                if (it.status == 0) {
                    it.data?.let {
                        it.data?.let { salesmen ->
                            viewModel.getSalesmen().addAll(salesmen)
                        }
                    }
                } else {
                    activity?.let {
                        DialogHelper.showError(it, response.message, response.error)
                    }
                }
            }
        })

        viewModel.getReportResponse().observe(this, Observer { response ->
            viewModel.setLoaded(false)
            // setLoaded(false) above runs before this null check, so the loading flag resets for
            // null, failed and successful responses alike.
            response?.let {
                if (it.status == 0) {
                    it.data?.let {
                        if (it.file != null)
                            // The file is only opened when the success data carries one; a missing
                            // file leaves the screen unchanged.
                            ScreenRouter.openReportWebFragment(activity as AppCompatActivity, it.file!!)
                    }
                } else {
                    activity?.let {
                        DialogHelper.showError(it, response.message, response.error)
                    }
                }
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // All six observers attached in onActivityCreated are removed here, so adding one there
        // needs a matching line here.
        viewModel.getReportResponse().removeObservers(this)
        viewModel.getLedgerResponse().removeObservers(this)
        viewModel.getSalesmenResponse().removeObservers(this)
        viewModel.getShowSalesmanOptionsEvent().removeObservers(this)
        viewModel.getShowLedgerOptionsEvent().removeObservers(this)
        viewModel.getValidationErrorEvent().removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // The selection type recorded when a picker opened decides which id and name receive
            // the item. A value other than "ledger" or "salesman" matches no branch, and the item
            // is ignored, as is any item that is not a MenuItem.
            when (viewModel.getSelectionType()) {
                "ledger" -> {
                    viewModel.setLedgerId(item.id)
                    viewModel.getLedgerName().setValue(item.itemName)
                }
                "salesman" -> {
                    viewModel.setSalesmanId(item.id)
                    viewModel.getSalesmanName().setValue(item.itemName)
                }
            }
        }
    }
}
