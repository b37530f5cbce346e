/*
 * Builds the fixed set of server request addresses for the app as public static String constants,
 * with no methods and no mutable state. A base host is read once, when the class is first
 * initialized, from the system property api.base.url, with a built-in host as the fallback.
 * BASE_URL then adds /api/, and every other field is BASE_URL plus a module/action path. The base
 * comes from System.getProperty, so none of these fields are constant expressions in the Java
 * sense. Callers therefore read the values from Api at runtime, and the property must be set
 * before any code first touches Api; later changes to it are not seen.
 */
package com.dravirex.zhongqing.net;

/**
 * 请求接口
 */

public class Api {
    // 基础url
    public static final String BASE_DRAVIREX_URL = System.getProperty("api.base.url", "https://www.cddx.org"); // 环境
    /**
     * Static fields initialize in textual order, and the language rejects a forward reference by
     * simple name, so this line must stay below BASE_DRAVIREX_URL. A property value X gives
     * X/api/. A value that already ends in a slash, X/, gives X//api/. Every later field
     * concatenates onto this string, so changing it moves all endpoints together.
     */
    public static final String BASE_URL = BASE_DRAVIREX_URL + "/api/";// 目前是正式服
    // 全地址
    // 获取科室
    public static final String DRAVIREX_DEPARTMENT_LIST = BASE_URL + "user/toLogin";
    // 登录
    public static final String DRAVIREX_LOGIN = BASE_URL + "user/login";
    // 测试登录
    public static final String DRAVIREX_USER_TEST_LOGIN = BASE_URL + "user/testLogin";
    // 首页
    public static final String DRAVIREX_INDEX = BASE_URL + "index/index";
    // 课程列表页
    public static final String DRAVIREX_CLASS_SUBJECT = BASE_URL + "class/subject";
    /**
     * The class/ group joins BASE_URL with no leading slash, so the result has a single slash
     * after api, e.g. X/api/class/list.
     */
    public static final String DRAVIREX_CLASS_LIST = BASE_URL + "class/list";
    public static final String DRAVIREX_CLASS_LOCALCOURSE_LIST = BASE_URL + "class/localCourse";
    /**
     * Path segments keep their exact camel case (class/teacherDoc), while the constant names
     * upper-case them with underscores. Search by the path string, not the field name, when
     * matching a server action.
     */
    public static final String DRAVIREX_CLASS_TEACHER_DOC_LIST = BASE_URL + "class/teacherDoc";
    public static final String DRAVIREX_CLASS_RECOMMEND_COURSE_LIST = BASE_URL + "class/recommendCourse";
    // 通知公告列表页
    public static final String DRAVIREX_NOTICE_NEWNOTICE_LIST = BASE_URL + "notice/newNotice";//最新通知
    public static final String DRAVIREX_NOTICE_TEACHNOTICE_LIST = BASE_URL + "notice/teachNotice";//教学通知
    public static final String DRAVIREX_NOTICE_NOTES_LIST = BASE_URL + "notice/notesList";//工作笔记
    /**
     * None of the detail addresses carry an id. Nothing in this class appends one, so any
     * identifier has to travel outside this string.
     */
    public static final String DRAVIREX_NOTICE_NOTICEDETAIL = BASE_URL + "notice/noticeDetail";//最新通知详情
    /**
     * The path here is notice/noteDetail, not a teachNotice variant. Choose between this field and
     * DRAVIREX_NOTICE_NOTICEDETAIL by the path string rather than by the trailing label.
     */
    public static final String DRAVIREX_NOTICE_NOTEDETAIL = BASE_URL + "notice/noteDetail";//教学通知详情
    // 我的消息页
    public static final String DRAVIREX_MSG_MYMSG = BASE_URL + "msg/myMsg";
    // 我的历史记录列表
    public static final String DRAVIREX_COMMENTRECORD_MYCOMMENT_LIST = BASE_URL + "commentRecord/myComment";
    // 课程评论后跳转的站内信页
    public static final String DRAVIREX_COMMENTRECORD_GETCOURSE_COMMENT_RECORD = BASE_URL + "commentRecord/getCourseCommentRecord";
    // 历史评论提交接口
    public static final String DRAVIREX_COMMENTRECORD_ADDCOMMENTRECORD = BASE_URL + "commentRecord/addCommentRecord";
    // 我的消息-搜索私信
    public static final String DRAVIREX_MSG_ALLMSG = BASE_URL + "msg/allMsg";
    // 我的消息-读取私信
    public static final String DRAVIREX_MSG_MSGDETAIL = BASE_URL + "msg/msgDetail";
    // 我的消息-删除单条私信
    public static final String DRAVIREX_MSG_DELETEMSG = BASE_URL + "msg/deleteMsg";
    // 我的消息-清空消息
    public static final String DRAVIREX_MSG_DELETEALL = BASE_URL + "msg/deleteAll";
    // 消息标记为已读
    public static final String DRAVIREX_MSG_READEDALL = BASE_URL + "msg/readedAll";
    // 学院公告
    public static final String DRAVIREX_NOTICE_ALLNOTICE = BASE_URL + "notice/allNotice";// 链接到首页底部
    // 公告详情
    public static final String DRAVIREX_NOTICE_ALLINFO = BASE_URL + "notice/allInfo";// 链接到首页底部
    // 课程试题操作记录
    public static final String DRAVIREX_COURSE_ADDOPTIONRECORD = BASE_URL + "course/addOptionRecord";
    // 课程试题操作删除记录
    public static final String DRAVIREX_COURSE_DELETEOPTIONRECORD = BASE_URL + "course/deleteOptionRecord";
    // 安卓版本检测
    public static final String DRAVIREX_INDEX_SOFTWARE = BASE_URL + "index/software";
    // 课程列表
    public static final String DRAVIREX_MY_COURSE_LIST = BASE_URL + "student/myCourse";
    // 我的收藏
    public static final String DRAVIREX_STUDENT_MYCOLLECTION = BASE_URL + "student/myCollection";
    // 解除收藏
    public static final String DRAVIREX_DELETE_MY_COLLECTION = BASE_URL + "student/deleteMyCollection";
    // 修改密码
    public static final String DRAVIREX_USER_EDITPASSWORD = BASE_URL + "user/editPassword";
    // 秒杀考试
    public static final String DRAVIREX_EXAM_SAVEDRAFT = BASE_URL + "exam/saveDraft";
    /**
     * saveDraft and saveExam are two separate addresses under exam/, so a draft save and a final
     * save are different requests.
     */
    public static final String DRAVIREX_EXAM_SAVEEXAM = BASE_URL + "exam/saveExam";
    public static final String DRAVIREX_EXAM_TOTESTPAPER = BASE_URL + "exam/toTestpaper";
    // 课程返回
    public static final String DRAVIREX_COURSE_TOCOURSEEXAM = BASE_URL + "course/toCourseExam";
    // 视频评论
    public static final String DRAVIREX_COURSE_ADDSTUDENTCOURSESTARS = BASE_URL + "course/addStudentCourseStars";
    /**
     * Sits under course/ with no leading slash, giving X/api/course/courseDetail.
     * GET_COURSE_DETAIL further down is a separate course-detail address.
     */
    public static final String DRAVIREX_COURSE_COURSE_DETAIL = BASE_URL + "course/courseDetail"; //课程详情
    // 研学平台
    public static final String DRAVIREX_INDEX_WELCOMEPAGE = BASE_URL + "index/welcomePage";// 启动页
    public static final String DRAVIREX_COURSE_CATEGORY_LIST = BASE_URL + "course/courseCategory";//课程分类列表
    public static final String DRAVIREX_COURSE_COURSE_SUBJECT = BASE_URL + "course/courseSubject";//课程专题
    public static final String DRAVIREX_COURSE_CLASSCOURSE_LIST = BASE_URL + "course/classCourse";//课程列表
    /**
     * The path is student/myIndex, whatever the trailing label says. Callers reach that path
     * through this field.
     */
    public static final String DRAVIREX_STUDENT_MYINDEX = BASE_URL + "student/myIndex";//视频播放页
    public static final String DRAVIREX_AJAXSCORMPLAY = BASE_URL + "course/ajaxScormPlay";//练习页面接口
    /**
     * Shares its label with DRAVIREX_AJAXSCORMPLAY but differs in path (offlineAjaxScormPlay vs
     * ajaxScormPlay). Picking one field over the other selects a different server action.
     */
    public static final String DRAVIREX_OFFLINE_AJAXSCORMPLAY = BASE_URL + "course/offlineAjaxScormPlay";//练习页面接口
    /**
     * myRecord and the next field's myRecordDetail form a list-and-detail pair under student/ that
     * differ only in the Detail suffix.
     */
    public static final String DRAVIREX_STUDENT_MYRECORD = BASE_URL + "student/myRecord";
    public static final String DRAVIREX_STUDENT_MYRECORDDETAIL = BASE_URL + "student/myRecordDetail";

