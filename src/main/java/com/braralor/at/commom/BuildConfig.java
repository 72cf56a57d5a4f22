package com.braralor.at.commom;

public class BuildConfig {

    public static final String WX_ID = "YOUR_WX_APP_ID";
    public static final String QQ_ID = "YOUR_QQ_APP_ID";
}
