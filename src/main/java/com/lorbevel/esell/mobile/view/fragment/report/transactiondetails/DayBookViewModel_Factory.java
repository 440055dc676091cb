/*
 * Plugs DayBookViewModel into Dagger: create or the constructor stores three providers, and get()
 * delegates to newDayBookViewModel, which pulls one instance from each provider at that moment.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

/**
 * Builds a fresh DayBookViewModel on every get() call. It calls get() on each held field, passing them
 * in the constructor's order: reports, then products, then preferences.
 */
public final class DayBookViewModel_Factory implements Factory {

  /**
   * Providers are read on each build, not once when the factory is made, so whatever scoping they
   * carry decides whether view models share repositories.
   */
  private final Provider<ExpenseRequest> reportsRepositoryProvider;
  private final Provider<SalesRequest> productsRepositoryProvider;
  private final Provider<PreferenceStore> prefHelperProvider;

  @Override
  public Object get() {
    return this.newDayBookViewModel();
  }

  public DayBookViewModel_Factory(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  public DayBookViewModel newDayBookViewModel() {
    return new DayBookViewModel(this.reportsRepositoryProvider.get(), this.productsRepositoryProvider.get(), this.prefHelperProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same three providers.
   */
  public static DayBookViewModel_Factory create(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
    return new DayBookViewModel_Factory(reportsRepositoryProvider, productsRepositoryProvider, prefHelperProvider);
  }
}
