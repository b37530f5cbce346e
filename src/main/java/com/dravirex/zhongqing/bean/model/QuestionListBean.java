/*
 * Holds one challenge question and moves it between Android components as a Parcelable. The
 * protected Parcel constructor and writeToParcel must handle the same fields in the same order and
 * with the same types, because a Parcel has no field names. CREATOR connects the two, so the
 * platform can rebuild single instances and arrays. The public no-argument constructor leaves
 * every field null or zero for setters to fill.
 */
package com.dravirex.zhongqing.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A challenge question with up to six options. answer holds the option letters in order, e.g.
 * "AC". questionStrList is built on the client from the non-empty options. Parcelable because it
 * travels inside DuiKangListBean.
 */
public class QuestionListBean implements Parcelable {

    private String type;
    private String title;
    private String answer;
    private int score;
    /**
     * Options stay as six separate fields rather than a list, so a seventh option would need a new
     * field plus matching lines in both the Parcel constructor and writeToParcel.
     */
    private String item1_id;
    private String item2_id;
    private String item3_id;
    private String item4_id;
    private String item5_id;
    private String item6_id;
    /**
     * Written with writeStringList and read back with createStringArrayList, so the receiver gets
     * a fresh ArrayList. A null list is written as null and comes back as null.
     */
    private List<String> questionStrList;

    public QuestionListBean() {
    }

    /**
     * Reads three Strings (type, title, answer), then score as an int, then the six option
     * Strings, then the list. This is exactly the order writeToParcel uses. Changing the order on
     * one side only would shift every later field into the wrong slot.
     */
    protected QuestionListBean(Parcel in) {
        type = in.readString();
        title = in.readString();
        answer = in.readString();
        score = in.readInt();
        item1_id = in.readString();
        item2_id = in.readString();
        item3_id = in.readString();
        item4_id = in.readString();
        item5_id = in.readString();
        item6_id = in.readString();
        questionStrList = in.createStringArrayList();
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor reads back, so any
     * new field must be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(answer);
        dest.writeInt(score);
        dest.writeString(item1_id);
        dest.writeString(item2_id);
        dest.writeString(item3_id);
        dest.writeString(item4_id);
        dest.writeString(item5_id);
        dest.writeString(item6_id);
        dest.writeStringList(questionStrList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks this up by the exact name CREATOR, so the field must stay public static final.
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
        @Override
        public QuestionListBean createFromParcel(Parcel in) {
            return new QuestionListBean(in);
        }

        @Override
        public QuestionListBean[] newArray(int size) {
            return new QuestionListBean[size];
        }
    };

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getItem1_id() {
        return item1_id;
    }

    public void setItem1_id(String item1_id) {
        this.item1_id = item1_id;
    }

    public String getItem2_id() {
        return item2_id;
    }

    public void setItem2_id(String item2_id) {
        this.item2_id = item2_id;
    }

    public String getItem3_id() {
        return item3_id;
    }

    public void setItem3_id(String item3_id) {
        this.item3_id = item3_id;
    }

    public String getItem4_id() {
        return item4_id;
    }

    public void setItem4_id(String item4_id) {
        this.item4_id = item4_id;
    }

    public String getItem5_id() {
        return item5_id;
    }

    public void setItem5_id(String item5_id) {
        this.item5_id = item5_id;
    }

    public String getItem6_id() {
        return item6_id;
    }

    public void setItem6_id(String item6_id) {
        this.item6_id = item6_id;
    }

    public List<String> getQuestionStrList() {
        return questionStrList;
    }

    public void setQuestionStrList(List<String> questionStrList) {
        this.questionStrList = questionStrList;
    }
}
