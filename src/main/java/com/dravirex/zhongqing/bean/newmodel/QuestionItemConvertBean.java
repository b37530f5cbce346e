/*
 * Holds one answer option as an id, display text and checked flag. It declares only the
 * three-argument constructor, so there is no no-argument constructor and every instance must be
 * built with all three values.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * One answer option of an exam question, built on the client from QuestionsBean.
 */
public class QuestionItemConvertBean {

    private int questionId;
    private String questionName;
    private boolean isChecked;

    public QuestionItemConvertBean(int questionId, String questionName, boolean isChecked) {
        this.questionId = questionId;
        this.questionName = questionName;
        // The checked flag is stored as passed. Nothing here clears the other options of the same
        // question.
        this.isChecked = isChecked;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
