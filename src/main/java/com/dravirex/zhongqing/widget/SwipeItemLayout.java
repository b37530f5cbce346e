/*
 * Lays the first child across the whole row and the other children side by side past its right
 * edge, hidden until the row scrolls its content left. scrollX, clamped to 0..mMenuWidth, is the
 * row's entire open state. OnSwipeItemTouchListener finds the row under a down event and, after a
 * horizontal drag past the touch slop, feeds moves to setOffset. On release it snaps the row with
 * open or close, which the Scroller animates through computeScroll. It also remembers the one row
 * it opened and closes it on the next touch elsewhere.
 */
package com.dravirex.zhongqing.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid out
 * to its right. Swiping left reveals the menu. The swipe is driven by OnSwipeItemTouchListener,
 * added to the RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller mScroller;
    /**
     * This is the sum of the menu widths from onLayout and the largest allowed scrollX. It is zero
     * before the first layout, so setOffset clamps to 0 until then.
     */
    private int mMenuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child decides the row's size; with no children, main is null and measuring
        // throws.
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps the content's size unless the spec overrides it. For example, content
        // 300 wide gives 360 under EXACTLY 360 and 250 under AT_MOST 250.
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        // The content is measured again at exactly the row size so that it fills the row.
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu takes its own layout width, capped at the row width, and exactly the row's
            // height.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        // Menus start at x = width, outside the visible area. A 360 px row with menus 80 and 100
        // wide places them at 360–440 and 440–540, giving mMenuWidth 180.
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
            left += menu.getMeasuredWidth();
        }
        mMenuWidth = left - width;
        // If the menus have shrunk while the row was open, the scroll is pulled back to the new
        // maximum.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the 250 ms animation ends, which stops the chain
        // of postInvalidate calls.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    /**
     * Used while dragging, so any running animation is stopped rather than fighting the finger.
     * The offset is then clamped: 220 with mMenuWidth 180 gives 180, and -30 gives 0.
     */
    private void setOffset(int offset) {
        mScroller.abortAnimation();
        scrollTo(Math.max(0, Math.min(offset, mMenuWidth)), 0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // The animation starts from the current scrollX, so a release mid-drag animates on from
        // where the finger left the row.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidate();
    }

    private void open() {
        smoothScrollTo(mMenuWidth);
    }

    private void close() {
        smoothScrollTo(0);
    }

    /**
     * A partly scrolled row also counts as open, not only a fully open one.
     */
    private boolean isOpen() {
        return getScrollX() > 0;
    }

    /**
     * Searches depth-first, so a row wrapped in other layouts is still found. It returns null for
     * a null view, which findChildViewUnder gives over empty space, and when no row is inside.
     */
    private static SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Swipes the SwipeItemLayout under a horizontal drag and keeps at most one row open: a touch
     * anywhere but on the open row's menu closes it and is consumed.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * This is the minimum finger travel, in pixels, before a move counts as a swipe.
         */
        private final int mTouchSlop;
        private SwipeItemLayout mTouched;
        /**
         * This is the row last snapped open by a drag; it is the only row tracked for closing.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;
        /**
         * Set when the down event closed the open row. Every later event of that gesture is then
         * taken, so the same tap does not also reach views in the list.
         */
        private boolean mConsumeGesture;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mLastX = mDownX;
                    mDragging = false;
                    mConsumeGesture = false;
                    // Each down event resets the gesture state and picks the row to drag, which
                    // may be null.
                    mTouched = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    if (mOpened != null && mOpened.isOpen()) {
                        // A tap on the open row's visible menu is left alone so its buttons get
                        // the click; a touch anywhere else, including that row's content, closes
                        // the row.
                        boolean onOpenedMenu = mTouched == mOpened && isOnMenu(rv, mOpened, e.getX());
                        if (!onOpenedMenu) {
                            mOpened.close();
                            mOpened = null;
                            mConsumeGesture = true;
                        }
                    }
                    // Returning true sends the rest of the gesture to onTouchEvent, which ignores
                    // it apart from resetting the flags on up.
                    return mConsumeGesture;
                case MotionEvent.ACTION_MOVE:
                    if (mConsumeGesture) {
                        return true;
                    }
                    if (mTouched != null && !mDragging) {
                        float dx = e.getX() - mDownX;
                        float dy = e.getY() - mDownY;
                        // The drag must pass the slop and be more horizontal than vertical. With
                        // slop 16, dx 20 and dy 8 starts a swipe, while dx 20 and dy 25 lets the
                        // list scroll.
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                            mDragging = true;
                            mLastX = e.getX();
                            // This keeps the RecyclerView's ancestors from taking the gesture
                            // while the row is being dragged.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    return false;
                default:
                    // Up, cancel and other actions are kept only when the listener already owns
                    // the gesture.
                    return mConsumeGesture || mDragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mDragging && mTouched != null) {
                        // A leftward move makes mLastX - x positive and scrolls the content left,
                        // showing more of the menu; setOffset clamps the result.
                        mTouched.setOffset(mTouched.getScrollX() + (int) (mLastX - e.getX()));
                        mLastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging && mTouched != null) {
                        // Past half the menu width the row opens, otherwise it closes; with a 180
                        // px menu, scrollX 100 opens and 90 closes.
                        if (mTouched.getScrollX() > mTouched.mMenuWidth / 2) {
                            mTouched.open();
                            mOpened = mTouched;
                        } else {
                            mTouched.close();
                        }
                    }
                    // Both flags are reset on every up or cancel, so the next gesture starts clean
                    // even when this one was consumed.
                    mDragging = false;
                    mConsumeGesture = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Whether x (in RecyclerView coordinates) is on the visible menu part of the row.
         */
        private static boolean isOnMenu(RecyclerView rv, SwipeItemLayout item, float x) {
            int[] rvLocation = new int[2];
            int[] itemLocation = new int[2];
            rv.getLocationInWindow(rvLocation);
            item.getLocationInWindow(itemLocation);
            // Converts x from RecyclerView to row coordinates through their window positions. The
            // menu shows from width - scrollX to the right edge: a 360 px row opened 180 px counts
            // x from 180 on.
            float xInItem = x + rvLocation[0] - itemLocation[0];
            return xInItem >= item.getWidth() - item.getScrollX();
        }
    }
}
