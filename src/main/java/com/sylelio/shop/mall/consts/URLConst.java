/*
 * Collects the shop server's HTTP endpoints together with the base-URL settings that BaseURLConst
 * asks for: application name, host, port and the rule for joining an action path onto the base
 * URL. Host and port come from JVM system properties when they are set, and otherwise from
 * compile-time defaults picked by a local-server flag. Each endpoint is a public static String
 * path. concatAction turns such a path into a full URL, so a path may be written with or without
 * its leading slash. Several names hold the same path, and each one is an independent constant.
 */
package com.sylelio.shop.mall.consts;

import com.alnelin.common.requests.BaseURLConst;

/**
 * Http请求地址 汇总类,集中管理项目Http接口信息
 *
 */
public class URLConst extends BaseURLConst {
    /**
     * Application name handed to BaseURLConst through getApplicationName; it is a fixed literal
     * and is not read from any property.
     */
    private static final String APP_NAME =  "greenpepper";
    //默认开发为服务器环境,除非切换
    private static final boolean IS_LOCAL_SERVER = "false".equals("true");
    /**
     * The flag above compares two different string literals, so it is false and DOMAIN takes the
     * second, non-local host; using the local host means making that comparison true. getDomain
     * falls back to this value only when shop.server.host is not set.
     */
    private static final String DOMAIN =  IS_LOCAL_SERVER ? "192.168.0.168" : "203.0.113.42";
    /**
     * Follows the same flag as DOMAIN, so the default port is 8080, or 80 when the local flag is
     * true; getPort uses it only when shop.server.port is absent or not an integer.
     */
    private static final int PORT =  IS_LOCAL_SERVER ? 80 : 8080;
    public static final String LAUNCHER_PIC_PATH = "";


    @Override
    public String getApplicationName() {
        return APP_NAME;
    }

    /**
     * The system properties shop.server.host and shop.server.port, when set, point the app at
     * another server (the tests and the start set them to the local stand-in).
     */
    @Override
    public String getDomain() {
        // The property is read on every call rather than cached, so setting shop.server.host at
        // run time changes every URL built afterwards; when it is unset, the default host above is
        // returned.
        return System.getProperty("shop.server.host", DOMAIN);
    }

    /**
     * Declared as int, so the boxed value from Integer.getInteger is unboxed on return; the PORT
     * default keeps that value from being null.
     */
    @Override
    public int getPort() {
        // Integer.getInteger decodes the property and falls back to PORT when the property is
        // missing or cannot be parsed: shop.server.port=9090 gives 9090, while
        // shop.server.port=abc gives 8080. Like getDomain, it is evaluated on each call.
        return Integer.getInteger("shop.server.port", PORT);
    }

    /**
     * Joins an action path onto getBaseURL so that exactly one slash separates them, whichever
     * side already carries it. The action must not be null, because startsWith is called on it
     * directly.
     */
    @Override
    public String concatAction(String action) {
        // Fetched once per call, so all four branches below work on the same base string.
        String baseURL = getBaseURL();
        String urlPath;
        // Four cases cover the slash on each side; some constants here, such as SIGN_ACTION, are
        // written without a leading slash and take the else branch.
        if (action.startsWith("/")) {
            if (baseURL.endsWith("/")) {
                // Both sides have a slash, so the action's first character is dropped to avoid a
                // double slash: base x/ with action /a.do gives x/a.do.
                String substring = action.substring(1, action.length());
                urlPath = baseURL + substring;
            } else {
                // Only the action carries the slash, so plain concatenation leaves one separator:
                // base x with /a.do gives x/a.do.
                urlPath = baseURL + action;
            }
        } else {
            if (baseURL.endsWith("/")) {
                // Only the base ends with a slash, so the action is appended as is: base x/ with
                // a.do gives x/a.do.
                urlPath = baseURL + action;
            } else {
                // Neither side has a slash, so one is inserted: base x with
                // usercontroller/signin.action gives x/usercontroller/signin.action. An empty
                // action also lands here and yields the base plus a trailing slash.
                urlPath = baseURL + "/" + action;
            }
        }
        return urlPath;
    }

