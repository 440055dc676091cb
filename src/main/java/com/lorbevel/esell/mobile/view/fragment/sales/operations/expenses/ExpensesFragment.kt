/*
 * Runs the expense-entry screen. It loads the payment-mode and expense-account choices into the
 * view model's lists, opens an options picker for either field and writes the picked item back,
 * and passes picked dates to the view model. Validation and tax-amount events show snackbars. A
 * save result either shows success, optionally queues the new voucher for printing through the
 * shared view model and pops back after a second, or shows an error dialog.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentExpensesBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ExpensesFragment : BaseFragment<ExpensesViewModel, FragmentExpensesBinding>(), MenuItemListener {

    override fun getTitle(): String = getString(R.string.title_expense)

    override fun getViewModelClass(): Class<ExpensesViewModel> {
        return ExpensesViewModel::class.java
    }

    override fun getViewModelId(): Int {
        return 4
    }

    override fun getLayoutRes(): Int {
       return R.layout.fragment_expenses
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options load only when both lists are empty, so a view model kept across recreation is
        // not refilled and the addAll observers below do not duplicate entries. If just one list
        // is filled, neither is reloaded.
        if (viewModel.modeOfPaymentList.isEmpty() && viewModel.expenseAccountList.isEmpty()) {
            viewModel.loadOptions()
        }
    }

    override fun onDateSelected(date: String) {
        viewModel.dateSelected.value = date
    }

    override fun setupListeners() {
        super.setupListeners()

        viewModel.result.observe(this, Observer {
            it?.let {
                if(it.status == 0) {
                    // A null response, a non-zero status or missing nested data leaves the list
                    // unchanged, and a missing payment_mode adds nothing.
                    it.data?.data?.let { data ->
                        viewModel.modeOfPaymentList.addAll(data.payment_mode?: listOf())
                    }
                }
            }
        })

        viewModel.expenseAccountsResult.observe(this, Observer {
            it?.let {
                if(it.status == 0) {
                    // The account list is also filled from the response's payment_mode field.
                    it.data?.data?.let { data ->
                        viewModel.expenseAccountList.addAll(data.payment_mode?: listOf())
                    }
                }

            }
        })

        viewModel.saveExpenseResult.observe(this, Observer {
            // This flag is cleared on every emission, including null and failed results, before
            // the status is checked.
            viewModel.isLoaded = false

            it?.let {
                if(it.status == 0) {
                    CustomSnackbar
                            .make(dataBinding.btnSave, getString(R.string.data_save_success_message))
                            .setDuration(600)
                            .show()

                    if (viewModel.printAfterSave.value == true) {
                        // A print request is published only when printing was requested and the
                        // response carries a voucher id, and it is tagged "expense" for observers
                        // of printVoucher.
                        it.data?.voucher_id?.let {
                            sharedViewModel.printVoucher.value = PrintVoucher(it, "expense")
                        }
                    }

                    Handler().postDelayed({
                        activity?.let { activity ->
                            FragmentNavigator.popBackStack(activity as AppCompatActivity)
                        }
                    }, 1000)
                } else {

                    activity?.let { activity ->
                        DialogHelper.showError(activity, it.message, it.error)
                    }
                }

            }
        })

        viewModel.modeOfPaymentEvent.observe(this, Observer {
            activity?.let {
                // onItemSelected routes the picked item by comparing selectedKey with these same
                // key strings.
                viewModel.requestSelection("mode_of_payment")
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, "", viewModel.modeOfPaymentOptions)
            }
        })

        viewModel.expenseAccountEvent.observe(this, Observer {
            activity?.let {
                viewModel.requestSelection("expense_account")
                ScreenRouter.openOptionsFragment(it as AppCompatActivity, this, "", viewModel.expenseAccountOptions)
            }
        })

        viewModel.validationErrorEvent.observe(this, Observer {
            CustomSnackbar
                    .make(dataBinding.btnSave, getString(R.string.field_validation_error_message))
                    .show()
        })

        viewModel.taxAmountErrorEvent.observe(this, Observer {
            CustomSnackbar
                    .make(dataBinding.btnSave, getString(R.string.msg_tax_amount_greater))
                    .show()
        })

        // createDatePickerDialog may return null, in which case no picker appears.
        viewModel.datePickerEvent.observe(this, Observer { createDatePickerDialog()?.show() })
    }

    /**
     * Items that are not a MenuItem, and keys matching neither branch, change nothing, and a null
     * id is stored as an empty string.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            if (viewModel.selectedKey == "expense_account") {
                viewModel.expenseAccountName.value = item.itemName
                viewModel.setExpenseAccountId(item.id?: "")
            }

            if (viewModel.selectedKey == "mode_of_payment") {
                viewModel.modeOfPaymentName.value = item.itemName
                viewModel.setModeOfPaymentId(item.id?: "")
            }
        }
    }
}
