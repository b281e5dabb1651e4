/*
 * Serves the self-operated goods screens. The three sort options are built locally and posted to
 * mHandler, while the type list, paged goods list, goods details and collect or uncollect calls go
 * through processWithJSON. downloadBigImg runs on threadPool and looks up an image in a lazily
 * opened DiskLruCache keyed by the MD5 of its address. On a miss it fetches the image with the
 * shared OkHttpClient and stores it, then copies it to a file under the cache directory's tmp
 * folder and posts that file's path to mHandler under what. If the download fails, it deletes any
 * partial file and posts an unsuccessful Response carrying the exception.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.jakewharton.disklrucache.DiskLruCache;
import com.alnelin.common.CommonApplication;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.StorageUtils;
import com.alnelin.common.utils.fileutils.StreamUtils;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PlatformSelfGoods;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails;
import com.sylelio.shop.mall.beans.PlatformSelfSortMethodFilterCondition;
import com.sylelio.shop.mall.beans.PlatformSelfTypeFilterCondition;
import com.sylelio.shop.mall.consts.CodeTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 平台自营
 */
public class PlatformSelfRequest extends BaseRequest {
    /**
     * Opened on first use by getLRUDiskCache and then shared by later downloads; it stays null
     * while opening keeps failing.
     */
    private DiskLruCache mDiskLruCache;

    public PlatformSelfRequest(Handler handler) {
        super(handler);
    }

    public void getFilterConditionWithSortMethod(int what) {
        // No network call is made: the three options are posted straight to mHandler with the
        // success code from mBaseCodeTable, and their ids are the strings "0", "1" and "2".
        Response.mockResult(mHandler, what, mBaseCodeTable.getSuccessfulCode(), -1, Arrays.asList(new PlatformSelfSortMethodFilterCondition("0", mContext.getString(R.string.default_sort_method)),// 默认排序
                new PlatformSelfSortMethodFilterCondition("1", mContext.getString(R.string.sort_by_sales)),// 销量
                new PlatformSelfSortMethodFilterCondition("2", mContext.getString(R.string.sort_by_time))// 时间
        ));
    }

