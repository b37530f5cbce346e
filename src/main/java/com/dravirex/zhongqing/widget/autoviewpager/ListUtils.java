package com.dravirex.zhongqing.widget.autoviewpager;

import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtils {

    /**
     * The size of the list, 0 for null.
     */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
