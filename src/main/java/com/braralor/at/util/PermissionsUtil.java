/*
 * Checks, requests and explains Android runtime permissions against whichever activity App reports
 * as current. checkPermissions filters the given names through findDeniedPermissions and asks the
 * system for the rest. The result reaches that activity's permission callback, where
 * verifyPermissions can test the grant codes and showMissingPermissionDialog can send the user to
 * the app's settings page.
 */
package com.braralor.at.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.braralor.at.R;
import com.braralor.at.application.App;

import java.util.ArrayList;
import java.util.List;

/** 使用方法如下
 * if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
 requestPermission();}
private void requestPermission(){
String[] PERMISSIONS = {
Manifest.permission.CAMERA,
Manifest.permission.READ_EXTERNAL_STORAGE,
};
checkPermissions(PERMISSIONS);
}
 */

public class PermissionsUtil {

    /**
     * Request code passed with every request made here, so the activity's result callback sees 0
     * for these requests.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    public static void checkPermissions(String[] permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // Nothing is requested when the filtered list is empty, so no system dialog appears.
        if (needRequestPermissonList!=null && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(App.getInstance().getCurrentActivity(),
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集合中所有是否授权
     * @param permissions
     * @return
     */
    public static List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system reports that a
            // rationale should be shown, so it can be asked for again.
            if (ContextCompat.checkSelfPermission(App.getInstance().getCurrentActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(App.getInstance().getCurrentActivity(),
                    perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测所有的权限是否都已授权
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array returns true, since no entry fails the check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    public static void showMissingPermissionDialog(String permissionName){
        AlertDialog.Builder builder = new AlertDialog.Builder(App.getInstance().getCurrentActivity());
        builder.setTitle(R.string.notifyTitle);
        // Only "phone" and "EXTERNAL_STORAGE" set a message; any other name shows the title alone.
        if ("phone".equals(permissionName)){
            builder.setMessage(R.string.notifyMsg2);
        }else if ("EXTERNAL_STORAGE".equals(permissionName)){
            builder.setMessage(R.string.notifyMsg1);
        }
        // The dialog cannot be cancelled, so the user must choose a button: cancel closes every
        // activity, and the settings button opens the app details page.
        builder.setNegativeButton(R.string.cancel,(dialog, which) ->
                App.getInstance().finishAllActivity());
        builder.setPositiveButton(R.string.setting,(dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    /**
     *  启动应用的设置
     */
    private static void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + App.getInstance().getCurrentActivity().getPackageName()));
        App.getInstance().getCurrentActivity().startActivity(intent);
    }
}
