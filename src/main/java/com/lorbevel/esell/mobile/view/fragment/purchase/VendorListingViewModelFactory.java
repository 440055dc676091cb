package com.lorbevel.esell.mobile.view.fragment.purchase;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

/**
 * Each create() call builds a new VendorListingViewModel from the repository the provider returns
 * at that moment.
 */
public final class VendorListingViewModelFactory implements c_2 {
  private final a_2<SalesRequest> provider;

  @Override
  public Object b() {
    return this.create();
  }

  public VendorListingViewModelFactory(a_2<SalesRequest> provider) {
    this.provider = provider;
  }

  public VendorListingViewModel create() {
    SalesRequest repository = this.provider.b();
    return new VendorListingViewModel(repository);
  }

  public static VendorListingViewModelFactory newInstance(a_2<SalesRequest> provider) {
    return new VendorListingViewModelFactory(provider);
  }
}
