/*
 * Assembles the app's dependency graph by hand at startup and wires it into the Android lifecycle.
 * inject wraps the shared services in caching providers and builds a map from each view model
 * class to its provider. It then turns that map into one ViewModelProvider.Factory. Two
 * dispatching injectors carry that factory to the screens: the fragment dispatcher sets it on each
 * listed fragment, and the activity dispatcher sets it on each listed activity together with the
 * fragment dispatcher. The activity dispatcher goes to InjectorInstaller, and a lifecycle callback
 * then calls AndroidInjection.inject as each activity is created, so inject has to run before the
 * first activity is created or that activity is never injected.
 */
package com.lorbevel.esell.mobile.di

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import com.lorbevel.esell.mobile.ESellApp
import com.lorbevel.esell.mobile.InjectorInstaller
import com.lorbevel.esell.mobile.api.ApiService
import com.lorbevel.esell.mobile.event.ViewModelFactory2
import com.lorbevel.esell.mobile.preferences.BaseUrl
import com.lorbevel.esell.mobile.preferences.PreferenceStore
import com.lorbevel.esell.mobile.repository.AccountUseCase
import com.lorbevel.esell.mobile.repository.CustomerRequestFactory
import com.lorbevel.esell.mobile.repository.ExpenseRequestFactory
import com.lorbevel.esell.mobile.repository.SalesRequestFactory
import com.lorbevel.esell.mobile.scheduler.AppSchedulerProvider
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider
import com.lorbevel.esell.mobile.util.SessionHandler
import com.lorbevel.esell.mobile.util.StringResourceProvider
import com.lorbevel.esell.mobile.view.activity.LoginActivity
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardActivity
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardViewModel
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingViewModel
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.AccountLedgerFragment
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.LedgerViewModel
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.LedgerViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerEntryFragment
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerViewModel
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.AddLedgerGroupsViewModel
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.AddLedgerGroupsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupFragment
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsFragment
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsViewModel
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.home.HomeFragment
import com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel
import com.lorbevel.esell.mobile.view.fragment.home.HomeViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting.NewGoodsItemListingFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting.NewGoodsItemListingViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting.NewGoodsItemListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.GoodsViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.GoodsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.GoodsVoucherFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.login.LoginFragment
import com.lorbevel.esell.mobile.view.fragment.login.LoginFragment2
import com.lorbevel.esell.mobile.view.fragment.login.LoginOptionsFragment
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListFragment
import com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryFragment
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListFragment
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateFragment
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.states.StateListFragment
import com.lorbevel.esell.mobile.view.fragment.masters.states.StateListViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.states.StateListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxFragment
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.TaxListFragment
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.TaxListViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.TaxListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitFragment
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListFragment
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListViewModel
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupFragment
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupViewModel
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.products.ProductGroupsFragment
import com.lorbevel.esell.mobile.view.fragment.products.ProductsGroupViewModel
import com.lorbevel.esell.mobile.view.fragment.products.ProductsGroupViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesFragment
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsFragment
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductFragment
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceFragment
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingFragment
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModel
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListFragment
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseFragment
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseViewModel
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorFragment
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModel
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.ReportFragment
import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportFragment
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportFragment
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialStatementGeneralFragment
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementFragment
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportFragment
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookFragment
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel_Factory
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportFragment
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel_Factory
import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.vat.VatReportFragment
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingFragment
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionFragment
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerFragment
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.AddItemFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.ItemListingFragment
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.NewSalesItemListingViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.NewSalesItemListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnFragment
import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModelFactory
import com.lorbevel.esell.mobile.viewmodel.RefreshMasterDataViewModel
import com.lorbevel.esell.mobile.viewmodel.RefreshMasterDataViewModelFactory
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the object graph by hand from the Dagger-style factories (no annotation processor): the
 * API, scheduler, preferences and repositories as singletons, a factory for every view model, and
 * the activity and fragment injectors that hand the view model factory to the screens.
 */
object AppInjector {

