package com.dravirex.zhongqing.bean.model;

/**
 * Practice paper of ExerciseParseBean. No caller reads its fields.
 */
public class TestPagerBean {
}
