/*
 * Runs a day-book report screen: it keeps the chosen salesman and an end date, loads the user list
 * and requests a PDF report for that pair. loadUsers fetches users through reportsRepository,
 * keeps them and preselects the entry whose id matches the stored user id, which fills salesmanId
 * and salesmanName. The open*Picker methods only fire one-shot events; the view reports its
 * choices back through setSalesmanId and the toDate live data. refreshDayBook sends one report
 * request through productsRepository and posts the response to the base result, with loading
 * toggled around each call.
 */
package com.lorbevel.esell.mobile.view.fragment.report.transactiondetails;

import android.arch.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.report.Data;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DayBookViewModel extends BaseViewModel<PDFReportResponse> {

  private final ExpenseRequest reportsRepository;
  private final SalesRequest productsRepository;
  private final PreferenceStore prefHelper;
  /**
   * Null until the first loadUsers response that carries data; both the preselection and the menu
   * builder treat null as an empty list.
   */
  private Users users;
  private final MutableLiveData<String> salesmanName;
  private final MutableLiveData<String> toDate;
  private final SingleLiveEvent<Void> datePickerEvent;
  private final SingleLiveEvent<Void> salesmanPickerEvent;
  /**
   * Starts as "" and is sent unchanged as the salesman parameter if nothing sets it before the
   * request.
   */
  private String salesmanId;
  /**
   * Only stored and returned here; no request reads it.
   */
  private String currentFilter;

  public final MutableLiveData<String> getSalesmanName() {
    return this.salesmanName;
  }

  public final MutableLiveData<String> getToDate() {
    return this.toDate;
  }

  public final SingleLiveEvent<Void> getDatePickerEvent() {
    return this.datePickerEvent;
  }

  public final SingleLiveEvent<Void> getSalesmanPickerEvent() {
    return this.salesmanPickerEvent;
  }

  public final void setUsers(Users users) {
    this.users = users;
  }

  public final void setSalesmanId(String salesmanId) {
    this.salesmanId = salesmanId;
  }

  public final String getCurrentFilter() {
    return this.currentFilter;
  }

  public final void setCurrentFilter(String currentFilter) {
    this.currentFilter = currentFilter;
  }

  public final void loadUsers() {
    // Content stays hidden until the response arrives, where it is made visible again.
    this.setVisible(false);
    String token = UserSession.INSTANCE.getToken();
    // A missing token is sent as an empty string, never null.
    this.reportsRepository.fetchUsers(token == null ? "" : token, (new ApiCallback() {
      @Override
      public void onStart() {
        DayBookViewModel.this.getLoading().setValue(true);
      }

      @Override
      public void onFinish() {
        DayBookViewModel.this.getLoading().setValue(false);
      }

      @Override
      public void onResponse(ApiResponse result) {
        DayBookViewModel.this.setVisible(true);
        DayBookViewModel.this.getLoading().setValue(false);
        // A non-null list replaces the old one and reruns the preselection; a null data payload
        // leaves the previous list and selection in place.
        Users users = (Users)result.getData();
        if (users != null) {
          DayBookViewModel.this.setUsers(users);
          DayBookViewModel.this.findSavedSalesman();
        }

      }
    }));
  }

  // Picks the salesman whose id equals the stored user id; picks none when the list has no such entry.
  private final void findSavedSalesman() {
    Users users = this.users;
    ArrayList<Data> data;
    Data savedSalesman;
    if (users != null && (data = users.getData()) != null) {
      // Each pass takes the next entry, and the loop stops at the first id match, so with
      // duplicate ids the earliest wins; Intrinsics.areEqual also counts two nulls as equal.
      Iterator<Data> iterator = data.iterator();

      do {
        if (!iterator.hasNext()) {
          savedSalesman = null;
          break;
        }

        savedSalesman = iterator.next();
      } while (!Intrinsics.areEqual(savedSalesman.getId(), this.prefHelper.getUserId()));
    } else {
      savedSalesman = null;
    }

    // With no match, salesmanId and salesmanName keep whatever they held before.
    if (savedSalesman != null) {
      this.salesmanId = savedSalesman.getId();
      this.salesmanName.setValue(savedSalesman.getName());
    }

  }

  /**
   * Builds a fresh list on every call, one item per user with its id as key and its name as label;
   * it is empty before users load.
   */
  public final ArrayList<MenuItem> getSalesmanMenuItems() {
    ArrayList<MenuItem> items = new ArrayList<>();
    Users users = this.users;
    if (users != null) {
      ArrayList<Data> data = users.getData();
      if (data != null) {
        Iterator<Data> iterator = data.iterator();

        while(iterator.hasNext()) {
          Data it = iterator.next();
          items.add(new MenuItem(it.getId(), it.getName(), null, null, 0, false, 60, null));
        }
      }
    }

    return items;
  }

  public final void openSalesmanPicker() {
    this.salesmanPickerEvent.call();
  }

  public final void openDatePicker() {
    this.datePickerEvent.call();
  }

  public final void refreshDayBook() {
    // setLoaded(true) runs before the request, so repeat calls while it is in flight, and after it
    // ends, do nothing until the loaded flag is cleared elsewhere.
    if(!this.isLoaded()) {
      this.setLoaded(true);
      this.fetchDayBook();
    }

  }

  private final void fetchDayBook() {
    String token = UserSession.INSTANCE.getToken();
    this.productsRepository.fetchPdfReport(token == null ? "" : token, this.buildDayBookParams(), (new ApiCallback() {
      @Override
      public void onStart() {
        DayBookViewModel.this.getLoading().setValue(true);
      }

      @Override
      public void onFinish() {
        DayBookViewModel.this.getLoading().setValue(false);
      }

      @Override
      public void onResponse(ApiResponse result) {
        // Loading is cleared before the result is set, so observers of the result already see it
        // off, whichever order onFinish runs in.
        DayBookViewModel.this.getLoading().setValue(false);
        DayBookViewModel.this.getResult().setValue(result);
      }
    }));
  }

  private final JsonObject buildDayBookParams() {
    JsonObject params = new JsonObject();
    params.addProperty("type", "day_book");
    params.addProperty("salesman", this.salesmanId);
    // The picker text is in dd/MM/yyyy and the request wants yyyy-MM-dd, so the day and year trade
    // places while the month stays in the middle.
    params.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
    return params;
  }

  public DayBookViewModel(ExpenseRequest reportsRepository, SalesRequest productsRepository, PreferenceStore prefHelper) {
    super();
    this.reportsRepository = reportsRepository;
    this.productsRepository = productsRepository;
    this.prefHelper = prefHelper;
    this.salesmanName = new MutableLiveData<>();
    this.toDate = new MutableLiveData<>();
    this.datePickerEvent = new SingleLiveEvent<>();
    this.salesmanPickerEvent = new SingleLiveEvent<>();
    this.salesmanId = "";
    this.currentFilter = "";
    // Seeds the end date with today in dd/MM/yyyy; Locale.US keeps ASCII digits whatever the
    // device locale, matching the pattern buildDayBookParams parses.
    Date today = Calendar.getInstance().getTime();
    this.toDate.setValue((new SimpleDateFormat("dd/MM/yyyy", Locale.US)).format(today));
  }
}