    @Override
    public String getImageUploadUrl() {
        // Hands back the bare upload path constant without passing it through concatAction, so the
        // result is relative unless the caller joins it with the base.
        return UPLOAD_IMGS_ACTION;
    }

    @Override
    public String getAudioUploadUrl() {
        return null;
    }

    /**
     * 获取验证码
     */
    public static final String GET_VERIFY_CODE_ULR = "/usercontroller/getphonecode.do";

    /**
     * 判断验证过的验证码 是否和用户刚才输入的验证码一致.
     */
    public static final String JUDGE_VERIFY_CODE_ULR = "/usercontroller/getphonecode.do";

    /**
     * 注册新用户
     */
    public static final String REGISTER_NEW_USER_ULR = "/usercontroller/registeruser.do";

    /**
     * 登录接口
     */
    public static final String LOGIN_URL = "/usercontroller/userlogin.do";

    /**
     * 第三方登录接口
     */
    public static final String THIRD_PART_LOGIN = "/usercontroller/threelogin.do";


    /**
     * 忘记密码接口
     */
    public static final String FOR_GOT_PASSWORD_ACTION  = "/usercontroller/forgetpwd.do";

    /**
     * 版本检测接口
     */
    public static final String VERSION_CHECK_URL = "/version/version.xml";

    /**
     * 绑定手机号接口  三方登录时 提示绑定手机
     */
    public static final String BIND_PHONE_ACTION  = "/usercontroller/threebindingphone.action";

    /**
     * 获取省份接口
     */
    public static final String GET_PRVINCE_URL = "/systemcontroller/getprvince.do";

    /**
     * Same district path as GET_PARENT_AREA_FILTER_CONDITION_BY_ID_ACTION and
     * GET_CHILD_AREA_FILTER_CONDITION_ACTION; each is a separate constant, so editing one path
     * leaves the others on the old endpoint.
     */
    public static final String GET_ZONE_URL = "/systemcontroller/getdistrict.do";

    /**
     * 获取所有地区信息
     */
    public static final String GET_CITY_URL = "/systemcontroller/getcity.do";

    /**
     * 获取帮助信息
     */
    public static final String GET_HLEP_DATA_URL = "/systemcontroller/gethelp.do";

    /**
     * 省份后面的
     */
    public static final String GET_CITIES_ACTION = "/systemcontroller/getcity.do";

    /**
     * 地区后面的
     */
    public static final String GET_PARENT_AREA_FILTER_CONDITION_BY_ID_ACTION = "/systemcontroller/getdistrict.do";

    /**
     * 帅选条件 父级地区
     */
    public static final String GET_PARENT_AREA_FILTER_CONDITION_BY_NAME_ACTION = "/systemcontroller/getdistrictbyname.do";

    /**
     * 帅选条件 下级地区
     */
    public static final String GET_CHILD_AREA_FILTER_CONDITION_ACTION = "/systemcontroller/getdistrict.do";

    /**
     * 帅选条件 父级分类
     */
    public static final String GET_PARENT_TYPES_FILTER_CONDITION_ACTION = "/shopcontroller/storetype.do";

    /**
     * 帅选条件 子级分类
     */
    public static final String GET_CHILD_TYPES_FILTER_CONDITION_ACTION = "/shopcontroller/storetypebytypeid.do";

    /**
     * 帅选条件 搜索
     */
    public static final String SEARCH_ACTION = "/shopcontroller/storeshop.do";

    /**
     * 商超首页数据获取
     */
    public static final String GET_HOME_DATA_ACTION = "/shopcontroller/homepage.do";

    /**
     * 首页商家明细
     */
    public static final String HOME_SELLER_ACTION = "/shopcontroller/storepage.do";

    /**
     * 我收藏的商品
     */
    public static final String GET_COLLECT_GOODS_LIST_ACTION = "/shopcontroller/mycollectshop.action";

    /**
     * 获取收藏的商城商家
     */

    public static final String COLLECT_STORE_LIST_ACTION = "/shopcontroller/collectstorelist.action";

    /**
     * 获取用户信息 接口
     */
    public static final String GET_USER_INFO_ACTION = "/usercontroller/userinfo.action";

