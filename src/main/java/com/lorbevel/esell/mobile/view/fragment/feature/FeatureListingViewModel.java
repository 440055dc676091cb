/*
 * Backs a feature menu screen. The caller sets selectedMenu to a home key and then calls
 * populateMenuItems, which replaces the contents of the observable menuItems list with the entries
 * built by the matching private loader. That list is rendered through itemBinding, whose listener
 * pushes each tapped MenuItem into itemClickEvent for the screen to observe. The public option and
 * report getters are separate: each call builds and returns a new list for a sub-menu or picker.
 * Several builders read the stored access type from prefHelper, so their output can change between
 * calls if that preference changes.
 */
package com.lorbevel.esell.mobile.view.fragment.feature;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;

import kotlin.text.StringsKt;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;

/**
 * Extends BaseViewModel with Object as its type argument. The toolbar properties that reload uses
 * come from that base class.
 */
public final class FeatureListingViewModel extends BaseViewModel<Object> {

    /**
     * Home menu key that populateMenuItems switches on. It starts as the empty string, which
     * matches no case and so produces an empty list. It may also be null, because
     * populateMenuItems checks for null before switching.
     */
    private String selectedMenu = "";
    /**
     * Filled by the row listener built in the constructor. Observers receive the MenuItem of the
     * row that was tapped.
     */
    private final SingleLiveEvent<MenuItem> itemClickEvent = new SingleLiveEvent<>();
    private final MutableLiveData<String> titleData = new MutableLiveData<>();
    /**
     * Rendered by the bound view. populateMenuItems changes this list in place and never replaces
     * it, so a reference obtained from getMenuItems stays current after every rebuild.
     */
    private final ObservableArrayList<MenuItem> menuItems = new ObservableArrayList<>();
    /**
     * Built once in the constructor, so every row shares the same layout and the same click
     * listener.
     */
    private final ItemBinding<MenuItem> itemBinding;
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> pdfReportEvent = new SingleLiveEvent<>();
    /**
     * Resolves every title at the moment a list is built. Titles therefore reflect the resources
     * current at build time, not at display time.
     */
    private final StringResourceProvider stringResolver;
    private final SalesRequest productsRepository;
    /**
     * Source of the access type that decides which optional entries the sales menu and several
     * report lists include.
     */
    private final PreferenceStore prefHelper;

    public final String getSelectedMenu() {
        return this.selectedMenu;
    }

    /**
     * Only stores the key. menuItems keeps its old contents until populateMenuItems is called
     * again.
     */
    public final void setSelectedMenu(String selectedMenu) {
        this.selectedMenu = selectedMenu;
    }

    public final SingleLiveEvent<MenuItem> getItemClickEvent() {
        return this.itemClickEvent;
    }

    public final MutableLiveData<String> getTitleData() {
        return this.titleData;
    }

    public final ObservableArrayList<MenuItem> getMenuItems() {
        return this.menuItems;
    }

    public final ItemBinding<MenuItem> getItemBinding() {
        return this.itemBinding;
    }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getPdfReportEvent() {
        return this.pdfReportEvent;
    }

    /**
     * Rebuilds menuItems for the current selectedMenu. For example, with selectedMenu set to
     * home_item_finance the list ends up holding two entries. A later call with home_item_master
     * drops those two and holds five.
     */
    public final void populateMenuItems() {

        // Clearing first stops entries from piling up across repeated calls. Observers of the
        // observable list see a removal followed by one bulk insertion.
        this.menuItems.clear();
        // Unknown or missing menu keys yield an empty list
        ArrayList<MenuItem> items = new ArrayList<>();
        // A Java switch on a null String throws NullPointerException. This check sends a null key
        // to the empty result instead.
        if (selectedMenu != null) {
            switch (selectedMenu) {
                case "home_item_master":
                    items = loadMasterMenu();
                    break;
                case "home_item_report":
                    items = loadReportMenu();
                    break;
                case "home_item_purchase":
                    items = loadPurchaseMenu();
                    break;
                case "home_item_inventory":
                    items = loadInventoryMenu();
                    break;
                case "home_item_sales":
                    items = loadSalesMenu();
                    break;
                case "home_item_finance":
                    items = loadFinanceMenu();
                    break;
                default:
                    break;
            }
        }
        // Inserts the whole built list in one call instead of adding entries one at a time.
        this.menuItems.addAll(items);
    }

