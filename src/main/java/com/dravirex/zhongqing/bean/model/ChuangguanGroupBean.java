/*
 * Plain data holder that pairs one ChallengeGroupBean with two counts, groupStudentNum and
 * guanQiaNum. In the sample, studentIds arrives as one comma-separated string, not as a list.
 */
package com.dravirex.zhongqing.bean.model;

public class ChuangguanGroupBean {
    /**
     * challengeGroup : {"classId":0,"createId":0,"groupName":"四组","id":6,"studentIds":"19,26"}
     * groupStudentNum : 2
     * guanQiaNum : 3
     */

    private ChallengeGroupBean challengeGroup;
    /**
     * Both counts are ints that read 0 when never set.
     */
    private int groupStudentNum;
    private int guanQiaNum;

    public ChallengeGroupBean getChallengeGroup() {
        return challengeGroup;
    }

    public void setChallengeGroup(ChallengeGroupBean challengeGroup) {
        this.challengeGroup = challengeGroup;
    }

    public int getGroupStudentNum() {
        return groupStudentNum;
    }

    public void setGroupStudentNum(int groupStudentNum) {
        this.groupStudentNum = groupStudentNum;
    }

    public int getGuanQiaNum() {
        return guanQiaNum;
    }

    public void setGuanQiaNum(int guanQiaNum) {
        this.guanQiaNum = guanQiaNum;
    }
}
