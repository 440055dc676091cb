/*
 * Navigation for the app's screens, held in one place. Two routes, openDashboard and openLogin,
 * launch an activity and then close the current one. The other routes build a fragment, attach an
 * argument Bundle when the screen needs input, and hand it to FragmentNavigator.INSTANCE with
 * R.id.fragmentContainer. Inputs travel as Bundle entries under fixed string keys: "type" for a
 * mode string and "data" for a parcelable record, with "url", "title", "options" and "from" used
 * on a few screens. Several screens have a pair of routes, one opening an empty form and one
 * passing an existing record to the same fragment class. The $default helpers read a bitmask, fill
 * in a default for one parameter and then delegate to the matching route.
 */
package com.lorbevel.esell.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.ProductGroup;
import com.lorbevel.esell.mobile.model.login.LoginResponse;
import com.lorbevel.esell.mobile.model.master.Countries;
import com.lorbevel.esell.mobile.model.master.Emirates;
import com.lorbevel.esell.mobile.model.master.TaxPercentage;
import com.lorbevel.esell.mobile.model.master.UOM;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.view.activity.LoginActivity;
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardActivity;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.view.fragment.login.LoginFragment;
import com.lorbevel.esell.mobile.view.fragment.login.LoginOptionsFragment;
import com.lorbevel.esell.mobile.view.fragment.home.HomeFragment;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.products.ProductGroupsFragment;
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.states.StateListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.TaxListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListFragment;
import com.lorbevel.esell.mobile.view.fragment.report.ReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookFragment;
import com.lorbevel.esell.mobile.view.fragment.report.vat.VatReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportFragment;
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialStatementGeneralFragment;
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementFragment;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesFragment;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductFragment;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceFragment;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsFragment;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupFragment;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.AccountLedgerFragment;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerEntryFragment;
import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsFragment;
import com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting.NewGoodsItemListingFragment;
import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemFragment;
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.ItemListingFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.AddItemFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnFragment;

import java.util.ArrayList;

/**
 * This is a stateless router: its routes are static, and the private constructor keeps INSTANCE
 * the only one. Every fragment route targets R.id.fragmentContainer, so only an activity
 * whose layout has that id can use them.
 */
public final class ScreenRouter {
    public static final ScreenRouter INSTANCE = new ScreenRouter();

    private ScreenRouter() {
    }


