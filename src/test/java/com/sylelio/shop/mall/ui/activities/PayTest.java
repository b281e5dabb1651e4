package com.sylelio.shop.mall.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Paying a store. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aTypedAmountForAStoreBecomesABillToPay() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        final NewBusinessDetailsActivity page = Robolectric.buildActivity(NewBusinessDetailsActivity.class,
                new Intent().putExtra("extra.business.id", "101")).setup().get();
        ServerRule.waitFor(() -> "火锅世家".equals(((TextView) page.findViewById(R.id.tv_view_recommend_seller_list_item_item_seller_name)).getText().toString()));
        page.findViewById(R.id.tv_activity_new_business_details_buy).performClick();
        InputAmountPaymentActivity amount = Robolectric.buildActivity(InputAmountPaymentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        amount.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        assertEquals(amount.getString(R.string.please_eneter_amount), ShadowToast.getTextOfLatestToast());

        ((EditText) amount.findViewById(R.id.et_activity_input_amount_payment_amount_of_money)).setText("58.5");
        ShadowLooper.idleMainLooper();
        amount.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        ServerRule.waitFor(() -> {
            Intent next = shadowOf(amount).peekNextStartedActivityForResult() == null ? null : shadowOf(amount).peekNextStartedActivityForResult().intent;
            return next != null && PayForBuyOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, rule.server.state.orders.size());
        assertEquals(58.5, rule.server.state.orders.get(0).money, 0.001);
    }
}
