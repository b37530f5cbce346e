// Backend stand-in routes: start, login, online status and the home tab (see BackendServer).
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class HomeRoutes {

    static void register(final BackendServer s) {
        s.route("index/welcomePage", s.list("welcomePage", "welcomePage", "departmentId"));
        s.route("user/toLogin", s.list("departments", "departmentList"));
        s.route("user/login", params -> login(s, params));
        s.route("course/offlineAjaxScormPlay", params -> {
            for (JsonElement info : com.google.gson.JsonParser.parseString(BackendServer.required(params, "info")).getAsJsonArray()) {
                s.rows("scormRecords").add(info);
            }
            return null;
        });
        s.route("onlineStudent/addOnlineStudent", params -> online(s, params, true));
        s.route("onlineStudent/deleteOnlineStudent", params -> online(s, params, false));
        s.route("index/index", params -> index(s, params));
        s.route("index/software", params -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", "{base}/software/link?studentId=" + BackendServer.required(params, "studentId"));
            return data;
        });
        // The address index/software hands out answers in UrlParseBean's form, not in the envelope.
        s.rawRoute("/software/link", params -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("data", "{base}/files/software.apk");
            return answer;
        });
    }

    static JsonElement login(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        for (JsonElement e : s.rows("students")) {
            JsonObject student = e.getAsJsonObject();
            if (student.getAsJsonObject("sysUser").get("username").getAsString().equals(params.get("username"))) {
                if (!student.get("password").getAsString().equals(params.get("password"))) {
                    break;
                }
                JsonObject data = new JsonObject();
                data.addProperty("departmentId", student.get("departmentId").getAsInt());
                data.add("student", publicStudent(student));
                JsonArray clazzes = clazzes(s, student);
                data.add("clazzList", clazzes);
                if (clazzes.size() > 0) {
                    data.add("currentClazz", clazzes.get(0));
                }
                return data;
            }
        }
        throw new BackendServer.Failure("1", "用户名或密码错误");
    }

    static JsonElement online(BackendServer s, Map<String, String> params, boolean online) throws BackendServer.Failure {
        JsonObject student = s.find("students", BackendServer.required(params, "studentId"));
        student.addProperty("online", online);
        if (online) {
            student.addProperty("loginTime", System.currentTimeMillis());
        }
        return null;
    }

    static JsonElement index(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        JsonObject student = s.find("students", BackendServer.required(params, "id"));
        String departmentId = params.get("departmentId");
        JsonArray clazzes = clazzes(s, student);
        JsonObject current = clazzes.size() > 0 ? clazzes.get(0).getAsJsonObject() : null;
        if (params.containsKey("classId")) {
            current = s.find("clazzes", params.get("classId"));
        }
        JsonObject data = new JsonObject();
        int unread = 0;
        for (JsonElement m : s.rows("messages")) {
            JsonObject msg = m.getAsJsonObject();
            if (msg.get("studentId").getAsString().equals(student.get("id").getAsString()) && !msg.get("readed").getAsBoolean()) {
                unread++;
            }
        }
        data.addProperty("msgCount", unread);
        data.add("bannerList", s.select("banners", params, "departmentId"));
        data.add("menuList", s.rows("menus"));
        data.add("clazzList", clazzes);
        data.add("currentClazz", current);
        JsonObject announcements = new JsonObject();
        announcements.addProperty("departmentId", departmentId);
        announcements.addProperty("kind", "announcement");
        announcements.addProperty("display", "true");
        data.add("announcementList", s.select("notices", BackendServer.strings(announcements), "departmentId", "kind", "display"));
        announcements.addProperty("kind", "news");
        data.add("noticeList", s.select("notices", BackendServer.strings(announcements), "departmentId", "kind", "display"));
        data.add("courseList", s.select("courses", params, "departmentId:localDepartmentId"));
        return data;
    }

    /** The classes a student belongs to. */
    static JsonArray clazzes(BackendServer s, JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonElement id : student.getAsJsonArray("clazzIds")) {
            for (JsonElement clazz : s.rows("clazzes")) {
                if (clazz.getAsJsonObject().get("id").equals(id)) {
                    out.add(clazz);
                }
            }
        }
        return out;
    }

    /** A student as the app may see it: without the password. */
    static JsonObject publicStudent(JsonObject student) {
        JsonObject copy = student.deepCopy();
        copy.remove("password");
        return copy;
    }
}
