package com.lorbevel.esell.mobile.view.listener

/**
 * Asked first on a back press; returns true when it consumed the press.
 */
interface BackClickListener {
    fun handleBackPress(): Boolean
}
