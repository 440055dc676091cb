/*
 * Declares the backend calls as a Retrofit interface: each method maps to one index.php route,
 * whose r query parameter names the server action, and sends the caller's value in a "token"
 * header. Most methods post a caller-built JsonObject as the request body, and the reply is parsed
 * into the model class named in the return type. Calls come back as RxJava Observables, so a
 * request runs when the caller subscribes, and the parsed reply or the failure arrives through
 * that subscription. Several routes share one response class, so editing a model class changes the
 * parsing of every method that returns it.
 */
package com.lorbevel.esell.mobile.api;

import io.reactivex.Observable;

import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse;
import com.lorbevel.esell.mobile.model.expense.ExpenseResponse;
import com.lorbevel.esell.mobile.model.expense.SaveExpenseResponse;
import com.lorbevel.esell.mobile.model.goods.GoodResponse;
import com.lorbevel.esell.mobile.model.home.Dashboard;
import com.lorbevel.esell.mobile.model.ledger.LedgerDetailsResponse;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.ledger.ProductGroupsResponse;
import com.lorbevel.esell.mobile.model.ledger.SaveLedgerResponse;
import com.lorbevel.esell.mobile.model.login.LoginResponse;
import com.lorbevel.esell.mobile.model.master.MasterResponse;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.report.ReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.model.sales.AllocatableResponse;
import com.lorbevel.esell.mobile.model.sales.CashTransferResponse;
import com.lorbevel.esell.mobile.model.sales.PrintLogo;
import com.lorbevel.esell.mobile.model.sales.PrintResponse;
import com.lorbevel.esell.mobile.model.sales.ProductResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each route string is used exactly as written, capitals included, so recasing or renaming one
 * changes the endpoint. Every method takes the token first, and all but getUsers and getAppLogo
 * also take a JsonObject argument.
 */
public interface ApiService {


    /**
     * The interface fixes no shape for the request body, so each caller must put in the JsonObject
     * whatever fields this route expects.
     */
    @POST("index.php?r=api/VoucherEditdetails")
    Observable<VoucherEditDetailsResponse> getVoucherEditDetails(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/Ledger_details")
    Observable<LedgerDetailsResponse> getLedgerDetails(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * Reading cash in hand yields CashTransferResponse, while the matching save below gets only
     * the generic BaseResponse back.
     */
    @POST("index.php?r=api/GetCashInHand")
    Observable<CashTransferResponse> getCashInHand(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/SaveCashTransfer")
    Observable<BaseResponse> saveCashTransfer(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * This lookup and getExpenseAccounts below share ExpenseResponse, so a field added to that
     * class is parsed for both routes.
     */
    @POST("index.php?r=api/GetModeOfPayment")
    Observable<ExpenseResponse> getModeOfPayment(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/GetExpenseAccounts")
    Observable<ExpenseResponse> getExpenseAccounts(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * Saving an expense returns its own SaveExpenseResponse rather than the shared
     * ExpenseResponse.
     */
    @POST("index.php?r=api/SaveExpenseVoucher")
    Observable<SaveExpenseResponse> saveExpenseVoucher(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * get_report_data parses into ReportResponse, unlike the Reports route further down, which
     * parses into PDFReportResponse.
     */
    @POST("index.php?r=api/get_report_data")
    Observable<ReportResponse> getReportData(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * The only route with the GET annotation, and it takes no JsonObject argument.
     */
    @GET("index.php?r=api/Getusers")
    Observable<Users> getUsers(@Header("token") String token);

    /**
     * Login also sends the token header, with whatever value the caller passes, since the
     * interface does not check it.
     */
    @POST("index.php?r=api/login")
    Observable<LoginResponse> login(@Header("token") String token, @Body JsonObject jsonObject);

    /**
     * Takes only the token, with no JsonObject argument.
     */
    @POST("index.php?r=api/GetAppLogo")
    Observable<PrintLogo> getAppLogo(@Header("token") String token);


    @POST("index.php?r=api/masters")
    Observable<MasterResponse> getMasters(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * LedgerResponse is the reply type of five routes: ledgers, LedgerBalance, ledgers_groups,
     * other_ledgers and get_mode_ledgers.
     */
    @POST("index.php?r=api/ledgers")
    Observable<LedgerResponse> getLedgers(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/LedgerBalance")
    Observable<LedgerResponse> getLedgerBalance(@Header("token") String token, @Body JsonObject jsonObject);

    /**
     * Posts to the same saveledger route as saveLedger below, and only the reply class differs:
     * AddCustomerResponse here and SaveLedgerResponse there. Changing the route in one leaves the
     * other unchanged.
     */
    @POST("index.php?r=api/saveledger")
    Observable<AddCustomerResponse> saveCustomer(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/saveledger")
    Observable<SaveLedgerResponse> saveLedger(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * Reports and Print both parse into PDFReportResponse.
     */
    @POST("index.php?r=api/Reports")
    Observable<PDFReportResponse> getReports(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/product_groups")
    Observable<ProductGroupsResponse> getProductGroups(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/ledgers_groups")
    Observable<LedgerResponse> getLedgersGroups(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/vouchers")
    Observable<VoucherResponse> getVouchers(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/other_ledgers")
    Observable<LedgerResponse> getOtherLedgers(@Header("token") String token, @Body JsonObject jsonObject);


    /**
     * ProductResponse is shared by six save routes: sales, receipt, payment, purchase, sales
     * return and purchase return.
     */
    @POST("index.php?r=api/savesales")
    Observable<ProductResponse> saveSales(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/get_mode_ledgers")
    Observable<LedgerResponse> getModeLedgers(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/Get_allocatables")
    Observable<AllocatableResponse> getAllocatables(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/Savereceipt")
    Observable<ProductResponse> saveReceipt(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/Savepayment")
    Observable<ProductResponse> savePayment(@Header("token") String token, @Body JsonObject jsonObject);

    /**
     * Goods receipt and goods issue both reply with GoodResponse.
     */
    @POST("index.php?r=api/Savegoodsreceipt")
    Observable<GoodResponse> saveGoodsReceipt(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/Savegoodsissue")
    Observable<GoodResponse> saveGoodsIssue(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/savepurchase")
    Observable<ProductResponse> savePurchase(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/Print")
    Observable<PDFReportResponse> printReport(@Header("token") String token, @Body JsonObject jsonObject);

    /**
     * Cancelvoucher and Removeallocation, like SaveCashTransfer, return only BaseResponse.
     */
    @POST("index.php?r=api/Cancelvoucher")
    Observable<BaseResponse> cancelVoucher(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/Removeallocation")
    Observable<BaseResponse> removeAllocation(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/dashboard")
    Observable<Dashboard> getDashboard(@Header("token") String token, @Body JsonObject jsonObject);


    @POST("index.php?r=api/Savesalesreturn")
    Observable<ProductResponse> saveSalesReturn(@Header("token") String token, @Body JsonObject jsonObject);

    @POST("index.php?r=api/Savepurchasereturn")
    Observable<ProductResponse> savePurchaseReturn(@Header("token") String token, @Body JsonObject jsonObject);

    /**
     * The only route parsed into PrintResponse.
     */
    @POST("index.php?r=api/get_voucher_data")
    Observable<PrintResponse> getVoucherData(@Header("token") String token, @Body JsonObject jsonObject);
}
