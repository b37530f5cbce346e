package com.dravirex.zhongqing.interfaceentity;

/**
 * Click on the item at a position, e.g. a banner page.
 */
public interface EventClick {
    void eventClick(int position);
}
