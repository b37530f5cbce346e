/*
 * Holds an exercise paper directly as the response's data field, a TestPagerBean with no nested
 * DataBean around it.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.TestPagerBean;

/**
 * 熟题练习
 */
public class ExerciseParseBean extends BaseBean {

    private TestPagerBean data;

    public TestPagerBean getData() {
        return data;
    }

    public void setData(TestPagerBean data) {
        this.data = data;
    }
}
