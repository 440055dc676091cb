package com.lorbevel.esell.mobile.view.listener

/**
 * Implemented by the host activity, which asks its registered listeners on a back press.
 */
interface BackClickRegistry {
    fun addBackClickListener(listner: BackClickListener)

    fun removeBackClickListener(listner: BackClickListener)
}
