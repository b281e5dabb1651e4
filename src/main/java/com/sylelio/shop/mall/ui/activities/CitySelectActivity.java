/*
 * Adapts the shared city picker to this app. It sets dark status-bar icons and the app's title
 * colours, and loads the city list through MiscRequest. Hot cities come from a fixed list,
 * delivered through the handler as a successful response. After the base class handles a
 * selection, the screen closes.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.annotation.NonNull;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.beans.City;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MiscRequest;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.Arrays;
import java.util.List;

public class CitySelectActivity extends com.alnelin.common.activities.CitySelectActivity {
    /**
     * Built with the activity's handler, so the city responses arrive at the base class's message
     * handling under the requested code.
     */
    private final MiscRequest miscRequest = new MiscRequest(getHandler());

    @Override
    protected void initViews() {
        super.initViews();
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }

    @Override
    public CommonActivity.Tint getTint() {
        final CommonActivity.Tint tint = super.getTint();
        // Both flags are turned on over whatever the base class returns: tinting enabled, dark
        // mode on.
        tint.tint = true;
        tint.dark = true;
        return tint;
    }

    /**
     * 获取SystemBar管理器
     *
     * @return SystemBar管理器
     */
    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // Created lazily on first use and cached in mSystemBarTintManager, so every later call
        // gets the same instance.
        if (mSystemBarTintManager == null) {
            mSystemBarTintManager = new SystemBarTintManager(this);
        }
        return mSystemBarTintManager;
    }

    private SystemBarTintManager mSystemBarTintManager;

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        adjustTitle();
        setTitle(getString(R.string.city_select));
        ctvCurrentCity.setBackgroundColor(getColor(R.color.colorAccent,true));
    }

    @Override
    protected void getCitiesData(int what) {
        miscRequest.getCities(what);
    }

    @Override
    protected void getHotCities(int what) {
        // The hot-city list is fixed at four entries with ids 1 to 4, not fetched from the
        // network.
        List<City> data = Arrays.asList(new City(1, "北京市"), new City(2, "天津市"), new City(3, "上海市"), new City(4, "重庆市"));
        // Posts the list to the handler under `what` with the success code and an additional value
        // of -1, so it travels the same path as a real response.
        Response.mockResult(getHandler(), what, CodeTable.getInstance().getSuccessfulCode(), -1, data);
    }


    void adjustTitle() {
        getTitleContainer().setBackgroundColor(getColor(R.color.colorPrimary, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
    }

    @Override
    protected void onCitySelected(City city, int model) {
        // Closes the picker only after the base class has processed the chosen city.
        super.onCitySelected(city, model);
        finish();
    }
}
