/*
 * Declares yes/no queries on whether a child layout position ends a row, column or page.
 */
package com.dravirex.zhongqing.widget;

public interface PageDecorationLastJudge {
    boolean isLastRow(int childLayoutPosition);

    boolean isLastColumn(int childLayoutPosition);

    boolean isPageLast(int childLayoutPosition);
}
