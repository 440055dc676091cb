/*
 * Runs the cash-transfer screen. On creation it asks the view model for the balance, then reacts
 * to view model events. A validation event shows a snackbar. A submit result shows either a
 * success snackbar followed by a delayed return to the previous screen, or an error dialog. The
 * base class supplies the view model, the binding and the setupListeners hook, and every observer
 * here is bound to this fragment's lifecycle.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentCashTransferBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class CashTransferFragment : BaseFragment<CashTransferViewModel, FragmentCashTransferBinding>() {

    override fun getTitle()  = getString(R.string.title_cash_transfer)

    override fun getViewModelClass(): Class<CashTransferViewModel> {
        return CashTransferViewModel::class.java
    }

    override fun getViewModelId(): Int {
        return 4
    }

    override fun getLayoutRes(): Int {
       return R.layout.fragment_cash_transfer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on each fragment creation, so a recreated fragment fetches the balance again.
        viewModel.fetchBalance()
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.invalidInputEvent.observe(this, Observer {
            CustomSnackbar
                    .make(dataBinding.btnSave, getString(R.string.field_validation_error_message))
                    .show()
        })

        // A null result is ignored, and any non-zero status opens an error dialog with the
        // response's message and error.
        viewModel.submitResult.observe(this, Observer {
            if(it != null) {
                // status 0 means the save succeeded
                if (it.status == 0) {
                    CustomSnackbar
                            .make(dataBinding.btnSave, getString(R.string.data_save_success_message))
                            .setDuration(600)
                            .show()

                    // Runs 1000 ms later on the current thread's looper, after the 600 ms snackbar
                    // has shown. If the fragment has no activity by then, or the host is not an
                    // AppCompatActivity, nothing is popped.
                    Handler().postDelayed({
                        (activity as? AppCompatActivity)?.let { host -> FragmentNavigator.popBackStack(host) }
                    }, 1000)
                } else {

                    activity?.let { activity ->
                        DialogHelper.showError(activity, it.message, it.error)
                    }
                }
            }
        })
    }
}
