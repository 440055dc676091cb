package com.lorbevel.esell.mobile.view.activity.dashboard

import android.os.Bundle
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentDashboardBinding
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity

/**
 * Hosts the screens after login, starting with the home screen; the login data ScreenRouter hands
 * it under "data" goes on to the home screen's arguments.
 */
class DashboardActivity : BaseActivity<DashboardViewModel, FragmentDashboardBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_dashboard

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<DashboardViewModel> = DashboardViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ScreenRouter.openHomeFragment(this, intent.extras)
        }
    }
}
