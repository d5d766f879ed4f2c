/*
 * Pages through a caller-supplied list of fragments with optional titles. getItemId uses each
 * fragment's hashCode as its id. getItemPosition returns a fragment's index in the current list,
 * or POSITION_NONE when the fragment is no longer in it. Together these let a replaced list,
 * followed by a data-change notification, rebuild pages whose fragments changed.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    /**
     * Empty, so the base class's removal of off-screen fragment pages never runs.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return this.mFragments != null ? this.mFragments.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return this.mFragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for an empty list. Otherwise it indexes the list directly.
        return this.mFragments != null && this.mFragments.size() > 0 ? this.mFragments.get(position) : null;
    }

    @Override
    public String getPageTitle(int position) {
        // Falls back to an empty title when there are no titles or fewer titles than pages.
        return this.mTitles != null && position < mTitles.length ? this.mTitles[position] : "";
    }

    public void setFragments(List<Fragment> fragments, String[] titles) {
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    /**
     * Leaves any earlier titles in place.
     */
    public void setFragments(List<Fragment> fragments) {
        this.mFragments = fragments;
    }
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            int pos = mFragments.indexOf(object);
            return (pos != -1) ? pos : POSITION_NONE; //刷新条目对应的内容界面
        }
        return super.getItemPosition(object);
    }

    public void setFragments(List<Fragment> fragments, List<String> titles) {
        this.mFragments = fragments;
        // Copies the list into a new array, so later edits to the caller's list do not change the
        // titles.
        this.mTitles = new String[titles.size()];
        titles.toArray(this.mTitles);
    }
}
