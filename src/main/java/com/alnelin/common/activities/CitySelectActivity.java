package com.alnelin.common.activities;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.alnelin.common.R;
import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city: the current one, the hot ones, or any; the chosen one becomes the CityManager's.
 * Subclasses fetch the hot and all cities, answering each what with a Response whose obj is the
 * List of City.
 */
public abstract class CitySelectActivity extends TitleActivity {

    /** where a city was picked from */
    public static final int MODEL_CURRENT = 0, MODEL_HOT = 1, MODEL_ALL = 2;
    private static final int WHAT_HOT_CITIES = 0x3001, WHAT_ALL_CITIES = 0x3002;

    protected CheckedTextView ctvCurrentCity;
    private final List<City> mHotCities = new ArrayList<>();
    private final List<City> mAllCities = new ArrayList<>();
    private ArrayAdapter<String> mHotAdapter, mAllAdapter;

    protected abstract void getCitiesData(int what);

    protected abstract void getHotCities(int what);

    @Override
    protected int getContentView() {
        return R.layout.common_activity_city_select;
    }

    @Override
    protected void initViews() {
        ctvCurrentCity = (CheckedTextView) findViewById(R.id.common_city_current);
        ctvCurrentCity.setText(CityManager.getInstance().getCity().getName());
        ctvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCitySelected(CityManager.getInstance().getCity(), MODEL_CURRENT);
            }
        });
        GridView hot = (GridView) findViewById(R.id.common_city_hot);
        hot.setAdapter(mHotAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCitySelected(mHotCities.get(position), MODEL_HOT);
            }
        });
        ListView all = (ListView) findViewById(R.id.common_city_all);
        all.setAdapter(mAllAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCitySelected(mAllCities.get(position), MODEL_ALL);
            }
        });
    }

    @Override
    protected void onViewInitialized() {
        getHotCities(WHAT_HOT_CITIES);
        getCitiesData(WHAT_ALL_CITIES);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        if ((msg.what == WHAT_HOT_CITIES || msg.what == WHAT_ALL_CITIES) && response != null && response.isSuccessful
                && response.obj instanceof List) {
            List<City> cities = msg.what == WHAT_HOT_CITIES ? mHotCities : mAllCities;
            ArrayAdapter<String> adapter = msg.what == WHAT_HOT_CITIES ? mHotAdapter : mAllAdapter;
            cities.clear();
            cities.addAll((List<City>) response.obj);
            adapter.clear();
            for (City city : cities) {
                adapter.add(city.getName());
            }
        }
    }

    /** @param model MODEL_CURRENT, MODEL_HOT or MODEL_ALL */
    protected void onCitySelected(City city, int model) {
        CityManager.getInstance().update(city, CityManager.SOURCE_MANUAL);
    }
}
