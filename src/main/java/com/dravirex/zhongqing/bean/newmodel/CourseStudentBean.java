/*
 * Carries one student's record for a course: the nested CourseBean, times, status, score, hours,
 * type, last learned address and hour, and a location, all typed fields behind plain getters and
 * setters. Because most fields are primitives, an unset value reads as 0 rather than null, so a
 * caller cannot tell an unset field from a real zero.
 */
package com.dravirex.zhongqing.bean.newmodel;

public class CourseStudentBean {

	private int id;
	private CourseBean course;
	private String name;
	private long createTime;
	private int learnedStatus;
	/**
	 * finishedTime and passedTime are longs that read 0 until set, with no check of their order
	 * against createTime.
	 */
	private long finishedTime;
	private long passedTime;
	private int score;
	private int learnedHour;
	private String courseType;
	private String lastLearnedIp;
	/**
	 * lastLearnedHour is a double while learnedHour is an int, so moving a value between them
	 * needs an explicit cast that drops the fraction, e.g. 2.75 becomes 2.
	 */
	private double lastLearnedHour;
	/**
	 * location is a field of its own, and no other member of the class sets or reads it.
	 */
	private int location;

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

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

	public long getFinishedTime() {
		return finishedTime;
	}

	public void setFinishedTime(long finishedTime) {
		this.finishedTime = finishedTime;
	}

	public long getPassedTime() {
		return passedTime;
	}

	public void setPassedTime(long passedTime) {
		this.passedTime = passedTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLearnedHour() {
		return learnedHour;
	}

	public void setLearnedHour(int learnedHour) {
		this.learnedHour = learnedHour;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getLastLearnedIp() {
		return lastLearnedIp;
	}

	public void setLastLearnedIp(String lastLearnedIp) {
		this.lastLearnedIp = lastLearnedIp;
	}

	public double getLastLearnedHour() {
		return lastLearnedHour;
	}

	public void setLastLearnedHour(double lastLearnedHour) {
		this.lastLearnedHour = lastLearnedHour;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
