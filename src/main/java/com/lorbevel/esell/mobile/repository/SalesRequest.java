/*
 * Groups the ledger, master, voucher, goods, cash and print calls of ApiService behind typed
 * methods; each ApiService-backed method builds one Observable from the authorization header and,
 * except fetchPrintLogo, a JsonObject body that is forwarded unchanged, then hands it with its
 * callback to the inherited execute. loadBitmap is the exception: it wraps
 * CommonUtils.downloadBitmap in its own Observable instead of calling ApiService. Every method
 * returns void, so none exposes the Disposable from execute, and results reach the callback on the
 * main scheduler.
 */
package com.lorbevel.esell.mobile.repository;

import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.goods.GoodResponse;
import com.lorbevel.esell.mobile.model.ledger.LedgerDetailsResponse;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse;
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse;
import com.lorbevel.esell.mobile.model.master.MasterResponse;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.sales.AllocatableResponse;
import com.lorbevel.esell.mobile.model.sales.CashTransferResponse;
import com.lorbevel.esell.mobile.model.sales.PrintLogo;
import com.lorbevel.esell.mobile.model.sales.PrintResponse;
import com.lorbevel.esell.mobile.model.sales.ProductResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherResponse;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.google.gson.JsonObject;

public final class SalesRequest extends SchedulingRequest {

    /**
     * Used by every method except loadBitmap.
     */
    private final ApiService api;

    public SalesRequest(ApiService api, SchedulerProvider scheduler) {
        super(scheduler);
        this.api = api;
    }

