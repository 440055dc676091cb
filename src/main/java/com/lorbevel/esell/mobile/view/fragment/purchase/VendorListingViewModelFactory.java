/*
 * Dagger factory for VendorListingViewModel: each get() or create() call pulls a SalesRequest from
 * the Provider at that moment and wraps it in a new view model. newInstance is a static shortcut
 * to the constructor.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

public final class VendorListingViewModelFactory implements Factory {
  private final Provider<SalesRequest> provider;

  @Override
  public Object get() {
    return this.create();
  }

  public VendorListingViewModelFactory(Provider<SalesRequest> provider) {
    this.provider = provider;
  }

  public VendorListingViewModel create() {
    SalesRequest repository = this.provider.get();
    return new VendorListingViewModel(repository);
  }

  public static VendorListingViewModelFactory newInstance(Provider<SalesRequest> provider) {
    return new VendorListingViewModelFactory(provider);
  }
}