    public void getFilterConditionWithType(int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(PlatformSelfTypeFilterCondition.class);
                }
            }
        }, "/shopcontroller/shoptype.do", what);
    }

    /**
     * sortMethod is sent under the parameter name type and typeId under shoptypeid, and page is
     * copied to res.addtional before sending.
     */
    public void getPlatformSelfList(final int page, String sortMethod, String typeId, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(PlatformSelfGoods.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/shoplist.do", what, "page", page, "type", sortMethod, "shoptypeid", typeId);
    }

    public void getPlatformSelfGoodsDetails(String shopId, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(PlatformSelfGoodsDetails.class);
                }
            }
        }, "/shopcontroller/shopinfo.do", what, "shopid", shopId);
    }

    /**
     * Package-private lazy opener with app version 1, one value per entry and a size limit of
     * 1024*1024*10 = 10,485,760 bytes. On IOException it prints the trace and returns null, and
     * downloads then read straight from the network without caching.
     */
    DiskLruCache getLRUDiskCache() {
        try {
            if (mDiskLruCache == null)
                mDiskLruCache = DiskLruCache.open(StorageUtils.getApplicationCacheDir(mContext), 1, 1, 1024 * 1024 * 10);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDiskLruCache;
    }

    /**
     * 下载大图
     * <b>先尝试在磁盘缓存中拿出大图,否则从网络进行拉取</b>
     *
     * @param address 下载的图片地址
     * @param what    用于请求的消息码
     */
    public void downloadBigImg(final String address, final int what) {
        // All disk and network work runs on threadPool, and the result reaches the caller only as
        // a message to mHandler.
        threadPool.execute(new Runnable() {
            /**
             * 从磁盘缓存获取缓存流,缓存中没有时先从网络拉取并写入缓存
             *
             * @param address 对应的链接/文件名
             */
            private InputStream getStreamFromCacheOrNetwork(String address) throws Exception {
                // Hashing the address gives the cache key, and run uses the same hash to name the
                // tmp file.
                String addressMD5 = Md5Utils.getMD5Str(address);
                DiskLruCache diskLruCache = getLRUDiskCache();
                DiskLruCache.Snapshot cache = null;
                if (diskLruCache != null) {
                    cache = diskLruCache.get(addressMD5);
                }
                InputStream inputStream;

                // On a hit, value index 0 is the single value per entry configured when the cache
                // was opened.
                if (cache != null) {
                    inputStream = cache.getInputStream(0);
                } else {
                    OkHttpClient httpClient = CommonApplication.getInstance().getOkHttpClient();
                    Call call = httpClient.newCall(new Request.Builder().get().url(address).build());
                    okhttp3.Response response = call.execute();
                    // A non-successful HTTP reply has its body closed and becomes an IOException,
                    // so it is never written to the cache.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream is = response.body().source().inputStream();
                    // With no cache, or when edit returns null because another edit of this key is
                    // open, the network stream is returned directly without being cached.
                    if (diskLruCache == null) {
                        return is;
                    }
                    DiskLruCache.Editor edit = diskLruCache.edit(addressMD5);
                    if (edit == null) {
                        return is;
                    }
                    // The whole body is copied into the entry before commit. If copying fails, the
                    // edit is aborted so no partial entry stays, and the response body is closed
                    // in both cases.
                    try {
                        OutputStream ous = edit.newOutputStream(0);
                        StreamUtils.copy(is, ous, 1024 * 8, true);
                        edit.commit();
                    } catch (Exception e) {
                        edit.abort();
                        throw e;
                    } finally {
                        response.body().close();
                    }
                    // The method calls itself again to read back the committed entry, so the
                    // returned stream comes from the cache once the entry is committed.
                    inputStream = getStreamFromCacheOrNetwork(address);
                }
                return inputStream;
            }

            @Override
            public void run() {
                Response res = new Response();
                // Declared outside the try so the catch block can remove a partly written file.
                File file = null;
                try {
                    String addressMD5 = Md5Utils.getMD5Str(address);
                    //从缓存或网络获取图片流
                    InputStream is = getStreamFromCacheOrNetwork(address);
                    // Output goes to the tmp folder under the application cache directory, named
                    // by the address MD5, so repeated downloads of one address reuse the same file
                    // name.
                    File dir = new File(StorageUtils.getApplicationCacheDir(mContext) + "/tmp/");
                    if (!dir.exists())
                        dir.mkdirs();
                    file = new File(StorageUtils.getApplicationCacheDir(mContext) + "/tmp/", addressMD5);
                    FileOutputStream fos = new FileOutputStream(file);
                    StreamUtils.copy(is, fos, 1024 * 8, true);
                    // The handler receives the absolute path of the copied file, not the image
                    // bytes.
                    res.obj = file.getAbsolutePath();
                    res.errorCode = CodeTable.getInstance().getSuccessfulCode();
                    res.isSuccessful = true;
                    mHandler.obtainMessage(what, res).sendToTarget();
                } catch (Exception e) {
                    // Any partly written file is removed, and an error from delete is swallowed so
                    // the failure message is still posted.
                    if (file != null) {
                        if (file.exists()) {
                            try {
                                file.delete();
                            } catch (Exception e1) {
                            }
                        }
                    }
                    res.isSuccessful = false;
                    res.exception = e;
                    //请求异常
                    if (mHandler != null)
                        mHandler.obtainMessage(what, res).sendToTarget();
                }
            }
        });
    }

    /**
     * 收藏商品
     *
     * @param goodsId 商品ID
     * @param what    请求码
     */
    public void collectGoods(String goodsId, int what) {
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(), "/shopcontroller/collectshop.action", what, "shopid", goodsId, "status", 1);
    }

    /**
     * 取消收藏商品
     *
     * @param goodsId 商品ID
     * @param what    请求码
     */
    public void unCollectGoods(String goodsId, int what) {
        // Collecting and uncollecting share one endpoint; only status differs, 1 here in
        // collectGoods and 0 in this method.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(), "/shopcontroller/collectshop.action", what, "shopid", goodsId, "status", 0);
    }
}
