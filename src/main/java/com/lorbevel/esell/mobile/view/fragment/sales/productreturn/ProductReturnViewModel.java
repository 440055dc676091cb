/*
 * Drives a return screen. Callers load returnItems and set voucherType, editMode and the header
 * values; each row binds to one of two layouts and gets quantityWatcher, and every quantity edit
 * reruns recalculateTotals(). submit() checks again, then sends buildReturnParams() with the
 * session token to the purchase or sales return call on SalesRequest. The reply lands in
 * submitResult. The base class's loaded flag and the saved flag keep submit() from sending while
 * busy or after a save.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.sales.ProductResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditData;
import com.lorbevel.esell.mobile.model.sales.VoucherItems;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.AppUtilsKt;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * A sales return (credit note) or purchase return (debit note) against the invoice or return held in
 * sharedViewModel.voucherEditData. The fragment shows the party in partyName, the invoice or
 * return number in voucherNo and the return date in returnDate; the return quantities typed per line
 * give the net, VAT and grand totals.
 */
public final class ProductReturnViewModel extends BaseViewModel<ProductResponse> {
    private final SalesRequest productsRepository;
    /**
     * Only the exact string "purchase" selects the purchase-return call. Every other value,
     * including the initial empty string, sends a sales return.
     */
    private String voucherType;
    private String returnNo;
    /**
     * Read when rows bind, to choose the layout, and when the request is built, to keep the
     * voucher's own id, parent and date. Rows bound before it is set keep the other layout.
     */
    private boolean editMode;
    /**
     * Written only through setSaved; once true, submit() returns at once.
     */
    private boolean saved;
    private final ObservableList<VoucherItems> returnItems;
    private final ItemBinding<VoucherItems> itemBinding;
    private final MutableLiveData<Boolean> canSubmit;
    private final MutableLiveData<String> partyName;
    private final MutableLiveData<String> voucherNo;
    private final MutableLiveData<String> returnDate;
    private final MutableLiveData<String> netTotal;
    private final MutableLiveData<String> vatTotal;
    private final MutableLiveData<String> grandTotal;
    private final SingleLiveEvent<ApiResponse<ProductResponse>> submitResult;
    private final SingleLiveEvent<Void> invalidQuantityEvent;
    // Recalculates the totals whenever a line's return quantity is edited.
    private final Observable.OnPropertyChangedCallback quantityWatcher = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            recalculateTotals();
        }
    };

    public final String getVoucherType() {
        return this.voucherType;
    }

    public final void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public final String getReturnNo() {
        return this.returnNo;
    }

    public final void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public final void setSaved(boolean saved) {
        this.saved = saved;
    }

    public final ObservableList<VoucherItems> getReturnItems() {
        return this.returnItems;
    }

    public final ItemBinding<VoucherItems> getItemBinding() {
        return this.itemBinding;
    }

    public final MutableLiveData<Boolean> getCanSubmit() {
        return this.canSubmit;
    }

    public final MutableLiveData<String> getPartyName() {
        return this.partyName;
    }

    public final MutableLiveData<String> getVoucherNo() {
        return this.voucherNo;
    }

    public final MutableLiveData<String> getReturnDate() {
        return this.returnDate;
    }

    public final MutableLiveData<String> getNetTotal() {
        return this.netTotal;
    }

    public final MutableLiveData<String> getVatTotal() {
        return this.vatTotal;
    }

    public final MutableLiveData<String> getGrandTotal() {
        return this.grandTotal;
    }

    public final SingleLiveEvent<ApiResponse<ProductResponse>> getSubmitResult() {
        return this.submitResult;
    }

    public final SingleLiveEvent<Void> getInvalidQuantityEvent() {
        return this.invalidQuantityEvent;
    }

    /**
     * Line net is quantity x rate and its VAT the line's tax percentage of that. canSubmit is true
     * when at least one quantity is above 0 and none is unreadable, negative or above what is left
     * to return on its line.
     */
    public final void recalculateTotals() {
        double net = 0.0;
        double vat = 0.0;
        boolean entered = false;
        boolean valid = true;
        for (VoucherItems item : this.returnItems) {
            String text = item.getReturnQuantity().get();
            // An empty quantity is skipped: it adds nothing to the totals, does not make the form
            // invalid and does not count as entered.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            double quantity;
            try {
                quantity = Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                // Unreadable text marks the form invalid, but the loop goes on so the totals still
                // cover the readable lines.
                valid = false;
                continue;
            }
            // The limit is the line's max returnable quantity, or its invoiced quantity when that
            // is null; if both are null, no upper bound applies. Example: 5 typed against a max of
            // 3 sets valid to false, yet the 5 still counts in the totals.
            Double max = item.getMax_returnable_quantity() != null ? item.getMax_returnable_quantity() : item.getQuantity();
            if (quantity < 0 || (max != null && quantity > max)) {
                valid = false;
            }
            // Only a positive quantity counts as entered, so lines that are all 0 leave canSubmit
            // false.
            entered |= quantity > 0;
            double lineNet = quantity * (item.getRate() == null ? 0.0 : item.getRate());
            net += lineNet;
            vat += lineNet * AppUtilsKt.parseDoubleOrZero(item.getTax_percentage()) / 100;
        }
        this.netTotal.setValue(CommonUtils.INSTANCE.formatFloor(net));
        this.vatTotal.setValue(CommonUtils.INSTANCE.formatFloor(vat));
        // The grand total comes from the unformatted net and VAT, not from adding the two
        // formatted strings.
        this.grandTotal.setValue(CommonUtils.INSTANCE.formatFloor(net + vat));
        this.canSubmit.setValue(entered && valid);
    }

    /**
     * Sends the return once: ignored while a request is out or after a saved return. Quantities that
     * cannot be returned fire invalidQuantityEvent instead.
     */
    public final void submit() {
        if (isLoaded() || this.saved) {
            return;
        }
        // Recomputed here instead of trusting the stored canSubmit, which stays unset until some
        // quantity has been edited.
        recalculateTotals();
        if (!Boolean.TRUE.equals(this.canSubmit.getValue())) {
            this.invalidQuantityEvent.call();
            return;
        }
        // Set before the call, so a second tap while the request is out hits the isLoaded() check.
        setLoaded(true);
        // A null token is sent as an empty string to either call.
        String token = UserSession.INSTANCE.getToken();
        ApiCallback<ProductResponse> callback = new ApiCallback<ProductResponse>() {
            @Override
            public void onStart() {
                getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse<? extends ProductResponse> result) {
                getLoading().setValue(false);
                submitResult.setValue((ApiResponse<ProductResponse>) result);
            }
        };
        if ("purchase".equals(this.voucherType)) {
            this.productsRepository.savePurchaseReturn(token == null ? "" : token, buildReturnParams(), callback);
        } else {
            this.productsRepository.saveSalesReturn(token == null ? "" : token, buildReturnParams(), callback);
        }
    }

    /**
     * A new return goes against the invoice being shown; an edited one keeps its own id, parent
     * invoice and date. Lines are sent by invoice line id with the quantity typed (0 when empty).
     */
    private JsonObject buildReturnParams() {
        // voucher is null when there is no shared view model or it holds no edit data. In edit
        // mode that case falls through to the new-return branch, with a null parent_invoice.
        VoucherEditData voucher = getSharedViewModel() != null ? getSharedViewModel().getVoucherEditData() : null;
        JsonObject params = new JsonObject();
        if (this.editMode && voucher != null) {
            params.addProperty("id", voucher.getId());
            params.addProperty("parent_invoice", voucher.getParent_invoice());
            params.addProperty("return_date", voucher.getReturn_date());
        } else {
            params.addProperty("id", "");
            params.addProperty("parent_invoice", voucher != null ? voucher.getId() : null);
            // Today's date is taken when the request is built, in yyyy-MM-dd form, not when the
            // screen opened.
            params.addProperty("return_date", CommonUtils.INSTANCE.formatCurrentDate("yyyy-MM-dd"));
        }
        JsonArray items = new JsonArray();
        // Every line is sent in list order, including untouched ones, which go with quantity 0.
        for (VoucherItems item : this.returnItems) {
            String text = item.getReturnQuantity().get();
            JsonObject line = new JsonObject();
            line.addProperty("id", item.getId());
            // This parse has no catch. submit() reaches here only after recalculateTotals() found
            // every non-empty quantity readable, so on that path it does not throw.
            line.addProperty("quantity", TextUtils.isEmpty(text) ? 0.0 : Double.parseDouble(text.trim()));
            items.add(line);
        }
        params.add("items", items);
        return params;
    }

    public ProductReturnViewModel(SalesRequest productsRepository) {
        super();
        this.productsRepository = productsRepository;
        this.voucherType = "";
        this.returnNo = "";
        this.returnItems = new ObservableArrayList<>();
        this.canSubmit = new MutableLiveData<>();
        this.partyName = new MutableLiveData<>();
        this.voucherNo = new MutableLiveData<>();
        this.returnDate = new MutableLiveData<>();
        this.netTotal = new MutableLiveData<>();
        this.vatTotal = new MutableLiveData<>();
        this.grandTotal = new MutableLiveData<>();
        this.submitResult = new SingleLiveEvent<>();
        this.invalidQuantityEvent = new SingleLiveEvent<>();
        // A new return lists the invoice lines (item_product_return); an edited return shows what
        // is left to return on each line (item_edit_product_return).
        this.itemBinding = ItemBinding.of(new OnItemBind<VoucherItems>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, VoucherItems item) {
                // editMode is read at bind time, so changing it later affects only rows bound
                // afterwards.
                itemBinding.set(4, ProductReturnViewModel.this.editMode ? R.layout.item_edit_product_return : R.layout.item_product_return);
                // Removing the watcher first keeps one per quantity field when a row is bound
                // again on scroll or after a list change. Otherwise each rebind would add another
                // callback and rerun the totals once more per edit.
                item.getReturnQuantity().removeOnPropertyChangedCallback(quantityWatcher);
                item.getReturnQuantity().addOnPropertyChangedCallback(quantityWatcher);
            }
        });
    }
}
