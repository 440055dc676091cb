/*
 * Checks, under Robolectric with the app's own application class, that ProductReturnViewModel
 * totals the return lines from the typed quantity, rate and tax percentage of each line. It also
 * checks that submit refuses a quantity above what is left to return, or no quantity at all, by
 * firing its invalid-quantity event, turning canSubmit off and leaving the result empty.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.model.sales.VoucherItems;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class ProductReturnViewModelTest {
    private final SharedViewModel shared = new SharedViewModel();

    /**
     * Parses a line from JSON in the form the API sends: 3 sold, max as the returnable quantity,
     * and tax as a string percentage.
     */
    private static VoucherItems line(int id, double max, double rate, String tax) {
        return new Gson().fromJson("{\"id\":" + id + ",\"quantity\":3,\"max_returnable_quantity\":" + max + ",\"rate\":" + rate
                + ",\"tax_percentage\":\"" + tax + "\"}", VoucherItems.class);
    }

    private ProductReturnViewModel returnScreen(String type) {
        ProductReturnViewModel vm = new ProductReturnViewModel(new SalesRequest(null, null));
        vm.sharedViewModel = shared;
        vm.setVoucherType(type);
        return vm;
    }

    @Test
    public void returnTotalsFollowTheQuantitiesAndRefuseMoreThanIsLeftToReturn() {
        ProductReturnViewModel vm = returnScreen("sales");
        VoucherItems juice = line(1, 2, 10.0, "5");
        VoucherItems water = line(2, 1, 4.0, "0");
        vm.getReturnItems().addAll(Arrays.asList(juice, water));
        // The events are counted through a one-element array, because the lambda can only capture
        // effectively final locals.
        int[] refused = {0};
        vm.getInvalidQuantityEvent().observeForever(v -> refused[0]++);

        juice.getReturnQuantity().set("2");
        water.getReturnQuantity().set("1");
        // Net is 2 × 10 + 1 × 4 = 24. VAT is 5% of 20 plus 0% of 4, which is 1. The grand total is
        // 25.
        vm.recalculateTotals();
        assertEquals("24.00", vm.getNetTotal().getValue());
        assertEquals("1.00", vm.getVatTotal().getValue());
        assertEquals("25.00", vm.getGrandTotal().getValue());
        assertTrue(vm.getCanSubmit().getValue());

        // 3 is above juice's max of 2, so submit fires one event and produces no result.
        juice.getReturnQuantity().set("3");
        vm.submit();
        assertEquals(1, refused[0]);
        assertFalse(vm.getCanSubmit().getValue());
        assertNull(vm.getSubmitResult().getValue());

        // An empty quantity and a zero quantity together mean nothing to return, and submit
        // refuses that too, firing the event a second time.
        juice.getReturnQuantity().set("");
        water.getReturnQuantity().set("0");
        vm.submit();
        assertEquals(2, refused[0]);
    }
}