    /**
     * Each call builds a separate graph with its own singletons and registers one more lifecycle
     * callback, so calling it twice would send every later activity through
     * AndroidInjection.inject twice. Nothing in the graph is stored on this object: the providers
     * stay alive only through the lambdas held by the two dispatchers and by the registered
     * callback.
     */
    fun inject(app: ESellApp) {
        // Built on first use, so the base URL setting is read when the first call goes out.
        val api = single {
            // Retrofit turns ApiService into a working client: create builds a runtime
            // implementation of the interface, the Gson converter maps JSON bodies to and from
            // model classes, and the RxJava2 adapter lets its methods return Rx types. Retrofit
            // rejects a base URL whose path does not end in a slash, and that
            // IllegalArgumentException surfaces from the first api.get(), not from inject; because
            // DoubleCheck caches only a returned value, a later get() tries the whole build again.
            Retrofit.Builder()
                    .baseUrl(BaseUrl.INSTANCE.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService::class.java)
        }
        // Typed as the SchedulerProvider interface, so every consumer receives the interface, and
        // one AppSchedulerProvider is shared by the use case and all three request objects.
        val scheduler = single<SchedulerProvider> { AppSchedulerProvider() }
        // One PreferenceStore for the whole graph: the view model factories given prefs read and
        // write this same instance. sessionHandler, given only to the report and dashboard view
        // model factories, is a plain Provider, so each of its get() calls makes a new
        // SessionHandler around this one store.
        val prefs = single { PreferenceStore() }
        // The lambda calls api.get() and scheduler.get() itself, so the first request for the
        // account use case is what forces the Retrofit build if nothing else has done so yet. Only
        // the login and home view model factories are handed this use case.
        val accountUseCase = single { AccountUseCase(api.get(), scheduler.get()) }
        // Unlike the use case, SalesRequestFactory receives the api and scheduler providers rather
        // than their values. Because createSalesRequest runs inside single, all the view model
        // factories handed salesRequest share one request object once it has been built.
        val salesRequest = single { SalesRequestFactory.create(api, scheduler).createSalesRequest() }
        // Same pattern for customer requests; only the add-customer and add-vendor view model
        // factories are given this one.
        val customerRequest = single { CustomerRequestFactory.create(api, scheduler).createCustomerRequest() }
        // Same pattern again; one expense request object is shared by every report, receipt,
        // goods, sales and expense view model factory that lists it.
        val expenseRequest = single { ExpenseRequestFactory.create(api, scheduler).createExpenseRequest() }
        // Given the application rather than an activity, so the one cached instance receives no
        // reference to any screen that could be destroyed while the graph still holds it.
        val stringResolver = single { StringResourceProvider(app) }
        // A printer session per view model, so only the screen that asked gets the printer.
        val sessionHandler = Provider { SessionHandler(prefs.get()) }

        // One entry per view model; each area of the app adds its own.
        val viewModels = mapOf<Class<out ViewModel>, Provider<*>>(
                RefreshMasterDataViewModel::class.java to RefreshMasterDataViewModelFactory.create(salesRequest),
                LoginViewModel::class.java to LoginViewModelFactory.newInstance(accountUseCase, prefs),
                InventoryVoucherViewModel::class.java to InventoryVoucherViewModelFactory.getInstance(),
                ProductsGroupViewModel::class.java to ProductsGroupViewModelFactory.newInstance(salesRequest, prefs),
                ProductsAndServicesViewModel::class.java to ProductsAndServicesViewModelFactory.newInstance(prefs),
                ProductsViewModel::class.java to ProductsViewModelFactory.newInstance(salesRequest, prefs),
                VendorListingViewModel::class.java to VendorListingViewModelFactory.newInstance(salesRequest),
                PdfViewerViewModel::class.java to PdfViewerViewModelFactory.newInstance(expenseRequest),
                BalanceSheetReportViewModel::class.java to BalanceSheetReportViewModelFactory.create(salesRequest),
                ItemSelectionViewModel::class.java to ItemSelectionViewModelFactory.getInstance(),
                SalesInvoiceListViewModel::class.java to SalesInvoiceListViewModelFactory.create(salesRequest, stringResolver),
                PurchaseInvoiceListViewModel::class.java to PurchaseInvoiceListViewModelFactory.newInstance(salesRequest, stringResolver),
                NewSalesViewModel::class.java to NewSalesViewModelFactory.create(salesRequest, expenseRequest, prefs),
                NewSalesAddItemViewModel::class.java to NewSalesAddItemViewModelFactory.create(salesRequest),
                NewSalesItemListingViewModel::class.java to NewSalesItemListingViewModelFactory.create(stringResolver),
                NewPurchaseViewModel::class.java to NewPurchaseViewModelFactory.newInstance(salesRequest),
                ProductReturnViewModel::class.java to ProductReturnViewModelFactory.create(salesRequest),
                ExpensesViewModel::class.java to ExpensesViewModelFactory.create(expenseRequest),
                CashTransferViewModel::class.java to CashTransferViewModelFactory.create(salesRequest),
                HomeViewModel::class.java to HomeViewModelFactory.create(salesRequest, prefs, accountUseCase, stringResolver),
                FeatureListingViewModel::class.java to FeatureListingViewModelFactory.newInstance(stringResolver, salesRequest, prefs),
                CurrenciesListViewModel::class.java to CurrenciesListViewModelFactory.getInstance(),
                AddCountryViewModel::class.java to AddCountryViewModelFactory.create(salesRequest),
                CountriesListViewModel::class.java to CountriesListViewModelFactory.create(prefs),
                AddStateViewModel::class.java to AddStateViewModelFactory.create(salesRequest),
                StateListViewModel::class.java to StateListViewModelFactory.create(prefs),
                AddTaxViewModel::class.java to AddTaxViewModelFactory.create(salesRequest),
                TaxListViewModel::class.java to TaxListViewModelFactory.create(prefs),
                AddUnitViewModel::class.java to AddUnitViewModelFactory.newInstance(salesRequest),
                UnitsListViewModel::class.java to UnitsListViewModelFactory.newInstance(prefs),
                CustomerListingViewModel::class.java to CustomerListingViewModelFactory.create(salesRequest),
                AddCustomerViewModel::class.java to AddCustomerViewModelFactory.create(customerRequest),
                AddVendorViewModel::class.java to AddVendorViewModelFactory.newInstance(customerRequest),
                AddProductGroupViewModel::class.java to AddProductGroupViewModelFactory.newInstance(salesRequest),
                AddProductsViewModel::class.java to AddProductsViewModelFactory.newInstance(salesRequest),
                AddServiceViewModel::class.java to AddServiceViewModelFactory.newInstance(salesRequest),
                LedgerViewModel::class.java to LedgerViewModelFactory.create(salesRequest),
                AddLedgerViewModel::class.java to AddLedgerViewModelFactory.create(salesRequest),
                LedgerGroupsViewModel::class.java to LedgerGroupsViewModelFactory.create(salesRequest),
                AddLedgerGroupsViewModel::class.java to AddLedgerGroupsViewModelFactory.create(salesRequest),
                NewReceiptViewModel::class.java to NewReceiptViewModelFactory.create(salesRequest, expenseRequest, stringResolver),
                NewReceiptItemListingViewModel::class.java to NewReceiptItemListingViewModelFactory.create(),
                NewGoodsViewModel::class.java to NewGoodsViewModelFactory.create(salesRequest, expenseRequest),
                NewGoodsAddItemViewModel::class.java to NewGoodsAddItemViewModelFactory.create(salesRequest),
                NewGoodsItemListingViewModel::class.java to NewGoodsItemListingViewModelFactory.create(stringResolver),
                GoodsViewModel::class.java to GoodsViewModelFactory.create(salesRequest, stringResolver),
                ReportViewModel::class.java to ReportViewModelFactory.newInstance(expenseRequest, salesRequest, sessionHandler, prefs, stringResolver),
                CurrentStockReportViewModel::class.java to CurrentStockReportViewModelFactory.newInstance(salesRequest, expenseRequest),
                FinancialReportViewModel::class.java to FinancialReportViewModelFactory.create(salesRequest, stringResolver),
                LedgerReportViewModel::class.java to LedgerReportViewModelFactory.create(salesRequest, expenseRequest),
                LedgerStatementViewModel::class.java to LedgerStatementViewModelFactory.create(salesRequest),
                TransactionDetailsReportViewModel::class.java to TransactionDetailsReportViewModel_Factory.create(salesRequest, expenseRequest),
                DayBookViewModel::class.java to DayBookViewModel_Factory.create(expenseRequest, salesRequest, prefs),
                VATReportViewModel::class.java to VATReportViewModelFactory.create(salesRequest),
                DashboardViewModel::class.java to DashboardViewModelFactory.create(prefs, sessionHandler, salesRequest),
        )
        // The map's values are typed Provider<*> because the factories differ. Generics are
        // erased, so this unchecked cast always succeeds, and a provider that builds the wrong
        // class would only show up where its view model is used. ViewModelFactory2.create receives
        // a lambda returning the map, and .get() is called at once, so the factory exists before
        // any screen asks for it. Because mapOf keeps the last value for a repeated key, listing a
        // view model class twice silently drops its first provider.
        @Suppress("UNCHECKED_CAST")
        val factory = ViewModelFactory2.create { viewModels as Map<Class<out ViewModel>, Provider<ViewModel>> }.get()
                as ViewModelProvider.Factory

        // Every screen fragment, as Dagger's contributed injectors would list them.
        val fragments = injectors<Fragment>(listOf(
                AccountLedgerFragment::class.java,
                AddItemFragment::class.java,
                BalanceSheetReportFragment::class.java,
                CountriesListFragment::class.java,
                CurrentStockReportFragment::class.java,
                CustomerListingFragment::class.java,
                DayBookFragment::class.java,
                ExpensesFragment::class.java,
                FeatureListingFragment::class.java,
                FinancialStatementGeneralFragment::class.java,
                GoodsVoucherFragment::class.java,
                HomeFragment::class.java,
                InventoryVoucherFragment::class.java,
                ItemListingFragment::class.java,
                LedgerGroupsFragment::class.java,
                LedgerReportFragment::class.java,
                LedgerStatementFragment::class.java,
                LoginFragment::class.java,
                NewGoodsAddItemFragment::class.java,
                NewGoodsFragment::class.java,
                NewGoodsItemListingFragment::class.java,
                NewPurchaseFragment::class.java,
                NewSalesFragment::class.java,
                ProductGroupsFragment::class.java,
                ProductsAndServicesFragment::class.java,
                ProductsFragment::class.java,
                PurchaseInvoiceListFragment::class.java,
                ReportFragment::class.java,
                SalesInvoiceListFragment::class.java,
                StateListFragment::class.java,
                TaxListFragment::class.java,
                TransactionDetailsReportFragment::class.java,
                UnitsListFragment::class.java,
                VatReportFragment::class.java,
                VendorListingFragment::class.java,
                CashTransferFragment::class.java,
                ProductReturnFragment::class.java,
                LoginOptionsFragment::class.java,
                LoginFragment2::class.java,
                ItemSelectionFragment::class.java,
                CurrenciesListFragment::class.java,
                AddCountryFragment::class.java,
                AddStateFragment::class.java,
                AddTaxFragment::class.java,
                AddUnitFragment::class.java,
                AddCustomerFragment::class.java,
                AddVendorFragment::class.java,
                AddProductGroupFragment::class.java,
                AddProductFragment::class.java,
                AddServiceFragment::class.java,
                AddLedgerEntryFragment::class.java,
                LedgerGroupFragment::class.java,
                NewReceiptItemListingFragment::class.java,
                PdfViewerFragment::class.java,
                NewReceiptFragment::class.java,
        )) { (it as BaseFragment<*, *>).viewModelFactory = factory }
        // Only these two activity classes get entries. The dispatcher looks an instance up by its
        // exact class, so any other activity, including a subclass of one listed here, has no
        // injector and is rejected with IllegalArgumentException. A listed class that does not
        // extend BaseActivity fails the cast with ClassCastException instead.
        val activities = injectors<Activity>(listOf(
                LoginActivity::class.java,
                DashboardActivity::class.java,
        )) {
            (it as BaseActivity<*, *>).viewModelFactory = factory
            // The cast on the line before smart-casts it, which is why this assignment needs no
            // second cast. Both activities receive the same fragment dispatcher, and it follows
            // the same rules: the fragment's exact class must be in the list above, and the
            // fragment must extend BaseFragment or the cast in its lambda throws.
            it.dispatchingAndroidInjector = fragments
        }
        // The activity dispatcher is handed over before the lifecycle callback below is
        // registered, so it is already in place by the time any activity creation can reach
        // AndroidInjection.inject.
        InjectorInstaller.installInjector(app, activities)

        // The callback covers every activity the app creates from now on, not only the two listed
        // above.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Android calls onActivityCreated from inside Activity.onCreate, so the view model
            // factory and fragment dispatcher are set while the activity's own onCreate is
            // running, ready for any code that follows its super.onCreate call.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = AndroidInjection.inject(activity)
            // The interface's methods have no default bodies here, so Kotlin requires each one to
            // be overridden; only creation does any work.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Nothing is released when an activity is destroyed: the factory and the cached
            // singletons belong to the graph, which outlives every activity.
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * DoubleCheck.provider wraps the lambda, adapted to javax.inject.Provider, so create runs
     * under a lock until it first returns, and that value is then handed out on every later get()
     * from any thread. If create throws, nothing is cached and the next get() runs it again.
     */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    /** One injector per listed class, as Dagger's contributed injectors would give. */
    private fun <T> injectors(classes: List<Class<out T>>, inject: (T) -> Unit): DispatchingAndroidInjector<T> {
        // One Provider serves every class. Each get() yields a new Factory whose create ignores
        // its instance argument and returns an injector that only calls inject on the object. As a
        // result, all listed classes are treated the same way and nothing is kept per instance.
        val injector = Provider<AndroidInjector.Factory<out T>> { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }
        // associateWith makes the list's classes the keys, so a class listed twice maps to the
        // shared provider just once. The resulting dispatcher finds an injector by the instance's
        // exact runtime class; an unlisted class finds no factory, and its inject throws
        // IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(classes.associateWith { injector })
    }
}
