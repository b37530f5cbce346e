// Backend stand-in routes: messages, notices, learning records, collection and comments (see BackendServer).
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MessageRoutes {

    static void register(final BackendServer s) {
        // Learning records: the classes of the student's course records ("courseStudents"), by year.
        s.route("student/myRecord", params -> myRecord(s, params));
        s.route("student/myRecordDetail", params -> myRecordDetail(s, params));
        // My messages ("messages": studentId, readed; index/index counts the unread ones).
        s.route("msg/myMsg", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : BackendServer.page(s.select("messages", params, "receiveStudentId:studentId"), params)) {
                JsonObject item = new JsonObject();
                item.add("msg", row);
                item.add("readed", row.getAsJsonObject().get("readed"));
                list.add(item);
            }
            return wrap("list", list);
        });
        s.route("msg/msgDetail", params -> {
            JsonObject msg = s.find("messages", BackendServer.required(params, "id"));
            msg.addProperty("readed", true);
            return wrap("msg", msg);
        });
        s.route("msg/deleteMsg", s.deleteByIds("messages", "ids"));
        s.route("msg/deleteAll", params -> {
            String studentId = BackendServer.required(params, "studentId");
            Iterator<JsonElement> it = s.rows("messages").iterator();
            while (it.hasNext()) {
                if (it.next().getAsJsonObject().get("studentId").getAsString().equals(studentId)) {
                    it.remove();
                }
            }
            return null;
        });
        // System messages (pageNumber counts from 1 here) and training messages (from 0).
        s.route("person/sysMsgList", params -> {
            Map<String, String> paging = new HashMap<>(params);
            paging.put("pageNumber", String.valueOf(Integer.parseInt(params.getOrDefault("pageNumber", "1")) - 1));
            return wrap("sysMsgList", systemMessages(BackendServer.page(s.select("sysMessages", params, "studentId", "msgType"), paging)));
        });
        s.route("person/batchReadSysMsg", params -> markRead(s, "sysMessages", params));
        s.route("train/messageList", params ->
                wrap("trainMsgList", systemMessages(BackendServer.page(s.select("trainMessages", params, "studentId", "trainId"), params))));
        s.route("train/batchReadMessage", params -> markRead(s, "trainMessages", params));
        // Notice and note details.
        s.route("notice/noticeDetail", s.detail("notices", "id", "notice"));
        s.route("notice/noteDetail", s.detail("notes", "id", "learningNotesRecord"));
        // Favourites ("optionRecords": courseId, studentId, targetType LIKE|FAVORITE) and comments
        // ("comments": courseId, studentId, comment, commentTime), as the course detail makes them.
        s.route("student/myCollection", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement option : BackendServer.page(s.select("optionRecords", params, "studentId", "targetType"), params)) {
                list.add(s.find("courses", option.getAsJsonObject().get("courseId").getAsString()));
            }
            return wrap("list", list);
        });
        s.route("student/deleteMyCollection", params -> {
            // ids are course ids; each favourite goes the way the course detail removes it (count kept).
            Map<String, String> option = new HashMap<>();
            option.put("studentId", BackendServer.required(params, "studentId"));
            option.put("targetType", "FAVORITE");
            for (String courseId : BackendServer.required(params, "ids").split(",")) {
                option.put("courseId", courseId);
                CourseDetailRoutes.option(s, option, false);
            }
            return null;
        });
        s.route("commentRecord/myComment", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.page(s.select("comments", params, "id:studentId"), params)) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.add("id", comment.get("id"));
                record.add("comment", comment.get("comment"));
                record.add("commentTime", comment.get("commentTime"));
                record.add("student", HomeRoutes.publicStudent(s.find("students", comment.get("studentId").getAsString())));
                JsonObject item = new JsonObject();
                item.add("commentRecord", record);
                item.add("dist", s.find("courses", comment.get("courseId").getAsString()));
                list.add(item);
            }
            return wrap("list", list);
        });
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    /** Rows of sysMessages / trainMessages in SysMsgListBean's form. */
    static JsonArray systemMessages(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject message = new JsonObject();
            for (String field : new String[]{"id", "title", "content", "create_time"}) {
                message.add(field, row.get(field));
            }
            JsonObject item = new JsonObject();
            item.add("systemMessage", message);
            item.add("is_read", row.get("is_read"));
            out.add(item);
        }
        return out;
    }

    /** isAll=1 marks all of the student's rows read, otherwise the rows listed in msgIds. */
    static JsonElement markRead(BackendServer s, String collection, Map<String, String> params) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        List<String> ids = "1".equals(params.get("isAll")) ? null : Arrays.asList(BackendServer.required(params, "msgIds").split(","));
        for (JsonElement e : s.rows(collection)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("studentId").getAsString().equals(studentId) && (ids == null || ids.contains(row.get("id").getAsString()))) {
                row.addProperty("is_read", true);
            }
        }
        return null;
    }

    static JsonElement myRecord(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        Set<String> clazzIds = new LinkedHashSet<>();
        for (JsonElement id : s.find("students", studentId).getAsJsonArray("clazzIds")) {
            clazzIds.add(id.getAsString());
        }
        for (JsonElement record : s.select("courseStudents", params, "studentId")) {
            if (record.getAsJsonObject().has("clazzId")) {
                clazzIds.add(record.getAsJsonObject().get("clazzId").getAsString());
            }
        }
        Set<Integer> years = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        JsonArray classInfo = new JsonArray();
        for (String clazzId : clazzIds) {
            JsonObject clazz = s.find("clazzes", clazzId);
            Calendar begin = Calendar.getInstance();
            begin.setTimeInMillis(clazz.get("beginDate").getAsLong());
            years.add(begin.get(Calendar.YEAR));
            String year = params.get("year");
            if (year != null && !year.isEmpty() && !year.equals(String.valueOf(begin.get(Calendar.YEAR)))) {
                continue;
            }
            float required = 0;
            float option = 0;
            for (JsonElement e : courseInfo(s, studentId, clazzId)) {
                JsonObject info = e.getAsJsonObject();
                if (info.getAsJsonObject("courseStudent").get("passedTime").getAsLong() != 0) {
                    if (info.get("classCourse").isJsonObject() && info.getAsJsonObject("classCourse").get("isRequired").getAsInt() != 0) {
                        required++;
                    } else {
                        option++;
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.add("clazz", clazz);
            item.addProperty("clazzFinishedRequired", required);
            item.addProperty("clazzFinishedOption", option);
            classInfo.add(item);
        }
        JsonObject data = wrap("classInfo", BackendServer.page(classInfo, params));
        JsonArray yearList = new JsonArray();
        for (Integer year : years) {
            yearList.add(year);
        }
        data.add("year", yearList);
        return data;
    }

    static JsonElement myRecordDetail(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        return wrap("courseinfo", BackendServer.page(
                courseInfo(s, BackendServer.required(params, "studentId"), BackendServer.required(params, "id")), params));
    }

    /**
     * The student's course records in a class: those taken in it (clazzId), or without a class
     * whose course belongs to it. classCourse is null for a course the class does not list (self-chosen).
     */
    static JsonArray courseInfo(BackendServer s, String studentId, String clazzId) throws BackendServer.Failure {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.rows("courseStudents")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("studentId").getAsString().equals(studentId)) {
                continue;
            }
            JsonObject course = s.find("courses", record.get("courseId").getAsString());
            boolean listed = course.getAsJsonArray("clazzIds").contains(new JsonPrimitive(Integer.valueOf(clazzId)));
            if (record.has("clazzId") ? !record.get("clazzId").getAsString().equals(clazzId) : !listed) {
                continue;
            }
            JsonObject courseStudent = record.deepCopy();
            courseStudent.add("course", course);
            JsonObject item = new JsonObject();
            item.add("course", course);
            item.add("classCourse", listed ? wrap("isRequired", course.get("isRequired")) : JsonNull.INSTANCE);
            // score and times: the best score and the number of the student's finished exams of the course
            int times = 0;
            int score = 0;
            for (JsonElement r : s.rows("testpaperResults")) {
                JsonObject result = r.getAsJsonObject();
                if (result.get("studentId").getAsString().equals(studentId) && result.get("targetId").equals(course.get("id"))
                        && "finished".equals(result.get("status").getAsString())) {
                    times++;
                    score = Math.max(score, result.get("score").getAsInt());
                }
            }
            item.addProperty("score", String.valueOf(score));
            item.addProperty("times", String.valueOf(times));
            item.add("courseStudent", courseStudent);
            out.add(item);
        }
        return out;
    }
}
