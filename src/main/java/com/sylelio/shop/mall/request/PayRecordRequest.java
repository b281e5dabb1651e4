/*
 * Builds paged history requests for points, balance and consumption records, plus one lookup of a
 * single consumption's details. Each request goes through the inherited processWithJSON with an
 * endpoint path, the message code what and a trailing list of name/value parameters. Each list
 * request's callback turns the data array of a successful reply into PayRecord objects on res.obj
 * and copies the requested page onto res.addtional. The detail request turns the data object into
 * one ConsumerDetails. When res.isSuccessful is false nothing is parsed and res.obj is left as it
 * was.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.ConsumerDetails;
import com.sylelio.shop.mall.beans.PayRecord;

import okhttp3.OkHttpClient;

/**
 * 支付记录
 */
public class PayRecordRequest extends BaseRequest {
    public PayRecordRequest(Handler handler) {
        super(handler);
    }

    @SuppressWarnings("unchecked")
    public void getIntegralDetailsList(final int page, int type, int what) {
        // The arguments after what alternate name and value, so this request sends page, type and
        // status; status is passed here as the string "1".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(PayRecord.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // page is final so this anonymous callback can read it, and the page number then
                // travels on the response alongside the parsed list.
                res.addtional = page;
            }
        }, "/usercontroller/getuserintegrallog.action", what, "page", page, "type", type, "status", "1");
    }

    @SuppressWarnings("unchecked")
    public void getBalanceDetailsList(final int page, int type, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(PayRecord.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/usercontroller/sparedetail.action", what, "page", page, "type", type, "status", 1);
    }

    @SuppressWarnings("unchecked")
    public void getConsumerDetailsList(final int page, int type, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(PayRecord.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/usercontroller/consumedetail.action", what, "page", page, "type", type);
    }

    /**
     * This uses the plain ProcessResult callback with no onRequestBefore, so nothing is copied to
     * res.addtional. The reply's data is a single object, not an array.
     */
    public void getConsumerDetails(String consumType, String type, String id, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(ConsumerDetails.class);
                }
            }
        }, "/usercontroller/consumeinfo.action", what, "consumtype", consumType, "type", type, "id", id);
    }
}
