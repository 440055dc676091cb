/*
 * Launcher activity that chooses the first screen. With a stored token it copies token, user id
 * and access type into UserSession and opens the dashboard with no extras. Otherwise it opens the
 * login fragment.
 */
package com.lorbevel.esell.mobile.view.activity

import android.os.Bundle
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.BaseLoginBinding
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel

/**
 * The launcher: shows the login screen, or goes straight on to the dashboard when a session is
 * stored.
 */
class LoginActivity : BaseActivity<LoginViewModel, BaseLoginBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_login

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance skips routing, so recreation does not open the dashboard or the
        // login fragment a second time.
        if (savedInstanceState != null) return
        val prefs = viewModel.prefHelper
        // A null or empty stored token both count as logged out.
        if (!prefs.token.isNullOrEmpty()) {
            // UserSession is filled before the dashboard opens, so calls made from there carry the
            // stored token.
            UserSession.INSTANCE.setToken(prefs.token)
            UserSession.INSTANCE.setUserId(prefs.userId)
            UserSession.INSTANCE.setAccessType(prefs.accessType)
            ScreenRouter.openDashboard(this, null)
        } else {
            ScreenRouter.openLoginFragment(this)
        }
    }
}
