/*
 * Gson target for class completion statistics: data holds a single ClassQuartzBean object, not a
 * list, under the key classQuartz.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClassQuartzBean;

/**
 * 管理端: 班级完成情况统计
 */
public class AdminClazzCompleteParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ClassQuartzBean classQuartz;

        public ClassQuartzBean getClassQuartz() {
            return classQuartz;
        }

        public void setClassQuartz(ClassQuartzBean classQuartz) {
            this.classQuartz = classQuartz;
        }
    }
}
