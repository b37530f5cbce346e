/*
 * Data holder for a rule text, three counts and a list of GuanqiaListBean entries, with getters
 * and setters only. In the sample, each entry's guanqiaItems value is itself a JSON document
 * escaped inside a string rather than a nested object, so reading its credit values takes a second
 * parse.
 */
package com.dravirex.zhongqing.bean.model;

import java.util.List;

public class ChuangguanlistBean {


    /**
     * guanQiaNum : 8
     * guanQiaQuestionList : null
     * rule : 提交申请成功后，到了申请截止日期，得分最高的前N名学生即可升级到下一等级
     * guanQiaQuestionNum : 10
     * groupStudentNum : 68
     * guanqiaList : [{"guanQiaFromNum":0,"guanQiaFrom":0,"maxScore":0,"createDate":"2017-08-09 11:08:51","credit":6,"guanqiaItems":"{\"credit\": [\"6\", \"6\", \"5\", \"4\", \"3\", \"3\", \"2\", \"2\", \"1\", \"1\"]}","order":1,"id":141,"name":"初级"},{"guanQiaFromNum":0,"guanQiaFrom":0,"maxScore":0,"createDate":"2017-08-09 11:26:08","credit":10,"guanqiaItems":"{\"credit\": [\"10\", \"10\", \"8\", \"6\", \"5\", \"5\", \"4\", \"4\", \"3\", \"3\"]}","order":2,"id":142,"name":"中级"},{"guanQiaFromNum":0,"guanQiaFrom":0,"maxScore":0,"createDate":"2017-08-09 11:27:14","credit":15,"guanqiaItems":"{\"credit\": [\"15\", \"15\", \"12\", \"10\", \"8\", \"8\", \"7\", \"7\", \"6\", \"6\"]}","order":3,"id":143,"name":"高级"}]
     */

    private int guanQiaNum;//闯关级别数量
    private String rule;//规则
    private int guanQiaQuestionNum;//问题数量
    private int groupStudentNum;//班级学生数量
    /**
     * Null until set. guanQiaNum is stored separately and is never derived from this list's size,
     * so the two can disagree.
     */
    private List<GuanqiaListBean> guanqiaList;

    /**
     * Returns the stored count as given; a missing value reads as 0.
     */
    public int getGuanQiaNum() {
        return guanQiaNum;
    }

    public void setGuanQiaNum(int guanQiaNum) {
        this.guanQiaNum = guanQiaNum;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getGuanQiaQuestionNum() {
        return guanQiaQuestionNum;
    }

    public void setGuanQiaQuestionNum(int guanQiaQuestionNum) {
        this.guanQiaQuestionNum = guanQiaQuestionNum;
    }

    public int getGroupStudentNum() {
        return groupStudentNum;
    }

    public void setGroupStudentNum(int groupStudentNum) {
        this.groupStudentNum = groupStudentNum;
    }

    public List<GuanqiaListBean> getGuanqiaList() {
        return guanqiaList;
    }

    public void setGuanqiaList(List<GuanqiaListBean> guanqiaList) {
        this.guanqiaList = guanqiaList;
    }

}
