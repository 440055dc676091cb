package com.lorbevel.esell.mobile.view.listener

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Reports taps on a list's rows as (view id, adapter position). With swipe views set, a row's
 * foreground can be dragged left to reveal its background; a tap on a row so opened reports the
 * background's id and closes the row. A tap on a closed row reports the innermost view with an id
 * under the finger, unless that view or one around it is ignored.
 */
class RecyclerItemClickListener(activity: Activity?, recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    fun interface OnItemClickListener {
        fun onItemClick(viewId: Int, position: Int)
    }

    private val touchSlop = ViewConfiguration.get(activity ?: recyclerView.context).scaledTouchSlop
    private val ignoredIds = HashSet<Int>()
    private var foregroundId = View.NO_ID
    private var backgroundId = View.NO_ID
    private var listener: OnItemClickListener? = null

    private var downX = 0f
    private var downY = 0f
    private var touchedRow: View? = null
    private var swiping = false
    private var startTranslation = 0f
    private var openForeground: View? = null

    fun setIgnoredViewIds(vararg ids: Int): RecyclerItemClickListener {
        ids.forEach { ignoredIds.add(it) }
        return this
    }

    fun setSwipeViews(foregroundId: Int, backgroundId: Int, listener: OnItemClickListener): RecyclerItemClickListener {
        this.foregroundId = foregroundId
        this.backgroundId = backgroundId
        this.listener = listener
        return this
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                touchedRow = rv.findChildViewUnder(e.x, e.y)
                // Touching any other row closes the one left open.
                val open = openForeground
                if (open != null && open !== foregroundOf(touchedRow)) settle(open, false)
            }
            MotionEvent.ACTION_MOVE -> {
                val foreground = foregroundOf(touchedRow) ?: return false
                val dx = e.x - downX
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.y - downY)) {
                    swiping = true
                    startTranslation = foreground.translationX
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (swiping) {
                    drag(foreground, dx)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> if (!swiping && Math.abs(e.x - downX) <= touchSlop && Math.abs(e.y - downY) <= touchSlop) {
                onTap(rv, e)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val foreground = foregroundOf(touchedRow) ?: return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> drag(foreground, e.x - downX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swiping = false
                // Past a third of its width the row stays open, otherwise it springs back.
                settle(foreground, -foreground.translationX > foreground.width / 3f)
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun onTap(rv: RecyclerView, e: MotionEvent) {
        val row = touchedRow ?: return
        val position = rv.getChildAdapterPosition(row)
        if (position == RecyclerView.NO_POSITION) return
        val foreground = foregroundOf(row)
        if (foreground != null && foreground.translationX != 0f) {
            settle(foreground, false)
            listener?.onItemClick(backgroundId, position)
            return
        }
        val viewId = idUnder(row, e.x - row.left - row.translationX, e.y - row.top - row.translationY) ?: View.NO_ID
        if (viewId != View.NO_ID) listener?.onItemClick(viewId, position)
    }

    /**
     * The innermost id under (x, y), relative to view, taking the topmost visible child at each
     * level; null when an ignored view lies on the way.
     */
    private fun idUnder(view: View, x: Float, y: Float): Int? {
        if (view.id in ignoredIds) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                val left = child.left + child.translationX
                val top = child.top + child.translationY
                if (child.visibility == View.VISIBLE && x >= left && x < left + child.width && y >= top && y < top + child.height) {
                    val id = idUnder(child, x - left, y - top) ?: return null
                    return if (id != View.NO_ID) id else view.id
                }
            }
        }
        return view.id
    }

    private fun foregroundOf(row: View?): View? =
        if (row == null || foregroundId == View.NO_ID) null else row.findViewById(foregroundId)

    private fun drag(foreground: View, dx: Float) {
        foreground.translationX = Math.max(-foreground.width.toFloat(), Math.min(0f, startTranslation + dx))
    }

    private fun settle(foreground: View, open: Boolean) {
        foreground.translationX = if (open) -foreground.width.toFloat() else 0f
        openForeground = if (open) foreground else null
    }
}
