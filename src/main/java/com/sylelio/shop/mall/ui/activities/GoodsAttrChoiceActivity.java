/*
 * Bottom sheet where the user picks one value per attribute group of a platform goods item, sees
 * the matching price, sales and quantity, and then adds it to the cart or goes on to order
 * confirmation. The goods details arrive as a Parcelable extra. GoodsAttrAdapter reports each
 * change of selection through onAttrChange, which matches the chosen attribute ids against the
 * details' price list. Every handler reads the quantity back from tvNum's text, so that text is
 * the shared quantity state. TranslationFromBottom opens and closes the sheet, and finish runs
 * when the closing animation ends.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.animations.TranslationFromBottom;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.GoodsAttrAdapter;
import com.sylelio.shop.mall.beans.Freight;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the adapter's AttrChangeListener; the adapter gets this both in its constructor and
 * through setAttrChangeListener.
 */
public class GoodsAttrChoiceActivity extends BaseCommonActivity implements GoodsAttrAdapter.AttrChangeListener {

    private static final String EXTRA_GOODS_DETAILS = "extra.goods.details";
    @Bind(R.id.ehlv_activity_goods_attr_choice_attrs)//商品属性选择
    ListView mAttrsGrid;

    @Bind(R.id.t_activity_goods_attr_choice_price)//商品金额
    TextView tvPrice;
    @Bind(R.id.t_activity_goods_attr_choice_sales)//商品销量
    TextView tvSales;
    @Bind(R.id.riv_activity_goods_attr_choice_pic)//商品图片
    ImageView ivPic;
    @Bind(R.id.tv_view_list_adapter_goods_list_goods_num)//商品数量
    TextView tvNum;

    @Bind(R.id.fl_activity_goods_attr_choice_background)
    View vBackground;//背景
    @Bind(R.id.ll_activity_goods_attr_choice_content_view)
    View vContentView;//内容
    @Bind(R.id.v_activity_goods_attr_choice_background_view)
    View vBackgroundView;//作用是 帮助背景显示 (打开和关闭的时候)

    private PlatformSelfGoodsDetails mGoodsDetails;//商品详情
    private GoodsAttrAdapter mGoodsAttrAdapter;//属性的adapter
    private TranslationFromBottom mTranslationFromBottom;//底部平移

    /**
     * Set from the details type in onInitExtras; when true the quantity is held at one and adding
     * to the cart is refused.
     */
    private boolean isNew;//是否新人专享

    public static void launchMe(CommonActivity activity, PlatformSelfGoodsDetails details) {
        Intent intent = new Intent(activity, GoodsAttrChoiceActivity.class);
        intent.putExtra(EXTRA_GOODS_DETAILS, details);
        activity.startActivity(intent);
    }

    public static void launchMeForResult(CommonActivity activity, PlatformSelfGoodsDetails details, int requestCode) {
        Intent intent = new Intent(activity, GoodsAttrChoiceActivity.class);
        intent.putExtra(EXTRA_GOODS_DETAILS, details);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        // mGoodsDetails is used on the very next line, so this screen has to be started through
        // launchMe or launchMeForResult, which put the extra in place.
        mGoodsDetails = extras.getParcelable(EXTRA_GOODS_DETAILS);
        isNew = mGoodsDetails.getType() == 2;//新人专享
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_attr_choice;
    }

