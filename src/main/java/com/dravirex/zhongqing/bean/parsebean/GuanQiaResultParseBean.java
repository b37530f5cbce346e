/*
 * Carries a level or computer-match submission result whose data holds one passed flag, written to
 * a Parcel as error code, message and a byte for passed, and read back in that order.
 */
package com.dravirex.zhongqing.bean.parsebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 闯关/人机对战交卷结果: 闯关时是否通过. Parcelable because it is handed to the result screen in a Bundle ("data").
 */
public class GuanQiaResultParseBean extends BaseBean implements Parcelable {

    private DataBean data;

    public GuanQiaResultParseBean() {
    }

    /**
     * Builds a new DataBean here, so data is non-null after unparcelling even if it was null when
     * written.
     */
    protected GuanQiaResultParseBean(Parcel in) {
        setError_code(in.readString());
        setMsg(in.readString());
        data = new DataBean();
        data.passed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getError_code());
        dest.writeString(getMsg());
        // Null data and false both write 0, so both read back as passed false.
        dest.writeByte((byte) (data != null && data.passed ? 1 : 0));
    }

    public DataBean getData() {
        return data;
    }

    /**
     * passed has no setter; the Parcel constructor assigns the private field directly, which Java
     * allows from the enclosing class.
     */
    public static class DataBean {

        private boolean passed;

        public boolean isPassed() {
            return passed;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuanQiaResultParseBean> CREATOR = new Creator<GuanQiaResultParseBean>() {
        @Override
        public GuanQiaResultParseBean createFromParcel(Parcel source) {
            return new GuanQiaResultParseBean(source);
        }

        @Override
        public GuanQiaResultParseBean[] newArray(int size) {
            return new GuanQiaResultParseBean[size];
        }
    };
}
