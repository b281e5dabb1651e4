/*
 * Shows the order confirmation screen for one seller's goods from the shopping cart. It checks the
 * signed-in user against the expected owner, asks the server to prepare the order, then shows the
 * address, subtotal, freight, coupon, points and the amount to pay. Points and coupon changes are
 * recomputed locally in reDisplayNeedPayMoney, while a changed delivery method or a new address
 * reloads the prepared order from the server. Committing sends a prepareIndent request, removes
 * the ordered goods from the cart on success and opens payment. The parameters sent are kept, so
 * an unchanged second commit reuses the earlier result.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Response;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.OrderConfirmationGoodsListAdapter;
import com.sylelio.shop.mall.beans.MineCouponBean;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.beans.PrepareOrderResult;
import com.sylelio.shop.mall.beans.ShippingAddressBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.dialog.IntegralInputDialog;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * 订单确认
 * 确认支付数量和商品数目,运费,选择地址
 */
public class OrderConfirmationActivity extends TitleActivity {
    /**
     * Public request code for adding a new address. A RESULT_OK under it in onActivityResult
     * reloads the prepared order.
     */
    public static final int REQUEST_CODE_ADD_SHOP_ADDRESS = 256;

    /**
     * 底部运费
     */
    @Bind(R.id.tv_activity_order_confirmation_goods_freight)
    TextView tvFreight;

    /**
     * 合计金额
     */
    @Bind(R.id.tv_activity_order_confirmation_goods_total_amount)
    TextView tvSubTotal;

    /**
     * 实际支付
     */
    @Bind(R.id.tv_activity_order_confirmation_real_amount)
    TextView tvRealAmount;

    /**
     * 使用的优惠券
     */
    @Bind(R.id.tv_activity_order_confirmation_coupon)
    TextView tvCoupon;

    /**
     * 商品列表
     */
    @Bind(R.id.lwl_activity_order_confirmation_goods_list)
    LightWeightListView lwlGoodsList;

    /**
     * 以下是收货地址
     */
    //--------------------------------------------------------------

    /**
     * 地址选择栏
     */
    @Bind(R.id.ll_activity_order_confirmation_shop_address_bar)
    LinearLayout llShopAddressBar;

    /**
     * 配送方式
     */
    @Bind(R.id.rb_activity_order_confirmation_delivery_method)
    RadioGroup rgDeliveryMethod;

    /**
     * 默认地址为空时显示
     */
    @Bind(R.id.rl_view_empty_shipping_address_add_shop_address)
    View viewAddShopAddress;

    /**
     * 默认地址不为空时显示
     */
    @Bind(R.id.ll_view_shopping_address_displayer_default_address_bar)
    View viewDefaultShopAddressBar;

    /**
     * 收货人
     */
    @Bind(R.id.tv_view_shipping_address_displayer_shipment_receiver)
    TextView tvShipmentReceiver;

    /**
     * 详细收货地址
     */
    @Bind(R.id.tv_view_shipping_address_displayer_address)
    TextView tvShipmentAddress;

    /**
     * 联系电话
     */
    @Bind(R.id.tv_view_shipping_address_displayer_contact_phone)
    TextView tvShipmentContactPhone;

    /**
     * 积分使用情况
     */
    @Bind(R.id.tv_activity_order_confirmation_available_gradle)
    TextView tvAvailableGradle;

    /**
     * 平台栏  卖家为平台时显示
     */
    @Bind(R.id.ll_activity_order_confirmation_platform_bar)
    LinearLayout llPlatformBar;


    private OrderConfirmationGoodsListAdapter mListAdapter;

    /**
     * Intent extra keys read in onInitExtras. Both must be present or the activity throws.
     */
    public static final String EXTRA_OWNER = "extra.owner";
    public static final String EXTRA_SELLER = "extra.seller";

    /**
     * Codes passed with each ShoppingCentreRequest call and matched in handleResponseMessage to
     * tell the two kinds of response apart.
     */
    private static final int HANDLER_WHAT_PREPARE_ORDER = 0x101;
    private static final int HANDLER_WHAT_PREPARE_INDENT = 0x103;

