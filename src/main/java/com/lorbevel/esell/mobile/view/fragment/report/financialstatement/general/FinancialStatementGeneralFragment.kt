/*
 * Runs a general financial report screen whose report kind comes from the "type" argument.
 * `onCreate` stores that type and refreshes the labels, then loads the report at once when
 * `generalReportFlag` is true. The from-date and to-date events open the same date dialog, and
 * `onDateSelected` uses `pickingFromDate` to choose the field. The party picker builds an options
 * list from the last ledger response, and the user's choice returns through `onItemSelected`.
 * Report responses open a PDF or an error, while ledger responses only surface errors.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.FinancialReportBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse
import com.lorbevel.esell.mobile.model.report.PDFReportResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class FinancialStatementGeneralFragment: BaseFragment<FinancialReportViewModel, FinancialReportBinding>(), MenuItemListener
{
    override fun getViewModelId(): Int
    {
        return 4
    }

    override fun getViewModelClass(): Class<FinancialReportViewModel>
    {
        return FinancialReportViewModel::class.java
    }

    override fun getTitle(): String
    {
        return viewModel.reportTitle
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // If the arguments or the "type" key are missing, `reportType` becomes null.
        // `updateLabels` runs after the type is set so it sees the new value.
        viewModel.reportType.value = arguments?.getString("type")
        viewModel.updateLabels()

        // Comparing with `true` treats a null flag as false, so no load happens.
        if ( true == viewModel.generalReportFlag.value )
            viewModel.loadReport()
    }

    override fun setupListeners()
    {
        super.setupListeners()

        // The from-date and to-date events share one dialog. The target field is decided later in
        // `onDateSelected`.
        viewModel.fromDatePickerEvent.observe(this, Observer<Void> {
            createDatePickerDialog()?.show()
        })

        viewModel.toDatePickerEvent.observe(this, Observer<Void> {
            createDatePickerDialog()?.show()
        })

        viewModel.invalidInputEvent.observe(this, Observer<Void> {
            // The snackbar is anchored to the report button.
            CustomSnackbar.make(dataBinding.btnReport, getString(R.string.field_validation_error_message)).show()
        })

        viewModel.partyPickerEvent.observe(this, Observer<Void> {

            // The picker type is set to "ledger" before the options screen opens.
            viewModel.setPickerType("ledger")


            // If no ledger data has arrived yet, the chain stops and no options screen opens.
            viewModel.result.value?.data?.data?.let { data ->

                activity?.let {
                    ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, "", viewModel.toMenuItems(data))
                }
            }
        })

        viewModel.reportResult.observe(this, Observer<ApiResponse<PDFReportResponse>> {
            // `isLoaded` is cleared on every response before the status is checked. Status 0 opens
            // the file when `data` and `file` are non-null; any other status shows an error
            // dialog.
            viewModel.isLoaded = false
            it?.let {
                if( it.status == 0 )
                {
                    it.data?.let {
                        it.file?.let {
                            ScreenRouter.openReportWebFragment(activity as AppCompatActivity, it)
                        }
                    }
                }
                else
                {
                    activity?.let { currentActivity ->
                        DialogHelper.showError(currentActivity, it.message, it.error)
                    }
                }
            }
        })

        // Successful ledger responses are not acted on here. Their data is read later, when the
        // party picker fires.
        viewModel.result.observe(this, Observer<ApiResponse<LedgerResponse>> {
            it?.let {
                if( it.status != 0 )
                {
                    activity?.let { currentActivity ->
                        DialogHelper.showError(currentActivity, it.message, it.error)
                    }
                }
            }
        })
    }

    override fun onDateSelected(date: String)
    {
        // While pickingFromDate is set the picked date is the start date; otherwise it is the
        // end date.
        if ( viewModel.pickingFromDate )
            viewModel.fromDate.value = date
        else
            viewModel.toDate.value = date
    }

    override fun onItemSelected(item: Any)
    {
        if ( item is MenuItem )
            // Selections that are not a `MenuItem` are ignored.
            viewModel.onItemSelected(item)
    }

    override fun releaseResources()
    {
        super.releaseResources()

        viewModel.invalidInputEvent.removeObservers(this)
        viewModel.toDatePickerEvent.removeObservers(this)
        viewModel.partyPickerEvent.removeObservers(this)
        viewModel.reportResult.removeObservers(this)
        viewModel.fromDatePickerEvent.removeObservers(this)
        // `removeObservers` is also called on `reportType`, which `setupListeners` does not
        // observe.
        viewModel.reportType.removeObservers(this)
        viewModel.result.removeObservers(this)
    }

    //region Abstract methods
    override fun getLayoutRes(): Int
    {
        return R.layout.fragment_financial_report
    }
    //endregion
}
