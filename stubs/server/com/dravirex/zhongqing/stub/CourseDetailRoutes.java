// Backend stand-in routes: course detail and rich-media course (see BackendServer).
// State kept here, one row per fact:
//   courseStudents {id, studentId, courseId, location (s), learnedHour (s), learnedStatus,
//                   createTime, finishedTime (set when played to the end), passedTime}
//   optionRecords  {id, studentId, courseId, targetType LIKE|FAVORITE, createTime}
//   comments       {id, courseId, studentId, comment, commentTime}
//   stars          {id, studentId, courseId, cotentStar ... productStar (2-10), overallStar}
// A course has an exam when "exams" holds one for it (unlimited unless the exam row has "times").
// A course row may carry ppt [{src, pos}] and menus [{title, pos, second: [{title, pos}]}].
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

class CourseDetailRoutes {

    static final String[] STARS = {"cotentStar", "viewpointStar", "pertinenceStar", "teachingStar", "productStar"};

    static void register(final BackendServer s) {
        s.route("course/courseDetail", params -> detail(s, params));
        // SelectCourseResultParseBean reads courseStudent beside error_code, not under data.
        s.rawRoute("/api/student/addToCourseStudent", params -> {
            JsonObject answer = new JsonObject();
            try {
                answer.add("courseStudent", enrol(s, BackendServer.required(params, "studentId"), BackendServer.required(params, "courseId")));
                answer.addProperty("error_code", "0");
                answer.addProperty("msg", "选课成功");
            } catch (BackendServer.Failure f) {
                answer.addProperty("error_code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            return answer;
        });
        s.route("course/ajaxScormPlay", params -> {
            JsonObject record = s.find("courseStudents", BackendServer.required(params, "watchIdScorm"));
            String[] time = params.getOrDefault("sessionTime", "0").split(":");
            int seconds = 0;
            for (String part : time) {
                seconds = seconds * 60 + Integer.parseInt(part);
            }
            int location = Integer.parseInt(BackendServer.required(params, "scoLocation"));
            record.addProperty("location", location);
            record.addProperty("learnedHour", (int) record.get("learnedHour").getAsDouble() + seconds);
            if (location >= s.find("courses", record.get("courseId").getAsString()).get("duration").getAsInt()
                    && record.get("finishedTime").getAsLong() == 0) {
                record.addProperty("finishedTime", System.currentTimeMillis());
            }
            return null;
        });
        s.route("course/addOptionRecord", params -> option(s, params, true));
        s.route("course/deleteOptionRecord", params -> option(s, params, false));
        s.route("commentRecord/getCourseCommentRecord", params -> {
            JsonArray all = s.select("comments", params, "courseId");
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.page(all, params)) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("student", HomeRoutes.publicStudent(s.find("students", row.get("studentId").getAsString())));
                item.add("commentRecord", row);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(all.size()));
            data.add("finalList", list);
            return data;
        });
        s.route("commentRecord/addCommentRecord", params -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("comments"));
            row.addProperty("courseId", s.find("courses", BackendServer.required(params, "desId")).get("id").getAsInt());
            row.addProperty("studentId", s.find("students", BackendServer.required(params, "studentId")).get("id").getAsInt());
            row.addProperty("comment", BackendServer.required(params, "comment"));
            row.addProperty("commentTime", System.currentTimeMillis());
            s.rows("comments").add(row);
            return null;
        });
        s.route("course/addStudentCourseStars", params -> rate(s, params));
    }

    static JsonElement detail(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        String courseId = BackendServer.required(params, "id");
        JsonObject course = s.find("courses", courseId).deepCopy();
        JsonObject data = new JsonObject();
        data.add("ppt", course.remove("ppt"));
        data.add("menus", course.remove("menus"));
        JsonArray exams = s.select("exams", params, "id:courseId");
        data.addProperty("hasExam", exams.size() > 0);
        if (exams.size() > 0) {
            JsonObject exam = exams.get(0).getAsJsonObject();
            data.addProperty("examType", exam.has("times") ? "1" : "0");
            data.addProperty("exanTimes", exam.has("times") ? exam.get("times").getAsInt() : 0);
        }
        data.add("course", course);
        JsonObject record = mine(s, "courseStudents", studentId, courseId, null);
        if (record != null) {
            // CourseStudentBean holds whole seconds
            JsonObject courseStudent = record.deepCopy();
            courseStudent.addProperty("learnedHour", (int) record.get("learnedHour").getAsDouble());
            courseStudent.addProperty("location", record.has("location") ? record.get("location").getAsInt() : 0);
            data.add("courseStudent", courseStudent);
        }
        data.add("studentCourseStars", mine(s, "stars", studentId, courseId, null));
        data.addProperty("LIKE", mine(s, "optionRecords", studentId, courseId, "LIKE") != null);
        data.addProperty("FAVORITE", mine(s, "optionRecords", studentId, courseId, "FAVORITE") != null);
        data.addProperty("commentCount", s.select("comments", params, "id:courseId").size());
        JsonArray related = new JsonArray();
        for (JsonElement e : s.rows("courses")) {
            JsonObject other = e.getAsJsonObject();
            if (!other.get("id").getAsString().equals(courseId) && other.get("categoryId").equals(course.get("categoryId"))) {
                related.add(other);
            }
        }
        data.add("courseList", related);
        return data;
    }

    /** The student's row for a course in a collection (of one targetType when given), or null. */
    static JsonObject mine(BackendServer s, String collection, String studentId, String courseId, String targetType) {
        for (JsonElement e : s.rows(collection)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("studentId").getAsString().equals(studentId) && row.get("courseId").getAsString().equals(courseId)
                    && (targetType == null || targetType.equals(row.get("targetType").getAsString()))) {
                return row;
            }
        }
        return null;
    }

    /** The student's enrolment in the course, made when there is none. */
    static JsonObject enrol(BackendServer s, String studentId, String courseId) throws BackendServer.Failure {
        JsonObject row = mine(s, "courseStudents", studentId, courseId, null);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", s.nextId("courseStudents"));
            row.addProperty("studentId", s.find("students", studentId).get("id").getAsInt());
            row.addProperty("courseId", s.find("courses", courseId).get("id").getAsInt());
            row.addProperty("location", 0);
            row.addProperty("learnedHour", 0);
            row.addProperty("learnedStatus", 0);
            row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("finishedTime", 0);
            row.addProperty("passedTime", 0);
            s.rows("courseStudents").add(row);
            JsonObject course = s.find("courses", courseId);
            course.addProperty("studyNumber", course.get("studyNumber").getAsInt() + 1);
        }
        return row;
    }

    /** Adds or removes the student's LIKE / FAVORITE record, keeping the course's count. */
    static JsonElement option(BackendServer s, Map<String, String> params, boolean add) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        String courseId = BackendServer.required(params, "courseId");
        String type = BackendServer.required(params, "targetType");
        String counter = "LIKE".equals(type) ? "likeNumber" : "favoriteNumber";
        JsonObject course = s.find("courses", courseId);
        JsonObject row = mine(s, "optionRecords", studentId, courseId, type);
        if (add && row == null) {
            row = new JsonObject();
            row.addProperty("id", s.nextId("optionRecords"));
            row.addProperty("studentId", s.find("students", studentId).get("id").getAsInt());
            row.addProperty("courseId", course.get("id").getAsInt());
            row.addProperty("targetType", type);
            row.addProperty("createTime", System.currentTimeMillis());
            s.rows("optionRecords").add(row);
            course.addProperty(counter, course.get(counter).getAsInt() + 1);
        } else if (!add && row != null) {
            for (Iterator<JsonElement> it = s.rows("optionRecords").iterator(); it.hasNext(); ) {
                if (it.next() == row) {
                    it.remove();
                }
            }
            course.addProperty(counter, course.get(counter).getAsInt() - 1);
        }
        return null;
    }

    /** Stores the student's five stars; the course grade becomes the mean of all its ratings. */
    static JsonElement rate(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        String courseId = BackendServer.required(params, "courseId");
        JsonObject course = s.find("courses", courseId);
        if (mine(s, "courseStudents", studentId, courseId, null) == null) {
            throw new BackendServer.Failure("1", "请观看课程后评星!");
        }
        if (mine(s, "stars", studentId, courseId, null) != null) {
            throw new BackendServer.Failure("1", "您已经进行过评分!");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("stars"));
        row.addProperty("studentId", Integer.parseInt(studentId));
        row.addProperty("courseId", course.get("id").getAsInt());
        int sum = 0;
        for (String star : STARS) {
            int value = Integer.parseInt(BackendServer.required(params, star));
            row.addProperty(star, value);
            sum += value;
        }
        row.addProperty("overallStar", sum / (double) STARS.length);
        s.rows("stars").add(row);
        double total = 0;
        JsonArray ratings = s.select("stars", params, "courseId");
        for (JsonElement e : ratings) {
            total += e.getAsJsonObject().get("overallStar").getAsDouble();
        }
        course.addProperty("grade", Math.round(total / ratings.size() * 10) / 10.0);
        course.addProperty("starsPerson", ratings.size());
        JsonObject stars = row.deepCopy();
        stars.add("course", course);
        JsonObject data = new JsonObject();
        data.add("studentCourseStars", stars);
        return data;
    }
}
