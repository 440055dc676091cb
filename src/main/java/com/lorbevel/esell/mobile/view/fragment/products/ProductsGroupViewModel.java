/*
 * View model for the product groups list. loadGroups sends the current token and a filter built
 * from the selected option type to the repository, and reports progress through the inherited
 * loading and result live data. setGroups stores a full copy of the groups, and filterGroups
 * narrows the displayed list from that copy by name, so filtering can be repeated or undone
 * without another request. Admin access comes from the stored access type.
 */
package com.lorbevel.esell.mobile.view.fragment.products;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.ledger.ProductGroup;
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse;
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

import java.util.ArrayList;
import java.util.List;

public final class ProductsGroupViewModel extends BaseViewModel<ProductGroupsResponse> {
    private final SalesRequest productsRepository;
    /**
     * Displayed, possibly filtered, list that the UI binds to.
     */
    private final ObservableList<ProductGroup> groups;
    private final MutableLiveData<String> searchQuery;
    /**
     * Unfiltered copy that filterGroups always starts from; it only changes in setGroups.
     */
    private final ArrayList<ProductGroup> allGroups;
    /**
     * Starts empty, which makes the request body carry no type filter until an option is set.
     */
    private String optionType;
    private final ItemBinding<ProductGroup> itemBinding;
    private final PreferenceStore prefHelper;

    public ProductsGroupViewModel(SalesRequest productsRepository, PreferenceStore prefHelper) {
        super();

        this.productsRepository = productsRepository;
        this.prefHelper = prefHelper;
        this.groups = new ObservableArrayList<>();
        this.searchQuery = new MutableLiveData();
        this.allGroups = new ArrayList();
        this.optionType = "";

        // Every group row uses the same layout through binding variable id 4.
        ItemBinding<ProductGroup> binding = ItemBinding.of(4, R.layout.adapter_product_groups);
        this.itemBinding = binding;
    }

    public final ObservableList<ProductGroup> getGroups() {
        return this.groups;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public final String getOptionType() {
        return this.optionType;
    }

    public final void loadGroups() {
        SalesRequest productsRepository = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string, not null.
        if (token == null) {
            token = "";
        }
        // The filter is built at call time, so setOptionType must be called before loadGroups for
        // the option to take effect.
        productsRepository.fetchProductGroups(token, this.buildFilterParams(), (ApiCallback) new ApiCallback() {
            @Override
            public void onResponse(ApiResponse result) {
                // Loading is switched off here as well as in onFinish, so the spinner stops
                // whichever callback arrives.
                ProductsGroupViewModel.this.getLoading().setValue(false);
                ProductsGroupViewModel.this.getResult().setValue(result);
            }

            @Override
            public void onStart() {
                ProductsGroupViewModel.this.getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                ProductsGroupViewModel.this.getLoading().setValue(false);
            }
        });
    }

    // Request body with the group type for the selected option; empty for any other option
    private final JsonObject buildFilterParams() {
        JsonObject params = new JsonObject();
        String optionType = this.optionType;
        // Switches on the string's hash code and then confirms with equals, so a hash match with
        // different text falls through and adds nothing.
        switch (optionType.hashCode()) {
            case -3017715:
                if (optionType.equals("option_generic")) {
                    // For example, "option_generic" produces {"type":"generic"}, while "" or any
                    // unknown option produces {}.
                    params.addProperty("type", "generic");
                    break;
                }
                break;
            case 1756646205:
                if (optionType.equals("option_brand")) {
                    params.addProperty("type", "brand");
                    break;
                }
                break;
        }
        return params;
    }

    /**
     * Case-insensitive substring match on the name against the full list; for example, query "ar"
     * keeps a group named "Garden", and an empty query keeps every group.
     */
    public final void filterGroups(String query) {
        List<ProductGroup> filtered = new ArrayList<>();
        for (ProductGroup group : this.allGroups) {
            String name = group.getName();
            // groups without a name always match
            if (name == null || StringsKt.contains(name, query, true)) {
                filtered.add(group);
            }
        }
        // The displayed list is replaced in one clear-then-add pass after matching finishes.
        this.groups.clear();
        this.groups.addAll(filtered);
    }

    /**
     * Resets both the full copy and the displayed list, so a later filterGroups call works on this
     * data; it must be called before filtering.
     */
    public final void setGroups(List<ProductGroup> list) {
        this.allGroups.clear();
        this.groups.clear();
        this.allGroups.addAll(list);
        this.groups.addAll(list);
    }

    public final ItemBinding<ProductGroup> getItemBinding() {
        return this.itemBinding;
    }

    public final boolean isAdminAccess() {
        // Null-safe comparison; a missing access type gives false.
        return Intrinsics.areEqual(this.prefHelper.getAccessType(), "CA");
    }
}
