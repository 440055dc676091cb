/*
 * Tests RecyclerItemClickListener on a real RecyclerView of three rows, each 100 px tall, laid out
 * at 900 × 600 in a Robolectric activity. Each row is a foreground view stacked over a background
 * view of the same size. Touch events go straight into the listener's intercept and touch
 * callbacks, so each test controls every event. Each reported click is recorded as fg or bg
 * followed by the row position.
 */
package com.lorbevel.esell.mobile.view.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerItemClickListenerTest {
    /**
     * Both ids are made at run time with generateViewId, so neither matches an aapt-generated
     * resource id.
     */
    private static final int FG = View.generateViewId();
    private static final int BG = View.generateViewId();

    private RecyclerView list;
    private RecyclerItemClickListener listener;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Rows are created but never bound to data; only their size and child ids matter to the
        // listener.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                // Rows are 100 px tall, so y 50 falls in row 0, 150 in row 1 and 250 in row 2.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                View background = new View(parent.getContext());
                background.setId(BG);
                View foreground = new View(parent.getContext());
                foreground.setId(FG);
                // The background is added first, so the foreground is drawn on top of it and is
                // the topmost view under a touch.
                row.addView(background, new FrameLayout.LayoutParams(-1, -1));
                row.addView(foreground, new FrameLayout.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        // Measure and layout are run by hand so the three rows have bounds to hit before any touch
        // arrives.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 600);
        listener = new RecyclerItemClickListener(activity, list)
                .setSwipeViews(FG, BG, (viewId, position) -> clicks.add((viewId == BG ? "bg" : viewId == FG ? "fg" : "?") + position));
    }

    /**
     * Events go to onInterceptTouchEvent until the listener has claimed the gesture, and to
     * onTouchEvent after that. This follows how RecyclerView passes later events to a listener
     * whose intercept returned true.
     */
    private boolean send(int action, float x, float y, boolean intercepted) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        if (intercepted) {
            listener.onTouchEvent(list, event);
            return true;
        }
        return listener.onInterceptTouchEvent(list, event);
    }

    private void tap(float x, float y) {
        send(MotionEvent.ACTION_DOWN, x, y, false);
        send(MotionEvent.ACTION_UP, x, y, false);
    }

    private View foregroundOfRow(int index) {
        return list.getChildAt(index).findViewById(FG);
    }

    @Test
    public void tapOnClosedRowReportsTheTopmostViewUnlessItIsIgnored() {
        // The first tap hits row 1 and reports its foreground. Once FG is ignored, the tap on row
        // 2 reports nothing, so a closed row does not fall through to its background.
        tap(450, 150);
        listener.setIgnoredViewIds(FG);
        tap(450, 250);

        assertEquals(Collections.singletonList("fg1"), clicks);
    }

    @Test
    public void onlyADragPastAThirdOpensTheRowAndATapOnTheOpenRowReportsTheIgnoredBackground() {
        listener.setIgnoredViewIds(BG);

        // A drag from 600 to 400 covers 200 px, which is under a third of the 900 width, so on
        // release the row is back at 0.
        send(MotionEvent.ACTION_DOWN, 600, 50, false);
        // The move is intercepted, so the up event that follows is sent to onTouchEvent.
        assertTrue(send(MotionEvent.ACTION_MOVE, 400, 50, false));
        send(MotionEvent.ACTION_UP, 400, 50, true);
        assertEquals(0f, foregroundOfRow(0).getTranslationX(), 0f);

        // A 400 px drag passes a third of the width (300), so the foreground slides the full width
        // left, to −900.
        send(MotionEvent.ACTION_DOWN, 600, 50, false);
        assertTrue(send(MotionEvent.ACTION_MOVE, 200, 50, false));
        send(MotionEvent.ACTION_UP, 200, 50, true);
        assertEquals(-900f, foregroundOfRow(0).getTranslationX(), 0f);

        // With row 0 open, the tap lands on the background and is reported even though BG is
        // ignored, and the row closes again.
        tap(450, 50);

        assertEquals(Collections.singletonList("bg0"), clicks);
        assertEquals(0f, foregroundOfRow(0).getTranslationX(), 0f);
    }
}
