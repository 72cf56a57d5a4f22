/*
 * Backs a tabbed ViewPager with a prebuilt list of fragments, one per page. Each tab title comes
 * from the ClassType at the same index in typeList.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braralor.at.model.ClassType;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private Context mContext;
    private List<ClassType> typeList;
    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments , Context context, List<ClassType> typeList) {
        super(fragmentManager);
        this.mContext = context;
        this.fragments = fragments;
        this.typeList = typeList;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by page index, so typeList needs at least as many entries as fragments,
        // because getCount counts only fragments.
        return typeList.get(position).getChannel_name();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
