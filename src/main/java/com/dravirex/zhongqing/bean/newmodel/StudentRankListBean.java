/*
 * Holds one ranking row as a name, an organisation name and a period value, with no checks.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * One row of the student ranking; period is the learned hours.
 */
public class StudentRankListBean {

    private String name;
    private String orgName;
    /**
     * A double, so fractional hours such as 1.5 are kept. It is 0.0 until set.
     */
    private double period;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public double getPeriod() {
        return period;
    }

    public void setPeriod(double period) {
        this.period = period;
    }
}
