package com.sylelio.shop.mall.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.activities.BrandBusinessListActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.PaymentPasswordInputActivity;
import com.sylelio.shop.mall.utils.ChoiceSexDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Lists with refresh and load more, and the input widgets, in the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** the user scrolls list to row, and the scroll stops there */
    private static void scrollTo(ListView list, int row) {
        list.setSelection(row);
        ShadowLooper.idleMainLooper();
        org.robolectric.Shadows.shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void listLoadsPagesAtItsEndStopsAtAnEmptyPageAndRefreshesFromPageOne() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final BrandBusinessListActivity brands = Robolectric.buildActivity(BrandBusinessListActivity.class).setup().visible().get();
        final ListView list = (ListView) brands.findViewById(R.id.lv_activity_brand_business_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
        // scrolling to the end asks for the next page, which holds the last two stores
        scrollTo(list, list.getAdapter().getCount() - 1);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 12);
        scrollTo(list, 11);
        final TextView footer = (TextView) brands.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ServerRule.waitFor(() -> brands.getString(R.string.cube_views_load_more_loaded_no_more).equals(footer.getText().toString()));
        assertEquals(12, list.getAdapter().getCount());

        // what the pull-to-refresh layout calls once it is pulled far enough
        brands.onRefreshBegin((PtrFrameLayout) brands.findViewById(R.id.pull_refresh));
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 10);
    }

    @Test
    public void paymentPasswordScreenReturnsTheSixDigitsTyped() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        PaymentPasswordInputActivity screen = Robolectric.buildActivity(PaymentPasswordInputActivity.class).setup().get();
        int[] keys = {R.id.tv_view_numeric_password_input_method_one, R.id.tv_view_numeric_password_input_method_two,
                R.id.tv_view_numeric_password_input_method_three, R.id.tv_view_numeric_password_input_method_four,
                R.id.tv_view_numeric_password_input_method_five, R.id.tv_view_numeric_password_input_method_zero};
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("123450", shadowOf(screen).getResultIntent().getStringExtra(PaymentPasswordInputActivity.EXTRA_PASSWORD));
    }

    @Test
    public void sexWheelReportsTheChosenItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChoiceSexDialog dialog = new ChoiceSexDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ChoiceSexDialog.ARGUMENT_SEX, main.getString(R.string.woman));
        dialog.setArguments(arguments);
        final String[] chosen = new String[1];
        dialog.setChoiceStateChangedListener(new ChoiceSexDialog.OnSexChoiceStateChangedListener() {
            @Override
            public void onSexChoiced(String sex) {
                chosen[0] = sex;
            }

            @Override
            public void onChoiceCancel() {
            }
        });
        dialog.show(main.getSupportFragmentManager(), "sex");
        ShadowLooper.idleMainLooper();
        View choose = dialog.getDialog().findViewById(R.id.tv_dialog_choice_sex_choice);
        choose.performClick();
        assertEquals(main.getString(R.string.woman), chosen[0]);
    }
}