    // 课程报名学员列表接口
    public static final String DRAVIREX_STUDENT_STUDENTLIST = BASE_URL + "student/studentList";
    // 未报名的人并且报名条件是学员
    public static final String DRAVIREX_STUDENT_ADDTOCOURSESTUDENT = BASE_URL + "student/addToCourseStudent";
    // 我的学习列表
    public static final String DRAVIREX_STUDENT_STUDYLIST = BASE_URL + "student/studyList";
    // 测试注册
    public static final String DRAVIREX_STUDENT_TEST_REGISTER = BASE_URL + "student/testRegister";
    /**
     * Differs from DRAVIREX_STUDENT_TEST_REGISTER only by the Re in testReRegister. The two are
     * distinct addresses, so keep them apart when editing.
     */
    public static final String DRAVIREX_STUDENT_TEST_RE_REGISTER = BASE_URL + "student/testReRegister";
    // 推课程给本科室员工
    public static final String DRAVIREX_ONLINESTUDENT_ADDONLINESTUDENT = BASE_URL + "onlineStudent/addOnlineStudent";
    // 取消推送
    public static final String DRAVIREX_ONLINESTUDENT_DELETEONLINESTUDENT = BASE_URL + "onlineStudent/deleteOnlineStudent";
    // 我推送的记录
    public static final String DRAVIREX_ONLINESTUDENT_LIST = BASE_URL + "onlineStudent/list";
    // 发送预警消息给老师
    public static final String DRAVIREX_MSG_WARNMSG_LIST = BASE_URL + "msg/warnMsg";
    //上传头像
    public static final String POST_PERSON_UPLOAD_HEADIMG = BASE_URL + "student/headImg";

