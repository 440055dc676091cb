/*
 * Fragment that shows the currency master list and fills it once its activity is created by asking
 * CurrenciesListViewModel to copy the shared currency data. It keeps an id-to-view cache like the
 * other fragments, which is emptied when the view is destroyed.
 */
package com.lorbevel.esell.mobile.view.fragment.masters;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.databinding.BaseCurrenciesListBinding;
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment;

import java.util.HashMap;

public final class CurrenciesListFragment extends BaseFragment<CurrenciesListViewModel, BaseCurrenciesListBinding> {
    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.title_currencies);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time this callback runs, the view model clears its list and copies the shared
        // currencies again, so repeated calls do not add duplicates.
        getViewModel().loadCurrencies();
    }

    @Override
    protected Class<CurrenciesListViewModel> getViewModelClass() {
        return CurrenciesListViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_masters_data_currencies;
    }

    @Override
    public int getViewModelId() {
        // binding variable id
        return 4;
    }

    /**
     * Maps a boxed view id to its found View and is created on first lookup.
     */
    private HashMap viewCache10;

    public View findViewCached(int id) {
        if (viewCache10 == null) {
            viewCache10 = new HashMap();
        }
        View cached = (View) viewCache10.get(id);
        // A null lookup result is stored but reads as a miss, so a missing id is searched again on
        // every call.
        if (cached == null) {
            View view = getView();
            // With no view yet or after destruction, null is returned without touching the cache.
            if (view == null) {
                return null;
            }
            cached = view.findViewById(id);
            viewCache10.put(id, cached);
        }
        return cached;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache10;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views after destruction keeps references to the old layout from
        // being returned later.
        clearViewCache();
    }
}
