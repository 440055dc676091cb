package com.lorbevel.esell.mobile.view.fragment.masters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.LiveBackend;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.master.UOM;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryViewModel;
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel;
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel;
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel;
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListViewModel;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.lorbevel.esell.mobile.viewmodel.RefreshMasterDataViewModel;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** The master forms' own checks, and what the backend says to their saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class MasterFormsTest {
    private LiveBackend backend;
    private final SharedViewModel shared = new SharedViewModel();
    private int refused;

    @Before
    public void start() throws IOException {
        backend = new LiveBackend();
        backend.login("admin", "admin123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private <T extends BaseViewModel<?>> T attach(T viewModel) {
        viewModel.setSharedViewModel(shared);
        viewModel.setRefreshMasterDataViewModel(new RefreshMasterDataViewModel(backend.sales));
        return viewModel;
    }

    @Test
    public void unitThatIsNoBaseUnitNeedsBaseUnitAndFactorAndShowsInTheRefreshedList() {
        AddUnitViewModel form = attach(new AddUnitViewModel(backend.sales));
        form.loadUom(null);
        form.getValidationErrorEvent().observeForever(v -> refused++);
        form.getName().setValue("Dozen");
        form.getCode().setValue("DZ");
        form.setBaseUnit("N");
        form.save();
        assertEquals(1, refused);
        assertNull(form.getResult().getValue());

        form.setBaseUnitId("1");
        form.getFactor().setValue("12");
        form.save();
        ApiResponse<?> saved = form.getResult().getValue();
        assertEquals(0, saved.getStatus());
        form.save();
        assertSame("a second tap while the first save is open sends nothing", saved, form.getResult().getValue());

        UnitsListViewModel list = attach(new UnitsListViewModel(new PreferenceStore()));
        list.refresh();
        list.applyMasterData(list.getRefreshMasterDataViewModel().getMasterData().getValue().getData().getData());
        UOM dozen = null;
        for (UOM uom : list.getUnits()) if ("Dozen".equals(uom.getName())) dozen = uom;
        assertEquals("DZ", dozen.getSymbol());
        assertEquals("12", dozen.getExchange_rate());
        assertEquals("1", dozen.getBase_unit_id());
        assertEquals(list.getUnits(), shared.getUoms().getValue());
    }

    @Test
    public void blankRequiredFieldsAreNotSent() {
        AddCountryViewModel country = attach(new AddCountryViewModel(backend.sales));
        country.loadCountry(null);
        country.getValidationErrorEvent().observeForever(v -> refused++);
        country.getNameLiveData().setValue("Qatar");
        country.getCodeLiveData().setValue("  ");
        country.saveCountry();

        AddStateViewModel state = attach(new AddStateViewModel(backend.sales));
        state.loadState(null);
        state.getValidationError().observeForever(v -> refused++);
        state.getName().setValue(" ");
        state.save();

        AddTaxViewModel tax = attach(new AddTaxViewModel(backend.sales));
        tax.bindPercentage(null);
        tax.getValidationErrorEvent().observeForever(v -> refused++);
        tax.getSymbol().setValue("GST");
        tax.save();

        assertEquals(3, refused);
        assertNull(country.getResult().getValue());
        assertNull(state.getResult().getValue());
        assertNull(tax.getResult().getValue());
    }

    @Test
    public void takenNamesComeBackUnderEachFormsErrorKey() {
        AddCountryViewModel country = attach(new AddCountryViewModel(backend.sales));
        country.loadCountry(null);
        country.getNameLiveData().setValue("Oman");
        country.getCodeLiveData().setValue("OM");
        country.saveCountry();
        assertTrue(country.getResult().getValue().getErrors().getCountryNames().get(0).contains("already been taken"));

        AddStateViewModel state = attach(new AddStateViewModel(backend.sales));
        state.loadState(null);
        state.getName().setValue("dubai");
        state.save();
        assertTrue(state.getResult().getValue().getErrors().getStateNames().get(0).contains("already been taken"));

        AddTaxViewModel tax = attach(new AddTaxViewModel(backend.sales));
        tax.bindPercentage(null);
        tax.getSymbol().setValue("VAT5");
        tax.getPercentage().setValue("5");
        tax.save();
        assertTrue(tax.getResult().getValue().getErrors().getTaxCodes().get(0).contains("already been taken"));
    }
}
