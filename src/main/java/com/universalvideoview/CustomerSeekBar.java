/*
 * A SeekBar whose touch handling can be switched off: while the drag flag is false, each touch
 * event is declined, so the user cannot move the thumb. Progress set from code is unaffected,
 * since only onTouchEvent checks the flag.
 */
package com.universalvideoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CustomerSeekBar extends SeekBar {

    /**
     * Starts true; because it is a boxed Boolean, a null value would throw NullPointerException
     * when onTouchEvent unboxes it.
     */
    private Boolean isCanDrag = true;

    public CustomerSeekBar(Context context) {
        super(context);
    }

    public CustomerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CustomerSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isCanDrag){
            return super.onTouchEvent(event);
        }else{
            // Returning false reports the event as unhandled, so the base SeekBar never sees it.
            return false;
        }
    }

    public Boolean getIsCanDrag() {
        return isCanDrag;
    }

    public void setIsCanDrag(Boolean isCanDrag) {
        this.isCanDrag = isCanDrag;
    }
}
