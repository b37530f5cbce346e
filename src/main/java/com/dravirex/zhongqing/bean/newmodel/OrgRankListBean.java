package com.dravirex.zhongqing.bean.newmodel;

/**
 * One row of the organisation ranking; orgPassRate is a percentage.
 */
public class OrgRankListBean {

    private String orgName;
    private double orgPassRate;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public double getOrgPassRate() {
        return orgPassRate;
    }

    public void setOrgPassRate(double orgPassRate) {
        this.orgPassRate = orgPassRate;
    }
}
