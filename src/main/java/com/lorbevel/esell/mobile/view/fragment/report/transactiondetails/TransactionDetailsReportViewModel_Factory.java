package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

/**
 * Builds a fresh TransactionDetailsReportViewModel on every b() call. The products field comes
 * first here, which matches this constructor but is the reverse of the day book factory.
 */
public final class TransactionDetailsReportViewModel_Factory implements c_2 {

  private final a_2<SalesRequest> productsRepositoryProvider;
  private final a_2<ExpenseRequest> reportsRepositoryProvider;

  @Override
  public Object b() {
    return this.newTransactionDetailsReportViewModel();
  }

  public TransactionDetailsReportViewModel_Factory(a_2<SalesRequest> productsRepositoryProvider, a_2<ExpenseRequest> reportsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  public TransactionDetailsReportViewModel newTransactionDetailsReportViewModel() {
    return new TransactionDetailsReportViewModel(this.productsRepositoryProvider.b(), this.reportsRepositoryProvider.b());
  }

  public static TransactionDetailsReportViewModel_Factory create(a_2<SalesRequest> productsRepositoryProvider, a_2<ExpenseRequest> reportsRepositoryProvider) {
    return new TransactionDetailsReportViewModel_Factory(productsRepositoryProvider, reportsRepositoryProvider);
  }
}
