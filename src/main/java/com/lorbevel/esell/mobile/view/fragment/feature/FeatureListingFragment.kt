/*
 * Shows the feature menu for one home section and turns taps into navigation. The section key
 * arrives in the arguments under "type" and is passed to the view model in onCreate, which then
 * builds the items. getTitle maps the same key to a title string. Taps reach setupListeners
 * through the view model's item click event, and each one either opens a screen via ScreenRouter
 * or shows an OptionsDialogFragment2. An option picked in that dialog comes back to
 * onItemSelected. A second observer handles PDF report responses, and releaseResources detaches
 * both observers.
 */
package com.lorbevel.esell.mobile.view.fragment.feature

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FeatureListingBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.DialogHelper
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogFragment2
import com.lorbevel.esell.mobile.view.listener.MenuItemListener

/**
 * One instance is both the screen and the MenuItemListener for its options dialogs. List taps
 * arrive through LiveData and dialog picks arrive through onItemSelected. Both handlers switch on
 * exact string ids, and an id that matches no branch does nothing.
 */
class FeatureListingFragment:BaseFragment<FeatureListingViewModel,FeatureListingBinding>(), MenuItemListener {

    override fun getViewModelClass(): Class<FeatureListingViewModel> =FeatureListingViewModel::class.java

    // id of the layout's view model variable
    override fun getViewModelId(): Int = 4

    override fun getLayoutRes(): Int =
            R.layout.fragment_feature_listing

    /**
     * The section key is stored before populateMenuItems is called, so the items are built after
     * the selection is known. With no arguments, setSelectedMenu is skipped entirely, but
     * populateMenuItems still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            viewModel.setSelectedMenu(it.getString("type"))
        }

        viewModel.populateMenuItems()
    }

    /**
     * Maps the stored section key to a localized title. A null key, or any key outside the six
     * listed, leaves the title unset and an empty title is returned. For example,
     * "home_item_purchase" yields the title_purchase string.
     */
    override fun getTitle(): String {
        var title=""
        viewModel.selectedMenu?.let {
            when(it){
                "home_item_master" -> title=getString(R.string.title_masters)
                "home_item_report" -> title=getString(R.string.title_reports)
                "home_item_purchase" -> title=getString(R.string.title_purchase)
                "home_item_inventory" -> title=getString(R.string.title_inventory)
                "home_item_sales" -> title=getString(R.string.title_sales)
                "home_item_finance" -> title=getString(R.string.title_finance)
            }
        }
        return title
    }

