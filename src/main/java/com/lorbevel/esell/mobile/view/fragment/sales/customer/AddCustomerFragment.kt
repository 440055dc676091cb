/*
 * Builds the form for adding or editing a customer. onCreate fills the view model from a "data"
 * argument, or selects defaults when there is none. Each pick event in setupListeners builds a
 * menu, records a picker key and opens OptionsDialogFragment2 with this fragment as listener.
 * onItemSelected then uses that key to write the chosen id and display name back. A cancel event
 * reads the device's last location, asking for permission first if needed;
 * onRequestPermissionsResult repeats the read once access is granted.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.customer

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.api.callback.ApiResponse
import com.lorbevel.esell.mobile.databinding.BindingBase
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.ledger.Data
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogFragment2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class AddCustomerFragment : BaseFragment<AddCustomerViewModel, BindingBase>(), MenuItemListener {

    /**
     * Assigned in onCreate, so every location read after that point has a client; reading it
     * before onCreate throws.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Compared in onRequestPermissionsResult so that only this fragment's own request starts a
     * location read.
     */
    private val permissionRequestCode = 100

    override fun getTitle(): String = getString(R.string.title_add_customer)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_add_customer
    }

    // binding variable id of the view model
    override fun getViewModelId(): Int {
        return 4
    }

    override fun getViewModelClass(): Class<AddCustomerViewModel> {
        return AddCustomerViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Without arguments, or without a Data parcel under "data", the run branch selects
        // defaults instead of loading a customer.
        arguments?.getParcelable<Data>("data")?.let {
            viewModel.loadCustomer(it)
        } ?: run {
            viewModel.selectDefaults()
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocationOf() {
        // Both permissions must be granted; if either is missing, both are requested and the
        // outcome arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation can yield null, for example when there is no cached fix, in which case
            // latitude and longitude keep their previous values.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    viewModel.getLatitude().value = location.latitude.toString()
                    viewModel.getLongitude().value = location.longitude.toString()
                }
            }
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                permissionRequestCode
            )
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.isLoaded = false
        // A status of 0 counts as success: a 600 ms snackbar shows, then the back stack is popped
        // after 1000 ms. Any other status opens an error dialog.
        viewModel.result.observe(this, Observer { result: ApiResponse<AddCustomerResponse>? ->
            result?.let { response: ApiResponse<AddCustomerResponse> ->
                if (response.status == 0) {
                    CustomSnackbar.maker.make(
                        dataBinding.btnSave, getString(
                            R.string.data_save_success_message
                        )
                    ).setDuration(600).show()
                    // If the activity is null or not an AppCompatActivity when the delay runs out,
                    // nothing is popped.
                    Handler().postDelayed({
                        (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                    }, 1000)
                } else {
                    // The first customerIds error is preferred; when errors or customerIds is
                    // null, the general response message is shown.
                    val errorMessage = response.errors?.customerIds?.get(0) ?: response.message
                    activity?.let {
                        DialogHelper.showError(it, errorMessage, response.error)
                    }
                }
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.getCountryPickEvent().observe(this, Observer {
            // An empty menu opens no dialog and leaves the previous picker key unchanged.
            val options = viewModel.buildCountryMenu()
            if(options.isNotEmpty()) {
                // The pickerKey records which picker opened the dialog so onItemSelected can route
                // the choice. It must match a branch label there exactly. It is set only when the
                // dialog will actually open.
                viewModel.setPickerKey("country")
                showOptionDialog(getString(R.string.label_add_customer_country), options)
            }
        })

        viewModel.getEmiratePickEvent().observe(this, Observer {
            val options = viewModel.buildEmirateMenu()
            if(options.isNotEmpty()) {
                viewModel.setPickerKey("emirates")
                showOptionDialog(getString(R.string.label_add_customer_emirates), options)
            }

        })

        viewModel.getCurrencyPickEvent().observe(this, Observer {
            val options = viewModel.buildCurrencyMenu()
            if(options.isNotEmpty()) {
                viewModel.setPickerKey("currency")
                showOptionDialog(getString(R.string.label_add_customer_emirates), options)
            }

        })
        viewModel.getTaxTypePickEvent().observe(this, Observer {
            val options = viewModel.buildTaxTypeMenu()
            if(options.isNotEmpty()) {
                // The key includes a space and capital letters, and it has to match the "Tax Type"
                // branch in onItemSelected character for character.
                viewModel.setPickerKey("Tax Type")
                showOptionDialog(getString(R.string.label_add_customer_tax_type), options)
            }

        })
        viewModel.getInvalidInputEvent().observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
        // The cancel event only triggers a location read here; it does not leave the screen.
        viewModel.getCancelEvent().observe(this, Observer {
            fetchLocationOf()
        })

    }

    override fun releaseResources() {
        super.releaseResources()
        // These observers were registered with the fragment as lifecycle owner, so LiveData also
        // drops them once the fragment is destroyed.
        viewModel.apply {
            getCurrencyPickEvent().removeObservers(this@AddCustomerFragment)
            getEmiratePickEvent().removeObservers(this@AddCustomerFragment)
            getCountryPickEvent().removeObservers(this@AddCustomerFragment)
            getInvalidInputEvent().removeObservers(this@AddCustomerFragment)
        }
    }

    /**
     * Choices are routed by viewModel.pickerKey. An unmatched pickerKey, or an item that is not a MenuItem,
     * is ignored.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) {
            // The key is the one set by the most recent pick observer that actually opened a
            // dialog.
            when (viewModel.getPickerKey()) {
                "country" -> {
                    viewModel.setCountryId(item.id)
                    // The display name is looked up by id in the shared list. If that list is not
                    // loaded or has no match, the name becomes null while the id stays set.
                    viewModel.getCountry().value =
                        sharedViewModel.getCountries().value?.find { it.id == item.id }?.name
                }
                "emirates" -> {
                    viewModel.setEmirateId(item.id)
                    viewModel.getEmirate().value =
                        sharedViewModel.getEmirates().value?.find { it.id == item.id }?.name
                }
                "currency" -> {
                    viewModel.setCurrencyId(item.id)
                    viewModel.getCurrency().value =
                        sharedViewModel.getCurrencies().value?.find { it.id == item.id }?.name
                }
                "Tax Type" -> {

                    viewModel.setTaxType(item.id)
                    // Tax type takes its label directly from the chosen item's itemName, with no
                    // shared-list lookup.
                    viewModel.getTaxTypeLabel().value = item.itemName
                }
            }
        }
    }

    /**
     * If the fragment has no activity, nothing is shown. The title and options travel in the
     * dialog's arguments bundle, while the listener is set directly on the instance.
     */
    private fun showOptionDialog(title: String, options: ArrayList<MenuItem>) {
        activity?.let {
            val dialog = OptionsDialogFragment2()
            dialog.setListener(this)
            val args = Bundle()
            args.putString("title", title)
            args.putParcelableArrayList("options", options)
            dialog.arguments = args
            // The dialog is tagged with its class's canonical name in the activity's fragment
            // manager.
            dialog.show(it.supportFragmentManager, OptionsDialogFragment2::class.java.canonicalName)
        }
    }
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only grantResults[0] is checked, which belongs to ACCESS_FINE_LOCATION because it comes
        // first in the requested array. Empty results, for example from an interrupted request,
        // are ignored.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    viewModel.getLatitude().value = location.latitude.toString()
                    viewModel.getLongitude().value = location.longitude.toString()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
