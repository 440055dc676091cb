/*
 * Lists goods vouchers of a type taken from the fragment arguments and runs actions on a chosen
 * voucher. onCreate stores the type and starts the load, and subscribeViewModel attaches observers
 * for the list, voucher selection, cancel, PDF and edit-details results. Selecting a voucher opens
 * an options dialog whose item clicks come back to onItemSelected. That method sends each action
 * to the view model, and its result returns through the matching observer. Each of the four result
 * observers shows a nonzero status as an error dialog on the activity.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.GoodsFragmentBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class GoodsVoucherFragment : BaseFragment<GoodsViewModel, GoodsFragmentBinding>(), MenuItemListener {

    /**
     * Gate for onItemSelected: menu clicks are acted on only once a voucher selection has set this
     * to "optionSelection". Nothing in this class clears it again.
     */
    private var selectedOption = ""

    override fun getViewModelClass(): Class<GoodsViewModel> {
        return GoodsViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is stored before loadVouchers is called. The edit-details observer reads it
        // later to choose the inventory screen.
        viewModel.type = arguments?.getString("type")
        viewModel.loadVouchers()
    }

    override fun initViews() {
        super.initViews()
        subscribeViewModel()
    }

    override fun releaseResources() {
        super.releaseResources()
        // Detaches the list observer that subscribeViewModel registers.
        viewModel.result.removeObservers(this)
    }

    override fun onItemSelected(item: Any) {
        // Ignores anything that is not a MenuItem, and any click made before a voucher has been
        // selected.
        if (item !is MenuItem || selectedOption != "optionSelection") {
            return;
        }

        // Ids other than these four do nothing. Only cancel asks for confirmation first. The other
        // actions go straight to the view model, and their results arrive through the observers
        // below.
        when (item.id) {
            ("cancel") -> {
                showCancelConfirmation()
            }
            ("pdf") -> {
                viewModel.requestPdfReport()
            }
            ("edit") -> {
                viewModel.loadEditDetails()
            }
            ("print") -> {
                viewModel.printVoucher()
            }
        }
    }

    /**
     * No dialog appears when the fragment has no context. Only the "yes" button calls
     * cancelVoucher.
     */
    private fun showCancelConfirmation() {
        context?.let {
            DialogHelper.showConfirmDialog(
                it,
                getString(R.string.voucher_warning),
                getString(R.string.voucher_cancel_confirmation_message),
                getString(R.string.yes),
                getString(R.string.no),
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.cancelVoucher()
                }
            )
        }
    }

    private fun subscribeViewModel() {
        // Null values are skipped. On success the nested data.data array replaces the list items,
        // and a null array leaves the current items in place.
        viewModel.result.observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            // status 0 marks a successful response
            if (it.status == 0) {
                val data = it.data
                if (data != null) {
                    val array = data.data
                    if (array != null) {
                        viewModel.replaceItems(array)
                    }
                }
            } else {
                activity?.let { context ->
                    DialogHelper.showError(context, it.message, it.error)
                }
            }
        })

        viewModel.selectedVoucher.observe(this, Observer {
            // Set before the dialog opens so that its item clicks pass the gate in
            // onItemSelected.
            selectedOption = "optionSelection"
            // The fragment is passed as the listener, so the dialog's item clicks reach
            // onItemSelected.
            showTitledOptionsDialog(viewModel.title, viewModel.buildMenuItems(), this)
        })

        viewModel.cancelResult.observe(this, Observer {
            if (it == null) {
                return@Observer;
            }

            // After a successful cancel, a short snackbar (600 ms) confirms it and the list is
            // reloaded from the view model.
            if (it.status == 0) {
                CustomSnackbar.make(
                    dataBinding.recyclerView,
                    getString(R.string.data_save_success_message)
                ).setDuration(600).show()
                viewModel.loadVouchers()
            } else {
                activity?.let { context ->
                    DialogHelper.showError(context, it.message, it.error)
                }
            }
        })

        viewModel.pdfResult.observe(this, Observer {
            if (it == null) return@Observer
            if (it.status == 0) {
                // A successful response without a file opens nothing.
                it.data?.file?.let { file ->
                    ScreenRouter.openReportWebFragment(
                        activity as AppCompatActivity,
                        file
                    )
                }
            } else {
                activity?.let { context ->
                    DialogHelper.showError(context, it.message, it.error)
                }
            }
        })

        viewModel.editDetailsResult.observe(this, Observer {
            if (it == null) {
                return@Observer;
            }

            if (it.status == 0) {
                // The edit data goes into the shared view model before navigating, so the
                // inventory screen can read it. Type "goods_issue" opens the "issue" screen, and
                // any other type opens "receipt".
                it.data?.data?.let { data ->
                    sharedViewModel.voucherEditData = data
                    ScreenRouter.openInventoryFragment(
                        activity as AppCompatActivity,
                        if (viewModel.type!! == "goods_issue") "issue" else "receipt"
                    )
                }
            } else {
                activity?.let { context ->
                    DialogHelper.showError(context, it.message, it.error)
                }
            }
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_goods;
    }

    override fun getViewModelId(): Int {
        return 4
    }

    override fun getTitle(): String {
        return ""
    }
}
