package com.lorbevel.esell.mobile.view.listener

/**
 * Receives the item (usually a MenuItem, or the row's data) picked in a list, a menu or an
 * options dialog.
 */
interface MenuItemListener {
    fun onItemSelected(item: Any)
}
