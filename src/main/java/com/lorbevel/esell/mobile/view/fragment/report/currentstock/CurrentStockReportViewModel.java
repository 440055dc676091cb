/*
 * Holds the screen state for the current-stock PDF report. It loads product groups and the
 * inventory ledger through SalesRequest and the user list through ExpenseRequest, and publishes
 * each response on its own single-shot event. It then requests the report with the chosen product
 * group, salesman and product ids. The build methods turn the three exposed lists into picker menu
 * items, and those lists are filled only through their getters. Every request toggles the shared
 * loading value. The ids must be set before loadCurrentStock(), because the request body reads
 * them at call time.
 */
package com.lorbevel.esell.mobile.view.fragment.report.currentstock;

import android.arch.lifecycle.MutableLiveData;

import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.ledger.ProductGroup;
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse;
import com.lorbevel.esell.mobile.model.report.Data;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The type argument makes getResult() carry the PDFReportResponse that loadCurrentStock()
 * delivers.
 */
public final class CurrentStockReportViewModel extends BaseViewModel<PDFReportResponse> {
    private final SalesRequest productsRepository;
    private final ExpenseRequest reportsRepository;
    /**
     * Starts empty and is only stored and returned here; no method of this class reads it.
     */
    private String pickerType;
    /**
     * These lists are final, and the getters return the same instances. Items a caller adds are
     * what the build methods read, and no method in this class adds to them.
     */
    private final ArrayList<Data> salesmanItems;
    private final ArrayList<com.lorbevel.esell.mobile.model.ledger.Data> partItems;
    private final ArrayList<ProductGroup> groupItems;
    /**
     * All three start as empty strings and go into the report request unchanged. Passing null to a
     * setter makes Gson write a JSON null for that key.
     */
    private String productId;
    private String productGroupId;
    private String salesman;
    /**
     * Handed out so the view can set and observe the chosen display names; this class never writes
     * to them.
     */
    private final MutableLiveData<String> productGroupName;
    private final MutableLiveData<String> salesmanName;
    private final MutableLiveData<String> productName;
    /**
     * Payload-free signals; the open methods fire them so the view can show the matching picker.
     */
    private final SingleLiveEvent<Void> productPickerEvent;
    private final SingleLiveEvent<Void> productGroupPickerEvent;
    private final SingleLiveEvent<Void> salesmanPickerEvent;
    private final SingleLiveEvent<Void> validationErrorEvent;
    /**
     * Each loader writes only to its own result event, so observers of one list never receive
     * another list's response.
     */
    private SingleLiveEvent<ApiResponse<ProductGroupsResponse>> productGroupsResult;
    private SingleLiveEvent<ApiResponse<LedgerResponse>> ledgerResult;
    private SingleLiveEvent<ApiResponse<Users>> usersResult;

    public final String getPickerType() {
        return this.pickerType;
    }

    public final void setPickerType(String value) {
        this.pickerType = value;
    }

    public final ArrayList<Data> getSalesmanItems() {
        return this.salesmanItems;
    }

    public final ArrayList<com.lorbevel.esell.mobile.model.ledger.Data> getPartItems() {
        return this.partItems;
    }

    public final ArrayList<ProductGroup> getGroupItems() {
        return this.groupItems;
    }

    public final void setProductId(String value) {
        this.productId = value;
    }

    public final void setProductGroupId(String value) {
        this.productGroupId = value;
    }

    public final void setSalesman(String value) {
        this.salesman = value;
    }

    public final MutableLiveData<String> getProductGroupName() {
        return this.productGroupName;
    }

    public final MutableLiveData<String> getSalesmanName() {
        return this.salesmanName;
    }

    public final MutableLiveData<String> getProductName() {
        return this.productName;
    }

    public final SingleLiveEvent<Void> getProductPickerEvent() {
        return this.productPickerEvent;
    }

    public final SingleLiveEvent<Void> getProductGroupPickerEvent() {
        return this.productGroupPickerEvent;
    }

    public final SingleLiveEvent<Void> getSalesmanPickerEvent() {
        return this.salesmanPickerEvent;
    }

