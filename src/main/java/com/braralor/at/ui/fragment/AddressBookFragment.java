/*
 * Shows a list of student names sorted by pinyin, with a letter side bar, a pinned section header
 * that the next section pushes up, and a search box that filters the list. onCreateView binds the
 * views and, only for channel_id "1", runs initData, which builds the parser, comparator and side
 * bar and then calls initClick. initClick converts newList through filledData into the sorted
 * beanList, installs the adapter, and adds the scroll and text listeners. beanList stays the full
 * sorted list, and filterData builds subsets from it for the adapter. The section lookups below
 * always read the adapter's current rows, so after a filter they see only the shown subset.
 */
package com.braralor.at.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braralor.at.R;
import com.braralor.at.model.AddressBookModel;
import com.braralor.at.ui.adapter.ContactsAdapter;
import com.braralor.at.util.CharacterParser;
import com.braralor.at.util.PinyinComparator;
import com.braralor.at.widget.ClearEditText;
import com.braralor.at.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级相关的fragment
 */
public class AddressBookFragment extends BaseFragment implements SectionIndexer {

    /**
     * Bundle key shared by newInstance and onAttach.
     */
    public static final String ARG_TYPE = "type";
    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;//输入框
    @Bind(R.id.listView)
    ListView contactsListView;//班级列表
    @Bind(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.title_layout_no_friends)
    TextView tvNoFriends;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidebar)
    SideBar sidebar;//右侧字母
    @Bind(R.id.frame)
    FrameLayout frame;
    /**
     * Set in onAttach from the arguments, and 0 when there are none.
     */
    private int mType;
    private View view;
    private ContactsAdapter contactsAdapter;
    /**
     * Full sorted list that an empty search restores and that every search filters.
     */
    private List<AddressBookModel> beanList = new ArrayList<>();
    /**
     * Source rows that filledData turns into beanList, and it is read once in initClick.
     */
    private List<AddressBookModel> newList = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Starts at -1 so that the first scroll with more than one row always resets the header
     * margin.
     */
    private int lastFirstVisibleItem = -1;

    /**
     * Stores type under ARG_TYPE and channelId under "channel_id". onAttach reads the type back, and
     * only a channelId of "1" runs initData once onCreateView has bound the views.
     */
    public static AddressBookFragment newInstance(int type, String channelId, String channelName, String channelStage) {
        AddressBookFragment fragment = new AddressBookFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString("channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_address_book, container, false);
        ButterKnife.bind(this, view);
        // Calling equals on the literal means a missing channel_id gives false instead of
        // throwing. With any other value the views are bound but get no adapter or listeners.
        if ("1".equals(getArguments().getString("channel_id")))
            initData();
        return view;
    }

    /**
     * Creates the pinyin parser and comparator that filledData and filterData rely on. It also
     * wires the side bar so that touching a letter jumps the list to that letter, and installs the
     * list's adapter, scroll and search through initClick.
     */
    private void initData() {
        // The side bar listener reads contactsAdapter only when a letter is touched, so it uses
        // the adapter that initClick installs in its place.
        contactsAdapter = new ContactsAdapter(getActivity());
        characterParser = CharacterParser.getInstance();//实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();//实例化汉字排序规则
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = contactsAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                contactsListView.setSelection(position);
            }
        });
        initClick();
    }

    private void initClick() {
        contactsListView.setOnItemClickListener((parent, view, position, id) -> {
        });
        // Sorting before setList keeps the rows of one sort letter together. The section lookups
        // rely on this, because they treat the first row with a letter as the start of its
        // section.
        beanList = filledData(newList);
        Collections.sort(beanList, pinyinComparator);
        contactsAdapter = new ContactsAdapter(getActivity());
        contactsAdapter.setList(beanList);
        contactsListView.setAdapter(contactsAdapter);
        //设置列表滑动监听
        contactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // section is the char code of the top visible row's sort letter, for example 65
                // for "A".
                int section = getSectionForPosition(firstVisibleItem);
                //如果只有当前一个collection,并没有下一个collection的时候，就按原样显示
                if (contactsAdapter.getCount() > 1) {
                    int nextSection = getSectionForPosition(firstVisibleItem + 1);
                    // nextSecPosition equals firstVisibleItem + 1 only when the row just below the
                    // top one starts a new letter.
                    int nextSecPosition = getPositionForSection(nextSection);
                    // A new top row puts the header back at rest before the push-up check below
                    // decides whether to shift it.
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
                            // Example: a header 60 px tall and a top row whose bottom is at 40 px
                            // give topMargin -20, so the header slides 20 px up as the next
                            // section's header arrives. Once bottom reaches 60 or more, the margin
                            // returns to 0.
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
                    // Updated only when there are at least two rows, the same condition under
                    // which it is compared.
                    lastFirstVisibleItem = firstVisibleItem;
                }
                // The pinned header shows the letter of the section that the top visible row
                // belongs to. An empty list has no row and leaves it as it is.
                if (contactsAdapter.getCount() > 0)
                    titleLayoutCatalog.setText(((AddressBookModel) contactsAdapter.getItem(getPositionForSection(section)))
                            .getSortLetters());
            }

        });

        // The lambda ignores hasFocus, so gaining and losing focus both set left, vertically
        // centred gravity.
        filterEdit.setOnFocusChangeListener((v, hasFocus) -> filterEdit.setGravity(Gravity.LEFT
                | Gravity.CENTER_VERTICAL));
        //根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Hides the letter view that the side bar shows, so it does not stay over the list
                // while the user types.
                dialog.setVisibility(View.GONE);
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });

    }

    @Override
    public Object[] getSections() {
        // No section array is provided. Sections here are plain char codes that the two methods
        // below map to and from rows.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan of the shown rows that returns the first index whose upper-cased first sort
        // character equals section, or -1 if none. Sort letters are already "A"–"Z" or "#".
        for (int i = 0; i < contactsAdapter.getCount(); i++) {
            String sortStr = ((AddressBookModel) contactsAdapter.getItem(i)).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            // Example: for section 'B' (66), rows with sort letters A, A, B, C return 2.
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // position must be a valid index into the shown rows; an empty list gives 0.
        return contactsAdapter.getCount() > 0 ? ((AddressBookModel) contactsAdapter.getItem(position)).getSortLetters().charAt(0) : 0;
    }

    /**
     * 为ListView填充数据
     */
    private List<AddressBookModel> filledData(List<AddressBookModel> list) {
        // Each new model gets only the student name and its sort letter, and the input list is
        // left unchanged.
        List<AddressBookModel> mSortList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            AddressBookModel sortModel = new AddressBookModel();
            String name = list.get(i).getStudentName();
            sortModel.setStudentName(name);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            //正则表达式，判断首字母是否是英文字母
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
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<AddressBookModel> filterDateList = new ArrayList<>();
        // An empty search uses beanList itself, so the sort below reorders the full list in place,
        // and that list is already in this order.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = beanList;
            tvNoFriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (AddressBookModel sortModel : beanList) {
                String name = sortModel.getStudentName();
                // A row matches when its name contains the typed text anywhere, or when its pinyin
                // begins with it. Both checks compare the text exactly as typed, with no change of
                // case.
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // After this call the adapter's rows are the filtered list, which is what getCount and
        // getItem return to the section lookups and the scroll listener.
        contactsAdapter.updateListView(filterDateList);
        // The empty notice shows while nothing matches.
        if (filterDateList.size() == 0) {
            tvNoFriends.setVisibility(View.VISIBLE);
        } else {
            tvNoFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Both this Activity overload and BaseFragment's Context overload run on attach, so the
        // activity field is set as well.
        super.onAttach(activity);
        // Arguments come from newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(ARG_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields set by ButterKnife.bind, so a view created again must be bound again
        // in onCreateView.
        ButterKnife.unbind(this);
    }

}