    /**
     * Uses getOtherLedgers; fetchLedgerReport, fetchLedgerBalance, fetchLedgerGroups and
     * fetchModeLedgers reach other endpoints, but all five deliver a LedgerResponse, so the
     * callback type alone does not tell them apart.
     */
    public final void fetchLedgers(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerResponse> responseListener) {
        execute(api.getOtherLedgers(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchLedgerReport(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerResponse> responseListener) {
        execute(api.getLedgers(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchLedgerBalance(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerResponse> responseListener) {
        execute(api.getLedgerBalance(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchMasterData(String authorizationHeader, JsonObject bodyParams, ApiCallback<MasterResponse> responseListener) {
        execute(api.getMasters(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * fetchPdfReport and fetchReportPdf both deliver PDFReportResponse but call different
     * endpoints, getReports and printReport, so swapping one for the other still compiles while
     * changing the server call.
     */
    public final void fetchPdfReport(String authorizationHeader, JsonObject bodyParams, ApiCallback<PDFReportResponse> responseListener) {
        execute(api.getReports(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchProductGroups(String authorizationHeader, JsonObject requestBody, ApiCallback<ProductGroupsResponse> responseListener) {
        execute(api.getProductGroups(authorizationHeader, requestBody), responseListener);
    }

    /**
     * Saving a ledger reports a SaveLedgerResponse, not the LedgerResponse of the ledger fetches.
     */
    public final void saveLedger(String authorizationHeader, JsonObject bodyParams, ApiCallback<SaveLedgerResponse> responseListener) {
        execute(api.saveLedger(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchVoucher(String authorizationHeader, JsonObject bodyParams, ApiCallback<VoucherResponse> responseListener) {
        execute(api.getVouchers(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchLedgerGroups(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerResponse> responseListener) {
        execute(api.getLedgersGroups(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * saveSales, saveReceipt, savePayment, savePurchase, saveSalesReturn and savePurchaseReturn
     * all report a ProductResponse, so one callback type can serve each of these saves.
     */
    public final void saveSales(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.saveSales(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchModeLedgers(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerResponse> responseListener) {
        execute(api.getModeLedgers(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchAllocatable(String authorizationHeader, JsonObject bodyParams, ApiCallback<AllocatableResponse> responseListener) {
        execute(api.getAllocatables(authorizationHeader, bodyParams), responseListener);
    }

    public final void saveReceipt(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.saveReceipt(authorizationHeader, bodyParams), responseListener);
    }

    public final void savePayment(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.savePayment(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * Goods receipt and goods issue share GoodResponse as their result type.
     */
    public final void saveGoodsReceipt(String authorizationHeader, JsonObject bodyParams, ApiCallback<GoodResponse> responseListener) {
        execute(api.saveGoodsReceipt(authorizationHeader, bodyParams), responseListener);
    }

    public final void saveGoodsIssue(String authorizationHeader, JsonObject bodyParams, ApiCallback<GoodResponse> responseListener) {
        execute(api.saveGoodsIssue(authorizationHeader, bodyParams), responseListener);
    }

    public final void savePurchase(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.savePurchase(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchReportPdf(String authorizationHeader, JsonObject bodyParams, ApiCallback<PDFReportResponse> responseListener) {
        execute(api.printReport(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * cancelVoucher, removeAllocation and saveCashTransfer return the plain BaseResponse, with no
     * model beyond what that type carries.
     */
    public final void cancelVoucher(String authorizationHeader, JsonObject bodyParams, ApiCallback<BaseResponse> responseListener) {
        execute(api.cancelVoucher(authorizationHeader, bodyParams), responseListener);
    }

    public final void removeAllocation(String authorizationHeader, JsonObject bodyParams, ApiCallback<BaseResponse> responseListener) {
        execute(api.removeAllocation(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchVoucherEditDetails(String authorizationHeader, JsonObject bodyParams, ApiCallback<VoucherEditDetailsResponse> responseListener) {
        execute(api.getVoucherEditDetails(authorizationHeader, bodyParams), responseListener);
    }

    public final void saveSalesReturn(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.saveSalesReturn(authorizationHeader, bodyParams), responseListener);
    }

    public final void savePurchaseReturn(String authorizationHeader, JsonObject bodyParams, ApiCallback<ProductResponse> responseListener) {
        execute(api.savePurchaseReturn(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * Print data comes from getVoucherData as a PrintResponse; the logo is a separate request made
     * through fetchPrintLogo.
     */
    public final void fetchPrintResponse(String authorizationHeader, JsonObject bodyParams, ApiCallback<PrintResponse> responseListener) {
        execute(api.getVoucherData(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * Like fetchUsers in ExpenseRequest, this call sends only the authorization header and no
     * body.
     */
    public final void fetchPrintLogo(String authorizationHeader, ApiCallback<PrintLogo> responseListener) {
        execute(api.getAppLogo(authorizationHeader), responseListener);
    }

    public final void fetchLedgerDetails(String authorizationHeader, JsonObject bodyParams, ApiCallback<LedgerDetailsResponse> responseListener) {
        execute(api.getLedgerDetails(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * Calls getCashInHand, not saveCashTransfer; saveCashTransfer is the method that saves the
     * transfer.
     */
    public final void fetchCashInHand(String authorizationHeader, JsonObject bodyParams, ApiCallback<CashTransferResponse> responseListener) {
        execute(api.getCashInHand(authorizationHeader, bodyParams), responseListener);
    }

    /**
     * The transfer save reports a BaseResponse, while the cash-in-hand lookup above delivers a
     * CashTransferResponse.
     */
    public final void saveCashTransfer(String authorizationHeader, JsonObject bodyParams, ApiCallback<BaseResponse> responseListener) {
        execute(api.saveCashTransfer(authorizationHeader, bodyParams), responseListener);
    }


    /**
     * Unlike the other methods this ignores api and needs no authorization header; the download
     * runs inside the Observable so that execute can move it to the io scheduler, and a successful
     * download reaches the callback as status 0 with the Bitmap.
     */
    public final void loadBitmap(final String url , final ApiCallback<Bitmap> responseListener) {
        // static factory call through a null reference
        Observable<Bitmap> imgObs = null;
        // The Observable is cold: nothing is fetched until execute subscribes, and each
        // subscription would download again.
        imgObs = imgObs

                .create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
                        // downloadBitmap is called synchronously, so it holds the io thread chosen
                        // by execute until it returns; an exception it throws is routed to onError
                        // by Observable.create.
                        final Bitmap bitmap = CommonUtils.INSTANCE.downloadBitmap(url);
                        // A null result counts as failure, so the listener sees status 1 with a
                        // plain Exception that carries no message.
                        if (bitmap != null) {
                            emitter.onNext(bitmap);
                        } else {
                            emitter.onError(new Exception());
                        }
                        // On success this completes the stream, after which execute's doFinally
                        // calls onFinish; after onError the emitter is already disposed and this
                        // call has no effect.
                        emitter.onComplete();
                    }
                });

        // The Disposable from execute is dropped, so a started download cannot be cancelled from
        // here.
        execute(imgObs, responseListener);
    }

}
