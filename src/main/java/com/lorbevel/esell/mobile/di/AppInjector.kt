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
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity
import com.lorbevel.esell.mobile.util.SessionHandler
import com.lorbevel.esell.mobile.util.StringResourceProvider
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardViewModel
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment
import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel_Factory
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel_Factory
import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherViewModel
import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.products.ProductsGroupViewModel
import com.lorbevel.esell.mobile.view.fragment.products.ProductsGroupViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModel
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModel
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModel
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModel
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModelFactory
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModel
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModelFactory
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

    fun inject(app: ESellApp) {
        val retrofit = Retrofit.Builder()
                .baseUrl(BaseUrl.INSTANCE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        val api = single { retrofit.create(ApiService::class.java) }
        val scheduler = single<SchedulerProvider> { AppSchedulerProvider() }
        val prefs = single { PreferenceStore() }
        val accountUseCase = single { AccountUseCase(api.get(), scheduler.get()) }
        val salesRequest = single { SalesRequestFactory.create(api, scheduler).createSalesRequest() }
        val customerRequest = single { CustomerRequestFactory.create(api, scheduler).createCustomerRequest() }
        val expenseRequest = single { ExpenseRequestFactory.create(api, scheduler).createExpenseRequest() }
        val strings = single { StringResourceProvider(app) }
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
                ReportViewModel::class.java to ReportViewModelFactory.newInstance(expenseRequest, salesRequest, sessionHandler, prefs, strings),
                CurrentStockReportViewModel::class.java to CurrentStockReportViewModelFactory.newInstance(salesRequest, expenseRequest),
                FinancialReportViewModel::class.java to FinancialReportViewModelFactory.create(salesRequest, strings),
                LedgerReportViewModel::class.java to LedgerReportViewModelFactory.create(salesRequest, expenseRequest),
                LedgerStatementViewModel::class.java to LedgerStatementViewModelFactory.create(salesRequest),
                TransactionDetailsReportViewModel::class.java to TransactionDetailsReportViewModel_Factory.create(salesRequest, expenseRequest),
                DayBookViewModel::class.java to DayBookViewModel_Factory.create(expenseRequest, salesRequest, prefs),
                VATReportViewModel::class.java to VATReportViewModelFactory.create(salesRequest),
                DashboardViewModel::class.java to DashboardViewModelFactory.create(prefs, sessionHandler, salesRequest),
        )
        @Suppress("UNCHECKED_CAST")
        val factory = ViewModelFactory2.create { viewModels as Map<Class<out ViewModel>, Provider<ViewModel>> }.get()
                as ViewModelProvider.Factory

        // Every screen fragment, as Dagger's contributed injectors would list them.
        val fragments = injectors<Fragment>(listOf(
                PdfViewerFragment::class.java,
        )) { (it as BaseFragment<*, *>).viewModelFactory = factory }
        val activities = injectors<Activity>(listOf(
        )) {
            (it as BaseActivity<*, *>).viewModelFactory = factory
            it.dispatchingAndroidInjector = fragments
        }
        InjectorInstaller.installInjector(app, activities)

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = AndroidInjection.inject(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    /** One injector per listed class, as Dagger's contributed injectors would give. */
    private fun <T> injectors(classes: List<Class<out T>>, inject: (T) -> Unit): DispatchingAndroidInjector<T> {
        val injector = Provider<AndroidInjector.Factory<out T>> { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(classes.associateWith { injector })
    }
}
