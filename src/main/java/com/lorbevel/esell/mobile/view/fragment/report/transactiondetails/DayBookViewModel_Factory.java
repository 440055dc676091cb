package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import a.b.c_2;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

/**
 * Builds a fresh DayBookViewModel on every b() call. It calls b() on each held field, passing them
 * in the constructor's order: reports, then products, then preferences.
 */
public final class DayBookViewModel_Factory implements c_2 {

  private final a_2<ExpenseRequest> reportsRepositoryProvider;
  private final a_2<SalesRequest> productsRepositoryProvider;
  private final a_2<PreferenceStore> prefHelperProvider;

  @Override
  public Object b() {
    return this.newDayBookViewModel();
  }

  public DayBookViewModel_Factory(a_2<ExpenseRequest> reportsRepositoryProvider, a_2<SalesRequest> productsRepositoryProvider, a_2<PreferenceStore> prefHelperProvider) {
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  public DayBookViewModel newDayBookViewModel() {
    return new DayBookViewModel(this.reportsRepositoryProvider.b(), this.productsRepositoryProvider.b(), this.prefHelperProvider.b());
  }

  public static DayBookViewModel_Factory create(a_2<ExpenseRequest> reportsRepositoryProvider, a_2<SalesRequest> productsRepositoryProvider, a_2<PreferenceStore> prefHelperProvider) {
    return new DayBookViewModel_Factory(reportsRepositoryProvider, productsRepositoryProvider, prefHelperProvider);
  }
}
