package com.alnelin.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.activities.BalanceDetailsActivity;
import com.sylelio.shop.mall.ui.activities.BrandBusinessListActivity;
import com.sylelio.shop.mall.ui.activities.LoginActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The framework's rules that the screens rest on, in the real application. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void screensThatNeedLoginOpenLoginForAGuestAndThemselvesOnceSignedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.launchActivityNeedLogin(BalanceDetailsActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ServerRule.signIn(13800000001L, "123456");
        main.launchActivityNeedLogin(BalanceDetailsActivity.class);
        assertEquals(BalanceDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTipShowsForAnEmptyListAndHidesWhenDataArrives() throws Exception {
        CityManager.getInstance().update(new City(-1, "上海市"), CityManager.SOURCE_MANUAL);
        final BrandBusinessListActivity brands = Robolectric.buildActivity(BrandBusinessListActivity.class).setup().get();
        final TextView tip = (TextView) brands.findViewById(R.id.common_tip_message);
        ServerRule.waitFor(() -> brands.getString(R.string.common_no_data).equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, ((View) tip.getParent()).getVisibility());

        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        brands.onBeginRefresh();
        final ListView list = (ListView) brands.findViewById(R.id.lv_activity_brand_business_list);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, ((View) tip.getParent()).getVisibility());
    }

    @Test
    public void anImageTheServerDoesNotHaveShowsTheFailurePlaceholder() throws Exception {
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .loadingImgResource(R.drawable.bg_loading_place_holder_square)
                .loadFailImgResource(R.drawable.bg_loading_place_holder_rectangle).build();
        ImageLoader.getInstance().display(view, "http://127.0.0.1:" + rule.server.getPort() + "/greenpepper/upload/none.png", options);
        ServerRule.waitFor(() -> view.getDrawable() != null
                && shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.bg_loading_place_holder_rectangle);
    }
}
