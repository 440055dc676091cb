package com.lorbevel.esell.mobile.view.fragment.dialog

import com.lorbevel.esell.app.R

/**
 * The options dialog with a title (argument "title") and an icon on each option.
 */
class OptionsDialogFragment2 : OptionsDialogFragment() {

    override val dialogLayout: Int = R.layout.drawable_dialog_options

    override val itemLayout: Int = R.layout.item_drawable_options

    override fun dialogTitle(): String? = arguments?.getString("title")
}
