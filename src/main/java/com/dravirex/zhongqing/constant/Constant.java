/*
 * Collects string keys and small integer constants for the code that writes a value and the code
 * that reads it back, so both sides name the same key. The class holds no logic and no instance
 * state, and every member is static. Several pairs hold identical strings and so address the same
 * entry: ORDERSTR and ORDER_STR, TARGETTYPE and TARGET_TYPE, COURSEFORM and COURSE_FORM,
 * COURSESUBJECTID and COURSE_SUBJECT_ID, and TESTPAPERID and TEST_PAPER_ID. Other pairs differ
 * only in case or spelling and name separate entries. Fields declared without final can be
 * reassigned at runtime.
 */
package com.dravirex.zhongqing.constant;

public class Constant {

    /**
     * SP through INFO are not final, so any class can assign them a new string; later lookups then
     * use the new key, while values stored earlier stay under the old one.
     */
    public static String SP = "sp";
    public static String ID = "id";
    public static String STUDENTID = "studentId";
    public static String TOKEN = "token";
    public static String INFO = "info";

    /**
     * 消息中的
     *
     */
    public static String ARTICLEID = "articleId";
    /**
     * TRAINID, MSGIDS and ISALL are final, unlike ARTICLEID above them, so only ARTICLEID can be
     * reassigned in this group.
     */
    public static String TRAINID = "trainId";
    public static String MSGIDS = "msgIds";
    public static String ISALL = "isAll";



    /**
     * ITEMKEY is final while its neighbours TOPICID and the contact keys are not, so it is the
     * only one of them that cannot be reassigned.
     */
    public static final String ITEMKEY = "itemKey";

    public static String TOPICID = "topicId";

    public static String CONTACT = "contact";
    public static String HEADIMG = "headImg";
    public static String MOBILE = "mobile";
    public static String CODE = "code";
    public static String NEWPASSWORD = "newPassword";

    /**
     * IS_FIRST_LOGIN and PHONE_NUM are not final. PHONE_NUM is "phone_num" and PHONENUM is
     * "phoneNumber": a value written under one key is not found under the other.
     */
    public static String IS_FIRST_LOGIN = "is_first_login";
    public static String PHONE_NUM = "phone_num";
    public static String PHONENUM = "phoneNumber";
    public static final String IS_REMEMBER_PWD = "is_remember_pwd";
    public static final String QQ_OPENID = "qq_openId";
    public static final String QQ_NAME = "qq_name";
    public static final String WECHAT_OPENID = "wechat_openId";
    public static final String WECHAT_NAME = "wechat_name";
    public static final String SINA_OPENID = "sina_openId";
    public static final String SINA_NAME = "sina_name";

    public static final String ISREQUIRED = "isRequired";

    //我的课程的课程栏选中位置
    public static final String MY_COURSE_SEC_RB_CHECK_POSITON = "my_course_sec_rb_check_positon";

    ////查询课程列表的参数

    public static final String KEY_WORD = "keyword";

    /**
     * KEYWORD is "keyWord" and KEY_WORD is "keyword". Java string keys compare with case, so these
     * two address different entries.
     */
    public static final String KEYWORD = "keyWord";

    public static final String COURSESUBJECTID = "courseSubjectId";

    public static final String COURSEFORM = "courseForm";

    public static final String SUBJECTID = "subjectId";

    public static final String LEVELID = "levelId";

    public static final String ORDERSTR = "orderStr";

    /**
     * ORDER_STR holds the same string as ORDERSTR, so either name reaches the same entry. Changing
     * only one of them would split callers across two keys.
     */
    public static final String ORDER_STR = "orderStr";

    public static final String PAGENUMBER = "pageNumber";

    public static final String PAGESIZE = "pageSize";

    public static final String PAGE = "page";

    public static final String IF_BIND_MOBILE = "if_bind_mobile";

    //是否是直播视频自动播放
    public static final String IS_VIDEO_AUTO_PLAY = "is_video_auto_play";

    //是否是 wifi 环境下 自动缓存视频
    public static final String IS_WIFI_AUTO_DOWNLOAD = "is_wifi_auto_download";

    //是否是推送
    public static final String IS_PUSH = "is_push";

    //是否是已经通过的课程
    public static final String PASSED = "passed";
    /**
     * PASSED_STATUES is a separate key from PASSED, so a value stored under one is not read back
     * through the other.
     */
    public static final String PASSED_STATUES = "passed_statues";

    //通过课程的参数
    public final static String USERNAME = "username";
    public final static String USERREALNAME = "userrealname";
    public final static String PLATFORMNAME = "platformname";
    public final static String CHARGER = "charger";
    public final static String ORGANIZERID = "organizerId";
    public final static String SIGNEDDATE = "signedDate";
    public final static String ISPASSED = "isPassed";
    public final static String STICK = "stick";
    public final static String COTENTSTAR = "cotentStar";
    public final static String STAR = "star";
    public final static String PRODUCTSTAR = "productStar";
    public final static String TEACHINGSTAR = "teachingStar";
    public final static String VIEWPOINTSTAR = "viewpointStar";
    public final static String PERTINENCESTAR = "pertinenceStar";