    /**
     * 修改用户信息 接口
     */
    public static final String MODIFY_USER_INFO_ACTION = "/usercontroller/updateuserinfo.action";

    /**
     * 意见反馈接口
     */
    public static final String FEED_BACK_ACTION = "/systemcontroller/addfeedback.action";

    /**
     * 获取商超 商品信息列表
     */
    public static final String GET_SHOPPING_CENTRE_LIST_ACTION = "shopcontroller/storelist.do";

    /**
     * 获取平台自营商品信息列表
     */
    public static final String GET_PLATFORM_SELF_LIST_ACTION = "/shopcontroller/shoplist.do";

    /**
     * 获取门店商品信息列表
     */
    public static final String GET_BRANCH_SELLER_LIST_ACTION = "/shopcontroller/annexlist.do";

    /**
     * 获取平台自营分类信息
     */
    public static final String GET_PLATFORM_SELF_TYPES_ACTION = "/shopcontroller/shoptype.do";

    /**
     * 获取平台自营分类信息商铺详细
     */
    public static final String GET_PLATFORM_SELF_TYPES_DETAILS_ACTION = "/shopcontroller/shopinfo.do";


    /**
     * 商超分类信息商铺详细(新)
     */
    public static final String GET_SELLER_DETAILS_ACTION = "/shopcontroller/storeinfo.do";

    /**
     * 门店 分类信息商铺详细(新)
     */
    public static final String BUSINESS_DETAILS_ACTION = "/shopcontroller/storeinfo.do";

    /**
     * 商家评价
     */
    public static final String EVALUATION_STORE_ACTION = "/indentcontroller/indentEvaluate.action";

    /**
     * 获得商家好评
     */
    public static final String GET_EVALUATION_LIST_ACTION = "/shopcontroller/storeeval.do";

    /**
     * 商家评价列表
     */
    public static final String EVALUTION_LIST = "/shopcontroller/storevaluate.do";

    /**
     * 收藏商家
     */
    public static final String STAR_SELLER_ACTION = "/shopcontroller/collectstore.action";

    /**
     * 取消收藏商家
     */
    public static final String UNSTAR_SELLER_ACTION = "/shopcontroller/canclecollect.action";

    /**
     * 商家营业配送信息得到购物车商品信息
     */

    public static final String PREPARE_INDENT_ACTION ="/indentcontroller/indentshop.action";

    /**
     * 提交订单信息
     */
    public static final String PREPARE_ORDER_ACTION ="/indentcontroller/preindent.action";

    /**
     * 获取 积分日志
     */
    public static final String INTEGRAL_LOG_LIST_ACTION = "/usercontroller/getuserintegrallog.action";


    /**
      * 上传图片
     */

    public static final String UPLOAD_IMGS_ACTION = "/uploadcontroller/uploadimg.controller";


    /**
     * 获取订单列表
     */
    public static final String ORDER_LIST_ACTION = "/indentcontroller/indentlist.action";

    /**
     * 评价商品
     */
    public static final String EVALUATION_GOODS_ACTION = "/indentcontroller/indentevaluate.action";


    /**
     * 积分兑换
     */
    public static final String EXCHANGE_STAR_ACTION = "/indentcontroller/exchange.action";


    /**
     * 获取订单详情
     */
    public static final String ORDER_DETAILS_ACTION = "/indentcontroller/indentinfo.action";


    /**
     * 商品退款申请
     */
    public static final String REFUND_APPLICATION_ACTION = "/indentcontroller/refundindent.action";

    /**
     * 取消订单
     */
    public static final String CANCEL_ORDER_ACTION = "/indentcontroller/cancleindent.action";

    /**
     * 商品退货申请
     */
    public static final String REFUND_GOODS_APPLICATION_ACTION = "/indentcontroller/refundgoodinfo.action";


    /**
     * 删除订单
     */
    public static final String DEL_ORDER_ACTION = "/indentcontroller/removeindent.action";


    /**
     * 支付订单
     */
    public static final String PAY_ACTION = "/indentcontroller/indentpay.action";

    /**
     *确认收货
     */
    public static final String CONFIRM_RECEIVE_ACTION = "/indentcontroller/affirmindent.action";


