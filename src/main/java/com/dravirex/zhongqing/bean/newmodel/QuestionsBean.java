/*
 * Holds one exam question: id, type, title, answer and analysis. It also holds ten separate option
 * fields, item1Id to item10Id, and mQuestionsItemList. The item fields are independent Strings
 * with no array behind them, so code that walks the options must read each getter in turn and skip
 * the null slots. Nothing here links mQuestionsItemList to the item fields, so changing one leaves
 * the other as it was.
 */
package com.dravirex.zhongqing.bean.newmodel;

import java.util.List;

/**
 * An exam question with up to ten options. mQuestionsItemList is built on the client from the
 * options.
 */
public class QuestionsBean {

    private int id;
    /**
     * A free String; no set of allowed values is enforced here.
     */
    private String type;
    private String title;
    /**
     * A plain String; this class neither parses it nor compares it with the options.
     */
    private String answer;
    private String analysis;
    /**
     * Ten fixed slots, item1Id through item10Id. A question with fewer options leaves the later
     * slots null unless they are set.
     */
    private String item1Id;
    private String item2Id;
    private String item3Id;
    private String item4Id;
    private String item5Id;
    private String item6Id;
    private String item7Id;
    private String item8Id;
    private String item9Id;
    private String item10Id;
    /**
     * Null until the client builds it, so callers must check it before reading. Its accessors are
     * named getmQuestionsItemList and setmQuestionsItemList, keeping the lower-case m.
     */
    private List<QuestionItemConvertBean> mQuestionsItemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getItem1Id() {
        return item1Id;
    }

    public void setItem1Id(String item1Id) {
        this.item1Id = item1Id;
    }

    public String getItem2Id() {
        return item2Id;
    }

    public void setItem2Id(String item2Id) {
        this.item2Id = item2Id;
    }

    public String getItem3Id() {
        return item3Id;
    }

    public void setItem3Id(String item3Id) {
        this.item3Id = item3Id;
    }

    public String getItem4Id() {
        return item4Id;
    }

    public void setItem4Id(String item4Id) {
        this.item4Id = item4Id;
    }

    public String getItem5Id() {
        return item5Id;
    }

    public void setItem5Id(String item5Id) {
        this.item5Id = item5Id;
    }

    public String getItem6Id() {
        return item6Id;
    }

    public void setItem6Id(String item6Id) {
        this.item6Id = item6Id;
    }

    public String getItem7Id() {
        return item7Id;
    }

    public void setItem7Id(String item7Id) {
        this.item7Id = item7Id;
    }

    public String getItem8Id() {
        return item8Id;
    }

    public void setItem8Id(String item8Id) {
        this.item8Id = item8Id;
    }

    public String getItem9Id() {
        return item9Id;
    }

    public void setItem9Id(String item9Id) {
        this.item9Id = item9Id;
    }

    public String getItem10Id() {
        return item10Id;
    }

    public void setItem10Id(String item10Id) {
        this.item10Id = item10Id;
    }

    public List<QuestionItemConvertBean> getmQuestionsItemList() {
        return mQuestionsItemList;
    }

    public void setmQuestionsItemList(List<QuestionItemConvertBean> mQuestionsItemList) {
        this.mQuestionsItemList = mQuestionsItemList;
    }
}
