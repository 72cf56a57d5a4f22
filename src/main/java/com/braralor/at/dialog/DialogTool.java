package com.braralor.at.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braralor.at.model.LoginModel;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the app's shared dialogs.
 */
public class DialogTool {
    private static DialogTool singleton;

    private DialogTool() {
    }

    public static synchronized DialogTool getSingleton() {
        if (singleton == null) {
            singleton = new DialogTool();
        }
        return singleton;
    }

    /**
     * Shows "切换班级" with one single-choice row per class of the login (grade name + class
     * name, e.g. "初一3班"), the first row checked. 确定 dismisses and passes the checked position
     * and a Map with "className" (grade + class, the text the screen shows as its label),
     * "gradeName" and "classId"; 取消 only dismisses. The dialog is returned so the caller can
     * show it again later with the last choice kept.
     */
    public MaterialDialog showSelectClassDialog(Context context, LoginModel loginModel, final OnSelectListener listener) {
        final List<Map<String, String>> classes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (loginModel != null && loginModel.getData() != null && loginModel.getData().getClasses() != null) {
            for (int i = 0; i < loginModel.getData().getClasses().size(); i++) {
                String gradeName = loginModel.getData().getClasses().get(i).getGradeName();
                String className = loginModel.getData().getClasses().get(i).getClassName();
                String label = (gradeName == null ? "" : gradeName) + (className == null ? "" : className);
                Map<String, String> map = new HashMap<>();
                map.put("className", label);
                map.put("gradeName", gradeName);
                map.put("classId", loginModel.getData().getClasses().get(i).getClassId());
                classes.add(map);
                labels.add(label);
            }
        }
        final ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        if (!labels.isEmpty()) {
            listView.setItemChecked(0, true);
        }

        final MaterialDialog dialog = new MaterialDialog(context, "切换班级", listView, false);
        dialog.setOnCancelButtonClickListener(v -> dialog.dismiss());
        dialog.setOnAcceptButtonClickListener(v -> {
            dialog.dismiss();
            int position = listView.getCheckedItemPosition();
            if (position != ListView.INVALID_POSITION && listener != null) {
                listener.onSelect(position, classes.get(position));
            }
        });
        dialog.show();
        return dialog;
    }

    public interface OnSelectListener {
        /**
         * @param data what the dialog picked; for the class dialog a Map of String to String
         */
        void onSelect(int position, Object data);
    }
}
