/*
 * View model for the PDF viewer screen that keeps the ExpenseRequest passed to its constructor and
 * adds no methods to BaseViewModel.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

public final class PdfViewerViewModel extends BaseViewModel<Object> {

    private final ExpenseRequest reportsRepository;

    public PdfViewerViewModel(ExpenseRequest reportsRepository) {
        super();
        this.reportsRepository = reportsRepository;
    }
}
