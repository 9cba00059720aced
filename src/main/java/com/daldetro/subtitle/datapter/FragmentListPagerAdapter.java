/*
 * Serves the pages of a ViewPager from a fragment list that the caller supplies after construction
 * through setFragments. Until a list is set, the pager reports zero pages. Each page request
 * returns the stored fragment at that index.
 */
package com.daldetro.subtitle.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Holds a caller-supplied fragment list for a FragmentPagerAdapter-based pager.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays null until setFragments is called; the list reference itself is held, and getCount
     * reads its size on every call.
     */
    List<Fragment> fragments;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Assumes a list has been set and that position is below its size.
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> list){
        this.fragments = list;
    }
}