    /**
     * Hands the login result to DashboardActivity as the "data" extra. The cast selects the
     * putExtra(String, Parcelable) overload. It throws ClassCastException at runtime if the object
     * is not Parcelable, while a null reference passes the cast.
     */
    public static void openDashboard(AppCompatActivity activity, LoginResponse data) {
        Intent intent = new Intent((Context) activity, DashboardActivity.class);
        intent.putExtra("data", (Parcelable) data);
        // The launch is issued while this activity is still alive, and only then is it finished,
        // so it leaves the back stack and Back from the dashboard does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Uses the same launch-then-finish order as openDashboard, but adds no extras, so
     * LoginActivity receives an intent with no data from this route.
     */
    public static void openLogin(AppCompatActivity activity) {
        activity.startActivity(new Intent((Context) activity, LoginActivity.class));
        activity.finish();
    }

    public static void openLoginFragment(AppCompatActivity activity) {
        // Passes false as the fourth argument, as openHomeFragment does, while every other
        // fragment route in this class passes true; the last argument is 4 on every route.
        FragmentNavigator.INSTANCE.addFragment(activity, new LoginFragment(), R.id.fragmentContainer, false, 4);
    }

    public static void openLoginOptionsFragment(AppCompatActivity activity) {
        // Differs from openLoginFragment only in passing true, so the two login screens reach
        // FragmentNavigator with different flags.
        FragmentNavigator.INSTANCE.addFragment(activity, new LoginOptionsFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openHomeFragment(AppCompatActivity activity, Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        // The caller's Bundle is attached as given rather than built here, so every key
        // HomeFragment gets comes from the caller.
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, false, 4);
    }

    /**
     * The only route that calls replaceFragment instead of addFragment; the single "type" string
     * is its only argument.
     */
    public static void openFeatureFragment(AppCompatActivity activity, String type) {
        FeatureListingFragment fragment = new FeatureListingFragment();
        Bundle bundle = new Bundle();
        // Bundle keys are plain strings with no compile-time check, so a key renamed here must
        // also be renamed wherever the fragment reads it.
        bundle.putString("type", type);
        // Arguments are set before the fragment is handed to FragmentNavigator, because the
        // support library rejects setArguments on a fragment that is already added and has saved
        // its state.
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.replaceFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Same shape as openFeatureFragment, a single "type" entry, but it goes through addFragment.
     */
    public static void openProductGroupsFragment(AppCompatActivity activity, String type) {
        ProductGroupsFragment fragment = new ProductGroupsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * List screens such as this one take no input, so no Bundle is built and setArguments is never
     * called; the fragment's getArguments() then returns null.
     */
    public static void openCustomerListingFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new CustomerListingFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openCountriesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new CountriesListFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openStatesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new StateListFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the currencies list.
     */
    public static void openCurrenciesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new CurrenciesListFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openTaxesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new TaxListFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openUnitsFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new UnitsListFragment(), R.id.fragmentContainer, true, 4);
    }

    // Bit 2 of the mask selects the default (null) for data.
    public static void openCustomerEditor$default(ScreenRouter it, AppCompatActivity appCompatActivity, Data data, int i, Object obj) {
        // Worked example: a mask of 2 gives 2 & 2 = 2, so data becomes null; a mask of 0 or 1
        // gives 0, and the caller's data is kept.
        if ((i & 2) != 0) {
            data = null;
        }
        // openCustomerEditor is static, so this call is bound at compile time and the `it`
        // reference carries no state into it.
        it.openCustomerEditor(appCompatActivity, data);
    }

    /**
     * The helper above passes null for data, so this route can run with or without an existing
     * record.
     */
    public static void openCustomerEditor(AppCompatActivity activity, Data data) {
        AddCustomerFragment fragment = new AddCustomerFragment();
        Bundle bundle = new Bundle();
        // The cast picks the putParcelable overload; a non-Parcelable Data object fails here with
        // ClassCastException before the fragment is shown.
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    // Bit 2 of the mask selects the default (null) for data.
    public static void openVendorEditor$default(ScreenRouter it, AppCompatActivity appCompatActivity, Data data, int i, Object obj) {
        // Worked example: a mask of 3 also has bit 2 set (3 & 2 = 2), so data becomes null no
        // matter what the caller passed.
        if ((i & 2) != 0) {
            data = null;
        }
        // Delegates just as the customer helper does, so both editors get their default through
        // the same bit test.
        it.openVendorEditor(appCompatActivity, data);
    }

    /**
     * Uses the same Bundle layout as openCustomerEditor, one Data record under "data", but targets
     * AddVendorFragment.
     */
    public static void openVendorEditor(AppCompatActivity activity, Data data) {
        AddVendorFragment fragment = new AddVendorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openVendorListingFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new VendorListingFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * The caller's type string is stored without checking, so an empty or null type reaches
     * ReportFragment unchanged.
     */
    public static void openReportFragment(AppCompatActivity activity, String type) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens PdfViewerFragment. The address is stored under "url" exactly as given, and nothing
     * here checks its format.
     */
    public static void openReportWebFragment(AppCompatActivity activity, String url) {
        PdfViewerFragment fragment = new PdfViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores two entries, the "type" string and the ProductGroup under "data"; the keys differ, so
     * the order of the two puts does not matter.
     */
    public static void openProductFragment(AppCompatActivity activity, ProductGroup data, String type) {
        AddProductGroupFragment fragment = new AddProductGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Takes no input, like the other list routes, so the fragment starts with no arguments.
     */
    public static void openProductsAndServicesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new ProductsAndServicesFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores a Data record under "data" for AddProductFragment; openAddServiceFragment below has
     * the same layout for AddServiceFragment.
     */
    public static void openAddProductFragment(AppCompatActivity activity, Data data) {
        AddProductFragment fragment = new AddProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openAddServiceFragment(AppCompatActivity activity, Data data) {
        AddServiceFragment fragment = new AddServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Like the routes below it that take only the activity, it passes a freshly built fragment, so
     * no state carries over from an earlier visit to this screen.
     */
    public static void openLedgerGroupsFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new LedgerGroupsFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openCurrentStockFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new CurrentStockReportFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openTransactionDetailsListFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new TransactionDetailsReportFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openCashTransferFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new CashTransferFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openExpensesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new ExpensesFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * This opens DayBookFragment, while openTransactionDetailsListFragment opens
     * TransactionDetailsReportFragment.
     */
    public static void openDayBookFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new DayBookFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores a single "type" entry; openLedgerReportFragment below has the same layout.
     */
    public static void openVatReportFragment(AppCompatActivity activity, String type) {
        VatReportFragment fragment = new VatReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openLedgerReportFragment(AppCompatActivity activity, String type) {
        LedgerReportFragment fragment = new LedgerReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }


    // Bit 2 of the mask selects the default "sales" type.
    public static void openSalesInvoiceFragment$default(ScreenRouter it, AppCompatActivity appCompatActivity, String str, int i, Object obj) {
        // Worked example: a mask of 2 replaces str with "sales", so the invoice list opens with
        // type "sales"; a mask of 0 keeps the caller's string, even null.
        if ((i & 2) != 0) {
            str = "sales";
        }
        it.openSalesInvoiceFragment(appCompatActivity, str);
    }

    /**
     * Every path to SalesInvoiceListFragment in this class goes through here, so the helper's
     * "sales" default and an explicit type land under the same key.
     */
    public static void openSalesInvoiceFragment(AppCompatActivity activity, String type) {
        SalesInvoiceListFragment fragment = new SalesInvoiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openNewSalesFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new NewSalesFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores the receipt "type"; openReceiptItemListingFragment further down opens a related
     * screen with no arguments.
     */
    public static void openNewReceiptFragment(AppCompatActivity activity, String type) {
        NewReceiptFragment fragment = new NewReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores the caller's type for ItemListingFragment; openSalesAddItemFragment below adds the
     * item record and a flag on top of a type.
     */
    public static void openSalesItemListingFragment(AppCompatActivity activity, String type) {
        ItemListingFragment fragment = new ItemListingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * The only route with three entries: the NewItem under "data", the type string and the boolean
     * "from". putBoolean stores a primitive, so "from" always has a value, unlike the other two.
     */
    public static void openSalesAddItemFragment(AppCompatActivity activity, NewItem newItem, String type, boolean from) {
        AddItemFragment fragment = new AddItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) newItem);
        bundle.putString("type", type);
        bundle.putBoolean("from", from);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    // Bit 4 of the mask selects the default (empty) title.
    public static void openOptionsFragment$default(ScreenRouter it, AppCompatActivity appCompatActivity, MenuItemListener menuItemListener, String str, ArrayList arrayList, int i, Object obj) {
        // Worked example: a mask of 4 replaces the title with the empty string, while a mask of 2
        // leaves it, since 2 & 4 = 0. The listener and options list are never defaulted here.
        if ((i & 4) != 0) {
            str = "";
        }
        it.openOptionsFragment(appCompatActivity, menuItemListener, str, arrayList);
    }

    public static void openOptionsFragment(AppCompatActivity activity, MenuItemListener listener, String title, ArrayList<MenuItem> options) {
        ItemSelectionFragment fragment = new ItemSelectionFragment();
        // The listener is set on the fragment object instead of going into the Bundle, so it is
        // not part of the fragment's arguments.
        fragment.setSelectionListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // putParcelableArrayList accepts only lists of Parcelable elements, so this compiles only
        // because MenuItem is Parcelable.
        bundle.putParcelableArrayList("options", options);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores a single "type" entry, the same layout as openGeneralStatementFragment below.
     */
    public static void openLedgerStatementFragment(AppCompatActivity activity, String type) {
        LedgerStatementFragment fragment = new LedgerStatementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openGeneralStatementFragment(AppCompatActivity activity, String type) {
        FinancialStatementGeneralFragment fragment = new FinancialStatementGeneralFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Takes no input, so the receipt item list starts with no arguments.
     */
    public static void openReceiptItemListingFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new NewReceiptItemListingFragment(), R.id.fragmentContainer, true, 4);
    }

    // Bit 2 of the mask selects the default "purchase" type.
    public static void openPurchaseInvoiceFragment$default(ScreenRouter it, AppCompatActivity appCompatActivity, String str, int i, Object obj) {
        // Worked example: a mask of 6 (binary 110) has bit 2 set, so str becomes "purchase"; a
        // mask of 4 (100) does not, so the caller's string stays.
        if ((i & 2) != 0) {
            str = "purchase";
        }
        it.openPurchaseInvoiceFragment(appCompatActivity, str);
    }

    /**
     * Mirrors openSalesInvoiceFragment but targets PurchaseInvoiceListFragment; its helper
     * defaults to "purchase" instead of "sales".
     */
    public static void openPurchaseInvoiceFragment(AppCompatActivity activity, String type) {
        PurchaseInvoiceListFragment fragment = new PurchaseInvoiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the balance sheet with no arguments, unlike openGeneralStatementFragment, which takes
     * a type.
     */
    public static void openBalanceSheetFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new BalanceSheetReportFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores the Data record under "data" for LedgerGroupFragment, a different class from the
     * LedgerGroupsFragment list opened by openLedgerGroupsFragment.
     */
    public static void openLedgerGroupEditor(AppCompatActivity activity, Data data) {
        LedgerGroupFragment fragment = new LedgerGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openAccountLedgerFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new AccountLedgerFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Uses the same Bundle layout as openLedgerGroupEditor but targets AddLedgerEntryFragment.
     */
    public static void openLedgerEntryEditor(AppCompatActivity activity, Data data) {
        AddLedgerEntryFragment fragment = new AddLedgerEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores the "type" string; the two inventory item routes below use the same key.
     */
    public static void openInventoryFragment(AppCompatActivity activity, String type) {
        NewGoodsFragment fragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openInventoryItemListingFragment(AppCompatActivity activity, String type) {
        NewGoodsItemListingFragment fragment = new NewGoodsItemListingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens NewGoodsAddItemFragment with only a type; openInventoryItemEditor opens the same class
     * and adds a NewItem under "data".
     */
    public static void openAddInventoryItemFragment(AppCompatActivity activity, String type) {
        NewGoodsAddItemFragment fragment = new NewGoodsAddItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openInventoryItemEditor(AppCompatActivity activity, NewItem newItem, String type) {
        NewGoodsAddItemFragment fragment = new NewGoodsAddItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Here "type" is put before "data", while openSalesAddItemFragment puts "data" first; the
        // order has no effect because Bundle entries are looked up by key.
        bundle.putParcelable("data", (Parcelable) newItem);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Takes no input; the purchase form starts with no arguments, as openNewSalesFragment does for
     * sales.
     */
    public static void openNewPurchaseFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new NewPurchaseFragment(), R.id.fragmentContainer, true, 4);
    }

    public static void openVoucherFragment(AppCompatActivity activity) {
        FragmentNavigator.INSTANCE.addFragment(activity, new InventoryVoucherFragment(), R.id.fragmentContainer, true, 4);
    }

    /**
     * Stores a single "type" entry for ProductReturnFragment.
     */
    public static void openProductReturnFragment(AppCompatActivity activity, String type) {
        ProductReturnFragment fragment = new ProductReturnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the unit form with no arguments, while openUnitEditor below opens the same class with
     * a UOM under "data"; the two cases differ only in whether arguments are set.
     */
    public static void openUnitFragment(AppCompatActivity activity) {
        AddUnitFragment fragment = new AddUnitFragment();
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openUnitEditor(AppCompatActivity activity, UOM data) {
        AddUnitFragment fragment = new AddUnitFragment();
        Bundle bundle = new Bundle();
        // The UOM record is the only entry, so AddUnitFragment receives no "type" on this path.
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the country form with no arguments; openCountryEditor opens the same class with a
     * Countries record under "data".
     */
    public static void openCountryFragment(AppCompatActivity activity) {
        AddCountryFragment fragment = new AddCountryFragment();
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openCountryEditor(AppCompatActivity activity, Countries data) {
        AddCountryFragment fragment = new AddCountryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the state form with no arguments; openStateEditor opens the same class with an
     * Emirates record under "data".
     */
    public static void openStateFragment(AppCompatActivity activity) {
        AddStateFragment fragment = new AddStateFragment();
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openStateEditor(AppCompatActivity activity, Emirates data) {
        AddStateFragment fragment = new AddStateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    /**
     * Opens the tax form with no arguments; openTaxEditor opens the same class with a
     * TaxPercentage record under "data".
     */
    public static void openTaxFragment(AppCompatActivity activity) {
        AddTaxFragment fragment = new AddTaxFragment();
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

    public static void openTaxEditor(AppCompatActivity activity, TaxPercentage data) {
        AddTaxFragment fragment = new AddTaxFragment();
        Bundle bundle = new Bundle();
        // Same cast and key as the other editors, so AddTaxFragment reads its record from "data"
        // like the unit, country and state forms.
        bundle.putParcelable("data", (Parcelable) data);
        fragment.setArguments(bundle);
        FragmentNavigator.INSTANCE.addFragment(activity, fragment, R.id.fragmentContainer, true, 4);
    }

}
