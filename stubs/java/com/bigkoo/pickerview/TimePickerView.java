// Stand-in for the Android-PickerView library by Bigkoo (not served by any registry): only the members this app calls, written from its callers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown as a dialog around an android DatePicker; confirming passes the chosen day
 * (at 00:00 local time) to the OnTimeSelectListener.
 */
public class TimePickerView {

    private final Context mContext;
    private CharSequence mTitle;
    private OnTimeSelectListener mOnTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        mOnTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnTimeSelectListener != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.clear();
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            mOnTimeSelectListener.onTimeSelect(calendar.getTime());
                        }
                    }
                })
                .show();
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {

        void onTimeSelect(Date date);
    }
}
