package com.lorbevel.esell.mobile.api;

import b.a.g_2;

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
import com.google.a.m;

import f.c.a_2;
import f.c.f_2;
import f.c.i;
import f.c.o;

/**
 * Each route string is used exactly as written, capitals included, so recasing or renaming one
 * changes the endpoint. Every method takes the token first, and all but getUsers and getAppLogo
 * also take an m argument.
 */
public interface ApiService {


    @o(a = "index.php?r=api/VoucherEditdetails")
    g_2<VoucherEditDetailsResponse> getVoucherEditDetails(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/Ledger_details")
    g_2<LedgerDetailsResponse> getLedgerDetails(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/GetCashInHand")
    g_2<CashTransferResponse> getCashInHand(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/SaveCashTransfer")
    g_2<BaseResponse> saveCashTransfer(@i(a = "token") String token, @a_2 m jsonObject);


    /**
     * Shares ExpenseResponse with getExpenseAccounts, so a change to that class affects both
     * calls.
     */
    @o(a = "index.php?r=api/GetModeOfPayment")
    g_2<ExpenseResponse> getModeOfPayment(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/GetExpenseAccounts")
    g_2<ExpenseResponse> getExpenseAccounts(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/SaveExpenseVoucher")
    g_2<SaveExpenseResponse> saveExpenseVoucher(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/get_report_data")
    g_2<ReportResponse> getReportData(@i(a = "token") String token, @a_2 m jsonObject);


    /**
     * The only route with the f_2 annotation, and it takes no m argument.
     */
    @f_2(a = "index.php?r=api/Getusers")
    g_2<Users> getUsers(@i(a = "token") String token);

    @o(a = "index.php?r=api/login")
    g_2<LoginResponse> login(@i(a = "token") String token, @a_2 m jsonObject);

    /**
     * Takes only the token, with no m argument.
     */
    @o(a = "index.php?r=api/GetAppLogo")
    g_2<PrintLogo> getAppLogo(@i(a = "token") String token);


    @o(a = "index.php?r=api/masters")
    g_2<MasterResponse> getMasters(@i(a = "token") String token, @a_2 m jsonObject);


    /**
     * getLedgers, getLedgerBalance, getLedgersGroups, getOtherLedgers and getModeLedgers all share
     * LedgerResponse, so changing that class affects all five.
     */
    @o(a = "index.php?r=api/ledgers")
    g_2<LedgerResponse> getLedgers(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/LedgerBalance")
    g_2<LedgerResponse> getLedgerBalance(@i(a = "token") String token, @a_2 m jsonObject);

    /**
     * saveCustomer and saveLedger use the same saveledger route but parse the reply into different
     * types; choose by the fields the caller needs.
     */
    @o(a = "index.php?r=api/saveledger")
    g_2<AddCustomerResponse> saveCustomer(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/saveledger")
    g_2<SaveLedgerResponse> saveLedger(@i(a = "token") String token, @a_2 m jsonObject);


    /**
     * Shares PDFReportResponse with printReport.
     */
    @o(a = "index.php?r=api/Reports")
    g_2<PDFReportResponse> getReports(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/product_groups")
    g_2<ProductGroupsResponse> getProductGroups(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/ledgers_groups")
    g_2<LedgerResponse> getLedgersGroups(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/vouchers")
    g_2<VoucherResponse> getVouchers(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/other_ledgers")
    g_2<LedgerResponse> getOtherLedgers(@i(a = "token") String token, @a_2 m jsonObject);


    /**
     * saveSales, saveReceipt, savePayment, savePurchase, saveSalesReturn and savePurchaseReturn
     * all parse into ProductResponse.
     */
    @o(a = "index.php?r=api/savesales")
    g_2<ProductResponse> saveSales(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/get_mode_ledgers")
    g_2<LedgerResponse> getModeLedgers(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/Get_allocatables")
    g_2<AllocatableResponse> getAllocatables(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Savereceipt")
    g_2<ProductResponse> saveReceipt(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Savepayment")
    g_2<ProductResponse> savePayment(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Savegoodsreceipt")
    g_2<GoodResponse> saveGoodsReceipt(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Savegoodsissue")
    g_2<GoodResponse> saveGoodsIssue(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/savepurchase")
    g_2<ProductResponse> savePurchase(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/Print")
    g_2<PDFReportResponse> printReport(@i(a = "token") String token, @a_2 m jsonObject);

    /**
     * cancelVoucher, removeAllocation and saveCashTransfer parse into the plain BaseResponse.
     */
    @o(a = "index.php?r=api/Cancelvoucher")
    g_2<BaseResponse> cancelVoucher(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Removeallocation")
    g_2<BaseResponse> removeAllocation(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/dashboard")
    g_2<Dashboard> getDashboard(@i(a = "token") String token, @a_2 m jsonObject);


    @o(a = "index.php?r=api/Savesalesreturn")
    g_2<ProductResponse> saveSalesReturn(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/Savepurchasereturn")
    g_2<ProductResponse> savePurchaseReturn(@i(a = "token") String token, @a_2 m jsonObject);

    @o(a = "index.php?r=api/get_voucher_data")
    g_2<PrintResponse> getVoucherData(@i(a = "token") String token, @a_2 m jsonObject);
}