    /**
     * 获取用户详细
     */
    public static final String GET_USER_INFO_BY_PHONE_ACTION = "/usercontroller/userinfobyphone.action";

    /**
     * 充值的余额
     */

    public static final String RECHARGE_BALANCE = "/indentcontroller/recharge.action";

    /**
     * 兑换页面准备
     */

    public static final String PREPARE_BUY_STAR = "/indentcontroller/buystat.action";


    /**
     *确认订单
     */

    public static final String CONFIRM_ORDER_ACTION = "/indentcontroller/checkaccept.action";

    /**
     * 取消申请退货
     */

    public static final String CANCEL_ORDER_REFUND_GOODS_APPLICATION = "/indentcontroller/canclerefundgood.action";

    /**
     * 取消申请退款
     */

    public static final String CANCEL_ORDER_REFUND_APPLICATION = "/indentcontroller/canclerefund.action";

    /**
     * 购买星级积分获取起始积分数
     */

    public static final String BUY_START_POINT_NUMBER_URL  = "/indentcontroller/paybuystat.action";

    /**
     * 购买星级积分支付
     */

    public static final String BUY_ORDER_ACTION = "/indentcontroller/paybuybill.action";

    /**
     * 提交购买积分求购请求
     */

    public static final String SEND_BUY_REQUEST = "/indentcontroller/addbuybill.action";

    /**
     * 获取单个地址
     */

    public static final String GET_SINGLE_ADDRESS_URL = "/systemcontroller/shopaddressinfo.action";

    /**
     * 删除收货地址
     */
    public static final String DELECT_SHOPIING_ADDRESS_URL = "/systemcontroller/removeaddress.action";

    /**
     * 添加收货地址
     */

    public static final String ADD_NEW_SHOPING_ADDRESS_URL = "/systemcontroller/addoreditaddress.action";

    /**
     *获取收货地址列表
     */
    public static final String GET_SHOPPING_ADDRESS_URL = "/systemcontroller/shopaddresslist.action";

    /**
     *取消收藏商家
     */

    public static final String DELECT_STORE_URL = "/shopcontroller/canclecollect.action";

    /**
     * 记录签到
     */

    public static final String SIGN_ACTION = "usercontroller/signin.action";

    /**
     * 记录分享
     */
    public static final String ACTION_SEND_SHARE_RESULT_TO_SERVER = "/usercontroller/share.action";

    /**
     **下载分享
     */

    public static final String DOWNLOAD_SHARE_ACTION = "/wangye/download.jsp";

    /**
     *
     收藏商品
     */

    public static final String COLLECT_GOODS = "/shopcontroller/collectshop.action";

    /**
     *
     取消收藏商品
     */

    public static final String UNCOLLECT_GOODS = "/shopcontroller/collectshop.action";

    /**
     *获得首页帅选
     */

    public static final String  GET_GOODS_LIST_BY_TYPE = "/shopcontroller/shoppinglist.do";


    /**
     * 获取更多活动
     */

    public static final String GET_LATEST_PROMOTIONS = "/shopcontroller/getmoreactivity.do";

    /**
     *获得未读的系统消息数量
     */

    public static final String GET_LAST_SYSTEM_MSG = "/systemcontroller/getnoreadcount.action";

    /**
     * 积分领取
     */
    public static final String INTEGRAL_TO_BALANCE_ACTION = "/usercontroller/integraltomoney.action";


    /**
     * 获取 邀请统计
     */
    public static final String INVITE_STATISTICS_ACTION = "/usercontroller/invitecount.action";

    /**
     * 获取 邀请列表
     */
    public static final String INVITE_LIST_ACTION = "/usercontroller/inviteinfo.action";

    /**
     * 加载系统的消息
     */
    public static final String MSG_LIST_ACTION = "/systemcontroller/getmessage.action";

    /**
     * 获取 账户详细
     */
    public static final String POCKET_INFO_ACTION = "/usercontroller/useraccountinfo.action";

    /**
     * 获取 余额明细详细
     */
    public static final String BALANCE_DETAILS_LIST_ACTION = "/usercontroller/sparedetail.action";


    /**
     * 获取 用户余额基本
     */
    public static final String GET_USER_BALANCE_INFO_ACTION = "/usercontroller/getuseraccount.action";