    //管理后台中，用户端与之接口同名
    //管理后台课程
    public static final String DRAVIREX_ADMIN_ZHUANTI_LIST = BASE_URL + "admin/index/courseSubject";//课程专题
    /**
     * Each DRAVIREX_ADMIN_ field uses the admin/index/ prefix. X/api/admin/index/course is
     * therefore distinct from user-side course addresses with similar labels.
     */
    public static final String DRAVIREX_ADMIN_COURSE_LIST = BASE_URL + "admin/index/course";//课程列表
    //管理后台学员列表
    public static final String DRAVIREX_ADMIN_STUDENT_LIST = BASE_URL + "admin/index/student";
    /**
     * toAddStudent and addStudent are two separate addresses, as are toUpdateStudent and
     * updateStudent below. Nothing here links the to- form to its plain form, so the order of the
     * two calls rests with the caller.
     */
    public static final String DRAVIREX_ADMIN_TOADDSTUDENT = BASE_URL + "admin/index/toAddStudent";
    public static final String DRAVIREX_ADMIN_ADDSTUDENT = BASE_URL + "admin/index/addStudent";
    public static final String DRAVIREX_ADMIN_TOUPDATESTUDENT = BASE_URL + "admin/index/toUpdateStudent";
    public static final String DRAVIREX_ADMIN_UPDATESTUDENT = BASE_URL + "admin/index/updateStudent";
    /**
     * The constant name carries an INDEX segment while the student fields above it do not. All of
     * them still resolve under admin/index/.
     */
    public static final String DRAVIREX_ADMIN_INDEX_DELETE_STUDENT = BASE_URL + "admin/index/deleteStudent";//管理后台-删除学员