    public final SingleLiveEvent<Void> getValidationErrorEvent() {
        return this.validationErrorEvent;
    }

    public final SingleLiveEvent<ApiResponse<ProductGroupsResponse>> getProductGroupsResult() {
        return this.productGroupsResult;
    }

    public final SingleLiveEvent<ApiResponse<LedgerResponse>> getLedgerResult() {
        return this.ledgerResult;
    }

    public final SingleLiveEvent<ApiResponse<Users>> getUsersResult() {
        return this.usersResult;
    }

    /**
     * Only fires the event; loading the picker contents is left to loadInventory(), loadBrands()
     * or loadUsers().
     */
    public final void openProductPicker() {
        productPickerEvent.call();
    }

    public final void openProductGroupPicker() {
        productGroupPickerEvent.call();
    }

    public final void openSalesmanPicker() {
        salesmanPickerEvent.call();
    }

    public final void loadBrands() {
        // Hides the content while product groups load. onFinish() shows it again, and only this
        // loader changes visibility.
        setVisible(false);
        SalesRequest repository = this.productsRepository;
        UserSession session = UserSession.INSTANCE;
        String token = session.getToken();
        // A missing token is sent as an empty string rather than stopping the request.
        if (token == null) {
            token = "";
        }

        // The body is {"type":"brand"}, built new for each call.
        repository.fetchProductGroups(token, this.createBrandParams(), new ApiCallback() {
            @Override
            public void onResponse(ApiResponse result) {
                // Loading is cleared before the result is published, so an observer reacting to
                // the result sees loading already off.
                CurrentStockReportViewModel.this.getLoading().setValue(false);
                CurrentStockReportViewModel.this.getProductGroupsResult().setValue(result);
            }

            @Override
            public void onStart() {
                CurrentStockReportViewModel.this.getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                // Shows the content again and clears loading when the request ends, matching the
                // setVisible(false) at the start.
                CurrentStockReportViewModel.this.setVisible(true);
                CurrentStockReportViewModel.this.getLoading().setValue(false);
            }
        });
    }

    /**
     * Unlike loadBrands(), this leaves visibility alone and only toggles the loading value.
     */
    public final void loadInventory() {
        SalesRequest repository = this.productsRepository;
        UserSession session = UserSession.INSTANCE;
        String token = session.getToken();
        if (token == null) {
            token = "";
        }

        // The body is {"type":"inventory"}; the ledger response goes to ledgerResult, not to
        // getResult().
        repository.fetchLedgerReport(token, this.createInventoryParams(), new ApiCallback() {
            @Override
            public void onStart() {
                CurrentStockReportViewModel.this.getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                CurrentStockReportViewModel.this.getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse result) {
                CurrentStockReportViewModel.this.getLoading().setValue(false);
                CurrentStockReportViewModel.this.getLedgerResult().setValue(result);
            }
        });
    }

    /**
     * Built new on each call, so no state carries over between requests.
     */
    private final JsonObject createInventoryParams() {
        JsonObject params = new JsonObject();
        params.addProperty("type", "inventory");
        return params;
    }

    private final JsonObject createBrandParams() {
        JsonObject params = new JsonObject();
        params.addProperty("type", "brand");
        return params;
    }

    /**
     * Fetches through the reports repository with only the token and no request body.
     */
    public final void loadUsers() {
        ExpenseRequest repository = this.reportsRepository;
        UserSession session = UserSession.INSTANCE;
        String token = session.getToken();
        if (token == null) {
            token = "";
        }

        // Same loading pattern as the other loaders: on at start, off at finish and again before
        // the result is published.
        repository.fetchUsers(token, new ApiCallback() {
            @Override
            public void onStart() {
                CurrentStockReportViewModel.this.getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                CurrentStockReportViewModel.this.getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse result) {
                CurrentStockReportViewModel.this.getLoading().setValue(false);
                CurrentStockReportViewModel.this.getUsersResult().setValue(result);
            }
        });
    }

