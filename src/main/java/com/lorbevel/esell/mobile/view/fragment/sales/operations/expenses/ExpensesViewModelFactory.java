/*
 * Builds ExpensesViewModel instances for dependency injection. get and createViewModel each take a
 * fresh ExpenseRequest from the provider, so every call returns a new view model; create wraps the
 * constructor.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;

public final class ExpensesViewModelFactory implements Factory {

  private final Provider<ExpenseRequest> provider;

  public ExpensesViewModelFactory(Provider<ExpenseRequest> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public ExpensesViewModel createViewModel() {
    return new ExpensesViewModel(provider.get());
  }

  public static ExpensesViewModelFactory create(Provider<ExpenseRequest> provider) {
    return new ExpensesViewModelFactory(provider);
  }
}
