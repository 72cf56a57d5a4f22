/*
 * Screen where a teacher writes a title and body and sends them to one or more of their classes.
 * initAdapter reads the classes stored for the configured teacherId, turns each into a SelectClass
 * row, and puts a select-all row at the top. The item click listener toggles rows in selectList,
 * which the adapter shares. On send, onViewClicked checks both texts, joins the ids of the
 * selected class rows into a comma list and starts PublishMessageAsyncTask with request type 1;
 * afterBLExecuted handles that result.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.PublishMessageAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.SelectClass;
import com.braralor.at.ui.adapter.SelectClassAdapter;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class SendMessageActivity extends BaseActivity {
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.rl_choose_class)
    RelativeLayout rlChooseClass;
    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<String> imgListss = new ArrayList<>();
    /**
     * These are the rows shown by selectClassAdapter. The adapter gets this same list, so changing
     * its items and then calling notifyDataSetChanged updates the screen. After initAdapter runs,
     * index 0 is always the select-all row.
     */
    private List<SelectClass> selectList = new ArrayList<>();
    private SelectClassAdapter selectClassAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_message;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private void initAdapter() {
        // Only classes whose UserId equals the stored teacherId are loaded. If there are none, the
        // list ends up holding just the select-all row.
        List<ClassesInfo> classesInfoList = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(App.getInstance().getConfig("teacherId")))
                .build().list();
        for (int i = 0; i < classesInfoList.size(); i++) {
            SelectClass sc = new SelectClass();
            // The label joins the grade name, the class name and the character for class; for
            // example, grade 高一 with class 2 shows as 高一2班.
            sc.setClassName(classesInfoList.get(i).getGradeName() + classesInfoList.get(i).getClassName() + "班");
            sc.setClassId(classesInfoList.get(i).getClassId());
            sc.setSelect(false);
            selectList.add(sc);
        }
        SelectClass sc = new SelectClass();
        sc.setClassName("全选");
        sc.setClassId("全选");
        sc.setSelect(false);
        // The select-all row is inserted at index 0 after the class rows are built, so class rows
        // start at position 1.
        selectList.add(0, sc);
        selectClassAdapter = new SelectClassAdapter(R.layout.layout_select_class_item, selectList);
        selectClassAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(selectClassAdapter);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is selectList itself, so position indexes the same row in
                // both.
                boolean select = selectClassAdapter.getData().get(position).isSelect();
                // Row 0 flips every row, itself included, and swaps its own label between 全选
                // (select all) and 反选 (invert). Any other row flips only itself and leaves row 0's
                // state and label as they were.
                if (position == 0) {
                    if (select) {
                        selectList.get(position).setClassName("全选");
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setSelect(false);
                        }
                    } else {
                        selectList.get(position).setClassName("反选");
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.get(i).setSelect(true);
                        }
                    }
                } else {
                    if (select) {
                        selectList.get(position).setSelect(false);

                    } else {
                        selectList.get(position).setSelect(true);
                    }
                }

                selectClassAdapter.notifyDataSetChanged();
            }
        });
    }

    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }

    /**
     * Request type 1 is the publish result. Code 0 shows a sent toast and closes the screen, any
     * other code asks the user to try again later, and a null result does nothing.
     */
    @Override
    public void afterBLExecuted(int requestType, Object data) {
        switch (requestType) {
            case 1:
                BaseModel baseModel = (BaseModel) data;
                if (baseModel != null) {
                    if (baseModel.getCode() == 0) {
                        ToastUtil.show("发送成功");
                        App.getInstance().finishActivity();
                    } else {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_send:
                String title = editTitle.getText().toString();
                String content = editText.getText().toString();
                // The title is checked before the content, so when both are empty only the title
                // message appears.
                if (StringUtil.isEmpty(title)) {
                    ToastUtil.show("标题不能为空");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show("内容不能为空");
                    return;
                }
                // Each selected class id is appended with a leading comma, so ids 12 and 15 build
                // ",12,15", and the substring below drops the first comma to give "12,15".
                String info = "";
                for (int i = 0; i < selectList.size(); i++) {
                    boolean select = selectList.get(i).isSelect();
                    // the select-all row is renamed when toggled, so it is recognised by its id
                    if (StringUtil.isNotEmpty(selectList.get(i).getClassName()) && !"全选".equals(selectList.get(i).getClassId())) {
                        if (select) {
                            info = info + "," + selectList.get(i).getClassId();
                        }
                    }
                }
                // An empty string here means no class row was selected, so a prompt to choose a
                // class is shown and nothing is sent.
                if (StringUtil.isEmpty(info)) {
                    ToastUtil.show("请选择班级");
                } else {
                    String classIdList = info.substring(1, info.length());
                    PublishMessageAsyncTask publishMessageAsyncTask = new PublishMessageAsyncTask(this);
                    publishMessageAsyncTask.doInBackground(this, 1, BaseModel.class, classIdList, title, content, content);
                }
                break;
        }
    }
}
