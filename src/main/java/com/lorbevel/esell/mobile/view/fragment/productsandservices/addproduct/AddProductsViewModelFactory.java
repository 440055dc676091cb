package com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

/**
 * Each create() call builds a new AddProductsViewModel from the repository the provider returns at
 * that moment.
 */
public final class AddProductsViewModelFactory implements c_2 {
  private final a_2<SalesRequest> provider;

  @Override
  public Object b() {
    return this.create();
  }

  public AddProductsViewModelFactory(a_2<SalesRequest> provider) {
    this.provider = provider;
  }

  public AddProductsViewModel create() {
    SalesRequest repository = this.provider.b();
    return new AddProductsViewModel(repository);
  }

  public static AddProductsViewModelFactory newInstance(a_2<SalesRequest> provider) {
    return new AddProductsViewModelFactory(provider);
  }
}
