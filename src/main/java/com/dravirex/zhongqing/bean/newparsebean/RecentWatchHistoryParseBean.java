/*
 * Stores one recently watched entry as a course plus a numeric type, directly on the bean with no
 * data wrapper, unlike the reply beans next to it.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

/**
 * 最近观看: cached locally as JSON (type 0 is a video course).
 */
public class RecentWatchHistoryParseBean extends BaseBean {

    /**
     * Reads as 0 when absent from the stored JSON, which counts as a video course.
     */
    private int type;
    private CourseBean courseBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
