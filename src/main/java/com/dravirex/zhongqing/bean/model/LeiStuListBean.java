package com.dravirex.zhongqing.bean.model;

/**
 * One row of the arena / level ranking: the student, the right rate (percent) and the used time (seconds).
 */
public class LeiStuListBean {

    private String name;
    private int right_rate;
    private int used_time;

    public String getName() {
        return name;
    }

    public int getRight_rate() {
        return right_rate;
    }

    public int getUsed_time() {
        return used_time;
    }
}
