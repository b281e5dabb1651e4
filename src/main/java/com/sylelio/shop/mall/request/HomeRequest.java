/*
 * Issues storefront requests: home page, store list, shop search, promotion paging and a logistics
 * lookup. Each call builds its parameters through the inherited processWithJSON, or
 * processNotUrlRequest for logistics, and on success converts the response into a bean or list
 * stored in res.obj, tagged with the caller's what. Home and store requests read the current
 * position from LocationManager2; the home page waits for a fix on a background thread when none
 * is cached, while the store list falls back to an empty LocationWrapper.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.beans.City;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.managements.location.LocationManager2;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.beans.HomeData;
import com.sylelio.shop.mall.beans.LatestPromotion;
import com.sylelio.shop.mall.beans.LogisticsItem;
import com.sylelio.shop.mall.beans.SearchResultWithHome;
import com.sylelio.shop.mall.consts.URLConst;

import okhttp3.OkHttpClient;

/**
 * 首页数据
 */
public class HomeRequest extends BaseRequest {

    public HomeRequest(Handler handler) {
        super(handler);
    }

    public void getHomeData(boolean initiativeRefresh, String cityname, final int what) {
        final LocationManager2 locationManager2 = LocationManager2.getInstance();
        LocationWrapper locationWrapper = locationManager2.getCurrentLocation();
        // Three paths end at the same homepage call: a cached location is sent at once; otherwise
        // a worker thread polls, and if polling passes 800 ms it requests one fresh fix and sends
        // from that listener.
        if (locationWrapper == null) {
            //如果此时位置信息没有被返回则会报空指针异常
            new Thread(new Runnable() {
                // Captured when the Runnable is created, just before start, so the 800 ms window
                // counts from the call.
                private final long beginTime = System.currentTimeMillis();

                @Override
                public void run() {
                    LocationWrapper locationWrapper = null;
                    // Polls without pausing; the loop is left only through one of the two returns,
                    // either with a found location or after handing off to requestLocationOnce.
                    while (locationWrapper == null) {
                        locationWrapper = locationManager2.getCurrentLocation();
                        if (locationWrapper != null) {
                            HomeRequest.this.processWithJSON(new ProcessResult() {
                                @Override
                                public void onResult(Response res, JSONObject j) throws Exception {
                                    if (res.isSuccessful) {
                                        // The home payload sits under "data"; the same mapping to
                                        // HomeData is repeated in all three paths, so a change
                                        // must be made in each.
                                        JSONObject tempJSON = j.getJSONObject("data");
                                        res.obj = tempJSON.createObject(HomeData.class);
                                    }
                                }
                            }, "/shopcontroller/homepage.do", what, "lat", locationWrapper.getLatitude(), "lng", locationWrapper.getLongitude(),"cityname",cityname);
                            // Ends the thread once the request is queued so the loop cannot send
                            // it again.
                            return;
                        } else {
                            // E.g. if no fix appears within 800 ms, polling stops and the request
                            // depends entirely on the one-shot listener; if it never fires, no
                            // home request is sent.
                            if (System.currentTimeMillis() - beginTime >= 800) {
                                //request the location again

                                locationManager2.requestLocationOnce(false, new LocationManager2.LocationListener() {
                                    @Override
                                    public void onLocationChanged(LocationWrapper location) {
                                        HomeRequest.this.processWithJSON(new ProcessResult() {
                                            @Override
                                            public void onResult(Response res, JSONObject j) throws Exception {
                                                if (res.isSuccessful) {
                                                    JSONObject tempJSON = j.getJSONObject("data");
                                                    res.obj = tempJSON.createObject(HomeData.class);
                                                }
                                            }
                                        }, "/shopcontroller/homepage.do", what, "lat", location.getLatitude(), "lng", location.getLongitude(),"cityname",cityname);
                                    }
                                });
                                // Returns right after registering, so the thread neither keeps
                                // polling nor registers a second listener.
                                return;
                            }
                        }
                    }
                }
            }).start();
        } else {
            //直接使用保存的位置信息进行操作
            HomeRequest.this.processWithJSON(new ProcessResult() {
                @Override
                public void onResult(Response res, JSONObject j) throws Exception {
                    if (res.isSuccessful) {
                        JSONObject tempJSON = j.getJSONObject("data");
                        res.obj = tempJSON.createObject(HomeData.class);
                    }
                }
            }, "/shopcontroller/homepage.do", what, "lat", locationWrapper.getLatitude(), "lng", locationWrapper.getLongitude(),"cityname",cityname);
        }
    }

    /**
     * 外卖列表筛选条件网络请求
     */
    public void getHomeSellerList(String cityname,int what){
        LocationManager2 locationManager2 = LocationManager2.getInstance();
        LocationWrapper locationWrapper = locationManager2.getCurrentLocation();
        // Without a cached fix the request still goes out, using the coordinates of a freshly
        // constructed LocationWrapper instead of waiting.
        if(locationWrapper == null){
            locationWrapper = new LocationWrapper();
        }
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject j) throws Exception {
                if(res.isSuccessful){
                    JSONObject json = j.getJSONObject("data");
                    res.obj = json.createObject(HomeBusiness.class);
                }
            }
        },"/shopcontroller/storepage.do",what ,"lat", locationWrapper.getLatitude(), "lng", locationWrapper.getLongitude(),"cityname",cityname);
    }

    public void search(String name, int what) {
        // A missing city sends an empty cityname rather than failing.
        City city = CityManager.getInstance().getCity();

        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject j) throws Exception {
                if (res.isSuccessful) {
                    // Results are an array under "data", mapped to a list of SearchResultWithHome;
                    // onRequestBefore is overridden empty.
                    res.obj = j.getJSONArray("data").createObjects(SearchResultWithHome.class);
                }
            }

            @Override
            public void onRequestBefore(Response response, OkHttpClient client) {

            }
        },"/shopcontroller/storeshop.do",what,

                "searchname", name,"cityname",city==null?"":city.getName());
    }

    /**
     * 热门促销跟多网络请求
     */
    public void getLatestPromotions(final int page, int what){
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject j) throws Exception {
                if(res.isSuccessful){
                    res.obj = j.getJSONArray("data").createObjects(LatestPromotion.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient okHttpClient) {
                // Attaches the requested page to the response before sending so the receiver can
                // tell which page a result belongs to, e.g. page 2 arrives with addtional 2.
                res.addtional = page;
            }
        }, "/shopcontroller/getmoreactivity.do", what, "page", page);
    }

    /***
     * 物流查询
     */
    public void GetTransportDetails(String orderCode, String shipperCode, int what) {

        // Goes to an absolute URL, taken from the system property "logistics.url" when set and
        // URLConst.TANSPORT_URL otherwise; shipperCode is sent as id and orderCode as nu, and the
        // whole response, not a "data" field, maps to LogisticsItem.
        processNotUrlRequest(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject j) throws Exception {
                if (res.isSuccessful) {
                    res.obj = j.createObject(LogisticsItem.class);
                    ALog.e("BaseRequest", "获取物流信息系------------------》" + j);
                }
            }
        }, System.getProperty("logistics.url", URLConst.TANSPORT_URL),
                what, "id", shipperCode, "com", "", "nu", orderCode, "show", 0, "muti", 0, "order", String.valueOf("desc"));
    }
}
