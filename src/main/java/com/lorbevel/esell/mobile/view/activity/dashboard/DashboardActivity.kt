package com.lorbevel.esell.mobile.view.activity.dashboard

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.widget.Toast
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentDashboardBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity

/**
 * Hosts the screens after login, starting with the home screen; the login data ScreenRouter hands
 * it under "data" goes on to the home screen's arguments. A voucher any screen asks to print
 * (sharedViewModel.printVoucher) is fetched here and printed once the printer session is ready;
 * the session's messages show as toasts, over whatever the screen on top shows.
 */
class DashboardActivity : BaseActivity<DashboardViewModel, FragmentDashboardBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_dashboard

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<DashboardViewModel> = DashboardViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel.printVoucher.observe(this, Observer {
            if (it != null) viewModel.fetchVoucher(it.voucherId, it.type)
        })
        viewModel.result.observe(this, Observer {
            if (it?.status == 0) {
                viewModel.printerUtils.connectPrinter(this)
            } else if (it != null) {
                DialogHelper.showError(this, it.message, it.error)
            }
        })
        viewModel.messages.observe(this, Observer {
            if (it != null) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        if (savedInstanceState == null) {
            ScreenRouter.openHomeFragment(this, intent.extras)
        }
    }
}
