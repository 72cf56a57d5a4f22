/*
 * Builds the home screen: a pull-to-refresh RecyclerView whose header holds a banner pager, a
 * vertical headline ticker and a set of shortcut buttons, followed by two fixed image rows.
 * onCreateView first loads the logged-in teacher and that teacher's ClassesInfo rows, then builds
 * the views and starts a request with code 1; pull-to-refresh repeats that request.
 * afterBLExecuted splits the JSON array reply into a banner model and a headline model and updates
 * each header part. A scroll listener shows or hides the title bar from the summed scroll offset,
 * and the lifecycle callbacks pause and resume the banner.
 */
package com.braralor.at.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hitomi.cslibrary.CrazyShadow;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.umeng.analytics.MobclickAgent;
import com.xiaosu.DataSetAdapter;
import com.xiaosu.VerticalRollingTextView;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.IndexAsyncTask;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.BannerModel;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.IndexModel;
import com.braralor.at.model.ListAuthProjectByTeacherId;
import com.braralor.at.model.LoginModel;
import com.braralor.at.model.ZixunModel;
import com.braralor.at.ui.activity.HotTimuActivity;
import com.braralor.at.ui.activity.MessageActivity;
import com.braralor.at.ui.activity.PaperExplainActivity;
import com.braralor.at.ui.activity.PublishMessageActivity;
import com.braralor.at.ui.activity.SchoolWorkCommentsActivity;
import com.braralor.at.ui.activity.SpecialActivity;
import com.braralor.at.ui.activity.StudentScoreActivity;
import com.braralor.at.ui.activity.WebViewActivity;
import com.braralor.at.ui.adapter.IndexAdapter;
import com.braralor.at.ui.adapter.ViewPagerAdapter;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.GsonUtil;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页界面
 */
