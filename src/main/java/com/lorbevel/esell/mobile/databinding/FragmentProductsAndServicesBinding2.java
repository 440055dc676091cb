/*
 * Connects a ProductsAndServicesViewModel to the products and services layout, where only the
 * included toolbar carries bound values. setViewModel or invalidateAll sets a dirty bit and
 * schedules a rebind. executeBindings then reads the toolbar properties from the view model, hands
 * them to the toolbar binding and runs that binding's own pass right after. Pending checks,
 * invalidation and the lifecycle owner are all passed on to the toolbar, so the two behave as one
 * binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModel;

/**
 * Binds fragment_products_and_services: the toolbar to toolbarProperties; tab, indicator and pager are found by id.
 */
public class FragmentProductsAndServicesBinding2 extends FragmentProductsAndServicesBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots: index 0 is the root, 1 is the included toolbar placed under the root,
        // and 2 to 4 are the views looked up by id below.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {1}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductsAndServicesBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-entry array with the views at those slots, and the private
        // constructor casts them into the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductsAndServicesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, so nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass shows the view model's toolbar values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit only invalidateAll sets. Assigning it, rather than OR-ing it in,
                // drops earlier bits, and 0x2 alone already passes every check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted. Any other id returns false, so the caller knows
        // the variable was not set here.
        if (4 == variableId) {
            setViewModel((ProductsAndServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductsAndServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The 0x1 bit set above makes the next executeBindings read the toolbar properties again.
        // notifyPropertyChanged first tells observers of this binding that the view model changed.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        ProductsAndServicesViewModel viewModel = mViewModel;

        // 0x3 covers both bits, so a new view model (0x1) and a full invalidate (0x2) both reach
        // this read. With a null view model, the toolbar gets null properties.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarProperties()
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings in this same pass, after its view model was set
        // above, so it shows the new values at once.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
