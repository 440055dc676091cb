/*
 * Loads ledgers and then ledger groups for the current session token, one request after the other.
 * Both requests switch the inherited loading flag on and off. The ledger response goes to the
 * inherited result, while a groups response replaces the shared view model's ledger data and is
 * then published on ledgerGroupsResult. The row list changes only through replaceLedgerItems, and
 * a tap is published on selectedItem only when the tapped item is a ledger Data.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger;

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

/**
 * Backs the ledger list screen. ledgerItems feeds the list through itemBinding, a tapped row is
 * published on selectedItem, and each ledger groups fetch is published on ledgerGroupsResult.
 */
public final class LedgerViewModel extends BaseViewModel<LedgerResponse> {
    /**
     * The single repository that both loadLedger and loadLedgerGroups send their requests through.
     */
    private final SalesRequest repository;

    /**
     * Set once per groups response with the whole ApiResponse, even when the response carries no
     * data and the shared list was left alone.
     */
    private final SingleLiveEvent<ApiResponse<LedgerResponse>> ledgerGroupsResult;
    /**
     * Rows shown in the list. The fetches in this class never write to it; callers fill it through
     * replaceLedgerItems.
     */
    private final ObservableList<Data> ledgerItems;
    private final SingleLiveEvent<Data> selectedItem;

    private final ItemBinding<Data> itemBinding;

    public LedgerViewModel(SalesRequest productsRepository) {
        this.repository = productsRepository;

        ledgerGroupsResult = new SingleLiveEvent<>();
        ledgerItems = new ObservableArrayList<>();
        selectedItem = new SingleLiveEvent<>();

        // data binding variable ids from BR for the item and its listener
        itemBinding = ItemBinding.<Data>of(4, R.layout.item_ledger)
                .bindExtra(2, (MenuItemListener) new MenuItemListener() {

                    @Override
                    public void onItemSelected(Object item) {
                        // The instanceof test filters out anything that is not a ledger Data,
                        // including null, so selectedItem never receives another type and a null
                        // tap publishes nothing.
                        if (item instanceof Data) {
                            SingleLiveEvent event = LedgerViewModel.this.getSelectedItem();
                            event.setValue(item);
                        }
                    }
                });
    }

    public final SingleLiveEvent<ApiResponse<LedgerResponse>> getLedgerGroupsResult() {
        return this.ledgerGroupsResult;
    }

    public final ObservableList<Data> getLedgerItems() {
        return ledgerItems;
    }

    public final SingleLiveEvent<Data> getSelectedItem() {
        return selectedItem;
    }

    public final ItemBinding<Data> getItemBinding() {
        return itemBinding;
    }


    /**
     * Fetches ledgers and then chains loadLedgerGroups from onResponse, so the second request
     * starts only after the first has answered.
     */
    public final void loadLedger() {
        SalesRequest repository = this.repository;

        // A missing token is sent as an empty string rather than null.
        String token = UserSession.INSTANCE.getToken();
        // An empty JSON object, so the ledger request goes out with no filters.
        JsonObject params = new JsonObject();
        repository.fetchLedgers(token == null ? "" : token, params, new ApiCallback() {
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
                // The result is published before the loading flag is cleared and the groups fetch
                // starts. Any ledger response, whatever it contains, therefore triggers a groups
                // fetch.
                getResult().setValue(result);
                getLoading().setValue(false);
                loadLedgerGroups();
            }
        });
    }

    public final void loadLedgerGroups() {
        SalesRequest repository = this.repository;
        String token = UserSession.INSTANCE.getToken();
        JsonObject params = new JsonObject();
        repository.fetchLedgerGroups(token == null ? "" : token, params, new ApiCallback() {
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
                // The payload is assumed to be a LedgerResponse. Data of any other type fails this
                // cast before anything is published.
                LedgerResponse response = (LedgerResponse) result.getData();
                List dataResponse;
                // When the response or its data is null, the list keeps its previous rows;
                // ledgerGroupsResult is still published below.
                if (response != null && (dataResponse = response.getData()) != null) {
                    // Clearing before adding makes the shared list mirror the latest response.
                    // Without the clear, each reload would append another copy of the same groups.
                    getSharedViewModel().getLedgerData().clear();
                    getSharedViewModel().getLedgerData().addAll((Collection) dataResponse);
                }

                SingleLiveEvent event = LedgerViewModel.this.getLedgerGroupsResult();
                event.setValue(result);
            }
        });
    }
    /**
     * Replaces rather than merges. After a clear of 3 rows and a list of 5, the list holds exactly
     * those 5. A null list makes addAll throw after the rows have already been cleared.
     */
    public final void replaceLedgerItems(List<Data> list) {
        this.ledgerItems.clear();
        this.ledgerItems.addAll((Collection) list);
    }


}
