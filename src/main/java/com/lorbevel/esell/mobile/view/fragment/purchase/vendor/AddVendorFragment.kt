package com.lorbevel.esell.mobile.view.fragment.purchase.vendor

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.AddVendorBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogFragment2
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

class AddVendorFragment : BaseFragment<AddVendorViewModel, AddVendorBinding>(),MenuItemListener {
    override fun getViewModelClass() = AddVendorViewModel::class.java
    override fun getTitle(): String = getString(R.string.title_add_vendor)
    override fun getLayoutRes() = R.layout.fragment_add_vendor
    override fun getViewModelId() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply returns the vendor, so the defaults branch runs only when no "data" argument was
        // passed. With one, the form is filled from it.
        val vendor = arguments?.getParcelable<Data>("data")
        vendor?.apply {
            viewModel.populateFromData(this)
        } ?: viewModel.selectFirstDefaults()

    }

    override fun initViews() {
        super.initViews()
        viewModel.isLoaded = false
        viewModel.result.observe(this, Observer {
            if (it != null) {
                // A status of 0 counts as success. Any other status shows an alert instead.
                if (it.status == 0) {
                    CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // The 1000 ms delay outlasts the 600 ms snackbar, so the message is seen
                    // before the screen is popped.
                    Handler().postDelayed({
                        (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                    },1000)
                } else {
                    // The first vendorIds error is preferred as the alert text. It falls back to
                    // message when errors or vendorIds is null.
                    val name = it.errors?.vendorIds?.get(0) ?: it.message
                    // No alert is shown while the fragment is detached and activity is null.
                    activity?.let { activity ->
                        DialogHelper.showError(activity, name, it.error)
                    }
                }
            }
        })

        viewModel.validationErrorEvent.observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })


    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.countryPickerEvent.observe(this, Observer {
            val menuItems = viewModel.getCountryMenuItems()
            if (menuItems.isNotEmpty()) {
                // pickerKey is set before the dialog opens so onItemSelected knows which field
                // the chosen item fills. An empty list opens no dialog.
                viewModel.pickerKey = "country"
                this.showOptionDialog(getString(R.string.label_add_customer_country), menuItems)
            }
        })
        viewModel.emiratePickerEvent.observe(this, Observer {
            val menuItems = viewModel.getEmirateMenuItems()
            if (menuItems.isNotEmpty()) {
                viewModel.pickerKey = "emirates"
                this.showOptionDialog(getString(R.string.label_add_customer_emirates), menuItems)
            }
        })
        viewModel.currencyPickerEvent.observe(this, Observer {
            val menuItems = viewModel.getCurrencyMenuItems()
            if (menuItems.isNotEmpty()) {
                viewModel.pickerKey = "currency"
                this.showOptionDialog(getString(R.string.label_currency), menuItems)
            }
        })
    }

    override fun releaseResources() {
        super.releaseResources()
        viewModel.currencyPickerEvent.removeObservers(this)
        viewModel.emiratePickerEvent.removeObservers(this)
        viewModel.countryPickerEvent.removeObservers(this)
        viewModel.validationErrorEvent.removeObservers(this)

    }

    /**
     * Anything that is not a MenuItem, or an unmatched pickerKey, is ignored. The id is always
     * stored, but the shown name becomes null if the shared list is not loaded or holds no entry
     * with that id.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // pickerKey tells which picker opened the options dialog
            when (viewModel.pickerKey) {
                "emirates" -> {
                    viewModel.emirateId=item.id
                    viewModel.emirate.value= sharedViewModel.emirates.value?.firstOrNull { it.id == item.id }?.name
                }
                "country" -> {
                    viewModel.countryId=item.id
                    viewModel.country.value=sharedViewModel.countries.value?.firstOrNull { it.id==item.id }?.name
                }
                "currency" -> {
                    viewModel.currencyId=item.id
                    viewModel.currency.value=sharedViewModel.currencies.value?.firstOrNull { it.id==item.id }?.name
                }
            }
        }
    }


    /**
     * Nothing is shown when the fragment is detached. The selection comes back through
     * onItemSelected, and the dialog is tagged with its class's canonical name.
     */
    private fun showOptionDialog(title: String, menuItems: ArrayList<MenuItem>) {
        activity?.apply {
            OptionsDialogFragment2().apply {
                setListener(this@AddVendorFragment)
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putParcelableArrayList("options", menuItems)
                arguments = bundle
                show(supportFragmentManager, OptionsDialogFragment2::class.java.canonicalName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
