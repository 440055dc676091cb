/*
 * Shows a VAT report screen whose title depends on the "type" argument, and reacts to the view
 * model's result, date-picker and validation events. onCreate copies the argument into reportType,
 * which getTitle reads. setupListeners observes the result: on status 0 it opens the returned file
 * in a report web screen, and on any other status it shows an error dialog. Dates picked in the
 * dialog come back through onDateSelected.
 */
package com.lorbevel.esell.mobile.view.fragment.report.vat

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentVatReportBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class VatReportFragment : BaseFragment<VATReportViewModel, FragmentVatReportBinding>() {

    private val layoutResId = R.layout.fragment_vat_report
    private val variableId = 4

    override fun getLayoutRes() = layoutResId

    override fun getViewModelId() = variableId

    override fun getViewModelClass() = VATReportViewModel::class.java

    override fun getTitle(): String {
        // Any other reportType falls back to the VAT returns title, including null when no "type"
        // argument was given.
        return if (viewModel.reportType == "taxRegister") getString(R.string.title_tax_register)
        else getString(R.string.title_vat_returns)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment has no arguments or no "type" key, and a null value
        // selects the VAT returns title.
        viewModel.reportType = arguments?.getString("type")
    }

    override fun setupListeners() {
        super.setupListeners()

        viewModel.result.observe(this, Observer { response ->
            viewModel.isLoaded = false
            if (response != null) {
                if (response.status == 0) {
                    // A successful response without a file ends the callback quietly, with no
                    // screen opened and no error shown.
                    val pdf = response.data?.file ?: return@Observer
                    (activity as AppCompatActivity).run {
                        ScreenRouter.openReportWebFragment(this, pdf)
                    }
                } else {
                    // If the fragment has no activity attached, the error is dropped without a
                    // dialog.
                    DialogHelper.showError(activity ?: return@Observer, response.message, response.error)
                }
            }
        })

        viewModel.datePickerEvent.observe(this, Observer {
            createDatePickerDialog()?.show()
        })

        viewModel.validationEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.btnReport, getString(R.string.field_validation_error_message)).show()
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // Only the date-picker and validation observers are removed here, while result keeps its
        // lifecycle-bound observer from observe(this, ...).
        viewModel.datePickerEvent.removeObservers(this)
        viewModel.validationEvent.removeObservers(this)
    }

    /**
     * The picked date is written as a plain string into the LiveData, so views bound to fromDate
     * or toDate update through data binding.
     */
    override fun onDateSelected(date: String) {
        // pickingFromDate decides which field the picked date fills: fromDate when set, otherwise
        // toDate.
        if (viewModel.pickingFromDate) viewModel.fromDate.value = date
        else viewModel.toDate.value = date
    }
}
