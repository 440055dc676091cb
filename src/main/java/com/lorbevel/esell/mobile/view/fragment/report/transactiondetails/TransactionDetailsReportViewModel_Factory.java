/*
 * Plugs TransactionDetailsReportViewModel into Dagger: the constructor or create keeps the two
 * providers, and get() delegates to newTransactionDetailsReportViewModel.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

/**
 * Builds a fresh TransactionDetailsReportViewModel on every get() call. The products field comes
 * first here, which matches this constructor but is the reverse of the day book factory.
 */
public final class TransactionDetailsReportViewModel_Factory implements Factory {

  /**
   * Each provider is read once per build, at the moment get() runs, not when the factory is made.
   */
  private final Provider<SalesRequest> productsRepositoryProvider;
  private final Provider<ExpenseRequest> reportsRepositoryProvider;

  @Override
  public Object get() {
    return this.newTransactionDetailsReportViewModel();
  }

  public TransactionDetailsReportViewModel_Factory(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  public TransactionDetailsReportViewModel newTransactionDetailsReportViewModel() {
    // Arguments follow the view model constructor, products before reports; since the two
    // providers hold different types, swapping them would not compile.
    return new TransactionDetailsReportViewModel(this.productsRepositoryProvider.get(), this.reportsRepositoryProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same two providers.
   */
  public static TransactionDetailsReportViewModel_Factory create(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
    return new TransactionDetailsReportViewModel_Factory(productsRepositoryProvider, reportsRepositoryProvider);
  }
}
