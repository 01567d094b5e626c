/*
 * Supplies the main ViewPager with three pages: mine at 0, home at 1 and the order list at 2. Page
 * titles come from the main_titles string array, indexed by position. FragmentPagerAdapter calls
 * getItem only when its fragment manager holds no fragment for that position yet.
 */
package com.syrelio.driver.module.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.module.main.mine.MineFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // getPageTitle indexes this array directly, so it needs at least three entries, one for
        // each page.
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MineFragment.newInstance();
            case 1:
                return AppController.getHomeFragment();
            case 2:
                return AppController.getOrderListFragment();
            default:
                // Only positions 0 to 2 are valid because getCount returns 3; any other position
                // throws an Error.
                throw new Error("no this position");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
