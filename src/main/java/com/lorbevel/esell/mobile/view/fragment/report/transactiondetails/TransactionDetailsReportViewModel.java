/*
 * Runs a transaction-details report screen filtered by product, salesman and a from/to date range.
 * loadInventory and loadUsers fetch the product ledger and the user list and hand each raw
 * response to its own event, ledgerResult or usersResult, without storing anything. The salesmen
 * and ledgerProducts lists are returned by reference, so callers fill them and the menu builders
 * read whatever they hold. loadTransactions checks the product label and both dates, then sends
 * one PDF request and posts its response to the base result; failed checks fire inputErrorEvent
 * instead.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.report.Data;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransactionDetailsReportViewModel extends BaseViewModel<PDFReportResponse> {

  private final SalesRequest productsRepository;
  private final ExpenseRequest reportsRepository;
  /**
   * Only stored and returned here; no request reads it.
   */
  private String pickerType;
  /**
   * Final and never filled in this class; getSalesmen hands out this same instance, so items
   * callers add show up in getSalesmenMenuItems.
   */
  private final ArrayList<Data> salesmen;
  private final ArrayList<com.lorbevel.esell.mobile.model.ledger.Data> ledgerProducts;
  /**
   * Both ids start as "" and go into the transaction request unchanged if no setter or
   * restoreSalesmanFromSession sets them first.
   */
  private String productId;
  private String salesmanId;
  /**
   * pickingFromDate changes only through openFromDatePicker and openToDatePicker. Each also fires datePickerEvent,
   * so observers can read the new value.
   */
  private boolean pickingFromDate;
  private final MutableLiveData<String> productLabel;
  private final MutableLiveData<String> fromDate;
  private final MutableLiveData<String> toDate;
  private final MutableLiveData<String> salesmanName;
  private final SingleLiveEvent<Void> productPickerEvent;
  private final SingleLiveEvent<Void> datePickerEvent;
  private final SingleLiveEvent<Void> salesmanPickerEvent;
  /**
   * Kept apart from the base result, which only receives the PDF response from loadTransactions.
   */
  private SingleLiveEvent<ApiResponse<LedgerResponse>> ledgerResult;
  private SingleLiveEvent<ApiResponse<Users>> usersResult;
  /**
   * Fired by loadTransactions when the product label or either date is empty.
   */
  private final SingleLiveEvent<Void> inputErrorEvent;

  public final boolean isPickingFromDate() {
    return this.pickingFromDate;
  }

  public final void setPickerType(String pickerType) {
    this.pickerType = pickerType;
  }

  public final String getPickerType() {
    return this.pickerType;
  }

  public final ArrayList<Data> getSalesmen() {
    return this.salesmen;
  }

  public final ArrayList<com.lorbevel.esell.mobile.model.ledger.Data> getLedgerProducts() {
    return this.ledgerProducts;
  }

  public final void setProductId(String productId) {
    this.productId = productId;
  }

  public final void setSalesmanId(String salesmanId) {
    this.salesmanId = salesmanId;
  }

  public final MutableLiveData<String> getProductLabel() {
    return this.productLabel;
  }

  public final MutableLiveData<String> getFromDate() {
    return this.fromDate;
  }

  public final MutableLiveData<String> getToDate() {
    return this.toDate;
  }

  public final MutableLiveData<String> getSalesmanName() {
    return this.salesmanName;
  }

  public final SingleLiveEvent<Void> getProductPickerEvent() {
    return this.productPickerEvent;
  }

  public final SingleLiveEvent<Void> getDatePickerEvent() {
    return this.datePickerEvent;
  }

  public final SingleLiveEvent<Void> getSalesmanPickerEvent() {
    return this.salesmanPickerEvent;
  }

  public final SingleLiveEvent<ApiResponse<LedgerResponse>> getLedgerResult() {
    return this.ledgerResult;
  }

  public final SingleLiveEvent<ApiResponse<Users>> getUsersResult() {
    return this.usersResult;
  }

  public final SingleLiveEvent<Void> getInputErrorEvent() {
    return this.inputErrorEvent;
  }

  public final void openProductPicker() {
    this.productPickerEvent.call();
  }

  public final void openFromDatePicker() {
    this.pickingFromDate = true;
    this.datePickerEvent.call();
  }

  public final void openToDatePicker() {
    this.pickingFromDate = false;
    this.datePickerEvent.call();
  }

  public final void openSalesmanPicker() {
    // The salesman picker event fires only for users without sales access; with access this does nothing.
    if (!UserSession.INSTANCE.isSalesAccess()) {
      this.salesmanPickerEvent.call();
    }

  }

  public final void loadInventory() {
    // Hides the content until the ledger response arrives and makes it visible again.
    this.setVisible(false);
    String token = UserSession.INSTANCE.getToken();
    this.productsRepository.fetchLedgerReport(token == null ? "" : token, this.buildInventoryParams(), (new ApiCallback() {
      @Override
      public void onStart() {
        TransactionDetailsReportViewModel.this.getLoading().setValue(true);
      }

      @Override
      public void onFinish() {
        TransactionDetailsReportViewModel.this.getLoading().setValue(false);
      }

      @Override
      public void onResponse(ApiResponse result) {
        TransactionDetailsReportViewModel.this.setVisible(true);
        TransactionDetailsReportViewModel.this.getLoading().setValue(false);
        TransactionDetailsReportViewModel.this.getLedgerResult().setValue(result);
      }
    }));
  }

  private final JsonObject buildInventoryParams() {
    JsonObject params = new JsonObject();
    // The inventory request carries only its type, with no date, salesman or product filter.
    params.addProperty("type", "inventory");
    return params;
  }

  /**
   * Unlike loadInventory, this leaves visibility alone and forwards the response without keeping
   * the users.
   */
  public final void loadUsers() {
    String token = UserSession.INSTANCE.getToken();
    this.reportsRepository.fetchUsers(token == null ? "" : token, (new ApiCallback() {
      @Override
      public void onStart() {
        TransactionDetailsReportViewModel.this.getLoading().setValue(true);
      }

      @Override
      public void onFinish() {
        TransactionDetailsReportViewModel.this.getLoading().setValue(false);
      }

      @Override
      public void onResponse(ApiResponse result) {
        TransactionDetailsReportViewModel.this.getLoading().setValue(false);
        TransactionDetailsReportViewModel.this.getUsersResult().setValue(result);
      }
    }));
  }

  /**
   * Labels each product by its part number, not a name; the list is rebuilt per call and is empty
   * until callers fill ledgerProducts.
   */
  public final ArrayList<MenuItem> getLedgerProductMenuItems() {
    ArrayList<MenuItem> items = new ArrayList<>();
    Iterator<com.lorbevel.esell.mobile.model.ledger.Data> iterator = this.ledgerProducts.iterator();

    while(iterator.hasNext()) {
      com.lorbevel.esell.mobile.model.ledger.Data it = iterator.next();
      items.add(new MenuItem(it.getId(), it.getPart_number(), null, null, 0, false, 60, null));
    }

    return items;
  }

  public final ArrayList<MenuItem> getSalesmenMenuItems() {
    ArrayList<MenuItem> items = new ArrayList<>();
    Iterator<Data> iterator = this.salesmen.iterator();

    while(iterator.hasNext()) {
      Data it = iterator.next();
      items.add(new MenuItem(it.getId(), it.getName(), null, null, 0, false, 60, null));
    }

    return items;
  }

  public final void loadTransactions() {
    // setLoaded(true) runs only when the request goes out; a call that fails validation fires the
    // input error and can be made again. Later calls return at once while isLoaded() stays true.
    if (!this.isLoaded()) {
      if (this.hasRequiredFilters()) {
        this.setLoaded(true);
        String token = UserSession.INSTANCE.getToken();
        this.productsRepository.fetchPdfReport(token == null ? "" : token, this.buildTransactionParams(), (ApiCallback) new ApiCallback() {
          @Override
          public void onStart() {
            TransactionDetailsReportViewModel.this.getLoading().setValue(true);
          }

          @Override
          public void onFinish() {
            TransactionDetailsReportViewModel.this.getLoading().setValue(false);
          }

          @Override
          public void onResponse(ApiResponse result) {
            // Loading is cleared before the result is set, so observers of the result already see
            // it off.
            TransactionDetailsReportViewModel.this.getLoading().setValue(false);
            TransactionDetailsReportViewModel.this.getResult().setValue(result);
          }
        });
      } else {
        this.inputErrorEvent.call();
      }
    }

  }

  /**
   * Both dates go from dd/MM/yyyy to yyyy-MM-dd; the salesman and product ids are sent as stored,
   * possibly "".
   */
  private final JsonObject buildTransactionParams() {
    JsonObject params = new JsonObject();
    params.addProperty("type", "transaction");
    params.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(this.fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
    params.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
    params.addProperty("salesman", this.salesmanId);
    params.addProperty("product_id", this.productId);
    return params;
  }

  /**
   * True only when productLabel, fromDate and toDate are all non-null and non-empty; for example,
   * a set label with an empty toDate yields false. The label is checked rather than productId, and
   * the salesman is not checked at all.
   */
  private final boolean hasRequiredFilters() {
    return TextUtils.isEmpty(this.productLabel.getValue()) ? false : (TextUtils.isEmpty(this.fromDate.getValue()) ? false : !TextUtils.isEmpty(this.toDate.getValue()));
  }

  public final void restoreSalesmanFromSession() {
    // Null login data leaves the current salesman untouched; otherwise the session user becomes
    // the salesman.
    com.lorbevel.esell.mobile.model.login.Data loginData = UserSession.INSTANCE.getLoginData();
    if (loginData != null) {
      this.salesmanId = loginData.getUser_id();
      this.salesmanName.setValue(loginData.getFullname());
    }

  }

  /**
   * productsRepository serves the ledger and PDF requests, while reportsRepository serves only the
   * user list.
   */
  public TransactionDetailsReportViewModel(SalesRequest productsRepository, ExpenseRequest reportsRepository) {
    super();
    this.productsRepository = productsRepository;
    this.reportsRepository = reportsRepository;
    this.pickerType = "";
    this.salesmen = new ArrayList<>();
    this.ledgerProducts = new ArrayList<>();
    this.productId = "";
    this.salesmanId = "";
    this.productLabel = new MutableLiveData<>();
    this.fromDate = new MutableLiveData<>();
    this.toDate = new MutableLiveData<>();
    this.salesmanName = new MutableLiveData<>();
    this.productPickerEvent = new SingleLiveEvent<>();
    this.datePickerEvent = new SingleLiveEvent<>();
    this.salesmanPickerEvent = new SingleLiveEvent<>();
    this.ledgerResult = new SingleLiveEvent<>();
    this.usersResult = new SingleLiveEvent<>();
    this.inputErrorEvent = new SingleLiveEvent<>();
    // Both dates get defaults here, so before a first request only the product label has to be
    // chosen, as long as these helpers return non-empty text.
    this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
    // Current date formatted with the method's default argument
    this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
  }
}
