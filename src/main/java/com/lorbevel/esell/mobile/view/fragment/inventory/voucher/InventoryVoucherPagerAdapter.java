/*
 * Feeds a two-page view pager of goods voucher lists. Each page is a new GoodsVoucherFragment
 * whose "type" argument comes from PAGE_TYPES, and the page titles come from the same table, so
 * each page's title always matches its fragment's type.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorbevel.esell.app.R;

public final class InventoryVoucherPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    /**
     * Page order: value 0 is goods issue and 1 is goods receipt, so the issue page comes first,
     * and the array length is the page count.
     */
    private static final int[] PAGE_TYPES = new int[]{0, 1};
    public static final InventoryVoucherPagerAdapter.Companion Companion = new InventoryVoucherPagerAdapter.Companion((DefaultConstructorMarker)null);

    public Fragment getItem(int position) {
        Fragment fragment = (Fragment)(new GoodsVoucherFragment());
        Bundle bundle = new Bundle();
        // Any value other than 0 maps to "goods_receipt", and a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        bundle.putString("type", PAGE_TYPES[position] == 0 ? "goods_issue" : "goods_receipt");
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getCount() {
        return PAGE_TYPES.length;
    }

    public CharSequence getPageTitle(int position) {
        switch(PAGE_TYPES[position]) {
            case 0:
                return this.context.getString(R.string.title_goods_issue);
            case 1:
                return this.context.getString(R.string.title_goods_receipt);
            default:
                // Null is returned only for a table value other than 0 or 1.
                return null;
        }
    }

    public InventoryVoucherPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
