/*
 * Sends order actions and order queries to the server through the inherited processWithJSON, one
 * method per endpoint. The list and evaluation queries parse the "data" node into beans on success
 * and record the page in res.addtional. The state-changing actions (cancel, confirm, refund,
 * delete, undo refund) leave onResult empty. Instead they put the order number into res.obj in
 * onRequestBefore, so the receiver learns which order the reply is about. The evaluation
 * submissions use EmptyProcessResult and send the images as a list under "imgpath".
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.beans.OrderItem;

import java.util.List;

import okhttp3.OkHttpClient;

 public class OrderRequest extends BaseRequest{
    public OrderRequest(Handler handler) {
        super(handler);
    }

 /**
  * The page goes under "nowpage", and indentstate is sent with it to filter the list by order
  * state.
  */
 public void getOrderList(final int page, int indentstate, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(OrderItem.class);
            }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Records the page so the receiver can match the returned OrderItem list to it.
                res.addtional = page;
            }
        },"/indentcontroller/indentlist.action",what,"nowpage",page
                ,"indentstate",indentstate);
     }


 public void getOrderDetails(String indentnum, int what){
     processWithJSON(new HandlerRequestImpl.ProcessResult() {
         @Override
         public void onResult(Response res, JSONObject result) throws Exception {
             if(res.isSuccessful){
                 // "data" is a single object here, parsed into OrderDetails.
                 res.obj = result.getJSONObject("data").createObject(OrderDetails.class);
             }
         }
     },"/indentcontroller/indentinfo.action",what,"indentnum",indentnum);
 }

 /**
  * onResult does nothing, so res.obj keeps the order number set in onRequestBefore whether or not
  * the call succeeds.
  */
 public void cancelOrder(final String indentNum, int what){
     processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
         @Override
         public void onResult(Response res, JSONObject result) throws Exception {

         }

         @Override
         public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = indentNum;
         }
     },"/indentcontroller/cancleindent.action",what,"indentnum",indentNum);
 }

    /**
     * Follows the same pattern as cancelOrder: only the order number is sent, and it is echoed
     * back through res.obj.
     */
    public void confirmReceive(final String indentnum,int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = indentnum;
            }
        },"/indentcontroller/affirmindent.action",what,"indentnum",indentnum);
    }


    /**
     * reason is sent alongside the order number; res.obj carries the number back to the receiver.
     */
    public void orderRefundApplication(String reason, final String indentNum, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = indentNum;
            }
        },"/indentcontroller/refundindent.action",what,"indentnum",indentNum,"reason",reason);
}

    /**
     * Same shape as the order refund, but it posts to the goods refund endpoint.
     */
    public void goodsRefundApplication(String reason, final String indentNum, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = indentNum;
            }
        },"/indentcontroller/refundgoodinfo.action",what,"indentnum",indentNum,"reason",reason);
    }

 /**
  * The orderNum argument is sent under the key "indentnum", like the other order actions.
  */
 public void delOrder(final String orderNum, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = orderNum;
            }
        },"/indentcontroller/removeindent.action",what,"indentnum",orderNum);
    }

    /**
     * Same pattern again: onResult is empty, and the order number in res.obj is the only data the
     * receiver gets back.
     */
    public void confirmOrder(final String orderNumber, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = orderNumber;
            }
        },"/indentcontroller/checkaccept.action",what,"indentnum",orderNumber);
    }

    /**
     * Sends the text under "desc" and the score under "grade"; no reply parsing is done.
     */
    public void evaluationOrder(String orderNum, String txt, List<String> imgs, int scroe, int what){
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/indentcontroller/indentEvaluate.action",what,
                "imgpath",imgs,"grade",scroe,"indentnum",orderNum,"desc",txt);
    }

    /**
     * 评价商品
     */
    public void evaluationGoods(String orderNum, String txt, List<String> imgs, int scroe, int what){
        // Differs from evaluationOrder only in the path spelling and in sending the text under
        // "txt" instead of "desc".
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),"/indentcontroller/indentevaluate.action",what,
                "imgpath",imgs,"grade",scroe,"indentnum",orderNum,"txt",txt);
    }

//   店铺评价列表
    public void getEvaluationList(String storeId, final int page, int what){
        // Paged under "page", not "nowpage" as the order list is; the store is chosen by
        // "storeid".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(Evaluation.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Records the page so the receiver can place the returned Evaluation list.
                res.addtional = page;
            }
        },"/shopcontroller/storevaluate.do",what,"storeid",storeId,"page",page);
    }

    /**
     * Withdraws an order refund request; the order number comes back in res.obj.
     */
    public void cancelRefundApplication(final String orderNum, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = orderNum;
            }
        },"/indentcontroller/canclerefund.action",what,"indentnum",orderNum);
    }

    /**
     * Counterpart of cancelRefundApplication for goods refunds, with the same empty onResult and
     * res.obj echo.
     */
    public void cancelGoodsRefundApplication(final String orderNum, int what){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = orderNum;
            }
        },"/indentcontroller/canclerefundgood.action",what,"indentnum",orderNum);
    }
}
