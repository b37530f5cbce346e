/*
 * Holds one level's settings plus two question lists, and carries them between Android components
 * through Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: the level as a nested Parcelable, then the student's list, then the computer's
 * list, both rebuilt through QuestionListBean.CREATOR. The nested DuikangLevelBean follows the
 * same pattern with its six fields. In both classes, the write side and the read side must change
 * together.
 */
package com.dravirex.zhongqing.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One level of the fight against the computer: the level settings and the two question lists, one
 * for the student and one for the computer. Parcelable because the chosen row is passed to the
 * fighting screen and on to the result screen.
 */
public class DuiKangListBean implements Parcelable {

    private DuikangLevelBean duikangLevel;
    private List<QuestionListBean> myQuestionList;
    private List<QuestionListBean> machineQuestionList;

    public DuiKangListBean() {
    }

    /**
     * Reading order must match writeToParcel. Both lists have the same type, so swapping the two
     * list reads would not fail but would silently swap the student's and the computer's
     * questions.
     */
    protected DuiKangListBean(Parcel in) {
        // Uses the nested class's loader so that readParcelable can resolve DuikangLevelBean. A
        // null level written by writeParcelable reads back as null.
        duikangLevel = in.readParcelable(DuikangLevelBean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list survives the round trip as null rather than as an empty list.
        myQuestionList = in.createTypedArrayList(QuestionListBean.CREATOR);
        machineQuestionList = in.createTypedArrayList(QuestionListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the class name, which readParcelable needs to pick the right
        // CREATOR.
        dest.writeParcelable(duikangLevel, flags);
        dest.writeTypedList(myQuestionList);
        dest.writeTypedList(machineQuestionList);
    }

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object, so
     * the field must keep that name.
     */
    public static final Creator<DuiKangListBean> CREATOR = new Creator<DuiKangListBean>() {
        @Override
        public DuiKangListBean createFromParcel(Parcel in) {
            return new DuiKangListBean(in);
        }

        @Override
        public DuiKangListBean[] newArray(int size) {
            return new DuiKangListBean[size];
        }
    };

    public DuikangLevelBean getDuikangLevel() {
        return duikangLevel;
    }

    public void setDuikangLevel(DuikangLevelBean duikangLevel) {
        this.duikangLevel = duikangLevel;
    }

    public List<QuestionListBean> getMyQuestionList() {
        return myQuestionList;
    }

    public void setMyQuestionList(List<QuestionListBean> myQuestionList) {
        this.myQuestionList = myQuestionList;
    }

    public List<QuestionListBean> getMachineQuestionList() {
        return machineQuestionList;
    }

    public void setMachineQuestionList(List<QuestionListBean> machineQuestionList) {
        this.machineQuestionList = machineQuestionList;
    }

    /**
     * Level settings. question_limit_time and machine_answer_time are seconds; machine_right_rate is
     * the computer's chance (0-100) to answer right.
     */
    public static class DuikangLevelBean implements Parcelable {

        private int id;
        private String name;
        private int question_count;
        private int question_limit_time;
        private int machine_answer_time;
        private int machine_right_rate;

        public DuikangLevelBean() {
        }

        /**
         * Reads the six values in the order writeToParcel writes them. Five of them are ints, so a
         * mismatch would not fail but would put, for example, the time limit into question_count.
         */
        protected DuikangLevelBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            question_count = in.readInt();
            question_limit_time = in.readInt();
            machine_answer_time = in.readInt();
            machine_right_rate = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(question_count);
            dest.writeInt(question_limit_time);
            dest.writeInt(machine_answer_time);
            dest.writeInt(machine_right_rate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * DuiKangListBean reads the level with readParcelable, which finds this field through the
         * class loader, so the field must stay public static and keep its name.
         */
        public static final Creator<DuikangLevelBean> CREATOR = new Creator<DuikangLevelBean>() {
            @Override
            public DuikangLevelBean createFromParcel(Parcel in) {
                return new DuikangLevelBean(in);
            }

            @Override
            public DuikangLevelBean[] newArray(int size) {
                return new DuikangLevelBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public int getQuestion_limit_time() {
            return question_limit_time;
        }

        public void setQuestion_limit_time(int question_limit_time) {
            this.question_limit_time = question_limit_time;
        }

        public int getMachine_answer_time() {
            return machine_answer_time;
        }

        public void setMachine_answer_time(int machine_answer_time) {
            this.machine_answer_time = machine_answer_time;
        }

        public int getMachine_right_rate() {
            return machine_right_rate;
        }

        public void setMachine_right_rate(int machine_right_rate) {
            this.machine_right_rate = machine_right_rate;
        }
    }
}
