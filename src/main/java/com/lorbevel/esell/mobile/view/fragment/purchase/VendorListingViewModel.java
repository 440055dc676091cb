/*
 * Holds a vendor list for a listing screen and narrows it by a text filter. setVendors fills the
 * master copy allVendors and the bound list filteredVendors together. filterVendors rebuilds
 * filteredVendors from allVendors, so a filter has vendors to match only after setVendors has run.
 * fetchVendors asks the repository for a ledger report of type "vendors" and reports progress
 * through the inherited loading and result LiveData. A tap on a row reaches the listener in
 * itemBinding, which hands the tapped Data to vendorClickEvent.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VendorListingViewModel extends BaseViewModel<LedgerResponse> {
   private final MutableLiveData<String> searchQuery;
   /**
    * Set with the tapped vendor by the row listener built in the constructor.
    */
   private final SingleLiveEvent<Data> vendorClickEvent;
   /**
    * The list the rows are bound to. It is emptied and refilled in place rather than replaced, so
    * the same ObservableList instance stays bound and its observers see the change.
    */
   private final ObservableList<Data> filteredVendors;
   /**
    * Master copy of the last non-empty list given to setVendors. filterVendors always searches
    * this list, never the already filtered one, so narrowing a query and then widening it works.
    */
   private final ArrayList<Data> allVendors;
   private final ItemBinding<Data> itemBinding;
   private final SalesRequest repository;

   public final MutableLiveData<String> getSearchQuery() {
      return this.searchQuery;
   }

   public final SingleLiveEvent<Data> getVendorClickEvent() {
      return this.vendorClickEvent;
   }

   public final ObservableList<Data> getFilteredVendors() {
      return this.filteredVendors;
   }

   public final ItemBinding<Data> getItemBinding() {
      return this.itemBinding;
   }

   /**
    * A missing token is sent as an empty string. The response is only published through
    * getResult, and nothing here copies it into the vendor lists.
    */
   public final void fetchVendors() {
      String token = UserSession.INSTANCE.getToken();
      // The request carries only the type filter from buildVendorParams. Loading is switched on in
      // onStart and off again in both onResponse and onFinish.
      this.repository.fetchLedgerReport(token == null ? "" : token, this.buildVendorParams(), (new ApiCallback() {
         @Override
         public void onStart() {
            VendorListingViewModel.this.getLoading().setValue(true);
         }

         @Override
         public void onFinish() {
            VendorListingViewModel.this.getLoading().setValue(false);
         }

         @Override
         public void onResponse(ApiResponse result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            VendorListingViewModel.this.getLoading().setValue(false);
            VendorListingViewModel.this.getResult().setValue(result);
         }
      }));
   }

   private final JsonObject buildVendorParams() {
      JsonObject params = new JsonObject();
      params.addProperty("type", "vendors");
      return params;
   }

   /**
    * Case-insensitive substring match over allVendors. An empty query matches every vendor, since
    * every string contains the empty string. For example, with vendors "Acme", "Pacific" and
    * "Zeta", the query "AC" keeps Acme and Pacific.
    */
   public final void filterVendors(String query) {
      Intrinsics.checkParameterIsNotNull(query, "query");
      Iterable<Data> vendors = this.allVendors;
      Collection matches = (Collection)(new ArrayList());

      for (Object element : vendors) {
         String name = ((Data)element).getName();
         // vendors without a name always match
         boolean matched = true;
         if (name != null) {
            matched = StringsKt.contains(name, query, true);
         }

         if (matched) {
            matches.add(element);
         }
      }

      List filtered = (List)matches;
      // The matches are collected in full first, so filteredVendors is cleared only once the new
      // contents are ready.
      this.filteredVendors.clear();
      this.filteredVendors.addAll((Collection)filtered);
   }

   /**
    * Replaces both lists with the given vendors, which also drops any filter that was active.
    */
   public final void setVendors(List<Data> data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      Collection<Data> vendors = (Collection<Data>)data;
      // An empty list is ignored, so the previous vendors and the current filtered view stay as
      // they were.
      if(!vendors.isEmpty()) {
         this.allVendors.clear();
         this.allVendors.addAll(vendors);
         this.filteredVendors.clear();
         this.filteredVendors.addAll(vendors);
      }

   }

   public VendorListingViewModel(SalesRequest productsRepository) {
      super();
      Intrinsics.checkParameterIsNotNull(productsRepository, "productsRepository");
      this.repository = productsRepository;
      this.searchQuery = new MutableLiveData();
      this.vendorClickEvent = new SingleLiveEvent();
      this.allVendors = new ArrayList();
      this.filteredVendors = (ObservableList)(new ObservableArrayList());
      // Every row uses item_vendor, with a listener bound as an extra variable. The listener
      // reacts only to Data items and ignores anything else passed to it.
      ItemBinding binding = ItemBinding.of(4, R.layout.item_vendor).bindExtra(2, (MenuItemListener)(new MenuItemListener() {
         @Override
         public void onItemSelected(Object item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            if (item instanceof Data) {
               ((SingleLiveEvent)VendorListingViewModel.this.getVendorClickEvent()).setValue(item);
            }

         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(binding, "ItemBinding.of<Data>(BR.…         }\n            })");
      this.itemBinding = binding;
   }
}
