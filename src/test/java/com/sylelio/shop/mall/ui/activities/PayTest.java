package com.sylelio.shop.mall.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.fragments.HomeTest;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Paying a store: its QR code, the amount, the bill, the success page and rating the store. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** store 101's page, its "pay bill" tapped: the amount screen it opens */
    private static InputAmountPaymentActivity amountScreen() throws Exception {
        final NewBusinessDetailsActivity page = Robolectric.buildActivity(NewBusinessDetailsActivity.class,
                new Intent().putExtra("extra.business.id", "101")).setup().get();
        ServerRule.waitFor(() -> "火锅世家".equals(((TextView) page.findViewById(R.id.tv_view_recommend_seller_list_item_item_seller_name)).getText().toString()));
        page.findViewById(R.id.tv_activity_new_business_details_buy).performClick();
        // the store, with its latest reviews, crosses a parcel to the next screen as on a device
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(page).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(InputAmountPaymentActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    @Test
    public void aTypedAmountForAStoreBecomesABillToPay() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        InputAmountPaymentActivity amount = amountScreen();

        amount.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        assertEquals(amount.getString(R.string.please_eneter_amount), ShadowToast.getTextOfLatestToast());

        // a pasted zero keeps one decimal
        EditText money = (EditText) amount.findViewById(R.id.et_activity_input_amount_payment_amount_of_money);
        money.setText("0.000");
        assertEquals("0.0", money.getText().toString());

        money.setText("58.5");
        ShadowLooper.idleMainLooper();
        amount.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        ServerRule.waitFor(() -> {
            Intent next = shadowOf(amount).peekNextStartedActivityForResult() == null ? null : shadowOf(amount).peekNextStartedActivityForResult().intent;
            return next != null && PayForBuyOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, rule.server.state.orders.size());
        assertEquals(58.5, rule.server.state.orders.get(0).money, 0.001);
    }

    /** store 101's bill of amount, typed from its page: the payment screen it opens */
    private static PayForBuyOrderActivity bill(String amount) throws Exception {
        InputAmountPaymentActivity typed = amountScreen();
        ((EditText) typed.findViewById(R.id.et_activity_input_amount_payment_amount_of_money)).setText(amount);
        ShadowLooper.idleMainLooper();
        typed.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        return Robolectric.buildActivity(PayForBuyOrderActivity.class,
                OrderPayTest.askedFor(typed, PayForBuyOrderActivity.class).intent).setup().get();
    }

    @Test
    public void theNextBillOffersTheBalanceThePaidOneLeft() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        PayForBuyOrderActivity first = bill("200");
        OrderPayTest.payWith(first, 0);
        OrderPayTest.enterPaymentPassword(first, "123456");
        ServerRule.waitFor(first::isFinishing);
        assertEquals(300, rule.server.user(13800000001L).sparemoney, 0.001);

        PayForBuyOrderActivity second = bill("400");
        android.widget.AbsListView methods = (android.widget.AbsListView) second.findViewById(R.id.ehlv_activity_payment_info_payment_method_list);
        assertFalse(methods.getAdapter().getView(0, null, methods).findViewById(R.id.rb_view_pay_method_item_is_checked).isEnabled());
    }

    /** what the camera sees: a QR code of text */
    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** the home's scan shortcut: the scanner, shown frame */
    private static InputAmountPaymentActivity scan(String text) throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> HomeTest.shows(feed, "火锅世家"));
        GridView shortcuts = (GridView) feed.getAdapter().getView(1, null, feed).findViewById(R.id.ehgv_view_banner_list_item_types_grid);
        shortcuts.performItemClick(null, 4, 4);
        QRCodeScannerActivity scanner = ServerRule.next(main, QRCodeScannerActivity.class);
        ((QRCodeReaderView) scanner.findViewById(R.id.qrcrv_activity_q_r_code_scanner_reader_view)).readFrame(qrCode(text));
        assertTrue(scanner.isFinishing());
        return ServerRule.next(scanner, InputAmountPaymentActivity.class);
    }

    @Test
    public void aStoresCodeScannedIsPaidFromTheBalanceAndTheStoreRated() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        final InputAmountPaymentActivity amount = scan("payment://seller_id=101");
        ServerRule.waitFor(() -> "火锅世家".equals(((TextView) amount.findViewById(R.id.tv_activity_input_amount_payment_name)).getText().toString()));
        ((EditText) amount.findViewById(R.id.et_activity_input_amount_payment_amount_of_money)).setText("100");
        ShadowLooper.idleMainLooper();
        amount.findViewById(R.id.b_activity_input_amount_payment_pay).performClick();
        ShadowActivity.IntentForResult toBill = OrderPayTest.askedFor(amount, PayForBuyOrderActivity.class);
        PayForBuyOrderActivity bill = Robolectric.buildActivity(PayForBuyOrderActivity.class, toBill.intent).setup().get();

        OrderPayTest.payWith(bill, 0);
        OrderPayTest.enterPaymentPassword(bill, "123456");
        ServerRule.waitFor(bill::isFinishing);
        assertTrue(rule.server.state.orders.get(0).paid);
        assertEquals(400, rule.server.user(13800000001L).sparemoney, 0.001);

        shadowOf(amount).receiveResult(toBill.intent, shadowOf(bill).getResultCode(), shadowOf(bill).getResultIntent());
        PaymentSuccessfulActivity success = ServerRule.next(amount, PaymentSuccessfulActivity.class);
        assertEquals("恭喜获得 100 积分", ((TextView) success.findViewById(R.id.tv_activity_payment_integral)).getText().toString());

        success.findViewById(R.id.tv_activity_payment_successful_immediately_comment).performClick();
        ShadowActivity.IntentForResult toRate = OrderPayTest.askedFor(success, StoreEvaluationActivity.class);
        StoreEvaluationActivity rate = Robolectric.buildActivity(StoreEvaluationActivity.class, toRate.intent).setup().get();
        ((StarBar) rate.findViewById(R.id.sb_activity_evaluation_seller_score)).setStarMark(4);
        ((EditText) rate.findViewById(R.id.et_activity_evaluation_evaluation_content)).setText("服务很好");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        rate.onImageSelected(Uri.fromFile(photo), 0);
        ShadowLooper.idleMainLooper();
        rate.findViewById(R.id.tv_activity_evaluation_commit).performClick();
        ServerRule.waitFor(rate::isFinishing);
        shadowOf(success).receiveResult(toRate.intent, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        assertTrue(success.isFinishing());

        JsonObject review = rule.server.state.reviews.get(rule.server.state.reviews.size() - 1).getAsJsonObject();
        assertEquals(101, review.get("store_id").getAsInt());
        assertEquals("服务很好", review.get("desc").getAsString());
        assertEquals(4, review.get("grade").getAsInt());
        assertEquals(1, review.getAsJsonArray("imglist").size());

        // the bill's pay record opens from its row and offers no second rating
        PayRecordListActivity records = Robolectric.buildActivity(PayRecordListActivity.class).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.lv_activity_pay_record_list_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        PayRecordDetailsActivity details = ServerRule.next(records, PayRecordDetailsActivity.class);
        final TextView money = (TextView) details.findViewById(R.id.tv_activity_pay_record_details_money);
        ServerRule.waitFor(() -> money.getText().length() > 0);
        assertEquals(android.view.View.GONE, details.findViewById(R.id.tv_activity_pay_record_details_evaluation).getVisibility());
    }

    @Test
    public void aCodeThatIsNoStoresClosesTheAmountScreenWithTheServersAnswer() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        InputAmountPaymentActivity amount = scan("https://example.com/not-a-store");
        ServerRule.waitFor(amount::isFinishing);
        assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
    }
}
