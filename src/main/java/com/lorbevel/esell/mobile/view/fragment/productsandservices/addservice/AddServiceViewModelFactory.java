/*
 * Dagger factory for AddServiceViewModel. Both get() and create() build a new view model on every
 * call, and they fetch the SalesRequest from the injected Provider only then, not when the factory
 * is constructed.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

public final class AddServiceViewModelFactory implements Factory {
  private final Provider<SalesRequest> provider;

  @Override
  public Object get() {
    return this.create();
  }

  public AddServiceViewModelFactory(Provider<SalesRequest> provider) {
    this.provider = provider;
  }

  public AddServiceViewModel create() {
    SalesRequest repository = this.provider.get();
    return new AddServiceViewModel(repository);
  }

  public static AddServiceViewModelFactory newInstance(Provider<SalesRequest> provider) {
    return new AddServiceViewModelFactory(provider);
  }
}
