/*
 * Hosts a tabbed pager of inventory voucher pages, with an indicator view that slides under the
 * tabs. Once the activity is created, the pager gets its adapter and a touch blocker, the tab
 * layout is linked to it, and the indicator is sized and made to follow scrolling. The indicator
 * width is the tab layout's width divided by the tab count, read after layout. Page-scroll
 * callbacks then set its left margin from the scroll position times that width. Because the pager
 * consumes all touches, pages change through the tabs rather than by swiping.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.InventoryVouchersFragmentBinding
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class InventoryVoucherFragment : BaseFragment<InventoryVoucherViewModel, InventoryVouchersFragmentBinding>() {

    override fun getViewModelClass(): Class<InventoryVoucherViewModel> {
        return InventoryVoucherViewModel::class.java
    }

    override fun getTitle(): String {
        return getString(R.string.title_inventory_vouchers)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is set first so setupWithViewPager can build tabs from it. setupTabIndicator then
        // divides by that tab count.
        setupPager(dataBinding.viewPager)
        linkTabs(dataBinding.tab, dataBinding.viewPager)
        setupTabIndicator()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPager(viewPager: ViewPager) {
        viewPager.adapter =
            InventoryVoucherPagerAdapter(viewPager.context, childFragmentManager)
        // TouchBlocker consumes every touch, so the pager cannot be swiped by hand.
        viewPager.setOnTouchListener(TouchBlocker)
    }

    private fun linkTabs(tab: TabLayout, viewPager: ViewPager) {
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes.
        tab.setupWithViewPager(viewPager, true)
    }

    /**
     * Shared by the posted sizing block and the scroll listener. It stays 0 until the post runs,
     * so any earlier scroll callback leaves the margin at 0.
     */
    private var indicatorWidth = 0

    private fun setupTabIndicator() {
        // Posted so the tab layout's width is read after layout, when it is no longer 0.
        dataBinding.tab.post {
            // For example, a tab layout 1080 px wide with 3 tabs gives an indicator 360 px wide.
            this.indicatorWidth = dataBinding.tab.width / dataBinding.tab.tabCount
            val layoutParams = dataBinding.indicator.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = indicatorWidth
            dataBinding.indicator.layoutParams = layoutParams
        }
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val layoutParams =
                    dataBinding.indicator.layoutParams as FrameLayout.LayoutParams
                // For example, position 1 scrolled halfway (offset 0.5) with width 360 gives a
                // left margin of 540, halfway between tabs 1 and 2.
                layoutParams.leftMargin =
                    ((position.toFloat() + positionOffset) * indicatorWidth).toInt()
                dataBinding.indicator.layoutParams = layoutParams
            }

            override fun onPageSelected(position: Int) {}
        })

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_inventory_vouchers
    }

    override fun getViewModelId(): Int {
        return 4
    }

    companion object {
        private object TouchBlocker : View.OnTouchListener {

            /**
             * Returning true marks each event as handled, so the ViewPager's own touch handling
             * never runs.
             */
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        }
    }
}
