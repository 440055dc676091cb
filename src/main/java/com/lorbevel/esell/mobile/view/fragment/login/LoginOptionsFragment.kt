/*
 * Reuses the generic item selection screen and ItemSelectionViewModel for a short options list
 * shown before login. onCreate seeds the list. The search query observer filters it as the user
 * types. A click is matched by item id, and a match adds the next screen into fragmentContainer.
 */
package com.lorbevel.esell.mobile.view.fragment.login

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentItemSelectionBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModel

/**
 * What the login screen's options button opens: a list of the things a user can do before logging
 * in. Choosing "request demo" opens the demo request form (LoginFragment2).
 */
class LoginOptionsFragment : BaseFragment<ItemSelectionViewModel, FragmentItemSelectionBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_item_selection

    override fun getViewModelId(): Int = 4

    override fun getViewModelClass(): Class<ItemSelectionViewModel> = ItemSelectionViewModel::class.java

    override fun getTitle(): String = getString(R.string.title_login_options)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click handler matches the id "request_demo", not the translated label.
        viewModel.updateItems(arrayListOf(MenuItem("request_demo", getString(R.string.str_request_demo))))
    }

    override fun setupListeners() {
        super.setupListeners()

        // A null query is skipped. Any other value, including an empty one, goes to filterItems.
        viewModel.searchQuery.observe(this, Observer { viewModel.searchQuery.value?.let { viewModel.filterItems(it) } })

        viewModel.itemClickEvent.observe(this, Observer {
            // A click on anything that is not a MenuItem, or on any other id, does nothing.
            if ((it as? MenuItem)?.id == "request_demo") {
                FragmentNavigator.INSTANCE.addFragment(activity as AppCompatActivity, LoginFragment2(), R.id.fragmentContainer, true, 4)
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.searchQuery.removeObservers(this)
        viewModel.itemClickEvent.removeObservers(this)
    }
}
