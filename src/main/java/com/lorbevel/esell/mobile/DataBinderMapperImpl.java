/*
 * Supplies Android data-binding objects for inflated views, based on the layout each view came
 * from. A static table turns each R.layout id into a small case number. getDataBinder switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string, and
 * builds the binding class chosen for that layout. A layout missing from the table yields null,
 * while a listed layout whose root view has no tag or a different tag throws. convertBrIdToString
 * reads the nested VariableNames table, and collectDependencies returns the data binding library's
 * base-adapters mapper; the table is filled once in static initializers and only read afterwards.
 */
package com.lorbevel.esell.mobile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.databinding.AddTaxBindingImpl;
import com.lorbevel.esell.mobile.databinding.AddUnitBinding;
import com.lorbevel.esell.mobile.databinding.AddVendorBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentBalanceSheetReportBinding;
import com.lorbevel.esell.mobile.databinding.FragmentCashTransferBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentCurrentStockReportBinding;
import com.lorbevel.esell.mobile.databinding.CustomerListingBinding;
import com.lorbevel.esell.mobile.databinding.DayBookBinding;
import com.lorbevel.esell.mobile.databinding.FragmentExpensesBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentFeatureListingBinding;
import com.lorbevel.esell.mobile.databinding.FragmentFinancialReportBinding;
import com.lorbevel.esell.mobile.databinding.FragmentGoodsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentHomeBinding2;
import com.lorbevel.esell.mobile.databinding.ActivityDashboardBinding;
import com.lorbevel.esell.mobile.databinding.FragmentInventoryVouchersBinding;
import com.lorbevel.esell.mobile.databinding.FragmentItemSelectionBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentLedgerBinding;
import com.lorbevel.esell.mobile.databinding.FragmentLedgerGroupsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentLedgerReportBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentLedgerStatementBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentLoginBinding;
import com.lorbevel.esell.mobile.databinding.FragmentMastersCountriesBinding;
import com.lorbevel.esell.mobile.databinding.FragmentMastersCurrenciesBinding;
import com.lorbevel.esell.mobile.databinding.CurrenciesListBindingImpl;
import com.lorbevel.esell.mobile.databinding.TaxListBindingImpl;
import com.lorbevel.esell.mobile.databinding.UnitsListBindingImpl;
import com.lorbevel.esell.mobile.databinding.StateListBindingImpl;
import com.lorbevel.esell.mobile.databinding.CustomerListingBindingImpl;
import com.lorbevel.esell.mobile.databinding.FragmentMastersUnitsBinding;
import com.lorbevel.esell.mobile.databinding.NewGoodsAddItemBinding;
import com.lorbevel.esell.mobile.databinding.FragmentNewGoodsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentNewGoodsItemListingBinding;
import com.lorbevel.esell.mobile.databinding.NewPurchaseBindingImpl;
import com.lorbevel.esell.mobile.databinding.FragmentNewReceiptAddItemBinding;
import com.lorbevel.esell.mobile.databinding.NewReceiptBinding2;
import com.lorbevel.esell.mobile.databinding.NewReceiptItemListingBinding;
import com.lorbevel.esell.mobile.databinding.NewSalesAddItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.NewSalesItemListingBinding2;
import com.lorbevel.esell.mobile.databinding.NewSalesBinding;
import com.lorbevel.esell.mobile.databinding.NewSalesBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentPdfViewerBinding;
import com.lorbevel.esell.mobile.databinding.FragmentProductGroupsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentProductReturnBinding;
import com.lorbevel.esell.mobile.databinding.FragmentProductsAndServicesBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentPurchaseInvoiceListBinding;
import com.lorbevel.esell.mobile.databinding.ReportBinding;
import com.lorbevel.esell.mobile.databinding.LoginBinding;
import com.lorbevel.esell.mobile.databinding.ActivityLoginBinding;
import com.lorbevel.esell.mobile.databinding.FragmentSalesInvoiceListBinding;
import com.lorbevel.esell.mobile.databinding.FragmentTransactionDetailsReportBinding;
import com.lorbevel.esell.mobile.databinding.FragmentVatReportBinding2;
import com.lorbevel.esell.mobile.databinding.FragmentVendorListingBinding;
import com.lorbevel.esell.mobile.databinding.AddProductsBinding;
import com.lorbevel.esell.mobile.databinding.AllocatableDataBinding;
import com.lorbevel.esell.mobile.databinding.AccountItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.MenuItemLayoutBindingImpl;
import com.lorbevel.esell.mobile.databinding.VoucherItemsBindingImpl;
import com.lorbevel.esell.mobile.databinding.MenuIconBindingImpl;
import com.lorbevel.esell.mobile.databinding.ItemLedgerBinding;
import com.lorbevel.esell.mobile.databinding.ItemLedgerGroupsBinding;
import com.lorbevel.esell.mobile.databinding.ItemMasterCountryBinding;
import com.lorbevel.esell.mobile.databinding.ItemMasterCurrencyBinding;
import com.lorbevel.esell.mobile.databinding.ItemMasterStatesBinding;
import com.lorbevel.esell.mobile.databinding.ItemMasterTaxBinding;
import com.lorbevel.esell.mobile.databinding.ItemMasterUnitBinding;
import com.lorbevel.esell.mobile.databinding.MenuItemBinding;
import com.lorbevel.esell.mobile.databinding.NewItemDetailBinding;
import com.lorbevel.esell.mobile.databinding.NewItemSummaryBinding;
import com.lorbevel.esell.mobile.databinding.ProductGroupBinding;
import com.lorbevel.esell.mobile.databinding.ProductGroupItemBinding;
import com.lorbevel.esell.mobile.databinding.NewItemAmountBinding;
import com.lorbevel.esell.mobile.databinding.NewItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.MenuItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.VoucherItemsBindingImpl2;
import com.lorbevel.esell.mobile.databinding.LedgerItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.SalesDataBindingImpl;
import com.lorbevel.esell.mobile.databinding.MenuItemBinding3;
import com.lorbevel.esell.mobile.databinding.SalesRowBinding;
import com.lorbevel.esell.mobile.databinding.SalesDetailBinding;
import com.lorbevel.esell.mobile.databinding.SalesSummaryBinding;
import com.lorbevel.esell.mobile.databinding.SalesItemBindingImpl;
import com.lorbevel.esell.mobile.databinding.MenuItemBindingImpl2;
import com.lorbevel.esell.mobile.databinding.LedgerItemBindingImpl2;
import com.lorbevel.esell.mobile.databinding.LedgerCardBindingImpl;
import com.lorbevel.esell.mobile.databinding.ToolBarLayoutBinding;
import com.lorbevel.esell.mobile.databinding.DialogOptionsBinding;
import com.lorbevel.esell.mobile.databinding.DrawableDialogOptionsBinding;
import com.lorbevel.esell.mobile.databinding.FragProductsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentAddCountryBinding;
import com.lorbevel.esell.mobile.databinding.AddCustomerBinding;
import com.lorbevel.esell.mobile.databinding.FragmentAddLedgerBinding;
import com.lorbevel.esell.mobile.databinding.FragmentAddLedgerGroupsBinding;
import com.lorbevel.esell.mobile.databinding.FragmentAddProductGroupBinding;
import com.lorbevel.esell.mobile.databinding.AddServiceBinding;
import com.lorbevel.esell.mobile.databinding.AddStateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides when
 * it needs a binding for a layout, a name for a variable id, or further mappers. The class keeps
 * no instance state: every lookup goes through the static layoutIds table or the static
 * VariableNames holder. An instance therefore behaves the same however many are created and
 * whichever thread calls it, as long as the static tables are only read. Adding a layout takes
 * three matching edits: a put in the static block, a case with the same number in the single-view
 * getDataBinder, and the tag string that case compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout resource ids, which are large and sparse, to the dense numbers 1 to 94 that the
   * switch in getDataBinder uses. The initial capacity of 94 equals the number of put calls below,
   * so the array never has to grow while the static block runs. SparseIntArray avoids boxing the
   * int keys and values of a HashMap. The table is written only in the static block and read in
   * both getDataBinder overloads, so its contents are fixed once the class is initialised.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(94);
  static {
    // Numbering starts at 1 and never uses 0 because SparseIntArray.get returns 0 for an absent
    // key. The check `localizedLayoutId > 0` in getDataBinder relies on this to tell a listed
    // layout from an unknown one. If any layout were given 0, it would be treated as unknown and
    // silently get null. For example, R.layout.activity_dashboard maps to 1, and an id not added
    // here reads back as 0.
    layoutIds.put(R.layout.activity_dashboard, 1);
    layoutIds.put(R.layout.activity_login, 2);
    // The binding class a case returns need not follow the layout's name. adapter_product_groups,
    // put here as 3, is served by ProductGroupItemBinding in case 3. The case body, not any naming
    // pattern, decides which class a layout gets, so a maintainer has to check the case before
    // assuming the class from the layout name.
    layoutIds.put(R.layout.adapter_product_groups, 3);
    layoutIds.put(R.layout.dialog_options, 4);
    layoutIds.put(R.layout.drawable_dialog_options, 5);
    layoutIds.put(R.layout.frag_products, 6);
    layoutIds.put(R.layout.fragment_add_country, 7);
    layoutIds.put(R.layout.fragment_add_customer, 8);
    layoutIds.put(R.layout.fragment_add_ledger, 9);
    layoutIds.put(R.layout.fragment_add_ledger_groups, 10);
    layoutIds.put(R.layout.fragment_add_product_group, 11);
    layoutIds.put(R.layout.fragment_add_services, 12);
    layoutIds.put(R.layout.fragment_add_state, 13);
    layoutIds.put(R.layout.fragment_add_tax, 14);
    layoutIds.put(R.layout.fragment_add_unit, 15);
    layoutIds.put(R.layout.fragment_add_vendor, 16);
    layoutIds.put(R.layout.fragment_balance_sheet_report, 17);
    layoutIds.put(R.layout.fragment_cash_transfer, 18);
    layoutIds.put(R.layout.fragment_current_stock_report, 19);
    layoutIds.put(R.layout.fragment_customer_listing, 20);
    layoutIds.put(R.layout.fragment_day_book, 21);
    layoutIds.put(R.layout.fragment_expenses, 22);
    layoutIds.put(R.layout.fragment_feature_listing, 23);
    layoutIds.put(R.layout.fragment_financial_report, 24);
    layoutIds.put(R.layout.fragment_goods, 25);
    layoutIds.put(R.layout.fragment_home, 26);
    layoutIds.put(R.layout.fragment_inventory_vouchers, 27);
    layoutIds.put(R.layout.fragment_item_selection, 28);
    layoutIds.put(R.layout.fragment_ledger, 29);
    layoutIds.put(R.layout.fragment_ledger_groups, 30);
    layoutIds.put(R.layout.fragment_ledger_report, 31);
    layoutIds.put(R.layout.fragment_ledger_statement, 32);
    layoutIds.put(R.layout.fragment_login, 33);
    layoutIds.put(R.layout.fragment_masters_countries, 34);
    layoutIds.put(R.layout.fragment_masters_currencies, 35);
    // Entries 36 to 38 cover the fragment_masters_data_* layouts and map, through their cases, to
    // CurrenciesListBindingImpl, TaxListBindingImpl and UnitsListBindingImpl. These are separate
    // from the fragment_masters_currencies, tax and units layouts at 35, 40 and 41. Each of those
    // six layout ids gets its own number, so renumbering one pair never shifts another.
    layoutIds.put(R.layout.fragment_masters_data_currencies, 36);
    layoutIds.put(R.layout.fragment_masters_data_tax, 37);
    layoutIds.put(R.layout.fragment_masters_data_units, 38);
    layoutIds.put(R.layout.fragment_masters_states, 39);
    layoutIds.put(R.layout.fragment_masters_tax, 40);
    layoutIds.put(R.layout.fragment_masters_units, 41);
    layoutIds.put(R.layout.fragment_new_goods, 42);
    layoutIds.put(R.layout.fragment_new_goods_add_item, 43);
    layoutIds.put(R.layout.fragment_new_goods_item_listing, 44);
    layoutIds.put(R.layout.fragment_new_purchase, 45);
    layoutIds.put(R.layout.fragment_new_receipt, 46);
    layoutIds.put(R.layout.fragment_new_receipt_add_item, 47);
    layoutIds.put(R.layout.fragment_new_receipt_item_listing, 48);
    layoutIds.put(R.layout.fragment_new_sale_add_item, 49);
    layoutIds.put(R.layout.fragment_new_sale_item_listing, 50);
    layoutIds.put(R.layout.fragment_new_sales, 51);
    // fragment_order_book, put here as 52, gets NewSalesBinding2 in its case. fragment_new_sales
    // at 51 gets NewSalesBinding. Both classes are named after new sales but are reached only
    // through their own layout numbers. A change to one of these cases leaves the other layout's
    // binding as it is.
    layoutIds.put(R.layout.fragment_order_book, 52);
    layoutIds.put(R.layout.fragment_pdf_viewer, 53);
    layoutIds.put(R.layout.fragment_product_groups, 54);
    layoutIds.put(R.layout.fragment_product_return, 55);
    layoutIds.put(R.layout.fragment_products_and_services, 56);
    layoutIds.put(R.layout.fragment_purchase_invoice_list, 57);
    layoutIds.put(R.layout.fragment_report, 58);
    // fragment_request_demo, number 59, is bound by LoginBinding. FragmentLoginBinding (33) and
    // ActivityLoginBinding (2) serve fragment_login and activity_login. All three binding classes
    // are in use, each for exactly one layout, so the layout number is what separates them.
    layoutIds.put(R.layout.fragment_request_demo, 59);
    layoutIds.put(R.layout.fragment_sales_invoice_list, 60);
    layoutIds.put(R.layout.fragment_transaction_details_report, 61);
    layoutIds.put(R.layout.fragment_vat_report, 62);
    layoutIds.put(R.layout.fragment_vendor_listing, 63);
    // The layout name fragmet_add_products is used as it stands, both in this resource id and in
    // the tag string "layout/fragmet_add_products_0" checked in case 64. If the layout file is
    // renamed, the generated R.layout name and the expected tag change together. This put and the
    // string in case 64 both have to follow, or the layout either stops compiling here or fails
    // the tag check at runtime.
    layoutIds.put(R.layout.fragmet_add_products, 64);
    layoutIds.put(R.layout.item_allocatable, 65);
    layoutIds.put(R.layout.item_customer, 66);
    layoutIds.put(R.layout.item_drawable_options, 67);
    layoutIds.put(R.layout.item_edit_product_return, 68);
    layoutIds.put(R.layout.item_home_menu, 69);
    layoutIds.put(R.layout.item_ledger, 70);
    layoutIds.put(R.layout.item_ledger_groups, 71);
    layoutIds.put(R.layout.item_master_country, 72);
    layoutIds.put(R.layout.item_master_currency, 73);
    layoutIds.put(R.layout.item_master_states, 74);
    layoutIds.put(R.layout.item_master_tax, 75);
    layoutIds.put(R.layout.item_master_unit, 76);
    layoutIds.put(R.layout.item_menu, 77);
    layoutIds.put(R.layout.item_new_goods, 78);
    layoutIds.put(R.layout.item_new_goods_issue, 79);
    layoutIds.put(R.layout.item_new_receipt, 80);
    layoutIds.put(R.layout.item_new_sales, 81);
    layoutIds.put(R.layout.item_options, 82);
    layoutIds.put(R.layout.item_product_return, 83);
    layoutIds.put(R.layout.item_products_view, 84);
    layoutIds.put(R.layout.item_purchase_invoice, 85);
    layoutIds.put(R.layout.item_quick_action, 86);
    layoutIds.put(R.layout.item_receipt_invoice, 87);
    layoutIds.put(R.layout.item_returns_invoice, 88);
    layoutIds.put(R.layout.item_sales, 89);
    layoutIds.put(R.layout.item_sales_invoice, 90);
    layoutIds.put(R.layout.item_selection, 91);
    layoutIds.put(R.layout.item_services_view, 92);
    layoutIds.put(R.layout.item_vendor, 93);
    // This is the last entry, number 94, which matches the capacity given to layoutIds. A new
    // layout appended after it would take 95 and needs a case 95 in the switch. Without that case
    // the switch falls through and getDataBinder returns null even though the layout is listed.
    layoutIds.put(R.layout.tool_bar_layout, 94);
  }
  /**
   * Turns one inflated root view into its binding object. The layout resource id is first mapped
   * to a case number through layoutIds, and the view's tag is read. The switch then picks the
   * binding class whose expected tag equals that tag exactly. There are three outcomes. An
   * unlisted layoutId gives null. A listed layout whose view has no tag throws RuntimeException. A
   * listed layout with a tag other than the expected string throws IllegalArgumentException, which
   * carries the received tag in its message. The component argument is passed unchanged to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads back as 0, so an id that was never put in the static block lands here as
    // 0 and skips the whole branch. That leads straight to the null at the end of the method. For
    // example, passing R.layout.activity_login yields 2, and an unregistered resource id yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only for listed layouts. A view from a layout this mapper does not handle
    // can therefore be untagged without causing an exception; such a view simply gets null.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals in each case, with the literal on the left. A tag
      // that is not a String, such as some other object set with View.setTag, never matches and
      // leads to that case's IllegalArgumentException rather than a ClassCastException. The tag is
      // read once here and reused by whichever case runs.
      Object tag = view.getTag();
      // A listed layout must have a tagged root view. A null tag would make every case's equals
      // test fail, so it is rejected here with a RuntimeException, separate from the per-case
      // IllegalArgumentException that reports a wrong tag. The check runs before the switch, so it
      // applies to all 94 layouts alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a new binding or throws, so no case falls through to the next one. Only
      // a number with no case of its own leaves the switch, and it then reaches the final return
      // null. The case numbers must stay in step with the values put into layoutIds. If the two
      // drift apart, the view is checked against another layout's tag and fails with an
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // A view inflated from activity_dashboard arrives with layoutId
        // R.layout.activity_dashboard, which maps to 1. Its tag must be exactly
        // "layout/activity_dashboard_0" to get an ActivityDashboardBinding. A tag such as
        // "layout/activity_dashboard_1" differs only in the suffix but still fails the equals test
        // and throws with that tag in the message.
        case  1: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_product_groups_0".equals(tag)) {
            return new ProductGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_groups is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/drawable_dialog_options_0".equals(tag)) {
            return new DrawableDialogOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawable_dialog_options is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/frag_products_0".equals(tag)) {
            return new FragProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_products is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_add_country_0".equals(tag)) {
            return new FragmentAddCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_country is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_add_customer_0".equals(tag)) {
            return new AddCustomerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_customer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_add_ledger_0".equals(tag)) {
            return new FragmentAddLedgerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_ledger is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_add_ledger_groups_0".equals(tag)) {
            return new FragmentAddLedgerGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_ledger_groups is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_add_product_group_0".equals(tag)) {
            return new FragmentAddProductGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_product_group is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_add_services_0".equals(tag)) {
            return new AddServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_services is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_add_state_0".equals(tag)) {
            return new AddStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_state is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_add_tax_0".equals(tag)) {
            return new AddTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_tax is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_add_unit_0".equals(tag)) {
            return new AddUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_unit is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_add_vendor_0".equals(tag)) {
            return new AddVendorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vendor is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_balance_sheet_report_0".equals(tag)) {
            return new FragmentBalanceSheetReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_sheet_report is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_cash_transfer_0".equals(tag)) {
            return new FragmentCashTransferBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_transfer is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_current_stock_report_0".equals(tag)) {
            return new FragmentCurrentStockReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_stock_report is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_customer_listing_0".equals(tag)) {
            return new CustomerListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_listing is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_day_book_0".equals(tag)) {
            return new DayBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_book is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_expenses_0".equals(tag)) {
            return new FragmentExpensesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expenses is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_feature_listing_0".equals(tag)) {
            return new FragmentFeatureListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_listing is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_financial_report_0".equals(tag)) {
            return new FragmentFinancialReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_financial_report is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_goods_0".equals(tag)) {
            return new FragmentGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_inventory_vouchers_0".equals(tag)) {
            return new FragmentInventoryVouchersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_vouchers is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_item_selection_0".equals(tag)) {
            return new FragmentItemSelectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_selection is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_ledger_0".equals(tag)) {
            return new FragmentLedgerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ledger is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_ledger_groups_0".equals(tag)) {
            return new FragmentLedgerGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ledger_groups is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_ledger_report_0".equals(tag)) {
            return new FragmentLedgerReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ledger_report is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_ledger_statement_0".equals(tag)) {
            return new FragmentLedgerStatementBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ledger_statement is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_masters_countries_0".equals(tag)) {
            return new FragmentMastersCountriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_countries is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_masters_currencies_0".equals(tag)) {
            return new FragmentMastersCurrenciesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_currencies is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_masters_data_currencies_0".equals(tag)) {
            return new CurrenciesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_data_currencies is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_masters_data_tax_0".equals(tag)) {
            return new TaxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_data_tax is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_masters_data_units_0".equals(tag)) {
            return new UnitsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_data_units is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_masters_states_0".equals(tag)) {
            return new StateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_states is invalid. Received: " + tag);
        }
        // The masters tax fragment is bound by CustomerListingBindingImpl, a different class from
        // CustomerListingBinding, which case 20 returns for fragment_customer_listing. The two
        // classes share most of a name but are chosen separately, one per layout.
        case  40: {
          if ("layout/fragment_masters_tax_0".equals(tag)) {
            return new CustomerListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_tax is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_masters_units_0".equals(tag)) {
            return new FragmentMastersUnitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_masters_units is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_new_goods_0".equals(tag)) {
            return new FragmentNewGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_goods is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_new_goods_add_item_0".equals(tag)) {
            return new NewGoodsAddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_goods_add_item is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_new_goods_item_listing_0".equals(tag)) {
            return new FragmentNewGoodsItemListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_goods_item_listing is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_new_purchase_0".equals(tag)) {
            return new NewPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_purchase is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_new_receipt_0".equals(tag)) {
            return new NewReceiptBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_receipt is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_new_receipt_add_item_0".equals(tag)) {
            return new FragmentNewReceiptAddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_receipt_add_item is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_new_receipt_item_listing_0".equals(tag)) {
            return new NewReceiptItemListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_receipt_item_listing is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_new_sale_add_item_0".equals(tag)) {
            return new NewSalesAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sale_add_item is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_new_sale_item_listing_0".equals(tag)) {
            return new NewSalesItemListingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sale_item_listing is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_new_sales_0".equals(tag)) {
            return new NewSalesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sales is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_order_book_0".equals(tag)) {
            return new NewSalesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_book is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_product_groups_0".equals(tag)) {
            return new FragmentProductGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_groups is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_product_return_0".equals(tag)) {
            return new FragmentProductReturnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_return is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_products_and_services_0".equals(tag)) {
            return new FragmentProductsAndServicesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products_and_services is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_purchase_invoice_list_0".equals(tag)) {
            return new FragmentPurchaseInvoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_invoice_list is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new ReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_request_demo_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_demo is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_sales_invoice_list_0".equals(tag)) {
            return new FragmentSalesInvoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_invoice_list is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_transaction_details_report_0".equals(tag)) {
            return new FragmentTransactionDetailsReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_details_report is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_vat_report_0".equals(tag)) {
            return new FragmentVatReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vat_report is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_vendor_listing_0".equals(tag)) {
            return new FragmentVendorListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vendor_listing is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragmet_add_products_0".equals(tag)) {
            return new AddProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_add_products is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_allocatable_0".equals(tag)) {
            return new AllocatableDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allocatable is invalid. Received: " + tag);
        }
        // From this point the cases cover the item_* layouts, 65 to 93, and most bind to classes
        // named differently from the layout. For example, item_customer returns
        // AccountItemBindingImpl and item_vendor returns LedgerCardBindingImpl. Anyone looking for
        // the binding of a list row should search the switch for the layout's tag string rather
        // than guess the class name.
        case  66: {
          if ("layout/item_customer_0".equals(tag)) {
            return new AccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_drawable_options_0".equals(tag)) {
            return new MenuItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawable_options is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_edit_product_return_0".equals(tag)) {
            return new VoucherItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_product_return is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new MenuIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_ledger_0".equals(tag)) {
            return new ItemLedgerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ledger is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/item_ledger_groups_0".equals(tag)) {
            return new ItemLedgerGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ledger_groups is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/item_master_country_0".equals(tag)) {
            return new ItemMasterCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_country is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_master_currency_0".equals(tag)) {
            return new ItemMasterCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_currency is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_master_states_0".equals(tag)) {
            return new ItemMasterStatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_states is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/item_master_tax_0".equals(tag)) {
            return new ItemMasterTaxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_tax is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_master_unit_0".equals(tag)) {
            return new ItemMasterUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_unit is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_menu_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_new_goods_0".equals(tag)) {
            return new NewItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_goods is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_new_goods_issue_0".equals(tag)) {
            return new NewItemSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_goods_issue is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_new_receipt_0".equals(tag)) {
            return new NewItemAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_receipt is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_new_sales_0".equals(tag)) {
            return new NewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_sales is invalid. Received: " + tag);
        }
        // item_options returns MenuItemBindingImpl. item_menu (77) returns MenuItemBinding,
        // item_quick_action (86) returns MenuItemBinding3, and item_selection (91) returns
        // MenuItemBindingImpl2. These four menu-named classes are each tied to one layout, so the
        // case number, not the class name, tells them apart.
        case  82: {
          if ("layout/item_options_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_product_return_0".equals(tag)) {
            return new VoucherItemsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_return is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_products_view_0".equals(tag)) {
            return new LedgerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products_view is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_purchase_invoice_0".equals(tag)) {
            return new SalesDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_invoice is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_quick_action_0".equals(tag)) {
            return new MenuItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_receipt_invoice_0".equals(tag)) {
            return new SalesRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_invoice is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_returns_invoice_0".equals(tag)) {
            return new SalesDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_returns_invoice is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/item_sales_0".equals(tag)) {
            return new SalesSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_sales_invoice_0".equals(tag)) {
            return new SalesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales_invoice is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_selection_0".equals(tag)) {
            return new MenuItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selection is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_services_view_0".equals(tag)) {
            return new LedgerItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_services_view is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_vendor_0".equals(tag)) {
            return new LedgerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vendor is invalid. Received: " + tag);
        }
        // The final case, number 94, handles the toolbar layout. A view from tool_bar_layout with
        // the tag "layout/tool_bar_layout_0" gets a ToolBarLayoutBinding. Any other tag throws,
        // like every case above it.
        case  94: {
          if ("layout/tool_bar_layout_0".equals(tag)) {
            return new ToolBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // This return is reached only when layoutIds had no entry for layoutId, or held a number with
    // no case. Null here means this mapper offers no binding for that layout; it does not mean the
    // view was bad, because a bad tag on a listed layout throws before this point.
    return null;
  }
  // No layout here binds several root views, so only the tag is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the read of views[0] below. A null or empty array returns null before layoutIds is
    // consulted, so an unlisted layout and a missing view array give the same result.
    if(views == null || views.length == 0) {
      return null;
    }
    // The array is looked up by the same layoutIds table as the single-view overload, so a layout
    // missing from the table skips the tag check entirely and gives null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other elements of the array are not
      // read, and the tag's value is never compared with any expected string.
      Object tag = views[0].getTag();
      // For a listed layout, an untagged first view throws the same RuntimeException message as
      // the single-view overload. A tagged first view passes this check and the method continues
      // to the null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for each layoutId,
    // whether listed or not. Code that calls it receives no binding object from this mapper in any
    // case.
    return null;
  }
  /**
   * Converts a variable id into its name by reading VariableNames.names. SparseArray.get returns
   * null for an id that has no entry, so ids 0 to 4 give names and any other id, including
   * negative ones, gives null. For example, 4 returns "viewModel" and 5 returns null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // This is the first access to VariableNames, which triggers that nested class's
    // initialisation. Its static block therefore runs on the first call here rather than when the
    // outer class loads.
    return VariableNames.names.get(localizedId);
  }
  /**
   * Returns the other mappers this one relies on, a single base-adapters DataBinderMapperImpl from
   * the data binding library. That class shares this one's simple name, so it is written with its
   * full package name. A new instance and a new list are created on each call, and the list is
   * sized for exactly its one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holder for the id-to-name table used by convertBrIdToString. Because it is a separate static
   * nested class, Java initialises its table on first use, not when the outer mapper class is
   * loaded. The ids are the keys 0 to 4, each with one name, and 0 holds "_all".
   */
  private static class VariableNames {
    /**
     * Written only by the static block below and read only by convertBrIdToString. Keys are the
     * variable ids and values their names, so an id that is not a key yields null from get.
     */
    static final SparseArray<String> names = new SparseArray<String>(6);
    static {
      names.put(0, "_all");
      names.put(1, "listenerMap");
      names.put(2, "listener");
      names.put(3, "isSales");
      names.put(4, "viewModel");
    }
  }
}
