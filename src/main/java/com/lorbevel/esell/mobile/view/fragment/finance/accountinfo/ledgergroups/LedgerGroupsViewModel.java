/*
 * Loads the ledger groups under one parent id and publishes each response on the inherited result
 * LiveData. Callers then put rows into groupItems through replaceGroupItems. Unlike the ledger
 * list, this fetch starts no follow-up request and leaves the shared view model's data untouched.
 * Row taps reach selectedItem only when the tapped item is a ledger Data.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.Collection;
import java.util.List;

public final class LedgerGroupsViewModel extends BaseViewModel<LedgerResponse> {
    private final SalesRequest repository;

    /**
     * Rows shown in the list. loadGroups never writes to it; only replaceGroupItems changes it.
     */
    private final ObservableList<Data> groupItems;
    private final SingleLiveEvent<Data> selectedItem;

    private final ItemBinding<Data> itemBinding;

    public LedgerGroupsViewModel(SalesRequest productsRepository) {
        this.repository = productsRepository;

        groupItems = new ObservableArrayList<>();
        selectedItem = new SingleLiveEvent<>();

        // data binding variable ids from BR for the item and its listener
        itemBinding = ItemBinding.<Data>of(4, R.layout.item_ledger_groups)
                .bindExtra(2, (MenuItemListener) new MenuItemListener() {

                    @Override
                    public void onItemSelected(Object item) {
                        // Anything that is not a ledger Data, including null, fails this test and
                        // is dropped, so selectedItem only ever holds Data.
                        if (item instanceof Data) {
                            SingleLiveEvent event = LedgerGroupsViewModel.this.getSelectedItem();
                            event.setValue(item);
                        }
                    }
                });
    }

    public final ObservableList<Data> getGroupItems() {
        return groupItems;
    }

    public final SingleLiveEvent<Data> getSelectedItem() {
        return selectedItem;
    }

    public final ItemBinding<Data> getItemBinding() {
        return itemBinding;
    }


    /**
     * parentId is sent as the ledger_parent_id filter. A missing token is sent as an empty
     * string rather than null.
     */
    public final void loadGroups(String parentId) {
        SalesRequest repository = this.repository;
        String token = UserSession.INSTANCE.getToken();
        repository.fetchLedgerGroups(token == null ? "" : token, this.buildParentQuery(parentId), new ApiCallback() {
            @Override
            public void onStart() {
                getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse result) {
                // This callback does not clear the loading flag itself; that is left to onFinish.
                LedgerGroupsViewModel.this.getResult().setValue(result);
            }
        });
    }


    /**
     * Builds the request body with a single ledger_parent_id property. A null parentId is stored
     * by Gson as JsonNull rather than left out.
     */
    private final JsonObject buildParentQuery(String parentId) {
        JsonObject object = new JsonObject();
        object.addProperty("ledger_parent_id", parentId);
        return object;
    }

    /**
     * Replaces the whole list: clearing 4 rows and adding 2 leaves exactly those 2. A null list
     * makes addAll throw after the rows are already gone.
     */
    public final void replaceGroupItems(List<Data> list) {
        this.groupItems.clear();
        this.groupItems.addAll((Collection) list);
    }


}
