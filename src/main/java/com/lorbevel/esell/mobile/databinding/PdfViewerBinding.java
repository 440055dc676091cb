/*
 * Holds the nested toolbar binding and the PdfViewerViewModel for a PDF viewer screen, leaving
 * setViewModel to the concrete binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModel;

/**
 * Views and view model of fragment_pdf_viewer; FragmentPdfViewerBinding binds them.
 */
public abstract class PdfViewerBinding extends ViewDataBinding {

    // bindings
    public final ToolbarBinding toolbarLayout;

    // variables
    protected PdfViewerViewModel mViewModel;

    protected PdfViewerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registering the toolbar after assigning it routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(PdfViewerViewModel viewModel);
}
