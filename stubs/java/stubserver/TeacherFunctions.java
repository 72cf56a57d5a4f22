// Stand-in for the app's back-end server, for tests and the start command: the TeacherServer and
// ParentServer functions (teachers, classes, scores, notices, comments, content), answered from
// StandInServer.data. Every figure is computed from the stored rows at request time.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public class TeacherFunctions {
    private final JsonObject data;
    private final Random random = new Random();

    private TeacherFunctions(StandInServer server) {
        this.data = server.data;
    }

    public static void register(StandInServer s) {
        TeacherFunctions f = new TeacherFunctions(s);
        // TeacherServer/single
        s.register("TeacherLogin", f::teacherLogin);
        s.register("QueryTeacherLatestAppVersion", f::queryTeacherLatestAppVersion);
        s.register("TeacherSendAuthcode", f::teacherSendAuthcode);
        s.register("TeacherResetPassword", f::teacherResetPassword);
        s.register("TeacherUpdatePassword", f::teacherUpdatePassword);
        s.register("ListTeacherAuthClazz", f::listTeacherAuthClazz);
        s.register("TeacherContactList", f::teacherContactList);
        s.register("ListPhoneByStudentId", f::listPhoneByStudentId);
        s.register("TeacherSendNotification", f::teacherSendNotification);
        s.register("ListTeacherNotification", f::listTeacherNotification);
        s.register("ListExamSubjectByTeacherIdAndClassId", f::listExamSubjectByTeacherIdAndClassId);
        s.register("ListTeacherAuthSubjectByClassId", f::listTeacherAuthSubjectByClassId);
        s.register("QueryClazzPkAnalysis", f::queryClazzPkAnalysis);
        s.register("ListStudentScoreByClassId", f::listStudentScoreByClassId);
        s.register("TeacherUpdateStudentFollow", f::teacherUpdateStudentFollow);
        s.register("QueryOriginalVolumeAnalysisUrl", f::queryOriginalVolumeAnalysisUrl);
        s.register("ListTeacherComment", f::listTeacherComment);
        s.register("AddTeacherComment", f::addTeacherComment);
        // TeacherServer/multiple_data
        s.register("ListAppBanner", f::listAppBanner);
        s.register("QueryAppMsgList", f::queryAppMsgList);
        // ParentServer/single
        s.register("ListScholarTip", f::listScholarTip);
        s.register("QueryScholarTipById", f::queryScholarTipById);
        s.register("ListScholarTipArticle", f::listScholarTipArticle);
        s.register("QueryScholarTipArticleById", f::queryScholarTipArticleById);
        s.register("ListMiddleRecommendQuestion", f::listMiddleRecommendQuestion);
        s.register("QueryMiddleRecommendQuestionById", f::queryMiddleRecommendQuestionById);
    }

    // ---------------------------------------------------------------- TeacherServer/single

    JsonElement teacherLogin(Call c) {
        JsonObject t = find("teachers", "phone", c.str("phone"));
        if (t == null || !s(t, "password").equals(c.str("password"))) return Reply.fail(-1, "手机号或密码错误");
        JsonArray classes = new JsonArray();
        for (JsonObject cl : classesOf(t)) classes.add(o("classId", s(cl, "classId"), "gradeName", s(cl, "gradeName"), "className", s(cl, "className")));
        return Reply.ok(o("token", "tk-" + UUID.randomUUID(), "teacherId", s(t, "teacherId"), "role", s(t, "role"),
                "teacherName", s(t, "teacherName"), "schoolName", s(t, "schoolName"), "subjectId", s(t, "subjectId"),
                "subjectName", s(t, "subjectName"), "phone", s(t, "phone"), "classes", classes));
    }

    JsonElement queryTeacherLatestAppVersion(Call c) {
        JsonObject newest = null;
        for (JsonObject v : rows("appVersions"))
            if (newest == null || compareVersions(s(v, "latestVersion"), s(newest, "latestVersion")) > 0) newest = v;
        if (newest == null) return Reply.fail(-1, "暂无版本信息");
        return Reply.ok(o("item", o("latestVersion", s(newest, "latestVersion"), "downloadUrl", url(c, s(newest, "downloadUrl")),
                "releaseNote", s(newest, "releaseNote"))));
    }

    JsonElement teacherSendAuthcode(Call c) {
        String phone = c.str("phone");
        if (find("teachers", "phone", phone) == null) return Reply.fail(-1, "手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        authcodes().addProperty(phone, code);
        return Reply.ok(o("authcode", code));
    }

    JsonElement teacherResetPassword(Call c) {
        String phone = c.str("phone"), code = c.str("authcode"), pw = c.str("newPassword");
        JsonObject t = find("teachers", "phone", phone);
        if (t == null) return Reply.fail(-1, "手机号未注册");
        String issued = authcodes().has(phone) ? authcodes().get(phone).getAsString() : null;
        if (issued == null || !issued.equals(code)) return Reply.fail(-1, "验证码错误");
        if (empty(pw)) return Reply.fail(-1, "请输入新密码");
        authcodes().remove(phone);
        t.addProperty("password", pw);
        return Reply.ok(null);
    }

    JsonElement teacherUpdatePassword(Call c) {
        JsonObject t = teacher(c.str("teacherId"));
        if (t == null) return Reply.fail(-1, "教师不存在");
        if (!s(t, "password").equals(c.str("oldPassword"))) return Reply.fail(-1, "原密码错误");
        if (empty(c.str("newPassword"))) return Reply.fail(-1, "请输入新密码");
        t.addProperty("password", c.str("newPassword"));
        return Reply.ok(null);
    }

    JsonElement listTeacherAuthClazz(Call c) {
        JsonObject t = teacher(c.str("teacherId"));
        if (t == null) return Reply.fail(-1, "教师不存在");
        JsonArray list = new JsonArray();
        for (JsonObject cl : classesOf(t))
            list.add(o("classId", s(cl, "classId"), "gradeName", s(cl, "gradeName"), "className", s(cl, "className"),
                    "count", studentsOf(s(cl, "classId")).size()));
        return Reply.ok(o("listAuthClazz", list));
    }

    JsonElement teacherContactList(Call c) {
        JsonObject t = teacher(c.str("teacherId"));
        if (t == null) return Reply.fail(-1, "教师不存在");
        JsonArray items = new JsonArray();
        for (JsonObject cl : classesOf(t))
            for (JsonObject st : studentsOf(s(cl, "classId")))
                items.add(o("studentId", s(st, "studentId"), "studentName", s(st, "studentName"), "classId", s(cl, "classId"),
                        "gradeName", s(cl, "gradeName"), "className", s(cl, "className")));
        return Reply.ok(o("items", items));
    }

    JsonElement listPhoneByStudentId(Call c) {
        JsonObject st = find("students", "studentId", c.str("studentId"));
        if (st == null) return Reply.fail(-1, "学生不存在");
        return Reply.ok(o("studentId", s(st, "studentId"), "studentName", s(st, "studentName"), "studentPhones", st.get("phones")));
    }

    JsonElement teacherSendNotification(Call c) {
        JsonObject t = teacher(c.str("teacherId"));
        if (t == null) return Reply.fail(-1, "教师不存在");
        List<String> classIds = c.strList("classIds");
        if (classIds.isEmpty()) return Reply.fail(-1, "请选择班级");
        for (String id : classIds) if (!teaches(t, id)) return Reply.fail(-1, "无权向该班级发送通知");
        if (empty(c.str("content"))) return Reply.fail(-1, "请输入通知内容");
        JsonArray ids = new JsonArray();
        for (String id : classIds) ids.add(id);
        rowsArray("notifications").add(o("id", "N" + UUID.randomUUID(), "teacherId", s(t, "teacherId"), "classIds", ids,
                "title", c.str("title"), "content", c.str("content"), "summary", c.str("summary"), "type", c.str("type"),
                "createDate", now("yyyy-MM-dd HH:mm")));
        return Reply.ok(null);
    }

    JsonElement listTeacherNotification(Call c) {
        String teacherId = c.str("teacherId");
        JsonArray list = new JsonArray();
        for (JsonObject n : newestFirst(rows("notifications"), "createDate")) {
            if (!s(n, "teacherId").equals(teacherId)) continue;
            JsonArray names = new JsonArray();
            for (JsonElement id : n.getAsJsonArray("classIds")) {
                JsonObject cl = clazz(id.getAsString());
                if (cl != null) names.add(s(cl, "gradeName") + s(cl, "className"));
            }
            list.add(o("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "summary", s(n, "summary"),
                    "type", s(n, "type"), "sendClassNames", names, "createDate", s(n, "createDate")));
        }
        return Reply.ok(o("listNotification", list));
    }

    JsonElement listExamSubjectByTeacherIdAndClassId(Call c) {
        String classId = c.str("classId");
        JsonObject t = teacher(c.str("teacherId"));
        if (empty(classId) || t == null) return Reply.fail(-1, "请先选择班级");
        if (!teaches(t, classId)) return Reply.fail(-1, "无权查看该班级");
        JsonArray list = new JsonArray();
        for (JsonObject p : projectsNewestFirst())
            for (JsonObject sub : visibleSubjects(t, p))
                if (hasScores(p, s(sub, "subjectId"), classId))
                    list.add(o("projectId", s(p, "projectId"), "projectName", s(p, "projectName"), "subjectId", s(sub, "subjectId"),
                            "subjectName", s(sub, "subjectName"), "examStartDate", s(p, "examStartDate"), "classId", classId));
        return Reply.ok(o("listExamSubject", list));
    }

    JsonElement listTeacherAuthSubjectByClassId(Call c) {
        String classId = c.str("classId");
        JsonObject t = teacher(c.str("teacherId")), p = project(c.str("projectId"));
        if (t == null || !teaches(t, classId)) return Reply.fail(-1, "无权查看该班级");
        if (p == null) return Reply.fail(-1, "未找到考试项目");
        JsonArray list = new JsonArray();
        for (JsonObject sub : visibleSubjects(t, p))
            if (hasScores(p, s(sub, "subjectId"), classId))
                list.add(o("subjectId", s(sub, "subjectId"), "subjectName", s(sub, "subjectName")));
        return Reply.ok(o("listAuthSubject", list));
    }

    JsonElement queryClazzPkAnalysis(Call c) {
        JsonObject p = project(c.str("projectId")), cl = clazz(c.str("classId"));
        String subjectId = c.str("subjectId");
        JsonObject sub = p == null ? null : subject(p, subjectId);
        if (cl == null || sub == null || !hasScores(p, subjectId, s(cl, "classId"))) return Reply.fail(-1, "暂无成绩");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : studentsOf(s(cl, "classId"))) {
            JsonObject r = scoreRow(s(p, "projectId"), subjectId, s(st, "studentId"));
            if (r != null) rows.add(r);
        }
        double full = d(sub, "fullScore"), sum = 0, obj = 0, subj = 0, max = 0;
        int excellent = 0, good = 0, pass = 0;
        for (JsonObject r : rows) {
            double v = d(r, "score");
            sum += v;
            obj += d(r, "objectiveScore");
            subj += d(r, "subjectiveScore");
            max = Math.max(max, v);
            if (v >= full * 0.85) excellent++;
            if (v >= full * 0.7) good++;
            if (v >= full * 0.6) pass++;
        }
        double average = sum / rows.size();
        int rank = 1;
        for (JsonObject other : rows("classes")) {
            if (!s(other, "gradeName").equals(s(cl, "gradeName")) || s(other, "classId").equals(s(cl, "classId"))) continue;
            Double a = classAverage(p, subjectId, s(other, "classId"));
            if (a != null && a > average) rank++;
        }
        int n = rows.size();
        JsonObject reply = Reply.ok(o("subjectAverage", round1(average), "maxScore", max, "rank", rank,
                "excellent", percent(excellent, n), "good", percent(good, n), "pass", percent(pass, n), "fail", percent(n - pass, n),
                "objectiveAverage", round1(obj / n), "subjectiveAverage", round1(subj / n)));
        reply.addProperty("success", true);
        return reply;
    }

    JsonElement listStudentScoreByClassId(Call c) {
        String classId = c.str("classId"), projectId = c.str("projectId"), subjectId = c.str("subjectId");
        JsonObject t = teacher(c.str("teacherId")), cl = clazz(classId);
        if (t == null || cl == null || !teaches(t, classId)) return Reply.fail(-1, "无权查看该班级");
        JsonObject p = null;
        if (empty(projectId)) {
            for (JsonObject x : projectsNewestFirst()) if (p == null && hasScores(x, null, classId)) p = x;
        } else {
            p = project(projectId);
        }
        if (p == null || !hasScores(p, null, classId)) return Reply.fail(-1, "未找到考试项目");
        List<JsonObject> subjects = visibleSubjects(t, p);
        if (!empty(subjectId)) {
            if (subject(p, subjectId) == null || !subjects.contains(subject(p, subjectId))) return Reply.fail(-1, "无权查看该科目");
        } else {
            subjectId = null;
        }
        List<String> classIds = studentIds(classId), gradeIds = new ArrayList<>();
        for (JsonObject other : rows("classes"))
            if (s(other, "gradeName").equals(s(cl, "gradeName"))) gradeIds.addAll(studentIds(s(other, "classId")));
        Map<String, Double> totals = totals(p, gradeIds, subjects, subjectId);
        JsonObject prev = previousProject(p);
        Map<String, Double> prevTotals = prev == null ? Collections.<String, Double>emptyMap()
                : totals(prev, classIds, visibleSubjects(t, prev), subjectId);
        List<JsonObject> items = new ArrayList<>();
        for (String id : classIds) {
            if (!totals.containsKey(id)) continue;
            int classRank = rank(totals, id, classIds), trend = 0;
            if (prevTotals.containsKey(id)) trend = rank(prevTotals, id, classIds) - classRank;
            // The per-subject scores come with the whole-exam grid only; for one subject the total is that score.
            JsonArray subjectScores = new JsonArray();
            if (subjectId == null) for (JsonObject sub : subjects) {
                JsonObject r = scoreRow(s(p, "projectId"), s(sub, "subjectId"), id);
                subjectScores.add(o("subjectId", s(sub, "subjectId"), "subjectName", s(sub, "subjectName"),
                        "score", r == null ? "-" : number(d(r, "score"))));
            }
            items.add(o("studentId", id, "studentName", s(find("students", "studentId", id), "studentName"), "classId", classId,
                    "projectId", s(p, "projectId"), "totalScore", round1(totals.get(id)), "rankClassIndex", classRank,
                    "rankGradeIndex", rank(totals, id, gradeIds), "rankClassTrend", trend,
                    "isFocus", isFollowed(s(t, "teacherId"), id), "examSubjectScores", subjectScores));
        }
        items.sort(Comparator.comparingInt((JsonObject x) -> x.get("rankClassIndex").getAsInt()));
        return Reply.ok(o("projectId", s(p, "projectId"), "projectName", s(p, "projectName"), "items", items));
    }

    JsonElement teacherUpdateStudentFollow(Call c) {
        String teacherId = c.str("teacherId"), studentId = c.str("studentId"), event = c.str("event");
        JsonObject t = teacher(teacherId), st = find("students", "studentId", studentId);
        if (t == null || st == null || !teaches(t, s(st, "classId"))) return Reply.fail(-1, "无权关注该学生");
        JsonArray follows = rowsArray("follows");
        if ("ADD_STUDENT_FOLLOW".equals(event)) {
            if (!isFollowed(teacherId, studentId))
                follows.add(o("teacherId", teacherId, "studentId", studentId, "classId", s(st, "classId")));
        } else if ("DELETE_STUDENT_FOLLOW".equals(event)) {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (s(f, "teacherId").equals(teacherId) && s(f, "studentId").equals(studentId)) follows.remove(i);
            }
        } else {
            return Reply.fail(-1, "未知操作");
        }
        return Reply.ok(null);
    }

    JsonElement queryOriginalVolumeAnalysisUrl(Call c) {
        if (scoreRow(c.str("projectId"), c.str("subjectId"), c.str("studentId")) == null) return Reply.fail(-1, "暂无原卷");
        return Reply.ok(o("url", c.baseUrl + "/files/paper.pdf"));
    }

    JsonElement listTeacherComment(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : newestFirst(rows("comments"), "createDate"))
            if (s(m, "teacherId").equals(c.str("teacherId")) && s(m, "projectId").equals(c.str("projectId"))
                    && s(m, "subjectId").equals(c.str("subjectId")) && s(m, "classId").equals(c.str("classId")))
                mine.add(o("id", s(m, "id"), "content", s(m, "content"), "studentCount", m.getAsJsonArray("studentIds").size(),
                        "studentNames", m.get("studentNames"), "createDate", s(m, "createDate")));
        return Reply.ok(o("listComment", page(mine, c.num("pageIndex"), c.num("pageSize"))));
    }

    JsonElement addTeacherComment(Call c) {
        JsonObject t = teacher(c.str("teacherId"));
        String classId = c.str("classId");
        if (t == null || !teaches(t, classId)) return Reply.fail(-1, "无权点评该班级");
        JsonArray ids = new JsonArray(), names = new JsonArray();
        for (String id : c.strList("studentIds")) {
            JsonObject st = find("students", "studentId", id);
            if (empty(id)) continue;
            if (st == null || !s(st, "classId").equals(classId)) return Reply.fail(-1, "学生不在该班级");
            ids.add(id);
            names.add(s(st, "studentName"));
        }
        if (ids.size() == 0) return Reply.fail(-1, "请选择学生");
        if (empty(c.str("content"))) return Reply.fail(-1, "请输入点评内容");
        rowsArray("comments").add(o("id", "M" + UUID.randomUUID(), "teacherId", s(t, "teacherId"), "projectId", c.str("projectId"),
                "subjectId", c.str("subjectId"), "classId", classId, "studentIds", ids, "studentNames", names,
                "content", c.str("content"), "createDate", now("yyyy-MM-dd HH:mm:ss")));
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- TeacherServer/multiple_data

    JsonElement listAppBanner(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject b : rows("banners")) list.add(o("id", s(b, "id"), "img", url(c, s(b, "img")), "link", s(b, "link")));
        return Reply.ok(o("list", list));
    }

    /** list[i] = one day, newest first; list[i].content = that day's messages, newest first. */
    JsonElement queryAppMsgList(Call c) {
        List<JsonObject> msgs = new ArrayList<>(rows("appMsgs"));
        msgs.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject m : msgs) {
            String day = format("yyyy-MM-dd", m.get("createTime").getAsLong());
            days.computeIfAbsent(day, k -> new JsonArray()).add(o("title", s(m, "title"), "content", s(m, "content"),
                    "link", s(m, "link"), "createTime", m.get("createTime").getAsLong()));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) list.add(o("date", e.getKey(), "content", e.getValue()));
        return Reply.ok(o("list", list));
    }

    // ---------------------------------------------------------------- ParentServer/single

    JsonElement listScholarTip(Call c) {
        List<JsonObject> tips = new ArrayList<>();
        for (JsonObject t : rows("scholarTips"))
            if (s(t, "channelId").equals(c.str("mainId")) && s(t, "studyStage").equals(c.str("studyStage")))
                tips.add(o("id", s(t, "id"), "icon", url(c, s(t, "icon")), "source", s(t, "source")));
        return Reply.ok(o("list", page(tips, c.num("pageIndex"), c.num("pageSize"))));
    }

    JsonElement queryScholarTipById(Call c) {
        JsonObject t = find("scholarTips", "id", c.str("id"));
        if (t == null) return Reply.fail(-1, "内容不存在");
        return Reply.ok(o("item", o("id", s(t, "id"), "icon", url(c, s(t, "icon")), "source", s(t, "source"), "question", s(t, "question"))));
    }

    JsonElement listScholarTipArticle(Call c) {
        int recommend = c.num("isRecommend");
        JsonArray list = new JsonArray();
        for (JsonObject a : rows("articles"))
            if (s(a, "scholarTipId").equals(c.str("scholarTipId")) && (recommend == -1 || a.get("isRecommend").getAsInt() == recommend))
                list.add(o("id", s(a, "id"), "title", s(a, "title"), "intro", s(a, "intro"), "isRecommend", a.get("isRecommend").getAsInt()));
        return Reply.ok(o("list", list));
    }

    JsonElement queryScholarTipArticleById(Call c) {
        JsonObject a = find("articles", "id", c.str("id"));
        if (a == null) return Reply.fail(-1, "文章不存在");
        return Reply.ok(o("item", o("id", s(a, "id"), "title", s(a, "title"), "intro", s(a, "intro"), "content", s(a, "content"))));
    }

    JsonElement listMiddleRecommendQuestion(Call c) {
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : rows("recommendQuestions"))
            qs.add(o("id", s(q, "id"), "subjectName", s(q, "subjectName"), "name", s(q, "name"), "createTime", q.get("createTime").getAsLong()));
        qs.sort(Comparator.comparingLong((JsonObject q) -> q.get("createTime").getAsLong()).reversed());
        return Reply.ok(o("list", page(qs, c.num("pageIndex"), c.num("pageSize"))));
    }

    JsonElement queryMiddleRecommendQuestionById(Call c) {
        JsonObject q = find("recommendQuestions", "id", c.str("id"));
        if (q == null) return Reply.fail(-1, "题目不存在");
        return Reply.ok(o("item", o("id", s(q, "id"), "subjectName", s(q, "subjectName"), "name", s(q, "name"),
                "createTime", q.get("createTime").getAsLong(), "content", s(q, "content"))));
    }

    // ---------------------------------------------------------------- lookups

    private List<JsonObject> rows(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The live array, for adding and removing rows. */
    private JsonArray rowsArray(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonObject r : rows(key)) if (value.equals(s(r, field))) return r;
        return null;
    }

    private JsonObject authcodes() {
        if (!data.has("authcodes")) data.add("authcodes", new JsonObject());
        return data.getAsJsonObject("authcodes");
    }

    private JsonObject teacher(String id) { return find("teachers", "teacherId", id); }

    private JsonObject clazz(String id) { return find("classes", "classId", id); }

    private JsonObject project(String id) { return find("projects", "projectId", id); }

    private static JsonObject subject(JsonObject project, String subjectId) {
        for (JsonElement e : project.getAsJsonArray("subjects"))
            if (s(e.getAsJsonObject(), "subjectId").equals(subjectId)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> classesOf(JsonObject teacher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : teacher.getAsJsonArray("classIds")) {
            JsonObject cl = clazz(id.getAsString());
            if (cl != null) out.add(cl);
        }
        return out;
    }

    private static boolean teaches(JsonObject teacher, String classId) {
        for (JsonElement id : teacher.getAsJsonArray("classIds")) if (id.getAsString().equals(classId)) return true;
        return false;
    }

    private List<JsonObject> studentsOf(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : rows("students")) if (s(st, "classId").equals(classId)) out.add(st);
        return out;
    }

    private List<String> studentIds(String classId) {
        List<String> out = new ArrayList<>();
        for (JsonObject st : studentsOf(classId)) out.add(s(st, "studentId"));
        return out;
    }

    /** A subject teacher sees only their own subject; other roles see every subject. */
    private static List<JsonObject> visibleSubjects(JsonObject teacher, JsonObject project) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : project.getAsJsonArray("subjects"))
            if (!"SUBJECT_TEACHER".equals(s(teacher, "role")) || s(e.getAsJsonObject(), "subjectId").equals(s(teacher, "subjectId")))
                out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> projectsNewestFirst() {
        List<JsonObject> ps = rows("projects");
        ps.sort(Comparator.comparing((JsonObject p) -> s(p, "examStartDate")).reversed());
        return ps;
    }

    private JsonObject previousProject(JsonObject p) {
        for (JsonObject x : projectsNewestFirst())
            if (s(x, "examStartDate").compareTo(s(p, "examStartDate")) < 0) return x;
        return null;
    }

    private JsonObject scoreRow(String projectId, String subjectId, String studentId) {
        for (JsonObject r : rows("scores"))
            if (s(r, "projectId").equals(projectId) && s(r, "subjectId").equals(subjectId) && s(r, "studentId").equals(studentId)) return r;
        return null;
    }

    /** Whether any student of the class has a score in the project (for the subject, or any when null). */
    private boolean hasScores(JsonObject p, String subjectId, String classId) {
        List<String> ids = studentIds(classId);
        for (JsonObject r : rows("scores"))
            if (s(r, "projectId").equals(s(p, "projectId")) && (subjectId == null || s(r, "subjectId").equals(subjectId))
                    && ids.contains(s(r, "studentId"))) return true;
        return false;
    }

    private Double classAverage(JsonObject p, String subjectId, String classId) {
        double sum = 0;
        int n = 0;
        for (String id : studentIds(classId)) {
            JsonObject r = scoreRow(s(p, "projectId"), subjectId, id);
            if (r != null) {
                sum += d(r, "score");
                n++;
            }
        }
        return n == 0 ? null : sum / n;
    }

    /** studentId -> total over the subjects (or the one subject when subjectId is set), for students with a score. */
    private Map<String, Double> totals(JsonObject p, List<String> ids, List<JsonObject> subjects, String subjectId) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (String id : ids)
            for (JsonObject sub : subjects) {
                if (subjectId != null && !subjectId.equals(s(sub, "subjectId"))) continue;
                JsonObject r = scoreRow(s(p, "projectId"), s(sub, "subjectId"), id);
                if (r != null) out.merge(id, d(r, "score"), Double::sum);
            }
        return out;
    }

    /** 1 + the number of students among ids with a higher total. */
    private static int rank(Map<String, Double> totals, String id, List<String> among) {
        int rank = 1;
        for (String other : among) if (totals.containsKey(other) && totals.get(other) > totals.get(id)) rank++;
        return rank;
    }

    private boolean isFollowed(String teacherId, String studentId) {
        for (JsonObject f : rows("follows"))
            if (s(f, "teacherId").equals(teacherId) && s(f, "studentId").equals(studentId)) return true;
        return false;
    }

    // ---------------------------------------------------------------- small helpers

    /** Rows sorted by a date-string field, newest first; for equal dates the later-added row first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject r) -> s(r, field)).reversed());
        return out;
    }

    /** Rows [index*size, index*size+size) of a list (0-based page index; size 0 means 10). */
    private static JsonArray page(List<JsonObject> rows, int index, int size) {
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, index) * size; i < rows.size() && i < (Math.max(0, index) + 1) * size; i++) out.add(rows.get(i));
        return out;
    }

    /** A path from the seed ("/files/x.png") becomes an address on this server. */
    private static String url(Call c, String path) {
        return path != null && path.startsWith("/") ? c.baseUrl + path : path;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Reply.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    private static double round1(double v) { return Math.round(v * 10) / 10.0; }

    /** 128.0 -> "128", 80.5 -> "80.5". */
    private static String number(double v) {
        double r = round1(v);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    private static String percent(int part, int whole) { return number(whole == 0 ? 0 : part * 100.0 / whole) + "%"; }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String now(String pattern) { return format(pattern, System.currentTimeMillis()); }

    private static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }
}
