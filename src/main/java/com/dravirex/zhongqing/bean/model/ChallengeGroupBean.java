/*
 * Holds one challenge group as plain fields with getters and setters: its id, owning class id,
 * creator id, name and member ids.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * A challenge group of a class; studentIds is comma separated, e.g. "19,26".
 */
public class ChallengeGroupBean {

    private int id;
    private int classId;
    private int createId;
    private String groupName;
    /**
     * Kept as one string rather than a list, so callers split it themselves: "3,8,12".split(",")
     * yields three parts, and turning each part into an int is left to the caller.
     */
    private String studentIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }
}
