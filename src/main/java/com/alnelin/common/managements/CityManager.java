package com.alnelin.common.managements;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnelin.common.beans.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The city the user browses: chosen by hand or located, kept across starts. Until one is known it
 * is a city without a name.
 */
public class CityManager {

    /** how a city was set */
    public static final int SOURCE_MANUAL = 1, SOURCE_LOCATION = 2;

    private static final CityManager INSTANCE = new CityManager();
    private static final String PREFERENCES = "city_manager";

    public interface OnCityChangedListener {
        void onCityChanged(City preCity, City currentCity);
    }

    private final List<OnCityChangedListener> mListeners = new ArrayList<>();
    private City mCity = new City(-1, "");
    private SharedPreferences mPreferences;

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mCity = new City(mPreferences.getInt("code", -1), mPreferences.getString("name", ""));
    }

    public City getCity() {
        return mCity;
    }

    /** @param source SOURCE_MANUAL or SOURCE_LOCATION */
    public void update(City city, int source) {
        City pre = mCity;
        mCity = city;
        if (mPreferences != null) {
            mPreferences.edit().putInt("code", city.getCode()).putString("name", city.getName()).apply();
        }
        for (OnCityChangedListener l : new ArrayList<>(mListeners)) {
            l.onCityChanged(pre, city);
        }
    }

    /** @param notifyNow also tell the listener of the current city at once */
    public void registerListener(OnCityChangedListener listener, boolean notifyNow) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        if (notifyNow) {
            listener.onCityChanged(mCity, mCity);
        }
    }

    public void unregisterListener(OnCityChangedListener listener) {
        mListeners.remove(listener);
    }
}
