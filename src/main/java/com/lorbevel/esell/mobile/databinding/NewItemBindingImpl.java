/*
 * Binds a sale line's NewItem to a card. Alias, name and unit strings are shown directly, while
 * discount, grand total, rate, VAT and quantity are Double values turned into text with toString.
 * Tapping the inner ConstraintLayout forwards the current item to the presenter's onItemSelected,
 * through a PositionClickListener created once with this binding as callback. Setters set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, refreshes
 * all eight texts when the item changed or a full invalidate is pending, and attaches the click
 * listener only on a full invalidate.
 */
package com.lorbevel.esell.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class NewItemBindingImpl extends NewItemBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 17 are found by id: the two section guidelines and six labels. They carry no
        // data and are only passed to the base class.
        sViewsWithIds.put(R.id.firstSection, 10);
        sViewsWithIds.put(R.id.secondSection, 11);
        sViewsWithIds.put(R.id.labelQuantity, 12);
        sViewsWithIds.put(R.id.labelRate, 13);
        sViewsWithIds.put(R.id.labelDiscount, 14);
        sViewsWithIds.put(R.id.labelUnit, 15);
        sViewsWithIds.put(R.id.labelVat, 16);
        sViewsWithIds.put(R.id.labelNet, 17);
    }
    // views
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // variables
    private final android.view.View.OnClickListener mCallback;

    public NewItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots in all: 0 to 9 for tagged views, and 10 to 17 for the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the NewItemBinding constructor. The outer CardView is slot
        // 0, while the clickable ConstraintLayout kept here is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.aliasText.setTag(null);
        this.discountText.setTag(null);
        this.labelText.setTag(null);
        // This inner layout, not the card root, is the view that receives the click listener.
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.grandTotalText.setTag(null);
        this.quantityText.setTag(null);
        this.rateText.setTag(null);
        this.unitText.setTag(null);
        this.vatText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x6 for the texts and 0x4 for the click listener, so
                // the first pass does everything.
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
        // Id 2 sets the presenter and id 4 the item. Any other id is refused with false.
        if (2 == variableId) {
            setPresenter((MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setItem((NewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MenuItemListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Presenter changes set 0x1, which neither executeBindings mask includes. The new
            // presenter is simply read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(NewItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 selects the eight text updates on the next pass, but not the listener re-attach.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits set by a setter during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;

        java.lang.Double aliasItemVat = null;
        java.lang.Double aliasItemGrantTotal = null;
        java.lang.Double aliasItemRate = null;
        java.lang.String itemAlias = null;
        java.lang.String vatToString = null;
        java.lang.Double itemDiscount = null;
        java.lang.String discountToString = null;
        java.lang.String itemName = null;
        java.lang.String grantTotalToString = null;
        java.lang.String rateToString = null;
        java.lang.String itemUnitShow = null;
        java.lang.Double aliasItemQuantity = null;
        java.lang.String quantityToString = null;

        // Entered when the item changed (0x2) or on a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves every local null, so all eight texts are cleared.
                if (item != null) {
                    // read item.discount
                    itemDiscount = item.getDiscount();
                    // read item.grantTotal
                    aliasItemGrantTotal = item.getGrantTotal();
                    // read item.name
                    itemName = item.getName();
                    // read item.rate
                    aliasItemRate = item.getRate();
                    // read item.alias
                    itemAlias = item.getAlias();
                    // read item.vat
                    aliasItemVat = item.getVat();
                    // read item.quantity
                    aliasItemQuantity = item.getQuantity();
                    // read item.unitShow
                    itemUnitShow = item.getUnitShow();
                }


                // Each Double is converted only when present. Double.toString gives 12.5 → "12.5"
                // and 3.0 → "3.0", so whole numbers keep a trailing .0. Values of ten million or
                // more switch to exponent form, for example 1.0E7.
                if (itemDiscount != null) {
                    // read item.discount.toString()
                    discountToString = itemDiscount.toString();
                }

                if (aliasItemGrantTotal != null) {
                    // read item.grantTotal.toString()
                    grantTotalToString = aliasItemGrantTotal.toString();
                }

                if (aliasItemRate != null) {
                    // read item.rate.toString()
                    rateToString = aliasItemRate.toString();
                }

                if (aliasItemVat != null) {
                    // read item.vat.toString()
                    vatToString = aliasItemVat.toString();
                }

                if (aliasItemQuantity != null) {
                    // read item.quantity.toString()
                    quantityToString = aliasItemQuantity.toString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliasText, itemAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalText, grantTotalToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, quantityToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, rateToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, itemUnitShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatText, vatToString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached once per full invalidate rather
            // than after every item change.
            this.mRootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // presenter
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        // item
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The locals copied above keep the null check and the call on the same presenter, even if
        // setPresenter runs in between.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The item is forwarded unchecked, so it can be null if setItem has not been called.
            presenter.onItemSelected(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable reports here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
