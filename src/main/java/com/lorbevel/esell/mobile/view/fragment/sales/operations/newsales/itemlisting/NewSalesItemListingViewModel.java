/*
 * Holds the item rows of an invoice being composed and the four formatted totals shown beneath
 * them. Callers fill items and then call calculateTotals(), because nothing here watches the list,
 * so adding or removing rows leaves the totals as they were. Row taps arrive through the
 * MenuItemListener passed to each row's layout and come out as events in selectedItems.
 * buildMenuItems() supplies two entries, edit and delete, with labels resolved through the string
 * resolver.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;

/**
 * Items of the sales or purchase invoice being made (query is "sales" or "purchase") with their net,
 * discount, VAT and grand totals. A tapped row is posted to selectedItems.
 */
public final class NewSalesItemListingViewModel extends BaseViewModel<Object> {
    private final StringResourceProvider stringResolver;
    private String query;
    private final SingleLiveEvent<NewItem> selectedItems;
    private final ObservableList<NewItem> items;
    private final ItemBinding<NewItem> itemBinding;
    private final MutableLiveData<String> netTotal;
    private final MutableLiveData<String> netDiscountTotal;
    private final MutableLiveData<String> netVatTotal;
    private final MutableLiveData<String> grandTotal;

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final SingleLiveEvent<NewItem> getSelectedItems() {
        return this.selectedItems;
    }

    public final ObservableList<NewItem> getItems() {
        return this.items;
    }

    public final ItemBinding<NewItem> getItemBinding() {
        return this.itemBinding;
    }

    public final MutableLiveData<String> getNetTotal() {
        return this.netTotal;
    }

    public final MutableLiveData<String> getNetDiscountTotal() {
        return this.netDiscountTotal;
    }

    public final MutableLiveData<String> getNetVatTotal() {
        return this.netVatTotal;
    }

    public final MutableLiveData<String> getGrandTotal() {
        return this.grandTotal;
    }

    /**
     * The list always holds edit, then delete, in that order.
     */
    public final ArrayList<MenuItem> buildMenuItems() {
        ArrayList<MenuItem> list = new ArrayList<MenuItem>();
        // The keys "edit" and "delete" are fixed strings apart from the localized labels, so a
        // handler can compare the key whatever the language.
        list.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), -1, "", R.color.blue, true));
        list.add(new MenuItem("delete", this.stringResolver.getStringOrEmpty(R.string.label_delete), -1, "", R.color.blue, true));
        return list;
    }

    /**
     * Sums the items' net, discount, VAT and grand totals; a missing amount counts as 0.
     */
    public final void calculateTotals() {
        // Totals are summed as raw doubles and formatted only once per total after the loop. For
        // example, nets of 12.5 and null sum to 12.5 before formatting.
        double net = 0.0;
        double discount = 0.0;
        double vat = 0.0;
        double total = 0.0;
        for (NewItem item : this.items) {
            net += item.getNet() == null ? 0.0 : item.getNet();
            discount += item.getNetDiscount() == null ? 0.0 : item.getNetDiscount();
            vat += item.getNetVat() == null ? 0.0 : item.getNetVat();
            // The grand total adds up each item's own getGrantTotal(). It is not recomputed from
            // net, discount and VAT here, so it follows whatever each row stored.
            total += item.getGrantTotal() == null ? 0.0 : item.getGrantTotal();
        }
        // LiveData.setValue must run on the main thread, so calculateTotals() has to be called
        // there.
        this.netTotal.setValue(CommonUtils.INSTANCE.formatFloor(net));
        this.netDiscountTotal.setValue(CommonUtils.INSTANCE.formatFloor(discount));
        this.netVatTotal.setValue(CommonUtils.INSTANCE.formatFloor(vat));
        this.grandTotal.setValue(CommonUtils.INSTANCE.formatFloor(total));
    }

    /**
     * Every LiveData starts without a value, so observers of the totals see nothing until
     * calculateTotals() runs at least once.
     */
    public NewSalesItemListingViewModel(StringResourceProvider stringResolver) {
        super();
        this.stringResolver = stringResolver;
        this.query = "";
        this.selectedItems = new SingleLiveEvent<>();
        this.items = new ObservableArrayList<>();
        this.netTotal = new MutableLiveData<>();
        this.netDiscountTotal = new MutableLiveData<>();
        this.netVatTotal = new MutableLiveData<>();
        this.grandTotal = new MutableLiveData<>();
        // ItemBinding binds each NewItem to variable id 4 in item_new_sales and passes the
        // listener as extra id 2. Both ids must match variables that layout declares.
        this.itemBinding = ItemBinding.<NewItem>of(4, R.layout.item_new_sales).bindExtra(2, new MenuItemListener() {
            @Override
            public void onItemSelected(Object item) {
                // Clicks carrying anything other than a NewItem are ignored.
                if (item instanceof NewItem) {
                    NewSalesItemListingViewModel.this.getSelectedItems().setValue((NewItem) item);
                }
            }
        });
    }
}
