/*
 * Dagger factory that builds a new SalesInvoiceListViewModel on each get() call, taking the
 * repository and string resolver from its two providers each time.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesInvoiceListViewModelFactory implements Factory {
   private final Provider<SalesRequest> productsRepositoryProvider;
   private final Provider<StringResourceProvider> stringResolverProvider;

   @Override
   public Object get() {
      return this.createViewModel();
   }

   /**
    * Asks both providers again on every call, so whether instances are shared depends on how those
    * providers are scoped.
    */
   public SalesInvoiceListViewModel createViewModel() {
      return new SalesInvoiceListViewModel(this.productsRepositoryProvider.get(), this.stringResolverProvider.get());
   }

   public SalesInvoiceListViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
      this.productsRepositoryProvider = productsRepositoryProvider;
      this.stringResolverProvider = stringResolverProvider;
   }

   /**
    * Static entry point that only wraps the constructor.
    */
   public static SalesInvoiceListViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
      return new SalesInvoiceListViewModelFactory(productsRepositoryProvider, stringResolverProvider);
   }
}