    //管理后台首页
    public static final String DRAVIREX_ADMIN_INDEX = BASE_URL + "admin/index/index";//管理后台首页
    //管理后台课程管理（管理后台课程列表、管理后台未推送、管理后台开放、管理后台填加课程)
    public static final String DRAVIREX_ADMIN_INDEX_COURSEDISPLAY_OFF = BASE_URL + "admin/index/courseDisplayOff";//管理后台-课程下线
    /**
     * This pairs with DRAVIREX_ADMIN_INDEX_COURSEDISPLAY_OFF above. Taking a course online and
     * offline are two separate paths.
     */
    public static final String DRAVIREX_ADMIN_INDEX_COURSEDISPLAY_ON = BASE_URL + "admin/index/courseDisplayOn";//管理后台-课程上线
    public static final String DRAVIREX_ADMIN_INDEX_COURSEREVIEW = BASE_URL + "admin/index/courseReview";//管理后台-课程审核
    //管理后台通知管理
    public static final String DRAVIREX_ADMIN_INDEX_NOTICE = BASE_URL + "admin/index/notice";//管理后台-通知管理-通知列表
    /**
     * noticeOnline and noticeOffline are two separate addresses rather than one toggle.
     */
    public static final String DRAVIREX_ADMIN_INDEX_NOTICE_ONLINE = BASE_URL + "admin/index/noticeOnline";//管理后台-上线
    public static final String DRAVIREX_ADMIN_INDEX_NOTICE_OFFLINE = BASE_URL + "admin/index/noticeOffline";//管理后台-下线
    public static final String DRAVIREX_ADMIN_INDEX_DELETE_NOTICE = BASE_URL + "admin/index/deleteNotice";//管理后台-删除
    public static final String DRAVIREX_ADMIN_INDEX_ADD_NOTICE = BASE_URL + "admin/index/addNotice";//管理后台-添加
    /**
     * toEditNotice and updateNotice are a separate pair, following the same to-/plain pattern as
     * the student fields.
     */
    public static final String DRAVIREX_ADMIN_INDEX_TO_EDITNOTICE = BASE_URL + "admin/index/toEditNotice";//管理后台-编辑
    public static final String DRAVIREX_ADMIN_INDEX_UPDATE_NOTICE = BASE_URL + "admin/index/updateNotice";//管理后台-修改
    //管理后台论坛管理
    public static final String DRAVIREX_ADMIN_INDEX_POST = BASE_URL + "admin/index/post";//管理后台-论坛管理-主题
    public static final String DRAVIREX_ADMIN_INDEX_DELETE_POST = BASE_URL + "admin/index/deletePost";//管理后台-主题-删除
    /**
     * The post and reply lists each have their own delete address beside them. Deleting a topic
     * and deleting a reply are different requests.
     */
    public static final String DRAVIREX_ADMIN_INDEX_REPLY = BASE_URL + "admin/index/reply";//管理后台-论坛管理-回复
    public static final String DRAVIREX_ADMIN_INDEX_DELETEREPLY = BASE_URL + "admin/index/deleteReply";//管理后台-回复-删除
    //管理后台排行榜
    public static final String DRAVIREX_ADMIN_INDEX_STUDENT_RANK = BASE_URL + "admin/index/studentRank";//管理后台-排行-学习能手
    /**
     * studentRank and orgRank are admin rank lists. They are distinct from the user-side
     * GET_RANKING_LIST, which lives under index/ in the doubled-slash group.
     */
    public static final String DRAVIREX_ADMIN_INDEX_ORG_RANK = BASE_URL + "admin/index/orgRank";//管理后台-排行-先锋单位

