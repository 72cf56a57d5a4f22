/*
 * Holds endpoint URL constants built by string concatenation from a few base addresses. Teacher,
 * marking and paper endpoints extend SERVICE, parent endpoints extend SERVICE_PARENT, and H5 pages
 * extend H5SERVICE. Because H5SERVICE ends in a hash and a slash, PERSONALREPORT, REPORT and
 * PAPEREXPLAIN each put their page name in the URL fragment.
 */
package com.braralor.at.commom;

public class NetWork {

    public static final String H5SERVICE = "https://app.example/middle-res/teacher/html/app.html#/";
    public static final String SERVICE = "https://app.example/middle-teacher-server";
    public static final String SINGLE = SERVICE + "/api/TeacherServer/single";
    public static final String MULTIPLE_DATA = SERVICE + "/api/TeacherServer/multiple_data";

    public static final String SERVICE1 = "http://203.0.113.10:8080/app-middle-server";

    public static final String SERVICE_PARENT = "https://app.example/app-middle-server-v4";
    public static final String PERSONALREPORT = H5SERVICE+"personalReport";
    public static final String PARENTSERVER_SINGLE = SERVICE_PARENT + "/api/ParentServer/single";

    /**
     * 批量阅卷，查询试卷数据
     */
    public static final String MARKING_SINGLE = NetWork.SERVICE + "/api/MarkingServer/single";
    /**
     * 试卷批阅，查询试卷数据
     */
    public static final String MARKING_MULTIPLE_DATA = NetWork.SERVICE + "/api/MarkingServer/multiple_data";
    /**
     * 试卷分析
     */
    public static final String REPORT = NetWork.H5SERVICE+"report";
    /**
     * 试卷讲评
     */
    public static final String PAPEREXPLAIN = NetWork.H5SERVICE+"paperExplain";

    /**
     * Unlike the other constants, this one is not final, so it can be reassigned at runtime.
     */
    public static String PAPER = SERVICE+"/api/PaperServer/single";

}
