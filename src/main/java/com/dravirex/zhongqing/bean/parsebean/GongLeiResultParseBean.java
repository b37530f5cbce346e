/*
 * Carries an arena submission result in the ranking DataBean type and writes it to a Parcel as
 * error code, message, rank and percentage in that order. The Parcel constructor reads the four
 * values back in the same order, so the two methods must change together.
 */
package com.dravirex.zhongqing.bean.parsebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 攻擂交卷结果: 当前排名和击败比例. Parcelable because it is handed to the result screen in a Bundle ("data").
 */
public class GongLeiResultParseBean extends BaseBean implements Parcelable {

    private LeiTaiRankingParseBean.DataBean data;

    public GongLeiResultParseBean() {
    }

    /**
     * A null data on the writing side comes back as a DataBean with rank 0 and percent null, so
     * data is non-null after unparcelling.
     */
    protected GongLeiResultParseBean(Parcel in) {
        setError_code(in.readString());
        setMsg(in.readString());
        data = new LeiTaiRankingParseBean.DataBean();
        data.setMyRankNum(in.readInt());
        data.setFightPercent(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getError_code());
        dest.writeString(getMsg());
        dest.writeInt(data == null ? 0 : data.getMyRankNum());
        dest.writeString(data == null ? null : data.getFightPercent());
    }

    public LeiTaiRankingParseBean.DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray returns an
     * array of nulls.
     */
    public static final Creator<GongLeiResultParseBean> CREATOR = new Creator<GongLeiResultParseBean>() {
        @Override
        public GongLeiResultParseBean createFromParcel(Parcel source) {
            return new GongLeiResultParseBean(source);
        }

        @Override
        public GongLeiResultParseBean[] newArray(int size) {
            return new GongLeiResultParseBean[size];
        }
    };
}