    /**
     * Reads bound views such as mAttrsGrid, so ButterKnife.bind in initViews must have run before
     * this.
     */
    @Override
    protected void onViewInitialized() {
        //设置属性以及 相关的监听
        mGoodsAttrAdapter = new GoodsAttrAdapter(mGoodsDetails.getGoodsAttrs(), this);
        mAttrsGrid.setAdapter(mGoodsAttrAdapter);
        ImageLoader.getInstance().display(ivPic, mGoodsDetails.getLogo());

        mGoodsAttrAdapter.setAttrChangeListener(this);
        // Caps the attribute list at 240dp, so a long list scrolls rather than growing past that
        // height.
        ViewUtils.setListViewMaxHeight(mAttrsGrid, ViewUtils.dp2pxF(240));

        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change passes through here, including setText calls from the
                // handlers. For new-user goods, a 2 set by the plus button is reset to 1 with a
                // toast. That reset calls this method again with 1, so it stops there.
                int num = getCurrentNum();
                if (isNew && num > 1) {
                    tvNum.setText("1");
                    showToast(R.string.is_new_notsupport_only_buy_one);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // out() runs after the first layout to open the sheet, and in() runs from onBackPressed to
        // close it. Only the in-animation listener is set, and its end calls finish.
        mTranslationFromBottom = new TranslationFromBottom(vBackground, vBackgroundView, vContentView);
        mTranslationFromBottom.setInAnimListener(new TranslationFromBottom.AnimListener() {
            @Override
            public void onAnimStart() {

            }

            @Override
            public void onAnimEnd() {
                finish();
            }
        });

        //布局完成后执行弹出动画
        vBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the opening animation run once, not on every
                // later layout pass.
                vBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTranslationFromBottom.out();
            }
        });
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean translationStatusBar, boolean translationNavigationBar, int resIdStatusBar, int resIdNavigationBar, boolean isCustomStatusBarTint, boolean isLightStatusBar) {

    }

    /**
     * 属性变换的 回调方法
     *
     * @param attr 当前设置的属性
     */
    @Override
    public void onAttrChange(HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> attr) {
        // When the chosen ids match no price entry, getPrice returns null, and the shown price,
        // sales and quantity stay as they were.
        ALog.e(TAG, attr);
        //找出对应的价格
        ArrayList<String> ids = getChoiceAttrsId(attr);
        PlatformSelfGoodsDetails.Price price = (getPrice(ids));
        if (price != null) {
            updateInfo(price);
        }
    }

    @NonNull
    protected ArrayList<String> getChoiceAttrsId(HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> attr) {
        Collection<PlatformSelfGoodsDetails.GoodsAttr> values = attr.values();
        ArrayList<String> ids = new ArrayList<>();
        for (PlatformSelfGoodsDetails.GoodsAttr goodsAttr : values) {
            ids.add(goodsAttr.getAttributeid());
        }
        return ids;
    }

    /**
     * Returns the first price entry whose comma-separated attribute_id holds the same ids as the
     * selection in any order, or null. Both lists are sorted as strings, so attribute_id 12,5
     * becomes [12, 5], and a selection of [5, 12] also sorts to [12, 5] and matches. The caller's
     * list is sorted in place. Entries with an empty attribute_id are skipped.
     */
    private PlatformSelfGoodsDetails.Price getPrice(ArrayList<String> ids) {
        List<PlatformSelfGoodsDetails.Price> price = mGoodsDetails.getPriceList();
        Iterator<PlatformSelfGoodsDetails.Price> iterator = price.iterator();
        while (iterator.hasNext()) {
            PlatformSelfGoodsDetails.Price price1 = iterator.next();
            String id = price1.getAttribute_id();
            if (TextUtils.isEmpty(id))
                continue;
            String[] idss = id.split(",");
            List<String> attrIds = Arrays.asList(idss);
            Collections.sort(attrIds);
            Collections.sort(ids);
            if (isEqual(attrIds, ids))
                return price1;
        }
        return null;
    }

    /**
     * Compares two sorted lists element by element; two nulls at the same index count as equal,
     * and lists of different sizes never match.
     */
    private boolean isEqual(List<String> one, List<String> two) {
        if (one.size() != two.size())
            return false;
        for (int i = 0; i < one.size(); i++) {
            String oneItem = one.get(i);
            String twoItem = two.get(i);
            if ((oneItem == null && twoItem != null) || (oneItem != null && twoItem == null))
                return false;
            if (oneItem != null && twoItem != null) {
                if (!oneItem.equals(twoItem))
                    return false;
            }
        }
        return true;
    }

    /**
     * 更新价格/数量/销量等信息
     *
     * @param price
     */
    private void updateInfo(PlatformSelfGoodsDetails.Price price) {
        tvPrice.setText(String.format(Locale.US, getString(R.string.format_money), price.getMoney()));//设置金额
        tvSales.setText(String.format(Locale.US, getString(R.string.format_goods_attr_sales), String.valueOf(price.getSlod())));//设置售卖
        // Each price match resets the quantity to 1, or to 0 when that entry has no stock. The
        // text watcher sees this change too.
        tvNum.setText(String.valueOf(price.getStock() <= 0 ? 0 : 1));//设置数量

        ImageLoader.getInstance().display(ivPic, mGoodsDetails.getLogo());//商品图片
    }

    /**
     * 添加事件
     */
    @OnClick(R.id.iv_view_list_adapter_goods_list_plus)
    public void onAddClicked() {
        // Plus is refused until the selection matches a price entry. With stock 3, a quantity of 2
        // becomes 3, while a quantity of 3 shows the stock toast.
        int num = getCurrentNum();

        PlatformSelfGoodsDetails.Price price = getPriceByChoiceAttr();
        if (price != null) {
            if (price.getStock() > num)//增加商品
                tvNum.setText(String.valueOf(num + 1));
            else
                showToast(R.string.goods_stock_insuff);
        } else {
            showToast(R.string.please_choice_goods_attr_before);
        }
    }

    /**
     * 根据属性 ,查询相应价格.
     */
    @Nullable
    protected PlatformSelfGoodsDetails.Price getPriceByChoiceAttr() {
        // Uses the adapter's current selection; returns null when the chosen ids match no price
        // entry.
        HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> choiceList = mGoodsAttrAdapter.
                getChoiceGoodsAttrList();
        ArrayList<String> ids = getChoiceAttrsId(choiceList);
        return getPrice(ids);
    }

    /**
     * 获取当前数量
     *
     * @return 当前数量
     */
    protected int getCurrentNum() {
        // Text that isDigitsOnly rejects, such as a minus sign or letters, counts as 0.
        String strNum = tvNum.getText().toString();
        int num = 0;
        if (TextUtils.isDigitsOnly(strNum)) {
            num = Integer.parseInt(strNum);
        }
        return num;
    }

    /**
     * 减少事件
     */
    @OnClick(R.id.iv_view_list_adapter_goods_list_subtract)
    public void onSubClicked() {
        int num = getCurrentNum();
        // Clamped so the quantity never goes below 0; unlike plus, this needs no price match.
        tvNum.setText(String.valueOf(Math.max(0, num - 1)));
    }

    /**
     * 加入购物车事件.
     */
    @OnClick(R.id.tv_activity_goods_attr_choice_add_to_card)
    public void onAddToCartClicked() {
        // Checks run in this order: new-user goods, every attribute group chosen, quantity above
        // 0, signed in, then a price entry with at least that much stock. The first check that
        // fails shows its toast or opens login.
        if (isNew) {//新用户专享
            showToast(getString(R.string.is_new_notsupport_not_support_shopping_card));
            return;
        }
        HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> choiceList = mGoodsAttrAdapter.
                getChoiceGoodsAttrList();
        List<PlatformSelfGoodsDetails.GoodsAttrList> attrs = mGoodsDetails.getGoodsAttrs();
        // The selection map holds one entry per group, so equal sizes mean each group has a chosen
        // value.
        if (attrs.size() == choiceList.size()) {
            if (getCurrentNum() > 0) {
                if (UserManager.getInstance().isSigned()) {
                    ArrayList<String> ids = getChoiceAttrsId(choiceList);
                    PlatformSelfGoodsDetails.Price price = getPrice(ids);
                    if (price != null && price.getStock() >= getCurrentNum()) {
                        // buildSeller puts exactly one Goods into the seller, and get(0) reads it
                        // back.
                        Seller seller = buildSeller(price);
                        Goods goods = seller.getGoodses().get(0);
                        SimpleUser curUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
                        // The cart is keyed by the signed-in user's phone, turned into a string.
                        ShopCartManager.getInstance().addGoodsToShoppingCart(String.valueOf(curUser.getPhone()), seller, goods);
                        onBackPressed();
                    } else
                        showToast(R.string.goods_stock_insuff);

                } else {
                    launchLoginActivity();
                }
            } else {
                showToast(R.string.please_choice_add_to_shop_cart_goods_num);
            }
        } else {
            showToast(R.string.please_choice_goods_attr);
        }
    }

    /**
     * 购买事件.
     */
    @OnClick(R.id.tv_activity_goods_attr_choice_buy)
    public void onBuyClicked() {
        // Runs the same checks as add to cart, except there is no new-user block and stock is
        // checked before sign-in. New-user goods can reach here, with quantity held at 1 by the
        // text watcher.
        HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> choiceList = mGoodsAttrAdapter.
                getChoiceGoodsAttrList();
        List<PlatformSelfGoodsDetails.GoodsAttrList> attrs = mGoodsDetails.getGoodsAttrs();

        if (attrs.size() == choiceList.size()) {
            if (getCurrentNum() > 0) {
                ArrayList<String> ids = getChoiceAttrsId(choiceList);
                PlatformSelfGoodsDetails.Price price = getPrice(ids);
                if (price != null && price.getStock() >= getCurrentNum()) {
                    Seller seller = buildSeller(price);

                    if (UserManager.getInstance().isSigned()) {

                        // OrderConfirmationActivity receives the seller holding one goods item and
                        // the owner's phone under these two keys.
                        launchActivity(OrderConfirmationActivity.class, "extra.seller", seller
                                , "extra.owner", String.valueOf(((SimpleUser) UserManager.getInstance()
                                        .getCurrentUser()).getPhone()));
                        onBackPressed();
                    } else {
                        launchLoginActivity();
                    }
                } else showToast(R.string.goods_stock_insuff);

            } else {
                showToast(R.string.please_choice_buy_goods_num);
            }
        } else {
            showToast(R.string.please_choice_goods_attr);
        }
    }

    /**
     * 构建 {@link Seller} 对象
     *
     * @return 返回一个Seller 对象
     */
    public Seller buildSeller(PlatformSelfGoodsDetails.Price price) {
        // Wraps the chosen price in a seller with id 1, the platform-self name and the details
        // logo. The seller has a single freight whose freight money comes from the details.
        Freight freight = new Freight();
        freight.setFreightid("0");
        freight.setMoney(-1);
        freight.setFreightmoney(mGoodsDetails.getFreight());

        Seller seller = new Seller("1", getString(R.string.platform_self), null, mGoodsDetails.getLogo(
        ), null, Arrays.asList(freight));
        Goods goods = buildGoods(price);
        // Replaces the 1 set in buildGoods with the quantity currently shown.
        goods.setNum(getCurrentNum());
        ArrayList<Goods> goodses = new ArrayList<>();
        goodses.add(goods);
        seller.setGoodses(goodses);
        return seller;
    }

    @NonNull
    protected Goods buildGoods(PlatformSelfGoodsDetails.Price price) {

        String goodsImg = null;
        // Uses the first shop image, or null when the list is null or empty.
        if (mGoodsDetails.getShopimg() != null && !mGoodsDetails.getShopimg().isEmpty())
            goodsImg = mGoodsDetails.getShopimg().get(0);

        Goods goods = new Goods(price.getShop_id(), mGoodsDetails.getShopname(), goodsImg, price.getMoney(), price.getSlod());
        goods.setPriceId(price.getShop_price_id());
        goods.setNum(1);
        goods.setAttrs(mGoodsAttrAdapter.getChoiceGoodsAttrList());
        return goods;
    }

    @Override
    public void onBackPressed() {
        // Back plays the closing animation, whose end calls finish. The normal back behaviour
        // applies only when the animator was never created.
        if (mTranslationFromBottom != null)
            mTranslationFromBottom.in();
        else super.onBackPressed();
    }
}
