// Backend stand-in routes: admin console, students and classes (see BackendServer).
// Students are the same "students" rows the login reads, classes the "clazzes" rows.
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeSet;

class AdminRoutes {

    static void register(final BackendServer s) {
        s.route("admin/index/index", params -> {
            int online = 0;
            for (JsonElement e : s.rows("students")) {
                JsonElement flag = e.getAsJsonObject().get("online");
                online += flag != null && flag.getAsBoolean() ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("onlineCount", online);
            data.addProperty("studentCount", s.rows("students").size());
            data.addProperty("courseCount", s.rows("courses").size());
            return data;
        });

        // students
        s.route("admin/index/student", params -> {
            JsonArray found = new JsonArray();
            String search = params.get("searchStr") == null ? "" : params.get("searchStr");
            for (JsonElement e : s.rows("students")) {
                JsonObject st = e.getAsJsonObject();
                if (st.get("name").getAsString().contains(search) || username(st).contains(search)) {
                    found.add(st);
                }
            }
            return studentList(s, BackendServer.page(found, params));
        });
        s.route("admin/index/toAddStudent", s.list("departments", "departmentList"));
        s.route("admin/index/toUpdateStudent", params -> {
            JsonObject st = s.find("students", BackendServer.required(params, "studentId"));
            JsonObject data = new JsonObject();
            data.add("student", HomeRoutes.publicStudent(st));
            data.add("departmentList", s.rows("departments"));
            JsonArray own = new JsonArray();
            own.add(s.find("departments", st.get("departmentId").getAsString()));
            data.add("studentDepartmentList", own);
            return data;
        });
        s.route("admin/index/addStudent", params -> {
            String username = BackendServer.required(params, "username");
            for (JsonElement e : s.rows("students")) {
                if (username(e.getAsJsonObject()).equals(username)) {
                    throw new BackendServer.Failure("1", "用户名已存在");
                }
            }
            JsonObject st = new JsonObject();
            st.addProperty("id", s.nextId("students"));
            JsonObject sysUser = new JsonObject();
            sysUser.addProperty("id", 100 + st.get("id").getAsInt());
            JsonArray roles = new JsonArray();
            JsonObject role = new JsonObject();
            role.addProperty("name", "学员");
            roles.add(role);
            sysUser.add("roles", roles);
            st.add("sysUser", sysUser);
            st.add("clazzIds", new JsonArray());
            st.addProperty("avatar", "");
            st.addProperty("faceImage", "");
            st.add("post", new JsonObject());
            writeStudent(s, st, params);
            s.rows("students").add(st);
            return null;
        });
        s.route("admin/index/updateStudent", params -> {
            writeStudent(s, s.find("students", BackendServer.required(params, "id")), params);
            return null;
        });
        s.route("admin/index/deleteStudent", s.deleteByIds("students", "ids"));
        s.route("admin/index/classList", s.list("clazzes", "classList"));
        s.route("admin/index/addStudentToClazz", params -> {
            JsonObject st = s.find("students", BackendServer.required(params, "studentId"));
            JsonPrimitive classId = new JsonPrimitive(s.find("clazzes", BackendServer.required(params, "classId")).get("id").getAsInt());
            if (!st.getAsJsonArray("clazzIds").contains(classId)) {
                st.getAsJsonArray("clazzIds").add(classId);
            }
            return null;
        });

        // classes
        s.route("admin/index/clazz", params -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.select("clazzes", params, "type")) {
                JsonObject clazz = e.getAsJsonObject();
                String year = params.get("year"), status = params.get("runStatus");
                if ((year == null || year.isEmpty() || year.equals("" + year(clazz)))
                        && (status == null || status.isEmpty() || status.equals(runStatus(clazz)))) {
                    found.add(clazz);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : BackendServer.page(found, params)) {
                JsonObject row = new JsonObject();
                row.add("clazz", e);
                JsonObject byClass = new JsonObject();
                byClass.addProperty("classId", e.getAsJsonObject().get("id").getAsString());
                row.addProperty("count", s.select("students", BackendServer.strings(byClass), "classId:clazzIds").size());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("clazzList", rows);
            return data;
        });
        s.route("admin/index/classYear", params -> {
            TreeSet<Integer> years = new TreeSet<>();
            for (JsonElement e : s.rows("clazzes")) {
                years.add(year(e.getAsJsonObject()));
            }
            JsonArray list = new JsonArray();
            for (Integer y : years.descendingSet()) {
                list.add(y);
            }
            JsonObject data = new JsonObject();
            data.add("yearsList", list);
            return data;
        });
        s.route("admin/index/classType", s.list("clazzTypes", "classTypeList"));
        s.route("admin/index/deleteClass", s.deleteByIds("clazzes", "ids"));
        s.route("admin/index/classAuditing", s.flag("clazzes", "classIds", "audited", "true"));
        s.route("admin/index/toEditClazz", s.detail("clazzes", "id", "clazz"));
        s.route("admin/index/teacherInfo", s.list("teachers", "teacherList"));
        s.route("admin/index/unitList", s.list("units", "unitList", "departmentId"));
        s.route("admin/index/editClazz", params -> {
            String id = params.get("id");
            JsonObject clazz;
            if (id == null || id.isEmpty()) {
                clazz = new JsonObject();
                clazz.addProperty("id", s.nextId("clazzes"));
                s.rows("clazzes").add(clazz);
            } else {
                clazz = s.find("clazzes", id);
            }
            clazz.addProperty("name", BackendServer.required(params, "name"));
            BackendServer.copy(params, clazz, "type", "startDesc", "description");
            clazz.addProperty("beginDate", date(BackendServer.required(params, "beginDateString")));
            clazz.addProperty("endDate", date(BackendServer.required(params, "endDateString")));
            for (String count : new String[]{"compulsoryCourseCount", "optionalCourseCount", "offlineCount"}) {
                String value = params.get(count);
                clazz.addProperty(count, value == null || value.isEmpty() ? 0 : Integer.parseInt(value));
            }
            JsonObject department = s.find("departments", BackendServer.required(params, "departmentId"));
            clazz.addProperty("departmentId", department.get("id").getAsInt());
            clazz.add("department", department);
            clazz.add("organizer", s.find("units", BackendServer.required(params, "organizerId")));
            clazz.add("student", s.find("teachers", BackendServer.required(params, "charger")));
            return null;
        });
        s.route("admin/index/classStudent", params -> studentList(s,
                BackendServer.page(s.select("students", params, "classId:clazzIds"), params)));
        // the student's course records in the class, as the learning records count them
        s.route("admin/index/classStudentCourse", params -> {
            JsonObject data = new JsonObject();
            data.add("courseList", BackendServer.page(MessageRoutes.courseInfo(s,
                    BackendServer.required(params, "studentId"), BackendServer.required(params, "classId")), params));
            return data;
        });
    }

    static String username(JsonObject student) {
        return student.getAsJsonObject("sysUser").get("username").getAsString();
    }

    /** The admin list rows: the student as the admin beans read it (post as text, departments) and his classes. */
    static JsonObject studentList(BackendServer s, JsonArray students) throws BackendServer.Failure {
        JsonArray rows = new JsonArray();
        for (JsonElement e : students) {
            JsonObject st = HomeRoutes.publicStudent(e.getAsJsonObject());
            JsonElement post = st.getAsJsonObject("post").get("name");
            st.addProperty("post", post == null ? "" : post.getAsString());
            JsonArray departments = new JsonArray();
            departments.add(s.find("departments", st.get("departmentId").getAsString()));
            st.add("departments", departments);
            JsonObject row = new JsonObject();
            row.add("student", st);
            row.add("clazzNameList", HomeRoutes.clazzes(s, st));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("studentList", rows);
        return data;
    }

    /** The add/edit form's fields; sex comes as "0" (男) or "1", a blank password keeps the old one. */
    static void writeStudent(BackendServer s, JsonObject st, Map<String, String> params) throws BackendServer.Failure {
        BackendServer.copy(params, st, "name", "phoneNumber", "officePhone", "identityCardNumber");
        if (params.containsKey("sex")) {
            st.addProperty("sex", "0".equals(params.get("sex")) ? "男" : "女");
        }
        if (params.get("password") != null && !params.get("password").isEmpty()) {
            st.addProperty("password", params.get("password"));
        }
        if (params.get("username") != null && !params.get("username").isEmpty()) {
            st.getAsJsonObject("sysUser").addProperty("username", params.get("username"));
        }
        st.addProperty("departmentId", s.find("departments", BackendServer.required(params, "departmentId")).get("id").getAsInt());
    }

    static int year(JsonObject clazz) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(clazz.get("beginDate").getAsLong());
        return c.get(Calendar.YEAR);
    }

    /** "0" not started, "1" running, "2" ended. */
    static String runStatus(JsonObject clazz) {
        long now = System.currentTimeMillis();
        return now < clazz.get("beginDate").getAsLong() ? "0" : now <= clazz.get("endDate").getAsLong() ? "1" : "2";
    }

    static long date(String text) throws BackendServer.Failure {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            throw new BackendServer.Failure("1", "日期格式错误");
        }
    }
}