    /**
     * Maps each product group to a menu item with its id and name, keeping list order. An empty
     * groupItems gives an empty menu.
     */
    public final ArrayList<MenuItem> buildGroupMenu() {
        ArrayList list = new ArrayList();
        Iterator iterator = this.groupItems.iterator();

        while (iterator.hasNext()) {
            ProductGroup item = (ProductGroup) iterator.next();
            list.add(new MenuItem(item.getId(), item.getName(), null, null, 0, false, 60, null));
        }

        return list;
    }

    public final ArrayList<MenuItem> buildPartMenu() {
        ArrayList list = new ArrayList();
        Iterator iterator = this.partItems.iterator();

        while (iterator.hasNext()) {
            com.lorbevel.esell.mobile.model.ledger.Data item = (com.lorbevel.esell.mobile.model.ledger.Data) iterator.next();
            // The part number is the item's label, not a name.
            list.add(new MenuItem(item.getId(), item.getPart_number(), null, null, 0, false, 60, null));
        }

        return list;
    }

    /**
     * Same mapping as buildGroupMenu(), but over salesmanItems, with each user's id and name.
     */
    public final ArrayList<MenuItem> buildSalesmanMenu() {
        ArrayList list = new ArrayList();
        Iterator iterator = this.salesmanItems.iterator();

        while (iterator.hasNext()) {
            Data item = (Data) iterator.next();
            list.add(new MenuItem(item.getId(), item.getName(), null, null, 0, false, 60, null));
        }

        return list;
    }

    public final void loadCurrentStock() {
        // Guards against repeat fetches, so only the first call sends a request. Later calls do
        // nothing unless something calls setLoaded(false).
        if (!this.isLoaded()) {
            // The flag is set before the request starts, so a second call made while the first is
            // still in flight is also skipped.
            this.setLoaded(true);
            SalesRequest repository = this.productsRepository;
            UserSession session = UserSession.INSTANCE;
            String token = session.getToken();
            if (token == null) {
                token = "";
            }

            repository.fetchPdfReport(token, this.createCurrentStockParams(), new ApiCallback() {
                @Override
                public void onStart() {
                    CurrentStockReportViewModel.this.getLoading().setValue(true);
                }

                @Override
                public void onFinish() {
                    CurrentStockReportViewModel.this.getLoading().setValue(false);
                }

                @Override
                public void onResponse(ApiResponse result) {
                    CurrentStockReportViewModel.this.getLoading().setValue(false);
                    // The PDF response goes to the base class result rather than to a separate
                    // event like the list loaders use.
                    CurrentStockReportViewModel.this.getResult().setValue(result);
                }
            });
        }

    }

    /**
     * Reads the three ids at call time. With no setters called, the body is
     * {"type":"current_stock","product_group_id":"","salesman":"","product_id":""}.
     */
    private final JsonObject createCurrentStockParams() {
        JsonObject params = new JsonObject();
        params.addProperty("type", "current_stock");
        params.addProperty("product_group_id", this.productGroupId);
        params.addProperty("salesman", this.salesman);
        params.addProperty("product_id", this.productId);
        return params;
    }

    public CurrentStockReportViewModel(SalesRequest productsRepository, ExpenseRequest reportsRepository) {
        super();
        this.productsRepository = productsRepository;
        this.reportsRepository = reportsRepository;
        // Empty strings rather than null, so the request keys hold string values until a setter
        // changes them.
        this.pickerType = "";
        this.salesmanItems = new ArrayList();
        this.partItems = new ArrayList();
        this.groupItems = new ArrayList();
        this.productId = "";
        this.productGroupId = "";
        this.salesman = "";
        this.productGroupName = new MutableLiveData();
        this.salesmanName = new MutableLiveData();
        this.productName = new MutableLiveData();
        this.productPickerEvent = new SingleLiveEvent();
        this.productGroupPickerEvent = new SingleLiveEvent();
        this.salesmanPickerEvent = new SingleLiveEvent();
        this.validationErrorEvent = new SingleLiveEvent();
        this.productGroupsResult = new SingleLiveEvent();
        this.ledgerResult = new SingleLiveEvent();
        this.usersResult = new SingleLiveEvent();
    }
}
