/*
 * Drives a customer or vendor ledger statement screen. It reads a "type" argument into
 * LedgerStatementViewModel, loads the ledger list, and turns the view model's LiveData events into
 * navigation, snackbars and error dialogs. A ledger options event opens an options picker, and the
 * chosen item comes back through onItemSelected, which stores it as the selected ledger id and
 * name. A report response with status 0 and a file opens that file in the report web screen.
 * Observers are attached in onActivityCreated, and each one is removed again in releaseResources.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentLedgerStatementBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class LedgerStatementFragment : BaseFragment<LedgerStatementViewModel, FragmentLedgerStatementBinding>(), MenuItemListener {
    private val layoutId = R.layout.fragment_ledger_statement
    private val bindingVariableId = 4

    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return bindingVariableId
    }

    override fun getViewModelClass(): Class<LedgerStatementViewModel> {
        return LedgerStatementViewModel::class.java
    }

    override fun getTitle(): String {
        // Only the exact type "customers" gives the customer title; null or any other value, such
        // as "vendors", falls through to the vendor title.
        return if (viewModel.getType() == "customers")
            getString(R.string.title_customers)
        else
            getString(R.string.title_vendors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type comes from the fragment arguments and is null when no "type" string was passed.
        // It is stored before anything calls getType, because getTitle and the observers below
        // branch on it.
        viewModel.setType(arguments?.getString("type"))
        viewModel.getIsCustomer().set(viewModel.getType() == "customers")
        // Load the ledger list shortly after creation
        Handler().postDelayed({ viewModel.loadLedgers() }, 600)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getShowLedgerOptionsEvent().observe(this, Observer {
            activity?.let {
                // The picker title repeats the getTitle rule, so a change to the customer/vendor
                // test has to be made in both places.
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

        viewModel.getLedgerResponse().observe(this, Observer { response ->
            response?.let {
                // Status 0 is the success case. The ledger list sits two levels down in data.data,
                // and addAll appends to whatever getLedgers already holds, so each successful
                // response adds its entries without clearing earlier ones.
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

        viewModel.getReportResponse().observe(this, Observer { response ->
            viewModel.setLoaded(false)
            // setLoaded(false) above runs before this null check, so the loading flag is reset for
            // a null response and for an error status as well as for success.
            response?.let {
                if (it.status == 0) {
                    it.data?.let {
                        // A successful response that carries no file leaves the screen as it is.
                        if (it.file != null)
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
        // Each observer registered in onActivityCreated is removed here, so a new registration
        // there needs a matching removal.
        viewModel.getReportResponse().removeObservers(this)
        viewModel.getValidationErrorEvent().removeObservers(this)
        viewModel.getLedgerResponse().removeObservers(this)
        viewModel.getShowLedgerOptionsEvent().removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        // Any selection that is not a MenuItem is ignored; otherwise the item's id becomes the
        // ledger id and its itemName becomes the ledger name value.
        if (item is MenuItem) {
            viewModel.setLedgerId(item.id)
            viewModel.getLedgerName().setValue(item.itemName)
        }
    }
}
