package com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.BaseResponse;
import com.lorbevel.esell.mobile.model.expense.SaveExpenseResponse;
import com.lorbevel.esell.mobile.view.fragment.sales.SalesBackend;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class ExpensesAndCashTransferTest {
    private SalesBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    private static int[] count(android.arch.lifecycle.LiveData<?> event) {
        int[] n = {0};
        event.observeForever(v -> n[0]++);
        return n;
    }

    @Test
    public void expenseNeedsEveryFieldAndVatWithinTheAmountThenSavesOnce() throws IOException {
        backend = new SalesBackend("admin", "admin123");
        ExpensesViewModel vm = new ExpensesViewModel(backend.expenses);
        vm.start();
        vm.getPaymentModes().addAll(vm.getResult().getValue().getData().getData().getPayment_mode());
        vm.getExpenseModes().addAll(vm.getDetailsResult().getValue().getData().getData().getPayment_mode());
        assertEquals("Cash", vm.paymentMenuItems().get(0).getItemName());
        int[] incomplete = count(vm.getInvalidInputEvent());
        int[] vatTooHigh = count(vm.getVatExceededEvent());

        vm.setPaymentAccount(vm.paymentMenuItems().get(0).getId());
        vm.getReference().setValue(vm.paymentMenuItems().get(0).getItemName());
        vm.setExpenseAccount(vm.expenseMenuItems().get(0).getId());
        vm.getExpenseCategory().setValue(vm.expenseMenuItems().get(0).getItemName());
        vm.getAmount().setValue("105");
        vm.getVatAmount().setValue("5");
        vm.submit();
        assertEquals(1, incomplete[0]);

        vm.getNarration().setValue("Delivery to the depot");
        vm.getVatAmount().setValue("105.01");
        vm.submit();
        assertEquals(1, vatTooHigh[0]);

        vm.getVatAmount().setValue("5");
        vm.submit();
        ApiResponse<SaveExpenseResponse> saved = vm.getSaveResult().getValue();
        assertEquals(0, saved.getStatus());
        assertNotNull(saved.getData().getVoucher_id());
        vm.submit();
        assertTrue(vm.getSaveResult().getValue() == saved);
    }

    @Test
    public void cashTransferNeedsAnAmountAndTheServerHoldsItToTheCashInHand() throws IOException {
        backend = new SalesBackend("sam", "sam123");
        CashTransferViewModel vm = new CashTransferViewModel(backend.sales);
        int[] noAmount = count(vm.getInvalidInputEvent());
        vm.fetchBalance();
        assertEquals("0.00", vm.getBalance().getValue());

        vm.submit();
        assertEquals(1, noAmount[0]);

        vm.getAmount().setValue("10");
        vm.submit();
        ApiResponse<BaseResponse> refused = vm.getSubmitResult().getValue();
        assertNotEquals(0, refused.getStatus());
        assertTrue(refused.getMessage(), refused.getMessage().contains("cash in hand"));
    }
}
