/*
 * Shows the students' contact list for the configured teacherId, sorted by the pinyin initial of
 * each name, with a letter sidebar, a sticky section header and a search box. initView creates a
 * placeholder adapter and starts ContactsAsyncTask with flag 1. afterBLExecuted handles flag 1 by
 * storing the returned items in newList and calling initClick. initClick turns newList into sorted
 * rows in beanList, installs a fresh adapter and wires the item click, scroll and search
 * listeners, so none of these respond before data arrives. The sidebar, header and clicks all read
 * rows through contactsAdapter, which filterData narrows in place.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ContactsAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.AddressBook;
import com.braralor.at.model.AddressBookModel;
import com.braralor.at.ui.adapter.ContactsAdapter;
import com.braralor.at.util.CharacterParser;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.PinyinComparator;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.ClearEditText;
import com.braralor.at.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录
 */
public class ContactsActivity extends BaseActivity implements SectionIndexer {
    @Bind(R.id.listView)
    ListView contactsListView;
    @Bind(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.title_layout_no_friends)
    TextView tvNoFriends;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.frame)
    FrameLayout frame;
    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;

    /**
     * Replaced in initClick. The sidebar lambda reads this field on every touch, so it queries
     * whichever adapter the list currently has.
     */
    private ContactsAdapter contactsAdapter;
    /**
     * Sorted display rows built from newList by filledData. A search filters this list; the
     * sidebar, the sticky header and item clicks index into the rows the adapter shows.
     */
    private List<AddressBookModel> beanList = new ArrayList<>();
    /**
     * Raw items from the last successful load. filledData copies them into new models, so these
     * items are not modified.
     */
    private List<AddressBookModel> newList = new ArrayList<>();
    /**
     * 上次第一个可见元素
     */
    private int lastFirstVisibleItem = -1;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private View view;
    private View errorView;
    public static final String ARG_TYPE = "type";
    private int mType;

    @Override
    protected int getContentView() {
        return R.layout.activity_contacts;
    }

    //初始化View
    @Override
    protected void initView() {
        // errorView is made visible only in initClick, when the loaded list turns out to be empty.
        errorView = findViewById(R.id.error_view);
        // Placeholder so the sidebar listener has an adapter to query before data arrives;
        // afterBLExecuted fills it and initClick then replaces it.
        contactsAdapter = new ContactsAdapter(ContactsActivity.this);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        //设置右侧字母提示框
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = contactsAdapter.getPositionForSection(s.charAt(0));
            // -1 means no shown row carries that letter, so touching, say, 'Q' with no Q names
            // leaves the list where it is.
            if (position != -1) {
                contactsListView.setSelection(position);
            }
        });
        //联系人
        new ContactsAsyncTask(this).doInBackground(this, 1, AddressBook.class, App.getInstance().getConfig("teacherId"));

    }

    //新建 一些点击事件及其他
    private void initClick() {
        // The clicked position is looked up in the list the adapter is showing, which after a
        // search is the filtered list.
        contactsListView.setOnItemClickListener((parent, itemView, position, id) ->

                IntentUtil.startActivity(PhoneInfoActivity.class, new Intent().putExtra("studentId", ((AddressBookModel) contactsAdapter.getItem(position)).getStudentId())));
        // Rebuilds the display rows with sort letters each time data arrives. An empty result
        // hides the list and shows errorView instead of a blank list.
        beanList = filledData(newList);
        if (beanList.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            contactsListView.setVisibility(View.GONE);
        }
// 根据a-z进行排序源数据
        Collections.sort(beanList, pinyinComparator);
        // A new adapter holding the sorted rows replaces the one afterBLExecuted just filled with
        // the unsorted raw list.
        contactsAdapter = new ContactsAdapter(this);
        contactsAdapter.setList(beanList);
        contactsListView.setAdapter(contactsAdapter);
        //listview滚动监听
        contactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 第一个可见元素所属的分类
                int section = getSectionForPosition(firstVisibleItem);
                // The push effect needs a row after the top one, so it runs only when at least two
                // rows are shown.
                if (contactsAdapter.getCount() > 1) {
                    int nextSection = getSectionForPosition(firstVisibleItem + 1);
                    // nextSecPosition is the first row with the next row's letter. It equals
                    // firstVisibleItem + 1 exactly when the next row starts a new section.
                    int nextSecPosition = getPositionForSection(+nextSection);
                    // Each time the top row changes, the header returns to its normal place before
                    // the push check below may move it again.
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        params.topMargin = 0;
                        titleLayout.setLayoutParams(params);
                    }
                    if (nextSecPosition == firstVisibleItem + 1) {
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            int titleHeight = titleLayout.getHeight();
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                    .getLayoutParams();
                            // While the top row's bottom edge is above the header's height, the
                            // header shifts up by the difference. Example: header 40 px and child
                            // bottom 25 px give topMargin -15, so the next section's first row
                            // appears to push the old header out.
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                params.topMargin = (int) pushedDistance;
                                titleLayout.setLayoutParams(params);
                            } else {
                                if (params.topMargin != 0) {
                                    params.topMargin = 0;
                                    titleLayout.setLayoutParams(params);
                                }
                            }
                        }
                    }
                    lastFirstVisibleItem = firstVisibleItem;
                }
                // The header shows the sort letter of the first row in the top row's section, e.g.
                // '#' when the initial falls outside A-Z.
                if (contactsAdapter.getCount() > 0) {
                    titleLayoutCatalog.setText(((AddressBookModel) contactsAdapter.getItem(
                            getPositionForSection(section))).getSortLetters());
                }

            }
        });
        //编辑框获取焦点
        filterEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // Either focus state leaves the text left-aligned and vertically centred.
            if (!hasFocus) {
                filterEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);//失去焦点的时候，就让他居左
            } else {
                filterEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);//获得焦点了，然后居左
            }
        });
        // 根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                dialog.setVisibility(View.GONE);
                // Filtering runs on every change, including deleting back to empty, which restores
                // all of beanList.
                filterData(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> App.getInstance().finishActivity());

    }


    //返回这个字母出现的位置
    public int getPositionForSection(int section) {
        // Linear scan of the shown rows that returns the first one whose uppercased sort letter
        // equals the section char code, or -1 if none does.
        for (int i = 0; i < contactsAdapter.getCount(); i++) {
            String sortStr = ((AddressBookModel) contactsAdapter.getItem(i)).getSortLetters();
            // Uppercasing lets a lowercase letter still match its section; '#' rows match section
            // 35.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the shown row's sort letter, for example 'A' = 65. An empty list
        // gives 0. The position must be inside the shown rows.
        if (contactsAdapter.getCount() > 0) {
            return ((AddressBookModel) contactsAdapter.getItem(position)).getSortLetters().charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    public Object[] getSections() {
        // No section array is built. Sections are located by char code through
        // getPositionForSection and getSectionForPosition instead.
        return null;
    }

    /**
     * 为ListView填充数据
     */
    private List<AddressBookModel> filledData(List<AddressBookModel> list) {
        // Each item's name, id and class name go into a fresh model that also receives the sort
        // letter.
        List<AddressBookModel> mSortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AddressBookModel sortModel = new AddressBookModel();
            String name = list.get(i).getStudentName();
            String studentId = list.get(i).getStudentId();
            String clazzName = list.get(i).getClassName();
            sortModel.setStudentName(name);
            sortModel.setStudentId(studentId);
            sortModel.setClassName(clazzName);
            //汉字转拼音
            String sortString = characterParser.getSelling(name).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<AddressBookModel> filterDateList = new ArrayList<>();

        // An empty query reuses beanList itself, so the sort below acts on the full list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = beanList;
            tvNoFriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (AddressBookModel sortModel : beanList) {//beanList是所有数据
                String name = sortModel.getStudentName();
                // A row matches when the name contains the query anywhere or its pinyin starts
                // with it. The pinyin test uses the query exactly as typed.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {//名字包含输入内容或拼音以输入内容开头
                    filterDateList.add(sortModel);//filterDateList剩下我们搜索出来的数目
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // updateListView swaps the rows shown without creating a new adapter.
        contactsAdapter.updateListView(filterDateList);
        // The no-match label shows while nothing matches.
        if (filterDateList.size() == 0) {
            tvNoFriends.setVisibility(View.VISIBLE);
            return;
        }
        tvNoFriends.setVisibility(View.GONE);
    }

    @Override
    public void afterBLExecuted(int flag, Object obj) {
        // Flag 1 is the id passed to ContactsAsyncTask in initView.
        switch (flag) {
            case 1:
                AddressBook base = (AddressBook) obj;
                if (base != null) {
                    // Code 0 is taken as success. A non-zero code or a null result shows an error
                    // toast and leaves the list as it was.
                    if (base.getCode() == 0) {
                        newList = base.getData().getItems();
                        contactsAdapter.setList(newList);
                        contactsAdapter.notifyDataSetChanged();
                        // initClick must come after newList is set, since it builds the sorted
                        // rows from it.
                        initClick();
                    } else {
                        ToastUtil.show("网络异常  请稍后再试");
                    }
                } else {
                    ToastUtil.show("网络异常  请稍后再试");
                }
                break;
        }

    }


}