    /**
     * 获取 分店商家
     */
    public static final String GET_BRANCH_BUSINESS_LIST = "/shopcontroller/getbrandstore.do";

    /**
     * 提现详细
     */
    public static final String WITHDRAW_DETAILS = "/bankcontroller/withdrawinfo.action";

    /**
     * 购物详细
     */
    public static final String GET_CONSUMER_DETAILS = "/usercontroller/consumeinfo.action";

    /**
     * 获取消费明细
     */
    public static final String GET_CONSUMER_DETAILS_LIST = "/usercontroller/consumedetail.action";

    /**
     * 删除银行卡
     */
    public static final String DELETE_BANK_CARD_ACTION = "/bankcontroller/deletebankinfo.action";

    /**
     * 修改支付密码
     */
    public static final String MODIFY_PAYMENT_PASSWORD_ACTION = "/usercontroller/updatepaypwd.action";

    /**
     * 设置支付密码
     */
    public static final String SET_PAYMENT_PASSWORD_ACTION = "/usercontroller/setpaypwd.action";

    /**
     * 绑定银行卡
     */
    public static final String BIND_BANK_ACTION = "/bankcontroller/bankbinding.action";

    /**
     * 添加银行卡
     */
    public static final String ADD_NEW_BANK_ACTION = "/bankcontroller/bankbinding.action";


    /**
     * 获取银行列表
     */
    public static final String GET_BANK_LIST_ACTION = "/bankcontroller/banklistinfo.action";

    /**
     * 修改登录密码
     */
    public static final String MODIFY_USER_LOGIN_PASSWORD_ACTION = "/usercontroller/updatepwd.action";

    /**
     * 获取个人认证信息
     */
    public static final String GET_PERSON_VERIFY_INFO_URL = "/usercontroller/authinfo.action";

    /**
     * 个人认证
     */
    public static final String PERSON_VERIFY_INFO_URL = "/usercontroller/userauth.action";

    /**
     * 编辑银行卡信息
     */
    public static final String EDIT_BANK_INFO_ACTION = "/bankcontroller/bankupdateinfo.action";

    /**
     *新人专区
     */


    public static final String  NEW_USER_GOODS_LIST_ACTION = "/shopcontroller/newuserbask.do";

    /**
     *提现
     */

    public static final String WITHDRAWAL_ACTION  = "/bankcontroller/withdraw.action";

    /**
     * 购买积分支付
     */

    public static final String  PREPAY_FOR_RECHARGE_INTEGRAL_ACTION = "/indentcontroller/buyintegralpay.action";

    /**
     * 获取积分购买   订单Id
     */

    public static final String GENERATE_INDENT_FOR_RECHARGE_INTEGRAL_ACTION = "indentcontroller/buyindent.action";

    /**
     * 分享注册
     */
    public static final String SELLER_SHARE_ACTION =  "/wangye/register.jsp";

    /**
     * Points at the same registration page as SELLER_SHARE_ACTION; the two are separate constants,
     * so a change to one does not carry over to the other.
     */
    public static final String REGISTER_SHARE_ACTION =  "/wangye/register.jsp";

    /**
     * 优惠卷
     */
    public static final String GET_MINE_COUPON_LIST_URL = "/systemcontroller/favorable.action";

    /**
     * 获取我收藏的商家
     */
    public static final String GET_MINE_COLECTION_STORE_URL = "/shopcontroller/storecollectlist.action";

    /**
     *搜索
     */
    public static final String SEARCH_SELLER = "/shopcontroller/storelist.do";

    /**
     * 搜索
     */

    public static final String SEARCH_GOODS = "/shopcontroller/shoplist.do";

    /**
     * c端商城中央首页
     */
    public static final String SHOP_MALL_HOME_ACTION = "/shopcontroller/shophome.do";

    /**
     * 系统通知
     */
    public static final String GET_SYSTEM_NOTIFICATION = "/systemcontroller/getnotice.action";


    /**
     * 第三方物流查询
     */
    public static final String TANSPORT_URL = "http://highapi.kuaidi.com/openapi-querycountordernumber.html?";
}
