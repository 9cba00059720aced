/*
 * Backs a ViewPager2 with a fragment list passed in at construction, hosted either by a parent
 * fragment or by an explicit FragmentManager and Lifecycle. The item count follows the list size
 * and is zero when the list is null. Each created page is the fragment stored at that position.
 */
package com.daldetro.subtitle.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListStateAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentListStateAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        fragments = fragmentList;
    }

    public FragmentListStateAdapter(@NonNull FragmentManager fragmentManager,
                                    @NonNull Lifecycle lifecycle,
                                    List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragments = fragmentList;
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A null list, or a position at or past the size (for example position 3 with a list of
        // size 3), falls through to the final return.
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        }

        return null;
    }
}
