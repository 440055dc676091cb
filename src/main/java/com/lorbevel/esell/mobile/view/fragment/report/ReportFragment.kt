package com.lorbevel.esell.mobile.view.fragment.report

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentReportBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

/**
 * Report screen driven by ReportViewModel: the view model raises events for date, salesman and
 * party pickers and for validation, and the fragment answers by opening dialogs or option screens.
 * Results come back through onDateSelected and onItemSelected, and the form is shaped by the
 * report type given in the arguments.
 */
class ReportFragment : BaseFragment<ReportViewModel, FragmentReportBinding>(),
    MenuItemListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or hold no "type" entry, reportType is set to null and the
        // observer in setupListeners skips onTypeChanged, so the default layout stays.
        viewModel.reportType.setValue(arguments?.getString("type"))
        // Both lists are requested up front because the picker observers below read whatever data
        // is already loaded and do nothing while it is still missing.
        viewModel.loadUsers()
        viewModel.loadPartyLedgers()
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.fromDatePickerEvent.observe(this, Observer {
            val dialog = createDatePickerDialog()
            // createDatePickerDialog may return null, in which case the tap has no visible effect.
            dialog?.show()
        })
        viewModel.toDatePickerEvent.observe(this, Observer {
            val dialog = createDatePickerDialog()
            dialog?.show()
        })
        viewModel.invalidEvent.observe(this, Observer {
            CustomSnackbar.make(dataBinding.btnReport, getString(R.string.field_validation_error_message)).show()
        })
        viewModel.salesmanPickerEvent.observe(this, Observer {
            // The picker type is recorded before the options screen opens, so the later
            // onItemSelected callback reaches applySelection with the matching type already set.
            viewModel.setPickerType("salesman")
            // Reads the already loaded users result rather than fetching. While it is null or
            // failed, the tap opens nothing and shows no message; failures are reported by the
            // usersResult observer instead.
            val menuList = viewModel.usersResult.value?.data?.data
            if (menuList != null) {
                activity?.let {
                    // This fragment is passed as the listener, so the chosen entry returns through
                    // onItemSelected.
                    ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, getString(R.string.report_options_sales_man),
                        viewModel.mapReportData(menuList)
                    )
                }
            }
        })
        viewModel.partyPickerEvent.observe(this, Observer {
            viewModel.setPickerType("ledger")
            // The party list comes from result, the ledger data loaded in onCreate, and its screen
            // title is taken from partyLabel rather than a fixed string.
            val menuList = viewModel.result.value?.data?.data
            if (menuList != null) {
                activity?.let {
                    ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, viewModel.partyLabel,
                        viewModel.mapLedgerData(menuList)
                    )
                }
            }
        })
        // LiveData hands an observer the latest value when it becomes active, so the type set in
        // onCreate still reaches onTypeChanged.
        viewModel.reportType.observe(this, Observer { if (it != null) onTypeChanged() })
        viewModel.stockResult.observe(this, Observer {
            // isLoaded is cleared on every emission, including failures, before the status is
            // checked.
            viewModel.isLoaded = false
            if (it?.status == 0) {
                // The non-null assertion throws if the fragment is no longer attached when the
                // stock result arrives.
                viewModel.printerUtils.connectPrinter(activity!!)
            }
        })
        viewModel.pdfResult.observe(this, Observer {
            viewModel.isLoaded = false
            if (it != null) {
                // status 0 means the request succeeded
                if (it.status == 0) {
                    val url = it.data?.file
                    // A successful response with no file leaves the screen unchanged and shows
                    // nothing.
                    if (url != null) {
                        ScreenRouter.openReportWebFragment(activity as AppCompatActivity, url)
                    }
                } else {
                    activity?.let { currentActivity -> DialogHelper.showError(currentActivity, it.message, it.error) }
                }

            }
        })
        viewModel.usersResult.observe(this, Observer {
            // Only failures are shown here. Loaded data is read later, when salesmanPickerEvent or
            // partyPickerEvent fires.
            if (it != null && it.status != 0) {
                activity?.let { currentActivity -> DialogHelper.showError(currentActivity, it.message, it.error) }
            }
        })
        viewModel.result.observe(this, Observer {
            // Only failures of the ledger load are shown, in the same way as usersResult.
            if (it != null && it.status != 0) {
                activity?.let { currentActivity -> DialogHelper.showError(currentActivity, it.message, it.error) }
            }
        })
        viewModel.messages.observe(this, Observer {
            // Messages are anchored to the print button, which is visible only for
            // item_stock_reports.
            if (it != null) CustomSnackbar.make(dataBinding.btnPrint, it).setDuration(600).show()
        })
    }

    override fun onDateSelected(date: String) {
        // Both date picker events open the same date picker. isPickingFromDate decides whether the chosen
        // date fills the from-date or the to-date field.
        if (viewModel.isPickingFromDate) {
            viewModel.fromDate.value = date
        } else {
            viewModel.toDate.value = date
        }
    }

    override fun onItemSelected(item: Any) {
        // Selections of any other type are ignored.
        if (item is MenuItem) viewModel.applySelection(item)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_report

    override fun getTitle(): String {
        return viewModel.reportTitle
    }

    override fun getViewModelClass(): Class<ReportViewModel> {
        return ReportViewModel::class.java
    }

    override fun getViewModelId(): Int {
        return 4
    }

    /**
     * A type not listed here keeps the default layout. Only the customer and vendor groups and
     * report_daily set reportHeading.
     */
    private fun onTypeChanged() {
        // For example, "report_consolidated" hides the vendor and from-date fields but leaves
        // reportHeading untouched, while "report_daily" hides only the from-date field and sets
        // the customers heading.
        when (viewModel.reportType.value) {
            "report_sales_invoice",
            "report_sales_returns",
            "report_net_sales",
            "report_cash_collection" -> viewModel.reportHeading.value = resources.getString(R.string.title_customers)
            "report_purchase_invoice",
            "report_purchase_returns",
            "report_net_purchase" -> viewModel.reportHeading.value = resources.getString(R.string.title_vendors)
            "report_current_stock" -> dataBinding.nonStockLL.visibility = View.GONE
            "report_daily" -> {
                dataBinding.fromDateLayout.visibility = View.GONE
                viewModel.reportHeading.value = resources.getString(R.string.title_customers)
            }
            "report_consolidated" -> {
                dataBinding.vendorLayout.visibility = View.GONE
                dataBinding.fromDateLayout.visibility = View.GONE
            }
            "item_stock_reports" -> {
                dataBinding.vendorLayout.visibility = View.GONE
                dataBinding.btnPrint.visibility = View.VISIBLE
                dataBinding.btnPrintTrx.visibility = View.VISIBLE
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        // Removes this fragment's observers from the picker, validation, type and result streams,
        // so later events from the view model no longer reach a fragment whose resources were
        // released.
        viewModel.fromDatePickerEvent.removeObservers(this)
        viewModel.toDatePickerEvent.removeObservers(this)
        viewModel.salesmanPickerEvent.removeObservers(this)
        viewModel.partyPickerEvent.removeObservers(this)
        viewModel.pdfResult.removeObservers(this)
        viewModel.invalidEvent.removeObservers(this)
        viewModel.reportType.removeObservers(this)
        viewModel.result.removeObservers(this)
        viewModel.usersResult.removeObservers(this)
    }
}
