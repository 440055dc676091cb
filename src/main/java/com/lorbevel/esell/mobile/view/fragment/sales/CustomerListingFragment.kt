/*
 * Lists customers in a recycler view and sends row, toolbar and detail actions to other screens.
 * Loaded results arrive through result: status 0 passes the data to updateCustomers, and any other
 * status shows an error dialog. A click reported on a row's background view opens the editor for
 * the customer at that position. The toolbar add event opens an empty editor. searchQuery changes
 * feed filterCustomers, and detailClickEvent builds a maps link from the event's latitude and
 * longitude.
 */
package com.lorbevel.esell.mobile.view.fragment.sales

import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentCustomerListingBinding
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.RecyclerItemClickListener
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class CustomerListingFragment : BaseFragment<CustomerListingViewModel, FragmentCustomerListingBinding>() {

    private val layoutResId = R.layout.fragment_customer_listing
    private val variableId = 4

    override fun getLayoutRes() = layoutResId

    override fun getViewModelId() = variableId

    override fun getViewModelClass() = CustomerListingViewModel::class.java

    override fun getTitle() = getString(R.string.title_customers)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar shows the add icon, and setupListeners answers addEvent by opening the
        // editor with a null customer.
        viewModel.toolbarProperties.icon.value = R.drawable.ic_add
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Load the customer list shortly after the screen is shown
        Handler().postDelayed({ viewModel.loadCustomers() }, 600)

        val listener = RecyclerItemClickListener(activity, dataBinding.recyclerView)
        // layout_background is both an ignored view id and the swipe background, and the callback
        // acts only for clicks reported with that id.
        listener.setIgnoredViewIds(R.id.layout_background)
                .setSwipeViews(R.id.layout_foreground, R.id.layout_background, RecyclerItemClickListener.OnItemClickListener { id, position ->
                    if (id == R.id.layout_background) {
                        // The position indexes viewModel.customers directly, so that list must
                        // match what the adapter shows; for example, position 2 opens the third
                        // customer.
                        val customer = viewModel.customers[position]
                        (activity as AppCompatActivity).run {
                            ScreenRouter.openCustomerEditor(this, customer)
                        }
                    }
                })
        dataBinding.recyclerView.addOnItemTouchListener(listener)
    }

    override fun initViews() {
        super.initViews()
        // The observer is tied to this fragment's lifecycle.
        viewModel.result.observe(this, Observer { response ->
            if (response != null) {
                if (response.status == 0) {
                    // A success without data returns early and leaves the current list as it is.
                    val customer = response.data?.data ?: return@Observer
                    viewModel.updateCustomers(customer)
                } else {
                    DialogHelper.showError(activity ?: return@Observer, response.message, response.error)
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()

        // The callback reads the LiveData's current value instead of the observer argument, and a
        // null query skips filtering.
        viewModel.searchQuery.observe(this, Observer { viewModel.searchQuery.value?.let { viewModel.filterCustomers(it) } })

        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            (activity as AppCompatActivity).run {
                ScreenRouter.openCustomerEditor(this, null)
            }
        })

        viewModel.detailClickEvent.observe(this, Observer {
            // Open the customer's location in a maps application
            val uri = "http://maps.google.com/maps?q=loc:${viewModel.detailClickEvent.value?.latitude},${viewModel.detailClickEvent.value?.longitude}"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        // These two removals undo the searchQuery and addEvent observers registered in
        // setupListeners.
        viewModel.searchQuery.removeObservers(this)
        viewModel.toolbarProperties.addEvent.removeObservers(this)
    }
}
