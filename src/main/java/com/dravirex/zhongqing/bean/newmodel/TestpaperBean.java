/*
 * Describes one test paper: its name, description, time limit, pattern, target, status, totals,
 * creator and updater details, and, for each question type, its question string, count and score.
 * Each getter returns the stored field and each setter replaces it with no validation. Nothing in
 * the class computes one field from others, so itemCount and score keep whatever was set even
 * after the per-type counts and scores change.
 */
package com.dravirex.zhongqing.bean.newmodel;

public class TestpaperBean {

	private int id;
	private String name;
	private String description;

	/**
	 * limitedTime is a bare int with no unit or bound attached here, so 0 and negative values are
	 * stored as given.
	 */
	private int limitedTime;
	private String pattern;
	/**
	 * targetId and targetType are stored independently, and neither setter checks whether the
	 * other has been set.
	 */
	private int targetId;
	private String targetType;
	/**
	 * choiceMissscore is stored like the other scores, and no member of this class reads it when
	 * returning any other value.
	 */
	private int choiceMissscore;
	private int status;
	/**
	 * score is stored as given and is not summed from the four per-type scores below.
	 */
	private int score;
	/**
	 * itemCount is not derived from the four per-type counts, e.g. with 10 single, 5 multi, 5
	 * judgement and 0 fill-blank questions it reads 20 only if a caller sets 20.
	 */
	private int itemCount;
	private int createdStudentId;
	private long createdTime;
	private int updatedStudentId;
	private long updatedTime;
	/**
	 * metas is an Object that holds whatever is assigned and is null by default, so readers must
	 * check its runtime type before casting.
	 */
	private Object metas;

	/**
	 * The four question strings are stored raw. Nothing here parses them or checks them against
	 * the count fields below.
	 */
	private String singleQuestions;
	private String multiQuestions;
	private String determineQuestions;
	private String fillBlankQuestions;
	private int singleQuestionNum;//单选题目数量
	private int multiQuestionNum;//多选题目数量
	private int determineQuestionNum;//判断题数量
	private int fillBlankQuestionNum;//填空题数量

	private int singleQuestionScore;//单选题目分数
	private int multiQuestionScore;//多选题目分数
	private int determineQuestionScore;//判断题分数
	private int fillBlankQuestionScore;//填空题分数
	/**
	 * isManual is an Object, so it may hold a Boolean, a number, a string or null, depending on
	 * what was assigned. Compare it by type and value, not with ==.
	 */
	private Object isManual;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLimitedTime() {
		return limitedTime;
	}

	public void setLimitedTime(int limitedTime) {
		this.limitedTime = limitedTime;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public int getChoiceMissscore() {
		return choiceMissscore;
	}

	public void setChoiceMissscore(int choiceMissscore) {
		this.choiceMissscore = choiceMissscore;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getCreatedStudentId() {
		return createdStudentId;
	}

	public void setCreatedStudentId(int createdStudentId) {
		this.createdStudentId = createdStudentId;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public int getUpdatedStudentId() {
		return updatedStudentId;
	}

	public void setUpdatedStudentId(int updatedStudentId) {
		this.updatedStudentId = updatedStudentId;
	}

	public long getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(long updatedTime) {
		this.updatedTime = updatedTime;
	}

	public Object getMetas() {
		return metas;
	}

	public void setMetas(Object metas) {
		this.metas = metas;
	}

	public String getSingleQuestions() {
		return singleQuestions;
	}

	public void setSingleQuestions(String singleQuestions) {
		this.singleQuestions = singleQuestions;
	}

	public String getMultiQuestions() {
		return multiQuestions;
	}

	public void setMultiQuestions(String multiQuestions) {
		this.multiQuestions = multiQuestions;
	}

	public String getDetermineQuestions() {
		return determineQuestions;
	}

	public void setDetermineQuestions(String determineQuestions) {
		this.determineQuestions = determineQuestions;
	}

	public String getFillBlankQuestions() {
		return fillBlankQuestions;
	}

	public void setFillBlankQuestions(String fillBlankQuestions) {
		this.fillBlankQuestions = fillBlankQuestions;
	}

	public int getSingleQuestionNum() {
		return singleQuestionNum;
	}

	public void setSingleQuestionNum(int singleQuestionNum) {
		this.singleQuestionNum = singleQuestionNum;
	}

	public int getMultiQuestionNum() {
		return multiQuestionNum;
	}

	public void setMultiQuestionNum(int multiQuestionNum) {
		this.multiQuestionNum = multiQuestionNum;
	}

	public int getDetermineQuestionNum() {
		return determineQuestionNum;
	}

	public void setDetermineQuestionNum(int determineQuestionNum) {
		this.determineQuestionNum = determineQuestionNum;
	}

	public int getFillBlankQuestionNum() {
		return fillBlankQuestionNum;
	}

	public void setFillBlankQuestionNum(int fillBlankQuestionNum) {
		this.fillBlankQuestionNum = fillBlankQuestionNum;
	}

	public int getSingleQuestionScore() {
		return singleQuestionScore;
	}

	public void setSingleQuestionScore(int singleQuestionScore) {
		this.singleQuestionScore = singleQuestionScore;
	}

	public int getMultiQuestionScore() {
		return multiQuestionScore;
	}

	public void setMultiQuestionScore(int multiQuestionScore) {
		this.multiQuestionScore = multiQuestionScore;
	}

	public int getDetermineQuestionScore() {
		return determineQuestionScore;
	}

	public void setDetermineQuestionScore(int determineQuestionScore) {
		this.determineQuestionScore = determineQuestionScore;
	}

	public int getFillBlankQuestionScore() {
		return fillBlankQuestionScore;
	}

	public void setFillBlankQuestionScore(int fillBlankQuestionScore) {
		this.fillBlankQuestionScore = fillBlankQuestionScore;
	}

	public Object getIsManual() {
		return isManual;
	}

	public void setIsManual(Object isManual) {
		this.isManual = isManual;
	}
}
