package com.dravirex.zhongqing.bean.model;

/**
 * One arena row: the arena, how many students joined and whether this student joined (join_flag
 * 0 means not yet).
 */
public class LeitaiListBean {

    private LeiTaiBean leiTai;
    private int joinCount;
    private int join_flag;

    public LeiTaiBean getLeiTai() {
        return leiTai;
    }

    public void setLeiTai(LeiTaiBean leiTai) {
        this.leiTai = leiTai;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getJoin_flag() {
        return join_flag;
    }

    public void setJoin_flag(int join_flag) {
        this.join_flag = join_flag;
    }
}
