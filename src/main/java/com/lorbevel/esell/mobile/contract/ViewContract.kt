package com.lorbevel.esell.mobile.contract

/**
 * Steps a screen runs once its view and activity exist, in this order.
 */
interface ViewContract {
    fun initViews()

    fun observeLoading()

    fun setupListeners()
}
