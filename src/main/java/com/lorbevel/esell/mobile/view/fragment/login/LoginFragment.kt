/*
 * Runs the login screen by passing user actions to LoginViewModel and reacting to its LiveData. A
 * loginEvent hides the keyboard and calls performLogin, and the outcome arrives in result. Status
 * 0 stores the login data and opens the dashboard; any other status shows the message in an error
 * dialog. initViews also sends loginOptionsEvent to the login options screen, and releaseResources
 * removes the result and loginOptionsEvent observers. onActivityCreated asks the view model to
 * load the version.
 */
package com.lorbevel.esell.mobile.view.fragment.login

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.LoginFragmentBinding
import com.lorbevel.esell.mobile.network.UserSession
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.util.loginDataToJson
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class LoginFragment : BaseFragment<LoginViewModel, LoginFragmentBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_login

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getTitle(): String = ""


    override fun setupListeners() {
        viewModel.loginEvent.observe(this, Observer {
            // The keyboard is closed before the request starts, so it is not open while the login
            // runs.
            CommonUtils.hideSoftKeyboard(activity)
            viewModel.performLogin()
        })

    }

    override fun initViews() {

        viewModel.result.observe(this, Observer {
            if(it != null) {
                if (it.status == 0) {
                    val data = it.data?.data
                    // Login data goes to preferences and UserSession only when it is present and
                    // converts to JSON. The dashboard still opens on status 0 either way, with
                    // it.data passed along.
                    if (data != null) {
                        val dataJson = loginDataToJson(data)
                        if (dataJson != null) {
                            viewModel.prefHelper.setLoginData(dataJson)
                            UserSession.loginData = it.data?.data
                        }
                    }
                    activity?.let { activity -> ScreenRouter.openDashboard(activity as AppCompatActivity, it.data) }
                } else {

                    // The dialog is shown only while the fragment has a context.
                    context?.let { context -> DialogHelper.showError(context, it.message) }
                }
            }
        })

        viewModel.loginOptionsEvent.observe(this, Observer {
            ScreenRouter.openLoginOptionsFragment(activity as AppCompatActivity)
        })

    }

    override fun releaseResources() {
        viewModel.result.removeObservers(this)
        viewModel.loginOptionsEvent.removeObservers(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.loadVersion()
    }
}