    //==================================================================
    //已学习课程的参数
    public final static String LEARNEDLOCATION = "learnedLocation";
    public final static String CYCLE = "cycle";
    public final static String SCOLOCATION = "scoLocation";
    public final static String TYPE = "type";
    public final static String CATEGORYIDS = "categoryIds";
    public final static String TOSTUDENTID = "toStudentId";
    public final static String RECEIVESTUDENTID = "receiveStudentId";
    public final static String LEARNEDTIMES = "learnedTimes";
    public final static String ASSEMBLETYPE = "assembleType";
    public final static String GROUPID = "groupId";

    /**
     * 作为参数传过去的
     */
    public final static String COURSE_FORM = "courseForm";
    public final static String NAMES = "names";
    public final static String COURSE_SUBJECT_ID = "courseSubjectId";
    public final static String COURSE_SUBJECT = "courseSubject";
    public final static String IDS = "ids";
    /**
     * Ids is "Ids" and IDS is "ids"; they differ only in case and so name different entries.
     */
    public final static String Ids = "Ids";
    public final static String IS_CAN_EVALUATE = "is_can_evaluate";

    /**
     * final 常用数字
     *
     */
    public static final int NUM_ZERO = 0;
    public static final int NUM_ONE = 1;
    public static final int NUM_TWO = 2;
    public static final int NUM_THREE = 3;
    public static final int NUM_FOUR = 4;
    public static final int NUM_FIVE = 5;
    public static final int NUM_SIX = 6;
    public static final int NUM_SEVEN = 7;
    public static final int NUM_EIGHT = 8;
    public static final int NUM_NINE = 9;
    public static final int NUM_TEN = 10;

    public static final String SPECIAL_COLUMN_NAMES = "specialColumnNames";

    // 擂台变化时发送的广播 action
    public static final String ACTION_LEI_TAI_CHANGED = "action_lei_tai_changed";

    public static final String LEITAIID = "leitaiId";

    // 图片未完成上传时，本地图片的路径
    public static final String LOCAL_IMG_PATH = "local_img_path";

    // 图片未完成上传时，云端图片的路径
    public static final String IMGSTR = "imgStr";

    /**
     * IMAGESTR is "imageStr" and IMGSTR is "imgStr", two different keys.
     */
    public static final String IMAGESTR = "imageStr";

    // 选择题类型
    public static final String MUTIPLE_CHOICE = "mutiple_choice";
    /**
     * MUTIPLE_CHOICE ("mutiple_choice") and MULTI_CHOICE ("multi_choice") are different strings,
     * so any comparison must use the same constant on both sides.
     */
    public static final String MULTI_CHOICE = "multi_choice";
    public static final String SINGLE_CHOICE = "single_choice";
    public static final String DATERMINE_CHOICE = "datermine_choice";

    // 是否必修以及通过传递参数
    public static final String IS_REQUIRED_STATUES = "is_required_statues";

    // 题目答案相关
    public static final String ANSWER = "answer";// 提交答案时所用的字段

    // 题目相关 字段
    public static final String SPECIAL_COLUMN_NAMES_STR = "specialColumnNamesStr";
    public static final String DEPARTMENT_NAMES_OR_CLAZZNAMES_STR = "departmentNamesOrClazzNamesStr";
    /**
     * 作为参数传过去的
     */
    public static final String TITLE = "title";
    public static final String VERSION = "version";
    public static final String OSVERSION = "osVersion";
    public static final String APPVERSION = "appVersion";
    public static final String BRAND = "brand";
    public static final String PLATFORM_ID = "platform_id";
    public static final String DDID = "ddid";
    public static final String INTENT = "intent";
    public static final String USERID = "userId";

    //首页动画的sp用的参数
    public final static String INDEX_BEAN = "index_bean";
    public static final String JSON = "json";
    public static final String FILETYPE = "filetype";
    public static final String SIZE = "size";
    public static final String FILENAME = "filename";
    public static final String CATEGORYID = "categoryId";
    public static final String DOWNLOAD = "download";

    // 登录相关
    public static final String OPENID = "openId";
    public static final String OLDPASSWORD = "oldPassword";
    public static final String USER_NAME = "userName";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String ISAUTOLOGIN = "isautologin";
    /**
     * IS_ONLINE is only a key string; TokenConstant.IS_ONLINE is a separate Boolean flag with no
     * link to it.
     */
    public static final String IS_ONLINE = "is_online";

    // 用户信息相关
    public static final String SEX = "sex";
    public static final String IDENTITYCARDNUMBER = "identityCardNumber";
    public static final String OFFICEPHONE = "officePhone";
    public static final String DEPARTMENTID = "departmentId";
    public static final String DOMAIN = "domain";