    /**
     * Copies the current value of the toolbar properties' title into the title data LiveData.
     * Assigning value directly is allowed here because lifecycle callbacks run on the main thread,
     * which LiveData's setValue requires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState)
        viewModel.getTitleData().value =viewModel.getToolbarProperties().getTitle().value
    }

    /**
     * Both observers use this fragment as their lifecycle owner, so LiveData delivers events only
     * while the fragment is at least started and drops the observers once it is destroyed.
     * releaseResources also removes them explicitly.
     */
    override fun setupListeners() {
        super.setupListeners()

        // The tapped item's id picks the action. Branches wrapped in activity?.let do nothing
        // while the fragment has no activity. A null item or a null id matches no branch and is
        // ignored.
        viewModel.getItemClickEvent().observe(this, Observer{
            val page=it?.id
            when(page){
                "item_masters_units" ->{
                    activity?.let {
                        ScreenRouter.openUnitsFragment(it as AppCompatActivity)
                    }
                }

                "item_masters_tax" ->{
                    activity?.let {
                        ScreenRouter.openTaxesFragment(it as AppCompatActivity)
                    }
                }

                "item_masters_currencies" ->{
                    activity?.let {
                        ScreenRouter.openCurrenciesFragment(it as AppCompatActivity)
                    }
                }

                "item_masters_countries" ->{
                    activity?.let {
                        ScreenRouter.openCountriesFragment(it as AppCompatActivity)
                    }
                }

                "item_masters_states" ->{
                    activity?.let {
                        ScreenRouter.openStatesFragment(it as AppCompatActivity)
                    }
                }

                "item_inventory_add_master" ->{
                    // Branches that call showOptionsDialog do not navigate themselves. The option
                    // list comes from the view model, and the chosen option is routed later by
                    // onItemSelected.
                    showOptionsDialog(getString(R.string.title_inventory_add_master),
                            viewModel.getAddProductGroupOptions())
                }

                "item_inventory_info" ->{
                    activity?.let {
                        ScreenRouter.openProductsAndServicesFragment(it as AppCompatActivity)
                    }
                }

                "item_inventory_vouchers" ->{
                    activity?.let {
                        ScreenRouter.openVoucherFragment(it as AppCompatActivity)
                    }
                }

                "item_inventory_add_vouchers" ->{
                    showOptionsDialog(getString(R.string.title_inventory_add_vouchers),
                            viewModel.getNewInventoryOptions())
                }

                "item_inventory_add_items" ->{
                    showOptionsDialog(getString(R.string.title_inventory_add_items),
                            viewModel.getProductAddOptions())
                }

                "item_inventory_master" ->{
                    showOptionsDialog(getString(R.string.title_inventory_master),
                            viewModel.getProductGroupOptions())
                }

                "item_purchase_vendors" ->{
                    activity?.let {
                        ScreenRouter.openVendorListingFragment(it as AppCompatActivity)
                    }
                }

                "item_purchase_invoices" ->{
                    activity?.let {
                        ScreenRouter.openPurchaseInvoiceFragment(it as AppCompatActivity, "purchase")
                    }
                }

                "item_purchase_add_vendors" ->{
                    activity?.let {
                        ScreenRouter.openVendorEditor(it as AppCompatActivity, null)
                    }
                }

                "item_purchase_return" ->{
                    // Purchase returns reuse the purchase invoice screen with the mode "debitnote"
                    // instead of "purchase". Any voucher held in the shared view model is cleared
                    // first, so the screen starts without edit data.
                    activity?.let {
                        sharedViewModel.setVoucherEditData(null)
                        ScreenRouter.openPurchaseInvoiceFragment(it as AppCompatActivity, "debitnote")
                    }
                }

                "item_purchase_operations" ->{
                    showOptionsDialog(getString(R.string.title_operations),
                            viewModel.getPurchaseOperations())
                }

                "item_sales_customers" ->{
                    activity?.let {
                        ScreenRouter.openCustomerListingFragment(it as AppCompatActivity)
                    }
                }

                "item_sales_invoices" ->{
                    activity?.let {
                        ScreenRouter.openSalesInvoiceFragment(it as AppCompatActivity, "sales")
                    }
                }

                "item_sales_add_customers" ->{
                    activity?.let {
                        ScreenRouter.openCustomerEditor(it as AppCompatActivity, null)
                    }
                }

                "item_sales_return" ->{
                    // Sales returns reuse the sales invoice screen with the mode "creditnote".
                    // Unlike the purchase return branch, this one leaves the shared voucher edit
                    // data as it is.
                    activity?.let {
                        ScreenRouter.openSalesInvoiceFragment(it as AppCompatActivity, "creditnote")
                    }
                }

                "item_finance_accounting_info" ->{
                    activity?.let {
                        showOptionsDialog(getString(R.string.str_acount_info),
                                viewModel.getAccountingInfoItems())
                    }
                }

                "FINANCE_ACCOUNTING_INFO_LEDGER" ->{
                    // These two ids are handled here and again in onItemSelected with identical
                    // routing. A ledger screen therefore opens the same way whether the id comes
                    // from the list or from the accounting info dialog.
                    activity?.let {
                        ScreenRouter.openAccountLedgerFragment(it as AppCompatActivity)
                    }
                }

                "FINANCE_ACCOUNTING_INFO_LEDGER_GROUPS" ->{
                    activity?.let {
                        ScreenRouter.openLedgerGroupsFragment(it as AppCompatActivity)
                    }
                }

                "item_financial_reports" ->{
                    showOptionsDialog(getString(R.string.title_finance_reports),
                            viewModel.getFinancialReports())
                }

                "item_add_sales_receipt" ->{
                    activity?.let {
                        // The same new receipt screen serves both this item and item_add_payment.
                        // Only the mode string differs: "sales" here and "purchase" there.
                        ScreenRouter.openNewReceiptFragment(it as AppCompatActivity, "sales")
                    }
                }

                "item_add_payment" ->{
                    activity?.let {
                        ScreenRouter.openNewReceiptFragment(it as AppCompatActivity, "purchase")
                    }
                }

                "item_cash_to_admin" ->{
                    activity?.let {
                        ScreenRouter.openCashTransferFragment(it as AppCompatActivity)
                    }
                }

                "item_add_expenses" ->{
                    activity?.let {
                        ScreenRouter.openExpensesFragment(it as AppCompatActivity)
                    }
                }

                "item_expenses" ->{
                    activity?.let {

                    }
                }

                "item_add_purchase_invoices" ->{
                    activity?.let {
                        // The new purchase screen opens with any previous voucher cleared and
                        // taxable set. Both values live in the shared view model, so they must
                        // be set before navigation.
                        sharedViewModel.setVoucherEditData(null)
                        sharedViewModel.setTaxable(true)
                        ScreenRouter.openNewPurchaseFragment(it as AppCompatActivity)
                    }
                }

                "item_add_purchase_return" ->{
                    activity?.let {

                    }
                }

                "item_add_sales_invoices" ->{
                    activity?.let {
                        // Prepares the shared view model the same way as the new purchase branch,
                        // with no voucher and taxable on, before the sales screen opens.
                        sharedViewModel.setVoucherEditData(null)
                        sharedViewModel.setTaxable(true)
                        ScreenRouter.openNewSalesFragment(it as AppCompatActivity)
                    }
                }

                "item_add_sales_return" ->{
                    activity?.let {

                    }
                }

                "item_reports_purchases" ->{
                    showOptionsDialog(getString(R.string.title_purchase),
                            viewModel.getPurchaseReports())
                }

                "item_reports_sales" ->{
                    showOptionsDialog(getString(R.string.label_sales),
                            viewModel.getSalesReports())
                }

                "item_payment" ->{
                    activity?.let {

                    }
                }

                "item_sales_receipt_list" ->{
                    activity?.let {

                    }
                }

                "item_reports_ledgers" ->{
                    showOptionsDialog(getString(R.string.title_ledgers),
                            viewModel.getLedgerReports())
                }

                "item_vat_reports" ->{
                    showOptionsDialog(getString(R.string.title_vat_reports),
                            viewModel.getTaxReports())
                }

                "item_reports_inventory" ->{
                    showOptionsDialog(getString(R.string.title_inventory),
                            viewModel.getStockReports())
                }

                "item_stock_reports" ->{
                    // The item's own id is forwarded as the report key, so the report screen
                    // receives "item_stock_reports" itself.
                    ScreenRouter.openReportFragment(activity as AppCompatActivity, it.id)
                }
            }
        })

        // Status 0 is treated as success. A success with no file leaves the screen unchanged, and
        // any other status shows the response's message and error in a dialog.
        viewModel.getPdfReportEvent().observe(this, Observer {
            // An event that arrives as null is ignored. On success, the file value is passed
            // straight to the web report screen as its address.
            if(it != null){
                if(it.status == 0){
                    val fileUrl=it.data?.file
                    if(fileUrl != null){
                        ScreenRouter.openReportWebFragment(activity as AppCompatActivity, fileUrl)
                    }
                }else{
                    // The response is captured under a name because the inner let rebinds it to
                    // the activity.
                    val response=it
                    activity?.let {
                        DialogHelper.showError(it, response.message, response.error)
                    }
                }
            }
        })
    }

