/*
 * Binds a menu entry: the name text shows the item name of the MenuItem, and tapping the root
 * layout calls the presenter's onItemSelected with the current MenuItem. Clicks go through a
 * PositionClickListener built once in the constructor, with this binding as its callback. Setters
 * mark dirty bits and request a rebind. executeBindings snapshots and clears the bits, then
 * updates only the parts whose bits are set.
 */
package com.lorbevel.esell.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class MenuItemBindingImpl extends MenuItemBinding2 implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone, so mapBindings fills just two tagged slots: 0 for the
        // root and 1 for the name text.
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout mRootLayout;
    private final android.widget.TextView mNameText;
    // variables
    private final android.view.View.OnClickListener mCallback;

    public MenuItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives both the click-listener attach (mask 0x4) and the name
                // refresh (mask 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the presenter and id 4 the menu item. The setters pass the same ids to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setPresenter((MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setMenuItem((com.lorbevel.esell.mobile.model.home.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MenuItemListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in neither executeBindings mask, so a presenter change updates no view.
            // onItemClick reads the field at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMenuItem(MenuItem MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;

        java.lang.String menuItemItemName = null;

        // 0x6 means the menuItem changed (0x2) or a full invalidate is pending (0x4). A null
        // MenuItem leaves the name null and blanks the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (menuItem != null) {
                    // read menuItem.itemName
                    menuItemItemName = menuItem.getItemName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback never changes, so it is attached only on a full invalidate, not on
            // every item change.
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, menuItemItemName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // presenter
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        // menuItem
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Position and view are ignored. The fields were copied to locals, so the null check and
        // the call use the same presenter even if a setter runs in between.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The menu item is passed unchecked, so a click before setMenuItem hands null to the
            // presenter.
            presenter.onItemSelected(menuItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever arrives.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): menuItem
        flag 2 (0x4L): null
    flag mapping end*/
}
