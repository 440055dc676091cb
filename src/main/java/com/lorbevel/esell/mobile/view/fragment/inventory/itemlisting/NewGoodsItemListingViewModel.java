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

import d.a.a.d_2;
import d.a.a.e_2;

import java.util.ArrayList;

/**
 * Lists new goods items. The row layout depends on type, so set the type before the list is bound.
 */
public final class NewGoodsItemListingViewModel extends BaseViewModel<Object> {
    private final SingleLiveEvent<NewItem> selectedItem;
    private final ObservableList<NewItem> items;
    private final d.a.a.a.a_2<NewItem> itemBinding;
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

    public final d.a.a.a.a_2<NewItem> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * The list always holds edit, then delete, in that order.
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
        // Defaults to empty, which selects the issue row layout.
        this.type = "";
        this.selectedItem = new SingleLiveEvent<>();
        this.items = new ObservableArrayList<>();
        d.a.a.a.a_2 binding = new d.a.a.a.a_2<NewItem>().a(NewItem.class, new e_2() {
            @Override
            public void a(d_2 itemBinding, int position, Object item) {
                bindItem(itemBinding, position, (NewItem) item);
            }

            public final void bindItem(d_2<Object> itemBinding, int position, NewItem item) {
                if (itemBinding != null) {
                    // Only the exact type "receipt" uses item_new_goods; every other value,
                    // including the empty default, uses item_new_goods_issue. The layout is chosen
                    // per row at bind time, so a later type change affects only rows bound after
                    // it.
                    itemBinding.b(4, ("receipt".equals(NewGoodsItemListingViewModel.this.getType()) ? R.layout.item_new_goods : R.layout.item_new_goods_issue));
                }
                if (itemBinding != null) {
                    itemBinding.a(2, new MenuItemListener() {
                        public void onItemSelected(Object item) {
                            // Clicks carrying anything other than a NewItem are ignored.
                            if (item instanceof NewItem) {
                                NewGoodsItemListingViewModel.this.getSelectedItem().setValue((NewItem)item);
                                g.a.a_2.a("NewGoodsItemListingViewModel");
                            }
                        }
                    });
                }
            }
        });
        this.itemBinding = binding;
    }
}
