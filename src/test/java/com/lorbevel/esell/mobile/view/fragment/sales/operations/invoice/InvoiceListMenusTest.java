/*
 * Checks which actions the invoice list view models offer for a selected voucher, with no screen
 * or backend. Each sales case builds a fresh SalesInvoiceListViewModel, sets a voucher type and a
 * voucher parsed from JSON flags, and compares the ids of buildActionMenu in order. The purchase
 * case checks the voucher types the purchase list offers, then the actions for an active debit
 * note.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvoiceListMenusTest {
    /**
     * Strings come from the test application's resources, so the menus are built with real labels.
     */
    private final StringResourceProvider strings = new StringResourceProvider(RuntimeEnvironment.getApplication());

    /**
     * Only the ids are compared, so changes to labels or icons don't matter to these tests.
     */
    private static List<String> ids(List<MenuItem> items) {
        List<String> ids = new ArrayList<>();
        for (MenuItem item : items) ids.add(item.getId());
        return ids;
    }

    private List<String> salesActions(String type, String flags) {
        // The view model is built on a SalesRequest made from nulls; only the menu building is
        // under test.
        SalesInvoiceListViewModel vm = new SalesInvoiceListViewModel(new SalesRequest(null, null), strings);
        vm.setVoucherType(type);
        // The flags are pasted after an id of 1 into one JSON object, so each caller must end its
        // string without a trailing comma.
        vm.setSelectedVoucher(new Gson().fromJson("{\"id\":1," + flags + "}", Data.class));
        return ids(vm.buildActionMenu());
    }

    @Test
    public void salesActionsFollowTheInvoiceState() {
        // Trailing comma on purpose, so a returns flag can be added to it.
        String open = "\"is_posted\":true,\"status\":\"Active\",\"is_allocated\":false,";
        // A posted, active, unallocated invoice with no returns gets every action.
        assertEquals(Arrays.asList("edit", "return", "cancel", "print", "pdf"), salesActions("sales", open + "\"have_any_active_returns\":false"));
        // Once a return is active, edit and cancel go away but a further return is still offered.
        assertEquals(Arrays.asList("return", "print", "pdf"), salesActions("sales", open + "\"have_any_active_returns\":true"));
        // An invoice with an allocation can only be printed or exported.
        assertEquals(Arrays.asList("print", "pdf"), salesActions("sales", "\"is_posted\":true,\"status\":\"Active\",\"is_allocated\":true,\"have_any_active_returns\":false"));
        // A cancelled credit note keeps only print and PDF.
        assertEquals(Arrays.asList("print", "pdf"), salesActions("creditnote", "\"status\":\"Cancelled\""));
        // A receipt that is not cancelled can still be cancelled.
        assertEquals(Arrays.asList("cancel", "print", "pdf"), salesActions("receipts", "\"is_cancelled\":false"));
    }

    @Test
    public void purchaseListOffersPurchasesDebitNotesAndPayments() {
        PurchaseInvoiceListViewModel vm = new PurchaseInvoiceListViewModel(new SalesRequest(null, null), strings);
        assertEquals(Arrays.asList("purchase", "debitnote", "receipts"), ids(vm.getMenuItems()));
        vm.setVoucherType("debitnote");
        vm.setSelectedInvoice(new Gson().fromJson("{\"id\":1,\"status\":\"Active\"}", Data.class));
        assertEquals(Arrays.asList("edit", "cancel", "print", "pdf"), ids(vm.buildMenuItems()));
    }
}