    //管理后台-课程名义
    public static final String DRAVIREX_ADMIN_INDEX_COURSESUBJECTDETAIL = BASE_URL + "admin/index/courseSubjectDetail";//管理后台-获取课程专题
    //管理后台-课程排序
    public static final String DRAVIREX_ADMIN_INDEX_SUBJECT_COURSE_SORT = BASE_URL + "admin/index/subjectCourseSort";//管理后台-保存排序
    //管理后台-评论管理
    public static final String DRAVIREX_ADMIN_INDEX_DELETECOURSECOMMENT = BASE_URL + "admin/index/deleteCourseComment";//管理后台-评论管理-评论删除
    /**
     * Course comments and forum comments are deleted through different addresses. Their lists are
     * DRAVIREX_ADMIN_COMMENT_LIST and DRAVIREX_ADMIN_BBSPLATECOMMENT_LIST further down.
     */
    public static final String DRAVIREX_ADMIN_INDEX_DELETEBBSPLATECOMMENT = BASE_URL + "admin/index/deleteBbsPlateComment";//管理后台-评论管理-论坛评论删除
    //管理后台-接收通知
    public static final String DRAVIREX_ADMIN_INDEX_CLASS_AUDITING = BASE_URL + "admin/index/classAuditing";// 管理后台-审核所有
    //管理后台-学员管理
    public static final String DRAVIREX_ADMIN_INDEX_CLASSSTUDENTCOURSE_LIST = BASE_URL + "admin/index/classStudentCourse";//管理后台-课程列表
    public static final String DRAVIREX_ADMIN_INDEX_CLASSSTUDENT_LIST = BASE_URL + "admin/index/classStudent";//管理后台-课程列表-学员
    /**
     * The constant name has no INDEX segment, but the path still lies under admin/index/.
     */
    public static final String DRAVIREX_ADMIN_ADD_STUDENT_TO_CLAZZ = BASE_URL + "admin/index/addStudentToClazz";//添加课程列表-学员
    //管理后台-班级管理
    public static final String DRAVIREX_ADMIN_CLAZZ_LIST = BASE_URL + "admin/index/clazz";//管理后台-班级列表
    /**
     * toEditClazz and editClazz are a separate to-/plain pair for classes, like the notice and
     * student pairs.
     */
    public static final String DRAVIREX_ADMIN_INDEX_TO_EDIT_CLAZZ = BASE_URL + "admin/index/toEditClazz";//管理后台-编辑班级
    public static final String DRAVIREX_ADMIN_INDEX_EDITCLAZZ = BASE_URL + "admin/index/editClazz";//管理后台-修改班级
    /**
     * Paths here mix two spellings: clazz, toEditClazz and editClazz beside deleteClass, classType
     * and classList. Each string is the address as written. DRAVIREX_ADMIN_CLAZZ_LIST and
     * DRAVIREX_ADMIN_CLASS_LIST share a label yet point at different paths.
     */
    public static final String DRAVIREX_ADMIN_INDEX_DELETE_CLASS = BASE_URL + "admin/index/deleteClass";//管理后台-删除班级
    public static final String DRAVIREX_ADMIN_INDEX_CLASS_TYPE = BASE_URL + "admin/index/classType";//管理后台-查询班级类型
    public static final String DRAVIREX_ADMIN_INDEX_CLASS_YEAR = BASE_URL + "admin/index/classYear";//管理后台-查询用户年限
    //管理后台-课程管理
    public static final String DRAVIREX_ADMIN_COMMENT_LIST = BASE_URL + "admin/index/courseComment";//管理后台-评论列表
    public static final String DRAVIREX_ADMIN_BBSPLATECOMMENT_LIST = BASE_URL + "admin/index/bbsPlateComment";//管理后台-论坛评论列表
    //管理后台班级列表
    public static final String DRAVIREX_ADMIN_CLASS_LIST = BASE_URL + "admin/index/classList";//管理后台-班级列表
    //管理后台能人班级
    public static final String DRAVIREX_ADMIN_INDEX_CLASSINFO = BASE_URL + "admin/index/classInfo";
    public static final String DRAVIREX_ADMIN_INDEX_SPECIAL_COLUMN = BASE_URL + "admin/index/specialColumn";//能人班级-管理课程专栏
    public static final String DRAVIREX_ADMIN_INDEX_TEACHER_INFO = BASE_URL + "admin/index/teacherInfo";//能人班级-辅导老师管理
    /**
     * departmentsOrClazzs sits under admin/index/ like the other teacher-management fields.
     */
    public static final String DRAVIREX_ADMIN_INDEX_DEPARTMENTS_OR_CLAZZS = BASE_URL + "admin/index/departmentsOrClazzs";//辅导老师管理-部门列表
    //能人班级-学员列表
    public static final String DRAVIREX_ADMIN_INDEX_CLAZZCOMPLETERATE = BASE_URL + "admin/index/clazzCompleteRate";
    //能人班级-获取班级学习类型
    public static final String DRAVIREX_ADMIN_INDEX_UNITLIST = BASE_URL + "admin/index/unitList";//能人班级-联动数据

    // 以下接口路径以"/"开头，拼接后为双斜杠
    //秒杀考试首页
    public static final String GET_INDEX_BIGDATACOURSE_LIST = BASE_URL + "/index/bigDataCourseList";//秒杀考试-获取精品课程推荐
    /**
     * The value keeps the doubled slash after api, e.g. X/api//index/informationList. Removing the
     * leading slash changes the exact string sent.
     */
    public static final String GET_INDEX_INFORMATION_LIST = BASE_URL + "/index/informationList";//秒杀考试-获取最新资讯
    public static final String GET_INDEX_INFORMATION_DETAIL = BASE_URL + "/index/informationDetail";//秒杀考试-获取最新资讯详情
    //排行榜
    public static final String GET_RANKING_LIST = BASE_URL + "/index/rankingList";//获取排行榜list
    //秒杀考试-考试列表
    public static final String GET_EXAM_MY_EXAM_LIST = BASE_URL + "/exam/myExamList";//获取我的考试列表
    /**
     * buildExam and buildMyExam are separate entry addresses. lookExamPaper, submitPaper and
     * courseExamScore relate to the exam flow by name only, and this class enforces no call order
     * among them.
     */
    public static final String GET_EXAM_BUILD_EXAM = BASE_URL + "/exam/buildExam";//进入考试页
    public static final String GET_EXAM_BUILD_MY_EXAM = BASE_URL + "/exam/buildMyExam";//进入我的考试页
    public static final String GET_EXAM_LOOK_EXAM_PAPER = BASE_URL + "/exam/lookExamPaper";//查看试卷详情
    public static final String GET_EXAM_SUBMIT_PAPER = BASE_URL + "/exam/submitPaper";//提交试卷
    public static final String GET_EXAM_COURSE_EXAM_SCORE = BASE_URL + "/exam/courseExamScore";//获取我的考试成绩详情
    //秒杀考试-我的考试
    public static final String GET_EXAM_MY_EXAM_RECORD = BASE_URL + "/exam/myExamRecond";//获取我的考试成绩列表
    /**
     * The field above uses the path spelling myExamRecond. The string, not the constant name, is
     * the address, so edit it only together with the server side.
     */
    public static final String GET_EXAM_BUILD_MY_TEST = BASE_URL + "/exam/buildMyTest";//获取成绩考试页面数据
    public static final String POST_EXAM_SUBMIT_ANSWERS = BASE_URL + "/exam/submitAnswers";//保存我的试题答案并提交试卷
    /**
     * submitSingleAnswer and submitAnswers are separate addresses under exam/, next to pauseExam.
     */
    public static final String POST_EXAM_SUBMIT_SINGLE_ANSWER = BASE_URL + "/exam/submitSingleAnswer";//提交单题答案
    public static final String POST_EXAM_PAUSE_EXAM = BASE_URL + "/exam/pauseExam";//暂停考试

