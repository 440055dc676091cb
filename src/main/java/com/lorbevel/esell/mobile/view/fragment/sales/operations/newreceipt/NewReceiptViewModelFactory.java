/*
 * Builds NewReceiptViewModel from three providers captured when the factory is made. get() only
 * delegates to createViewModel(), so the typed and untyped paths build the view model the same
 * way. The static create() is another route to the same constructor.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

/**
 * Creates a NewReceiptViewModel on each call, taking the repositories and the string resolver
 * from their providers at that moment.
 */
public final class NewReceiptViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<ExpenseRequest> reportsRepositoryProvider;
    private final Provider<StringResourceProvider> stringResolverProvider;

    public NewReceiptViewModelFactory(Provider<SalesRequest> productsRepositoryProvider,
            Provider<ExpenseRequest> reportsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.reportsRepositoryProvider = reportsRepositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public NewReceiptViewModel createViewModel() {
        // Values are passed in the order the NewReceiptViewModel constructor takes them: the
        // SalesRequest, then the ExpenseRequest, then the string resolver. Whether two view models
        // share these objects depends on what each provider returns, not on this class.
        return new NewReceiptViewModel(productsRepositoryProvider.get(), reportsRepositoryProvider.get(), stringResolverProvider.get());
    }

    public static NewReceiptViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider,
            Provider<ExpenseRequest> reportsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        return new NewReceiptViewModelFactory(productsRepositoryProvider, reportsRepositoryProvider, stringResolverProvider);
    }
}
