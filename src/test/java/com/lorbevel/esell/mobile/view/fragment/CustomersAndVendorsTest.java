package com.lorbevel.esell.mobile.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse;
import com.lorbevel.esell.mobile.model.master.Countries;
import com.lorbevel.esell.mobile.model.master.Currencies;
import com.lorbevel.esell.mobile.model.master.Emirates;
import com.lorbevel.esell.mobile.repository.CustomerRequest;
import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModel;
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerViewModel;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CustomersAndVendorsTest extends BackendViewModelTest {
    CustomerRequest customers;

    @Before
    public void masters() {
        customers = new CustomerRequest(api, scheduler);
        shared.getCountries().setValue(Collections.singletonList(new Countries("1", "AE", "United Arab Emirates")));
        shared.getEmirates().setValue(Arrays.asList(new Emirates("1", "Dubai"), new Emirates("2", "Sharjah")));
        shared.getCurrencies().setValue(Collections.singletonList(new Currencies("1", "UAE Dirham", "AED", "1")));
    }

    private AddCustomerViewModel customer(String name) {
        AddCustomerViewModel form = new AddCustomerViewModel(customers);
        form.setSharedViewModel(shared);
        form.selectDefaults();
        form.getName().setValue(name);
        form.getPhoneNo().setValue("0501234567");
        return form;
    }

    @Test
    public void newCustomerIsListedAndFoundByNameAndANameTakenIsRefused() {
        AddCustomerViewModel form = customer("Acme Stores");
        int[] invalid = count(form.getInvalidInputEvent());
        form.save();
        assertEquals(1, invalid[0]);
        form.getTrnNo().setValue("100300400500003");
        form.save();
        assertEquals(0, await(form.getResult()).getStatus());

        CustomerListingViewModel list = new CustomerListingViewModel(sales);
        list.loadCustomers();
        list.updateCustomers(await(list.getResult()).getData().getData());
        list.filterCustomers("acme");
        assertEquals(1, list.getCustomers().size());
        assertEquals("Dubai", list.getCustomers().get(0).getEmirate());

        AddCustomerViewModel again = customer("Acme Stores");
        again.getTrnNo().setValue("1");
        again.save();
        ApiResponse<AddCustomerResponse> refused = await(again.getResult());
        assertNotEquals(0, refused.getStatus());
        assertTrue(refused.getErrors().getCustomerIds().get(0).contains("already been taken"));
    }

    @Test
    public void newVendorIsListedAndANameTakenIsRefused() {
        AddVendorViewModel form = new AddVendorViewModel(customers);
        form.setSharedViewModel(shared);
        form.selectFirstDefaults();
        form.getName().setValue("Fresh Farms");
        form.getPhone().setValue("0509876543");
        form.getTrnNo().setValue("100300400500004");
        form.submit();
        assertEquals(0, await(form.getResult()).getStatus());

        VendorListingViewModel list = new VendorListingViewModel(sales);
        list.fetchVendors();
        list.setVendors(await(list.getResult()).getData().getData());
        list.filterVendors("fresh");
        assertEquals(1, list.getFilteredVendors().size());

        AddVendorViewModel again = new AddVendorViewModel(customers);
        again.setSharedViewModel(shared);
        again.selectFirstDefaults();
        again.getName().setValue("Global Supplies");
        again.getPhone().setValue("1");
        again.getTrnNo().setValue("1");
        again.submit();
        assertTrue(await(again.getResult()).getErrors().getVendorIds().get(0).contains("already been taken"));
    }
}
