/*
 * Shows an address book split into two tabs, students and teachers, each page an
 * AddressBookFragment. initView calls initTabs, which builds one ClassType per tab and one
 * fragment per ClassType. setFragmentData then puts the fragments in a pager adapter and links the
 * pager to the tab strip. The back arrow leaves through App.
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
 * 通讯录
 */
public class AddressBookActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    /**
     * Holds the tab descriptors, in the same order as the fragments, so entry j describes page j.
     */
    private List<ClassType> typeList = new ArrayList<>();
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

    @Override
    protected int getContentView() {
        return R.layout.activity_address_book;
    }


    //初始化标签栏
    private void initTabs() {

        // Each call appends two entries to this field, so the list holds exactly one student entry
        // and one teacher entry only when initTabs runs once.
        ClassType classType1 = new ClassType();
        classType1.setChannel_id("1");
        classType1.setChannel_name("学生");
        classType1.setChannel_stage("1");
        typeList.add(classType1);

        ClassType classType2 = new ClassType();
        classType2.setChannel_id("2");
        classType2.setChannel_name("老师");
        classType2.setChannel_stage("2");
        typeList.add(classType2);

        ArrayList<Fragment> listViews = new ArrayList<Fragment>();
        for (int j = 0; j < typeList.size(); j++) {
            // Each fragment gets its index and its ClassType's id, name and stage. Page 0 gets (0,
            // "1", "学生", "1") and page 1 gets (1, "2", "老师", "2").
            AddressBookFragment fragment = AddressBookFragment.newInstance(j, typeList.get(j).getChannel_id(),
                    typeList.get(j).getChannel_name(),typeList.get(j).getChannel_stage());
            listViews.add(fragment);

        }
        setFragmentData(listViews, typeList);
    }


    private void setFragmentData(ArrayList<Fragment> mFragmentArrayList, final List<ClassType> typeList) {
        final BaseFragmentPagerAdapter mMyFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrayList, context, typeList);
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        // 设置缓存的数量
        mViewPager.setOffscreenPageLimit(2);
        // With only two pages, an offscreen limit of 2 keeps both fragments alive, and a zero
        // margin leaves no gap between pages.
        mViewPager.setPageMargin(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabs.setViewPager(mViewPager);
        tabs.setUnderlineHeight(0);

        tabs.setScrollOffset(4);
        tabs.setTextColorResource(R.color.black);
        //set the Color of Text
        tabs.setTextColor(getResources().getColor(R.color.black));
        //set the Color of Text for the selected tab
        tabs.setSelectedTextColor(getResources().getColor(R.color.background_tab_pressed));//标签选中字体的颜色
        //set the TextSize
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.pagetitle));
        //set the Color of Indicator
        tabs.setIndicatorColorResource(R.color.background_tab_pressed);
        // 设置标签栏背景颜色
        tabs.setBackgroundResource(R.color.white);

    }




    /**
     * Leaves the screen through App.getInstance().finishActivity(), as the other screens here do.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