    /**
     * json参数
     */
    public static final String CODE_SUCCESS = "0";
    public static final String DATE = "date";
    /**
     * NAME is not final, so any class can reassign it.
     */
    public static String NAME = "name";
    public static final String IMGURL = "imgUrl";
    public static final String RUN_STATUS = "runStatus";
    /**
     * 参数
     */
    public static final String TYPE_DETAIL = "type_detail";
    public final static String BEST = "best";
    public final static String MY_RIGHTCOUNT = "myRightCount";
    public final static String MY_USEDTIME = "myUsedTime";
    public final static String FAVORIT = "favorit";
    public final static String FAVORITE = "favorite";
    /**
     * FAVORITE_UPPERCASE "FAVORITE" and FAVORITE "favorite" are distinct keys, as are
     * LIKE_UPPERCASE and LIKE. Choose the one whose case matches the other side. FAVORIT is a
     * third, different key.
     */
    public final static String FAVORITE_UPPERCASE = "FAVORITE";
    public final static String LIKE = "like";
    public final static String LIKE_UPPERCASE = "LIKE";
    public static final String PATH = "path";
    public static final String STARTDESC = "startDesc";
    public static final String SESSIONTIME = "sessionTime";
    public static final String COMMENT = "comment";
    public static final String CONTENT = "content";
    public static final String WATCHIDSCORM = "watchIdScorm";
    public final static String PHOTO = "photo";
    /**
     * 考试题目和课程相关
     *
     */
    public static String ACTIVITY_TYPE = "activity_type";//被推送所在页面
    /**
     * 考试题目相关
     *
     */
    public static final String CHALLENGE_ID = "challengeId";

    /**
     * CHOICE_STATUES has an upper-case value, unlike most keys here.
     */
    public static final String CHOICE_STATUES = "CHOICE_STATUES";
    public static final String SORT = "sort";
    public static final String CHOICE = "choice";
    public static final String NETWORK = "netWork";
    public static final String MACHINE_RIGHTCOUNT = "machineRightCount";
    public static final String MACHINE_USEDTIME = "machineUsedTime";
    public static final String DETERMINE_CHOOSE ="determine_choose" ;
    /**
     * TOTAL_SORCE "total_sorce" and TOTALSCORE "totalScore" are unrelated keys, so a value written
     * under one is not found under the other.
     */
    public static final String TOTAL_SORCE = "total_sorce";
    public static final String TOTALSCORE = "totalScore";
    public static final String RIGHTCOUNT = "rightCount";
    public static final String RIGHT_RATE = "rightRate";
    public static final String LIMIT_TIME = "limit_time";
    /**
     * TESTPAPERID holds the same string as TEST_PAPER_ID in the combined-module group below.
     */
    public static final String TESTPAPERID = "testpaperId";
    //课程搜索模块

    public static final String OFFLINECOUNT= "offlineCount";
    public static final String OPTIONALCOURSECOUNT = "optionalCourseCount";
    public static final String COMPULSORYCOURSECOUNT = "compulsoryCourseCount";

    /**
     * SESCRIPTION and DESCRIPTION are different strings, so each names its own entry.
     */
    public static final String SESCRIPTION = "sescription";
    public static final String DESCRIPTION = "description";
    public static final String SEARCH_STR = "searchStr";
    public static final String IS_CLICK_PPT = "is_click_ppt";//是否点击了ppt学习的按钮进入课程

    //课程表头中需要共同字段
    public static String ACTION_USER_HEAD_IMG_CHANGED = "action_user_head_img_changed";
    public static final String DATA = "data";
    public static final String DATA_EXTRA = "data_extra";
    public static String URI = "uri";//路径
    public static final String USER_DATA_BEAN = "user_data_bean";

    //用户观看过的课程
    public static final String USER_RECENT_WATCH_BEAN = "USER_RECENT_WATCH_BEAN";

    public static final String ACTION_USER_FACE_STATEUS_CHANGED = "action_user_face_stateus_changed";

    //综合模块 课程中用到的字段
    public static String MY_ANSWER = "myAnswer";
    public static String USEDTIME = "usedTime";
    public static String USEDTIMES = "usedTimes";
    public static String TARGETID = "targetId";
    public static String QUESTION_ID = "questionId";
    public static String TEST_PAPER_ID = "testpaperId";
    public final static String COMMENTID = "commentId";
    public final static String TARGETTYPE = "targetType";
    /**
     * TARGET_TYPE holds the same string as TARGETTYPE, so either name reaches the same entry.
     */
    public final static String TARGET_TYPE = "targetType";
    public static final String DESID = "desId";
    public static final String PID = "pid";
    public static final String COURSESTUDENTID = "courseStudentId";
    public static final String COURSESTUDENTIDS = "courseStudentIds";
    public static final String COURSEID = "courseId";
    public static final String COURSEIDS = "courseIds";
    public static final String COVERIMG = "coverImg";
    public static final String DISPLAY = "display";

    // 班级、计划相关
    public static final String CLASSID = "classId";
    public static final String CLASSIDS = "classIds";
    public static final String CLAZZID = "clazzId";
    public static final String CLASS_YEAR = "classYear";
    public static final String YEAR = "year";
    public static final String PLANID = "planId";

    // 时间相关
    public static final String BEGINDATE = "beginDate";
    public static final String BEGINDATESTRING = "beginDateString";
    public static final String ENDDATE = "endDate";
    public static final String ENDDATESTRING = "endDateString";
    public static final String TIMESCOPE = "timeScope";

}
