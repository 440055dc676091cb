package com.lorbevel.esell.mobile.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.ProductGroup;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupViewModel;
import com.lorbevel.esell.mobile.view.fragment.products.ProductsGroupViewModel;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModel;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel;

import org.junit.Test;

import java.util.List;

public class ProductsAndServicesTest extends BackendViewModelTest {

    private List<Data> load(String type) {
        ProductsViewModel products = new ProductsViewModel(sales, new PreferenceStore());
        products.loadProducts(type);
        return await(products.getResult()).getData().getData();
    }

    @Test
    public void genericGroupThenAProductInItThenTheInventoryList() {
        AddProductGroupViewModel group = new AddProductGroupViewModel(sales);
        group.setGroupType("option_generic");
        group.getGroupName().setValue("Dairy");
        group.save();
        assertEquals(0, await(group.getResult()).getStatus());

        ProductsGroupViewModel generics = new ProductsGroupViewModel(sales, new PreferenceStore());
        generics.setOptionType("option_generic");
        generics.loadGroups();
        ProductGroup dairy = null;
        for (ProductGroup g : await(generics.getResult()).getData().getData()) if ("Dairy".equals(g.getName())) dairy = g;
        assertNotNull(dairy);

        AddProductsViewModel product = new AddProductsViewModel(sales);
        product.getPartNumber().setValue("MLK-1");
        product.getDescription().setValue("Milk 1L");
        product.setGenericId(dairy.getId());
        product.setUomId("1");
        product.setTaxPercentageId("1");
        product.saveProduct();
        assertEquals(0, await(product.getSaveResult()).getStatus());

        Data milk = byName(load("inventory"), "MLK-1");
        assertEquals("Milk 1L", milk.getDescription());
        assertEquals("Dairy", milk.getGeneric_name());
    }

    @Test
    public void serviceNeedsNameAndTaxAndIsSavedInThePickedGroup() {
        AddServiceViewModel service = new AddServiceViewModel(sales);
        int[] invalid = count(service.getValidationFailedEvent());
        service.getName().setValue("Cleaning");
        service.save();
        assertEquals(1, invalid[0]);
        assertNull(service.getResult().getValue());

        service.fireFirstClick();
        await(service.getGroupsResult());
        for (MenuItem m : service.toGroupMenuItems()) {
            if ("Indirect Expenses".equals(m.getItemName())) {
                service.setGroupId(m.getId());
                service.getGroup().setValue(m.getItemName());
            }
        }
        service.setTaxId("1");
        service.save();
        assertEquals(0, await(service.getResult()).getStatus());

        Data cleaning = byName(load("expenses"), "Cleaning");
        assertEquals("Indirect Expenses", cleaning.getLedger_group_name());
        assertEquals("5", cleaning.getTax_percentage());
    }
}
