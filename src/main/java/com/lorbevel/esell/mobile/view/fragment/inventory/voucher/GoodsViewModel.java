/*
 * Drives a voucher list screen for one voucher type: loadVouchers fetches the list through
 * SalesRequest and posts the response to the inherited result, replaceItems refills the bound
 * list, and a row tap stores that voucher in selectedVoucher. The cancel, edit-details, PDF and
 * print actions all read selectedVoucher and turn type into an API type code, so type must be set
 * and a voucher selected before they are called. Each network call uses the same callback shape:
 * it toggles the inherited loading flag and posts the response to its own one-shot event for the
 * screen to observe.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.home.PrintVoucher;
import com.lorbevel.esell.mobile.model.home.ReceiptData;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.model.sales.VoucherEditDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GoodsViewModel extends BaseViewModel<VoucherResponse> {
    private final ItemBinding<Data> itemBinding;
    private final SingleLiveEvent<Data> selectedVoucher;
    private final SingleLiveEvent<ApiResponse<BaseResponse>> cancelResult;
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> pdfResult;
    private final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> editDetailsResult;
    private final SalesRequest productsRepository;
    private final ObservableList<Data> items;
    private final StringResourceProvider stringResolver;
    /**
     * Expected to be "goods_receipt" or "goods_issue"; the default "" yields an empty title and an
     * empty API type code.
     */
    private String type;

    public final ObservableList<Data> getItems() {
        return this.items;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Hides the content before the request and shows it again only in onResponse, so a call that
     * ends without a response leaves it hidden.
     */
    public final void loadVouchers() {
        this.setVisible(false);
        SalesRequest salesRequest = this.productsRepository;
        // The token is read at call time, so a session change between calls takes effect on the
        // next request.
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string rather than stopping the request.
        if (token == null) {
            token = "";
        }

        // The list request sends the raw screen type, for example "goods_issue", not the code from
        // getApiTypeCode.
        salesRequest.fetchVoucher(token, this.buildListParams(), (new ApiCallback() {
            public void onStart() {
                GoodsViewModel.this.getLoading().setValue(true);
            }

            public void onFinish() {
                GoodsViewModel.this.getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
                GoodsViewModel.this.setVisible(true);
                // Loading is cleared here as well as in onFinish, so the flag is already false
                // before the result is posted.
                GoodsViewModel.this.getLoading().setValue(false);
                GoodsViewModel.this.getResult().setValue(result);
            }
        }));
    }

    private final JsonObject buildListParams() {
        JsonObject params = new JsonObject();
        params.addProperty("type", this.type);
        return params;
    }

    /**
     * Clears first and then adds, so observers of the list see a removal followed by an insertion,
     * and an empty list leaves the screen empty.
     */
    public final void replaceItems(List<Data> list) {
        this.items.clear();
        this.items.addAll((Collection<Data>) list);
    }

    public final SingleLiveEvent<Data> getSelectedVoucher() {
        return this.selectedVoucher;
    }

    /**
     * A hash match alone never returns a title because equals must also hold; any other value,
     * including null or "", falls through to the empty string.
     */
    public final String getTitle() {
        String currentType = this.type;
        if (currentType != null) switch(currentType.hashCode()) {
            case -1335362993:
                if (currentType.equals("goods_receipt")) {
                    return this.stringResolver.getStringOrEmpty(R.string.title_goods_receipt);
                }
                break;
            case 486820528:
                if (currentType.equals("goods_issue")) {
                    return this.stringResolver.getStringOrEmpty(R.string.title_goods_issue);
                }
        }

        return "";
    }

    /**
     * Cancel and edit are added only when a voucher is selected and its cancelable flag is exactly
     * TRUE, so a null flag counts as not cancelable. Print and pdf are always added, so the list
     * holds either two or four entries.
     */
    public final ArrayList<MenuItem> buildMenuItems() {
        ArrayList<MenuItem> list = new ArrayList<MenuItem>();
        Data value = (Data)this.selectedVoucher.getValue();
        if (value != null && Boolean.TRUE.equals(value.is_cancelable())) {
            // 60 and the trailing null select the constructor's default values for the remaining arguments
            list.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), null, null, 0, false, 60, null));
            list.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), null, null, 0, false, 60, null));
        }

        list.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), null, null, 0, false, 60, null));
        list.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), null, null, 0, false, 60, null));
        return list;
    }

    public final SingleLiveEvent<ApiResponse<BaseResponse>> getCancelResult() {
        return this.cancelResult;
    }

    /**
     * Nothing here checks that a voucher is selected; with none selected the request goes out with
     * a null voucher id.
     */
    public final void cancelVoucher() {
        SalesRequest salesRequest = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) {
            token = "";
        }

        salesRequest.cancelVoucher(token, this.buildCancelParams(), (new ApiCallback() {
            public void onStart() {
                GoodsViewModel.this.getLoading().setValue(true);
            }

            public void onFinish() {
                GoodsViewModel.this.getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
                GoodsViewModel.this.getLoading().setValue(false);
                // Observers of cancelResult receive the response once, through the one-shot event.
                GoodsViewModel.this.getCancelResult().setValue(result);
            }
        }));
    }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getPdfResult() {
        return this.pdfResult;
    }

    /**
     * Requests a PDF for the selected voucher using the same id and type code parameters as the
     * edit-details request.
     */
    public final void requestPdfReport() {
        SalesRequest salesRequest = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) {
            token = "";
        }

        salesRequest.fetchReportPdf(token, this.buildPdfParams(), (new ApiCallback() {
            public void onStart() {
                GoodsViewModel.this.getLoading().setValue(true);
            }

            public void onFinish() {
                GoodsViewModel.this.getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
                GoodsViewModel.this.getLoading().setValue(false);
                GoodsViewModel.this.getPdfResult().setValue(result);
            }
        }));
    }

    /**
     * Makes no network call and instead posts a PrintVoucher on the shared view model for another
     * observer to handle, and nothing is posted when no voucher is selected or its id is null.
     * Example: id 42 under type "goods_issue" posts voucher id "42" with type code "goodsissue",
     * false, and a zeroed ReceiptData.
     */
    public final void printVoucher() {
        Data value = (Data)this.selectedVoucher.getValue();
        if (value != null) {
            Integer id = value.getId();
            if (id != null) {
                int intValue = ((Number)id).intValue();
                this.getSharedViewModel().getPrintVoucher().setValue(new PrintVoucher(String.valueOf(intValue), this.getApiTypeCode(), false, new ReceiptData(0.0, 0.0, 0.0, 0.0, "")));
            }
        }
    }

    public final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> getEditDetailsResult() {
        return this.editDetailsResult;
    }

    /**
     * Fetches the editable details of the selected voucher and posts them to editDetailsResult.
     */
    public final void loadEditDetails() {
        SalesRequest salesRequest = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) {
            token = "";
        }

        salesRequest.fetchVoucherEditDetails(token, this.buildEditParams(), (new ApiCallback() {
            public void onStart() {
                GoodsViewModel.this.getLoading().setValue(true);
            }

            public void onFinish() {
                GoodsViewModel.this.getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
                GoodsViewModel.this.getLoading().setValue(false);
                GoodsViewModel.this.getEditDetailsResult().setValue(result);
            }
        }));
    }

    private final JsonObject buildEditParams() {
        JsonObject params = new JsonObject();
        Data value = (Data)this.selectedVoucher.getValue();
        // Gson stores a null id as JSON null, so the id key is still present when no voucher is
        // selected.
        params.addProperty("id", (Number)(value != null ? value.getId() : null));
        params.addProperty("type", this.getApiTypeCode());
        return params;
    }

    private final JsonObject buildCancelParams() {
        JsonObject params = new JsonObject();
        Data value = (Data)this.selectedVoucher.getValue();
        // The cancel request uses the key voucher_id, while the edit and PDF requests use id.
        params.addProperty("voucher_id", (Number)(value != null ? value.getId() : null));
        params.addProperty("type", this.getApiTypeCode());
        return params;
    }

    private final JsonObject buildPdfParams() {
        JsonObject params = new JsonObject();
        Data value = (Data)this.selectedVoucher.getValue();
        params.addProperty("id", (Number)(value != null ? value.getId() : null));
        params.addProperty("type", this.getApiTypeCode());
        return params;
    }

    // Maps the screen's voucher type to the type code sent in requests
    private final String getApiTypeCode() {
        // "goods_receipt" gives "goodsreceipt" and "goods_issue" gives "goodsissue"; any other
        // value, including the default "", gives "", and that empty code is still sent.
        String currentType = this.type;
        if (currentType != null) switch(currentType.hashCode()) {
            case -1335362993:
                if (currentType.equals("goods_receipt")) {
                    return "goodsreceipt";
                }
                break;
            case 486820528:
                if (currentType.equals("goods_issue")) {
                    return "goodsissue";
                }
        }

        return "";
    }

    public final ItemBinding<Data> getItemBinding() {
        return this.itemBinding;
    }

    public GoodsViewModel(SalesRequest productsRepository, StringResourceProvider stringResolver) {
        super();
        this.productsRepository = productsRepository;
        this.stringResolver = stringResolver;
        this.type = "";
        this.items = new ObservableArrayList<>();
        this.selectedVoucher = new SingleLiveEvent<>();
        this.cancelResult = new SingleLiveEvent<>();
        this.pdfResult = new SingleLiveEvent<>();
        this.editDetailsResult = new SingleLiveEvent<>();
        // Every row uses the item_sales layout, and the listener ignores taps whose item is not
        // Data.
        ItemBinding binding = ItemBinding.of(4, R.layout.item_sales).bindExtra(2, new MenuItemListener() {
            public void onItemSelected(Object item) {
                timber.log.Timber.d("onItemClick");
                if (item instanceof Data) {
                    GoodsViewModel.this.getSelectedVoucher().setValue((Data)item);
                }

            }
        });
        this.itemBinding = binding;
    }
}
