package com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

/**
 * Each create() call builds a new AddServiceViewModel from the repository the provider returns at
 * that moment.
 */
public final class AddServiceViewModelFactory implements c_2 {
  private final a_2<SalesRequest> provider;

  @Override
  public Object b() {
    return this.create();
  }

  public AddServiceViewModelFactory(a_2<SalesRequest> provider) {
    this.provider = provider;
  }

  public AddServiceViewModel create() {
    SalesRequest repository = this.provider.b();
    return new AddServiceViewModel(repository);
  }

  public static AddServiceViewModelFactory newInstance(a_2<SalesRequest> provider) {
    return new AddServiceViewModelFactory(provider);
  }
}
