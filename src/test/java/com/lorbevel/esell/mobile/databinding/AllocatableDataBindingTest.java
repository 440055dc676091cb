package com.lorbevel.esell.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An allocation row shows its invoice and takes amounts two-way, none above the invoice's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllocatableDataBindingTest {
    @Test
    public void rowRefusesAnAmountAboveTheBalanceAndWritesBackTheRest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = activity.getLayoutInflater().inflate(R.layout.item_allocatable, null);
        activity.setContentView(view);
        AllocatableDataBinding binding = new AllocatableDataBinding(null, view);
        AllocatableData row = NewReceiptViewModelTest.row(12, "100.00");
        binding.setAllocatableData(row);
        binding.executePendingBindings();
        assertEquals("12", binding.voucherNoText.getText().toString());
        assertEquals("100.00", binding.balanceText.getText().toString());

        binding.allocatedAmountEdit.setText("150");
        assertEquals("", row.getAllocatedAmount().get());
        binding.allocatedAmountEdit.setText("60");
        binding.discountAmountEdit.setText("5");
        binding.allocatedCheckBox.setChecked(true);
        assertEquals("60", row.getAllocatedAmount().get());
        assertEquals("5", row.getDiscountAmount().get());
        assertTrue(row.isAllocated().get());
    }
}
