/*
 * Plain Serializable data holder for a training class, with a getter and setter for each field.
 * Because it is serialized along with StudentListBean, its DepartmentBean, OrganizerBean and
 * StudentBean values are written too and must be serializable themselves. Dates are long epoch
 * milliseconds, and the counts are plain ints stored as given.
 */
package com.dravirex.zhongqing.bean.newmodel;

import java.io.Serializable;

/**
 * A training class. Dates are epoch milliseconds. student is the head teacher. Serializable because
 * it is carried by the admin StudentListBean.
 */
public class ClazzBean implements Serializable {

    private int id;
    private String name;
    private String type;
    /**
     * departmentId and the department object are stored separately; nothing here keeps them equal,
     * so setting one does not update the other.
     */
    private int departmentId;
    /**
     * long rather than int because epoch milliseconds overflow int: a value such as
     * 1,500,000,000,000 is far above the int maximum of 2,147,483,647.
     */
    private long beginDate;
    private long endDate;
    /**
     * Counts are stored as given with no derived total. A caller wanting the sum must add them
     * itself, for example 3 compulsory plus 2 optional gives 5.
     */
    private int compulsoryCourseCount;
    private int optionalCourseCount;
    private int offlineCount;
    private String description;
    /**
     * Free text held apart from beginDate; nothing here derives one from the other.
     */
    private String startDesc;
    private DepartmentBean department;
    private OrganizerBean organizer;
    /**
     * This is the StudentBean in this newmodel package, not the model StudentBean that
     * StudentListBean holds.
     */
    private StudentBean student;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getCompulsoryCourseCount() {
        return compulsoryCourseCount;
    }

    public void setCompulsoryCourseCount(int compulsoryCourseCount) {
        this.compulsoryCourseCount = compulsoryCourseCount;
    }

    public int getOptionalCourseCount() {
        return optionalCourseCount;
    }

    public void setOptionalCourseCount(int optionalCourseCount) {
        this.optionalCourseCount = optionalCourseCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public DepartmentBean getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    public OrganizerBean getOrganizer() {
        return organizer;
    }

    public void setOrganizer(OrganizerBean organizer) {
        this.organizer = organizer;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }
}
