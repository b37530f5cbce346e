/*
 * Builds the menu in code as a white vertical LinearLayout of three 50dp text rows separated by
 * dividers. It configures itself as a full-width, wrap-height, focusable popup that animates with
 * the AnimBottom style. Placing it on screen is left to the caller.
 */
package com.dravirex.zhongqing.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravirex.zhongqing.R;

/**
 * A bottom menu to pick a picture: "拍照" (R.id.tv_take_photo), "从相册选择"
 * (R.id.tv_picture_album) and "取消". The first two go to the caller's listener, which tells
 * them apart by id; "取消" only dismisses.
 */
public class SelectPicPopupWindow extends PopupWindow {

    /**
     * @param type the menu kind; 0, the only kind used, shows both picture sources
     */
    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView takePhoto = createItem(context, "拍照");
        // setId is what lets the single itemsOnClick listener tell the two rows apart; both rows
        // share that one listener.
        takePhoto.setId(R.id.tv_take_photo);
        takePhoto.setOnClickListener(itemsOnClick);
        layout.addView(takePhoto);
        layout.addView(createDivider(context));

        TextView pictureAlbum = createItem(context, "从相册选择");
        pictureAlbum.setId(R.id.tv_picture_album);
        pictureAlbum.setOnClickListener(itemsOnClick);
        layout.addView(pictureAlbum);
        layout.addView(createDivider(context));

        TextView cancel = createItem(context, "取消");
        // The cancel row has no id and its own listener, so it never reaches the caller's
        // listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the back key dismiss the popup, and the background drawable set
        // below together with outside touchability lets a touch outside it dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView createItem(Activity context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(0xFF333333);
        item.setGravity(Gravity.CENTER);
        // Rows fill the width and are 50dp tall, converted by dp, which truncates to whole pixels.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        return item;
    }

    private static View createDivider(Activity context) {
        View divider = new View(context);
        divider.setBackgroundColor(0xFFF3F3F3);
        // The divider is 1 raw pixel rather than 1dp, so it stays one pixel thin on any density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    private static int dp(Activity context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
