/*
 * Builds a bottom bar that shows a message in the inflated R.layout.view_snackbar view, attached
 * to a root container found from any given view. make does not call show.
 */
package com.lorbevel.esell.mobile.view.custom.snackbar

import android.support.design.widget.BaseTransientBottomBar
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.util.findRootContainer

/**
 * content is passed both as the bar's view and as its ContentViewCallback, so CustomSnackbarView
 * must implement that callback.
 */
class CustomSnackbar(parent: ViewGroup, content: CustomSnackbarView)
    : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    init {
        // Transparent background and zero padding leave all visible styling to the inflated
        // layout.
        getView().setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        getView().setPadding(0, 0, 0, 0)
    }

    companion object {

        // Callers also reach make as CustomSnackbar.maker.make(...) and CustomSnackbar.maker(...).
        @JvmField val maker = this

        operator fun invoke(view: View, message: String) = make(view, message)

        fun make(view: View, message: String): CustomSnackbar {

            val parent = findRootContainer(view) ?: throw IllegalArgumentException("No suitable parent " +
                    "found from the given view. Please provide a valid view.")

            // The layout's root must be a CustomSnackbarView or this cast throws.
            val customView = LayoutInflater.from(view.context).inflate(R.layout.view_snackbar, parent, false) as CustomSnackbarView

            customView.setText(message)

            return CustomSnackbar(parent, customView)
        }
    }
}