public class IndexFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Created while the header is built in onCreateView, so onPause and onResume depend on that
     * having run.
     */
    private RollPagerView pagerView;
    private VerticalRollingTextView marqueeView;
    private IndexAdapter indexAdapter;

    /**
     * Holds the running sum of vertical scroll dy.
     */
    private int overallYScroll = 0;

    /**
     * Rows shown below the header; initAdapter fills it with two image rows.
     */
    private List<IndexModel> projectList = new ArrayList<>();

    /**
     * Headline items flattened from the latest reply; cleared and rebuilt on each update.
     */
    private List<ZixunModel.ResultBean.DataBean.ListBean.ContentBean> textList = new ArrayList<>();
    /**
     * This list and titleList, timeList and linkList run parallel to textList: index i in each
     * comes from textList item i, so a ticker position indexes linkList directly.
     */
    private List<String> cotentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> linkList = new ArrayList<>();

    private View headerView;
    private LoginModel loginModel;
    private BannerModel bannerModel;
    private ZixunModel zixunModel;

    /**
     * ClassesInfo rows for the logged-in teacher, loaded once in getLoginInfo; the paper, score
     * and comment buttons check its size before opening their screens.
     */
    private List<ClassesInfo> info;

    private ListAuthProjectByTeacherId listAuthProjectByTeacherId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // Runs first so info is loaded before the header buttons that read it are set up.
        getLoginInfo();

        initView();
        // The first request starts only after the views exist, so afterBLExecuted finds pagerView
        // and marqueeView ready.
        netWork();
        return view;
    }


    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when the list scrolls down, so the sum tracks the distance from
                // the top; e.g. down 120 px then up 120 px brings it back to 0.
                overallYScroll += dy;//累加y值
                // At or above the top the title text is hidden and the bar is fully transparent
                // (zero alpha); any downward offset shows the title on an opaque #1BA0FF bar.
                if (overallYScroll <= 0) {//设置标题的背景颜色
                    tvTitle.setVisibility(View.GONE);
                    rlTitle.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    rlTitle.setBackgroundColor(Color.parseColor("#1BA0FF"));
                }
            }
        });

        // Handles clicks on item child views: positions 0, 1 and 2 each open a different screen,
        // the third a web page passed as the url extra; other positions do nothing.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    IntentUtil.startActivity(HotTimuActivity.class);
                }
                if (position == 1) {
                    IntentUtil.startActivity(SpecialActivity.class);
                }
                if (position == 2) {
                    IntentUtil.startActivity(WebViewActivity.class,
                            new Intent()
                                    .putExtra("url", "https://app.school.example/app-middle-resources/html/share_page.html?id=73da727b-3bed-4e29-9719-eed6af7805ed&method=QueryTodayKnowledgeById"));

                }
            }
        });

        // initAdapter also builds the header, whose button handlers read info from getLoginInfo.
        initAdapter();
    }

    private void netWork() {
        // Request code 1 is the only code afterBLExecuted handles.
        new IndexAsyncTask(this).doInBackground(activity, 1);
    }

    private void initAdapter() {
        // The loop runs only for i = 0 and 1, giving two rows with the first and second index
        // images.
        for (int i = 0; i < 2; i++) {
            IndexModel model = new IndexModel();
            if (i == 0) {
                model.setImgResId(R.drawable.ic_index_1);
            }
            if (i == 1) {
                model.setImgResId(R.drawable.ic_index_2);

            }
            if (i == 2) {
                model.setImgResId(R.drawable.ic_index_3);

            }
            projectList.add(model);
        }
        indexAdapter = new IndexAdapter(R.layout.layout_index_jxjx_item, projectList);
        indexAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The header goes in before the adapter is attached, so it sits above the two image rows
        // on the first layout.
        indexAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(indexAdapter);
    }

    private View getHeaderView() {
        // Inflated without a parent because the adapter inserts it into the list itself.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_header, null);
        initBanner(headerView);
        initMarquee(headerView);

        fourButton(headerView);
        return headerView;
    }

    private void initBanner(View view) {
        pagerView = (RollPagerView) view.findViewById(R.id.pagerView);
        // Requesting focus here puts focus on the banner when the header is built.
        pagerView.setFocusable(true);
        pagerView.setFocusableInTouchMode(true);
        pagerView.requestFocus();
        pagerView.setHintView(new ColorPointHintView(getActivity(), Color.parseColor("#1ba0ff"), Color.parseColor("#ffffff")));
    }

    private void initMarquee(View view) {
        RelativeLayout rl_marqueeView = (RelativeLayout) view.findViewById(R.id.rl_marqueeView);
        // Draws a white background with 5 dp corners and a 0 dp shadow radius behind the ticker's
        // container.
        new CrazyShadow.Builder()
                .setContext(getActivity())
                .setDirection(4096)
                .setShadowRadius(UiUtils.dipToPx(getActivity(), 0))
                .setCorner(UiUtils.dipToPx(getActivity(), 5))
                .setBackground(Color.parseColor("#ffffff"))
                .setImpl("drawer")
                .action(rl_marqueeView);

        marqueeView = (VerticalRollingTextView) view.findViewById(R.id.marqueeView);
    }

    private void fourButton(View view) {
        RelativeLayout rl_message = (RelativeLayout) view.findViewById(R.id.rl_message);
        RelativeLayout rl_publish = (RelativeLayout) view.findViewById(R.id.rl_publish);
        RelativeLayout rl_baogao = (RelativeLayout) view.findViewById(R.id.rl_baogao);
        RelativeLayout rl_jiangjie = (RelativeLayout) view.findViewById(R.id.rl_jiangjie);
        RelativeLayout rl_chengji = (RelativeLayout) view.findViewById(R.id.rl_chengji);
        RelativeLayout rl_dianping = (RelativeLayout) view.findViewById(R.id.rl_dianping);

        // The report button logs an analytics event and posts the string "openReportFragment" on
        // the default EventBus instead of starting an activity, so the switch is left to whatever
        // subscribes.
        rl_baogao.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "kaoshibaogao");
            EventBus.getDefault().post("openReportFragment");
        });
        rl_publish.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "fabutongzhi");
            IntentUtil.startActivity(PublishMessageActivity.class);
        });
        // Unlike the other buttons, the message button logs no analytics event.
        rl_message.setOnClickListener(v -> IntentUtil.startActivity(MessageActivity.class));
        rl_jiangjie.setOnClickListener(v -> {
            // The paper, score and comment buttons open their screens only when the teacher has at
            // least one ClassesInfo row; with an empty list they show a toast instead.
            if (info.size() == 0 || info == null) {
                ToastUtil.show("暂无试卷讲解");
            } else {
                MobclickAgent.onEvent(activity, "shijuanjiangjie");
                IntentUtil.startActivity(PaperExplainActivity.class);
            }
        });
        rl_chengji.setOnClickListener(v -> {
            if (info.size() == 0 || info == null) {
                ToastUtil.show("暂无学生成绩");
            } else {
                MobclickAgent.onEvent(getActivity(), "xueshengchengji");
                IntentUtil.startActivity(StudentScoreActivity.class);
            }
        });
        rl_dianping.setOnClickListener(v -> {
            if (info.size() == 0 || info == null) {
                ToastUtil.show("暂无学业点评");
            } else {
                MobclickAgent.onEvent(getActivity(), "xueyedianping");
                IntentUtil.startActivity(SchoolWorkCommentsActivity.class);
            }

        });
    }

    private void getLoginInfo() {
        // Parses the stored loginInfo JSON into a LoginModel, then queries greenDAO for
        // ClassesInfo rows whose UserId equals that login's teacher id.
        loginModel = ParseJsonUtil.parseJsonToClass(App.getInstance().getConfig("loginInfo"), LoginModel.class);
        info = getClassesInfoDao()
                .queryBuilder()
                .where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId()))
                .build()
                .list();

    }

    private ClassesInfoDao getClassesInfoDao() {

        // Each call fetches the DAO from the shared session held by GreenDaoManager.
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }


    @Override
    public void afterBLExecuted(int requestCode, Object data) {
        if (requestCode == 1) {
            // Covers a reply that arrives after onDestroyView, when unbind has cleared this field.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // The reply is read as a JSON array string with the banner object at index 0 and the
            // headline object at index 1.
            String responses = (String) data;
            if (responses != null) {
                JSONArray jsonArray;
                try {
                    // A malformed string, or an array with fewer than two elements, throws
                    // JSONException here; the catch prints it and leaves the header unchanged.
                    jsonArray = new JSONArray(responses);
                    bannerModel = GsonUtil.fromJson(jsonArray.get(0).toString(), BannerModel.class);
                    zixunModel = GsonUtil.fromJson(jsonArray.get(1).toString(), ZixunModel.class);
                    if (bannerModel != null) {
                        updateBannerUI();
                    }
                    if (zixunModel != null) {
                        updateZixunUI();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 更新轮播图
     */
    private void updateBannerUI() {
        // Only result code 0 updates the banner.
        if (bannerModel.getResult().getCode() == 0) {
            List<BannerModel.ResultBean.DataBean.ListBean> bannerList = bannerModel.getResult().getData().getList();
            BannerModel.ResultBean.DataBean.ListBean b = new BannerModel.ResultBean.DataBean.ListBean();
            BannerModel.ResultBean.DataBean.ListBean bean = new BannerModel.ResultBean.DataBean.ListBean();
            bean.setImg("https://media.school.example/appBanner/2017/0823/150347800409192.png");
            bean.setLink("https://app.school.example/app-middle-resources/subjects/good-books/html/goodBooks.html#/");

            // The pager shows one page built from a fixed image and link, and any click opens the
            // fixed page in WebViewActivity with url and title extras.
            List<BannerModel.ResultBean.DataBean.ListBean> list = new ArrayList<>();
            list.add(bean);
            ViewPagerAdapter adapter = new ViewPagerAdapter(pagerView, list);
            pagerView.setAdapter(adapter);
            pagerView.setOnItemClickListener(position -> IntentUtil.startActivity(WebViewActivity.class,
                    new Intent()
                            .putExtra("url", "https://app.school.example/app-middle-resources/subjects/good-books/html/goodBooks.html#/")
                            .putExtra("title", "资讯")));

        }
    }

    /**
     * 更新资讯滚动条
     */
    private void updateZixunUI() {
        // Only result code 0 updates the ticker.
        if (zixunModel.getResult().getCode() == 0) {
            List<String> infoList = new ArrayList<>();
            // A refresh replaces the headlines rather than appending to the ones shown.
            textList.clear();
            cotentList.clear();
            titleList.clear();
            linkList.clear();
            timeList.clear();
            // Each list entry carries its own content list, and all of them are appended to
            // textList in order; e.g. entries with 2 and 3 items give 5 headlines.
            for (int i = 0; i < zixunModel.getResult().getData().getList().size(); i++) {
                textList.addAll(zixunModel.getResult().getData().getList().get(i).getContent());
            }
            // Fills the parallel lists from textList so each index refers to the same headline;
            // createTime becomes a string through concatenation.
            for (int i = 0; i < textList.size(); i++) {
                infoList.add(textList.get(i).getTitle());
                cotentList.add(textList.get(i).getContent());
                titleList.add(textList.get(i).getTitle());
                linkList.add(textList.get(i).getLink());
                timeList.add(textList.get(i).getCreateTime() + "");
            }
            // The ticker shows the titleList entries unchanged.
            marqueeView.setDataSetAdapter(new DataSetAdapter<String>(titleList) {

                @Override
                protected String text(String item) {
                    return item;
                }
            });

            // A click logs an analytics event; position indexes the parallel lists built above.
            marqueeView.setOnItemClickListener((view1, position) -> {
                MobclickAgent.onEvent(getActivity(), "zixun");
                StringUtil.isNotEmpty(linkList.get(position));
            });
            // Starts the ticker rolling only after its data and click handler are set.
            marqueeView.run();

        }


    }



    @Override
    public void onRefresh() {
        // Repeats the same code-1 request; afterBLExecuted stops the spinner once the reply
        // arrives.
        netWork();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while the fragment is not in the foreground.
        pagerView.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner autoplay again that onPause paused.
        pagerView.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        pagerView.isPlaying();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields; afterBLExecuted guards against this for swipeRefreshLayout.
        ButterKnife.unbind(this);
    }
}
