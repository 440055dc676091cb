/*
 * Holds state shared between screens. Master lists (currencies, countries, emirates, units, tax
 * percentages, expense heads) are kept as observable LiveData. Alongside them sit working lists of
 * new items, ledger and allocatable data, plus a discount, voucher details and edit data, the
 * selected party, tax flags, and one-shot print and print-preview events. It has no logic of its
 * own, and every holder of the same instance reads and writes the same fields directly.
 */
package com.lorbevel.esell.mobile.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.PrintVoucher;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.master.Countries;
import com.lorbevel.esell.mobile.model.master.Currencies;
import com.lorbevel.esell.mobile.model.master.Emirates;
import com.lorbevel.esell.mobile.model.master.ExpenseHead;
import com.lorbevel.esell.mobile.model.master.TaxPercentage;
import com.lorbevel.esell.mobile.model.master.UOM;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.model.sales.VoucherDetails;
import com.lorbevel.esell.mobile.model.sales.VoucherEditData;

import java.util.ArrayList;
import java.util.List;

public final class SharedViewModel extends ViewModel {

    /**
     * Each master list holds null until some caller sets it, so observers should expect null
     * before the first load.
     */
    private final MutableLiveData<List<Currencies>> currencies = new MutableLiveData<>();

    private final MutableLiveData<List<Countries>> countries = new MutableLiveData<>();

    private final MutableLiveData<List<Emirates>> emirates = new MutableLiveData<>();

    private final MutableLiveData<List<UOM>> uoms = new MutableLiveData<>();

    private final MutableLiveData<List<TaxPercentage>> taxPercentages = new MutableLiveData<>();

    private final MutableLiveData<List<ExpenseHead>> expenseHeads = new MutableLiveData<>();

    /**
     * Built once with Yes at index 0 and No at index 1, and the same list is returned on every
     * call.
     */
    private final List<String> yesNoOptions = CollectionsKt.listOf(new String[]{"Yes", "No"});

    /**
     * These lists are final and returned without copying, so items one holder adds or removes are
     * seen by every other holder. Nothing here ever clears them.
     */
    private final ArrayList<NewItem> newItems = new ArrayList<>();

    private final ArrayList<Data> ledgerData = new ArrayList<>();

    private final ArrayList<AllocatableData> allocatableData = new ArrayList<>();

    /**
     * A plain double starting at 0.0; the setter stores any value without a range check.
     */
    private double discount;

    private VoucherDetails voucherDetails;

    private VoucherEditData voucherEditData;

    /**
     * Starts as an empty string rather than null, though setPartyId stores whatever it is given,
     * including null.
     */
    private String partyId = "";

    /**
     * Print and preview use separate events, so an observer of one is not triggered by the other.
     */
    private final SingleLiveEvent<PrintVoucher> printVoucher = new SingleLiveEvent<>();

    private final SingleLiveEvent<PrintVoucher> printVoucherPreview = new SingleLiveEvent<>();

    /**
     * excludeTax starts false and taxable starts true until their setters change them.
     */
    private boolean excludeTax;

    private boolean taxable = true;

    public MutableLiveData<List<Currencies>> getCurrencies() {
        return currencies;
    }

    public MutableLiveData<List<Countries>> getCountries() {
        return countries;
    }

    public MutableLiveData<List<Emirates>> getEmirates() {
        return emirates;
    }

    public MutableLiveData<List<UOM>> getUoms() {
        return uoms;
    }

    public MutableLiveData<List<TaxPercentage>> getTaxPercentages() {
        return taxPercentages;
    }

    public MutableLiveData<List<ExpenseHead>> getExpenseHeads() {
        return expenseHeads;
    }

    public List<String> getYesNoOptions() {
        return yesNoOptions;
    }

    public ArrayList<NewItem> getNewItems() {
        return newItems;
    }

    public ArrayList<Data> getLedgerData() {
        return ledgerData;
    }

    public ArrayList<AllocatableData> getAllocatableData() {
        return allocatableData;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setVoucherDetails(VoucherDetails voucherDetails) {
        this.voucherDetails = voucherDetails;
    }

    /**
     * Edit data starts null and stays null until a screen sets it.
     */
    public void setVoucherEditData(VoucherEditData voucherEditData) {
        this.voucherEditData = voucherEditData;
    }

    public VoucherEditData getVoucherEditData() {
        return voucherEditData;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyId() {
        return partyId;
    }

    public SingleLiveEvent<PrintVoucher> getPrintVoucher() {
        return printVoucher;
    }

    public SingleLiveEvent<PrintVoucher> getPrintVoucherPreview() {
        return printVoucherPreview;
    }

    public void setExcludeTax(boolean excludeTax) {
        this.excludeTax = excludeTax;
    }

    public boolean isExcludeTax() {
        return excludeTax;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public boolean isTaxable() {
        return taxable;
    }
}
