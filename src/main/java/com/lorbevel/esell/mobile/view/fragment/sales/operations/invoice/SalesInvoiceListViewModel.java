/*
 * Backs a screen that lists sales vouchers, credit notes or receipts within a date range, and runs
 * actions on the voucher the user taps. The view sets voucherType and the two dates, then calls
 * loadVouchers, whose response goes to the inherited result LiveData. Tapping a row stores that
 * voucher in selectedVoucher and fires itemClickEvent. The view can then call buildActionMenu and
 * the action methods, which all read selectedVoucher and voucherType, so a voucher must be
 * selected first or the request bodies carry a null id. Each action reports through its own
 * one-shot event, except printVoucher, which posts to the shared view model.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.home.PrintVoucher;
import com.lorbevel.esell.mobile.model.home.ReceiptData;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.model.sales.VoucherDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditDetailsResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherResponse;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Objects;

public final class SalesInvoiceListViewModel extends BaseViewModel<VoucherResponse> {
   /**
    * Drives the title, the row layout, the action menu and the request "type" field; the switches
    * in this class only recognise "sales", "creditnote" and "receipts", and anything else,
    * including the default "", falls through to their empty cases.
    */
   private String voucherType;
   /**
    * Filled once in the constructor with one entry per voucher type, whose ids match the strings
    * compared against voucherType.
    */
   private final ArrayList<MenuItem> menuItems;
   /**
    * Set by the row click listener or setSelectedVoucher, and read by every request builder and by
    * buildActionMenu; it is never cleared here, so it keeps the last tapped voucher.
    */
   private Data selectedVoucher;
   private String editPurpose;
   /**
    * buildListParams parses both dates with the pattern dd/MM/yyyy, so whatever the view writes
    * into these must use that format.
    */
   private final MutableLiveData<String> fromDate;
   private final MutableLiveData<String> toDate;
   private final SingleLiveEvent<Void> datePickerEvent;
   private final SingleLiveEvent<Void> itemClickEvent;
   /**
    * Each operation has its own one-shot event, so an observer receives a result once and can tell
    * cancel and unallocate apart even though both carry a BaseResponse.
    */
   private final SingleLiveEvent<ApiResponse<PDFReportResponse>> pdfReportResult;
   private final SingleLiveEvent<ApiResponse<BaseResponse>> cancelResult;
   private final SingleLiveEvent<ApiResponse<BaseResponse>> unallocateResult;
   private final SingleLiveEvent<ApiResponse<VoucherDetailsResponse>> voucherDetailsResult;
   private final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> editDetailsResult;
   /**
    * Tells the view which of fromDate and toDate should receive the picked date; true for the
    * start of the range, false for the end.
    */
   private boolean pickingFromDate;
   private final ObservableList<Data> selectedVoucherField;
   private final OnItemBindClass<Data> itemBinding;
   private final SalesRequest productsRepository;
   private final StringResourceProvider stringResolver;

   public final boolean isPickingFromDate() {
      return this.pickingFromDate;
   }

   public final void setVoucherType(String voucherType) {
      this.voucherType = voucherType;
   }

   public final String getVoucherType() {
      return this.voucherType;
   }

   public final ArrayList<MenuItem> getMenuItems() {
      return this.menuItems;
   }

   public final void setSelectedVoucher(Data selectedVoucher) {
      this.selectedVoucher = selectedVoucher;
   }

   public final String getEditPurpose() {
      return this.editPurpose;
   }

   public final void setEditPurpose(String editPurpose) {
      this.editPurpose = editPurpose;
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

   public final SingleLiveEvent<Void> getItemClickEvent() {
      return this.itemClickEvent;
   }

   public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getPdfReportResult() {
      return this.pdfReportResult;
   }

   public final SingleLiveEvent<ApiResponse<BaseResponse>> getCancelResult() {
      return this.cancelResult;
   }

   public final SingleLiveEvent<ApiResponse<BaseResponse>> getUnallocateResult() {
      return this.unallocateResult;
   }

   public final SingleLiveEvent<ApiResponse<VoucherDetailsResponse>> getVoucherDetailsResult() {
      return this.voucherDetailsResult;
   }

   public final SingleLiveEvent<ApiResponse<VoucherEditDetailsResponse>> getEditDetailsResult() {
      return this.editDetailsResult;
   }

   public final ObservableList<Data> getSelectedVoucherField() {
      return this.selectedVoucherField;
   }

   public final OnItemBindClass<Data> getItemBinding() {
      return this.itemBinding;
   }

   /**
    * pickingFromDate is a plain field, so datePickerEvent is what tells the view to read it again.
    */
   public final void pickFromDate() {
      this.pickingFromDate = true;
      this.datePickerEvent.call();
   }

   /**
    * Same as pickFromDate but clears the flag, so the picked date is meant for toDate.
    */
   public final void pickToDate() {
      this.pickingFromDate = false;
      this.datePickerEvent.call();
   }

   /**
    * Marks the list as not loaded before the request so observers do not treat old results as
    * current. A null token is sent as an empty string.
    */
   public final void loadVouchers() {
      this.setLoaded(false);
      SalesRequest repository = this.productsRepository;
      String token = UserSession.INSTANCE.getToken();
      if (token == null) {
         token = "";
      }

      // Loading is cleared in both onResponse and onFinish, so the spinner stops whichever of the
      // two the callback reaches; only onResponse marks the list as loaded.
      repository.fetchVoucher(token, this.buildListParams(), new ApiCallback() {
         @Override
         public void onStart() {
            SalesInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            SalesInvoiceListViewModel.this.setLoaded(true);
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
            SalesInvoiceListViewModel.this.getResult().setValue(result);
         }
      });
   }

   /**
    * Converts both dates from dd/MM/yyyy to yyyy-MM-dd and sends the raw voucherType, so the
    * request carries exactly the "to", "from" and "type" keys.
    */
   private final JsonObject buildListParams() {
      JsonObject params = new JsonObject();
      params.addProperty("to", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
      params.addProperty("from", CommonUtils.INSTANCE.reformatDate(this.fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
      params.addProperty("type", this.voucherType);
      return params;
   }

   /**
    * Maps voucherType to a screen title, for example "creditnote" gives "Sales Returns"; null or
    * an unknown type gives "". Each hash case still checks equals, because different strings can
    * share a hash code.
    */
   public final String getTitle() {
      String title = "";
      String type = this.voucherType;
      if (type != null) {
         switch(type.hashCode()) {
         case -808725189:
            if (type.equals("receipts")) {
               title = "Receipt";
            }
            break;
         case -563530133:
            if (type.equals("creditnote")) {
               title = "Sales Returns";
            }
            break;
         case 109201676:
            if (type.equals("sales")) {
               title = "Sales";
            }
         }
      }

      return title;
   }

   /**
    * Builds the actions for the selected voucher from its flags. The flags are compared with
    * Objects.equals against Boolean.TRUE or FALSE, so a null flag matches neither value and drops
    * the actions that depend on it. With no selection or an unknown type the list is empty. For
    * each of the three known types, print and pdf always come last.
    */
   public final ArrayList<MenuItem> buildActionMenu() {
      ArrayList<MenuItem> actions = new ArrayList<>();
      Data voucher = this.selectedVoucher;
      if (voucher != null) {
         String type = this.voucherType;
         if (type != null) {
            switch (type) {
            case "sales":
               // Only posted sales get edit, return or cancel. Example: posted, has active
               // returns, not allocated and "Active" gives return, print and pdf; with no active
               // returns it gives edit, return, cancel, print and pdf.
               if (Objects.equals(voucher.is_posted(), Boolean.TRUE)) {
                  if (Objects.equals(voucher.getHave_any_active_returns(), Boolean.FALSE) && Objects.equals(voucher.is_allocated(), Boolean.FALSE) && Objects.equals(voucher.getStatus(), "Active")) {
                     actions.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), null, null, 0, false, 60, null));
                     actions.add(new MenuItem("return", this.stringResolver.getStringOrEmpty(R.string.label_return), null, null, 0, false, 60, null));
                     actions.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), null, null, 0, false, 60, null));
                  } else if (Objects.equals(voucher.getHave_any_active_returns(), Boolean.TRUE) && Objects.equals(voucher.is_allocated(), Boolean.FALSE) && Objects.equals(voucher.getStatus(), "Active")) {
                     actions.add(new MenuItem("return", this.stringResolver.getStringOrEmpty(R.string.label_return), null, null, 0, false, 60, null));
                  }
               }

               actions.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), null, null, 0, false, 60, null));
               actions.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), null, null, 0, false, 60, null));
               break;
            case "creditnote":
               // A credit note offers edit and cancel only while its status is exactly "Active".
               if (Objects.equals(voucher.getStatus(), "Active")) {
                  actions.add(new MenuItem("edit", this.stringResolver.getStringOrEmpty(R.string.label_edit), null, null, 0, false, 60, null));
                  actions.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), null, null, 0, false, 60, null));
               }

               actions.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), null, null, 0, false, 60, null));
               actions.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), null, null, 0, false, 60, null));
               break;
            case "receipts":
               // A receipt offers cancel only when is_cancelled is explicitly false; true or null
               // leave only print and pdf.
               if (Objects.equals(voucher.is_cancelled(), Boolean.FALSE)) {
                  actions.add(new MenuItem("cancel", this.stringResolver.getStringOrEmpty(R.string.label_cancel), null, null, 0, false, 60, null));
               }

               actions.add(new MenuItem("print", this.stringResolver.getStringOrEmpty(R.string.label_print), null, null, 0, false, 60, null));
               actions.add(new MenuItem("pdf", this.stringResolver.getStringOrEmpty(R.string.label_pdf), null, null, 0, false, 60, null));
               break;
            default:
               break;
            }
         }
      }

      return actions;
   }

   /**
    * Requests a PDF for the selected voucher using buildVoucherParams, logs the returned status
    * and file, then publishes the whole response on pdfReportResult.
    */
   public final void printPdf() {
      SalesRequest repository = this.productsRepository;
      String token = UserSession.INSTANCE.getToken();
      if (token == null) {
         token = "";
      }

      repository.fetchReportPdf(token, this.buildVoucherParams(), new ApiCallback() {
         @Override
         public void onStart() {
            SalesInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            StringBuilder message = new StringBuilder().append("PDF Print : ");
            // The response data may be null; each read guards it, and StringBuilder then writes
            // "null" into the log line.
            PDFReportResponse statusResponse = (PDFReportResponse) result.getData();
            message = message.append(statusResponse != null ? statusResponse.getStatus() : null).append(' ');
            PDFReportResponse fileResponse = (PDFReportResponse) result.getData();
            Timber.d(message.append(fileResponse != null ? fileResponse.getFile() : null).toString());
            SalesInvoiceListViewModel.this.getPdfReportResult().setValue(result);
         }
      });
   }

   /**
    * Sends "id" and, only for sales and credit notes, "type"; credit notes go out as
    * "salesreturn". Example: a credit note with id 7 gives {"id":7,"type":"salesreturn"}, while a
    * receipt gives only "id". A null id is stored as a JSON null by Gson.
    */
   private final JsonObject buildVoucherParams() {
      JsonObject params = new JsonObject();
      Data voucher = this.selectedVoucher;
      params.addProperty("id", (Number) (voucher != null ? voucher.getId() : null));
      String type = this.voucherType;
      if (type != null) {
         switch (type) {
         case "sales":
            params.addProperty("type", "sales");
            break;
         case "creditnote":
            params.addProperty("type", "salesreturn");
            break;
         default:
            break;
         }
      }

      return params;
   }

   /**
    * Shared by cancel and unallocate. Uses the key "voucher_id" rather than "id", and always includes
    * "type".
    */
   private final JsonObject buildVoucherIdParams() {
      JsonObject params = new JsonObject();
      Data voucher = this.selectedVoucher;
      // Unlike buildVoucherParams, a receipt or unknown type still sends "type" with "". Example:
      // a receipt with id 7 gives {"voucher_id":7,"type":""}.
      params.addProperty("voucher_id", (Number) (voucher != null ? voucher.getId() : null));
      String type = this.voucherType;
      String requestType;
      if (type != null) {
         switch (type) {
         case "sales":
            requestType = "sales";
            break;
         case "creditnote":
            requestType = "salesreturn";
            break;
         default:
            requestType = "";
            break;
         }
      } else {
         requestType = "";
      }

      params.addProperty("type", requestType);
      return params;
   }

   /**
    * Cancel and unallocate build the same body but go to different repository calls, so they must not
    * be swapped.
    */
   public final void cancelVoucher() {
      SalesRequest repository = this.productsRepository;
      String token = UserSession.INSTANCE.getToken();
      if (token == null) {
         token = "";
      }

      repository.cancelVoucher(token, this.buildVoucherIdParams(), new ApiCallback() {
         @Override
         public void onStart() {
            SalesInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            // Loading is cleared here as well as in onFinish, as in the other requests.
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
            SalesInvoiceListViewModel.this.getCancelResult().setValue(result);
         }
      });
   }

   public final void unallocateVoucher() {
      SalesRequest repository = this.productsRepository;
      String token = UserSession.INSTANCE.getToken();
      if (token == null) {
         token = "";
      }

      // Only the repository call differs from cancelVoucher; the body and the callback shape are
      // the same.
      repository.removeAllocation(token, this.buildVoucherIdParams(), new ApiCallback() {
         @Override
         public void onStart() {
            SalesInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
            SalesInvoiceListViewModel.this.getUnallocateResult().setValue(result);
         }
      });
   }

   /**
    * Hands the print job to the shared view model rather than making a request here. It does
    * nothing if no voucher is selected or its id is null. Receipts print as "receipt".
    */
   public final void printVoucher() {
      Data voucher = this.selectedVoucher;
      if (voucher != null) {
         Integer id = voucher.getId();
         if (id != null) {
            // Unboxed only after the null check, so this cannot throw.
            int voucherId = id.intValue();
            String type = this.voucherType;
            String printType;
            if (type != null) {
               switch (type) {
               case "sales":
                  printType = "sales";
                  break;
               case "creditnote":
                  printType = "salesreturn";
                  break;
               case "receipts":
                  printType = "receipt";
                  break;
               default:
                  printType = "";
                  break;
               }
            } else {
               printType = "";
            }

            // The id goes out as text and the receipt data is all zeros; for example, sales id 42
            // gives PrintVoucher("42", "sales", …).
            this.getSharedViewModel().getPrintVoucher().setValue(new PrintVoucher(String.valueOf(voucherId), printType, false, new ReceiptData(0.0, 0.0, 0.0, 0.0, "")));
         }
      }

   }

   /**
    * Fetches edit details for the selected voucher and publishes the response on
    * editDetailsResult; editPurpose is not used by this request.
    */
   public final void loadEditDetails() {
      SalesRequest repository = this.productsRepository;
      String token = UserSession.INSTANCE.getToken();
      if (token == null) {
         token = "";
      }

      repository.fetchVoucherEditDetails(token, this.buildEditParams(), new ApiCallback() {
         @Override
         public void onStart() {
            SalesInvoiceListViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            SalesInvoiceListViewModel.this.getLoading().setValue(false);
            SalesInvoiceListViewModel.this.getEditDetailsResult().setValue(result);
         }
      });
   }

   /**
    * Builds the same keys and the same type mapping as buildVoucherParams, so receipts send only
    * "id".
    */
   private final JsonObject buildEditParams() {
      JsonObject params = new JsonObject();
      Data voucher = this.selectedVoucher;
      params.addProperty("id", (Number) (voucher != null ? voucher.getId() : null));
      String type = this.voucherType;
      if (type != null) {
         switch (type) {
         case "sales":
            params.addProperty("type", "sales");
            break;
         case "creditnote":
            params.addProperty("type", "salesreturn");
            break;
         default:
            break;
         }
      }

      return params;
   }

   /**
    * The defaults give a range from the first day of the current month to today, with an empty
    * type and editPurpose.
    */
   public SalesInvoiceListViewModel(SalesRequest productsRepository, StringResourceProvider stringResolver) {
      super();
      this.productsRepository = productsRepository;
      this.stringResolver = stringResolver;
      this.voucherType = "";
      this.menuItems = new ArrayList<>();
      this.editPurpose = "";
      this.fromDate = new MutableLiveData<>();
      this.toDate = new MutableLiveData<>();
      this.datePickerEvent = new SingleLiveEvent<>();
      this.itemClickEvent = new SingleLiveEvent<>();
      this.pdfReportResult = new SingleLiveEvent<>();
      this.cancelResult = new SingleLiveEvent<>();
      this.unallocateResult = new SingleLiveEvent<>();
      this.voucherDetailsResult = new SingleLiveEvent<>();
      this.editDetailsResult = new SingleLiveEvent<>();
      this.selectedVoucherField = new ObservableArrayList<>();
      // Binding runs for each row and reads voucherType at that moment, so rows that are already
      // bound keep their layout until they are bound again after the type changes.
      this.itemBinding = new OnItemBindClass<Data>().map(Data.class, new OnItemBind<Data>() {
         @Override
         public void onItemBind(ItemBinding itemBinding, int position, Data item) {
            if (itemBinding != null) {
               // Row layout depends on the selected voucher type
               String type = SalesInvoiceListViewModel.this.getVoucherType();
               int layoutRes = R.layout.item_sales_invoice;
               if (type != null) {
                  switch (type) {
                  case "creditnote":
                     layoutRes = R.layout.item_returns_invoice;
                     break;
                  case "receipts":
                     layoutRes = R.layout.item_receipt_invoice;
                     break;
                  default:
                     break;
                  }
               }

               itemBinding.set(4, layoutRes);
            }

            if (itemBinding != null) {
               // Each bound row gets a listener that selects the tapped voucher and then fires
               // itemClickEvent, so selectedVoucher is set before observers react to the event.
               itemBinding.bindExtra(2, new MenuItemListener() {
                  @Override
                  public void onItemSelected(Object item) {
                     // Items that are not Data are ignored, leaving the selection and the event
                     // untouched.
                     if (item instanceof Data) {
                        SalesInvoiceListViewModel.this.setSelectedVoucher((Data) item);
                        SalesInvoiceListViewModel.this.getItemClickEvent().call();
                     }

                  }
               });
            }

            if (itemBinding != null) {
               itemBinding.bindExtra(3, Boolean.valueOf(true));
            }

         }
      });
      // The date defaults come from CommonUtils, and the LiveData objects must exist before these
      // values are set.
      this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
      this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
      // The ids used here are the same strings that getTitle, buildActionMenu and the request
      // builders switch on.
      this.menuItems.add(new MenuItem("sales", this.stringResolver.getStringOrEmpty(R.string.label_sales), Integer.valueOf(R.drawable.ic_outlet), null, 0, false, 56, null));
      this.menuItems.add(new MenuItem("creditnote", this.stringResolver.getStringOrEmpty(R.string.label_returns), Integer.valueOf(R.drawable.ic_outlet), null, 0, false, 56, null));
      this.menuItems.add(new MenuItem("receipts", this.stringResolver.getStringOrEmpty(R.string.label_receipts), Integer.valueOf(R.drawable.ic_outlet), null, 0, false, 56, null));
   }
}
