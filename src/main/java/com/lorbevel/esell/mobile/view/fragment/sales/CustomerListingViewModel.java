/*
 * Backs a customer list screen. loadCustomers asks the sales repository for a ledger report of
 * type customers and publishes the response through the inherited loading and result LiveData.
 * updateCustomers stores a received list both as the unfiltered master copy and as the displayed
 * ObservableList. filterCustomers rebuilds the displayed list from the master copy by a
 * case-insensitive name search. Row clicks become single-fire events through listeners bound into
 * each item_customer row.
 */
package com.lorbevel.esell.mobile.view.fragment.sales;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import kotlin.text.StringsKt;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.view.listener.DataClickListener;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class CustomerListingViewModel extends BaseViewModel<LedgerResponse> {
    private final SalesRequest productsRepository;

    private final MutableLiveData<String> searchQuery;
    private final SingleLiveEvent<Data> customerClickEvent;
    private final SingleLiveEvent<Data> detailClickEvent;
    /**
     * Displayed list; being an ObservableList, its clear and addAll calls notify list observers.
     */
    private final ObservableList<Data> customers;
    /**
     * Unfiltered copy, kept so each search starts from the full list rather than narrowing the one
     * already shown.
     */
    private final ArrayList<Data> allCustomers;
    private final ItemBinding<Data> itemBinding;

    public CustomerListingViewModel(SalesRequest productsRepository) {
        super();
        this.productsRepository = productsRepository;
        this.searchQuery = new MutableLiveData();
        this.customerClickEvent = new SingleLiveEvent();
        this.allCustomers = new ArrayList();
        this.detailClickEvent = new SingleLiveEvent();
        this.customers = new ObservableArrayList<>();
        // Each row uses the item_customer layout with two listener extras: the menu listener
        // forwards only Data items to customerClickEvent, and the data click listener forwards its
        // item to detailClickEvent.
        ItemBinding<Data> binding = ItemBinding.<Data>of(4, R.layout.item_customer).bindExtra(2, new MenuItemListener() {
            @Override
            public void onItemSelected(Object item) {
                if (item instanceof Data) {
                    getCustomerClickEvent().setValue((Data) item);
                }
            }
        }).bindExtra(1, new DataClickListener() {
            @Override
            public void onDataClick(Data item) {
                getDetailClickEvent().setValue(item);
            }
        });
        this.itemBinding = binding;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final SingleLiveEvent<Data> getCustomerClickEvent() {
        return this.customerClickEvent;
    }

    public final SingleLiveEvent<Data> getDetailClickEvent() {
        return this.detailClickEvent;
    }

    public final ObservableList<Data> getCustomers() {
        return this.customers;
    }

    public final ItemBinding<Data> getItemBinding() {
        return this.itemBinding;
    }

    public final void loadCustomers() {
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string rather than null.
        productsRepository.fetchLedgerReport(token == null ? "" : token, this.buildCustomersRequest(), new ApiCallback() {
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
                // The response is only published here; filling the lists is left to whoever calls
                // updateCustomers.
                getResult().setValue(result);
            }
        });
    }

    private final JsonObject buildCustomersRequest() {
        JsonObject body = new JsonObject();
        // The request body is just {"type":"customers"}, with no date range or paging.
        body.addProperty("type", "customers");
        return body;
    }

    public final void filterCustomers(String query) {
        List<Data> filtered = new ArrayList<>();
        for (Data customer : this.allCustomers) {
            String name = customer.getName();
            // customers without a name always match
            boolean matches = true;
            if (name != null) {
                // Case-insensitive substring match: query "an" keeps a customer named "Dan", and
                // an empty query keeps every named customer.
                matches = StringsKt.contains(name, query, true);
            }
            if (matches) {
                filtered.add(customer);
            }
        }
        // The displayed list is refilled in place rather than replaced, so getCustomers keeps
        // returning the same observed object.
        this.customers.clear();
        this.customers.addAll(filtered);
    }

    public final void updateCustomers(List<Data> data) {
        // An empty list is ignored, so earlier customers stay on screen. A non-empty list replaces
        // both lists and shows every entry, without reapplying any current search.
        if (!data.isEmpty()) {
            this.allCustomers.clear();
            this.allCustomers.addAll(data);
            this.customers.clear();
            this.customers.addAll(data);
        }
    }
}
