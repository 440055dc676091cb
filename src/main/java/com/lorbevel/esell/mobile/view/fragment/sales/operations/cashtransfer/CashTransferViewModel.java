/*
 * Holds a cash transfer form's amount and the cash-in-hand balance for a screen to observe.
 * fetchBalance asks the sales repository for the balance with an empty JSON body, hides the
 * content until the reply arrives, then shows it and stores the balance. submit checks that an
 * amount was entered, then sends it with the current date through the same repository and posts
 * the reply to submitResult. When the amount is empty, invalidInputEvent fires instead. Both
 * requests turn the loading flag inherited from BaseViewModel on at their start and off at their
 * finish.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.sales.CashTransferResponse;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

public final class CashTransferViewModel extends BaseViewModel<CashTransferResponse> {
    private final SalesRequest productsRepository;

    /**
     * Form value for the amount; it stays null until something is set, and isInputValid treats
     * null the same as empty text.
     */
    private final MutableLiveData<String> amount;
    private final MutableLiveData<String> balance;
    /**
     * One-shot events, so a screen that subscribes again does not receive an old save reply or
     * input error a second time.
     */
    private final SingleLiveEvent<ApiResponse<BaseResponse>> submitResult;
    private final SingleLiveEvent<Void> invalidInputEvent;

    public CashTransferViewModel(SalesRequest productsRepository) {
        super();
        this.productsRepository = productsRepository;
        this.amount = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.submitResult = new SingleLiveEvent<>();
        this.invalidInputEvent = new SingleLiveEvent<>();
    }

    public MutableLiveData<String> getAmount() {
        return amount;
    }

    public MutableLiveData<String> getBalance() {
        return balance;
    }

    public SingleLiveEvent<ApiResponse<BaseResponse>> getSubmitResult() {
        return submitResult;
    }

    public SingleLiveEvent<Void> getInvalidInputEvent() {
        return invalidInputEvent;
    }

    public void submit(){
        if(isInputValid()){
            String token = UserSession.INSTANCE.getToken();
            // A missing token is sent as an empty string rather than null. Loading is
            // switched on at start and off at finish of the call.
            productsRepository.saveCashTransfer(token == null ? "" : token, buildRequestBody(), new ApiCallback<BaseResponse>() {
                @Override
                public void onStart() {
                    getLoading().setValue(true);
                }

                @Override
                public void onFinish() {
                    getLoading().setValue(false);
                }

                @Override
                public void onResponse(ApiResponse<? extends BaseResponse> result) {
                    // The wildcard reply is cast to the exact type submitResult holds. It is
                    // forwarded whether it reports success or failure, and nothing here inspects
                    // it.
                    submitResult.setValue((ApiResponse<BaseResponse>) result);
                }
            });
        }
        else {
            invalidInputEvent.call();
        }
    }

    private boolean isInputValid(){
        // Only presence is checked, so text such as "abc" or "0" passes and is sent as typed.
        return !TextUtils.isEmpty(amount.getValue());
    }

    public void fetchBalance() {
        // Content stays hidden from the start of the request until onResponse runs.
        setVisible(false);
        String token = UserSession.INSTANCE.getToken();
        productsRepository.fetchCashInHand(token == null ? "" : token, new JsonObject(),
                new ApiCallback<CashTransferResponse>() {
            @Override
            public void onStart() {
                getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse<? extends CashTransferResponse> result) {
                setVisible(true);
                // A reply with no data sets the balance to null instead of keeping the previous
                // value.
                getBalance().setValue(result.getData() == null ? null : result.getData().getBalance());
            }
        });
    }

    private JsonObject buildRequestBody() {
        // The body carries two string properties, and the amount goes out as the raw form text
        // rather than as a number.
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount.getValue());
        // current date via the Kotlin default-argument variant (first parameter left at its default)
        body.addProperty("transfer_date", CommonUtils.INSTANCE.reformatDate(CommonUtils.INSTANCE.formatCurrentDate(), "dd/MM/yyyy", "yyyy-MM-dd"));
        // reformatDate is told to read the current date as day/month/year with slashes and to
        // write it as year-month-day with dashes.
        return body;
    }
}
