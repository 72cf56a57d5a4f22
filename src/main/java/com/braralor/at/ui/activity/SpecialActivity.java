/*
 * Screen with one tab per subject channel, each shown by a SupportStudentFragment, and a drop-down
 * that switches the study stage between two entries. initView builds the fixed stage list for
 * SpinerPopWindow and the fixed channel list, creates one fragment per channel, and hands them to
 * setFragmentData. That method installs the pager adapter, asks the first fragment to load and
 * sets up the tab strip. Changing page makes that page's fragment load for the current studyStage.
 * Picking a stage updates studyStage and the label, then rebuilds the pager through
 * setFragmentsData, which reloads page 0.
 */
package com.braralor.at.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.ClassType;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.ui.adapter.BaseFragmentPagerAdapter;
import com.braralor.at.ui.fragment.SupportStudentFragment;
import com.braralor.at.widget.PagerSlidingTabStrip;
import com.braralor.at.widget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_grad_name)
    TextView tvGradName;
    @Bind(R.id.iv_up_down)
    ImageView ivUpDown;
    @Bind(R.id.rl_change)
    RelativeLayout rlChange;
    private List<ClassType> typeList = new ArrayList<>();
    /**
     * Starts at 3, the id of the first stage entry built in initView, and is sent with every
     * fragment load. The drop-down replaces it with the chosen entry's class id.
     */
    private String studyStage = "3";

    private SpinerPopWindow<ClassesInfo> mSpinerPopWindow;

    private List<ClassesInfo> infoList = new ArrayList<>();
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.ll_pager)
    LinearLayout llPager;
    /**
     * Index i holds the fragment for typeList entry i; the page listener relies on this to pair a
     * fragment with its channel id.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void initView() {
        // Stage entries reuse ClassesInfo: classId carries the stage value and className the label
        // shown, 高中 (senior high) and 初中 (junior high).
        ClassesInfo classesInfo = new ClassesInfo();
        classesInfo.setClassId("3");
        classesInfo.setClassName("高中");
        infoList.add(classesInfo);
        ClassesInfo classesInfo1 = new ClassesInfo();
        classesInfo1.setClassId("2");
        classesInfo1.setClassName("初中");
        infoList.add(classesInfo1);
        // itemClickListener and dismissListener are field initialisers, so they already exist by
        // the time initView passes them here.
        mSpinerPopWindow = new SpinerPopWindow<>(this, infoList, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        ClassType classType0 = new ClassType();
        classType0.setChannel_id("05f6e919-ab09-4890-b974-5901c92c61d2");
        classType0.setChannel_name("语文");
        classType0.setChannel_stage("1");
        typeList.add(classType0);

        ClassType classType1 = new ClassType();
        classType1.setChannel_id("b80cf9d1-1535-47f8-8239-ed83a470be6f");
        classType1.setChannel_name("英语");
        classType1.setChannel_stage("2");
        typeList.add(classType1);

        // Each fragment gets its tab index and its channel id; for example, index 1 goes with the
        // English (英语) channel's id.
        for (int i = 0; i < typeList.size(); i++) {
            String chanelId = typeList.get(i).getChannel_id();
            fragments.add(SupportStudentFragment.newInstance(i, chanelId));
        }

        setFragmentData(fragments, typeList);
    }


    private void setFragmentData(final ArrayList<Fragment> mKechengFragments, final List<ClassType> typeList) {
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mKechengFragments, context, typeList));
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setPageMargin(0);
        // Loading is triggered on selection, using the studyStage current at that moment. Page 0
        // is already showing when the pager is set up, so it is loaded by the explicit call after
        // this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((SupportStudentFragment) mKechengFragments.get(position)).netWork(studyStage, typeList.get(position).getChannel_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((SupportStudentFragment) mKechengFragments.get(0)).netWork(studyStage, typeList.get(0).getChannel_id());
        tabs.setViewPager(mViewPager);
        tabs.setUnderlineHeight(0);
        tabs.setScrollOffset(2);
        tabs.setTextColorResource(R.color.black);//字体颜色
        tabs.setTextColor(getResources().getColor(R.color.black));
        tabs.setSelectedTextColorResource(R.color.black);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.pagetitle));//字体大小
        tabs.setIndicatorColorResource(R.color.background_tab_pressed);//下划线颜色
        tabs.setBackgroundResource(R.color.white);//标签栏背景
    }

    /**
     * Does the same set-up as setFragmentData but adds no page listener, so repeated stage changes
     * keep the single listener added in initView. It reloads page 0 with the new studyStage.
     */
    private void setFragmentsData(final ArrayList<Fragment> mKechengFragments, final List<ClassType> typeList) {
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mKechengFragments, context, typeList));
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setPageMargin(0);
        ((SupportStudentFragment) mKechengFragments.get(0)).netWork(studyStage, typeList.get(0).getChannel_id());
        tabs.setViewPager(mViewPager);
        tabs.setUnderlineHeight(0);
        tabs.setScrollOffset(2);
        tabs.setTextColorResource(R.color.black);//字体颜色
        tabs.setTextColor(getResources().getColor(R.color.black));
        tabs.setSelectedTextColorResource(R.color.black);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.pagetitle));//字体大小
        tabs.setIndicatorColorResource(R.color.background_tab_pressed);//下划线颜色
        tabs.setBackgroundResource(R.color.white);//标签栏背景
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_special;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The popup closes first; then the label, studyStage and pager are all updated from
            // the same position in infoList.
            mSpinerPopWindow.dismiss();
            tvGradName.setText(infoList.get(position).getClassName());
            studyStage = infoList.get(position).getClassId();
            setFragmentsData(fragments, typeList);
        }
    };

    @OnClick({R.id.rl_back, R.id.rl_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                App.getInstance().finishActivity();
                break;
            case R.id.rl_change:
                // Sizes the drop-down to the change area's current width before showing it below
                // that area.
                mSpinerPopWindow.setWidth(rlChange.getWidth());
                mSpinerPopWindow.showAsDropDown(rlChange);
                break;
        }
    }
}
