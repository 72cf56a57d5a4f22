/*
 * Builds JSON request bodies for remote functions. Each builder clears two shared static maps,
 * stores one function name under both "id" and "functionName", fills the parameter map, nests it
 * under "parameters" and serializes the outer map with Gson. Most values are wrapped in
 * one-element lists so they serialize as JSON arrays, while a few go in as plain strings or as
 * caller-supplied arrays. Because the maps are static and reused, one builder's clear, fill and
 * serialize steps must finish before another builder touches them. getIndexData builds model
 * objects instead and leaves the shared maps alone.
 */
package com.braralor.at.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.braralor.at.model.NetWorkList;
import com.braralor.at.model.NetWorkModel;
import com.braralor.at.model.Parameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsUtil {

    /**
     * Outer request object. setIdAndFunctionName resets it at the start of each builder, so at
     * serialization time it holds only id, functionName and parameters.
     */
    private static Map<String,Object> map = new HashMap<String,Object>();
    /**
     * Parameter map nested under "parameters". The same instance is put into map every time, so
     * clearing it also empties what map refers to.
     */
    private static Map<String, Object> paraMap = new HashMap<String, Object>();
    /**
     * Complex map key serialization only changes the output for non-primitive keys. Both maps use
     * String keys, so they serialize as ordinary JSON objects, with keys in HashMap iteration
     * order rather than insertion order.
     */
    private static Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

    /**
     * Wraps one value in a new mutable list so Gson writes it as a one-element JSON array; for
     * example "abc" becomes ["abc"].
     */
    public static List<String> stringToList(String parameter) {
        List<String> list = new ArrayList<String>();
        list.add(parameter);
        return list;
    }

    /**
     * Integer counterpart of stringToList. The int is boxed, so 20 serializes as [20], a number
     * array, rather than ["20"].
     */
    public static List<Integer> intToList(int parameter) {
        List<Integer> list = new ArrayList<Integer>();
        list.add(parameter);
        return list;
    }

    /**
     * Must run first in each builder. Clearing both maps drops every key left by the previous
     * request, and the same name goes into id and functionName; for example "TeacherLogin" fills
     * both.
     */
    public static void setIdAndFunctionName(String functionName){
        map.clear();
        paraMap.clear();
        map.put("id", functionName);
        map.put("functionName", functionName);
    }

    public static String postLogin(String phone,String password){
        setIdAndFunctionName("TeacherLogin");
        paraMap.put("phone", stringToList(phone));
        paraMap.put("password", stringToList(password));
        // map stores a reference to paraMap, not a copy, so the JSON reflects paraMap as it stands
        // when toJson runs.
        map.put("parameters", paraMap);
        // With phone "p" and password "w", the result has id and functionName "TeacherLogin" and
        // parameters {"phone":["p"],"password":["w"]}, with keys in HashMap order.
        String json = gson.toJson(map);

        return json;
    }
    public static String postLogins(String userName,String passWord){
        paraMap.put("userName", stringToList(userName));
        paraMap.put("passWord", stringToList(passWord));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    /**
     * The strings go in as string arrays and the paging ints as number arrays. For example,
     * pageIndex 1 and pageSize 10 give "pageIndex":[1] and "pageSize":[10].
     */
    public static String ListScholarTip(String mainId,String studyStage,int pageIndex,int pageSize){
        setIdAndFunctionName("ListScholarTip");
        paraMap.put("mainId", stringToList(mainId));
        paraMap.put("studyStage", stringToList(studyStage));
        paraMap.put("pageIndex", intToList(pageIndex));
        paraMap.put("pageSize", intToList(pageSize));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String QueryScholarTipById(String id){
        setIdAndFunctionName("QueryScholarTipById");
        // This "id" key lives inside paraMap, so it does not clash with the outer "id" that holds
        // the function name.
        paraMap.put("id", stringToList(id));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String ListScholarTipArticle(String scholarTipId,int isRecommend){
        setIdAndFunctionName("ListScholarTipArticle");
        paraMap.put("scholarTipId", stringToList(scholarTipId));
        // isRecommend is sent as a number array such as [1], not as a JSON boolean.
        paraMap.put("isRecommend", intToList(isRecommend));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String ListMiddleRecommendQuestion(int pageIndex,int pageSize){
        setIdAndFunctionName("ListMiddleRecommendQuestion");
        paraMap.put("pageIndex", intToList(pageIndex));
        paraMap.put("pageSize", intToList(pageSize));
        map.put("parameters", paraMap);
        // For pageIndex 1 and pageSize 20 this yields
        // {"id":"ListMiddleRecommendQuestion","functionName":"ListMiddleRecommendQuestion","parameters":{"pageIndex":[1],"pageSize":[20]}},
        // with keys in HashMap order.
        String json = gson.toJson(map);

        return json;
    }
    public static String QueryMiddleRecommendQuestionById(String id){
        setIdAndFunctionName("QueryMiddleRecommendQuestionById");
        paraMap.put("id", stringToList(id));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String QueryScholarTipArticleById(String id){
        setIdAndFunctionName("QueryScholarTipArticleById");
        paraMap.put("id", stringToList(id));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String postReport(String classId,String teacherId){

        // The remote function name here does not follow the method name. Callers that match server
        // functions must go by this string.
        setIdAndFunctionName("ListExamSubjectByTeacherIdAndClassId");
        paraMap.put("classId", stringToList(classId));
        paraMap.put("teacherId", stringToList(teacherId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String postReportKemu(String classId,String teacherId,String projectId){

        setIdAndFunctionName("ListTeacherAuthSubjectByClassId");
        paraMap.put("classId", stringToList(classId));
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String postStudentScore(String classId,String teacherId,String projectId,String subjectId){

        setIdAndFunctionName("ListStudentScoreByClassId");
        paraMap.put("classId", stringToList(classId));
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectId", stringToList(subjectId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }


    public static String ListClazzExamSubjectScore(String classId, String teacherId,
                                                   String projectId) {
        setIdAndFunctionName("ListClazzExamSubjectScore");
        // These three values are stored as plain strings, unlike most builders, so they serialize
        // as "classId":"..." rather than as one-element arrays.
        paraMap.put("classId", classId);
        paraMap.put("teacherId", teacherId);
        paraMap.put("projectId", projectId);
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String postStudentAttention(String studentId,String classId,String teacherId,String event){

        setIdAndFunctionName("TeacherUpdateStudentFollow");
        paraMap.put("studentId", stringToList(studentId));
        paraMap.put("classId", stringToList(classId));
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("event", stringToList(event));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String postContactList(String teacherId){

        setIdAndFunctionName("TeacherContactList");
        paraMap.put("teacherId", stringToList(teacherId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String QueryTeacherLatestAppVersion(){

        setIdAndFunctionName("QueryTeacherLatestAppVersion");
        // No parameters are added, so paraMap is still empty after the clear and the request
        // carries "parameters":{}.
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String postPhoneList(String studentId){

        setIdAndFunctionName("ListPhoneByStudentId");
        paraMap.put("studentId", stringToList(studentId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String postGetCodeList(String phone,String event){

        setIdAndFunctionName("TeacherSendAuthcode");
        paraMap.put("phone", stringToList(phone));
        paraMap.put("event", stringToList(event));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String postResetPassword(String phone,String newPassword,String authcode){

        setIdAndFunctionName("TeacherResetPassword");
        paraMap.put("phone", stringToList(phone));
        paraMap.put("newPassword", stringToList(newPassword));
        paraMap.put("authcode", stringToList(authcode));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String postUpdatePassword(String teacherId,String oldPassword,String newPassword){
        setIdAndFunctionName("TeacherUpdatePassword");
        // Insertion order differs from the signature order. This has no effect on the output,
        // because HashMap iteration decides the key order.
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("newPassword", stringToList(newPassword));
        paraMap.put("oldPassword", stringToList(oldPassword));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String postMyClassList(String teacherId){

        setIdAndFunctionName("ListTeacherAuthClazz");
        paraMap.put("teacherId", stringToList(teacherId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String postClassPK(String projectId,String subjectId,String classId){

        setIdAndFunctionName("QueryClazzPkAnalysis");
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectId", stringToList(subjectId));
        paraMap.put("classId", stringToList(classId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String publishMessage(String teacherId,String[] classIds,String title,String content,String summary,String type){

        setIdAndFunctionName("TeacherSendNotification");
        paraMap.put("teacherId", stringToList(teacherId));
        // classIds is stored as the array itself, so Gson writes every element; for example
        // {"a","b"} becomes ["a","b"]. The other fields stay one-element lists.
        paraMap.put("classIds", classIds);
        paraMap.put("title", stringToList(title));
        paraMap.put("content", stringToList(content));
        paraMap.put("summary", stringToList(summary));
        paraMap.put("type", stringToList(type));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String messageList(String teacherId){

        setIdAndFunctionName("ListTeacherNotification");
        paraMap.put("teacherId", stringToList(teacherId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String paperAnalysis(String projectId,String subjectId,String studentId){
        setIdAndFunctionName("QueryOriginalVolumeAnalysisUrl");
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectId", stringToList(subjectId));
        paraMap.put("studentId", stringToList(studentId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String sendComment(String teacherId, String projectId, String subjectId,
                                     String classId, String[] studentId, String[] studentName, String content) {
        setIdAndFunctionName("AddTeacherComment");
        paraMap.put("teacherId", stringToList(teacherId));
        // studentIds and studentNames are passed arrays that serialize element by element. Nothing
        // here checks that their lengths match or that their positions line up.
        paraMap.put("studentIds", studentId);
        paraMap.put("studentNames", studentName);
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("content", stringToList(content));
        paraMap.put("subjectId", stringToList(subjectId));
        paraMap.put("classId", stringToList(classId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String teacherComment(String teacherId,String projectId,String subjectId,String classId,String pageIndex,String pageSize){
        setIdAndFunctionName("ListTeacherComment");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectId", stringToList(subjectId));
        paraMap.put("classId", stringToList(classId));
        // Paging values arrive as strings here, so they serialize as ["1"] and ["20"].
        // ListScholarTip sends its paging values as numbers instead.
        paraMap.put("pageIndex", stringToList(pageIndex));
        paraMap.put("pageSize", stringToList(pageSize));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }
    public static String queryHistoryOfMarking(String teacherId,String projectId,String subjectCode,String questionNo,
                                               int pageIndex,int pageSize,String range){
        // From here on, function names contain slashes, such as "taskHistory/query". They are
        // stored exactly as given in both id and functionName.
        setIdAndFunctionName("taskHistory/query");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        paraMap.put("pageIndex", intToList(pageIndex));
        paraMap.put("pageSize", intToList(pageSize));
        // range is stored as a plain string, not as a one-element list, so it serializes as a JSON
        // string.
        paraMap.put("range", range);
        map.put("parameters", paraMap);
        String json = gson.toJson(map);

        return json;
    }

    public static String QueryQuestionProgressForSubject(String teacherId,String projectId,String subjectCode){
        setIdAndFunctionName("teacherTaskForMark/queryTeacherQuestionTaskBySubject");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String QueryTeacherTasks(String teacherId) {
        setIdAndFunctionName("teacherTaskForMark/queryAllQuestionTask");
        paraMap.put("teacherId", stringToList(teacherId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String QueryQuestionForMarking(String teacherId,String projectId,String subjectCode,
                                                 String questionNo,String excludeStudentId,int length){
        setIdAndFunctionName("task/queryForMarking");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        paraMap.put("excludeStudentId", stringToList(excludeStudentId));
        // length is sent as a number array; for example 5 becomes [5].
        paraMap.put("length", intToList(length));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String exceptionPaperqueryNext(String teacherId, String projectId, String subjectCode,
                                            String questionNos) {
        setIdAndFunctionName("exceptionPaper/queryNext");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        // questionNos is one string wrapped in a one-element list. Any separators inside it reach
        // the JSON unchanged.
        paraMap.put("questionNos", stringToList(questionNos));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    /**
     * The parameter order (projectId, subjectCode, studentId, teacherId, questionNo) differs from
     * Marking's. Positional callers must follow this signature and not Marking's.
     */
    public static String MarkAsException(String projectId,String subjectCode,String studentId,String teacherId,String questionNo){
        setIdAndFunctionName("task/updateToException");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        paraMap.put("studentId", stringToList(studentId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String Marking(String projectId, String subjectCode, String questionNo, String teacherId,
                                 String studentId, String scores,String isFinal){
        setIdAndFunctionName("task/updateScore");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        paraMap.put("studentId", stringToList(studentId));
        // scores and isFinal are strings wrapped as one-element arrays. Any structure inside
        // scores is sent exactly as the caller formatted it.
        paraMap.put("scores", stringToList(scores));
        paraMap.put("isFinal", stringToList(isFinal));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String exceptionPaperUpdateScore(String projectId, String subjectCode, String questionNos,
                                                   String teacherId, String studentId, String scores) {
        setIdAndFunctionName("exceptionPaper/updateScore");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        // This builder sends the plural key questionNos, where Marking and UpdateHistoryScore send
        // questionNo.
        paraMap.put("questionNos", stringToList(questionNos));
        paraMap.put("studentId", stringToList(studentId));
        paraMap.put("scores", stringToList(scores));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String UpdateHistoryScore(String projectId, String subjectCode, String questionNo, String teacherId,
                                            String studentId, String scores,String isFinal){
        // Takes the same parameter set and order as Marking, but serializes it for a different
        // remote function.
        setIdAndFunctionName("taskHistory/update");
        paraMap.put("teacherId", stringToList(teacherId));
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        paraMap.put("studentId", stringToList(studentId));
        paraMap.put("scores", stringToList(scores));
        paraMap.put("isFinal", stringToList(isFinal));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String QueryProjectMarkingProgress(String projectId){
        setIdAndFunctionName("QueryProjectMarkingProgress");
        paraMap.put("projectId", stringToList(projectId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String QueryAlarmScore(String projectId, String subjectCode, String questionNo) {
        setIdAndFunctionName("questionInfo/queryByQuestionNo");
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }

    public static String QueryProjectInfo(String projectId){
        setIdAndFunctionName("project/queryMinTaskRange");
        paraMap.put("projectId", stringToList(projectId));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    public static String QueryScorePlateByQuestions(String projectId, String subjectCode, String questionNo){
        setIdAndFunctionName("scorePlate/query");
        paraMap.put("projectId", stringToList(projectId));
        paraMap.put("subjectCode", stringToList(subjectCode));
        paraMap.put("questionNo", stringToList(questionNo));
        map.put("parameters", paraMap);
        String json = gson.toJson(map);
        return json;
    }
    /**
     * Builds a batch of two requests from model objects rather than the shared maps, so it neither
     * clears nor reads map and paraMap. The JSON shape follows the fields of NetWorkList,
     * NetWorkModel and Parameters.
     */
    public static String getIndexData(){
        NetWorkList list = new NetWorkList();
        List<NetWorkModel> models = new ArrayList<NetWorkModel>();
        Parameters parameters = new Parameters();
        // Client, phone type and type each go in as one-element lists, matching the wrapping used
        // by the map-based builders.
        parameters.setClient(ParamsUtil.stringToList("ZXJS"));
        parameters.setPhoneType(ParamsUtil.stringToList("android"));
        parameters.setType(ParamsUtil.stringToList("ZX"));
        NetWorkModel model = new NetWorkModel();
        model.setId("ListAppBanner");
        model.setFunctionName("ListAppBanner");
        model.setParameters(parameters);
        models.add(model);
        // The second request gets a fresh Parameters with nothing set, so its parameters carry
        // only what that class holds by default.
        Parameters parameters1 = new Parameters();
        NetWorkModel model1 = new NetWorkModel();
        model1.setId("QueryAppMsgList");
        model1.setFunctionName("QueryAppMsgList");
        model1.setParameters(parameters1);
        models.add(model1);
        // The list keeps its order, so the banner request comes first and the message list request
        // second.
        list.setData(models);
        String json = gson.toJson(list);

        return json;
    }
}
