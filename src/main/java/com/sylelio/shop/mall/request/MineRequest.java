/*
 * Wraps the account-area server calls as one method per endpoint. Each method hands the inherited
 * processWithJSON a result callback, a path, the caller's what code and then alternating key/value
 * parameters. On a successful response the callback turns the JSON "data" node into beans, a list
 * through createObjects or a single object through createObject, and stores them in res.obj. Paged
 * calls use the extension callback's onRequestBefore to put the requested page in res.addtional.
 * Some other calls put the value they acted on into res.obj there, so the receiver gets it back
 * with the outcome.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.BalanceRecharge;
import com.sylelio.shop.mall.beans.ColectionBusinessesBean;
import com.sylelio.shop.mall.beans.Indent;
import com.sylelio.shop.mall.beans.MineCouponBean;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.beans.SecretaryBean;
import com.sylelio.shop.mall.beans.SetStoreInfoBean;
import com.sylelio.shop.mall.beans.ShippingAddressBean;
import com.sylelio.shop.mall.beans.ShowBankCardBean;
import com.sylelio.shop.mall.beans.ThirdPayPrepareResult;
import com.sylelio.shop.mall.beans.UserBalance;
import com.sylelio.shop.mall.beans.UserDetailsInfo;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

 /**
  * Declares no fields of its own, so the only state its calls share is whatever BaseRequest holds.
  */
 public class MineRequest extends BaseRequest{



    /**
     * The Handler is only passed on to BaseRequest; nothing here keeps a reference to it.
     */
    public MineRequest(Handler handler) {
        super(handler);
    }

    //我的优惠券列表
    public void GetCouponList(final int currentIndex, int what){

        // The extension variant is used because it adds the onRequestBefore hook that records the
        // page; the page index is sent under the key "page".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    // The "data" array becomes a list of MineCouponBean; on a failed response this
                    // callback leaves res.obj alone.
                    res.obj = result.getJSONArray("data").createObjects(MineCouponBean.class);
                    ALog.e("BaseRequest","获取优惠券地址列表------------------------->"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Records which page was asked for, so the receiver can match the returned list to
                // that page.
                res.addtional = currentIndex;
            }
        },"/systemcontroller/favorable.action",what,"page",currentIndex);
    }


    //收获地址列表
    public void GetShoppingAddressUrl(int what){
        // Sends no parameters beyond the what code, and the reply's "data" array is turned into
        // ShippingAddressBean objects.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(ShippingAddressBean.class);
                    ALog.e("BaseRequest","获取收获地址列表------------------------->"+result);
                }
            }
        },"/systemcontroller/shopaddresslist.action",what);
    }


    //获取省份 地址
    public void GetPrvinceUrl(int what){
        // Province, city and district lookups all produce SetStoreInfoBean lists, so one receiver
        // can handle every level.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest","获取省份信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getprvince.do",what);
    }

    //获取市的 地址
    public void GetCityUrl(String pid,int what){
        // Parsed the same way as the province call, with the parent id sent as "pid".
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest","获取市信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getcity.do",what,"pid",pid);
    }

    //获取区县 地址
    public void GetZoneUrl(String cid, int what){
        // Looked up before the request is built; when no current city is set, the cityname
        // parameter becomes an empty string.
        City city = CityManager.getInstance().getCity();
        // A cid of "-1" is sent as an empty string and any other value as given, e.g. ("-1", no
        // current city) sends cid="" and cityname="", while ("12", city named "X") sends cid="12"
        // and cityname="X".
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest","获取区信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getdistrict.do",what,"cid","-1".equals(cid)?"":cid,"cityname",city == null?"":city.getName());
    }

    //删除收获地址的 的数据
    public void DelectAddressUrl(final ShippingAddressBean shopingaddress, int what){
        // The address id is sent as a one-element list under "addressids"; shopingaddress must not
        // be null, because getAddressid is called while the arguments are built.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除收获地址-----------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The bean is stored in res.obj and onResult never replaces it, so the receiver
                // gets back the same address object it asked to delete.
                res.obj = shopingaddress;
            }
        },"/systemcontroller/removeaddress.action",what,"addressids",Collections.singletonList(shopingaddress.getAddressid()));
    }

    //获取某条收货地址的信息
    public void GetSingleAddressUrl(String address_id,int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    // Here "data" is a single object, parsed into one ShippingAddressBean instead
                    // of a list.
                    res.obj = result.getJSONObject("data").createObject(ShippingAddressBean.class);
                }
            }
        },"/systemcontroller/shopaddressinfo.action",what,"addressid",address_id);
    }


    //添加新的收获地址或修改收获地址信息的接口
    public void AddNewShopingAddressUrl(String name, String phone, String address,
                                        String pid, String cid, String did, int isdefault, final String address_id, int what){
        // Adding and editing share one endpoint; address_id is sent as "addressid" and isdefault
        // goes as an int.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","添加收获地址----------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // address_id is stored in res.obj and onResult leaves it there, so the receiver
                // sees which id the request carried.
                res.obj = address_id;
            }
        },"/systemcontroller/addoreditaddress.action",what,"name",name,"phone",phone,"address",address
                ,"pid",pid,"cid",cid,"did",did,"isdefault",isdefault,"addressid",address_id);
    }


    //获取个人认证的信息
    public void GetPersonVrifyInfo(int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    ALog.e("BaseRequest","获取用户认证信息----------------------》"+result);
                    // "data" is one object here, parsed into a UserDetailsInfo after the raw reply
                    // is logged.
                    res.obj = result.getJSONObject("data").createObject(UserDetailsInfo.class);
                }
            }
        },"/usercontroller/authinfo.action",what);
    }

    //实名认证/usercontroller/userauth.action
    public void PersonVerifyInfoUrl(String name, String idcard_number, String address
            , String idcard_time,  List<String> list_pic,int what){
        // The picture paths go as a list under "imgpath", the address argument under "authority"
        // and idcard_time under "expiredate"; success is only logged, and this callback never sets
        // res.obj.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                   ALog.e("BaseRequest","实名认证成功!------------------------------->"+result);
                }
            }
        },"/usercontroller/userauth.action",what,"name",name,"card",idcard_number,
                "authority",address,"expiredate",idcard_time,
                "imgpath",list_pic);
    }

    //获取我的收藏店铺
    public void MineColecationShore(final int currentIndex, int what){
        // Paged like the coupon list, but the page index is sent under "nowpage" instead of
        // "page".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(ColectionBusinessesBean.class);
                    ALog.e("BaseRequest","获取我的收藏店铺的数据---------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = currentIndex;
            }
        },"/shopcontroller/storecollectlist.action",what,"nowpage",currentIndex);
    }


    //删除收藏的店铺
    public void DeleteStore(String storeid, int what){
        // Success is only logged; the receiver gets no parsed data from this callback.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
              if (res.isSuccessful){
                  ALog.e("BaseRequest","删除收藏的店铺--------------->"+result);
              }
            }
        },"/shopcontroller/canclecollect.action",what,"storeid",storeid);
    }


    //编辑银行卡信息/bankcontroller/bankupdateinfo.action
    public void EditBankCard(String name, String number, String bank, String address, String mobile, String bindingnum,int what){
        // Keys differ from argument names: number is sent as "banknum", bank as "bankname" and
        // mobile as "phone", while bindingnum selects the card being edited.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    ALog.e("BaseRequest","编辑银行卡---------------------------------》"+result);
                }
            }
        },"/bankcontroller/bankupdateinfo.action",what,"name",name,"banknum",number,"bankname",bank,"phone",mobile,"bindingnum",bindingnum,"address",address);
    }

    //删除银行卡 /bankcontroller/deletebankinfo.action
    public void DeleteBankCard(String bindingnum, int what){
        // The card is chosen only by bindingnum; success is just logged.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    ALog.e("BaseRequest","删除银行卡---------------------------------》"+result);
                }
            }
        },"/bankcontroller/deletebankinfo.action",what,"bindingnum",bindingnum);
    }

    //获取银行的列表信息/bankcontroller/banklistinfo.action
    public void GetBankListUrl(int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    // Each entry of the "data" array becomes a ShowBankCardBean.
                    res.obj = result.getJSONArray("data").createObjects(ShowBankCardBean.class);
                    ALog.e("BaseRequest","获取银行列表------------->"+result);
                }
            }
        },"/bankcontroller/banklistinfo.action",what);
    }

    //用户绑定银行卡/bankcontroller/bankbinding.action
    public void bindBankCard(String name,String phone,String bankName,String bankAddress,String bankNum,int what){
        // Uses EmptyProcessResult, so nothing here parses the reply; the key order is name,
        // banknum, phone, bankname, address.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/bankcontroller/bankbinding.action",
                what,"name",name,"banknum",bankNum,"phone",phone,"bankname",bankName,"address",bankAddress);
    }

    //意见反馈/systemcontroller/addfeedback.action
    public void feedBack(String feedBackContent,int what){
        // "phone" is always sent as an empty string; only the feedback text varies between calls.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/systemcontroller/addfeedback.action",
                what,"desc",feedBackContent,"phone","");
    }

    //获取帮助列表
    public void GetHelpData(int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
               if (res.isSuccessful){
                   ALog.e("BaseRequest","帮助的List值------------------------>"+result);
                    // The list is parsed after the raw reply is logged, so the log still appears
                    // even if createObjects throws.
                    res.obj = result.getJSONArray("data").createObjects(SecretaryBean.class);
               }
            }
        },"/systemcontroller/gethelp.do",what);
    }

    /**
     * Sends no parameters; the "data" object of the reply is parsed into a UserBalance.
     */
    public void getUserBalanceInfo(int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(UserBalance.class);
                }
            }
        },"/usercontroller/getuseraccount.action",what);
    }
    
    //生成补充积分的订单
    public void generateIndentForRechargeIntegral(int num,int what){
        // num is sent as "number", and the order the server creates comes back as an Indent.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(Indent.class);
                }
            }
        },"indentcontroller/buyindent.action",what,"number",num);
    }


    public void payForRechargeIntegral(final String indentNum, final String payMethod, final String password, int what){
        // The chosen pay method is put into res.obj both before the request and after success, so
        // index 0 of the array is always payMethod.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    // Holds whatever the server returns for the selected pay method, parsed from
                    // the "data" object.
                    ThirdPayPrepareResult r = result.getJSONObject("data").createObject(ThirdPayPrepareResult.class);
                    // On success the one-element array set earlier is replaced by two elements:
                    // {payMethod, result}.
                    res.obj = new Object[]{payMethod,r};
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Before the request res.obj holds only {payMethod}, so a receiver can tell a
                // parsed result from none by the array length, 2 against 1.
                res.obj = new Object[]{payMethod};
            }
        },"/indentcontroller/buyintegralpay.action",what,"paytype",payMethod,"indentnum",indentNum,"paypwd",password);
    }

    /**
     * amount goes under "number"; no reply parsing is done.
     */
    public void integral2Money(int amount,int what){
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/usercontroller/integraltomoney.action",what,"number",amount);
    }

    public void recharge(final String money, final String paymentType, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful){
                    BalanceRecharge recharge = result.getJSONObject("data").createObject(BalanceRecharge.class);
                    // Copies the paymentType argument into the bean, so the receiver has the
                    // method sent with the request alongside the server's data.
                    recharge.setPayMethod(paymentType);
                    res.obj = recharge;
                }
            }
        },"/indentcontroller/recharge.action",what,"money",money,"paytype",paymentType);
    }

    public void withdraw(String bankCardNumber,String money,String paymentPassword,int what){
        // Sends the card number, amount and payment password as "banknum", "money" and "paypwd"
        // with no reply parsing.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/bankcontroller/withdraw.action",what,"banknum",bankCardNumber,"money",money,"paypwd",paymentPassword);
    }

    /**
     * year and month narrow the detail list, and page is sent as "page".
     */
    public void balanceDetailsList(String year, String month, final int page, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(PocketDetails.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Records the page so the receiver can match the returned PocketDetails list to
                // the page it requested.
                res.addtional = page;
            }
        },"/usercontroller/sparedetail.action",what,"page",page,"month",month,"year",year);
    }


}
