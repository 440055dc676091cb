/*
 * Backs an expense entry form: LiveData fields hold the entered values and picked names, one-shot
 * events ask the screen to open pickers or show errors, and the expense repository supplies lists
 * and accepts the save. loadOptions sets defaults and starts the payment-mode request. Its reply
 * goes to the inherited result, and only then is the expense-account request made, whose reply
 * goes to expenseAccountsResult. Picked ids arrive through the two setters, while names arrive
 * through the LiveData fields. submit checks every field, then compares the VAT with the amount,
 * builds a JSON body and posts the reply to saveExpenseResult.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.model.expense.ExpenseResponse;
import com.lorbevel.esell.mobile.model.expense.PaymentMode;
import com.lorbevel.esell.mobile.model.expense.SaveExpenseResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Form state for recording an expense. Payment modes are loaded first, then expense accounts, and a
 * save is sent at most once per instance.
 */
public final class ExpensesViewModel extends BaseViewModel<ExpenseResponse> {
    private final ExpenseRequest reportsRepository;

    private final MutableLiveData<String> vatAmount;
    private final MutableLiveData<String> amount;
    private final MutableLiveData<String> dateSelected;
    private final MutableLiveData<String> expenseAccountName;
    private final MutableLiveData<String> modeOfPaymentName;
    private final MutableLiveData<Boolean> printAfterSave;
    private final SingleLiveEvent<Void> expenseAccountEvent;
    /**
     * Ids of the picked accounts; they start as "" and are changed only through setModeOfPaymentId
     * and setExpenseAccountId.
     */
    private String paymentAccount="";
    private String expenseAccount="";
    private final MutableLiveData<String> narration;
    private final SingleLiveEvent<ApiResponse<SaveExpenseResponse>> saveExpenseResult;
    private final SingleLiveEvent<ApiResponse<ExpenseResponse>> expenseAccountsResult;
    private final SingleLiveEvent<Void> modeOfPaymentEvent;
    private final SingleLiveEvent<Void> datePickerEvent;
    /**
     * trySubmit fires this when any field is empty. It fires taxAmountErrorEvent instead when
     * every field is filled but the VAT check fails.
     */
    private final SingleLiveEvent<Void> validationErrorEvent;
    private final SingleLiveEvent<Void> taxAmountErrorEvent;
    /**
     * Both lists start empty and are never reassigned. The getters return the list itself, so
     * entries a caller adds are exactly what the option builders map.
     */
    private List<PaymentMode> modeOfPaymentList;
    private List<PaymentMode> expenseAccountList;
    /**
     * Holds the key last passed to requestSelection, or "" until then; nothing in this class reads
     * it.
     */
    private String selectedKey;

    public final MutableLiveData<String> getVatAmount() {
        return this.vatAmount;
    }

    public final MutableLiveData<String> getAmount() {
        return this.amount;
    }

    public final MutableLiveData<String> getDateSelected() {
        return this.dateSelected;
    }

    public final MutableLiveData<String> getExpenseAccountName() {
        return this.expenseAccountName;
    }

    public final MutableLiveData<String> getModeOfPaymentName() {
        return this.modeOfPaymentName;
    }

    public final MutableLiveData<Boolean> getPrintAfterSave() {
        return this.printAfterSave;
    }

    public final SingleLiveEvent<Void> getExpenseAccountEvent() {
        return this.expenseAccountEvent;
    }

