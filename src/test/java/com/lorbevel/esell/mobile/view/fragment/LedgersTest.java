package com.lorbevel.esell.mobile.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.LedgerViewModel;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerViewModel;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.AddLedgerGroupsViewModel;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsViewModel;

import org.junit.Test;

import java.util.List;

public class LedgersTest extends BackendViewModelTest {

    private List<Data> loadLedgers() {
        LedgerViewModel ledgers = new LedgerViewModel(sales);
        ledgers.setSharedViewModel(shared);
        ledgers.loadLedger();
        List<Data> rows = await(ledgers.getResult()).getData().getData();
        await(ledgers.getLedgerResult());
        return rows;
    }

    private List<Data> loadGroups(String parent) {
        LedgerGroupsViewModel groups = new LedgerGroupsViewModel(sales);
        groups.loadGroups(parent);
        return await(groups.getResult()).getData().getData();
    }

    private ApiResponse<?> save(AddLedgerViewModel editor) {
        editor.save();
        return await(editor.getResult());
    }

    @Test
    public void ledgerSavedInAPickedGroupIsListed() {
        loadLedgers();
        AddLedgerViewModel editor = new AddLedgerViewModel(sales);
        List<MenuItem> groups = editor.toGroupMenuItems(shared.getLedgerData());
        MenuItem rentGroup = null;
        for (MenuItem m : groups) if ("Indirect Expenses".equals(m.getItemName())) rentGroup = m;
        editor.selectGroup(rentGroup);
        editor.getName().setValue("Rent");
        editor.getOpening().setValue("1500");

        assertEquals(0, save(editor).getStatus());
        Data rent = byName(loadLedgers(), "Rent");
        assertEquals("Indirect Expenses", rent.getLedger_group_name());
        assertEquals("1500.00", rent.getCurrent_balance());
    }

    @Test
    public void ledgerNeedsNameGroupAndANumericOpeningAndAnEditKeepsTheOpening() {
        AddLedgerViewModel editor = new AddLedgerViewModel(sales);
        int[] invalid = count(editor.getValidationFailedEvent());
        editor.getName().setValue("Rent");
        editor.save();
        editor.setGroupId("42");
        editor.getOpening().setValue("12a");
        editor.save();
        assertEquals(2, invalid[0]);
        assertNull(editor.getResult().getValue());

        Data bank = byName(loadLedgers(), "Bank Account");
        AddLedgerViewModel edit = new AddLedgerViewModel(sales);
        edit.bindLedger(bank);
        edit.getName().setValue("Main Bank");
        assertEquals(0, save(edit).getStatus());
        assertEquals(bank.getCurrent_balance(), byName(loadLedgers(), "Main Bank").getCurrent_balance());
    }

    @Test
    public void groupListShowsEveryGroupAndAGroupIsSavedUnderItsParent() {
        List<Data> all = loadGroups(null);
        Data indirect = byName(all, "Indirect Expenses");
        assertNotNull(indirect);

        AddLedgerGroupsViewModel self = new AddLedgerGroupsViewModel(sales);
        self.bindGroup(indirect);
        for (MenuItem m : self.toGroupMenuItems(all)) assertFalse("Indirect Expenses".equals(m.getItemName()));

        AddLedgerGroupsViewModel editor = new AddLedgerGroupsViewModel(sales);
        int[] invalid = count(editor.getValidationFailedEvent());
        editor.getName().setValue("Rent & Rates");
        editor.save();
        assertEquals(1, invalid[0]);
        editor.selectGroup(new MenuItem(indirect.getId(), indirect.getName(), -1, "", 0, true));
        editor.save();
        assertEquals(0, await(editor.getResult()).getStatus());

        List<Data> children = loadGroups(indirect.getId());
        assertEquals(1, children.size());
        assertEquals("Rent & Rates", children.get(0).getName());
        assertTrue(loadGroups(null).size() > all.size());
    }
}