    /**
     * 请求码选择收货地址
     */
    private static final int REQUEST_CODE_CHOICE_SHIPMENT_ADDRESS = 0x01;
    /**
     * 请求码支付
     */
    private static final int REQUEST_CODE_PAY = 0x02;

    /**
     * 请选择优惠券
     */
    private static final int REQUEST_CODE_CHOICE_COUPON = 3;

    /**
     * 拥有者
     */
    private String mOwner;

    /**
     * 期望的 拥有者
     */
    private String mExpectOwner;

    /**
     * Created in onViewInitialized, so it must exist before any reloadPreOrderData or commit call.
     */
    private ShoppingCentreRequest mShoppingCentreRequest;

    /**
     * 卖家商品
     */
    private Seller mSeller;

    /**
     * 配送方式  0 为自提  1 为配送
     */
    private int mDeliveryMethod = 1;

    /**
     * 使用的优惠券
     */
    private MineCouponBean mUseCoupon;

    /**
     * 运送地址
     */
    private ShippingAddressBean mShipmentAddress;

    /**
     * Last prepareOrder response. It is null until the first one arrives, and the coupon and
     * points handlers do nothing while it is null.
     */
    private PrepareOrderResult mPrepareOrderResult;

    /**
     * Result of the last successful prepareIndent. onCommitOrderClicked reuses it while the order
     * parameters match mRequest.
     */
    private PrepareIndentResult mPrepareIndentResult;


    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        mSeller = extras.getParcelable(EXTRA_SELLER);
        mExpectOwner = extras.getString(EXTRA_OWNER);
        // Both extras are mandatory: a missing seller or owner throws at once instead of failing
        // later in the list or the owner check.
        if (mSeller == null) {
            throw new NullPointerException("Seller can't be null.");
        }
        if (mExpectOwner == null) {
            throw new NullPointerException("Expect owner can't be null.");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    protected void onViewInitialized() {
        // The request object gets this activity's handler, and its replies come back through
        // handleResponseMessage.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        // The adapter lists only the single seller passed in the extras.
        mListAdapter = new OrderConfirmationGoodsListAdapter(Collections.singletonList(mSeller), this);
        lwlGoodsList.setAdapter(mListAdapter);
        // Switching the delivery method shows the address bar only for delivery, then refetches
        // the prepared order. The response overwrites the address and the points in use.
        rgDeliveryMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_activity_order_confirmation_one_self) {// 自提
                    llShopAddressBar.setVisibility(View.GONE);
                    mDeliveryMethod = 0;
                } else if (checkedId == R.id.rb_activity_order_confirmation_shop_delivery) {// 配送
                    llShopAddressBar.setVisibility(View.VISIBLE);
                    mDeliveryMethod = 1;
                }
                reloadPreOrderData(true);
            }
        });
    }

    /**
     * 重置计算数据
     */
    protected void resetData() {
        // Clears every value derived from earlier responses and choices, so a stale indent or
        // coupon cannot be committed after a reload. mUseIntegral goes back to -1, the "not
        // chosen" marker that reDisplayNeedPayMoney replaces with the server's points.
        mUseCoupon = null;
        mShipmentAddress = null;
        mPrepareOrderResult = null;
        mPrepareIndentResult = null;
        mUseIntegral = -1;
        tvAvailableGradle.setText(String.format(getString(R.string.format_available_integral), String.valueOf(0)));
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        resetData();
        // Only the user whose phone equals the expected owner may confirm. Another signed-in user
        // closes the screen, and a signed-out user is sent to log in with mOwner cleared.
        if (UserManager.getInstance().isSigned()) {
            SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
            // mOwner is later used as the cart key when the ordered goods are removed.
            mOwner = String.valueOf(user.getPhone());
            if (!mExpectOwner.equals(mOwner)) {
                finish();
            } else {
                reloadPreOrderData(true);
            }
        } else {
            mOwner = null;
            launchLoginActivity();
        }
    }

    /**
     * 更新预订单数据
     *
     * @param show 是否显示 等待圈圈
     */
    protected void reloadPreOrderData(boolean show) {
        // The flag affects only the progress circle; the request is sent either way.
        // handleResponseMessage dismisses the circle on both success and failure.
        if (show)
            showProgressCircle(false);
        mShoppingCentreRequest.prepareOrder(mSeller.getGoodses(), HANDLER_WHAT_PREPARE_ORDER);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.confirmation_order);
        whiteStatusBar();
        // Views are bound here, so the bound fields stay null until initViews runs, and the
        // platform bar check below depends on this line.
        ButterKnife.bind(this);

        // A seller id of "1" shows the platform bar; every other id hides it.
        if (mSeller.getSellerId().equals("1")) {
            llPlatformBar.setVisibility(View.VISIBLE);
        } else {
            llPlatformBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.rl_view_empty_shipping_address_add_shop_address)
    public void onAddShopAddressClicked() {
        launchActivityForResult(AddNewShippingAddressActivity.class, REQUEST_CODE_ADD_SHOP_ADDRESS);
    }


    @OnClick(R.id.tv_activity_order_confirmation_commit_order)
    public void onCommitOrderClicked() {
        if (mSeller == null) return;
        // Snapshot of the current seller, goods, points, address, coupon and delivery method. If
        // an indent was already prepared and none of these changed, the earlier result goes
        // straight to payment without a new request.
        OrderRequest orderRequest = buildRequest();
        if (mPrepareIndentResult != null && orderRequest.equals(mRequest)) {
            launchPaymentInfoActivity(mPrepareIndentResult);
        } else if (mDeliveryMethod == 1) {
            // Delivery needs an address with a non-empty id. Without one, only a toast is shown
            // and nothing is sent.
            if (mShipmentAddress == null || TextUtils.isEmpty(mShipmentAddress.getAddressid())) {
                showToast(R.string.must_choice_shopment_address);
            } else {
                showProgressCircle(false);
                // mRequest is stored before the reply arrives, so on success mPrepareIndentResult
                // matches it; a failed reply clears it in handleResponseMessage. Points of 0 or
                // below, including the -1 marker, are sent as 0.
                mRequest = orderRequest;
                mShoppingCentreRequest.prepareIndent(mSeller.getSellerId(), mSeller.getGoodses(),
                        mUseIntegral <= 0 ? 0 : mUseIntegral,
                        mShipmentAddress.getAddressid(),
                        mUseCoupon == null ? null : mUseCoupon.getFavorabledid(), mDeliveryMethod,
                        HANDLER_WHAT_PREPARE_INDENT);
            }
        } else {
            // Self pickup sends no address, and the points and coupon the amount shown takes off.
            showProgressCircle(false);
            mRequest = orderRequest;
            mShoppingCentreRequest.prepareIndent(mSeller.getSellerId(), mSeller.getGoodses(), mUseIntegral <= 0 ? 0 : mUseIntegral, null,
                    mUseCoupon == null ? null : mUseCoupon.getFavorabledid(), mDeliveryMethod, HANDLER_WHAT_PREPARE_INDENT);
        }

    }

    /**
     * Parameters of the last prepareIndent call. It is null when none was sent or the last one
     * failed.
     */
    private OrderRequest mRequest;

    /**
     * Points are cut to an int, so a fractional 87.65 from the decimal branch of
     * reDisplayNeedPayMoney compares as 87, and -1 becomes 0.
     */
    private OrderRequest buildRequest() {
        return new OrderRequest(mSeller.getSellerId(),
                mSeller.getGoodses(),
                mUseIntegral <= 0 ? 0 : (int) mUseIntegral,
                mShipmentAddress == null ? null : mShipmentAddress.getAddressid(),
                mUseCoupon == null ? null : mUseCoupon.getFavorabledid(),
                mDeliveryMethod);
    }

    @OnClick(R.id.ll_view_shopping_address_displayer_default_address_bar)
    public void onDefaultShipmentAddressClicked() {
        // Opens the address list in choice mode with the current address. The reply comes back
        // under REQUEST_CODE_CHOICE_SHIPMENT_ADDRESS.
        launchActivityForResult(ShippingAddressActivity.class, REQUEST_CODE_CHOICE_SHIPMENT_ADDRESS,
                "extra.choice.shipment.address", true,
                "extra.user.before.address", mShipmentAddress);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_PREPARE_ORDER:
                // The circle is dismissed before the success check, so it also closes on failure.
                // Failures show the text that CodeTable gives for the response.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onPrepareOrderDataObtained((PrepareOrderResult) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_PREPARE_INDENT:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // On success the ordered goods leave the owner's cart before the payment
                    // screen opens. The result is kept so a repeated commit with the same
                    // parameters skips the server.
                    ShopCartManager.getInstance().removeGoodsFromShoppingCart(mOwner, mSeller.getSellerId(), mSeller.getGoodses(), true);
                    mPrepareIndentResult = (PrepareIndentResult) response.obj;
                    launchPaymentInfoActivity(mPrepareIndentResult);
                } else {
                    mRequest = null;
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    protected void launchPaymentInfoActivity(PrepareIndentResult mPrepareIndentResult) {
        // Passes the prepared indent and its spare money. A RESULT_OK from the payment screen also
        // finishes this activity in onActivityResult.
        launchActivityForResult(PaymentInfoActivity.class, REQUEST_CODE_PAY, "extra.prepare.indent.result",
                mPrepareIndentResult, "extra.spare.money", mPrepareIndentResult.getSparemoney());
    }

    /**
     * 准备订单信息获取成功后,初始化数据
     *
     * @param result 准备订单后的结果
     */
    private void onPrepareOrderDataObtained(PrepareOrderResult result) {
        // Order matters here. The fraction and address are set first, and initIntegral must run
        // before reDisplayNeedPayMoney, which reads maxAvailableIntegral and mUseIntegral.
        mPrepareOrderResult = result;
        mShipmentAddress = result.getAddress();
        summinmoneyBehindDecimalNmber(result);

        setupDefaultAddressBar();

        //计算信息
        setupGoodsPrice(result);
        initIntegral(result);
        reDisplayNeedPayMoney();
    }

    /**
     * Fractional part of the minimum payable amount, for example 0.35 when summinmoney is 12.35. A
     * zero means the minimum is whole, and the decimal branch in reDisplayNeedPayMoney is skipped.
     */
    private double summinmoneyBehindDecimalNmber;

    /**
     * 计算最低支付金额的小数部分
     *
     * @param result 准备订单后的结果
     */
    private void summinmoneyBehindDecimalNmber(PrepareOrderResult result) {
        // A null result leaves the previous fraction in place.
        if (result != null) {
            Double summinmoney = result.getSumminmoney();
            summinmoneyBehindDecimalNmber = summinmoney - Math.floor(summinmoney);
        }
    }

    /**
     * Always true, so the decimal branch depends only on the points and fraction checks.
     */
    private static final boolean IS_SUPPORT_DECIMAL = true;
    /**
     * maxAvailableIntegral is this order's points cap and availableIntegral the points offered on
     * screen. initIntegral sets both, and the points dialog also sets availableIntegral.
     */
    private int maxAvailableIntegral;
    private int availableIntegral;

    private void initIntegral(PrepareOrderResult result) {
        try {
            // The cap is the shop money minus the minimum payable amount, rounded up: shopmoney
            // "100" and summinmoney 12.35 give ceil(87.65) = 88. A parse failure keeps the
            // previous cap, which is 0 on the first load.
            maxAvailableIntegral = (int) Math.ceil(Double.parseDouble(mPrepareOrderResult.getShopmoney())
                    - mPrepareOrderResult.getSumminmoney());

        } catch (Exception e) {

        }
        //getIntegral是未使用积分
        availableIntegral = (int) mPrepareOrderResult.getIntegral();
        // The user's points are capped at the limit: 50 points stay 50 and 200 become 88. The
        // result also becomes the points in use.
        availableIntegral = availableIntegral < maxAvailableIntegral ? availableIntegral : maxAvailableIntegral;
        mUseIntegral = availableIntegral;
    }

    /**
     * 计算实际支付金额
     *
     * @param pay       总支付
     * @param integal   可使用的积分
     * @param money     最低支付金额
     * @param shopmoney 积分与金额的兑换比例
     * @return 扣除积分后的金额
     */
    private double computeNeedPayMoney(double pay, int integal, double money, float shopmoney) {
        // Stores the capped points as the points in use, then subtracts their money value. With
        // pay 90, 50 points, minimum 12 and rate 10, 50 / 10 = 5 comes off, leaving 85.
        int integral = getAvailableIntegral(pay, integal, money, mUseCoupon == null ? -1 : Double.parseDouble(mUseCoupon.getPrice()), shopmoney);
        mUseIntegral = integral;
        double realPayMoney = integral / shopmoney;
        return pay - realPayMoney;
    }

    /**
     * 计算可使用的积分数量
     *
     * @param pay       支付金额
     * @param integal   积分数量
     * @param money     最小可用金额
     * @param coupon    优惠券金额
     * @param shopmoney 积分与金额的兑换比例
     * @return 可使用的积分数量
     */
    private int getAvailableIntegral(double pay, double integal, double money, double coupon, float shopmoney) {
        // Caps the points at what the gap above the minimum is worth, rounded up. With pay 90,
        // minimum 12 and rate 10, ceil(78 × 10) = 780 points are allowed, so 1000 points become
        // 780 and 50 stay 50.
        double maxDeductiblePrice = pay - money;
        int shopMoneyUsePer = (int) Math.ceil(maxDeductiblePrice * shopmoney);
        if (integal >= shopMoneyUsePer) {
            integal = shopMoneyUsePer;
        } else {
            integal = (int) integal;
        }
        return (int) integal;
    }

    /**
     * 获取可以使用的优惠券金额
     *
     * @param pay     支付总额
     * @param money   最小可用额度
     * @param coupon  优惠券金额
     * @return 可抵扣的金额, 不可用时为 -1
     */
    private double getAvailableCouponAmount(double pay, double money, double coupon) {
        // The coupon takes off no more than the gap above the minimum. With pay 90 and minimum 12,
        // a 100 coupon gives 78 and a 20 coupon gives 20; a coupon of -1, or no chosen coupon,
        // gives -1.
        double couponAmount = pay - money;
        if (coupon != -1) {
            couponAmount = Math.min(couponAmount, coupon);
            return mUseCoupon == null ? -1 : couponAmount;
        } else
            return -1;
    }

    //使用的积分
    private double mUseIntegral = -1;

    private void reDisplayNeedPayMoney() {
        if (mPrepareOrderResult != null) {
            // Freight is taken out first so the coupon and points reduce only the goods amount. It
            // is added back when the amount to pay is shown.
            double pay = mPrepareOrderResult.getTotalmoney() - mPrepareOrderResult.getFreightmoney();
            double money = mPrepareOrderResult.getSumminmoney();
            double coupon = 0;
            if (mUseCoupon != null) {
                // coupon holds the amount actually taken off; without a coupon it stays 0.
                coupon = getAvailableCouponAmount(pay, money, Double.parseDouble(mUseCoupon.getPrice()));
                tvCoupon.setText(String.format(Locale.US, getString(R.string.use_coupon_type),
                        String.valueOf(mUseCoupon.getPrice()), coupon));
            } else {
                tvCoupon.setText(R.string.use_coupon);
            }

            // Uses the server's points when none were chosen (-1), otherwise the chosen points cut
            // to an int.
            int integal = (int) (mUseIntegral == -1 ? (int) mPrepareOrderResult.getIntegral() : mUseIntegral);
            int shopmoney = mPrepareOrderResult.getIntegalmoney();
            tvAvailableGradle.setText(String.format(Locale.US, getString(R.string.format_use_integral_and_max_integral), String.valueOf(availableIntegral), String.valueOf(maxAvailableIntegral)));
            //如果IS_SUPPORT_DECIMAL 允许小数支付
            // && 使用了积分  (mUseIntegral == -1 ? (int) mPrepareOrderResult.getIntegral()  记录了可以使用积分的数目
            // 已经达到了最大值maxAvailableIntegral 并且  还有小数
            // 支持小数则减少到最小可以使用金额 总体金额减去小数支付部分
            if ((IS_SUPPORT_DECIMAL && integal == maxAvailableIntegral && summinmoneyBehindDecimalNmber > 0)) {
                double summoney = pay - coupon;
                double summinmoney = mPrepareOrderResult.getSumminmoney();
                mUseIntegral = summoney - summinmoney;
                tvRealAmount.setText(String.format(Locale.US, "\u00a5%.2f", summinmoney + mPrepareOrderResult.getFreightmoney()));
            } else
                tvRealAmount.setText(String.format(Locale.US, "\u00a5%.2f", (computeNeedPayMoney(pay - coupon, integal, money, shopmoney) + mPrepareOrderResult.getFreightmoney())));
        }
    }

    /**
     * 设置商品信息价格
     *
     * @param result 响应结果
     */
    private void setupGoodsPrice(PrepareOrderResult result) {
        // The subtotal shows the server's total money, which reDisplayNeedPayMoney treats as
        // including freight. The freight field shows the freight alone.
        tvSubTotal.setText(String.format(Locale.US, "\uffe5%.2f", result.getTotalmoney()));
        tvFreight.setText(String.format(Locale.US, "%.2f",result.getFreightmoney()));
    }

    /**
     * 设置默认的收货地址
     */
    private void setupDefaultAddressBar() {
        // An address with an empty id counts as missing, the same test onCommitOrderClicked uses.
        // INVISIBLE keeps the hidden view's space in the layout.
        if (mShipmentAddress == null || TextUtils.isEmpty(mShipmentAddress.getAddressid())) {
            viewAddShopAddress.setVisibility(View.VISIBLE);
            viewDefaultShopAddressBar.setVisibility(View.INVISIBLE);
        } else {
            viewAddShopAddress.setVisibility(View.INVISIBLE);
            viewDefaultShopAddressBar.setVisibility(View.VISIBLE);
            tvShipmentAddress.setText(String.format(Locale.US, getString(R.string.format_shipment_address_address), mShipmentAddress.getAddress()));
            tvShipmentContactPhone.setText(String.format(Locale.US, getString(R.string.format_shipment_address_contact_phone), mShipmentAddress.getPhone()));
            tvShipmentReceiver.setText(String.format(Locale.US, getString(R.string.format_shipment_address_receiver), mShipmentAddress.getName()));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOICE_SHIPMENT_ADDRESS://选择地址完毕后
                boolean needRefresh = false;
                if (resultCode == RESULT_OK) {
                    // The chooser can report that the address no longer exists. That case reloads
                    // the order to get the server's address.
                    if (data != null && data.getBooleanExtra("extra.user.address.not.exist", false)) {
                        reloadPreOrderData(true);
                    } else {
                        ShippingAddressBean addressBean = data.getParcelableExtra("extra.choice.result");
                        if (addressBean != null) {
                            // A chosen address triggers a reload only when there was none before;
                            // replacing one address with another just redraws the bar.
                            if (mShipmentAddress == null) {
                                needRefresh = true;
                            }
                            mShipmentAddress = addressBean;
                            if (needRefresh) {
                                reloadPreOrderData(true);
                            }
                        }
                        setupDefaultAddressBar();
                    }
                }
                break;
            case REQUEST_CODE_PAY:
                if (resultCode == RESULT_OK) {
                    // The order was paid, so success is passed to the caller and this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case REQUEST_CODE_CHOICE_COUPON:
                if (resultCode == RESULT_OK) {
                    // A new coupon changes only local amounts, so no server call is made.
                    MineCouponBean couponBean = data.getParcelableExtra("data_bean");
                    mUseCoupon = couponBean;
                    reDisplayNeedPayMoney();
                }
                break;
            case REQUEST_CODE_ADD_SHOP_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // A newly added address is fetched through a fresh prepareOrder, whose
                    // response supplies the address.
                    reloadPreOrderData(true);
                }
                break;
        }
    }


    @OnClick(R.id.ll_activity_order_confirmation_coupon_bar)
    public void onCouponBarClicked() {
        // Does nothing until the prepared order arrives, because the coupon list and the goods
        // price come from it.
        if (mPrepareOrderResult != null)
            launchActivityForResult(ChoiceCouponActivity.class, REQUEST_CODE_CHOICE_COUPON,
                    "extra.choice.mode", true, "extra.coupon.list",
                    mPrepareOrderResult.getFavorable(),
                    "extra.goods.price", mPrepareOrderResult.getTotalmoney());
    }

    /**
     * 单击了积分使用
     */
    @OnClick(R.id.ll_activity_order_confirmation_16)
    void OnIntegralClicked() {
        if (mPrepareOrderResult != null) {
            // The dialog gets the user's points and the cap, and only a callback with tag 0 is
            // acted on.
            IntegralInputDialog dialog = IntegralInputDialog.newInstance((int) mPrepareOrderResult.getIntegral(), maxAvailableIntegral);
            dialog.setCallBack(new com.alnelin.common.utils.Callback<Integer>() {
                @Override
                public void onCallback(Integer result, int tag) {
                    if (tag == 0) {
                        // A negative entry such as -5 is stored as -1, so reDisplayNeedPayMoney
                        // falls back to the server's points.
                        result = result < 0 ? -1 : result;
                        mUseIntegral = result;
                        availableIntegral = result;
                        reDisplayNeedPayMoney();
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        }
    }

    /**
     * Value snapshot of the parameters of a prepareIndent call. equals and hashCode cover all six
     * fields, so a change in any of them forces a new request on commit.
     */
    private static class OrderRequest {
        String sellerId;//商家Id
        ArrayList<Goods> goodses;//商品集合
        int integral;//积分
        String addressId;//地址Id
        String favorabledid;//优惠Id
        int deliveryMethod;//物流方式

        OrderRequest(String sellerId, ArrayList<Goods> goodses, int integral, String addressId, String favorabledid, int deliveryMethod) {
            this.sellerId = sellerId;
            this.goodses = goodses;
            this.integral = integral;
            this.addressId = addressId;
            this.favorabledid = favorabledid;
            this.deliveryMethod = deliveryMethod;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderRequest that = (OrderRequest) o;

            //noinspection SimplifiableIfStatement
            if (integral != that.integral) return false;
            if (deliveryMethod != that.deliveryMethod) return false;
            if (sellerId != null ? !sellerId.equals(that.sellerId) : that.sellerId != null)
                return false;
            // The goods list is compared with ArrayList.equals, element by element, using Goods'
            // own equals.
            if (goodses != null ? !goodses.equals(that.goodses) : that.goodses != null)
                return false;
            if (addressId != null ? !addressId.equals(that.addressId) : that.addressId != null)
                return false;
            return !(favorabledid != null ? !favorabledid.equals(that.favorabledid) : that.favorabledid != null);
        }

        @Override
        public int hashCode() {
            int result = sellerId != null ? sellerId.hashCode() : 0;
            result = 31 * result + (goodses != null ? goodses.hashCode() : 0);
            result = 31 * result + integral;
            result = 31 * result + (addressId != null ? addressId.hashCode() : 0);
            result = 31 * result + (favorabledid != null ? favorabledid.hashCode() : 0);
            result = 31 * result + deliveryMethod;
            return result;
        }
    }
}