    /**
     * Builds eight inventory entries. Each pairs an id string with a resolved title and a drawable
     * resource. Only the add-vouchers entry passes a second resolved string where the others pass
     * null. The trailing integer also differs between entries, so copy each argument exactly when
     * adding a row.
     */
    private final ArrayList<MenuItem> loadInventoryMenu() {
        ArrayList menu = new ArrayList();
        menu.add(new MenuItem("item_inventory_info", this.stringResolver.getStringOrEmpty(R.string.title_inventory_info), Integer.valueOf(R.drawable.ic_inventory_info), (String) null, 0, false, 56, null));
        menu.add(new MenuItem("item_inventory_add_items", this.stringResolver.getStringOrEmpty(R.string.title_inventory_add_items), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        menu.add(new MenuItem("item_inventory_vouchers", this.stringResolver.getStringOrEmpty(R.string.title_inventory_vouchers), Integer.valueOf(R.drawable.ic_sale), (String) null, 0, false, 56, null));
        // The fourth argument here is a resolved title string, where every other entry in this
        // list passes null.
        menu.add(new MenuItem("item_inventory_add_vouchers", this.stringResolver.getStringOrEmpty(R.string.title_inventory_add_vouchers), Integer.valueOf(R.drawable.ic_add), this.stringResolver.getStringOrEmpty(R.string.title_inventory_goods_issue), 0, false, 48, null));
        menu.add(new MenuItem("item_inventory_transfer", this.stringResolver.getStringOrEmpty(R.string.title_inventory_transfer), Integer.valueOf(R.drawable.ic_inventory), (String) null, 0, false, 24, null));
        menu.add(new MenuItem("item_inventory_add_transfer_note", this.stringResolver.getStringOrEmpty(R.string.title_inventory_add_transfer_note), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 24, null));
        menu.add(new MenuItem("item_inventory_master", this.stringResolver.getStringOrEmpty(R.string.title_inventory_master), Integer.valueOf(R.drawable.ic_inventory), (String) null, 0, false, 56, null));
        menu.add(new MenuItem("item_inventory_add_master", this.stringResolver.getStringOrEmpty(R.string.title_inventory_add_master), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        return menu;
    }

    /**
     * Builds seven report categories with no access check. The id strings are what observers of
     * itemClickEvent receive, so renaming one changes what reaches the click handling.
     */
    private final ArrayList<MenuItem> loadReportMenu() {
        ArrayList reportMenu = new ArrayList();
        reportMenu.add(new MenuItem("item_reports_sales", this.stringResolver.getStringOrEmpty(R.string.label_sales), Integer.valueOf(R.drawable.ic_outlet), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_reports_purchases", this.stringResolver.getStringOrEmpty(R.string.title_purchase), Integer.valueOf(R.drawable.ic_purchase), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_reports_inventory", this.stringResolver.getStringOrEmpty(R.string.title_inventory), Integer.valueOf(R.drawable.ic_inventory), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_reports_ledgers", this.stringResolver.getStringOrEmpty(R.string.title_ledgers), Integer.valueOf(R.drawable.ic_ledger), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_financial_reports", this.stringResolver.getStringOrEmpty(R.string.title_finance_reports), Integer.valueOf(R.drawable.ic_dollar_coin), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_vat_reports", this.stringResolver.getStringOrEmpty(R.string.title_vat_reports), Integer.valueOf(R.drawable.ic_vat), (String) null, 0, false, 56, null));
        reportMenu.add(new MenuItem("item_stock_reports", this.stringResolver.getStringOrEmpty(R.string.title_stock_reports), Integer.valueOf(R.drawable.ic_report), (String) null, 0, false, 56, null));
        return reportMenu;
    }

    /**
     * Builds eight purchase entries. Each listing entry is followed by its matching add entry, and
     * this pairing sets the on-screen order.
     */
    private final ArrayList<MenuItem> loadPurchaseMenu() {
        ArrayList purchaseMenu = new ArrayList();
        purchaseMenu.add(new MenuItem("item_purchase_vendors", this.stringResolver.getStringOrEmpty(R.string.title_vendors), Integer.valueOf(R.drawable.ic_vendor), (String) null, 0, false, 56, null));
        purchaseMenu.add(new MenuItem("item_purchase_add_vendors", this.stringResolver.getStringOrEmpty(R.string.title_add_vendors), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        purchaseMenu.add(new MenuItem("item_purchase_invoices", this.stringResolver.getStringOrEmpty(R.string.title_purchase_invoices), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 56, null));
        purchaseMenu.add(new MenuItem("item_add_purchase_invoices", this.stringResolver.getStringOrEmpty(R.string.title_add_purchase_invoices), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        purchaseMenu.add(new MenuItem("item_purchase_return", this.stringResolver.getStringOrEmpty(R.string.title_purchase_returns), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 56, null));
        purchaseMenu.add(new MenuItem("item_add_purchase_return", this.stringResolver.getStringOrEmpty(R.string.title_add_purchase_return), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 24, null));
        purchaseMenu.add(new MenuItem("item_payment", this.stringResolver.getStringOrEmpty(R.string.title_payment), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 24, null));
        purchaseMenu.add(new MenuItem("item_add_payment", this.stringResolver.getStringOrEmpty(R.string.title_add_new_payment), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        return purchaseMenu;
    }

    /**
     * Builds twelve fixed sales entries, then appends a cash-transfer entry only when the access
     * type is not CA. The result has thirteen entries in that case and twelve when the access type
     * is CA.
     */
    private final ArrayList<MenuItem> loadSalesMenu() {
        ArrayList salesMenu = new ArrayList();
        salesMenu.add(new MenuItem("item_sales_customers", this.stringResolver.getStringOrEmpty(R.string.title_customers), Integer.valueOf(R.drawable.ic_customers), (String) null, 0, false, 56, null));
        salesMenu.add(new MenuItem("item_sales_add_customers", this.stringResolver.getStringOrEmpty(R.string.title_add_customers), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        salesMenu.add(new MenuItem("item_sales_order", this.stringResolver.getStringOrEmpty(R.string.title_sales_order), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 24, null));
        salesMenu.add(new MenuItem("item_add_sales_order", this.stringResolver.getStringOrEmpty(R.string.title_add_sales_order), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 24, null));
        salesMenu.add(new MenuItem("item_sales_invoices", this.stringResolver.getStringOrEmpty(R.string.title_sales_invoices), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 56, null));
        salesMenu.add(new MenuItem("item_add_sales_invoices", this.stringResolver.getStringOrEmpty(R.string.title_add_sales_invoices), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null));
        salesMenu.add(new MenuItem("item_sales_return", this.stringResolver.getStringOrEmpty(R.string.title_sales_return), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 56, null));
        salesMenu.add(new MenuItem("item_add_sales_return", this.stringResolver.getStringOrEmpty(R.string.title_add_sales_return), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 24, null));

        // newItem is reassigned for each of the following entries. Each add has already stored the
        // previous object, so reassigning the variable does not change entries already in the
        // list.
        MenuItem newItem = new MenuItem("item_sales_receipt_list",this.stringResolver.getStringOrEmpty(R.string.title_receipt_invoice_list), Integer.valueOf(R.drawable.ic_operations),(String)null, 0, false, 24, null);
        salesMenu.add(newItem);

        newItem = new MenuItem("item_add_sales_receipt", this.stringResolver.getStringOrEmpty(R.string.title_add_receipt_invoice_list), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null);
        salesMenu.add(newItem);

        newItem = new MenuItem("item_expenses", this.stringResolver.getStringOrEmpty(R.string.title_expenses), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 24, null);
        salesMenu.add(newItem);

        newItem = new MenuItem("item_add_expenses", this.stringResolver.getStringOrEmpty(R.string.title_add_expenses), Integer.valueOf(R.drawable.ic_add), (String) null, 0, false, 56, null);
        salesMenu.add(newItem);

        // StringsKt.equals with ignoreCase false compares case-sensitively and accepts null. A
        // null access type therefore counts as not CA and the entry is added. A lower-case ca also
        // differs from CA and adds the entry.
        if(!StringsKt.equals(this.prefHelper.getAccessType(),"CA",false)) {
            newItem = new MenuItem("item_cash_to_admin", this.stringResolver.getStringOrEmpty(R.string.title_cash_transfer), Integer.valueOf(R.drawable.ic_operations), (String) null, 0, false, 56, null);
            salesMenu.add(newItem);
        }
        return salesMenu;
    }

    /**
     * Builds two finance entries, accounting info and vouchers. There is no access check.
     */
    private final ArrayList<MenuItem> loadFinanceMenu() {
        ArrayList financeMenu = new ArrayList();
        financeMenu.add(new MenuItem("item_finance_accounting_info", this.stringResolver.getStringOrEmpty(R.string.title_accounting_info), Integer.valueOf(R.drawable.ic_inventory_info), (String) null, 0, false, 56, null));
        financeMenu.add(new MenuItem("item_finance_vouchers", this.stringResolver.getStringOrEmpty(R.string.title_vouchers), Integer.valueOf(R.drawable.ic_sale), (String) null, 0, false, 56, null));
        return financeMenu;
    }

    /**
     * Builds five fixed master-data entries: countries, states, currencies, units and taxes.
     */
    private final ArrayList<MenuItem> loadMasterMenu() {
        ArrayList masterMenu = new ArrayList();
        masterMenu.add(new MenuItem("item_masters_countries", this.stringResolver.getStringOrEmpty(R.string.title_countries), Integer.valueOf(R.drawable.ic_location), (String) null, 0, false, 56, null));
        masterMenu.add(new MenuItem("item_masters_states", this.stringResolver.getStringOrEmpty(R.string.title_states), Integer.valueOf(R.drawable.ic_location), (String) null, 0, false, 56, null));
        masterMenu.add(new MenuItem("item_masters_currencies", this.stringResolver.getStringOrEmpty(R.string.title_currencies), Integer.valueOf(R.drawable.ic_money_bag), (String) null, 0, false, 56, null));
        masterMenu.add(new MenuItem("item_masters_units", this.stringResolver.getStringOrEmpty(R.string.title_units), Integer.valueOf(R.drawable.ic_unit), (String) null, 0, false, 56, null));
        masterMenu.add(new MenuItem("item_masters_tax", this.stringResolver.getStringOrEmpty(R.string.title_taxes), Integer.valueOf(R.drawable.ic_vat), (String) null, 0, false, 56, null));
        return masterMenu;
    }

    /**
     * Unlike the home menus, these option lists pass null for the icon. Each call returns a new
     * list, so a caller may change it without touching menuItems or any earlier result.
     */
    public final ArrayList<MenuItem> getProductAddOptions() {
        ArrayList options = new ArrayList();
        options.add(new MenuItem("options_add_product", this.stringResolver.getStringOrEmpty(R.string.title_add_product), (Integer) null, (String) null, 0, false, 60, null));
        options.add(new MenuItem("options_add_service", this.stringResolver.getStringOrEmpty(R.string.title_add_service), (Integer) null, (String) null, 0, false, 60, null));
        return options;
    }

    /**
     * Builds two fixed group options, generic and brand.
     */
    public final ArrayList<MenuItem> getProductGroupOptions() {
        ArrayList options = new ArrayList();
        options.add(new MenuItem("option_generic", this.stringResolver.getStringOrEmpty(R.string.str_generic), (Integer) null, (String) null, 0, false, 60, null));
        options.add(new MenuItem("option_brand", this.stringResolver.getStringOrEmpty(R.string.str_brand), (Integer) null, (String) null, 0, false, 60, null));
        return options;
    }

    /**
     * Builds the add counterparts of the group options, in the same generic-then-brand order.
     */
    public final ArrayList<MenuItem> getAddProductGroupOptions() {
        ArrayList options = new ArrayList();
        options.add(new MenuItem("option_add_generic", this.stringResolver.getStringOrEmpty(R.string.title_add_generic), (Integer) null, (String) null, 0, false, 60, null));
        options.add(new MenuItem("option_add_brand", this.stringResolver.getStringOrEmpty(R.string.title_add_brand), (Integer) null, (String) null, 0, false, 60, null));
        return options;
    }

    /**
     * Builds two choices: new goods receipt and new goods issue.
     */
    public final ArrayList<MenuItem> getNewInventoryOptions() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("inventory_new_goods_receipt", this.stringResolver.getStringOrEmpty(R.string.title_new_goods_receipt), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("inventory_new_goods_issue", this.stringResolver.getStringOrEmpty(R.string.title_new_goods_issue), (Integer) null, (String) null, 0, false, 60, null));
        return listItems;
    }

    /**
     * The customer entry always comes first. The vendor entry is added only when the access type
     * equals CA exactly, so the result holds one or two items.
     */
    public final ArrayList<MenuItem> getLedgerReports() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("report_ledgers_customer", this.stringResolver.getStringOrEmpty(R.string.title_customers), (Integer) null, (String) null, 0, false, 60, null));
        if(StringsKt.equals(this.prefHelper.getAccessType(),"CA",false)) {
            MenuItem newItem = new MenuItem("report_ledgers_vendor",
                    this.stringResolver.getStringOrEmpty(R.string.title_vendors),
                    null, null, 0, false, 60, null);
            listItems.add(newItem);
        }
        return listItems;
    }

    /**
     * Builds seven fixed sales report entries with no access check. The order here is the order
     * the picker shows.
     */
    public final ArrayList<MenuItem> getSalesReports() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("report_sales_invoice", this.stringResolver.getStringOrEmpty(R.string.title_sales_invoice), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_sales_returns", this.stringResolver.getStringOrEmpty(R.string.title_sales_return), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_net_sales", this.stringResolver.getStringOrEmpty(R.string.title_net_sales), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_day_book", this.stringResolver.getStringOrEmpty(R.string.title_day_book), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_consolidated", this.stringResolver.getStringOrEmpty(R.string.title_report_consolidated), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_daily", this.stringResolver.getStringOrEmpty(R.string.title_report_daily), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_cash_collection", this.stringResolver.getStringOrEmpty(R.string.title_report_cash_collection), (Integer) null, (String) null, 0, false, 60, null));
        return listItems;
    }

    /**
     * Returns an empty list unless the access type is exactly CA, in which case it holds three
     * entries. Callers must handle the empty result.
     */
    public final ArrayList<MenuItem> getPurchaseReports() {
        ArrayList listItems = new ArrayList();
        if(StringsKt.equals(this.prefHelper.getAccessType(),"CA",false)) {
            listItems.add(new MenuItem("report_purchase_invoice", this.stringResolver.getStringOrEmpty(R.string.title_purchase_invoice), (Integer) null, (String) null, 0, false, 60, null));
            listItems.add(new MenuItem("report_purchase_returns", this.stringResolver.getStringOrEmpty(R.string.title_purchase_returns), (Integer) null, (String) null, 0, false, 60, null));
            listItems.add(new MenuItem("report_net_purchase", this.stringResolver.getStringOrEmpty(R.string.title_net_purchases), (Integer) null, (String) null, 0, false, 60, null));
        }
        return listItems;
    }

    /**
     * Builds two fixed tax report entries: the register and the VAT return.
     */
    public final ArrayList<MenuItem> getTaxReports() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("report_tax_register", this.stringResolver.getStringOrEmpty(R.string.title_tax_register), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_vat_return", this.stringResolver.getStringOrEmpty(R.string.title_vat_returns), (Integer) null, (String) null, 0, false, 60, null));
        return listItems;
    }

    /**
     * Builds two fixed stock report entries: current stock and transaction details.
     */
    public final ArrayList<MenuItem> getStockReports() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("report_current_stock", this.stringResolver.getStringOrEmpty(R.string.title_current_stock), (Integer) null, (String) null, 0, false, 60, null));
        listItems.add(new MenuItem("report_transaction", this.stringResolver.getStringOrEmpty(R.string.title_transaction_details), (Integer) null, (String) null, 0, false, 60, null));
        return listItems;
    }

    /**
     * Always builds eight entries. When the access type is CA, vendor statement and payable aging
     * are inserted right after the customer statement, giving ten. With CA the list starts
     * customer statement, vendor statement, payable aging, receivable aging. Without CA it goes
     * straight from customer statement to receivable aging.
     */
    public final ArrayList<MenuItem> getFinancialReports() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("financial_report_customer_statement", this.stringResolver.getStringOrEmpty(R.string.title_customer_statement), (Integer) null, (String) null, 0, false, 60, null));
        if(StringsKt.equals(this.prefHelper.getAccessType(),"CA",false)) {
            listItems.add(new MenuItem("financial_report_vendor_statement", this.stringResolver.getStringOrEmpty(R.string.title_vendor_statement), (Integer) null, (String) null, 0, false, 60, null));

            listItems.add(new MenuItem("financial_report_payable_aging", this.stringResolver.getStringOrEmpty(R.string.title_payable_aging), (Integer) null, (String) null, 0, false, 60, null));

        }
        listItems.add(new MenuItem("financial_report_receivable_aging", this.stringResolver.getStringOrEmpty(R.string.title_receivable_aging), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_vat_summary", this.stringResolver.getStringOrEmpty(R.string.title_vat_summary), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_vat_return", this.stringResolver.getStringOrEmpty(R.string.title_vat_return), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_balance_sheet", this.stringResolver.getStringOrEmpty(R.string.title_balance_sheet), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_profit_and_loss", this.stringResolver.getStringOrEmpty(R.string.title_profit_and_loss), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_trial_balance", this.stringResolver.getStringOrEmpty(R.string.title_trial_balance), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("financial_report_general_report", this.stringResolver.getStringOrEmpty(R.string.title_general_report), (Integer) null, (String) null, 0, false, 60, null));

        return listItems;
    }

    /**
     * Builds three fixed purchase operations in this order: new purchase, new payment, invoice
     * list.
     */
    public final ArrayList<MenuItem> getPurchaseOperations() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("purchase_operations_new_purchase", this.stringResolver.getStringOrEmpty(R.string.title_new_purchase), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("purchase_operations_new_payment", this.stringResolver.getStringOrEmpty(R.string.title_new_payment), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("purchase_operations_invoice_list", this.stringResolver.getStringOrEmpty(R.string.title_purchase_invoice_list), (Integer) null, (String) null, 0, false, 60, null));

        return listItems;
    }

    /**
     * These ids are upper case, unlike the other lists. Code that compares ids must match them
     * exactly as written here.
     */
    public final ArrayList<MenuItem> getAccountingInfoItems() {
        ArrayList listItems = new ArrayList();
        listItems.add(new MenuItem("FINANCE_ACCOUNTING_INFO_LEDGER_GROUPS", this.stringResolver.getStringOrEmpty(R.string.account_info_ledger_groups), (Integer) null, (String) null, 0, false, 60, null));

        listItems.add(new MenuItem("FINANCE_ACCOUNTING_INFO_LEDGER", this.stringResolver.getStringOrEmpty(R.string.account_info_ledger), (Integer) null, (String) null, 0, false, 60, null));

        return listItems;
    }

    /**
     * Delegates to the toolbar properties from BaseViewModel. It does not rebuild menuItems, so
     * call populateMenuItems separately when the list itself must change.
     */
    public final void reload() {
        this.getToolbarProperties().triggerRefresh();
    }

    /**
     * Field initializers such as itemClickEvent and menuItems run before this body. That lets the
     * listener created below refer to itemClickEvent safely.
     */
    public FeatureListingViewModel(StringResourceProvider stringResolver,
                                   SalesRequest productsRepository,
                                   PreferenceStore prefHelper){
        super();
        this.stringResolver = stringResolver;
        this.productsRepository = productsRepository;
        this.prefHelper = prefHelper;

        // Clicks on menu rows are forwarded to the item click event
        Object binding = ItemBinding.of(4, R.layout.item_menu).bindExtra(2, (MenuItemListener)(new MenuItemListener() {
            @Override
            public void onItemSelected(Object item) {
                // Any selected object that is not a MenuItem is ignored, so only MenuItem rows
                // produce click events.
                if(item instanceof MenuItem) {
                    // Each tap overwrites the event value with the tapped item.
                    getItemClickEvent().setValue((MenuItem)item);
                }

            }
        }));

        // bindExtra returns the ItemBinding it was called on. This cast only restores the declared
        // type after it was held as Object.
        this.itemBinding = (ItemBinding)binding;
    }
}
