// Backend stand-in routes: admin courses, rankings, chart, information, topics, comments and posts (see BackendServer).
// State read and kept here:
//   courses.display ("false" once taken offline: the course centre hides it), courses.reviewing
//   specialColumns {id, name, kind (the notice kind it makes), target (departments|clazzes)}
//   notices.specialColumn, .targets (names it was sent to), .creatorId; subjectCourseSorts {id, subjectId, courseId, sort}
//   posts {id, name, content, creatorId, createDate}; replies {id, postId, content, creatorId, createDate}
// Rankings and pass rates are computed from courseStudents: a student passes a class when his passed
// required / elective courses of it reach its compulsoryCourseCount / optionalCourseCount (as the
// learning record counts them); hours are the periods of his passed courses.
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class AdminContentRoutes {

    static void register(final BackendServer s) {
        // courses
        s.route("admin/index/course", params -> {
            List<JsonObject> found = new ArrayList<>();
            String categoryIds = params.getOrDefault("categoryIds", "");
            for (JsonElement e : containing(s.select("courses", params, "courseForm"), "name", params.get("keyword"))) {
                JsonObject course = e.getAsJsonObject();
                if (categoryIds.isEmpty() || Arrays.asList(categoryIds.split(",")).contains(course.get("categoryId").getAsString())) {
                    found.add(withStars(s, course));
                }
            }
            // by online time, "0" ascending, "1" descending (page() answers from the end)
            if (!params.getOrDefault("orderStr", "").isEmpty()) {
                found.sort(Comparator.comparingLong(c -> c.get("createDate").getAsLong()));
                if ("0".equals(params.get("orderStr"))) {
                    java.util.Collections.reverse(found);
                }
            }
            return wrap("courseList", BackendServer.page(array(found), params));
        });
        s.route("admin/index/courseDisplayOn", s.flag("courses", "courseIds", "display", "true"));
        s.route("admin/index/courseDisplayOff", s.flag("courses", "courseIds", "display", "false"));
        s.route("admin/index/courseReview", s.flag("courses", "courseIds", "reviewing", "true"));

        // rankings and chart
        s.route("admin/index/classInfo", s.list("clazzes", "classList"));
        s.route("admin/index/studentRank", params -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.rows("students")) {
                JsonObject st = e.getAsJsonObject();
                if (inFilter(s, st, params)) {
                    JsonObject row = new JsonObject();
                    row.add("name", st.get("name"));
                    row.add("orgName", s.find("departments", st.get("departmentId").getAsString()).get("name"));
                    row.addProperty("period", hours(s, st));
                    rows.add(row);
                }
            }
            // the most hours first (page() answers from the end)
            rows.sort(Comparator.comparingDouble(r -> r.get("period").getAsDouble()));
            return wrap("studentRankList", BackendServer.page(array(rows), params));
        });
        s.route("admin/index/orgRank", params -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement d : s.rows("departments")) {
                int members = 0, passed = 0;
                for (JsonElement c : s.rows("clazzes")) {
                    JsonObject clazz = c.getAsJsonObject();
                    for (JsonObject st : members(s, clazz)) {
                        if (st.get("departmentId").equals(d.getAsJsonObject().get("id")) && matchesClass(clazz, params)) {
                            members++;
                            passed += passes(s, st, clazz) ? 1 : 0;
                        }
                    }
                }
                if (members > 0) {
                    JsonObject row = new JsonObject();
                    row.add("orgName", d.getAsJsonObject().get("name"));
                    row.addProperty("orgPassRate", passed * 100.0 / members);
                    rows.add(row);
                }
            }
            // the highest share of (student, class) pairs that reached the class targets first
            rows.sort(Comparator.comparingDouble(r -> r.get("orgPassRate").getAsDouble()));
            return wrap("orgRankList", BackendServer.page(array(rows), params));
        });
        s.route("admin/index/clazzCompleteRate", params -> {
            String classId = params.getOrDefault("classId", "");
            int members = 0, passed = 0;
            JsonObject quartz = new JsonObject();
            for (JsonElement c : s.rows("clazzes")) {
                JsonObject clazz = c.getAsJsonObject();
                if (classId.isEmpty() || classId.equals(clazz.get("id").getAsString())) {
                    for (JsonObject st : members(s, clazz)) {
                        members++;
                        passed += passes(s, st, clazz) ? 1 : 0;
                    }
                    if (!classId.isEmpty()) {
                        quartz.add("classId", clazz.get("id"));
                        quartz.add("className", clazz.get("name"));
                    }
                }
            }
            quartz.addProperty("classStudentCount", members);
            quartz.addProperty("classPassStudentCount", passed);
            quartz.addProperty("classPassRate", members == 0 ? 0 : passed * 100.0 / members);
            return wrap("classQuartz", quartz);
        });

        // information
        s.route("admin/index/specialColumn", s.list("specialColumns", "specialColumnList"));
        s.route("admin/index/departmentsOrClazzs", params -> {
            JsonArray list = new JsonArray();
            for (String name : BackendServer.required(params, "names").split(",")) {
                for (JsonElement target : s.rows(column(s, name).get("target").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.add("name", target.getAsJsonObject().get("name"));
                    list.add(item);
                }
            }
            return wrap("departmentsOrClazzsList", list);
        });
        s.route("admin/index/notice", params -> {
            JsonArray found = new JsonArray();
            String column = params.getOrDefault("specialColumnNames", "");
            for (JsonElement e : s.select("notices", params, "stick", "display")) {
                JsonObject notice = e.getAsJsonObject();
                if (column.isEmpty() || Arrays.asList(notice.get("specialColumn").getAsString().split(",")).contains(column)) {
                    found.add(withCreator(s, notice));
                }
            }
            return wrap("noticeList", BackendServer.page(found, params));
        });
        s.route("admin/index/addNotice", params -> {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", s.nextId("notices"));
            notice.addProperty("createDate", System.currentTimeMillis());
            notice.addProperty("sendTime", System.currentTimeMillis());
            notice.addProperty("viewNumber", 0);
            notice.addProperty("coverImg", "");
            writeNotice(s, notice, params);
            s.rows("notices").add(notice);
            return null;
        });
        s.route("admin/index/updateNotice", params -> {
            writeNotice(s, s.find("notices", BackendServer.required(params, "id")), params);
            return null;
        });
        s.route("admin/index/toEditNotice", params -> {
            JsonObject notice = s.find("notices", BackendServer.required(params, "id"));
            JsonObject data = new JsonObject();
            data.add("specialColumnNamesSelected", names(notice.get("specialColumn").getAsString()));
            data.add("departmentsAndClazzsSelected", names(notice.get("targets").getAsString()));
            data.add("notice", withCreator(s, notice));
            return data;
        });
        s.route("admin/index/deleteNotice", s.deleteByIds("notices", "ids"));
        s.route("admin/index/noticeOnline", s.flag("notices", "ids", "display", "true"));
        s.route("admin/index/noticeOffline", s.flag("notices", "ids", "display", "false"));

        // topics
        s.route("admin/index/courseSubject", s.list("subjects", "courseSubjectList"));
        s.route("admin/index/courseSubjectDetail", params -> {
            final String subjectId = BackendServer.required(params, "courseSubject");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.select("courses", params, "courseSubject:subjectIds")) {
                JsonObject row = new JsonObject();
                row.add("course", withStars(s, e.getAsJsonObject()));
                row.add("courseSubject", wrap("id", new JsonPrimitive(Integer.valueOf(subjectId))));
                row.addProperty("sort", sort(s, subjectId, e.getAsJsonObject().get("id").getAsString()));
                rows.add(row);
            }
            // the smallest sort number first (page() answers from the end)
            rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("sort").getAsInt())
                    .thenComparingInt(r -> r.getAsJsonObject("course").get("id").getAsInt()).reversed());
            return wrap("ccss", BackendServer.page(array(rows), params));
        });
        s.route("admin/index/subjectCourseSort", params -> {
            String subjectId = s.find("subjects", BackendServer.required(params, "subjectId")).get("id").getAsString();
            String courseId = s.find("courses", BackendServer.required(params, "courseId")).get("id").getAsString();
            int sort;
            try {
                sort = Integer.parseInt(BackendServer.required(params, "sort").trim());
            } catch (NumberFormatException e) {
                throw new BackendServer.Failure("1", "排序号须为数字");
            }
            JsonObject link = null;
            for (JsonElement e : s.rows("subjectCourseSorts")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("subjectId").getAsString().equals(subjectId) && row.get("courseId").getAsString().equals(courseId)) {
                    link = row;
                }
            }
            if (link == null) {
                link = new JsonObject();
                link.addProperty("id", s.nextId("subjectCourseSorts"));
                link.addProperty("subjectId", Integer.valueOf(subjectId));
                link.addProperty("courseId", Integer.valueOf(courseId));
                s.rows("subjectCourseSorts").add(link);
            }
            link.addProperty("sort", sort);
            return null;
        });

        // comments, replies and posts
        s.route("admin/index/courseComment", params -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : BackendServer.page(s.rows("comments"), params)) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                record.add("student", HomeRoutes.publicStudent(s.find("students", record.get("studentId").getAsString())));
                JsonObject row = new JsonObject();
                row.add("course", s.find("courses", record.get("courseId").getAsString()));
                row.add("commentRecord", record);
                rows.add(row);
            }
            return wrap("commentRecordList", rows);
        });
        s.route("admin/index/deleteCourseComment", s.deleteByIds("comments", "ids"));
        s.route("admin/index/reply", params -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : BackendServer.page(s.rows("replies"), params)) {
                JsonObject reply = withCreator(s, e.getAsJsonObject());
                reply.add("post", s.find("posts", reply.get("postId").getAsString()));
                rows.add(reply);
            }
            return wrap("replyList", rows);
        });
        s.route("admin/index/deleteReply", s.deleteByIds("replies", "ids"));
        s.route("admin/index/post", params -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : BackendServer.page(s.rows("posts"), params)) {
                rows.add(withCreator(s, e.getAsJsonObject()));
            }
            return wrap("postList", rows);
        });
        s.route("admin/index/deletePost", params -> {
            List<String> ids = Arrays.asList(BackendServer.required(params, "ids").split(","));
            s.deleteByIds("posts", "ids").handle(params);
            for (Iterator<JsonElement> it = s.rows("replies").iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsJsonObject().get("postId").getAsString())) {
                    it.remove();
                }
            }
            return null;
        });

        // the read-only lists of the older console
        s.route("msg/allMsg", params -> wrap("list", BackendServer.page(containing(s.rows("messages"), "title", params.get("title")), params)));
        s.route("notice/allNotice", params -> onlineNotices(s, params, "announcement"));
        s.route("notice/allInfo", params -> onlineNotices(s, params, "news"));
        s.route("onlineStudent/list", params -> {
            JsonArray online = new JsonArray();
            for (JsonElement e : s.rows("students")) {
                JsonObject st = e.getAsJsonObject();
                if (st.has("online") && st.get("online").getAsBoolean()) {
                    JsonObject row = new JsonObject();
                    row.add("student", readable(st));
                    row.add("longinTime", st.get("loginTime"));
                    online.add(row);
                }
            }
            JsonObject data = wrap("list", BackendServer.page(online, params));
            data.addProperty("totalCount", String.valueOf(online.size()));
            return data;
        });
        s.route("class/list", params -> wrap("list", BackendServer.page(containing(s.rows("clazzes"), "name", params.get("name")), params)));
        s.route("student/studentList", params -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.rows("students")) {
                if (AdminRoutes.username(e.getAsJsonObject()).contains(params.getOrDefault("username", ""))) {
                    found.add(readable(e.getAsJsonObject()));
                }
            }
            return wrap("studentList", BackendServer.page(found, params));
        });
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    /** A course with its rating sums as the admin rows read them (starsCount / starsPerson). */
    static JsonObject withStars(BackendServer s, JsonObject course) {
        JsonObject copy = course.deepCopy();
        double sum = 0;
        JsonArray ratings = s.select("stars", BackendServer.strings(wrap("courseId", course.get("id"))), "courseId");
        for (JsonElement e : ratings) {
            sum += e.getAsJsonObject().get("overallStar").getAsDouble();
        }
        copy.addProperty("starsCount", (int) Math.round(sum));
        copy.addProperty("starsPerson", ratings.size());
        return copy;
    }

    /** A row with its creator (a student) joined. */
    static JsonObject withCreator(BackendServer s, JsonObject row) throws BackendServer.Failure {
        JsonObject copy = row.deepCopy();
        if (row.has("creatorId")) {
            copy.add("creator", HomeRoutes.publicStudent(s.find("students", row.get("creatorId").getAsString())));
        }
        return copy;
    }

    /** A student with the post and nation the read-only lists read (empty when unknown). */
    static JsonObject readable(JsonObject student) {
        JsonObject st = HomeRoutes.publicStudent(student);
        for (String part : new String[]{"post", "nation"}) {
            if (!st.has(part) || !st.get(part).isJsonObject()) {
                st.add(part, new JsonObject());
            }
        }
        return st;
    }

    static JsonArray containing(JsonArray rows, String field, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (text == null || e.getAsJsonObject().get(field).getAsString().contains(text)) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonElement onlineNotices(BackendServer s, Map<String, String> params, String kind) {
        JsonObject filter = new JsonObject();
        filter.addProperty("kind", kind);
        filter.addProperty("display", "true");
        JsonArray notices = s.select("notices", BackendServer.strings(filter), "kind", "display");
        return wrap("list", BackendServer.page(containing(notices, "title", params.get("keyword")), params));
    }

    static JsonArray names(String joined) {
        JsonArray out = new JsonArray();
        for (String name : joined.split(",")) {
            if (!name.isEmpty()) {
                out.add(name);
            }
        }
        return out;
    }

    static JsonObject column(BackendServer s, String name) throws BackendServer.Failure {
        for (JsonElement e : s.rows("specialColumns")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("1", "栏目不存在: " + name);
    }

    /**
     * The add / edit form: the first column gives the kind, the first department (or a class's
     * department) the departmentId the student lists filter on; a sent cover becomes a served file.
     */
    static void writeNotice(BackendServer s, JsonObject notice, Map<String, String> params) throws BackendServer.Failure {
        notice.addProperty("title", BackendServer.required(params, "title"));
        String columns = BackendServer.required(params, "specialColumnNamesStr");
        JsonObject column = column(s, columns.split(",")[0]);
        String targets = BackendServer.required(params, "departmentNamesOrClazzNamesStr");
        String first = targets.split(",")[0];
        JsonElement departmentId = null;
        for (JsonElement e : s.rows(column.get("target").getAsString())) {
            JsonObject target = e.getAsJsonObject();
            if (target.get("name").getAsString().equals(first)) {
                departmentId = target.has("departmentId") ? target.get("departmentId") : target.get("id");
            }
        }
        if (departmentId == null) {
            throw new BackendServer.Failure("1", "平台或班级不存在: " + first);
        }
        notice.addProperty("specialColumn", columns);
        notice.add("kind", column.get("kind"));
        notice.addProperty("targets", targets);
        notice.add("departmentId", departmentId);
        notice.addProperty("content", BackendServer.required(params, "content"));
        notice.addProperty("description", params.getOrDefault("description", ""));
        notice.addProperty("display", Boolean.parseBoolean(params.get("display")));
        notice.addProperty("stick", Boolean.parseBoolean(params.get("stick")));
        if (params.get("studentId") != null && !params.get("studentId").isEmpty()) {
            notice.addProperty("creatorId", s.find("students", params.get("studentId")).get("id").getAsInt());
        }
        // This stub checks only whether coverImg is non-empty and then gives the notice a fixed
        // file URL built from its id. The sent image data is never stored, unlike a real upload,
        // which would keep the image that the URL then serves.
        if (params.get("coverImg") != null && !params.get("coverImg").isEmpty()) {
            notice.addProperty("coverImg", "{base}/files/notice-cover" + notice.get("id").getAsString() + ".png");
        }
    }

    static int sort(BackendServer s, String subjectId, String courseId) {
        for (JsonElement e : s.rows("subjectCourseSorts")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("subjectId").getAsString().equals(subjectId) && row.get("courseId").getAsString().equals(courseId)) {
                return row.get("sort").getAsInt();
            }
        }
        return 0;
    }

    /** The students of a class: those it lists, and those with course records taken in it (a past class). */
    static List<JsonObject> members(BackendServer s, JsonObject clazz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.rows("students")) {
            if (inClass(s, e.getAsJsonObject(), clazz)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static boolean inClass(BackendServer s, JsonObject student, JsonObject clazz) {
        if (student.getAsJsonArray("clazzIds").contains(clazz.get("id"))) {
            return true;
        }
        for (JsonElement e : s.rows("courseStudents")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("studentId").equals(student.get("id")) && clazz.get("id").equals(record.get("clazzId"))) {
                return true;
            }
        }
        return false;
    }

    static boolean matchesClass(JsonObject clazz, Map<String, String> params) {
        String classId = params.get("classId"), year = params.get("classYear");
        return (classId == null || classId.isEmpty() || classId.equals(clazz.get("id").getAsString()))
                && (year == null || year.isEmpty() || year.equals("" + AdminRoutes.year(clazz)));
    }

    /** Whether the student belongs to a class the classId / classYear filter picks (any student without one). */
    static boolean inFilter(BackendServer s, JsonObject student, Map<String, String> params) {
        for (JsonElement c : s.rows("clazzes")) {
            JsonObject clazz = c.getAsJsonObject();
            if (matchesClass(clazz, params) && inClass(s, student, clazz)) {
                return true;
            }
        }
        return params.getOrDefault("classId", "").isEmpty() && params.getOrDefault("classYear", "").isEmpty();
    }

    /** The periods of the student's passed courses. */
    static double hours(BackendServer s, JsonObject student) throws BackendServer.Failure {
        double sum = 0;
        for (JsonElement e : s.rows("courseStudents")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("studentId").equals(student.get("id")) && record.has("passedTime") && record.get("passedTime").getAsLong() != 0) {
                sum += s.find("courses", record.get("courseId").getAsString()).get("period").getAsDouble();
            }
        }
        return sum;
    }

    /** Whether the student's passed required and elective courses of the class reach its targets. */
    static boolean passes(BackendServer s, JsonObject student, JsonObject clazz) throws BackendServer.Failure {
        int required = 0, option = 0;
        for (JsonElement e : MessageRoutes.courseInfo(s, student.get("id").getAsString(), clazz.get("id").getAsString())) {
            JsonObject info = e.getAsJsonObject();
            if (info.getAsJsonObject("courseStudent").get("passedTime").getAsLong() != 0) {
                if (info.get("classCourse").isJsonObject() && info.getAsJsonObject("classCourse").get("isRequired").getAsInt() != 0) {
                    required++;
                } else {
                    option++;
                }
            }
        }
        return required >= clazz.get("compulsoryCourseCount").getAsInt() && option >= clazz.get("optionalCourseCount").getAsInt();
    }
}
