/*
 * Moves a ViewPager forward on a timer. One Runnable, posted to a main-looper Handler, moves one
 * page and reposts itself after mInterval. Every other post is preceded by removeCallbacks, so
 * only one task is pending at a time. mAutoScroll records whether scrolling was asked for: touch
 * events and re-attachment read it to pause, resume or restart the task. Detaching removes the
 * task but keeps the flag.
 */
package com.dravirex.zhongqing.widget.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that moves to the next page every interval while auto scroll is on, wrapping to
 * the first page after the last. Auto scroll pauses while the user touches the pager.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000;

    /**
     * The main looper makes the task run on the UI thread, where setCurrentItem has to be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mInterval = DEFAULT_INTERVAL;
    private boolean mAutoScroll;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The task reposts itself after each move, so an interval set with setInterval takes
            // effect from the next repost.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between two pages in milliseconds.
     */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing first means repeated start calls do not stack tasks, which would move several
        // pages per interval.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page nothing moves, but the task keeps reposting and resumes
        // paging once more pages exist.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wraps around: with 3 pages on item 2, next is 3, which is ≥ 3, so it jumps to item 0
        // without animation.
        if (next >= adapter.getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A touch-down cancels the pending move so the page does not change under the
                // finger. Up or cancel restarts a full interval from release.
                mHandler.removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mScrollTask);
                mHandler.postDelayed(mScrollTask, mInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task while the flag stayed set, so re-attaching restarts the
        // scrolling.
        if (mAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops it reposting for a pager that is off screen.
        // mAutoScroll is kept so onAttachedToWindow can resume.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
