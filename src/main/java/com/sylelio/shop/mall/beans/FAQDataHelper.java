/*
 * Builds a fixed, in-memory set of FAQ data for the mall and hands it out through one lazily
 * created instance. The first call to getInstance constructs the helper and runs init, which calls
 * three builder methods in turn. Each builder pairs question titles with lists of answer lines in
 * child beans, wraps them in one category bean with a drawable resource, and returns it. The
 * category list lives in an instance field and is returned as-is, so every caller shares the same
 * list objects.
 */
package com.sylelio.shop.mall.beans;

import com.sylelio.shop.mall.R;

import java.util.ArrayList;

public class FAQDataHelper {

    /**
     * Shared instance; stays null until the first getInstance call, after which every call returns
     * this same object.
     */
    private static FAQDataHelper faqDataHelper;
    /**
     * Filled once by init with three categories in the order points, goods, orders.
     */
    private ArrayList<FAQDataBean> faqDataBeanArrayList;

    /**
     * Private so instances come only from getInstance, which runs init before the list can be
     * read.
     */
    private FAQDataHelper() {

    }

    /**
     * Builds the helper and its data only when the field is null; later calls return the cached
     * object without rebuilding anything.
     */
    public static FAQDataHelper getInstance() {
        if (faqDataHelper == null) {
            faqDataHelper = new FAQDataHelper();
            // init reads the static field, so it must run after the assignment above; calling it
            // first would dereference null.
            faqDataHelper.init();
        }
        return faqDataHelper;
    }

    private void init() {
        // Writes through the static reference, which here is the same object as this, so the
        // following lines can use the field directly.
        faqDataHelper.faqDataBeanArrayList = new ArrayList<>();
        // Insertion order fixes the category indices: 0 is points, 1 is goods, 2 is orders.
        faqDataBeanArrayList.add(buildPointsFaq());
        faqDataBeanArrayList.add(buildGoodsFaq());
        faqDataBeanArrayList.add(buildOrderFaq());
    }


