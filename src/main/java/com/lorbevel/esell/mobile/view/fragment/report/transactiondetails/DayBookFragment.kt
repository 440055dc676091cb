/*
 * Builds the day book report screen. On creation it asks the view model to load users, then turns
 * view model events into screen actions: a date picker, a salesman options list, and, when a
 * report result arrives, either the report file in a web view screen or an error dialog. A
 * salesman chosen from the list comes back through onItemSelected, which only acts if
 * currentFilter was set to "salesman" when the list opened. Every date chosen here is written to
 * toDate.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.DayBookBindingBase
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class DayBookFragment : BaseFragment<DayBookViewModel, DayBookBindingBase>(), MenuItemListener {
    override fun getViewModelClass(): Class<DayBookViewModel> = DayBookViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadUsers()
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.datePickerEvent.observe(this, Observer {
            createDatePickerDialog()?.show()
        })
        viewModel.salesmanPickerEvent.observe(this, Observer {
            activity?.let {
                // Set before the list opens so that onItemSelected, called back when an option is
                // tapped, treats the pick as a salesman.
                viewModel.currentFilter = "salesman"
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this as MenuItemListener, "", viewModel.salesmanMenuItems)
            }
        })
        viewModel.result.observe(this, Observer {
            // Cleared for every emission, including null, before the status is checked. Status 0
            // counts as success, and a success with no data or no file opens nothing.
            viewModel.isLoaded = false
            if (it != null) {
                if (it.status == 0) {
                    it.data?.let {
                        it.file?.let {
                            ScreenRouter.openReportWebFragment(activity as AppCompatActivity, it)
                        }
                    }
                } else {
                    activity?.let { hostActivity ->
                        DialogHelper.showError(hostActivity, it.message, it.error)
                    }
                }
            }
        })
    }


    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            when (viewModel.currentFilter) {
                "salesman" -> {
                    // Updates the displayed name and then the id kept by the view model. A pick
                    // made while currentFilter holds any other value is ignored.
                    viewModel.salesmanName.value = item.itemName
                    viewModel.setSalesmanId(item.id)
                }
            }
        }
    }

    override fun onDateSelected(date: String) {
        // This screen picks only one date, so each chosen date lands in toDate.
        viewModel.toDate.value = date
    }

    override fun getViewModelId(): Int = 4

    override fun getTitle(): String = "Day Book"

    override fun getLayoutRes(): Int = R.layout.fragment_day_book
}
