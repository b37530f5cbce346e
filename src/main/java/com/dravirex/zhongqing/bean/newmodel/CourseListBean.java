/*
 * Carries one course-list entry: an id, a nested CourseBean, a name, a create time, a learned
 * status and several loosely typed progress fields, each behind a plain getter and setter with no
 * logic. The eight Object-typed fields accept any value, null included, so readers must check the
 * runtime type before casting.
 */
package com.dravirex.zhongqing.bean.newmodel;

public class CourseListBean {

	private int id;
	/**
	 * Holds a CourseBean from the same package by reference, and the getter returns that same
	 * object, so a change made through it is seen by every holder of this entry.
	 */
	private CourseBean course;
	private String name;
	private long createTime;
	private int learnedStatus;
	/**
	 * Declared as Object, so the value keeps whatever type was assigned and is null until set. A
	 * cast to a number or a string fails at run time if the stored type differs.
	 */
	private Object finishedTime;
	private Object passedTime;
	private Object score;
	private Object learnedHour;
	private Object courseType;
	private Object lastLearnedIp;
	private Object lastLearnedHour;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public CourseBean getCourse() {
		return course;
	}

	public void setCourse(CourseBean course) {
		this.course = course;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getLearnedStatus() {
		return learnedStatus;
	}

	public void setLearnedStatus(int learnedStatus) {
		this.learnedStatus = learnedStatus;
	}

	public Object getFinishedTime() {
		return finishedTime;
	}

	public void setFinishedTime(Object finishedTime) {
		this.finishedTime = finishedTime;
	}

	public Object getPassedTime() {
		return passedTime;
	}

	public void setPassedTime(Object passedTime) {
		this.passedTime = passedTime;
	}

	public Object getScore() {
		return score;
	}

	public void setScore(Object score) {
		this.score = score;
	}

	public Object getLearnedHour() {
		return learnedHour;
	}

	public void setLearnedHour(Object learnedHour) {
		this.learnedHour = learnedHour;
	}

	public Object getCourseType() {
		return courseType;
	}

	public void setCourseType(Object courseType) {
		this.courseType = courseType;
	}

	public Object getLastLearnedIp() {
		return lastLearnedIp;
	}

	public void setLastLearnedIp(Object lastLearnedIp) {
		this.lastLearnedIp = lastLearnedIp;
	}

	public Object getLastLearnedHour() {
		return lastLearnedHour;
	}

	public void setLastLearnedHour(Object lastLearnedHour) {
		this.lastLearnedHour = lastLearnedHour;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
