/*
 * Builds a two-tab screen, one tab for students and one for teachers, each showing an
 * AddressBookFragment inside a ViewPager that a tab strip drives. initView calls initTabs.
 * initTabs makes the two ClassType entries and one fragment from each, and passes both lists to
 * setFragmentData, which fills the pager and styles the strip. The back icon closes the screen
 * through App.
 */
package com.braralor.at.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.ClassType;
import com.braralor.at.ui.adapter.BaseFragmentPagerAdapter;
import com.braralor.at.ui.fragment.AddressBookFragment;
import com.braralor.at.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩申诉
 */
public class ScoreComplainActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager mViewPager;

    /**
     * Tab entries in display order. Index i here belongs to fragment i in the pager.
     */
    private List<ClassType> typeList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_score_complain;
    }

    @Override
    protected void initView() {
        initTabs();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initTabs() {
        ClassType classType = new ClassType();
        classType.setChannel_id("1");
        classType.setChannel_name("学生");
        classType.setChannel_stage("1");
        typeList.add(classType);

        ClassType classType2 = new ClassType();
        classType2.setChannel_id("2");
        classType2.setChannel_name("老师");
        classType2.setChannel_stage("2");
        typeList.add(classType2);

        ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
        // The bound 2 matches the two entries added above. A third entry would need a higher bound
        // to get its fragment.
        for (int i = 0; i < 2; i++) {
            tabFragments.add(AddressBookFragment.newInstance(i, typeList.get(i).getChannel_id(), typeList.get(i).getChannel_name(),typeList.get(i).getChannel_stage()));
        }
        setFragmentData(tabFragments, typeList);
    }

    private void setFragmentData(ArrayList<Fragment> mTabFragments, List<ClassType> typeList) {

        // Fragments and entries are passed in matching order, so the fragment at a position goes
        // with the entry at that position.
        BaseFragmentPagerAdapter mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                mTabFragments, context, typeList);
        mViewPager.setAdapter(mFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The pager must already have its adapter here, because the strip builds its tabs from it.
        tabs.setViewPager(mViewPager);
        tabs.setUnderlineHeight(0);
        tabs.setScrollOffset(4);
        tabs.setTextColorResource(R.color.black);
        tabs.setTextColor(getResources().getColor(R.color.black));
        tabs.setSelectedTextColor(getResources().getColor(R.color.background_tab_pressed));
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.pagetitle));
        tabs.setIndicatorColorResource(R.color.background_tab_pressed);
        tabs.setBackgroundResource(R.color.white);
    }

    /**
     * Bound to the back icon only, so this method takes no view argument.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
