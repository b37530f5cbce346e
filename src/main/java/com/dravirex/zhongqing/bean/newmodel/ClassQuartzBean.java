/*
 * Holds one record of figures about a class, its department and its student results, as plain
 * fields with one getter and one setter each. Each getter returns its field as stored and each
 * setter overwrites it with no check. A new instance reads 0 for every number and null for every
 * string until set. No member reads one field to compute another, so the order of setter calls
 * does not matter.
 */
package com.dravirex.zhongqing.bean.newmodel;

public class ClassQuartzBean {

	private int id;
	private int departmentId;
	private String className;
	/**
	 * Both dates are raw long values, and nothing checks that the begin date comes before the end
	 * date.
	 */
	private long classBeginDate;
	private long classEndDate;
	/**
	 * classOption and classRequired are doubles while their counts below are ints, and the class
	 * does not tie either total to its count.
	 */
	private double classOption;
	private double classRequired;
	private int classOptionCount;
	private int classRequiredCount;
	private String classType;
	private String classTeacher;
	private String departmentName;
	private int classStudentCount;
	private int classPassStudentCount;
	/**
	 * Stored as given, and nothing here derives it from classPassStudentCount and
	 * classStudentCount. A caller that changes either count must also set this value if the three
	 * are to agree, e.g. 18 of 24 only reads 0.75 if 0.75 is set.
	 */
	private double classPassRate;
	/**
	 * Kept apart from id, and nothing in this class links the two values or requires them to
	 * match.
	 */
	private int classId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public long getClassBeginDate() {
		return classBeginDate;
	}

	public void setClassBeginDate(long classBeginDate) {
		this.classBeginDate = classBeginDate;
	}

	public long getClassEndDate() {
		return classEndDate;
	}

	public void setClassEndDate(long classEndDate) {
		this.classEndDate = classEndDate;
	}

	public double getClassOption() {
		return classOption;
	}

	public void setClassOption(double classOption) {
		this.classOption = classOption;
	}

	public double getClassRequired() {
		return classRequired;
	}

	public void setClassRequired(double classRequired) {
		this.classRequired = classRequired;
	}

	public int getClassOptionCount() {
		return classOptionCount;
	}

	public void setClassOptionCount(int classOptionCount) {
		this.classOptionCount = classOptionCount;
	}

	public int getClassRequiredCount() {
		return classRequiredCount;
	}

	public void setClassRequiredCount(int classRequiredCount) {
		this.classRequiredCount = classRequiredCount;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getClassTeacher() {
		return classTeacher;
	}

	public void setClassTeacher(String classTeacher) {
		this.classTeacher = classTeacher;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public int getClassStudentCount() {
		return classStudentCount;
	}

	public void setClassStudentCount(int classStudentCount) {
		this.classStudentCount = classStudentCount;
	}

	public int getClassPassStudentCount() {
		return classPassStudentCount;
	}

	public void setClassPassStudentCount(int classPassStudentCount) {
		this.classPassStudentCount = classPassStudentCount;
	}

	public double getClassPassRate() {
		return classPassRate;
	}

	public void setClassPassRate(double classPassRate) {
		this.classPassRate = classPassRate;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}
}