    public final void setModeOfPaymentId(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public final void setExpenseAccountId(String expenseAccount) {
        this.expenseAccount = expenseAccount;
    }

    public final MutableLiveData<String> getNarration() {
        return this.narration;
    }

    public final SingleLiveEvent<ApiResponse<SaveExpenseResponse>> getSaveExpenseResult() {
        return this.saveExpenseResult;
    }

    public final SingleLiveEvent<ApiResponse<ExpenseResponse>> getExpenseAccountsResult() {
        return this.expenseAccountsResult;
    }

    public final SingleLiveEvent<Void> getModeOfPaymentEvent() {
        return this.modeOfPaymentEvent;
    }

    public final SingleLiveEvent<Void> getDatePickerEvent() {
        return this.datePickerEvent;
    }

    public final SingleLiveEvent<Void> getValidationErrorEvent() {
        return this.validationErrorEvent;
    }

    public final SingleLiveEvent<Void> getTaxAmountErrorEvent() {
        return this.taxAmountErrorEvent;
    }

    public final List<PaymentMode> getModeOfPaymentList() {
        return this.modeOfPaymentList;
    }

    public final List<PaymentMode> getExpenseAccountList() {
        return this.expenseAccountList;
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    public final void requestSelection(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /**
     * The voucher date is preset to today before anything loads. printAfterSave starts on.
     */
    public final void loadOptions() {
        // current date via the Kotlin default-argument variant (first parameter left at its default)
        this.dateSelected.setValue(CommonUtils.INSTANCE.formatCurrentDate());
        // printAfterSave is only exposed to observers and does not go into the save request.
        this.printAfterSave.setValue(true);
        this.fetchPaymentModes();
    }

    private final void fetchPaymentModes() {
        // Content stays hidden until the payment-mode reply arrives in onResponse.
        this.setVisible(false);
        ExpenseRequest repository = this.reportsRepository;
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string, the same rule every request in this class
        // uses.
        if (token == null) {
            token = "";
        }

        repository.fetchModesOfPayment(token, new JsonObject(), (new ApiCallback() {
            public void onStart() {
                getLoading().setValue(true);
            }

            public void onFinish() {
                getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
             setVisible(true);
                getLoading().setValue(false);
                // The payment-mode reply is posted to the inherited result before the next request
                // starts. On the loadOptions path, expense accounts are requested only after this
                // reply arrives, whatever it contains.
                getResult().setValue(result);
                fetchExpenseAccounts();
            }
        }));
    }

    /**
     * Public, so the screen can reload the accounts by itself; unlike fetchPaymentModes, it leaves
     * visibility unchanged.
     */
    public final void fetchExpenseAccounts() {
        ExpenseRequest repository = this.reportsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) {
            token = "";
        }

        repository.fetchExpenseAccounts(token, new JsonObject(), (new ApiCallback() {
            public void onStart() {
                getLoading().setValue(true);
            }

            public void onFinish() {
                getLoading().setValue(false);
            }

            public void onResponse(ApiResponse result) {
                getLoading().setValue(false);
                // The reply is forwarded as received, and this class does not copy its entries
                // into expenseAccountList.
                getExpenseAccountsResult().setValue(result);
            }
        }));
    }

    /**
     * These three methods only fire payload-free events and change no state here.
     */
    public final void openPaymentModePicker() {
        this.modeOfPaymentEvent.call();
    }

    public final void openDatePicker() {
        this.datePickerEvent.call();
    }

    public final void openExpenseAccountPicker() {
        this.expenseAccountEvent.call();
    }

    /**
     * Each held payment mode becomes one menu entry, in list order, carrying its id and name while
     * the remaining arguments are fixed. An empty list gives an empty result.
     */
    public final ArrayList<MenuItem> getModeOfPaymentOptions() {
        ArrayList<MenuItem> items = new ArrayList();
        Iterator iterator = this.modeOfPaymentList.iterator();

        while(iterator.hasNext()) {
            PaymentMode mode = (PaymentMode)iterator.next();
            items.add(new MenuItem(mode.getId(), mode.getName(), null, null, 0, false, 60, null));
        }

        return items;
    }

    /**
     * Same mapping as getModeOfPaymentOptions, but over the expense modes.
     */
    public final ArrayList<MenuItem> getExpenseAccountOptions() {
        ArrayList<MenuItem> items = new ArrayList();
        Iterator iterator = this.expenseAccountList.iterator();

        while(iterator.hasNext()) {
            PaymentMode mode = (PaymentMode)iterator.next();
            items.add(new MenuItem(mode.getId(), mode.getName(), null, null, 0, false, 60, null));
        }

        return items;
    }

    /**
     * Validation runs before the VAT check, so parseDouble only sees non-empty text. Text that is
     * not a number fails the VAT check.
     */
    private final void trySubmit() {
        if (this.isInputValid()) {
            if (this.isVatWithinLimit()) {
                // The loaded flag is set before the request goes out, so a second submit while
                // this call is pending is ignored.
                this.setLoaded(true);
                ExpenseRequest repository = this.reportsRepository;
                String token = UserSession.INSTANCE.getToken();
                if (token == null) {
                    token = "";
                }

                repository.saveExpense(token, this.buildRequestBody(), (new ApiCallback() {
                    public void onStart() {
                        getLoading().setValue(true);
                    }

                    public void onFinish() {
                        getLoading().setValue(false);
                    }

                    public void onResponse(ApiResponse result) {
                        getLoading().setValue(false);
                        // The save reply reaches saveExpenseResult whether it reports success or
                        // failure.
                        getSaveExpenseResult().setValue(result);
                    }
                }));
            } else {
                this.taxAmountErrorEvent.call();
            }
        } else {
            this.validationErrorEvent.call();
        }
    }

    public final void submit() {
        // isLoaded comes from BaseViewModel; once trySubmit has sent a request, later calls return
        // without validating or firing any event.
        if (!this.isLoaded()) {
            this.trySubmit();
        }

    }

    private final JsonObject buildRequestBody() {
        JsonObject body = new JsonObject();
        // The ids come from the setters and stay "" if they were never set, even when the matching
        // name passed validation.
        body.addProperty("payment_account", this.paymentAccount);
        body.addProperty("expense_account", this.expenseAccount);
        // Amounts go out as the entered strings, and voucher_date goes out as held in
        // dateSelected, with no reformatting.
        body.addProperty("vat_amount", (String)this.vatAmount.getValue());
        body.addProperty("amount", (String)this.amount.getValue());
        body.addProperty("voucher_date", this.dateSelected.getValue());
        body.addProperty("narration", (String)this.narration.getValue());
        return body;
    }

    /**
     * Every field must be non-null and non-empty. The picked accounts are checked by their names; their
     * ids go in the request body.
     */
    private final boolean isInputValid() {
        // Checks run in this order and stop at the first empty field. Only true or false is
        // returned, so the screen is not told which field failed.
        if (TextUtils.isEmpty(this.dateSelected.getValue())) {
            return false;
        } else if (TextUtils.isEmpty(this.expenseAccountName.getValue())) {
            return false;
        } else if (TextUtils.isEmpty(this.modeOfPaymentName.getValue())) {
            return false;
        } else if (TextUtils.isEmpty(this.vatAmount.getValue())) {
            return false;
        } else if (TextUtils.isEmpty(this.amount.getValue())) {
            return false;
        } else {
            return !TextUtils.isEmpty(this.narration.getValue());
        }
    }

    private final boolean isVatWithinLimit() {
        // Worked case: vat "15" with amount "100" gives 15 > 100 false, so the check passes. Equal
        // values such as "100" and "100" also pass, while vat "120" fails and trySubmit fires
        // taxAmountErrorEvent. A null value counts as 0.
        String vat = this.vatAmount.getValue();
        String amount=   this.amount.getValue();
        try {
            // Double.parseDouble also accepts exponent forms such as "1e2" and surrounding
            // whitespace, so those count as numbers here.
            double vatValue = vat == null ? 0.0D : Double.parseDouble(vat);
            double amountValue = amount== null ? 0.0D : Double.parseDouble(amount);
            return !(vatValue > amountValue);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Every LiveData starts with no value, so each form field reads null until it is set;
     * loadOptions supplies the date and the print flag.
     */
    public ExpensesViewModel(ExpenseRequest reportsRepository) {
        super();
        this.reportsRepository = reportsRepository;
        this.vatAmount =  (new MutableLiveData());
        this.amount =  (new MutableLiveData());
        this.dateSelected = (new MutableLiveData());
        this.expenseAccountName =(new MutableLiveData());
        this.modeOfPaymentName = (new MutableLiveData());
        this.printAfterSave =  (new MutableLiveData());
        this.expenseAccountEvent = new SingleLiveEvent();
        this.expenseAccount = "";
        this.paymentAccount = "";
        this.narration = (new MutableLiveData());
        this.saveExpenseResult = new SingleLiveEvent();
        this.expenseAccountsResult =new SingleLiveEvent();
        this.modeOfPaymentEvent =new SingleLiveEvent();
        this.datePickerEvent =new SingleLiveEvent();
        this.validationErrorEvent =new SingleLiveEvent();
        this.taxAmountErrorEvent = new SingleLiveEvent();
        this.modeOfPaymentList = (List)(new ArrayList());
        this.expenseAccountList = (List)(new ArrayList());
        this.selectedKey = "";
    }
}
