/*
 * Keeps the PDF viewer screen's included toolbar in step with its view model through a bit mask of
 * pending work. Setters and change callbacks set bits under the object lock and request a rebind.
 * executeBindings then takes the mask, reads the toolbar properties from the view model and hands
 * them to the toolbar binding. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the toolbar binding, so the two invalidate, report pending work and observe a lifecycle
 * together.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_pdf_viewer to a PdfViewerViewModel. Only the toolbar is bound: its title, back and share icon.
 * Dirty bits:  0x1 toolbar, 0x2 view model, 0x4 full rebind.
 */
public class FragmentPdfViewerBinding extends PdfViewerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{1}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first pass is a full rebind.
     */
    private long dirtyFlags = -1;

    public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields this binding can observe; slot 0 is the toolbar, as
        // onFieldChange expects.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: the full-rebind bit already covers every other bit.
            dirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((PdfViewerViewModel) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PdfViewerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that variable 4 changed; the rebind then runs
        // executeBindings later, not inside this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; other ids return false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        PdfViewerViewModel viewModel = mViewModel;

        // 0x6 is the view-model bit 0x2 or the full-rebind bit 0x4; with a null view model the
        // properties stay null and null is still passed to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar binding's pending work now, in the same pass.
        executeBindingsOn(toolbarLayout);
    }
}
