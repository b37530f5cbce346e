/*
 * Data holder for one course record: descriptive text, image and media paths, teacher and category
 * references, rating figures and several int-coded flags. Each field has a getter and setter and
 * there is no other logic. Fields use the underscore keys of the sample above. Numeric and boolean
 * fields read 0 or false when never set, and String fields read null.
 */
package com.dravirex.zhongqing.bean.model;

public class CourseBean {
    /**
     * assemble_type : course
     * audiences : 面向CMG专业学员
     * bibliography : 　　[1]国家自然科学基金委员会计划局。面上项目[S].2006、2007
     * category_id : 0
     * ckgood_num : 86
     * course_no :
     * create_time : 2016-07-12 18:53:44
     * create_userid : 0
     * domain : demo
     * goals : 649665467899
     * has_zsyd : false
     * id : 48
     * if_support_mobile : 1
     * intro : <p>　国家自然科学基金项目（NFSC）是最为重要的学术性、导向性和战略性政府科技计划。这些项目量大面广，对我国科学技术进步与学术水平贡献卓著。项目的科学组织与管理关系到各类型项目的申请、评审、结题、资金报销等诸多环节，与科研人员和管理人员利益息息相关。本课程主要介绍国家自然科学基金项目的类型、申请流程、资助程序、评审程序、结题要求、资金管理及经费使用等知识，帮助科研人员查找政策依据、及时办理科研项目的相关业务，避免误用和错用政策从而影响科学研究和科研秩序。</p>
     * is_scorm : 0
     * large_img : /MediaFile/upload/large/5133.jpg
     * media_url : /MediaFile/upload/VideoFile/5133.mp4
     * middle_img : /MediaFile/upload/middle/5133.jpg
     * minutes : 0
     * multi_category : 0
     * name : Aname
     * record_time : 2016-07-12 00:00:00
     * reviewguide : 背诵
     * share : 0
     * small_img : /MediaFile/upload/small/5133.jpg
     * star_num : 5.869
     * star_stu_num : 5
     * tags : aname
     * teacher_ids : 21
     * teacher_name : test
     * type : recorded_course
     */

    private String assemble_type;
    private String audiences;
    private String bibliography;
    private int category_id;
    private int ckgood_num;
    private String course_no;
    /**
     * Creation time kept as text; this class never parses it.
     */
    private String create_time;
    private int create_userid;
    /**
     * Has a getter and setter but does not appear in the sample above.
     */
    private int customer;
    private String domain;
    /**
     * Kept as a String; the sample value is a digit string too long to fit in an int.
     */
    private String goals;
    /**
     * Read through isHas_zsyd rather than a get-prefixed getter.
     */
    private boolean has_zsyd;
    private int id;
    /**
     * An int code, not a boolean; the sample holds 1.
     */
    private int if_support_mobile;
    /**
     * Holds HTML markup (the sample wraps its text in p tags), so showing it as plain text
     * displays the tags.
     */
    private String intro;
    /**
     * An int code, 0 in the sample, not a boolean.
     */
    private int is_scorm;
    /**
     * The image and media fields hold paths beginning with /MediaFile in the sample; this class
     * adds no host to them.
     */
    private String large_img;
    private String media_url;
    private String middle_img;
    /**
     * An int, so fractional durations cannot be stored.
     */
    private int minutes;
    private int multi_category;
    private String name;
    /**
     * A second text timestamp, held separately from create_time.
     */
    private String record_time;
    private String reviewguide;
    private String small_img;
    /**
     * A double, unlike CommentBean's float star_num; the sample has a fractional value of 5.869.
     */
    private double star_num;
    private int star_stu_num;
    private String tags;
    /**
     * One string, not a list; the sample holds a single id, and any splitting is left to the
     * caller.
     */
    private String teacher_ids;
    private String teacher_name;
    /**
     * A plain string such as recorded_course in the sample; no allowed values are enforced here.
     */
    private String type;

    public String getDomain() {
        return domain;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getCkgood_num() {
        return ckgood_num;
    }

    public void setCkgood_num(int ckgood_num) {
        this.ckgood_num = ckgood_num;
    }

    public String getLarge_img() {
        return large_img;
    }

    public void setLarge_img(String large_img) {
        this.large_img = large_img;
    }

    public String getMiddle_img() {
        return middle_img;
    }

    public void setMiddle_img(String middle_img) {
        this.middle_img = middle_img;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public double getStar_num() {
        return star_num;
    }

    public void setStar_num(double star_num) {
        this.star_num = star_num;
    }

    public String getCourse_no() {
        return course_no;
    }

    public void setCourse_no(String course_no) {
        this.course_no = course_no;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getTeacher_ids() {
        return teacher_ids;
    }

    public void setTeacher_ids(String teacher_ids) {
        this.teacher_ids = teacher_ids;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getAudiences() {
        return audiences;
    }

    public void setAudiences(String audiences) {
        this.audiences = audiences;
    }

    public String getReviewguide() {
        return reviewguide;
    }

    public void setReviewguide(String reviewguide) {
        this.reviewguide = reviewguide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHas_zsyd() {
        return has_zsyd;
    }

    public void setHas_zsyd(boolean has_zsyd) {
        this.has_zsyd = has_zsyd;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBibliography() {
        return bibliography;
    }

    public void setBibliography(String bibliography) {
        this.bibliography = bibliography;
    }

    public int getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(int create_userid) {
        this.create_userid = create_userid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMulti_category() {
        return multi_category;
    }

    public void setMulti_category(int multi_category) {
        this.multi_category = multi_category;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getAssemble_type() {
        return assemble_type;
    }

    public void setAssemble_type(String assemble_type) {
        this.assemble_type = assemble_type;
    }

    public int getIf_support_mobile() {
        return if_support_mobile;
    }

    public void setIf_support_mobile(int if_support_mobile) {
        this.if_support_mobile = if_support_mobile;
    }

    public int getIs_scorm() {
        return is_scorm;
    }

    public void setIs_scorm(int is_scorm) {
        this.is_scorm = is_scorm;
    }

    public int getStar_stu_num() {
        return star_stu_num;
    }

    public void setStar_stu_num(int star_stu_num) {
        this.star_stu_num = star_stu_num;
    }
}