    /**
     * 积分问题
     */
    private FAQDataBean buildPointsFaq() {
        // Each string is one answer line under its question; the three lists are attached to child
        // beans below.
        ArrayList<String> howToGetAnswers = new ArrayList<>();
        howToGetAnswers.add("目前积分获取方式只支持线下店内贴有示例优选标识的商铺；");
        howToGetAnswers.add("在贴有示例优选水牌的店铺内消费后，使用示例优选买单（支持支付宝、微信），可获得现金积分1：1兑换；");
        howToGetAnswers.add("后期根据活动内容，也可获得相应积分。敬请期待。");

        ArrayList<String> howToUseAnswers = new ArrayList<>();
        howToUseAnswers.add("积分可以在商城内可抵扣任意商品或其他线下娱乐消费；");
        howToUseAnswers.add("在选中商品后，点击【立即购买】→【确认订单】后，系统会自动计算您的积分在本商品中最高抵扣额度。下方【应付金额】栏中会显示最后支付金额。（例如：某商品最高积分抵扣额度为10积分，您有6积分。结算时，本商品自动抵扣6积分。下方应付金额为4元）");

        ArrayList<String> cancelAnswers = new ArrayList<>();
        cancelAnswers.add("如果您未成功支付，积分依然还在您的积分栏中；");
        cancelAnswers.add("如果后期因商品原因，退货处理，积分预计3-12个工作日内返回积分；");
        cancelAnswers.add("若遇到积分超过工作日未有返回的情况，请拨打客服电话：023-55550100咨询反馈。");

        // Question titles carry their own number prefix, so reordering the add calls would not
        // renumber them.
        FAQDataBean.FAQDataChildBean faqDataChildBean0 = new FAQDataBean.FAQDataChildBean("1.积分如何获取？", howToGetAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean1 = new FAQDataBean.FAQDataChildBean("2.积分如何使用？", howToUseAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean2 = new FAQDataBean.FAQDataChildBean("3.如果我取消订单或者退货，积分还在吗？", cancelAnswers);

        ArrayList<FAQDataBean.FAQDataChildBean> faqDataChildBeanArrayList = new ArrayList<>();
        faqDataChildBeanArrayList.add(faqDataChildBean0);
        faqDataChildBeanArrayList.add(faqDataChildBean1);
        faqDataChildBeanArrayList.add(faqDataChildBean2);
        // Title, the three questions and the faq_a drawable form the first category bean.
        return new FAQDataBean("积分问题", faqDataChildBeanArrayList, R.drawable.faq_a);
    }


    /**
     * 商品问题
     */
    private FAQDataBean buildGoodsFaq() {

        // A list may hold a single line, as here; a child bean with one answer is built the same
        // way as one with several.
        ArrayList<String> authenticityAnswers = new ArrayList<>();
        authenticityAnswers.add("平台所售商品获品牌厂家授权，保证正品。");

        ArrayList<String> warrantyAnswers = new ArrayList<>();
        warrantyAnswers.add("平台电器等商品，享受品牌商家全国联保服务，请妥善保管好售后证书。");

        ArrayList<String> qualityAnswers = new ArrayList<>();
        qualityAnswers.add("针对鲜活易腐商品，送达后请当场验收。若遇到商品问题，可当场拒绝。并联系示例优选客服处理；");
        qualityAnswers.add("若您收到商品有质量问题，请于48小时内及时拍照留证。并在【我的】→【订单详情页】→【申请售后】申请退款。我们会在24小时内的与您联系；");
        qualityAnswers.add("退货订单处理后，退款将在3-12个工作日内返还；");
        qualityAnswers.add("若遇退款未在工作日内返还的情况，请拨打客服电话：023-55550100咨询反馈。");

        ArrayList<String> returnPolicyAnswers = new ArrayList<>();
        returnPolicyAnswers.add("除贴身用品、鲜活易腐类、图书音像类、个人定制类商品暂不支持7天无理由退货外，其余均可在48小时内退换；");
        returnPolicyAnswers.add("经商品配送人员检查后并非示例优选出售的商品，也不接受退换申请；");
        returnPolicyAnswers.add("退换方法：【我的】→【订单详情页】→【申请售后】申请退款。我们会在24小时内的与您联系。");


        FAQDataBean.FAQDataChildBean faqDataChildBean0 = new FAQDataBean.FAQDataChildBean("1.商城内的商品是否是正品？", authenticityAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean1 = new FAQDataBean.FAQDataChildBean("2.商品是否支持全国联保？", warrantyAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean2 = new FAQDataBean.FAQDataChildBean("3.商品有质量问题，怎么办？", qualityAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean3 = new FAQDataBean.FAQDataChildBean("4.有哪些商品不支持退货的？", returnPolicyAnswers);

        // Four questions here against three for points; the number of child entries differs
        // between categories.
        ArrayList<FAQDataBean.FAQDataChildBean> faqDataChildBeanArrayList = new ArrayList<>();
        faqDataChildBeanArrayList.add(faqDataChildBean0);
        faqDataChildBeanArrayList.add(faqDataChildBean1);
        faqDataChildBeanArrayList.add(faqDataChildBean2);
        faqDataChildBeanArrayList.add(faqDataChildBean3);
        // Pairs the goods questions with the faq_b drawable for the second category.
        return new FAQDataBean("商品问题", faqDataChildBeanArrayList, R.drawable.faq_b);
    }


    /**
     * 订单问题
     */
    private FAQDataBean buildOrderFaq() {

        ArrayList<String> shippingTimeAnswers = new ArrayList<>();
        shippingTimeAnswers.add("您可以在【我的】→【订单详情】查看物流信息，我们会尽快给你送货上门；");
        shippingTimeAnswers.add("由于天气、物流供应配送延迟或不可抗力等原因可能会导致商品延误达到；");
        shippingTimeAnswers.add("买家付款成功后，平台将在24小时内完成发货（节假日等特殊情况除外），超时必补偿。");

        ArrayList<String> cancelOrderAnswers = new ArrayList<>();
        cancelOrderAnswers.add("若您还未支付，可以在【我的订单】→【待付款】中取消订单，重新选择；");
        cancelOrderAnswers.add("如果您的订单已发货，请致电客服人员：023-55550100 我们帮您处理。");

        ArrayList<String> unreachableAnswers = new ArrayList<>();
        unreachableAnswers.add("针对3小时水果生鲜同城配送的订单，若商品送达后无法与您联系，订单将为您保留到当日的21：00 。若当日21：00后仍无法与您联系，我们将会视为该订单为拒收。系统将为您执行退款操作。");

        ArrayList<String> shippingFeeAnswers = new ArrayList<>();
        shippingFeeAnswers.add("若您的订单消费≤39元，退换货运费由您承担；");
        shippingFeeAnswers.add("若您的订单消费≥39元，根据具体商品内容，运费会有不同处理方法。具体承担费用可致电客服电话：023-55550100进行咨询。");

        FAQDataBean.FAQDataChildBean faqDataChildBean0 = new FAQDataBean.FAQDataChildBean("1.下单后，为什么迟迟不发货？", shippingTimeAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean1 = new FAQDataBean.FAQDataChildBean("2.购买过程中，我不想要了怎么办？", cancelOrderAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean2 = new FAQDataBean.FAQDataChildBean("3.送货上门时，联系不到您该怎么办？", unreachableAnswers);
        FAQDataBean.FAQDataChildBean faqDataChildBean3 = new FAQDataBean.FAQDataChildBean("4.订单确定退款处理后，运费如何解决？", shippingFeeAnswers);

        ArrayList<FAQDataBean.FAQDataChildBean> faqDataChildBeanArrayList = new ArrayList<>();
        faqDataChildBeanArrayList.add(faqDataChildBean0);
        faqDataChildBeanArrayList.add(faqDataChildBean1);
        faqDataChildBeanArrayList.add(faqDataChildBean2);
        faqDataChildBeanArrayList.add(faqDataChildBean3);
        // Pairs the order questions with the faq_c drawable for the third and last category.
        return new FAQDataBean("订单问题", faqDataChildBeanArrayList, R.drawable.faq_c);
    }


    /**
     * Returns the internal list itself, not a copy, so any change a caller makes is seen by every
     * later caller of the shared instance.
     */
    public ArrayList<FAQDataBean> getFaqDataBeanArrayList() {
        return faqDataBeanArrayList;
    }
}
