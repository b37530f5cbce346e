// Backend stand-in routes: exams (see BackendServer).
// A course's exam ("exams", by courseId) draws its questions from "examQuestions" of that course.
// Each student gets a paper of their own ("testpapers") with one answer sheet ("testpaperResults",
// status doing -> finished); submissions are scored against the stored right answers.
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class ExamRoutes {

    static final String[] TYPES = {"single", "multi", "determine"};
    static final String[] QUESTION_TYPES = {"single_choice", "mutiple_choice", "datermine_choice"};

    static void register(final BackendServer s) {
        s.route("course/toCourseExam", params -> toCourseExam(s, params));
        s.route("exam/toTestpaper", params -> {
            JsonObject paper = s.find("testpapers", BackendServer.required(params, "testpaperId"));
            return paper(s, paper, sheet(s, paper, null), true);
        });
        s.route("exam/saveDraft", params -> {
            store(s, doing(s, params), params.get("answer"), params.get("usedTime"));
            return null;
        });
        // ExamResultParseBean reads its fields beside error_code, not under "data".
        s.rawRoute("/api/exam/saveExam", params -> {
            JsonObject answer = new JsonObject();
            try {
                JsonObject result = doing(s, params);
                store(s, result, params.get("answer"), params.get("usedTime"));
                submit(s, result);
                answer.addProperty("error_code", "0");
                answer.addProperty("msg", "交卷成功");
                answer.add("testpaperId", result.get("testpaperId"));
                answer.add("score", result.get("score"));
                answer.add("usedTime", result.get("usedTime"));
                answer.add("isPass", result.get("isPass"));
            } catch (BackendServer.Failure f) {
                answer.addProperty("error_code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            return answer;
        });
        // ExamFootNew: answers first, then pause (keeps the sheet open) or submit.
        s.route("exam/submitAnswers", params -> {
            store(s, doing(s, params), params.get("myAnswer"), null);
            return null;
        });
        s.route("exam/pauseExam", params -> {
            store(s, doing(s, params), null, params.get("usedTime"));
            return null;
        });
        s.route("exam/submitPaper", params -> {
            JsonObject result = doing(s, params);
            store(s, result, null, params.get("usedTime"));
            submit(s, result);
            JsonObject data = new JsonObject();
            data.addProperty("totalScore", result.get("score").getAsString());
            return data;
        });
    }

    /** The student's open paper for the course, or a new one built from the course's questions. */
    static JsonElement toCourseExam(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        String studentId = BackendServer.required(params, "studentId");
        String courseId = BackendServer.required(params, "courseId");
        JsonArray exams = s.select("exams", params, "courseId");
        if (exams.size() == 0) {
            throw new BackendServer.Failure("1", "该课程暂无考试");
        }
        for (JsonElement e : s.rows("testpaperResults")) {
            JsonObject result = e.getAsJsonObject();
            if (result.get("studentId").getAsString().equals(studentId) && result.get("targetId").getAsString().equals(courseId)
                    && "doing".equals(result.get("status").getAsString())) {
                return paper(s, s.find("testpapers", result.get("testpaperId").getAsString()), result, false);
            }
        }
        JsonObject exam = exams.get(0).getAsJsonObject();
        JsonObject paper = new JsonObject();
        paper.addProperty("id", s.nextId("testpapers"));
        paper.addProperty("name", exam.get("name").getAsString());
        paper.addProperty("limitedTime", exam.get("limitedTime").getAsInt());
        paper.addProperty("targetId", Integer.parseInt(courseId));
        paper.addProperty("targetType", "course");
        paper.addProperty("createdStudentId", Integer.parseInt(studentId));
        paper.addProperty("createdTime", System.currentTimeMillis());
        int total = 0;
        int count = 0;
        for (int t = 0; t < TYPES.length; t++) {
            StringBuilder ids = new StringBuilder();
            int num = 0;
            for (JsonElement q : s.rows("examQuestions")) {
                JsonObject question = q.getAsJsonObject();
                if (question.get("courseId").getAsString().equals(courseId) && QUESTION_TYPES[t].equals(question.get("type").getAsString())) {
                    ids.append(num++ == 0 ? "" : ",").append(question.get("id").getAsInt());
                }
            }
            int score = exam.get(TYPES[t] + "QuestionScore").getAsInt();
            paper.addProperty(TYPES[t] + "Questions", ids.toString());
            paper.addProperty(TYPES[t] + "QuestionNum", num);
            paper.addProperty(TYPES[t] + "QuestionScore", score);
            total += num * score;
            count += num;
        }
        paper.addProperty("score", total);
        paper.addProperty("itemCount", count);
        s.rows("testpapers").add(paper);
        JsonObject result = new JsonObject();
        result.addProperty("id", s.nextId("testpaperResults"));
        result.addProperty("testpaperId", paper.get("id").getAsInt());
        result.addProperty("paperName", exam.get("name").getAsString());
        result.addProperty("studentId", Integer.parseInt(studentId));
        result.addProperty("clazzId", params.get("clazzId"));
        result.addProperty("targetId", Integer.parseInt(courseId));
        result.addProperty("targetType", "course");
        result.addProperty("status", "doing");
        result.addProperty("limitedTime", exam.get("limitedTime").getAsInt());
        result.addProperty("beginTime", System.currentTimeMillis());
        result.addProperty("usedTime", 0);
        result.addProperty("score", 0);
        for (String type : TYPES) {
            result.addProperty(type + "Answers", "");
        }
        s.rows("testpaperResults").add(result);
        return paper(s, paper, result, false);
    }

    /** The paper, its answer sheet and its questions by type (right answers and analysis only for review). */
    static JsonObject paper(BackendServer s, JsonObject paper, JsonObject result, boolean review) throws BackendServer.Failure {
        JsonObject data = new JsonObject();
        data.add("testpaper", paper);
        data.add("testpaperResult", result);
        for (String type : TYPES) {
            JsonArray questions = new JsonArray();
            for (String id : ids(paper, type)) {
                JsonObject question = s.find("examQuestions", id).deepCopy();
                if (!review) {
                    question.remove("answer");
                    question.remove("analysis");
                }
                questions.add(question);
            }
            data.add(type + "Questions", questions);
        }
        return data;
    }

    /** The paper's answer sheet (the student's when studentId is given). */
    static JsonObject sheet(BackendServer s, JsonObject paper, String studentId) throws BackendServer.Failure {
        for (JsonElement e : s.rows("testpaperResults")) {
            JsonObject result = e.getAsJsonObject();
            if (result.get("testpaperId").equals(paper.get("id")) && (studentId == null || result.get("studentId").getAsString().equals(studentId))) {
                return result;
            }
        }
        throw new BackendServer.Failure("1", "记录不存在");
    }

    /** The student's answer sheet of testpaperId, still open for answers. */
    static JsonObject doing(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        JsonObject paper = s.find("testpapers", BackendServer.required(params, "testpaperId"));
        JsonObject result = sheet(s, paper, BackendServer.required(params, "studentId"));
        if (!"doing".equals(result.get("status").getAsString())) {
            throw new BackendServer.Failure("1", "该试卷已提交");
        }
        return result;
    }

    /** Stores answers sent as "id_letters,id_letters," into the per-type lists ("A,,C"), and the time used. */
    static void store(BackendServer s, JsonObject result, String answer, String usedTime) throws BackendServer.Failure {
        if (answer != null) {
            Map<String, String> letters = new HashMap<>();
            for (String entry : answer.split(",")) {
                if (entry.contains("_")) {
                    letters.put(entry.substring(0, entry.indexOf('_')), entry.substring(entry.indexOf('_') + 1));
                }
            }
            JsonObject paper = s.find("testpapers", result.get("testpaperId").getAsString());
            for (String type : TYPES) {
                StringBuilder out = new StringBuilder();
                String[] ids = ids(paper, type);
                for (int i = 0; i < ids.length; i++) {
                    out.append(i == 0 ? "" : ",").append(letters.containsKey(ids[i]) ? letters.get(ids[i]) : "");
                }
                result.addProperty(type + "Answers", out.toString());
            }
        }
        if (usedTime != null && !usedTime.isEmpty()) {
            result.addProperty("usedTime", Integer.parseInt(usedTime));
        }
        result.addProperty("lastSaveTime", System.currentTimeMillis());
    }

    /** Scores the stored answers against the right ones, closes the sheet and sets the pass state against the course's pass mark. */
    static void submit(BackendServer s, JsonObject result) throws BackendServer.Failure {
        JsonObject paper = s.find("testpapers", result.get("testpaperId").getAsString());
        int score = 0;
        int right = 0;
        for (String type : TYPES) {
            String[] ids = ids(paper, type);
            String[] answers = result.get(type + "Answers").getAsString().split(",", -1);
            int typeRight = 0;
            for (int i = 0; i < ids.length; i++) {
                if (i < answers.length && answers[i].equals(s.find("examQuestions", ids[i]).get("answer").getAsString())) {
                    typeRight++;
                }
            }
            int typeScore = typeRight * paper.get(type + "QuestionScore").getAsInt();
            result.addProperty(type + "RightCount", typeRight);
            result.addProperty(type + "Score", typeScore);
            score += typeScore;
            right += typeRight;
        }
        JsonObject course = s.find("courses", paper.get("targetId").getAsString());
        result.addProperty("score", score);
        result.addProperty("objectiveScore", score);
        result.addProperty("rightCount", right);
        result.addProperty("isPass", score >= course.get("passScore").getAsInt());
        result.addProperty("status", "finished");
        result.addProperty("endTime", System.currentTimeMillis());
    }

    static String[] ids(JsonObject paper, String type) {
        String ids = paper.get(type + "Questions").getAsString();
        return ids.isEmpty() ? new String[0] : ids.split(",");
    }
}