    //秒杀挑战
    public static final String GET_INDEX_TOPICLIST_NEW = BASE_URL + "/index/topicListNew";//秒杀挑战-获取专题列表（新）
    /**
     * The New variants sit beside topicList and topicCoursesList further down. Old and new
     * addresses coexist here as distinct strings.
     */
    public static final String GET_INDEX_TOPIC_COURSES_LIST_NEW = BASE_URL + "/index/topicCoursesListNew";//秒杀挑战-获取专题课程列表（新）
    public static final String GET_CHANGE_LIKED_COURSE = BASE_URL + "/index/changeCourseBatch"; //换一批猜你喜欢
    public static final String GET_ANSWER_CHALLENGE = BASE_URL + "/index/answerChallenge"; //轻松一刻
    public static final String GET_TOPIC_COURSES_LIST = BASE_URL + "/index/topicCoursesList"; //获取专题课程列表
    /**
     * topIndex and bottomIndex are two separate addresses, each under index/.
     */
    public static final String GET_TOP_INDEX = BASE_URL + "/index/topIndex"; //获取顶部信息：logo、背景图、
    public static final String GET_BOTTOM_INDEX = BASE_URL + "/index/bottomIndex"; //获取底部信息：名校表彰、完美直播、
    public static final String GET_OPEN_CLASS_LIST = BASE_URL + "/index/openClassList"; //科室公开课
    public static final String GET_TOPIC_LIST = BASE_URL + "/index/topicList"; //课程首页专题接口
    //挑战模式-闯关赛
    public static final String GET_CHALLENGE_CHUANGGUAN_LIST = BASE_URL + "/challenge/chuangGuanList"; //获取闯关赛信息
    /**
     * Each challenge mode (chuangGuan, guanQia, leitai, fightWithRobot) has its own list, submit
     * or rank addresses. No address is shared between modes.
     */
    public static final String GET_CHALLENGE_CHUANGGUAN_RANK = BASE_URL + "/challenge/chuangGuanRank"; //获取闯关赛排行
    //挑战模式-冲关赛
    public static final String GET_CHALLENGE_GUANQIA_LIST = BASE_URL + "/challenge/guanQiaList"; //获取冲关赛信息
    public static final String POST_CHANLLENGE_GUANQIASUBMIT = BASE_URL + "/challenge/guanQiaSubmit"; //提交冲关赛成绩
    public static final String GET_CHANLLENGE_BUILD_GUAN_QIA = BASE_URL + "/challenge/buildGuanQia"; //开始冲关赛
    //挑战模式-擂台赛
    public static final String GET_CHALLENGE_LEITAI_LIST = BASE_URL + "/challenge/leitaiList"; //获取擂台赛信息
    public static final String POST_CHANLLENGE_LEITAISUBMIT = BASE_URL + "/challenge/leitaiSubmit"; //提交擂台赛成绩
    /**
     * Path casing differs within the same mode: leitaiList and leitaiSubmit versus leiTaiRank and
     * buildLeiTai. Each string must keep its own casing.
     */
    public static final String GET_CHALLENGE_LEITAI_RANK = BASE_URL + "/challenge/leiTaiRank"; //获取擂台赛排名
    public static final String GET_CHANLLENGE_BUILD_LEI_TAI = BASE_URL + "/challenge/buildLeiTai"; //进入答题界面
    //挑战模式-人机大战
    public static final String GET_CHALLENGE_FIGHTWITHROBOT = BASE_URL + "/challenge/fightWithRobot"; //开始人机大战
    /**
     * fightWithRobot and fightWithRobotSubmit differ only by the Submit suffix.
     */
    public static final String POST_CHANLLENGE_FIGHTWITHROBOTSUBMIT = BASE_URL + "/challenge/fightWithRobotSubmit"; //提交人机大战成绩
    //个人中心
    public static final String GET_PERSON_STUDY_PLAN_LIST = BASE_URL + "/person/studyPlanList"; //学习计划列表
    public static final String GET_PERSON_SYSMSG_LIST = BASE_URL + "/person/sysMsgList"; //系统消息列表
    /**
     * This path is person/myCourses, with a plural and the person/ module. It is a different
     * address from DRAVIREX_MY_COURSE_LIST (student/myCourse).
     */
    public static final String GET_PERSON_MYCOURSE = BASE_URL + "/person/myCourses"; //我的历史
    // 看直播
    public static final String GET_WATCH_COURSE = BASE_URL + "/course/watchCourse";//看直播上报
    /**
     * Separate from GET_WATCH_COURSE. Note the capital L in watchCourseOffLine, which is part of
     * the address.
     */
    public static final String POST_COURSE_WATCH_COURSE_OFFLINE = BASE_URL + "/course/watchCourseOffLine";//离线上报
    public static final String GET_COURSE_TOPIC_SELECTALL_ORDELALL = BASE_URL + "/course/topicSelectAllOrDelAll";//课程专题-批量切换课程
    /**
     * The path selectAndUnselCourse abbreviates Unselect as Unsel. The field name spells it out,
     * so match by the path.
     */
    public static final String GET_SELECT_COURSE_AND_UNSELECT = BASE_URL + "/course/selectAndUnselCourse";//选修和取消选修
    public static final String GET_CANCEL_STATUS = BASE_URL + "/course/cancelStatus";//取消选择的课程状态切换
    public static final String GET_SEARCH_COURSE = BASE_URL + "/course/searchCourse";//搜索
    /**
     * searchCourse and filterCourse are two separate addresses under course/, beside courseType.
     */
    public static final String GET_FILTER_COURSE = BASE_URL + "/course/filterCourse";//筛选课程
    public static final String GET_COURSE_TYPE = BASE_URL + "/course/courseType";//课程类型
    // 热词搜索
    public static final String GET_HOTKEYS = BASE_URL + "/course/getHotKeys";
    //课程评论
    public static final String GET_LIKE_COMMENT = BASE_URL + "/course/likeComment";//点赞
    /**
     * Like the rest of this group, it uses the course/ module with the doubled slash after api.
     */
    public static final String GET_OPERATE_COURSE = BASE_URL + "/course/operateCourse";//0取消收藏1收藏
    //用户信息
    public static final String GET_RONG_TOKEN = BASE_URL + "/rong/getToken";//用户token
    /**
     * course/courseStar differs from DRAVIREX_COURSE_ADDSTUDENTCOURSESTARS
     * (course/addStudentCourseStars). The two names both mention stars, but they are separate
     * addresses.
     */
    public static final String GET_COURSE_COURSESTAR = BASE_URL + "/course/courseStar";//课程评分
    // 获取课程评论列表
    public static final String GET_COURSE_COMMENT_LIST_NEW = BASE_URL + "/course/courseCommentListNew";
    /**
     * First-level and second-level comments post to separate addresses, addFirstLevelComment and
     * addSecondLevelComment.
     */
    public static final String POST_ADD_FIRST_LEVEL_COMMENT = BASE_URL + "/course/addFirstLevelComment";//发表一级评论
    public static final String POST_ADD_SECOND_LEVEL_COMMENT = BASE_URL + "/course/addSecondLevelComment";//发表二级评论
    /**
     * aboutCourseList sits in the course/ group with the doubled slash.
     */
    public static final String GET_ABOUT_COURSE_LIST = BASE_URL + "/course/aboutCourseList";//相关课程推荐
    /**
     * This is a different address from DRAVIREX_COURSE_COURSE_DETAIL ("course/courseDetail"), even
     * though both are labelled as course detail.
     */
    public static final String GET_COURSE_DETAIL = BASE_URL + "/course/getCourseDetail";//获取课程详情
    /**
     * Lives under rong/ with GET_RONG_TOKEN. Both use the doubled-slash form, e.g.
     * X/api//rong/getUserInfoNew.
     */
    public static final String GET_RONG_USER_INFO_NEW = BASE_URL + "/rong/getUserInfoNew";//获取用户信息
    // 登录
    public static final String POST_USER_LOGIN = BASE_URL + "/user/userLogin";//登录
    /**
     * Sits under user/ with POST_USER_SEND_VERIFYCODE further down. Sending and checking a code
     * are separate addresses.
     */
    public static final String POST_USER_CHECK_VERIFYCODE = BASE_URL + "/user/checkVerifyCode";

