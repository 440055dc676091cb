/*
 * Content view for a BaseTransientBottomBar. The bar calls animateContentIn and animateContentOut,
 * and this view fades the message text over the delay and duration the bar passes.
 */
package com.lorbevel.esell.mobile.view.custom.snackbar

import android.content.Context
import android.support.design.widget.BaseTransientBottomBar
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lorbevel.esell.app.R

/**
 * Root of view_snackbar: shows the message and fades it in and out with the bar.
 */
class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseTransientBottomBar.ContentViewCallback {

    /**
     * Looked up on first use, because the child exists only once view_snackbar has been inflated
     * into this view.
     */
    private val messageView: TextView by lazy { findViewById<TextView>(R.id.snackbar_message) }

    fun setText(message: String) {
        messageView.text = message
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Alpha is reset first so the fade always starts from fully hidden, even when an earlier
        // animation was cut short.
        messageView.alpha = 0f
        messageView.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Alpha is set to fully visible before fading out, for the same reason.
        messageView.alpha = 1f
        messageView.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}
