/*
 * Drives the screen for creating or editing a goods receipt or issue voucher, with the voucher
 * kind taken from the "type" argument. On creation it resets the shared list of new items, then
 * asks the view model to sync items and load users. Almost all later work runs through view model
 * events observed in setupListeners: salesmen loading, date and salesman picking, opening the item
 * listing, submitting, and the ledger, allocatable and save results. The salesman picker is an
 * options screen that calls back into onItemSelected, and pickerType holds which picker is open
 * between those two steps. After a successful save it clears the shared edit data, may request a
 * print, and leaves the screen after a delay.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.NewGoodsBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class NewGoodsFragment : BaseFragment<NewGoodsViewModel, NewGoodsBinding>(), MenuItemListener {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_goods
    }

    override fun getViewModelId(): Int {
        return 4
    }

    override fun getViewModelClass(): Class<NewGoodsViewModel> {
        return NewGoodsViewModel::class.java
    }

    override fun getTitle(): String {
        // Titles exist only for "receipt" and "issue"; any other type, including a missing
        // argument, gives an empty title.
        return when (viewModel.voucherType) {
            "receipt" -> getString(R.string.title_new_goods_receipt)
            "issue" -> getString(R.string.title_new_goods_issue)
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, voucherType stays null.
        viewModel.voucherType = arguments?.getString("type")
        // Cleared first so items picked for an earlier voucher do not carry over into this one.
        sharedViewModel.newItems.clear()
        viewModel.syncItems()
        viewModel.loadUsers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called in onCreate as well, so syncItems runs twice when the fragment is first created.
        viewModel.syncItems()
    }

    override fun setupListeners() {
        super.setupListeners()
        // The stored voucher is loaded only after salesmen arrive, and only in edit mode, where
        // voucherEditData is set.
        viewModel.salesmenLoadedEvent.observe(this, Observer {
            if (sharedViewModel.voucherEditData != null) {
                viewModel.loadVoucher(sharedViewModel.voucherEditData!!)
            }
        })
        viewModel.invoiceDatePickerEvent.observe(this, Observer {
            createDatePickerDialog()?.show()
        })
        viewModel.openItemsEvent.observe(this, Observer {
            val activity = activity
            if (activity != null) {
                // Ledgers are copied into the shared view model before the listing opens, so that
                // screen reads the current set; a null voucherType is passed as "".
                sharedViewModel.ledgerData.clear()
                sharedViewModel.ledgerData.addAll(viewModel.ledgers)

                ScreenRouter.openInventoryItemListingFragment(activity as AppCompatActivity, viewModel.voucherType.orEmpty())
            }
        })
        viewModel.submitEvent.observe(this, Observer {
            viewModel.submitVoucher()
        })
        viewModel.errorEvent.observe(this, Observer {
            CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.field_validation_error_message)).show()
        })
        viewModel.ledgerResult.observe(this, Observer {
            if (it != null) {
                // Status 0 means success; a success with null data keeps the previous ledger list.
                if (it.status == 0) {
                    val value = it.data?.data
                    if (value != null) {
                        viewModel.ledgers.clear()
                        viewModel.ledgers.addAll(value)
                    }
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })

        viewModel.salesmanPickerEvent.observe(this, Observer {
            // A salesman change with items already chosen first asks for confirmation, and
            // confirming clears those items before the picker opens.
            if (sharedViewModel.newItems == null || sharedViewModel.newItems!!.isEmpty()) {
                showSalesmanOptions()
            } else {
                context?.run {
                    DialogHelper.showConfirmDialog(this,
                            getString(R.string.title_clear_items),
                            getString(R.string.msg_clear_items),
                            getString(R.string.yes),
                            getString(R.string.no),
                            DialogInterface.OnClickListener { dialog, _ ->
                                sharedViewModel.newItems?.clear()

                                showSalesmanOptions()
                            })
                }
            }
        })
        viewModel.allocatableResult.observe(this, Observer {
            if (it != null) {
                if (it.status == 0) {
                    val value = it.data?.data
                    if (value != null) {
                        // The count is the number of allocatable entries as text, so three entries
                        // show "3".
                        viewModel.itemCount.value = value.size.toString()
                        sharedViewModel.allocatableData.clear()
                        sharedViewModel.allocatableData.addAll(value)
                    }
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })
        viewModel.result.observe(this, android.arch.lifecycle.Observer {
            // Reset on every result, whether the save succeeded or failed.
            viewModel.isLoaded = false

            if (it != null) {
                if (it.status == 0) {
                    // Cleared after a save, so a later salesmenLoadedEvent no longer reloads this voucher.
                    sharedViewModel.voucherEditData = null

                    CustomSnackbar.maker.make(dataBinding.btnSave, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // A print is requested only when the print flag is true and the response
                    // carries a voucher id, which is posted together with apiPath.
                    if (viewModel.print.value!!) {
                        it.data?.voucher_id?.let {
                            sharedViewModel.printVoucher.value = PrintVoucher(it, viewModel.apiPath)
                        }
                    }

                    // Leaves after 1000 ms, longer than the 600 ms snackbar. The activity is read
                    // inside the callback because the fragment may have been detached by then.
                    Handler().postDelayed({
                        val activity = this.activity

                        if (activity != null) {
                            FragmentNavigator.popBackStack(activity as AppCompatActivity)
                        }
                    }, 1000)
                } else {
                    activity?.run {
                        DialogHelper.showError(this, it.message, it.error)
                    }
                }
            }
        })
    }

    private fun showSalesmanOptions() {
        val activity = activity

        if (activity != null) {
            // Marks the open picker as the salesman picker so onItemSelected treats the chosen
            // MenuItem as a salesman.
            viewModel.pickerType = "salesman"
            ScreenRouter.openOptionsFragment(activity as AppCompatActivity, this, "", viewModel.salesmenMenu)
        }
    }

    override fun onDateSelected(date: String) {
        // Receives the date chosen in the dialog opened by invoiceDatePickerEvent.
        viewModel.invoiceDate.value = date
    }

    override fun releaseResources() {
        super.releaseResources()
        // Removes this fragment's observers from six of the view model's events.
        viewModel.apply {
            invoiceDatePickerEvent.removeObservers(this@NewGoodsFragment)
            openItemsEvent.removeObservers(this@NewGoodsFragment)
            submitEvent.removeObservers(this@NewGoodsFragment)
            errorEvent.removeObservers(this@NewGoodsFragment)
            allocatableResult.removeObservers(this@NewGoodsFragment)
            ledgerResult.removeObservers(this@NewGoodsFragment)

        }
    }

    override fun onItemSelected(item: Any) {
        // Selections that are not a MenuItem are ignored.
        if (item is MenuItem) {
            if (viewModel.pickerType == "salesman") {
                // A null id is stored as "". pickerType is then cleared before that salesman's
                // items are loaded.
                viewModel.salesmanId = item.id.orEmpty()
                viewModel.salesmanName.value = item.itemName
                viewModel.pickerType = ""

                viewModel.loadItemsForSalesman(viewModel.salesmanId)
            } else {
                // Any other picker only resets the item count to "0".
                viewModel.itemCount.value = "0"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
