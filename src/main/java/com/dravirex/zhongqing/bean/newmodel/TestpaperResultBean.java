/*
 * Records one attempt at a test paper: the nested TestpaperBean, scores, timing fields, status and
 * target, checking details, and, for each question type, its answer string, score and right count,
 * plus two flags and a name. Each getter returns its field and each setter overwrites it. No
 * member computes or checks one field from another, so keeping totals, counts and times consistent
 * is up to the callers.
 */
package com.dravirex.zhongqing.bean.newmodel;

public class TestpaperResultBean {

	private int id;
	private String paperName;
	/**
	 * The paper is held by reference and the getter returns that same TestpaperBean, so a change
	 * made through it reaches every holder of this result.
	 */
	private TestpaperBean testpaper;
	/**
	 * score is not summed from objectiveScore and subjectiveScore, e.g. with 60 and 25 it reads 85
	 * only if a caller sets 85.
	 */
	private int score;
	private int objectiveScore;
	private int subjectiveScore;
	/**
	 * teacherSay and active are Objects that are null until set, so a caller must test the runtime
	 * type before casting.
	 */
	private Object teacherSay;
	/**
	 * rightCount is likewise independent of the four per-type right counts below.
	 */
	private int rightCount;
	/**
	 * limitedTime is a field of its own, not read through testpaper, so it can differ from the
	 * paper's limitedTime.
	 */
	private int limitedTime;
	/**
	 * The time fields here are raw longs with no order check, e.g. endTime may be set below
	 * beginTime and is stored as given.
	 */
	private long beginTime;
	private long endTime;
	private long updateTime;
	private Object active;
	/**
	 * status is a free string, and the setter accepts any value, null included.
	 */
	private String status;
	private String targetType;
	private int targetTimes;
	private int targetId;
	private int checkedTeacherid;
	private long checkedTime;
	private int usedTime;
	/**
	 * The answer strings are stored raw. Nothing here parses them or compares them with the
	 * question strings of testpaper.
	 */
	private String singleAnswers;
	private String multiAnswers;
	private String determineAnswers;
	private String fillBlankAnswers;
	private int singleScore;
	private int multiScore;
	private int determineScore;
	private int fillBlankScore;
	private int singleRightCount;
	private int multiRightCount;
	private int determineRightCount;
	private int fillBlankRightCount;
	/**
	 * isManual is an Object and may hold any type or null.
	 */
	private Object isManual;
	private long lastSaveTime;
	/**
	 * leftSeconds and usedTime are separate ints, and neither changes when the other or
	 * limitedTime is set.
	 */
	private int leftSeconds;
	/**
	 * By JavaBeans naming, the getter isCountDurative() names a property countDurative while the
	 * setter setIsCountDurative() names isCountDurative. The same split applies to isMakeup.
	 */
	private boolean isCountDurative;
	private boolean isMakeup;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public TestpaperBean getTestpaper() {
		return testpaper;
	}

	public void setTestpaper(TestpaperBean testpaper) {
		this.testpaper = testpaper;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getObjectiveScore() {
		return objectiveScore;
	}

	public void setObjectiveScore(int objectiveScore) {
		this.objectiveScore = objectiveScore;
	}

	public int getSubjectiveScore() {
		return subjectiveScore;
	}

	public void setSubjectiveScore(int subjectiveScore) {
		this.subjectiveScore = subjectiveScore;
	}

	public Object getTeacherSay() {
		return teacherSay;
	}

	public void setTeacherSay(Object teacherSay) {
		this.teacherSay = teacherSay;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getLimitedTime() {
		return limitedTime;
	}

	public void setLimitedTime(int limitedTime) {
		this.limitedTime = limitedTime;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public Object getActive() {
		return active;
	}

	public void setActive(Object active) {
		this.active = active;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public int getTargetTimes() {
		return targetTimes;
	}

	public void setTargetTimes(int targetTimes) {
		this.targetTimes = targetTimes;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public int getCheckedTeacherid() {
		return checkedTeacherid;
	}

	public void setCheckedTeacherid(int checkedTeacherid) {
		this.checkedTeacherid = checkedTeacherid;
	}

	public long getCheckedTime() {
		return checkedTime;
	}

	public void setCheckedTime(long checkedTime) {
		this.checkedTime = checkedTime;
	}

	public int getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(int usedTime) {
		this.usedTime = usedTime;
	}

	public String getSingleAnswers() {
		return singleAnswers;
	}

	public void setSingleAnswers(String singleAnswers) {
		this.singleAnswers = singleAnswers;
	}

	public String getMultiAnswers() {
		return multiAnswers;
	}

	public void setMultiAnswers(String multiAnswers) {
		this.multiAnswers = multiAnswers;
	}

	public String getDetermineAnswers() {
		return determineAnswers;
	}

	public void setDetermineAnswers(String determineAnswers) {
		this.determineAnswers = determineAnswers;
	}

	public String getFillBlankAnswers() {
		return fillBlankAnswers;
	}

	public void setFillBlankAnswers(String fillBlankAnswers) {
		this.fillBlankAnswers = fillBlankAnswers;
	}

	public int getSingleScore() {
		return singleScore;
	}

	public void setSingleScore(int singleScore) {
		this.singleScore = singleScore;
	}

	public int getMultiScore() {
		return multiScore;
	}

	public void setMultiScore(int multiScore) {
		this.multiScore = multiScore;
	}

	public int getDetermineScore() {
		return determineScore;
	}

	public void setDetermineScore(int determineScore) {
		this.determineScore = determineScore;
	}

	public int getFillBlankScore() {
		return fillBlankScore;
	}

	public void setFillBlankScore(int fillBlankScore) {
		this.fillBlankScore = fillBlankScore;
	}

	public int getSingleRightCount() {
		return singleRightCount;
	}

	public void setSingleRightCount(int singleRightCount) {
		this.singleRightCount = singleRightCount;
	}

	public int getMultiRightCount() {
		return multiRightCount;
	}

	public void setMultiRightCount(int multiRightCount) {
		this.multiRightCount = multiRightCount;
	}

	public int getDetermineRightCount() {
		return determineRightCount;
	}

	public void setDetermineRightCount(int determineRightCount) {
		this.determineRightCount = determineRightCount;
	}

	public int getFillBlankRightCount() {
		return fillBlankRightCount;
	}

	public void setFillBlankRightCount(int fillBlankRightCount) {
		this.fillBlankRightCount = fillBlankRightCount;
	}

	public Object getIsManual() {
		return isManual;
	}

	public void setIsManual(Object isManual) {
		this.isManual = isManual;
	}

	public long getLastSaveTime() {
		return lastSaveTime;
	}

	public void setLastSaveTime(long lastSaveTime) {
		this.lastSaveTime = lastSaveTime;
	}

	public int getLeftSeconds() {
		return leftSeconds;
	}

	public void setLeftSeconds(int leftSeconds) {
		this.leftSeconds = leftSeconds;
	}

	public boolean isCountDurative() {
		return isCountDurative;
	}

	public void setIsCountDurative(boolean isCountDurative) {
		this.isCountDurative = isCountDurative;
	}

	public boolean isMakeup() {
		return isMakeup;
	}

	public void setIsMakeup(boolean isMakeup) {
		this.isMakeup = isMakeup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