    /**
     * person/feedBack keeps the capital B as part of the path.
     */
    public static final String POST_PERSON_FEEDBACK = BASE_URL + "/person/feedBack";//意见反馈
    // 学习数据
    public static final String GET_PERSON_LEARNDATA = BASE_URL + "/person/learnData";
    /**
     * learnData and learnNums differ only in the last word of the path.
     */
    public static final String GET_PERSON_LEARNNUMS = BASE_URL + "/person/learnNums";
    /**
     * This path is person/myCollection. It is a different address from DRAVIREX_STUDENT_MYCOLLECTION
     * (student/myCollection).
     */
    public static final String GET_PERSON_MY_COLLECTION = BASE_URL + "/person/myCollection";//我的收藏
    public static final String GET_PERSON_MY_MAIN_PAGE = BASE_URL + "/person/myMainPage";//我的主页
    /**
     * myMainPage, myCommits and myCollection all sit under person/. myCommits is the path string
     * as written.
     */
    public static final String GET_PERSON_MY_COMMITS = BASE_URL + "/person/myCommits";//我的评论
    /**
     * The path spells unBundOauthLogin. Use it exactly as written alongside POST_OAUTH_LOGIN.
     */
    public static final String POST_PERSON_UNBUNDOAUTHLOGIN = BASE_URL + "/person/unBundOauthLogin";//解除第三方登录绑定
    public static final String POST_USER_SEND_VERIFYCODE = BASE_URL + "/user/sendVerifyCode";
    // 三分支平台
    public static final String GET_COURSE_THREEBRANCH_COURSE_DETAIL = BASE_URL + "/threebranch/getThreeBranchCourseDetail";//直播开始时间和截至时间
    /**
     * Both fields in this group use the threebranch/ module. getAdksCourseDetail and
     * getThreeBranchCourseDetail are distinct addresses.
     */
    public static final String GET_ADKS_COURSE_DETAIL = BASE_URL + "/threebranch/getAdksCourseDetail";//获取ADKS课程详情
    // 参训学员
    public static final String GET_TRAIN_LIST = BASE_URL + "/train/trainList";//今日培训
    /**
     * Each train/ field maps to its own action under the same module. trainStudentList and
     * trainTeacherList differ only in the middle word.
     */
    public static final String GET_TRAIN_STUDENT_LIST = BASE_URL + "/train/trainStudentList";//学员列表
    public static final String GET_TRAIN_TEACHER_LIST = BASE_URL + "/train/trainTeacherList";//老师列表
    public static final String GET_TRAIN_SIGNED_LIST = BASE_URL + "/train/signedList";//签到情况
    public static final String GET_TRAIN_DATA_LIST = BASE_URL + "/train/trainDataList";//培训资料
    public static final String GET_TRAIN_MESSAGE_LIST = BASE_URL + "/train/messageList";//消息列表
    /**
     * uploadTrainPhoto and trainPhotoList are separate upload and list addresses.
     */
    public static final String POST_TRAIN_UPLOAD_PHOTO = BASE_URL + "/train/uploadTrainPhoto";//培训资料上传
    public static final String POST_TRAIN_SIGNED_IN = BASE_URL + "/train/signIn";//签到
    public static final String GET_TRAIN_PHOTO_LIST = BASE_URL + "/train/trainPhotoList";//照片墙
    public static final String GET_TRAIN_INFO = BASE_URL + "/train/trainInfo";//获取培训信息
    /**
     * The path is batchReadMessage under train/.
     */
    public static final String GET_TRAIN_BATCH_READ_MESSAGE = BASE_URL + "/train/batchReadMessage";//消息批量已读
    /**
     * Shares its label with GET_TRAIN_BATCH_READ_MESSAGE but goes to person/batchReadSysMsg rather
     * than train/, so the two are different addresses.
     */
    public static final String GET_PERSON_BATCH_READ_SYS_MSG = BASE_URL + "/person/batchReadSysMsg";//消息批量已读

    //第三方登录
    public static final String POST_OAUTH_LOGIN = BASE_URL + "/user/oauthLogin";    //第三方登录
}
