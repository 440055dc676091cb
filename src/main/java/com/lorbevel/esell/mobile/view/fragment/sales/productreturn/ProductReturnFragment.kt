/*
 * Records a purchase return or a sales return against an existing voucher, chosen by the "type"
 * fragment argument. onCreate copies the party, invoice number and items from the shared view
 * model's voucherEditData into this screen's view model. A non-empty return number switches the
 * screen into edit mode with quantities prefilled. The toolbar check icon triggers submit, and the
 * submitResult observer reports success or an error, may request a print through
 * sharedViewModel.printVoucher, and then pops the back stack. Observers added in setupListeners
 * are removed in releaseResources.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.productreturn

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.ProductReturnBinding
import com.lorbevel.esell.mobile.model.home.PrintVoucher
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ProductReturnFragment : BaseFragment<ProductReturnViewModel, ProductReturnBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_product_return

    override fun getViewModelId(): Int=4

    override fun getViewModelClass(): Class<ProductReturnViewModel> = ProductReturnViewModel::class.java

    override fun getTitle(): String {
            return if(viewModel.voucherType =="purchase") getString(R.string.title_purchase_return) else getString(R.string.title_product_sales_return)
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so the title and the party choice fall
        // through to the sales branch.
        viewModel.voucherType=arguments?.getString("type") ?: ""
        viewModel.toolbarProperties.icon.value=R.drawable.ic_check
        viewModel.partyName.value=if(viewModel.voucherType =="purchase") sharedViewModel.voucherEditData?.vendor else sharedViewModel.voucherEditData?.customer
        viewModel.voucherNo.value=sharedViewModel.voucherEditData?.invoice_no
        viewModel.returnNo=sharedViewModel.voucherEditData?.return_no?.toString() ?: ""
        // Clearing before refilling keeps items from being duplicated when onCreate runs again on
        // the same view model.
        viewModel.returnItems.clear()
        sharedViewModel.voucherEditData?.items?.let {
            viewModel.returnItems.addAll(it)
            // A non-empty return number marks an existing return: each item's returnQuantity
            // starts at its full quantity, and totals are recomputed from those values.
            if(viewModel.returnNo.isNotEmpty()){
                viewModel.returnItems.forEach {
                    it.returnQuantity.set(it.quantity.toString())
                }
                viewModel.recalculateTotals()
                viewModel.editMode=true
                // In edit mode the displayed voucher number is replaced by the return number.
                viewModel.voucherNo.value = viewModel.returnNo
                // Converts the stored return date from yyyy-MM-dd to dd/MM/yyyy for display.
                viewModel.returnDate.value = CommonUtils.reformatDate(sharedViewModel.voucherEditData?.return_date,"yyyy-MM-dd","dd/MM/yyyy")
            }
        }
    }
    override fun setupListeners() {
        super.setupListeners()
        viewModel.toolbarProperties.addEvent.observe(this, Observer {
            viewModel.submit()
        })
        viewModel.invalidQuantityEvent.observe(this, Observer {
            CustomSnackbar.maker(dataBinding.recyclerView as View, getString(R.string.items_edit_error_message)).setDuration(600).show()
        })
        viewModel.submitResult.observe(this, Observer {
            // The loaded flag is cleared for every emission, success or failure.
            viewModel.isLoaded=false
            it?.let {
                // Status 0 means success; any other status shows an error dialog with the
                // response's message and error.
                if(it.status == 0){
                    viewModel.setSaved(true)
                    CustomSnackbar.maker(dataBinding.recyclerView as View, getString(R.string.data_save_success_message)).setDuration(600).show()
                    // A print is requested only when canSubmit is true and the response carries a
                    // voucher_id; the print type follows voucherType.
                    if(viewModel.canSubmit.value==true){
                        it.getData()?.voucher_id?.let {
                            sharedViewModel.printVoucher.value=PrintVoucher(it,if(viewModel.voucherType =="purchase") "purchasereturn" else "salesreturn")
                        }
                    }

                    // The one-second delay outlasts the 600 ms snackbar, and the as? cast skips
                    // navigation when the activity is gone or is not an AppCompatActivity.
                    Handler().postDelayed({
                        (activity as? AppCompatActivity)?.let { FragmentNavigator.popBackStack(it) }
                    }, 1000)
                }else{
                    activity?.let { fragmentActivity ->
                        DialogHelper.showError(fragmentActivity,it.message,it.error)
                    }
                }
            }
        })
    }

    /**
     * Detaches the three observers registered in setupListeners.
     */
    override fun releaseResources() {
        super.releaseResources()
        viewModel.toolbarProperties.addEvent.removeObservers(this)
        viewModel.submitResult.removeObservers(this)
        viewModel.invalidQuantityEvent.removeObservers(this)
    }
}
