package com.sylelio.shop.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 带指示器的页面的适配器, 同 ViewPagerAdapter
 */
public class IndicatorPagerAdapter extends ViewPagerAdapter {

    public IndicatorPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
