package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.fragments.HomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Searching stores from the home tab, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void storesAreFoundByNameAndTheHistoryListsTheNewestSearchFirstUntilCleared() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle(); // the home sends the device's position
        main.findViewById(R.id.tv_search).performClick();
        SellerSearchActivity search = Robolectric.buildActivity(SellerSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText box = (EditText) search.findViewById(R.id.home_page_select);
        final ListView results = (ListView) search.findViewById(R.id.lv_fragment_base_search_result_set);
        final ListView history = (ListView) search.findViewById(R.id.lv_fragment_base_search_history);

        box.setText("火锅");
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return results.getVisibility() == View.VISIBLE && shows(results, "火锅世家");
        });
        assertEquals(1, results.getAdapter().getCount());
        // measured from where the device is, though the search sends no position
        assertNull(HomeTest.find(results.getAdapter().getView(0, null, results), "0.0m"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // no store has this name: no results show
        box.setText("不存在的店");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerRule.waitFor(() -> results.getVisibility() == View.GONE && results.getAdapter().isEmpty());

        box.setText("");
        ServerRule.waitFor(() -> history.getAdapter() != null && shows(history, "火锅"));
        assertTrue(HomeTest.find(history.getAdapter().getView(0, null, history), "不存在的店") != null);

        search.findViewById(R.id.fl_view_search_del_view_del).performClick();
        assertTrue(!shows(history, "火锅"));
    }

    @Test
    public void theCombinedSearchListsStoresAndGoodsAndCollectsAStore() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.home_page_select)).setText("火锅");
        final ListView results = (ListView) search.findViewById(R.id.lv_fragment_base_search_result_set);
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(results, "火锅世家") && shows(results, "火锅底料");
        });
        int store = HomeTest.find(results.getAdapter().getView(0, null, results), "火锅世家") != null ? 0 : 1;
        results.getAdapter().getView(store, null, results).findViewById(R.id.tv_view_search_result_seller_list_item_collect).performClick();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).collectedStores.contains(101));
    }
}
