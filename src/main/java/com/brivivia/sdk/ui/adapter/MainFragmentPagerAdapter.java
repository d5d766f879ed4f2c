/*
 * Pages the main screen over a caller-supplied list of fragments, using FragmentStatePagerAdapter.
 * The list is kept by reference, so the caller changes pages by editing it and then notifying the
 * adapter. getItemPosition tells the pager to drop any fragment that is no longer in the list.
 * saveState returns null, so no page state is saved, and clear removes every fragment the manager
 * holds in a single transaction.
 */
package com.brivivia.sdk.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 主界面PagerAdapter
 */

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager mFragmentManager;

    /**
     * The caller's list itself, not a copy; getItem and getCount read it directly, so an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    private List<Fragment> mFragmentsList;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild the page after notifyDataSetChanged.
        // Fragments still in the list fall back to the parent's answer.
        if (mFragmentsList != null && !mFragmentsList.contains(object)) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves the pager nothing to restore, so pages are recreated from getItem.
        return null;
    }

    public void clear() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                // Removes every fragment the manager holds, not only this adapter's pages. When
                // there are none, no transaction is committed.
                if (mFragmentManager.getFragments() != null && mFragmentManager.getFragments().size() > 0) {
                    for (Fragment fragment : mFragmentManager.getFragments()) {
                        ft.remove(fragment);
                    }
                    // commitAllowingStateLoss lets the removal go through even after the host's
                    // state has been saved. Any exception in clear is caught and printed.
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
