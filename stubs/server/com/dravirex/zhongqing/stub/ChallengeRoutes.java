// Backend stand-in routes: challenges (see BackendServer). Arenas (leitais), levels (challenges of a
// challengeGroup) and robot levels (duikangLevels) draw their questions from challengeQuestions; the
// app checks each answer against the "answer" it is sent and submits the counts, which are checked
// against the stored questions here and kept (leitaiResults, guanQiaResults, robotResults). Join
// counts, arena and level rankings, stars and locks are computed from those records.
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChallengeRoutes {

    static void register(final BackendServer s) {
        s.route("challenge/leitaiList", params -> {
            String studentId = BackendServer.required(params, "studentId");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("leitais")) {
                JsonObject leitai = e.getAsJsonObject();
                List<JsonObject> ranking = ranking(s, leitai.get("id").getAsString());
                JsonObject row = new JsonObject();
                JsonObject leiTai = leitai.deepCopy();
                leiTai.remove("questionIds");
                row.add("leiTai", leiTai);
                row.addProperty("joinCount", ranking.size());
                row.addProperty("join_flag", rank(ranking, studentId) > 0 ? 1 : 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("rule", rule(s, "leitai"));
            data.add("leitaiList", BackendServer.page(list, params));
            return data;
        });
        s.route("challenge/buildLeiTai", params -> {
            BackendServer.required(params, "studentId");
            JsonObject leitai = s.find("leitais", params.get("leitaiId"));
            return questionList(questions(s, leitai.getAsJsonArray("questionIds")));
        });
        s.route("challenge/leitaiSubmit", params -> {
            String studentId = BackendServer.required(params, "studentId");
            JsonObject leitai = s.find("leitais", params.get("leitaiId"));
            JsonObject result = result(s, "leitaiResults", params, leitai.getAsJsonArray("questionIds"), "rightCount", "leitaiId", "studentId", "usedTimes", "totalScore");
            s.rows("leitaiResults").add(result);
            List<JsonObject> ranking = ranking(s, leitai.get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("myRankNum", rank(ranking, studentId));
            data.addProperty("fightPercent", fightPercent(ranking.size(), rank(ranking, studentId)));
            return data;
        });
        s.route("challenge/leiTaiRank", params -> {
            JsonObject leitai = s.find("leitais", params.get("leitaiId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : ranking(s, leitai.get("id").getAsString())) {
                rows.add(rankRow(s, r.get("studentId").getAsString(), r.get("rightCount").getAsInt(), leitai.getAsJsonArray("questionIds").size(), r.get("usedTimes").getAsInt()));
            }
            return rankData(rows, BackendServer.required(params, "studentId"));
        });
        s.route("challenge/chuangGuanRank", params -> {
            // the app sends groupId 0: then the ranking is of the group the student is in
            String studentId = BackendServer.required(params, "studentId");
            String groupId = BackendServer.required(params, "groupId");
            JsonObject group = "0".equals(groupId) ? group(s, studentId) : s.find("challengeGroups", groupId);
            List<JsonObject> rows = new ArrayList<>();
            if (group != null) {
                List<JsonObject> levels = levels(s, group.get("id"));
                for (String member : group.get("studentIds").getAsString().split(",")) {
                    // the best result of each level played, summed over the group's levels
                    int right = 0, total = 0, time = 0;
                    boolean played = false;
                    for (JsonObject level : levels) {
                        total += level.getAsJsonArray("questionIds").size();
                        JsonObject r = bestResult(s, member, level);
                        if (r != null) {
                            played = true;
                            right += r.get("rightCount").getAsInt();
                            time += r.get("usedTimes").getAsInt();
                        }
                    }
                    if (played) {
                        rows.add(rankRow(s, member, right, total, time));
                    }
                }
            }
            return rankData(rows, studentId);
        });
        s.route("challenge/guanQiaList", params -> {
            String studentId = BackendServer.required(params, "studentId");
            JsonObject data = new JsonObject();
            data.addProperty("rule", rule(s, "guanqia"));
            JsonArray list = new JsonArray();
            JsonObject group = group(s, studentId);
            if (group != null) {
                List<JsonObject> levels = levels(s, group.get("id"));
                for (JsonObject challenge : levels) {
                    JsonObject row = new JsonObject();
                    JsonObject bean = challenge.deepCopy();
                    bean.remove("questionIds");
                    row.add("challenge", bean);
                    row.addProperty("starRate", best(s, studentId, challenge) * 100 / challenge.getAsJsonArray("questionIds").size());
                    row.addProperty("canChallenge", unlocked(s, studentId, challenge));
                    list.add(row);
                }
                int passedAll = 0;
                for (String member : group.get("studentIds").getAsString().split(",")) {
                    if (!levels.isEmpty() && passed(s, member, levels.get(levels.size() - 1))) {
                        passedAll++;
                    }
                }
                data.addProperty("groupStudentNum", passedAll);
                data.addProperty("guanQiaQuestionNum", levels.isEmpty() ? 0 : levels.get(0).getAsJsonArray("questionIds").size());
            }
            data.addProperty("guanQiaNum", list.size());
            data.add("guanQiaList", list);
            return data;
        });
        s.route("challenge/buildGuanQia", params -> {
            JsonObject challenge = s.find("challenges", params.get("challengeId"));
            if (!unlocked(s, BackendServer.required(params, "studentId"), challenge)) {
                throw new BackendServer.Failure("1", "请先通过上一关");
            }
            return questionList(questions(s, challenge.getAsJsonArray("questionIds")));
        });
        s.route("challenge/guanQiaSubmit", params -> {
            BackendServer.required(params, "studentId");
            JsonObject challenge = s.find("challenges", params.get("challengeId"));
            JsonArray ids = challenge.getAsJsonArray("questionIds");
            JsonObject result = result(s, "guanQiaResults", params, ids, "rightCount", "challengeId", "groupId", "studentId", "usedTimes", "totalScore");
            result.addProperty("passed", result.get("rightCount").getAsInt() == ids.size());
            s.rows("guanQiaResults").add(result);
            JsonObject data = new JsonObject();
            data.addProperty("passed", result.get("passed").getAsBoolean());
            return data;
        });
        s.route("challenge/fightWithRobot", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("duikangLevels")) {
                JsonObject level = e.getAsJsonObject().deepCopy();
                JsonObject row = new JsonObject();
                row.add("myQuestionList", questions(s, level.getAsJsonArray("myQuestionIds")));
                row.add("machineQuestionList", questions(s, level.getAsJsonArray("machineQuestionIds")));
                level.remove("myQuestionIds");
                level.remove("machineQuestionIds");
                row.add("duikangLevel", level);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("rule", rule(s, "robot"));
            data.add("duiKangList", list);
            return data;
        });
        s.route("challenge/fightWithRobotSubmit", params -> {
            BackendServer.required(params, "studentId");
            JsonObject level = s.find("duikangLevels", params.get("levelId"));
            JsonObject result = result(s, "robotResults", params, level.getAsJsonArray("myQuestionIds"), "myRightCount", "levelId", "studentId", "myUsedTime", "machineUsedTime");
            result.addProperty("machineRightCount", count(params, "machineRightCount", level.getAsJsonArray("machineQuestionIds").size()));
            int diff = result.get("myRightCount").getAsInt() - result.get("machineRightCount").getAsInt();
            if (diff == 0) {
                diff = count(params, "machineUsedTime", Integer.MAX_VALUE) - count(params, "myUsedTime", Integer.MAX_VALUE);
            }
            result.addProperty("result", diff > 0 ? "win" : diff < 0 ? "lose" : "draw");
            s.rows("robotResults").add(result);
            JsonObject data = new JsonObject();
            data.addProperty("result", result.get("result").getAsString());
            return data;
        });
    }

    static String rule(BackendServer s, String mode) {
        for (JsonElement e : s.rows("challengeRules")) {
            if (e.getAsJsonObject().get("mode").getAsString().equals(mode)) {
                return e.getAsJsonObject().get("rule").getAsString();
            }
        }
        return "";
    }

    /** The stored questions with the given ids, in that order (each with its answer and score). */
    static JsonArray questions(BackendServer s, JsonArray ids) throws BackendServer.Failure {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(s.find("challengeQuestions", id.getAsString()));
        }
        return out;
    }

    static JsonObject questionList(JsonArray questions) {
        JsonObject data = new JsonObject();
        data.add("questionList", questions);
        return data;
    }

    /** A non-negative whole number parameter no larger than max. */
    static int count(Map<String, String> params, String name, int max) throws BackendServer.Failure {
        int value;
        try {
            value = Integer.parseInt(BackendServer.required(params, name));
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("1", "参数错误 " + name);
        }
        if (value < 0 || value > max) {
            throw new BackendServer.Failure("1", "成绩与题目不符");
        }
        return value;
    }

    /** A result row: the right count checked against the stored questions, the other fields as sent. */
    static JsonObject result(BackendServer s, String collection, Map<String, String> params, JsonArray questionIds, String rightField, String... fields) throws BackendServer.Failure {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId(collection));
        for (String field : fields) {
            row.addProperty(field, count(params, field, Integer.MAX_VALUE));
        }
        row.addProperty(rightField, count(params, rightField, questionIds.size()));
        if (row.has("totalScore")) {
            int max = 0;
            for (JsonElement q : questions(s, questionIds)) {
                max += q.getAsJsonObject().get("score").getAsInt();
            }
            count(params, "totalScore", max);
        }
        return row;
    }

    /** Each participant's best result on an arena (most right, then least time), best first. */
    static List<JsonObject> ranking(BackendServer s, String leitaiId) {
        Map<String, JsonObject> best = new HashMap<>();
        for (JsonElement e : s.rows("leitaiResults")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("leitaiId").getAsString().equals(leitaiId)) {
                JsonObject old = best.get(r.get("studentId").getAsString());
                if (old == null || better(r, old) < 0) {
                    best.put(r.get("studentId").getAsString(), r);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>(best.values());
        out.sort(ChallengeRoutes::better);
        return out;
    }

    static int better(JsonObject a, JsonObject b) {
        int right = b.get("rightCount").getAsInt() - a.get("rightCount").getAsInt();
        return right != 0 ? right : a.get("usedTimes").getAsInt() - b.get("usedTimes").getAsInt();
    }

    /** 1-based place of the student in the ranking, 0 when not in it. */
    static int rank(List<JsonObject> ranking, String studentId) {
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).get("studentId").getAsString().equals(studentId)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The challenge group the student is in, or null. */
    static JsonObject group(BackendServer s, String studentId) {
        for (JsonElement e : s.rows("challengeGroups")) {
            for (String member : e.getAsJsonObject().get("studentIds").getAsString().split(",")) {
                if (member.equals(studentId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The levels of a group by seq. */
    static List<JsonObject> levels(BackendServer s, JsonElement groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.rows("challenges")) {
            if (e.getAsJsonObject().get("challenge_group_id").equals(groupId)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> a.get("seq").getAsInt() - b.get("seq").getAsInt());
        return out;
    }

    /** The student's best result on a level (most right, then least time), or null. */
    static JsonObject bestResult(BackendServer s, String studentId, JsonObject challenge) {
        JsonObject best = null;
        for (JsonElement e : s.rows("guanQiaResults")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("studentId").getAsString().equals(studentId) && r.get("challengeId").equals(challenge.get("id"))
                    && (best == null || better(r, best) < 0)) {
                best = r;
            }
        }
        return best;
    }

    /** The most answers the student got right on a level. */
    static int best(BackendServer s, String studentId, JsonObject challenge) {
        JsonObject best = bestResult(s, studentId, challenge);
        return best == null ? 0 : best.get("rightCount").getAsInt();
    }

    /** The share of the other participants ranked below the student ("0%" when not ranked). */
    static String fightPercent(int size, int rank) {
        return rank == 0 ? "0%" : size < 2 ? "100%" : (size - rank) * 100 / (size - 1) + "%";
    }

    /** One ranking row (LeiStuListBean): the student's name, right rate in percent and used time. */
    static JsonObject rankRow(BackendServer s, String studentId, int right, int total, int usedTime) throws BackendServer.Failure {
        JsonObject row = new JsonObject();
        row.addProperty("studentId", studentId);
        row.addProperty("name", s.find("students", studentId).get("name").getAsString());
        row.addProperty("right_rate", right * 100 / total);
        row.addProperty("used_time", usedTime);
        return row;
    }

    /** A ranking answer (LeiTaiRankingParseBean): the rows by right rate, then used time, and the student's own place. */
    static JsonObject rankData(List<JsonObject> rows, String studentId) {
        rows.sort((a, b) -> a.get("right_rate").getAsInt() != b.get("right_rate").getAsInt()
                ? b.get("right_rate").getAsInt() - a.get("right_rate").getAsInt()
                : a.get("used_time").getAsInt() - b.get("used_time").getAsInt());
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        int rank = 0;
        for (JsonObject row : rows) {
            list.add(row);
            if (row.get("studentId").getAsString().equals(studentId)) {
                rank = list.size();
                data.addProperty("used_time", row.get("used_time").getAsInt());
            }
        }
        data.addProperty("myRankNum", rank);
        data.addProperty("fightPercent", fightPercent(rows.size(), rank));
        data.add("leiStuList", list);
        return data;
    }

    /** Whether the student passed the level: all its questions right once. */
    static boolean passed(BackendServer s, String studentId, JsonObject challenge) {
        return best(s, studentId, challenge) == challenge.getAsJsonArray("questionIds").size();
    }

    /** The first level is open; any other opens once the student has passed the level before it. */
    static boolean unlocked(BackendServer s, String studentId, JsonObject challenge) {
        for (JsonObject level : levels(s, challenge.get("challenge_group_id"))) {
            if (level.get("seq").getAsInt() == challenge.get("seq").getAsInt() - 1) {
                return passed(s, studentId, level);
            }
        }
        return true;
    }
}
