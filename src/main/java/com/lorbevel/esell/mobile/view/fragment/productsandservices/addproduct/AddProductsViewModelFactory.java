/*
 * Dagger factory for AddProductsViewModel: get() delegates to create(), which asks the injected
 * Provider for a SalesRequest at call time and passes it to a new view model, so each call returns
 * a separate instance.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

public final class AddProductsViewModelFactory implements Factory {
  private final Provider<SalesRequest> provider;

  @Override
  public Object get() {
    return this.create();
  }

  public AddProductsViewModelFactory(Provider<SalesRequest> provider) {
    this.provider = provider;
  }

  public AddProductsViewModel create() {
    SalesRequest repository = this.provider.get();
    return new AddProductsViewModel(repository);
  }

  public static AddProductsViewModelFactory newInstance(Provider<SalesRequest> provider) {
    return new AddProductsViewModelFactory(provider);
  }
}
