package com.dravirex.zhongqing.bean.model;

/**
 * A slide of the old course detail. No caller reads its fields.
 */
public class PptListBean {
}
