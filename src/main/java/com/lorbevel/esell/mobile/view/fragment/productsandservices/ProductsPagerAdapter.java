/*
 * Pager adapter for the products and services tabs. Each position is looked up in a fixed
 * page-order array, and the page kind found there picks both the fragment and its tab title.
 * Products and services pages are both ProductsFragment instances, told apart only by the "type"
 * string in their arguments. The context is kept only to load the title strings.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorbevel.esell.app.R;

public final class ProductsPagerAdapter extends FragmentPagerAdapter {
    public static final Companion Companion = new Companion();
    /**
     * Used only to resolve tab title strings.
     */
    private final Context context;

    public ProductsPagerAdapter(Context mContext, FragmentManager fragmentManager) {
        super(fragmentManager);

        this.context = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        ProductsFragment pageFragment;
        Bundle bundle;
        // Position is mapped through pageOrder, so a position outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException before the switch runs.
        switch (pageOrder[position]) {
            case 0: {
                pageFragment = new ProductsFragment();
                bundle = new Bundle();
                // The same fragment class serves both tabs; this argument value is what sets the
                // products page apart from the services page.
                bundle.putString("type", "products");
                pageFragment.setArguments(bundle);
                return (Fragment) pageFragment;
            }
            case 1: {
                pageFragment = new ProductsFragment();
                bundle = new Bundle();
                bundle.putString("type", "services");
                pageFragment.setArguments(bundle);
                return (Fragment) pageFragment;
            }
            default: {
                // Only reached for a page kind other than 0 or 1, which the current pageOrder does
                // not contain.
                return null;
            }
        }
    }

    @Override
    public int getCount() {
        // Tab count follows the array, so it is 2 here.
        return pageOrder.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same mapping as getItem, so each title matches its fragment.
        switch (pageOrder[position]) {
            case 0:
                return this.context.getResources().getString(R.string.title_products);
            case 1:
                return this.context.getResources().getString(R.string.title_services);
            default:
                return null;
        }
    }

    // Page kinds in tab order: 0 = products, 1 = services
    private static final int[] pageOrder;

    static {
        // Reordering these values swaps tab order in getItem and getPageTitle together.
        pageOrder = new int[]{0, 1};
    }

    /**
     * Holder class with a private constructor and no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
