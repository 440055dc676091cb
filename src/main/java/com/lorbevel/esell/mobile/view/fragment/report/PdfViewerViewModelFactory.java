/*
 * Builds PdfViewerViewModel instances for dependency injection. get() hands off to
 * createViewModel(), which takes an ExpenseRequest from the held provider for each new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;

public final class PdfViewerViewModelFactory implements Factory {

    private final Provider<ExpenseRequest> reportsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public PdfViewerViewModel createViewModel() {
        // Asks the provider on every call, so repeated calls give separate view models.
        return new PdfViewerViewModel(reportsRepositoryProvider.get());
    }

    public PdfViewerViewModelFactory(Provider<ExpenseRequest> reportsRepositoryProvider) {
        this.reportsRepositoryProvider = reportsRepositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static PdfViewerViewModelFactory newInstance(Provider<ExpenseRequest> reportsRepositoryProvider) {
        return new PdfViewerViewModelFactory(reportsRepositoryProvider);
    }
}
