/*
 * Carries four result strings between screens as a Parcelable, written and read in the same order:
 * student time, computer time, student score, computer score. All four are Strings, so any
 * formatting happens before they are set. A null field is written and read back as null.
 */
package com.dravirex.zhongqing.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a fight against the computer, passed to the result screen: used time (seconds) and
 * total score of the student and of the computer, all as text.
 */
public class FightWithPcPassBean implements Parcelable {

    private String mUsedTime;
    private String mMachineUsedTime;
    private String mTotalSorce;
    private String mMachineTotalSorce;

    public FightWithPcPassBean() {
    }

    /**
     * Read order must match writeToParcel. Since all four values are strings, a swapped read would
     * not fail but would show, for example, the computer's time as the student's.
     */
    protected FightWithPcPassBean(Parcel in) {
        mUsedTime = in.readString();
        mMachineUsedTime = in.readString();
        mTotalSorce = in.readString();
        mMachineTotalSorce = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUsedTime);
        dest.writeString(mMachineUsedTime);
        dest.writeString(mTotalSorce);
        dest.writeString(mMachineTotalSorce);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name when the object is rebuilt from a Parcel, so the field must keep that
     * name.
     */
    public static final Creator<FightWithPcPassBean> CREATOR = new Creator<FightWithPcPassBean>() {
        @Override
        public FightWithPcPassBean createFromParcel(Parcel in) {
            return new FightWithPcPassBean(in);
        }

        @Override
        public FightWithPcPassBean[] newArray(int size) {
            return new FightWithPcPassBean[size];
        }
    };

    public String getmUsedTime() {
        return mUsedTime;
    }

    public void setmUsedTime(String mUsedTime) {
        this.mUsedTime = mUsedTime;
    }

    public String getmMachineUsedTime() {
        return mMachineUsedTime;
    }

    public void setmMachineUsedTime(String mMachineUsedTime) {
        this.mMachineUsedTime = mMachineUsedTime;
    }

    public String getmTotalSorce() {
        return mTotalSorce;
    }

    public void setmTotalSorce(String mTotalSorce) {
        this.mTotalSorce = mTotalSorce;
    }

    public String getmMachineTotalSorce() {
        return mMachineTotalSorce;
    }

    public void setmMachineTotalSorce(String mMachineTotalSorce) {
        this.mMachineTotalSorce = mMachineTotalSorce;
    }
}
