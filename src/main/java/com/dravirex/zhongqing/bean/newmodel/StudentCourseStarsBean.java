/*
 * Holds one star rating a student gave a course: an overall value, five separate rating parts, the
 * student, the course and a name. objectFromData builds an instance from a JSON string with Gson,
 * and the other members only read or overwrite fields.
 */
package com.dravirex.zhongqing.bean.newmodel;

import com.google.gson.Gson;

public class StudentCourseStarsBean {

	private int id;
	private StudentBean student;
	private CourseBean course;
	/**
	 * overallStar is a double and accepts a value such as 4.5. The five parts below are ints, so
	 * Gson rejects a fractional JSON value like 4.5 for any of them with an exception.
	 */
	private double overallStar;
	private int viewpointStar;
	private int cotentStar;
	private int pertinenceStar;
	private int teachingStar;
	private int productStar;
	/**
	 * As an Object, this field receives from Gson a String for a JSON string, a Double for a
	 * number and a map for a JSON object, so readers must check the type.
	 */
	private Object name;

	/**
	 * Gson fills fields by reflection from keys that match the field names exactly as spelled,
	 * e.g. cotentStar, and bypasses the setters. A key missing from the input leaves 0 or null, a
	 * null string returns null, and malformed JSON throws JsonSyntaxException.
	 */
	public static StudentCourseStarsBean objectFromData(String str) {

		return new Gson().fromJson(str, StudentCourseStarsBean.class);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public StudentBean getStudent() {
		return student;
	}

	public void setStudent(StudentBean student) {
		this.student = student;
	}

	public CourseBean getCourse() {
		return course;
	}

	public void setCourse(CourseBean course) {
		this.course = course;
	}

	public double getOverallStar() {
		return overallStar;
	}

	public void setOverallStar(double overallStar) {
		this.overallStar = overallStar;
	}

	public int getViewpointStar() {
		return viewpointStar;
	}

	public void setViewpointStar(int viewpointStar) {
		this.viewpointStar = viewpointStar;
	}

	public int getCotentStar() {
		return cotentStar;
	}

	public void setCotentStar(int cotentStar) {
		this.cotentStar = cotentStar;
	}

	public int getPertinenceStar() {
		return pertinenceStar;
	}

	public void setPertinenceStar(int pertinenceStar) {
		this.pertinenceStar = pertinenceStar;
	}

	public int getTeachingStar() {
		return teachingStar;
	}

	public void setTeachingStar(int teachingStar) {
		this.teachingStar = teachingStar;
	}

	public int getProductStar() {
		return productStar;
	}

	public void setProductStar(int productStar) {
		this.productStar = productStar;
	}

	public Object getName() {
		return name;
	}

	public void setName(Object name) {
		this.name = name;
	}
}
