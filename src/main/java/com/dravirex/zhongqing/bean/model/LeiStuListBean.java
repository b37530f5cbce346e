package com.dravirex.zhongqing.bean.model;

/**
 * One row of the arena ranking. No caller reads its fields.
 */
public class LeiStuListBean {
}
