/*
 * Holds the state behind a list of new goods items: an observable item list, a one-shot event for
 * the item the user acts on, and a per-row binding that picks the row layout from the current
 * type. Each bound row gets a listener that pushes the tapped item into selectedItem, and
 * buildMenuItems supplies the edit and delete actions for it. The layout choice reads type when a
 * row binds, so setType must run before rows bind; rows bound earlier keep the layout they already
 * got.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;

public final class NewGoodsItemListingViewModel extends BaseViewModel<Object> {
    private final SingleLiveEvent<NewItem> selectedItem;
    private final ObservableList<NewItem> items;
    private final me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<NewItem> itemBinding;
    /**
     * Empty by default, which selects the issue row layout; only the exact value "receipt" selects
     * the receipt layout.
     */
    private String type;
    private final StringResourceProvider stringResolver;

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final SingleLiveEvent<NewItem> getSelectedItem() {
        return this.selectedItem;
    }

    public final ObservableList<NewItem> getItems() {
        return this.items;
    }

    public final me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<NewItem> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Builds a new list on each call, always edit first and delete second, with labels resolved
     * through the string provider at call time.
     */
    public final ArrayList<MenuItem> buildMenuItems() {
        ArrayList<MenuItem> list = new ArrayList<MenuItem>();
        // 60 and the trailing null select the constructor's default values for the remaining arguments
        list.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), null, null, 0, false, 60, null));
        list.add(new MenuItem("delete", this.stringResolver.getStringOrEmpty(R.string.label_delete), null, null, 0, false, 60, null));
        return list;
    }

    public NewGoodsItemListingViewModel(StringResourceProvider stringResolver) {
        super();
        this.stringResolver = stringResolver;
        this.type = "";
        this.selectedItem = new SingleLiveEvent<>();
        this.items = new ObservableArrayList<>();
        // Only NewItem is mapped; the callback is created once, but it runs for every row that
        // binds, so it reads the current type rather than the value at construction.
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass binding = new me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<NewItem>().map(NewItem.class, new OnItemBind() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                bindItem(itemBinding, position, (NewItem) item);
            }

            public final void bindItem(ItemBinding<Object> itemBinding, int position, NewItem item) {
                if (itemBinding != null) {
                    // Example: type "receipt" gives item_new_goods, while "" or "issue" gives
                    // item_new_goods_issue.
                    itemBinding.set(4, ("receipt".equals(NewGoodsItemListingViewModel.this.getType()) ? R.layout.item_new_goods : R.layout.item_new_goods_issue));
                }
                if (itemBinding != null) {
                    itemBinding.bindExtra(2, new MenuItemListener() {
                        public void onItemSelected(Object item) {
                            // This listener ignores items that are not NewItem, so it sets
                            // selectedItem only with a NewItem row.
                            if (item instanceof NewItem) {
                                NewGoodsItemListingViewModel.this.getSelectedItem().setValue((NewItem)item);
                                timber.log.Timber.d("NewGoodsItemListingViewModel");
                            }
                        }
                    });
                }
            }
        });
        this.itemBinding = binding;
    }
}
