/*
 * Checks, under Robolectric with a plain Application, how NewReceiptItemListingViewModel takes
 * invoice rows from a SharedViewModel, spreads a typed amount over them, moves money when rows are
 * ticked or unticked, and resets the totals and the shared discount when cleared.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An entered amount spread over several open invoices, each up to its balance less its discount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewReceiptItemListingViewModelTest {
    /**
     * The balance string fills both amount places of the constructor, so each row's open amount
     * equals the balance the test passes.
     */
    private static AllocatableData row(int id, String balance) {
        return new AllocatableData(id, null, id, "Sales Invoice", "2024-01-01", balance, balance, "0.00", "0.00", "13", null);
    }

    @Test
    public void enteredAmountIsSpreadInOrderAndNoRowTakesMoreThanItsBalanceLessDiscount() {
        SharedViewModel shared = new SharedViewModel();
        NewReceiptItemListingViewModel listing = new NewReceiptItemListingViewModel();
        // loadItems runs only after the three rows and the first row's discount of 10 are in the
        // shared model, so the listing sees all of them.
        listing.setSharedViewModel(shared);
        shared.getAllocatableData().add(row(1, "100.00"));
        shared.getAllocatableData().add(row(2, "50.00"));
        shared.getAllocatableData().add(row(3, "80.00"));
        shared.getAllocatableData().get(0).getDiscountAmount().set("10");
        listing.loadItems();

        // With 120 entered, row 1 takes its 100 less the 10 discount, which is 90. Row 2 takes the
        // 30 that remains of its 50. Row 3 gets nothing, so it stays empty and unticked.
        listing.getAmountToAllocate().setValue("120");
        listing.allocateEnteredAmount();
        assertEquals("90.00", listing.getAllocatableItems().get(0).getAllocatedAmount().get());
        assertEquals("30.00", listing.getAllocatableItems().get(1).getAllocatedAmount().get());
        assertEquals("", listing.getAllocatableItems().get(2).getAllocatedAmount().get());
        assertFalse(listing.getAllocatableItems().get(2).isAllocated().get());
        // The total is the sum of the allocations, 90 + 30, shown to two decimals.
        assertEquals("120.00", listing.getGrantTotalText().getValue());

        // Ticking the third row takes nothing more than what is left of the amount: none.
        listing.getAllocatableItems().get(2).isAllocated().set(true);
        assertFalse(listing.getAllocatableItems().get(2).isAllocated().get());
        // With more entered, it takes the rest; unticking gives it back.
        listing.getAmountToAllocate().setValue("150");
        listing.getAllocatableItems().get(2).isAllocated().set(true);
        assertEquals("30.00", listing.getAllocatableItems().get(2).getAllocatedAmount().get());
        // Unticking row 2 frees its 30, so the total is 90 + 30 = 120.
        listing.getAllocatableItems().get(1).isAllocated().set(false);
        assertEquals("120.00", listing.getGrantTotalText().getValue());

        // Clearing takes the total back to zero and also leaves the shared model's discount at
        // zero.
        listing.clearAllocations();
        assertEquals("0.00", listing.getGrantTotalText().getValue());
        assertEquals(0.0, shared.getDiscount(), 0.001);
    }
}
