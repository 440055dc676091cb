/*
 * Runs the balance sheet report screen. A date-picker event from the view model opens a date
 * dialog, and the picked date is written to the view model's `toDate`. Each report response either
 * opens the returned PDF file in a web report screen or shows an error dialog. `releaseResources`
 * removes the two observers that `setupListeners` registers.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.BalanceSheetReportBinding
import com.lorbevel.esell.mobile.model.report.PDFReportResponse
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class BalanceSheetReportFragment: BaseFragment<BalanceSheetReportViewModel, BalanceSheetReportBinding>()
{
    override fun getViewModelId(): Int
    {
        return 4
    }

    override fun getViewModelClass(): Class<BalanceSheetReportViewModel>
    {
        return BalanceSheetReportViewModel::class.java
    }

    override fun getTitle(): String
    {
        return getString(R.string.title_balance_sheet)
    }

    override fun setupListeners()
    {
        super.setupListeners()

        // Each event shows the base class's date dialog, if one is created. The chosen date comes
        // back through `onDateSelected`.
        viewModel.datePickerEvent.observe(this, Observer<Void> {
            createDatePickerDialog()?.show()
        })

        viewModel.reportResult.observe(this, Observer<ApiResponse<PDFReportResponse>> {
            // `isLoaded` is cleared on every response, success or failure, before the status is
            // checked.
            viewModel.isLoaded = false
            it?.let {
                // Status 0 counts as success. Any other status shows the response's message and
                // error. On success, nothing opens if either `data` or `file` is null.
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
    }

    override fun onDateSelected(date: String)
    {
        // This screen has only an end date, so every picked date goes into `toDate`.
        viewModel.toDate.value = date
    }

    override fun releaseResources() {
        super.releaseResources()

        // These are exactly the observers added in `setupListeners`.
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.reportResult.removeObservers(this)
    }

    //region Abstract methods
    override fun getLayoutRes(): Int
    {
        return R.layout.fragment_balance_sheet_report
    }
    //endregion
}
