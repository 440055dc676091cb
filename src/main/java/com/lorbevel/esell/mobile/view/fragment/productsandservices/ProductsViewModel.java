/*
 * View model for a products or services list. loadProducts posts a ledger report request filtered
 * by type, with the current token, and reports progress through the inherited loading and result
 * live data. setItems keeps a full copy next to the displayed list, and filterItems rebuilds the
 * display from that copy by matching part number or description. The type field chooses the row
 * layout when each row is bound; it is separate from the type passed to loadProducts.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.ArrayList;
import java.util.List;

public final class ProductsViewModel extends BaseViewModel<LedgerResponse> {

    /**
     * Displayed, possibly filtered, list that the UI binds to.
     */
    private final ObservableList<Data> items;
    /**
     * Full copy that filterItems always starts from; only setItems changes it.
     */
    private final ArrayList<Data> allItems;
    private final MutableLiveData<String> searchQuery;
    private final OnItemBindClass<Data> itemBinding;
    /**
     * Starts empty, which makes rows use the services layout until setType("products") is called.
     */
    private String type;
    private final PreferenceStore prefHelper;
    private final SalesRequest productsRepository;

    public ProductsViewModel(SalesRequest productsRepository, PreferenceStore prefHelper) {
        super();

        this.productsRepository = productsRepository;
        this.prefHelper = prefHelper;
        this.type = "";
        this.items = new ObservableArrayList<>();
        this.allItems = new ArrayList();
        this.searchQuery = new MutableLiveData();

        // Rows use the products or the services layout depending on the current type
        OnItemBindClass<Data> binding = (new OnItemBindClass<Data>())
                .map(Data.class, (OnItemBind) (new OnItemBind() {
                    @Override
                    public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                        bind(itemBinding, position, (Data) item);
                    }

                    public final void bind(ItemBinding<Object> itemBinding, int position, Data data) {
                        if (itemBinding != null) {
                            // The type is read when each row is bound, so changing it later only
                            // affects rows bound after the change.
                            itemBinding.set(4, Intrinsics.areEqual(ProductsViewModel.this.getType(), "products") ? R.layout.item_products_view : R.layout.item_services_view);
                        }
                    }
                }));

        this.itemBinding = binding;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final ObservableList<Data> getItems() {
        return this.items;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final OnItemBindClass<Data> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Case-insensitive: the item stays when its part number contains the query; otherwise it stays
     * unless a present description also misses.
     */
    public final void filterItems(String query) {
        List<Data> filtered = new ArrayList<>();
        for (Data data : this.allItems) {
            String partNumber = data.getPart_number();
            // an item is dropped when its part number is missing or does not match and its description is present and does not match
            boolean matches = true;
            // Example, query "nut": part number "NUT-8" keeps the item; part number "X1" with
            // description "Bolt" drops it; null part number with null description keeps it.
            if (partNumber == null || !StringsKt.contains(partNumber, query, true)) {
                String description = data.getDescription();
                if (description != null && !StringsKt.contains(description, query, true)) {
                    matches = false;
                }
            }
            if (matches) {
                filtered.add(data);
            }
        }
        // The displayed list is replaced only after every item has been checked.
        this.items.clear();
        this.items.addAll(filtered);
    }

    /**
     * The given type goes into the request body; it does not update the type field that picks the
     * row layout.
     */
    public final void loadProducts(String type) {
        SalesRequest productsRepository = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string.
        if (token == null) {
            token = "";
        }

        // Loading turns on in onStart and off in both onFinish and onResponse, so it ends
        // whichever of the two arrives.
        productsRepository.fetchLedgerReport(token, this.buildFilterParams(type), (ApiCallback) (new ApiCallback() {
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
                getLoading().setValue(false);
                getResult().setValue(result);
            }
        }));
    }

    private final JsonObject buildFilterParams(String type) {
        JsonObject params = new JsonObject();
        // Unlike the group filter, "type" is always added, even for an empty string.
        params.addProperty("type", type);

        return params;
    }

    /**
     * Replaces both lists, so any earlier filter is cleared; filterItems depends on this copy
     * being set first.
     */
    public final void setItems(List<Data> list) {
        this.items.clear();
        items.addAll(list);
        this.allItems.clear();
        this.allItems.addAll(list);
    }

    public final boolean isAdminAccess() {
        // Case-sensitive, null-safe comparison; "ca" or a null access type gives false.
        return StringsKt.equals(this.prefHelper.getAccessType(), "CA", false);
    }
}
