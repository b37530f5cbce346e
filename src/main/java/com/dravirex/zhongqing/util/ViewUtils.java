/*
 * Builds list footer, empty-state and no-more-data views for RecyclerView and ListView screens by
 * inflating layouts against the list's parent without attaching them, and makes round text or
 * color drawables. setEmptyView installs a FrameLayout placeholder beside a ListView on the first
 * call and on later calls swaps only its content. getDefaultDrawble picks its fill color through
 * getRuledColor, which turns the text's pinyin initials into RGB channels, so the same text always
 * yields the same color.
 */
package com.dravirex.zhongqing.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.widget.TextDrawable;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

/**
 * view相关工具类
 */
public class ViewUtils {

    public static View getLoadingView(LayoutInflater inflater, RecyclerView rv) {
        // Passing the parent with attachToRoot false builds the layout's root params for that
        // parent type without adding the view. rv.getParent() must be a ViewGroup or the cast
        // throws.
        return inflater.inflate(R.layout.layout_rv_foot, (ViewGroup) rv.getParent(), false);
    }

    public static View getEmptyView(LayoutInflater inflater, RecyclerView rv) {
        return inflater.inflate(R.layout.layout_empty_view_new, (ViewGroup) rv.getParent(), false);
    }

    public static View getEmptyView(LayoutInflater inflater, RecyclerView rv, int imgId, int txt) {
        // imgId is a drawable resource and txt a string resource ID, because setText with an int
        // resolves a resource.
        View view = inflater.inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false);
        ((ImageView) view.findViewById(R.id.iv)).setImageResource(imgId);
        ((TextView) view.findViewById(R.id.tv)).setText(txt);
        return view;
    }

    public static View getEmptyView(LayoutInflater inflater, RecyclerView rv, int imgId, int txt, int height) {
        View view = inflater.inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false);
        ((ImageView) view.findViewById(R.id.iv)).setImageResource(imgId);
        ((TextView) view.findViewById(R.id.tv)).setText(txt);
        View container = view.findViewById(R.id.ll_container);
        // container and this second lookup return the same ll_container view. The height, in
        // pixels, is set on its existing params, which are then reapplied so the change takes
        // effect.
        ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.ll_container).getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
        return view;
    }

    public static View getNoMoreDataView(LayoutInflater inflater, RecyclerView rv) {
        return inflater.inflate(R.layout.layout_no_more_data, (ViewGroup) rv.getParent(), false);
    }

    public static View getNormalEmptyView(LayoutInflater inflater, int imgId, int txt) {
        // With a null root, the layout's root width and height attributes are dropped, and the
        // size depends on whichever parent later adds the view.
        View view = inflater.inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) view.findViewById(R.id.iv)).setImageResource(imgId);
        ((TextView) view.findViewById(R.id.tv)).setText(txt);
        return view;
    }

    public static void setEmptyView(ListView listview, View emptyView) {
        // The first call builds the placeholder; later calls find it through getEmptyView and
        // reuse it.
        if (listview.getEmptyView() == null) {
            FrameLayout emptyLayout = new FrameLayout(listview.getContext());
            // A height of 0 with weight 200 makes the placeholder take a share of the leftover
            // space in a vertical LinearLayout parent.
            emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 200));
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            emptyLayout.addView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
            // The placeholder is inserted at child index 2, so the target group needs at least two
            // children already or addView throws IndexOutOfBoundsException.
            getParentView((ViewGroup) listview.getParent()).addView(emptyLayout, 2);
            // From here on, ListView shows the placeholder while its adapter is empty and hides it
            // otherwise.
            listview.setEmptyView(emptyLayout);
        } else {
            // Assumes the existing empty view is the FrameLayout made above; any other type makes
            // this cast throw ClassCastException.
            FrameLayout emptyLayout = (FrameLayout) listview.getEmptyView();
            emptyLayout.removeAllViews();
            emptyLayout.setVisibility(View.VISIBLE);
            // emptyView must not already have a parent, or addView throws IllegalStateException.
            emptyLayout.addView(emptyView);
        }
    }

    /**
     * Returns parent's own parent when that is a ViewGroup and otherwise parent itself, so the
     * placeholder goes into the list's grandparent when there is one.
     */
    private static ViewGroup getParentView(ViewGroup parent) {
        ViewGroup tempVg = parent;
        if (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
            tempVg = (ViewGroup) parent.getParent();
            getParentView(tempVg);
        }
        return tempVg;
    }

    /**
     * @param width     高度
     * @param height    宽度
     * @param textSize  文字大小
     */
    public static TextDrawable getDefaultDrawble(Context context, String text, int width, int height, int textSize) {
        TextDrawable mDefaultTxtDraw;
        // Null or empty text becomes "无", so the label and color are taken from that character.
        if (TextUtils.isEmpty(text)) {
            text = "无";
        }
        // The size arguments are dimension resource IDs converted to pixels. The width argument's
        // value sets the drawable's height and the height argument's value sets its width, which
        // only matters for non-square sizes.
        mDefaultTxtDraw = TextDrawable.builder().beginConfig()
                .height((int)context.getResources().getDimension(width))
                .width((int)context.getResources().getDimension(height))
                .fontSize((int)context.getResources().getDimension(textSize))
                .endConfig().buildRound(StringUtil.getStringLastWord(text), getRuledColor(text));
        return mDefaultTxtDraw;
    }

    public static TextDrawable getCircleDrawbleByColor(Context context, int width,int height,int color) {
        TextDrawable mDefaultTxtDraw;
        mDefaultTxtDraw = TextDrawable.builder().beginConfig()
                .height((int)context.getResources().getDimension(width))
                .width((int)context.getResources().getDimension(height))
                .endConfig().buildRound("", color);
        return mDefaultTxtDraw;
    }

    public static int getRuledColor(String nameFirst) {
        // 97, 97, 97 is a grey used for any channel the initials do not fill and whenever pinyin
        // conversion fails.
        int r = 97;
        int g = 97;
        int b = 97;
        try {
            // Example: text with three or more initials sets r, g and b from the first three
            // letters; two initials set r and g and leave b at 97; one initial sets only r.
            String shortPinyin = PinyinHelper.getShortPinyin(nameFirst);
            if (!TextUtils.isEmpty(shortPinyin)) {
                char[] chars = shortPinyin.toCharArray();
                if (chars.length != 0) {
                    if (chars.length >= 3) {
                        r = StringUtil.letter2AsciiNum(chars[0]);
                        g = StringUtil.letter2AsciiNum(chars[1]);
                        b = StringUtil.letter2AsciiNum(chars[2]);
                    } else if (chars.length == 1) {
                        r = StringUtil.letter2AsciiNum(chars[0]);
                    } else if (chars.length == 2) {
                        r = StringUtil.letter2AsciiNum(chars[0]);
                        g = StringUtil.letter2AsciiNum(chars[1]);
                    }
                }
            }
        } catch (PinyinException e) {
            // The exception comes from getShortPinyin before any channel changes, so the result is
            // grey, rgb(97, 97, 97).
            LogUtil.e("ViewUtils   getRuledColor取姓名首字母排列规则的颜色  出错" + e.toString());
        }
        return Color.rgb(r, g, b);
    }
}
