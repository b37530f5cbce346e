/*
 * Carries an exam outcome as flat fields on the response itself, with no nested data object.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

public class ExamResultParseBean extends BaseBean {
    private int testpaperId;
    private boolean isPass;
    private int score;
    private int usedTime;

    public int getTestpaperId() {
        return testpaperId;
    }

    public void setTestpaperId(int testpaperId) {
        this.testpaperId = testpaperId;
    }

    public boolean isPass() {
        return isPass;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * Reads the same field as isPass(). Under JavaBeans naming, isPass() exposes a property called
     * pass and this method a property called isPass, which is the name setIsPass writes.
     */
    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }
}
