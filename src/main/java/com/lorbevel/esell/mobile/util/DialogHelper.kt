package com.lorbevel.esell.mobile.util

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import timber.log.Timber

/**
 * The app's two dialogs: showError for a failed call, showConfirmDialog for a titled question or
 * notice with its own buttons. Nothing is shown without a context.
 */
object DialogHelper {

    /**
     * Shows the message with an OK button; the error's own text stands in for an empty message.
     */
    fun showError(context: Context?, message: String?, error: Throwable? = null) {
        if (context == null) return
        error?.let { Timber.e(it) }
        val text = if (message.isNullOrEmpty()) error?.localizedMessage else message
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Shows title and message; the positive button reads OK unless labelled, and the negative one
     * appears only with a label.
     */
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveLabel: String? = null,
        negativeLabel: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        if (context == null) return
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel ?: context.getString(android.R.string.ok), positiveListener)
        if (negativeLabel != null) builder.setNegativeButton(negativeLabel, negativeListener)
        builder.show()
    }
}
