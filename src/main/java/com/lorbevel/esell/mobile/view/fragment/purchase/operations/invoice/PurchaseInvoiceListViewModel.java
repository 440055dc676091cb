/*
 * Drives a purchase voucher list whose mode, voucherType, is one of "purchase", "debitnote" or
 * "receipts", and which starts as the first menu entry, "purchase". fetchInvoices sends the
 * fromDate to toDate range with that type and publishes the answer through the inherited result
 * LiveData. Tapping a row stores it as selectedInvoice and fires detailsOpenEvent. buildMenuItems,
 * the pdf, cancel, unallocate and edit requests, and printVoucher all read selectedInvoice and
 * voucherType at the moment they run, so the selection has to be made first. Each request toggles
 * loading and delivers its answer on its own SingleLiveEvent.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.home.PrintVoucher;
import com.lorbevel.esell.mobile.model.home.ReceiptData;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.model.sales.VoucherDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;

public final class PurchaseInvoiceListViewModel extends BaseViewModel<VoucherResponse> {
   /**
    * True after pickFromDate and false after pickToDate; it records which end of the range the
    * last datePickerEvent was raised for.
    */
   private boolean pickingFromDate;
   /**
    * Mode entries built once in the constructor, one per supported voucherType, whose ids match
    * the strings the switches below test.
    */
   private final ArrayList<MenuItem> menuItems;
   /**
    * Null until a row is tapped. While it is null, the request builders send a JSON null id and
    * printVoucher sends the text "null".
    */
   private Data selectedInvoice;
   /**
    * Steers the title, row layout, menu and request params. A value other than the three known
    * ones gives an empty title, no menu actions, the default row layout and params without a type.
    */
   private String voucherType;
   /**
    * Never null: it starts as "" and the setter rejects null.
    */
   private String editPurpose;
   /**
    * Both dates are held as dd/MM/yyyy text and are converted only when the list request is built.
    */
   private final MutableLiveData<String> fromDate;
   private final MutableLiveData<String> toDate;
   /**
    * pickingFromDate is updated before this fires, so a listener that reads isPickingFromDate sees
    * the new side.
    */
   private final SingleLiveEvent<Void> datePickerEvent;
   private final SingleLiveEvent<Void> detailsOpenEvent;
   /**
    * Each request has its own event, so a pdf, cancel, unallocate or edit reply never passes
    * through the list result.
    */
   private final SingleLiveEvent<ApiResponse<PDFReportResponse>> pdfReportResponse;
   private final SingleLiveEvent<ApiResponse<BaseResponse>> cancelResponse;
   private final SingleLiveEvent<ApiResponse<BaseResponse>> unallocateResponse;
   private final SingleLiveEvent<ApiResponse<VoucherDetailsResponse>> voucherDetailsResponse;
   private final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> voucherEditResponse;
   /**
    * Rows of the list; each one is laid out through itemBinding according to voucherType.
    */
   private final ObservableList<Data> invoiceList;
   private final OnItemBindClass<Data> itemBinding;
   private final SalesRequest repository;
   private final StringResourceProvider stringResolver;

   public final boolean isPickingFromDate() {
      return this.pickingFromDate;
   }

   public final void setSelectedInvoice(Data selectedInvoice) {
      this.selectedInvoice = selectedInvoice;
   }

   public final String getVoucherType() {
      return this.voucherType;
   }

   public final void setVoucherType(String voucherType) {
      this.voucherType = voucherType;
   }

   public final String getEditPurpose() {
      return this.editPurpose;
   }

   public final void setEditPurpose(String editPurpose) {
      Intrinsics.checkParameterIsNotNull(editPurpose, "<set-?>");
      this.editPurpose = editPurpose;
   }

   public final ArrayList<MenuItem> getMenuItems() {
      return this.menuItems;
   }

   public final Data getSelectedInvoice() {
      return this.selectedInvoice;
   }

   public final MutableLiveData<String> getFromDate() {
      return this.fromDate;
   }

   public final MutableLiveData<String> getToDate() {
      return this.toDate;
   }

   public final SingleLiveEvent<Void> getDatePickerEvent() {
      return this.datePickerEvent;
   }

   public final SingleLiveEvent<Void> getDetailsOpenEvent() {
      return this.detailsOpenEvent;
   }

   public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getPdfReportResponse() {
      return this.pdfReportResponse;
   }

   public final SingleLiveEvent<ApiResponse<BaseResponse>> getCancelResponse() {
      return this.cancelResponse;
   }

   public final SingleLiveEvent<ApiResponse<BaseResponse>> getUnallocateResponse() {
      return this.unallocateResponse;
   }

   public final SingleLiveEvent<ApiResponse<VoucherDetailsResponse>> getVoucherDetailsResponse() {
      return this.voucherDetailsResponse;
   }

   public final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> getVoucherEditResponse() {
      return this.voucherEditResponse;
   }

   public final ObservableList<Data> getInvoiceList() {
      return this.invoiceList;
   }

   public final OnItemBindClass<Data> getItemBinding() {
      return this.itemBinding;
   }

   /**
    * Fires datePickerEvent on every call, even if pickingFromDate was already true.
    */
   public final void pickFromDate() {
      this.pickingFromDate = true;
      this.datePickerEvent.call();
   }

   /**
    * Fires datePickerEvent on every call, even if pickingFromDate was already false.
    */
   public final void pickToDate() {
      this.pickingFromDate = false;
      this.datePickerEvent.call();
   }

   public final void fetchInvoices() {
      // Content stays hidden from the moment the request is made until onResponse makes it visible
      // again.
      this.setVisible(false);
      String token = UserSession.INSTANCE.getToken();
      // The token falls back to an empty string, and loading is switched on in onStart and off in
      // onFinish.
      this.repository.fetchVoucher(token == null ? "" : token, this.buildInvoiceListParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            // Visibility comes back and loading is cleared before the result is published, so
            // observers of result see the finished state.
            PurchaseInvoiceListViewModel.this.setVisible(true);
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
            PurchaseInvoiceListViewModel.this.getResult().setValue(result);
         }
      }));
   }

   /**
    * Builds the list request from the current dates and voucherType, read at call time.
    */
   private final JsonObject buildInvoiceListParams() {
      JsonObject params = new JsonObject();
      // Dates go out as yyyy-MM-dd after conversion from the dd/MM/yyyy text held in the LiveData.
      // The values are read when the request is built, so a date picked afterwards waits for the
      // next fetch.
      params.addProperty("to", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
      params.addProperty("from", CommonUtils.INSTANCE.reformatDate(this.fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
      params.addProperty("type", this.voucherType);
      return params;
   }

   /**
    * Maps voucherType to a screen title. The purchase return title is fixed text while the other
    * two come from string resources, and any other type gives an empty string.
    */
   public final String getTitle() {
      String type = this.voucherType;
      if (type != null) {
         int hash = type.hashCode();
         // The hash picks a case and equals then confirms the exact text, so a different string
         // that shares a hash ends in the default empty title.
         switch(hash) {
         case -808725189:
            if (type.equals("receipts")) {
               return this.stringResolver.getStringOrEmpty(R.string.title_receipt);
            }
            break;
         case -529010978:
            if (type.equals("debitnote")) {
               return "Purchase Return";
            }
            break;
         case 1743324417:
            if (type.equals("purchase")) {
               return this.stringResolver.getStringOrEmpty(R.string.title_purchase);
            }
         }
      }

      return "";
   }

   /**
    * Builds a fresh action list for the selected invoice on each call. It is empty with no
    * selection or an unknown type, and the three known types always end with print and pdf.
    */
   public final ArrayList<MenuItem> buildMenuItems() {
      ArrayList<MenuItem> items = new ArrayList<>();
      Data invoice = this.selectedInvoice;
      if (invoice != null) {
         String type = this.voucherType;
         if (type != null) {
            int hash = type.hashCode();
            switch(hash) {
            case -808725189:
               if (type.equals("receipts")) {
                  // Receipts get cancel, print and pdf whatever the voucher's status.
                  items.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), -1, "", R.color.blue, true));
                  items.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), -1, "", R.color.blue, true));
                  items.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), -1, "", R.color.blue, true));
               }
               break;
            case -529010978:
               if (type.equals("debitnote")) {
                  // Edit and cancel need the status to be exactly "Active"; areEqual makes a null
                  // status simply fail the test.
                  if (Intrinsics.areEqual(invoice.getStatus(), "Active")) {
                     items.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), -1, "", R.color.blue, true));
                     items.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), -1, "", R.color.blue, true));
                  }

                  items.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), -1, "", R.color.blue, true));
                  items.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), -1, "", R.color.blue, true));
               }
               break;
            case 1743324417:
               if (type.equals("purchase")) {
                  // Only a posted purchase gets extra actions, and a null posted flag counts as
                  // not posted. Among posted, unallocated, Active invoices, those with no active
                  // returns get edit, return and cancel, while those with active returns get
                  // return alone. For example, posted true, returns false and allocated true
                  // yields only print and pdf.
                  if (Intrinsics.areEqual(invoice.is_posted(), Boolean.valueOf(true))) {
                     if (Intrinsics.areEqual(invoice.getHave_any_active_returns(), Boolean.valueOf(false)) && Intrinsics.areEqual(invoice.is_allocated(), Boolean.valueOf(false)) && Intrinsics.areEqual(invoice.getStatus(), "Active")) {
                        items.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), -1, "", R.color.blue, true));
                        items.add(new MenuItem("return", this.stringResolver.getStringOrEmpty(R.string.label_return), -1, "", R.color.blue, true));
                        items.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), -1, "", R.color.blue, true));
                     } else if (Intrinsics.areEqual(invoice.getHave_any_active_returns(), Boolean.valueOf(true)) && Intrinsics.areEqual(invoice.is_allocated(), Boolean.valueOf(false)) && Intrinsics.areEqual(invoice.getStatus(), "Active")) {
                        items.add(new MenuItem("return", this.stringResolver.getStringOrEmpty(R.string.label_return), -1, "", R.color.blue, true));
                     }
                  }

                  items.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), -1, "", R.color.blue, true));
                  items.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), -1, "", R.color.blue, true));
               }
            }
         }
      }

      return items;
   }

   /**
    * Requests a pdf of the selected voucher with params from buildPdfParams. The answer goes to
    * pdfReportResponse, not to the list result.
    */
   public final void fetchPdfReport() {
      String token = UserSession.INSTANCE.getToken();
      this.repository.fetchReportPdf(token == null ? "" : token, this.buildPdfParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
            PurchaseInvoiceListViewModel.this.getPdfReportResponse().setValue(result);
         }
      }));
   }

   /**
    * Only debitnote and purchase add type and id; receipts add the id alone. The pdf request keeps
    * the type "debitnote", while the cancel, edit and print paths send "purchasereturn" for the
    * same voucher. The id is read from selectedInvoice when the params are built.
    */
   private final JsonObject buildPdfParams() {
      JsonObject params = new JsonObject();
      String type = this.voucherType;
      if (type != null) {
         int hash = type.hashCode();
         switch(hash) {
         case -808725189:
            if (type.equals("receipts")) {
               Data invoice = this.selectedInvoice;
               // With no selection, Gson stores the null id as JSON null rather than omitting the
               // key.
               params.addProperty("id", invoice != null?(Number)invoice.getId():null);
            }
            break;
         case -529010978:
            if (type.equals("debitnote")) {
               params.addProperty("type", "debitnote");
               Data invoice = this.selectedInvoice;
               Number id = invoice != null?(Number)invoice.getId():null;
               params.addProperty("id", id);
            }
            break;
         case 1743324417:
            if (type.equals("purchase")) {
               params.addProperty("type", "purchase");
               Data invoice = this.selectedInvoice;
               Number id = invoice != null?(Number)invoice.getId():null;
               params.addProperty("id", id);
            }
         }
      }

      return params;
   }

   /**
    * voucher_id is always present. Receipts and unknown types get no type key at all, so the
    * server sees only the id for them.
    */
   private final JsonObject buildCancelParams() {
      JsonObject params = new JsonObject();
      Data invoice = this.selectedInvoice;
      Number voucherId = invoice != null?(Number)invoice.getId():null;
      params.addProperty("voucher_id", voucherId);
      String type = this.voucherType;
      if (type != null) {
         int hash = type.hashCode();
         switch(hash) {
         case -529010978:
            if (type.equals("debitnote")) {
               params.addProperty("type", "purchasereturn");
            }
            break;
         case 1743324417:
            if (type.equals("purchase")) {
               params.addProperty("type", "purchase");
            }
         }
      }

      return params;
   }

   /**
    * Cancels the selected voucher. The reply is published on cancelResponse, and loading is
    * cleared both in onResponse and in onFinish.
    */
   public final void cancelVoucher() {
      String token = UserSession.INSTANCE.getToken();
      this.repository.cancelVoucher(token == null ? "" : token, this.buildCancelParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
            PurchaseInvoiceListViewModel.this.getCancelResponse().setValue(result);
         }
      }));
   }

   /**
    * Sends the same voucher_id and type params as cancelVoucher, but through removeAllocation. The
    * answer lands in unallocateResponse.
    */
   public final void unallocateVoucher() {
      String token = UserSession.INSTANCE.getToken();
      // buildCancelParams is reused, so the receipts case again carries voucher_id with no type.
      this.repository.removeAllocation(token == null ? "" : token, this.buildCancelParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
            PurchaseInvoiceListViewModel.this.getUnallocateResponse().setValue(result);
         }
      }));
   }

   /**
    * Publishes a print request on the shared view model instead of calling the repository. type
    * and voucherId stay empty unless voucherType is debitnote, purchase or receipts (payments).
    */
   public final void printVoucher() {
      String type = "";
      String voucherId = "";
      String currentType = this.voucherType;
      if (currentType != null) {
         int hash = currentType.hashCode();
         Data invoice;
         switch(hash) {
         case -808725189:
            if (currentType.equals("receipts")) {
               invoice = this.selectedInvoice;
               // String.valueOf turns a missing selection into the text "null". A receipt is sent
               // to printing with type payment.
               voucherId = String.valueOf(invoice != null?invoice.getId():null);
               type = "payment";
            }
            break;
         case -529010978:
            if (currentType.equals("debitnote")) {
               invoice = this.selectedInvoice;
               voucherId = String.valueOf(invoice != null?invoice.getId():null);
               type = "purchasereturn";
            }
            break;
         case 1743324417:
            if (currentType.equals("purchase")) {
               invoice = this.selectedInvoice;
               voucherId = String.valueOf(invoice != null?invoice.getId():null);
               type = "purchase";
            }
         }
      }

      // Each call posts a new PrintVoucher even when type and voucherId are still empty. Its
      // ReceiptData holds four zero amounts and empty text, and the flag is false.
      this.getSharedViewModel().getPrintVoucher().setValue(new PrintVoucher(voucherId, type, false, new ReceiptData(0.0, 0.0, 0.0, 0.0, "")));
   }

   /**
    * Loads edit details for the selected voucher using buildEditParams; the reply lands in
    * voucherEditResponse.
    */
   public final void fetchVoucherEdit() {
      String token = UserSession.INSTANCE.getToken();
      this.repository.fetchVoucherEditDetails(token == null ? "" : token, this.buildEditParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            PurchaseInvoiceListViewModel.this.getLoading().setValue(false);
            PurchaseInvoiceListViewModel.this.getVoucherEditResponse().setValue(result);
         }
      }));
   }

   /**
    * Same shape as buildCancelParams, but the key is id instead of voucher_id. Purchase keeps its
    * type, debitnote becomes purchasereturn, and receipts send the id only.
    */
   private final JsonObject buildEditParams() {
      JsonObject params = new JsonObject();
      Data invoice = this.selectedInvoice;
      Number id = invoice != null?(Number)invoice.getId():null;
      params.addProperty("id", id);
      String type = this.voucherType;
      if (type != null) {
         int hash = type.hashCode();
         switch(hash) {
         case -529010978:
            if (type.equals("debitnote")) {
               params.addProperty("type", "purchasereturn");
            }
            break;
         case 1743324417:
            if (type.equals("purchase")) {
               params.addProperty("type", "purchase");
            }
         }
      }

      return params;
   }

   /**
    * Field set-up order matters at the end: menuItems must be filled before voucherType is read
    * from its first entry, which replaces the initial empty string.
    */
   public PurchaseInvoiceListViewModel(SalesRequest productsRepository, StringResourceProvider stringResolver) {
      super();
      Intrinsics.checkParameterIsNotNull(productsRepository, "productsRepository");
      Intrinsics.checkParameterIsNotNull(stringResolver, "stringResolver");
      this.repository = productsRepository;
      this.stringResolver = stringResolver;
      this.voucherType = "";
      this.menuItems = new ArrayList();
      this.fromDate = new MutableLiveData();
      this.toDate = new MutableLiveData();
      // editPurpose and voucherType both start non-null as empty strings.
      this.editPurpose = "";
      this.datePickerEvent = new SingleLiveEvent();
      this.detailsOpenEvent = new SingleLiveEvent();
      this.pdfReportResponse = new SingleLiveEvent();
      this.cancelResponse = new SingleLiveEvent();
      this.unallocateResponse = new SingleLiveEvent();
      this.voucherDetailsResponse = new SingleLiveEvent();
      this.voucherEditResponse = new SingleLiveEvent();
      this.invoiceList = (ObservableList)(new ObservableArrayList());
      // The layout is chosen per row at bind time from the current voucherType, so rows bound
      // after a mode change pick up the new layout. Unknown types fall back to item_sales_invoice.
      OnItemBindClass binding = new OnItemBindClass<Data>().map(Data.class, (OnItemBind)(new OnItemBind<Data>() {
         @Override
         public void onItemBind(ItemBinding itemBinding, int position, Data data) {
            if(itemBinding != null) {
               // the row layout depends on the selected voucher type
               int layoutId = R.layout.item_sales_invoice;
               String type = PurchaseInvoiceListViewModel.this.getVoucherType();
               if(type != null) {
                  switch(type.hashCode()) {
                  case -529010978:
                     if(type.equals("debitnote")) {
                        layoutId = R.layout.item_returns_invoice;
                     }
                     break;
                  case -808725189:
                     if(type.equals("receipts")) {
                        layoutId = R.layout.item_receipt_invoice;
                     }
                     break;
                  case 1743324417:
                     if(type.equals("purchase")) {
                        layoutId = R.layout.item_sales_invoice;
                     }
                  }
               }

               // The layout id is set under variable 4 on every bind, so the choice is recomputed
               // for each row.
               itemBinding.set(4, layoutId);
            }

            if(itemBinding != null) {
               // The row listener stores the tapped invoice before firing detailsOpenEvent, so an
               // observer of that event already sees the new selection. Items that are not Data
               // are ignored.
               itemBinding.bindExtra(2, (MenuItemListener)(new MenuItemListener() {
                  @Override
                  public void onItemSelected(Object item) {
                     Intrinsics.checkParameterIsNotNull(item, "item");
                     if(item instanceof Data) {
                        PurchaseInvoiceListViewModel.this.setSelectedInvoice((Data)item);
                        PurchaseInvoiceListViewModel.this.getDetailsOpenEvent().call();
                     }

                  }
               }));
            }

            if(itemBinding != null) {
               // Extra 3 is bound to false on every row, whichever voucher type is shown.
               itemBinding.bindExtra(3, Boolean.valueOf(false));
            }

         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(binding, "OnItemBindClass<Data>().\u2026isSales, false)\n        }");
      this.itemBinding = binding;
      // Seeds the range from CommonUtils before any fetch, so a fetch made before the user picks
      // dates still sends a range.
      this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
      this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
      // All three entries share the purchase icon and blue colour; their ids are the voucherType
      // strings the switches test.
      this.menuItems.add(new MenuItem("purchase", this.stringResolver.getStringOrEmpty(R.string.title_purchase), Integer.valueOf(R.drawable.ic_purchase), "", R.color.blue, true));
      this.menuItems.add(new MenuItem("debitnote", this.stringResolver.getStringOrEmpty(R.string.label_returns), Integer.valueOf(R.drawable.ic_purchase), "", R.color.blue, true));
      this.menuItems.add(new MenuItem("receipts", this.stringResolver.getStringOrEmpty(R.string.label_receipts), Integer.valueOf(R.drawable.ic_purchase), "", R.color.blue, true));
      // voucherType starts as the first entry's id, "purchase", so titles, menus and requests work
      // before any mode is chosen.
      this.voucherType = this.menuItems.get(0).getId();
   }
}
