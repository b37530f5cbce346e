package com.dravirex.zhongqing.bean.model;

/**
 * The student's own record of a course: the star rating given.
 */
public class CourseStudentBean {

    private float star;

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }
}
