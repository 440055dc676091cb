/*
 * Backs an item picker screen with a searchable list of MenuItem rows. updateItems stores a
 * non-empty list as both the master copy and the displayed list, and filterItems rebuilds the
 * displayed list from the master copy. A listener bound into each item_selection row publishes the
 * clicked object through itemClickEvent. No repository or network call is involved.
 */
package com.lorbevel.esell.mobile.view.fragment.sales;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import kotlin.text.StringsKt;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ItemSelectionViewModel extends BaseViewModel<Object> {
    private final MutableLiveData<String> searchQuery = new MutableLiveData();
    private final SingleLiveEvent<Object> itemClickEvent = new SingleLiveEvent();
    private final ArrayList<MenuItem> allItems = new ArrayList();
    private final ObservableList<MenuItem> items = new ObservableArrayList<>();
    private final ItemBinding<MenuItem> itemBinding;

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final SingleLiveEvent<Object> getItemClickEvent() {
        return this.itemClickEvent;
    }

    public final ObservableList<MenuItem> getItems() {
        return this.items;
    }

    public final ItemBinding<MenuItem> getItemBinding() {
        return this.itemBinding;
    }

    public final void filterItems(String query) {
        List<MenuItem> filtered = new ArrayList<>();
        for (MenuItem item : this.allItems) {
            String itemName = item.getItemName();
            // an item is left out when its name is missing or does not contain the query and a present sub item does not either
            boolean matches = true;
            if (itemName == null || !StringsKt.contains(itemName, query, true)) {
                String subItem = item.getSubItem();
                // Example with query gr: an item named Tea with sub item Green is kept through its
                // sub item, and Tea with no sub item is also kept, because only a present sub item
                // can rule it out.
                if (subItem != null && !StringsKt.contains(subItem, query, true)) {
                    matches = false;
                }
            }
            if (matches) {
                filtered.add(item);
            }
        }
        this.items.clear();
        this.items.addAll(filtered);
    }

    public final void updateItems(List<MenuItem> data) {
        // An empty list leaves the previous items in place; a non-empty one is shown in full,
        // unfiltered.
        if (!data.isEmpty()) {
            this.allItems.clear();
            this.allItems.addAll(data);
            this.items.clear();
            this.items.addAll(data);
        }
    }

    public ItemSelectionViewModel() {
        super();
        // Field initializers run before this body, so both lists and the search LiveData exist
        // before the binding is built.
        ItemBinding<MenuItem> binding = ItemBinding.<MenuItem>of(4, R.layout.item_selection).bindExtra(2, new MenuItemListener() {
            @Override
            public void onItemSelected(Object item) {
                // Unlike the customer list, any selected object is forwarded without a type check.
                getItemClickEvent().setValue(item);
            }
        });
        this.itemBinding = binding;
    }
}
