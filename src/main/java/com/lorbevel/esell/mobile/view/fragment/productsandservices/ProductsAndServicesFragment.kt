/*
 * Shows products and services as two pager pages under a tab strip, with a sliding indicator and a
 * toolbar add action that opens the add screen for the current page. onCreate sets the toolbar
 * icon from admin access. onActivityCreated then builds the pager, links the tabs and sizes the
 * indicator. The page-change listener keeps selectedTab current, and routeToAddItem reads it when
 * the add event fires.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.FragmentProductsAndServicesBinding
import com.lorbevel.esell.mobile.util.ScreenRouter
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment

class ProductsAndServicesFragment : BaseFragment<ProductsAndServicesViewModel, FragmentProductsAndServicesBinding>() {

    /**
     * Only onPageSelected changes this value: position 1 gives "services" and any other position
     * gives "products".
     */
    private var selectedTab: String = "products"
    /**
     * Pixel width of one tab. It stays 0 until the posted runnable runs, so scroll callbacks
     * before that leave the indicator's left margin at 0.
     */
    private var indicatorWidth: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_products_and_services

    override fun getViewModelClass(): Class<ProductsAndServicesViewModel> = ProductsAndServicesViewModel::class.java

    override fun getTitle(): String = getString(R.string.str_product_and_services)

    /**
     * BindingVariable for ViewModel.class reflection
     *
     * @return BR ViewModelId.
     */
    override fun getViewModelId(): Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Admins get the add icon; other users get -1 in place of a drawable resource.
        viewModel.toolbarProperties.icon.value = if (viewModel.isAdminAccess) R.drawable.ic_add else -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The pager needs its adapter before setupWithViewPager builds tabs from its pages, and
        // setupTabIndicator divides by tabCount, so this order matters.
        setupViewPager(dataBinding.viewPager)
        bindTabLayout(dataBinding.tab, dataBinding.viewPager)
        setupTabIndicator()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager(viewPager: ViewPager) {
        viewPager.adapter = ProductsPagerAdapter(
            viewPager.context,
            childFragmentManager
        )
        // Drags on the pager are swallowed, so the page changes only through the tabs.
        viewPager.setOnTouchListener(TouchIgnoreListener)
    }

    private fun bindTabLayout(tab: TabLayout, viewPager: ViewPager) {
        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter's data changes.
        tab.setupWithViewPager(viewPager, true)
    }

    private fun setupTabIndicator() {
        // Posting waits for layout, so the tab strip's width is measured before it is read.
        dataBinding.tab.post(object : Runnable {
            override fun run() {
                // For example, a tab strip 1080 px wide with 2 tabs gives a 540 px indicator.
                indicatorWidth = dataBinding.tab.width / dataBinding.tab.tabCount
                val indicatorParams = dataBinding.indicator.layoutParams as FrameLayout.LayoutParams
                indicatorParams.width = indicatorWidth
                dataBinding.indicator.layoutParams = indicatorParams
            }
        })
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val indicatorParams = dataBinding.indicator.layoutParams as FrameLayout.LayoutParams
                // For example, position 0 with offset 0.5 and a 540 px width gives a margin of 270
                // px, halfway between the two tabs.
                indicatorParams.leftMargin = ((position + positionOffset) * indicatorWidth).toInt()
                dataBinding.indicator.layoutParams = indicatorParams
            }

            override fun onPageSelected(position: Int) {
                selectedTab = (if (position == 1) "services" else "products")
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        // Whatever value the event carries, the target screen depends only on selectedTab.
        viewModel.toolbarProperties.addEvent.observe(this, Observer<Boolean> {
            routeToAddItem(null)
        })
    }

    private fun routeToAddItem(venter: Void?) {
        // Any value other than "products" opens the service screen.
        if (selectedTab == "products") {
            ScreenRouter.openAddProductFragment(activity as AppCompatActivity, null)
        } else {
            ScreenRouter.openAddServiceFragment(activity as AppCompatActivity, null)
        }
    }

    // Consumes every touch so the pager cannot be swiped
    private object TouchIgnoreListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Ignore!
            return true
        }
    }
}
