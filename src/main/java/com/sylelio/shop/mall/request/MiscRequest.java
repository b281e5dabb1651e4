/*
 * Groups several lookups with no single shared subject: the city list, share reporting, system
 * notices, the unread summary, messages and withdrawal details. Each method passes a result
 * callback, a path, the caller's what code and key/value parameters to a BaseRequest method. On
 * success the callback parses the JSON "data" node into beans stored in res.obj. The two paged
 * lists record their page in res.addtional beforehand.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.beans.City;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.LastSystemMsg;
import com.sylelio.shop.mall.beans.Message;
import com.sylelio.shop.mall.beans.SystemNotification;
import com.sylelio.shop.mall.beans.WithdrawDetails;

import okhttp3.OkHttpClient;

public class MiscRequest extends BaseRequest {
    public MiscRequest(Handler handler) {
        super(handler);
    }

    /**
     * Requests the city list with no parameters and parses each "data" entry into a City.
     */
    public void getCities(int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(City.class);
                }
            }
        },"/systemcontroller/getcity.do",what);
    }


    public void sendShareResult(String platform,int what){
        // Unlike the other methods here, goes through process instead of processWithJSON, with an
        // empty result callback, sending the platform under "type".
        process(new HandlerRequestImpl.EmptyProcessResult(),"/usercontroller/share.action",what,"type",platform);
    }


    /**
     * Paged through "nowpage"; the extension callback is needed for the onRequestBefore hook that
     * records the page.
     */
    public void getSystemNotification(final int page, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
               if(res.isSuccessful){
                   res.obj = result.getJSONArray("data").createObjects(SystemNotification.class);
               }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Lets the receiver match the returned SystemNotification list to the page it
                // asked for.
                res.addtional = page;
            }
        },"/systemcontroller/getnotice.action",what,"nowpage",page);
    }


     public void getLastSystemMsgInfo(int what){
         processWithJSON(new HandlerRequestImpl.ProcessResult() {
             @Override
             public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    // "data" is one object here, parsed into a LastSystemMsg.
                    res.obj = result.getJSONObject("data").createObject(LastSystemMsg.class);
                }
             }
         },"/systemcontroller/getnoreadcount.action",what);
     }

     /**
      * Same paging pattern as the notice list, with the page under "nowpage" and Message beans as
      * the result.
      */
     public void getMsgList(final int page, int what){
         processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
             @Override
             public void onResult(Response res, JSONObject result) throws Exception {
                 if(res.isSuccessful){
                     res.obj = result.getJSONArray("data").createObjects(Message.class);
                 }
             }

             @Override
             public void onRequestBefore(Response res, OkHttpClient client) {
                  res.addtional = page;
             }
         },"/systemcontroller/getmessage.action",what,"nowpage",page);
     }


     /**
      * The withdrawal is selected by "withdrawid", and the "data" object becomes a
      * WithdrawDetails.
      */
     public void getWithdrawDetails(String withdrawId,int what){
         processWithJSON(new HandlerRequestImpl.ProcessResult() {
             @Override
             public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(WithdrawDetails.class);
                }
             }
         },"/bankcontroller/withdrawinfo.action",what,"withdrawid",withdrawId);
     }
}
