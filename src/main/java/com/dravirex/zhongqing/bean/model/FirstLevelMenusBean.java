package com.dravirex.zhongqing.bean.model;

/**
 * A first-level catalog entry of the old course detail. No caller reads its fields.
 */
public class FirstLevelMenusBean {
}
