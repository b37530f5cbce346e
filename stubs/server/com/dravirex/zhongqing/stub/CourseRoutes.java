// Backend stand-in routes: course centre, my courses and the list screens (see BackendServer).
// State read here:
//   courseCategories {id, name, subCategories?}; subjects {id, name, cornerMark, thumbnailUrl, clazzIds}
//   courses: categoryId, clazzIds (with isRequired: the class-course link), localDepartmentId,
//            subjectIds (topics), recommendClazzIds; display "false" (taken offline) hides a course from these lists
//   courseStudents (a student's course record): passed when passedTime is set (not 0)
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CourseRoutes {

    static void register(final BackendServer s) {
        s.route("course/courseCategory", s.list("courseCategories", "categorys"));
        s.route("course/classCourse", params -> classCourses(s, params));
        s.route("student/myCourse", params -> myCourses(s, params, params.get("studentId"), params.get("clazzId")));
        s.route("student/studyList", params -> myCourses(s, params, params.get("id"), params.get("classId")));
        s.route("student/myIndex", params -> myIndex(s, params));
        s.route("class/subject", s.list("subjects", "subjectList", "id:clazzIds"));
        s.route("class/localCourse", courses(s, "courseList", "departmentId:localDepartmentId", "clazzId:clazzIds", "isRequired"));
        s.route("class/recommendCourse", courses(s, "recommendCourseList", "id:recommendClazzIds"));
        s.route("course/courseSubject", courses(s, "courseList", "courseSubjectId:subjectIds"));
        s.route("msg/warnMsg", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement msg : BackendServer.page(s.select("messages", params, "receiveStudentId:studentId"), params)) {
                JsonObject item = new JsonObject();
                item.add("msg", msg);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route("notice/teachNotice", params -> notices(s, params, "announcement"));
        s.route("notice/newNotice", params -> notices(s, params, "news"));
        s.route("notice/notesList", s.list("notes", "notesList", "departmentId"));
        s.route("index/topicCoursesListNew", params -> topicCourses(s, params));
    }

    /** Course centre: every course (name contains, category, form, required), ordered by orderStr, with its link to the class. */
    static JsonElement classCourses(BackendServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonObject course : ordered(online(s.select("courses", params, "categoryId", "courseForm", "isRequired")), params.get("orderStr"))) {
            if (course.get("name").getAsString().contains(params.getOrDefault("name", ""))) {
                JsonObject item = new JsonObject();
                item.add("course", course);
                item.add("classCourse", classCourse(course, params.get("clazzId")));
                rows.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("courseList", BackendServer.page(rows, params));
        return data;
    }

    /** A student's course records with their courses: passed 0|1, isRequired (class courses), choice=1 (self-chosen), name, category, form. */
    static JsonElement myCourses(BackendServer s, Map<String, String> params, String studentId, String clazzId) throws BackendServer.Failure {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.rows("courseStudents")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("studentId").getAsString().equals(studentId)) {
                continue;
            }
            JsonObject course = s.find("courses", record.get("courseId").getAsString());
            JsonElement link = classCourse(course, clazzId);
            boolean passed = record.has("passedTime") && record.get("passedTime").getAsLong() != 0;
            String required = link.isJsonNull() ? null : link.getAsJsonObject().get("isRequired").getAsString();
            if ((params.containsKey("passed") && passed != "1".equals(params.get("passed")))
                    || (params.containsKey("isRequired") && !params.get("isRequired").equals(required))
                    || ("1".equals(params.get("choice")) && required != null)
                    || !BackendServer.matches(course, params, "categoryId", "courseForm")
                    || !course.get("name").getAsString().contains(params.getOrDefault("name", ""))) {
                continue;
            }
            JsonObject courseStudent = record.deepCopy();
            courseStudent.add("course", course);
            JsonObject item = new JsonObject();
            item.add("classCourse", link);
            item.add("courseStudent", courseStudent);
            item.add("course", course);
            items.add(item);
        }
        JsonArray rows = new JsonArray();
        String order = params.get("orderStr");
        for (JsonObject item : order == null || order.isEmpty() ? items : sort(items, "course", order)) {
            rows.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("courseList", BackendServer.page(rows, params));
        return data;
    }

    /** Hours from the student's passed records: required / elective courses of the class, all of them, and the year's target of his classes. */
    static JsonElement myIndex(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        JsonObject student = s.find("students", BackendServer.required(params, "id"));
        double required = 0, option = 0, all = 0, target = 0;
        for (JsonElement e : s.rows("courseStudents")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("studentId").equals(student.get("id")) || !record.has("passedTime") || record.get("passedTime").getAsLong() == 0) {
                continue;
            }
            JsonObject course = s.find("courses", record.get("courseId").getAsString());
            double period = course.get("period").getAsDouble();
            JsonElement link = classCourse(course, params.get("classId"));
            all += period;
            if (!link.isJsonNull() && link.getAsJsonObject().get("isRequired").getAsInt() == 1) {
                required += period;
            } else if (!link.isJsonNull()) {
                option += period;
            }
        }
        for (JsonElement clazz : HomeRoutes.clazzes(s, student)) {
            target += clazz.getAsJsonObject().get("compulsoryCourseCount").getAsDouble() + clazz.getAsJsonObject().get("optionalCourseCount").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.addProperty("finishedRequired", required);
        data.addProperty("finishedOption", option);
        data.addProperty("finishedYearPeriod", all);
        data.addProperty("yearPeriod", target);
        return data;
    }

    static JsonElement notices(BackendServer s, Map<String, String> params, String kind) {
        JsonObject filter = new JsonObject();
        filter.addProperty("departmentId", params.getOrDefault("departmentId", ""));
        filter.addProperty("kind", kind);
        filter.addProperty("display", "true");
        JsonObject data = new JsonObject();
        data.add("noticeList", BackendServer.page(s.select("notices", BackendServer.strings(filter), "departmentId", "kind", "display"), params));
        return data;
    }

    /** The courses of a topic (categoryId is the topic's id), in the older list shape CourseBaseListBean reads. */
    static JsonElement topicCourses(BackendServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : online(s.select("courses", params, "categoryId:subjectIds"))) {
            JsonObject course = e.getAsJsonObject();
            JsonObject old = new JsonObject();
            old.add("id", course.get("id"));
            old.add("name", course.get("name"));
            old.addProperty("teacher_name", course.getAsJsonObject("teacher").get("name").getAsString());
            old.add("star_num", course.get("grade"));
            old.add("domain", course.get("courseForm"));
            old.add("assemble_type", course.get("courseForm"));
            old.add("small_img", course.get("picUrl"));
            JsonObject setting = new JsonObject();
            setting.add("period", course.get("period"));
            JsonObject count = new JsonObject();
            count.add("study_num", course.get("studyNumber"));
            JsonObject item = new JsonObject();
            item.add("course", old);
            item.add("courseLearningSetting", setting);
            item.add("count", count);
            rows.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("topicClassList", BackendServer.page(rows, params));
        return data;
    }

    /** One page of the online courses the filters select, under dataKey. */
    static BackendServer.Handler courses(BackendServer s, String dataKey, String... filters) {
        return params -> {
            JsonObject data = new JsonObject();
            data.add(dataKey, BackendServer.page(online(s.select("courses", params, filters)), params));
            return data;
        };
    }

    /** The courses not taken offline. */
    static JsonArray online(JsonArray courses) {
        JsonArray out = new JsonArray();
        for (JsonElement course : courses) {
            if (!course.getAsJsonObject().has("display") || !"false".equals(course.getAsJsonObject().get("display").getAsString())) {
                out.add(course);
            }
        }
        return out;
    }

    /** The class-course link {isRequired} when the course belongs to the class, else null (a course the student chose himself). */
    static JsonElement classCourse(JsonObject course, String clazzId) {
        if (clazzId == null || clazzId.isEmpty() || !course.has("clazzIds")
                || !course.getAsJsonArray("clazzIds").contains(new JsonPrimitive(Integer.valueOf(clazzId)))) {
            return JsonNull.INSTANCE;
        }
        JsonObject link = new JsonObject();
        link.add("isRequired", course.get("isRequired"));
        return link;
    }

    /** Rows in the order page() reverses: ascending by the orderStr column (snake_case of a course field), so it answers the largest first. */
    static List<JsonObject> ordered(JsonArray rows, String orderStr) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject());
        }
        return orderStr == null || orderStr.isEmpty() ? list : sort(list, null, orderStr);
    }

    static List<JsonObject> sort(List<JsonObject> rows, final String inner, String orderStr) {
        StringBuilder field = new StringBuilder();
        for (String part : orderStr.split("_")) {
            field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        final String key = field.toString();
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(row -> {
            JsonObject course = inner == null ? row : row.getAsJsonObject(inner);
            return course.has(key) ? course.get(key).getAsDouble() : 0;
        }));
        return out;
    }
}