    /**
     * Opens a list of options under a title. This fragment is the dialog's listener, so a picked
     * option comes back through onItemSelected rather than the click observer. The list must be an
     * ArrayList because the Bundle stores it with putParcelableArrayList. Nothing is shown while
     * the fragment has no activity.
     */
    private fun showOptionsDialog(title:String,options:ArrayList<MenuItem>){
        activity?.let {
            val dialog=OptionsDialogFragment2()
            dialog.setListener(this)
            val bundle=Bundle().apply {
                putString("title", title)
                putParcelableArrayList("options", options)
            }
            dialog.arguments=bundle

            // The tag is the canonical class name, so every dialog shown from this fragment is
            // added to the activity's fragment manager under that same tag.
            dialog.show(it.supportFragmentManager, OptionsDialogFragment2::class.java.canonicalName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Removes every observer this fragment registered on the two event LiveData objects, so clicks
     * and PDF responses posted later are not handled here. Observers belonging to other owners
     * stay attached.
     */
    override fun releaseResources() {
        super.releaseResources()

        viewModel.getItemClickEvent().removeObservers(this)
        viewModel.getPdfReportEvent().removeObservers(this)
    }

    /**
     * Receives the option picked in a dialog opened by showOptionsDialog. Anything that is not a
     * MenuItem, or has a null id, is ignored. Ids are matched exactly, so the differing "option_"
     * and "options_" prefixes must be kept as they are.
     */
    override fun onItemSelected(item: Any) {
        if(item is MenuItem && item.id != null){
            when(item.id){
                "option_add_generic" ->{
                    // The add-generic and add-brand options open the same product screen with no
                    // existing item. The third argument carries the group type, "option_generic"
                    // or "option_brand".
                    activity?.let {
                        ScreenRouter.openProductFragment(it as AppCompatActivity,
                                null, "option_generic")
                    }
                }

                "option_add_brand" ->{
                    activity?.let {
                        ScreenRouter.openProductFragment(it as AppCompatActivity,
                                null, "option_brand")
                    }
                }

                "options_add_product" ->{
                    activity?.let {
                        ScreenRouter.openAddProductFragment(it as AppCompatActivity,null)
                    }
                }

                "options_add_service" ->{
                    activity?.let {
                        ScreenRouter.openAddServiceFragment(it as AppCompatActivity,null)
                    }
                }

                "option_generic" ->{
                    // The plain "option_generic" and "option_brand" ids open the group listing
                    // instead, passing the id itself as the type. The same strings therefore serve
                    // both as option ids and as type arguments.
                    ScreenRouter.openProductGroupsFragment(activity as AppCompatActivity, "option_generic")
                }

                "option_brand" ->{
                    ScreenRouter.openProductGroupsFragment(activity as AppCompatActivity, "option_brand")
                }

                "report_day_book" ->{
                    ScreenRouter.openDayBookFragment(activity as AppCompatActivity)
                }

                "report_tax_register" ->{
                    // Tax register and VAT return share the VAT report screen and are told apart
                    // by "taxRegister" and "vatReturn".
                    ScreenRouter.openVatReportFragment(activity as AppCompatActivity,"taxRegister")
                }

                "report_vat_return" ->{
                    ScreenRouter.openVatReportFragment(activity as AppCompatActivity,"vatReturn")
                }

                "report_daily" ->{
                    // These nine report ids are forwarded unchanged as the report key. For
                    // example, picking "report_net_sales" calls openReportFragment with
                    // "report_net_sales".
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_consolidated" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_purchase_returns" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_purchase_invoice" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_net_purchase" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_sales_returns" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_sales_invoice" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_net_sales" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_cash_collection" ->{
                    ScreenRouter.openReportFragment(activity as AppCompatActivity,item.id)
                }

                "report_ledgers_customer" ->{
                    // Ledger reports here, and ledger statements below, take an audience string,
                    // "customers" or "vendors", rather than the option id.
                    ScreenRouter.openLedgerReportFragment(activity as AppCompatActivity,"customers")
                }

                "report_ledgers_vendor" ->{
                    ScreenRouter.openLedgerReportFragment(activity as AppCompatActivity,"vendors")
                }

                "financial_report_balance_sheet" ->{
                    // The balance sheet has its own screen.
                    ScreenRouter.openBalanceSheetFragment(activity as AppCompatActivity)
                }

                "financial_report_profit_and_loss" ->{
                    // Profit and loss, trial balance, both aging reports, VAT summary, VAT return
                    // and the general report all open one general statement screen, keyed by the
                    // option id.
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_trial_balance" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_vendor_statement" ->{
                    ScreenRouter.openLedgerStatementFragment(activity as AppCompatActivity,"vendors")
                }

                "financial_report_customer_statement" ->{
                    ScreenRouter.openLedgerStatementFragment(activity as AppCompatActivity,"customers")
                }

                "financial_report_receivable_aging" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_payable_aging" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_vat_summary" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_vat_return" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "financial_report_general_report" ->{
                    ScreenRouter.openGeneralStatementFragment(activity as AppCompatActivity,item.id)
                }

                "inventory_new_goods_receipt" ->{
                    activity?.let {
                        // New goods receipts and issues share the inventory screen with the mode
                        // "receipt" or "issue". Both clear the shared voucher edit data first, so
                        // the screen is not handed a voucher left over from an earlier edit.
                        sharedViewModel.setVoucherEditData(null)
                        ScreenRouter.openInventoryFragment(it as AppCompatActivity,"receipt")
                    }
                }

                "inventory_new_goods_issue" ->{
                    activity?.let {
                        sharedViewModel.setVoucherEditData(null)
                        ScreenRouter.openInventoryFragment(it as AppCompatActivity,"issue")
                    }
                }

                "inventory_new_goods_all_vouchers" ->{
                    activity?.let {
                        // Opens the same voucher list as the item_inventory_vouchers tap in the
                        // click observer.
                        ScreenRouter.openVoucherFragment(it as AppCompatActivity)
                    }
                }

                "FINANCE_ACCOUNTING_INFO_LEDGER" ->{
                    activity?.let {
                        ScreenRouter.openAccountLedgerFragment(it as AppCompatActivity)
                    }
                }

                "FINANCE_ACCOUNTING_INFO_LEDGER_GROUPS" ->{
                    activity?.let {
                        ScreenRouter.openLedgerGroupsFragment(it as AppCompatActivity)
                    }
                }

                "report_current_stock" ->{
                    // Current stock and transaction details open their own screens with no extra
                    // argument.
                    ScreenRouter.openCurrentStockFragment(activity as AppCompatActivity)
                }

                "report_transaction" ->{
                    ScreenRouter.openTransactionDetailsListFragment(activity as AppCompatActivity)
                }
            }
        }
    }
}
