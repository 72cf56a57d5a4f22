// Stand-in for the marking part of the app's back-end server: the PaperServer/single marking
// functions the app sends and MarkingServer/single QueryProjectMarkingProgress,
// served from data.marking (resources stubserver/marking.json) and the seed's projects.
//
// data.marking holds: projects (minTaskRange, latestBeginMarkTime), blocks (one per projectId +
// subjectCode + checkScoreNo, with its sub-questions, score plates, rects, alarm score and
// students), assignments (teacher, block, minTask, hasExceptionRight), marks (teacher, block,
// student, sub-question, score, lastUpdateTime) and exceptions (abnormal papers). A paper is one
// student's answers to one block; it is marked once it has marks. Progress is computed from marks.
// A project the seed lacks keeps its name and subjects here; a sub-question may say in how many
// image pieces ("crops", default 1) its answer is cut.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarkingFunctions {

    /** Size of the front/back sheet images; the rects in marking.json lie inside it. */
    private static final String SHEET_SIZE = "?w=1240&h=1754";

    private static long lastTime;

    static void register(StandInServer server) {
        server.register("teacherTaskForMark/queryAllQuestionTask", MarkingFunctions::queryAllQuestionTask);
        server.register("scorePlate/query", MarkingFunctions::queryScorePlate);
        server.register("questionInfo/queryByQuestionNo", MarkingFunctions::queryAlarmScore);
        server.register("project/queryMinTaskRange", MarkingFunctions::queryMinTaskRange);
        server.register("task/queryForMarking", MarkingFunctions::queryForMarking);
        server.register("task/updateScore", MarkingFunctions::updateScore);
        server.register("task/updateToException", MarkingFunctions::updateToException);
        server.register("taskHistory/query", MarkingFunctions::queryHistory);
        server.register("taskHistory/update", MarkingFunctions::updateHistory);
        server.register("exceptionPaper/queryNext", MarkingFunctions::queryNextException);
        server.register("exceptionPaper/updateScore", MarkingFunctions::updateExceptionScore);
        server.register("QueryProjectMarkingProgress", MarkingFunctions::queryProjectMarkingProgress);
    }

    // ---- functions ----

    /** {teacherTask:[{projectId,projectName,examTime,latestBeginMarkTime,questionTaskList:[task]}]} */
    private static JsonElement queryAllQuestionTask(Call c) {
        JsonArray groups = new JsonArray();
        for (JsonObject mp : list(m(c), "projects")) {
            String projectId = s(mp, "projectId");
            JsonArray tasks = tasks(c, projectId);
            JsonObject p = find(list(c.server.data, "projects"), "projectId", projectId);
            if (tasks.size() == 0 || p == null) continue;
            JsonObject g = new JsonObject();
            g.addProperty("projectId", projectId);
            g.addProperty("projectName", s(p, "projectName"));
            g.add("examTime", p.get("examTime"));
            g.add("latestBeginMarkTime", mp.get("latestBeginMarkTime"));
            g.add("questionTaskList", tasks);
            groups.add(g);
        }
        return Reply.ok(obj("teacherTask", groups));
    }

    /** {scorePlates:[{questionNo,allowOtherScore,scores}]}, one per sub-question in paper order. */
    private static JsonElement queryScorePlate(Call c) {
        JsonObject b = block(c, c.str("questionNo"));
        if (b == null) return Reply.fail(-1, "没有找到该题");
        JsonArray plates = new JsonArray();
        for (JsonObject q : list(b, "questions")) {
            JsonObject plate = new JsonObject();
            plate.addProperty("questionNo", s(q, "questionNo"));
            plate.add("allowOtherScore", q.get("allowOtherScore"));
            plate.add("scores", q.get("scores"));
            plates.add(plate);
        }
        return Reply.ok(obj("scorePlates", plates));
    }

    /** {alarmScore} */
    private static JsonElement queryAlarmScore(Call c) {
        JsonObject b = block(c, c.str("questionNo"));
        if (b == null) return Reply.fail(-1, "没有找到该题");
        return Reply.ok(obj("alarmScore", b.get("alarmScore")));
    }

    /** {minTaskRange} ("non": no personal minimum task) */
    private static JsonElement queryMinTaskRange(Call c) {
        JsonObject p = find(list(m(c), "projects"), "projectId", c.str("projectId"));
        if (p == null) return Reply.fail(-1, "没有找到该考试");
        return Reply.ok(obj("minTaskRange", p.get("minTaskRange")));
    }

    /** {list:[[item per sub-question]]} for the next paper nobody has marked; {list:[]} when none is left. */
    private static JsonElement queryForMarking(Call c) {
        JsonObject b = block(c, c.str("questionNo"));
        if (b == null || assignment(c, b) == null) return Reply.fail(-1, "您没有该题的阅卷任务");
        JsonArray list = new JsonArray();
        for (String student : strings(b, "studentIds")) {
            if (student.equals(c.str("excludeStudentId")) || exception(c, b, student) != null
                    || !marks(c, b, student, null).isEmpty()) continue;
            JsonArray paper = new JsonArray();
            for (JsonObject q : list(b, "questions")) paper.add(item(c, b, q, student, null));
            list.add(paper);
            break;
        }
        return Reply.ok(obj("list", list));
    }

    /** Stores the scores of a whole paper ("13,14" / "5,2.5"); {} */
    private static JsonElement updateScore(Call c) {
        String[] nos = split(c.str("questionNo"));
        JsonObject b = blockOf(c, nos[0]);
        String student = c.str("studentId");
        String error = b == null ? "没有找到该题" : paperError(c, b, student, nos, true);
        if (error == null && exception(c, b, student) != null) error = "该试卷已标记为异常卷";
        if (error == null) error = storeScores(c, b, student, nos, split(c.str("scores")));
        return error == null ? Reply.ok(new JsonObject()) : Reply.fail(-1, error);
    }

    /** Moves the paper (questionNo = checkScoreNo) to the abnormal list, dropping its marks; {} */
    private static JsonElement updateToException(Call c) {
        JsonObject b = block(c, c.str("questionNo"));
        String student = c.str("studentId");
        if (b == null) return Reply.fail(-1, "没有找到该题");
        if (!strings(b, "studentIds").contains(student)) return Reply.fail(-1, "没有该考生的试卷");
        removeAll(c, "marks", mk -> inBlock(mk, b) && student.equals(s(mk, "studentId")));
        if (exception(c, b, student) == null) {
            JsonObject e = key(b);
            e.addProperty("studentId", student);
            e.addProperty("teacherId", c.str("teacherId"));
            m(c).getAsJsonArray("exceptions").add(e);
        }
        return Reply.ok(new JsonObject());
    }

    /** {historyList:[[item per sub-question]]}: this teacher's papers in the block, newest first, paged from 1. */
    private static JsonElement queryHistory(Call c) {
        JsonObject b = block(c, c.str("questionNo"));
        if (b == null) return Reply.fail(-1, "没有找到该题");
        Map<String, Long> times = new LinkedHashMap<>();
        for (JsonObject mk : marks(c, b, null, c.str("teacherId"))) {
            times.merge(s(mk, "studentId"), mk.get("lastUpdateTime").getAsLong(), Math::max);
        }
        List<String> students = new ArrayList<>(times.keySet());
        students.sort((x, y) -> Long.compare(times.get(y), times.get(x)));
        int size = c.num("pageSize") > 0 ? c.num("pageSize") : 10;
        int from = Math.max(c.num("pageIndex") - 1, 0) * size;
        JsonArray history = new JsonArray();
        for (String student : students.subList(Math.min(from, students.size()), Math.min(from + size, students.size()))) {
            JsonArray paper = new JsonArray();
            for (JsonObject q : list(b, "questions")) {
                JsonObject mk = markOf(c, b, student, s(q, "questionNo"), c.str("teacherId"));
                if (mk != null) paper.add(item(c, b, q, student, mk));
            }
            history.add(paper);
        }
        return Reply.ok(obj("historyList", history));
    }

    /** Re-mark: changes this teacher's stored scores of the paper; {} */
    private static JsonElement updateHistory(Call c) {
        String[] nos = split(c.str("questionNo"));
        JsonObject b = blockOf(c, nos[0]);
        String student = c.str("studentId");
        String error = b == null ? "没有找到该题" : paperError(c, b, student, nos, false);
        for (int i = 0; error == null && i < nos.length; i++) {
            if (markOf(c, b, student, nos[i], c.str("teacherId")) == null) error = "没有找到您的评分记录";
        }
        if (error == null) error = storeScores(c, b, student, nos, split(c.str("scores")));
        return error == null ? Reply.ok(new JsonObject()) : Reply.fail(-1, error);
    }

    /** {exceptionPaper:{studentId,paper_positive,paper_reverse,subjectiveQuestionList:[...]}} or {exceptionPaper:null}. */
    private static JsonElement queryNextException(Call c) {
        JsonObject b = block(c, c.str("questionNos"));
        JsonObject a = b == null ? null : assignment(c, b);
        if (a == null || !a.get("hasExceptionRight").getAsBoolean()) return Reply.fail(-1, "您未获取异常卷权限");
        JsonObject e = null;
        for (JsonObject x : list(m(c), "exceptions")) if (inBlock(x, b)) { e = x; break; }
        if (e == null) return Reply.ok(obj("exceptionPaper", JsonNull.INSTANCE));
        String student = s(e, "studentId");
        String sheet = c.baseUrl + "/files/" + s(b, "projectId") + "_" + s(b, "subjectCode") + "_" + student;
        JsonArray questions = new JsonArray();
        for (JsonObject q : list(b, "questions")) {
            JsonObject rect = q.getAsJsonObject("rect").deepCopy();
            rect.addProperty("questionNo", s(q, "questionNo"));
            JsonArray rects = new JsonArray();
            rects.add(rect);
            JsonObject sq = new JsonObject();
            sq.addProperty("questionNo", s(q, "questionNo"));
            sq.addProperty("fullScore", fmt(q.get("fullScore").getAsDouble()));
            sq.addProperty("score", 0);
            sq.addProperty("source", "-");
            sq.addProperty("isEffective", true);
            sq.add("allowOtherScore", q.get("allowOtherScore"));
            sq.add("rects", rects);
            questions.add(sq);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("studentId", student);
        paper.addProperty("paper_positive", sheet + "_front.png" + SHEET_SIZE);
        paper.addProperty("paper_reverse", sheet + "_back.png" + SHEET_SIZE);
        paper.add("subjectiveQuestionList", questions);
        return Reply.ok(obj("exceptionPaper", paper));
    }

    /** Stores the final scores of an abnormal paper and takes it off the abnormal list; {} */
    private static JsonElement updateExceptionScore(Call c) {
        String[] nos = split(c.str("questionNos"));
        JsonObject b = blockOf(c, nos[0]);
        String student = c.str("studentId");
        String error = b == null ? "没有找到该题" : paperError(c, b, student, nos, true);
        JsonObject e = b == null ? null : exception(c, b, student);
        if (error == null && e == null) error = "该异常卷已处理";
        if (error == null) error = storeScores(c, b, student, nos, split(c.str("scores")));
        if (error != null) return Reply.fail(-1, error);
        m(c).getAsJsonArray("exceptions").remove(e);
        return Reply.ok(new JsonObject());
    }

    /** {progress:[{subjectName,finishNum,total}]}: per subject, marked papers vs all papers of its blocks. */
    private static JsonElement queryProjectMarkingProgress(Call c) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject b : list(m(c), "blocks")) {
            if (!s(b, "projectId").equals(c.str("projectId"))) continue;
            int[] n = counts.computeIfAbsent(s(b, "subjectCode"), k -> new int[2]);
            for (String student : strings(b, "studentIds")) {
                if (!marks(c, b, student, null).isEmpty()) n[0]++;
                n[1]++;
            }
        }
        if (counts.isEmpty()) return Reply.fail(-1, "没有找到该考试的阅卷任务");
        JsonArray progress = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("subjectName", subjectName(c, c.str("projectId"), e.getKey()));
            p.addProperty("finishNum", e.getValue()[0]);
            p.addProperty("total", e.getValue()[1]);
            progress.add(p);
        }
        return Reply.ok(obj("progress", progress));
    }

    // ---- shared helpers ----

    /** The teacher's tasks of a project, one per assigned block. */
    private static JsonArray tasks(Call c, String projectId) {
        JsonArray tasks = new JsonArray();
        String teacherId = c.str("teacherId");
        for (JsonObject b : list(m(c), "blocks")) {
            JsonObject a = assignment(c, b);
            if (a == null || !s(b, "projectId").equals(projectId)) continue;
            double full = 0;
            StringBuilder nos = new StringBuilder();
            for (JsonObject q : list(b, "questions")) {
                full += q.get("fullScore").getAsDouble();
                nos.append(nos.length() == 0 ? "" : ",").append(s(q, "questionNo"));
            }
            int mine = 0, marked = 0, exceptions = 0;
            double sum = 0;
            for (String student : strings(b, "studentIds")) {
                if (!marks(c, b, student, teacherId).isEmpty()) mine++;
                List<JsonObject> all = marks(c, b, student, null);
                if (!all.isEmpty()) marked++;
                for (JsonObject mk : all) sum += mk.get("score").getAsDouble();
                if (exception(c, b, student) != null) exceptions++;
            }
            JsonObject t = new JsonObject();
            t.addProperty("subjectCode", s(b, "subjectCode"));
            t.addProperty("subjectName", subjectName(c, projectId, s(b, "subjectCode")));
            t.addProperty("questionNo", nos.toString());
            t.addProperty("displayQuestionNo", s(b, "displayQuestionNo"));
            t.addProperty("checkScoreNo", s(b, "checkScoreNo"));
            t.addProperty("fullScore", fmt(full));
            t.addProperty("avgScore", marked == 0 ? 0 : Math.round(sum / marked * 100) / 100.0);
            t.addProperty("completeness", marked == strings(b, "studentIds").size());
            t.addProperty("personFinishTotal", mine);
            t.add("personMinTaskTotal", a.get("minTask"));
            t.add("hasExceptionRight", a.get("hasExceptionRight"));
            t.addProperty("exceptionTotal", exceptions);
            tasks.add(t);
        }
        return tasks;
    }

    /**
     * A QuestionForMarking list item for one sub-question of a student's paper, with the mark if any. An answer
     * cropped in several pieces (the question's "crops", default 1) has one image URL per piece, each of the rect's size.
     */
    private static JsonObject item(Call c, JsonObject b, JsonObject q, String student, JsonObject mark) {
        JsonObject rect = q.getAsJsonObject("rect");
        JsonArray urls = new JsonArray();
        int crops = q.has("crops") ? q.get("crops").getAsInt() : 1;
        for (int k = 1; k <= crops; k++) {
            urls.add(c.baseUrl + "/files/" + s(b, "projectId") + "_" + s(b, "subjectCode") + "_" + s(q, "questionNo")
                    + "_" + student + (crops > 1 ? "_" + k : "") + ".png?w=" + rect.get("width") + "&h=" + rect.get("height"));
        }
        boolean done = mark != null;
        JsonObject i = new JsonObject();
        i.addProperty("studentId", student);
        i.addProperty("questionNo", s(q, "questionNo"));
        i.addProperty("fullScore", fmt(q.get("fullScore").getAsDouble()));
        i.addProperty("score", done ? mark.get("score").getAsDouble() : 0);
        i.addProperty("finish", done);
        i.addProperty("isFinish", done);
        i.addProperty("isFinal", false);
        i.add("scores", new JsonArray());
        i.add("urls", urls);
        i.add("allowOtherScore", q.get("allowOtherScore"));
        i.addProperty("lastUpdateTime", done ? mark.get("lastUpdateTime").getAsLong() : 0);
        return i;
    }

    /** Refuses a student not in the block, a sub-question not in it, or (whole) a list that is not the whole paper. */
    private static String paperError(Call c, JsonObject b, String student, String[] nos, boolean whole) {
        if (!strings(b, "studentIds").contains(student)) return "没有该考生的试卷";
        Set<String> all = new LinkedHashSet<>();
        for (JsonObject q : list(b, "questions")) all.add(s(q, "questionNo"));
        Set<String> given = new LinkedHashSet<>(Arrays.asList(nos));
        if (!all.containsAll(given) || whole && !given.equals(all)) return "小题与题块不符";
        return null;
    }

    /** Checks the scores against full marks and fixed plates, then upserts this teacher's marks. */
    private static String storeScores(Call c, JsonObject b, String student, String[] nos, String[] scores) {
        if (scores.length != nos.length) return "分数与小题数量不符";
        double[] values = new double[nos.length];
        for (int i = 0; i < nos.length; i++) {
            JsonObject q = find(list(b, "questions"), "questionNo", nos[i]);
            try {
                values[i] = Double.parseDouble(scores[i]);
            } catch (NumberFormatException e) {
                return "分数格式错误";
            }
            if (values[i] < 0 || values[i] > q.get("fullScore").getAsDouble()) return "该分数超过最大分值";
            boolean onPlate = false;
            for (String p : split(s(q, "scores"))) onPlate |= !p.isEmpty() && Double.parseDouble(p) == values[i];
            if (!q.get("allowOtherScore").getAsBoolean() && !onPlate) return "该分数不在给分板内";
        }
        long time = now();
        for (int i = 0; i < nos.length; i++) {
            JsonObject mk = markOf(c, b, student, nos[i], c.str("teacherId"));
            if (mk == null) {
                mk = key(b);
                mk.addProperty("teacherId", c.str("teacherId"));
                mk.addProperty("studentId", student);
                mk.addProperty("questionNo", nos[i]);
                m(c).getAsJsonArray("marks").add(mk);
            }
            mk.addProperty("score", values[i]);
            mk.addProperty("lastUpdateTime", time);
        }
        return null;
    }

    private static JsonObject m(Call c) {
        return c.server.data.getAsJsonObject("marking");
    }

    /** The block named by checkScoreNo in the call's project and subject. */
    private static JsonObject block(Call c, String checkScoreNo) {
        for (JsonObject b : list(m(c), "blocks")) {
            if (s(b, "projectId").equals(c.str("projectId")) && s(b, "subjectCode").equals(c.str("subjectCode"))
                    && s(b, "checkScoreNo").equals(checkScoreNo)) return b;
        }
        return null;
    }

    /** The block of the call's project and subject that holds this sub-question. */
    private static JsonObject blockOf(Call c, String questionNo) {
        for (JsonObject b : list(m(c), "blocks")) {
            if (s(b, "projectId").equals(c.str("projectId")) && s(b, "subjectCode").equals(c.str("subjectCode"))
                    && find(list(b, "questions"), "questionNo", questionNo) != null) return b;
        }
        return null;
    }

    private static JsonObject assignment(Call c, JsonObject b) {
        for (JsonObject a : list(m(c), "assignments")) {
            if (inBlock(a, b) && s(a, "teacherId").equals(c.str("teacherId"))) return a;
        }
        return null;
    }

    private static JsonObject exception(Call c, JsonObject b, String student) {
        for (JsonObject e : list(m(c), "exceptions")) if (inBlock(e, b) && s(e, "studentId").equals(student)) return e;
        return null;
    }

    /** Marks of the block, for one student and/or one teacher (null: any). */
    private static List<JsonObject> marks(Call c, JsonObject b, String student, String teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mk : list(m(c), "marks")) {
            if (inBlock(mk, b) && (student == null || s(mk, "studentId").equals(student))
                    && (teacherId == null || s(mk, "teacherId").equals(teacherId))) out.add(mk);
        }
        return out;
    }

    private static JsonObject markOf(Call c, JsonObject b, String student, String questionNo, String teacherId) {
        return find(marks(c, b, student, teacherId), "questionNo", questionNo);
    }

    private static void removeAll(Call c, String key, java.util.function.Predicate<JsonObject> p) {
        for (Iterator<JsonElement> it = m(c).getAsJsonArray(key).iterator(); it.hasNext(); ) {
            if (p.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    private static boolean inBlock(JsonObject x, JsonObject b) {
        return s(x, "projectId").equals(s(b, "projectId")) && s(x, "subjectCode").equals(s(b, "subjectCode"))
                && s(x, "checkScoreNo").equals(s(b, "checkScoreNo"));
    }

    /** {projectId, subjectCode, checkScoreNo} of the block, to start a mark or exception record. */
    private static JsonObject key(JsonObject b) {
        JsonObject k = new JsonObject();
        for (String f : new String[]{"projectId", "subjectCode", "checkScoreNo"}) k.add(f, b.get(f));
        return k;
    }

    /** The subject's name from the seed's projects[].subjects[] (or, for a project only marking knows, its own subjects[]). */
    private static String subjectName(Call c, String projectId, String subjectCode) {
        JsonObject p = find(list(c.server.data, "projects"), "projectId", projectId);
        if (p == null) p = find(list(m(c), "projects"), "projectId", projectId);
        JsonObject subject = p == null ? null : find(list(p, "subjects"), "subjectId", subjectCode);
        return subject == null ? subjectCode : s(subject, "subjectName");
    }

    private static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (s(o, field).equals(value)) return o;
        return null;
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String[] split(String joined) {
        return joined == null ? new String[]{""} : joined.split(",", -1);
    }

    /** 6.0 -> "6", 2.5 -> "2.5" */
    private static String fmt(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
