package com.alnelin.common.requests;

import android.content.Context;
import android.os.Handler;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts the parameters (name, value, name, value, ...) of a server action as a form, reads the
 * reply {"code": .., "msg": .., "data": ..} and hands the caller's Handler a Message with the
 * caller's what and a {@link Response}: successful when code is the code table's successful code.
 */
public abstract class BaseRequests {

    /** why a verification code is asked for */
    public enum VerifyCodeType {
        register, forgotPassword, forgotpaymentpassword, threebindphonenumber;

        public String getValue() {
            return name();
        }
    }

    /** reads a reply; runs on a pool thread, res.isSuccessful already set from the reply's code */
    public interface ProcessResult {
        void onResult(Response res, JSONObject result) throws Exception;
    }

    /** also runs before the request is sent, on the caller's thread */
    public interface ProcessResultExtension extends ProcessResult {
        void onRequestBefore(Response res, OkHttpClient client);
    }

    public interface ProcessResultCanCacheExtension extends ProcessResultExtension {
    }

    public static class EmptyProcessResult implements ProcessResult {
        @Override
        public void onResult(Response res, JSONObject result) throws Exception {
        }
    }

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    protected static final ExecutorService threadPool = Executors.newCachedThreadPool();

    protected final Handler mHandler;
    protected final Context mContext;
    protected final BaseCodeTable mBaseCodeTable;

    private final Map<Integer, List<Call>> mCalls = new HashMap<>();

    protected BaseRequests(Handler handler) {
        mHandler = handler;
        mContext = CommonApplication.getInstance();
        mBaseCodeTable = BaseCodeTable.getInstance();
    }

    private static OkHttpClient client() {
        CommonApplication application = CommonApplication.getInstance();
        return application == null ? DEFAULT_CLIENT : application.getOkHttpClient();
    }

    public void process(ProcessResult pr, String actionUrl, int what, Object... parameters) {
        Response res = new Response();
        res.parameters = parameters;
        Request request = new Request.Builder().url(BaseURLConst.getInstance().concatAction(actionUrl))
                .post(form(parameters)).build();
        enqueue(pr, request, what, res, true);
    }

    /**
     * Sends the request on the calling thread.
     *
     * @return the outcome, with obj the whole reply as a JSONObject
     */
    public Response processSync(String actionUrl, int what, Object... parameters) {
        Response res = new Response();
        res.parameters = parameters;
        Request request = new Request.Builder().url(BaseURLConst.getInstance().concatAction(actionUrl))
                .post(form(parameters)).build();
        Call call = track(what, client().newCall(request));
        execute(call, null, res, true);
        untrack(what, call);
        return res;
    }

    public void processCanCache(ProcessResultCanCacheExtension pr, String actionUrl, int what, boolean initiativeRefresh,
                                Object... parameters) {
        process(pr, actionUrl, what, parameters);
    }

    /**
     * Asks an address that is not the server's with the parameters in its query; its JSON reply
     * has no code, so any HTTP success is successful.
     */
    public void processNotUrlRequest(ProcessResult pr, String url, int what, Object... parameters) {
        Response res = new Response();
        res.parameters = parameters;
        HttpUrl.Builder builder = HttpUrl.get(url.endsWith("?") ? url.substring(0, url.length() - 1) : url).newBuilder();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            builder.addQueryParameter(String.valueOf(parameters[i]), String.valueOf(parameters[i + 1]));
        }
        enqueue(pr, new Request.Builder().url(builder.build()).build(), what, res, false);
    }

    /**
     * Uploads the files to the image upload address as type; obj of the outcome is the list of
     * addresses the server gave them, in the same order.
     */
    public void uploadMultiFiles(List<String> paths, String type, int what) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", type);
        for (String path : paths) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder()
                .url(BaseURLConst.getInstance().concatAction(BaseURLConst.getInstance().getImageUploadUrl()))
                .post(body.build()).build();
        enqueue(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(String.class);
                }
            }
        }, request, what, new Response(), true);
    }

    /** Cancels the requests under what; their outcome is not delivered. */
    public void cancelTask(int what) {
        cancelTasks(what);
    }

    public void cancelTasks(int what) {
        List<Call> calls;
        synchronized (mCalls) {
            calls = mCalls.remove(what);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    private void enqueue(final ProcessResult pr, Request request, final int what, final Response res, final boolean enveloped) {
        OkHttpClient client = client();
        if (pr instanceof ProcessResultExtension) {
            ((ProcessResultExtension) pr).onRequestBefore(res, client);
        }
        final Call call = track(what, client.newCall(request));
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                execute(call, pr, res, enveloped);
                untrack(what, call);
                if (!call.isCanceled() && mHandler != null) {
                    mHandler.obtainMessage(what, res).sendToTarget();
                }
            }
        });
    }

    private void execute(Call call, ProcessResult pr, Response res, boolean enveloped) {
        BaseCodeTable codes = BaseCodeTable.getInstance();
        try (okhttp3.Response response = call.execute()) {
            if (!response.isSuccessful()) {
                res.isSuccessful = false;
                res.errorCode = codes.getResponseErrorCode(response.code());
                return;
            }
            JSONObject result = new JSONObject(response.body().string());
            if (enveloped) {
                res.errorCode = result.getInt("code");
                res.errorMsg = result.getString("msg");
            } else {
                res.errorCode = codes.getSuccessfulCode();
            }
            res.isSuccessful = res.errorCode == codes.getSuccessfulCode();
            if (pr == null) {
                res.obj = result;
            } else {
                pr.onResult(res, result);
            }
        } catch (IOException e) {
            res.isSuccessful = false;
            res.exception = e;
            res.errorCode = call.isCanceled() ? codes.getCanceledExceptionCode() : codes.getNetWorkExceptionCode();
        } catch (Exception e) {
            res.isSuccessful = false;
            res.exception = e;
            res.errorCode = codes.getParseExceptionErrorCode(e);
        }
    }

    private static RequestBody form(Object... parameters) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            form.add(String.valueOf(parameters[i]), String.valueOf(parameters[i + 1]));
        }
        return form.build();
    }

    private Call track(int what, Call call) {
        synchronized (mCalls) {
            List<Call> calls = mCalls.get(what);
            if (calls == null) {
                mCalls.put(what, calls = new ArrayList<>());
            }
            calls.add(call);
        }
        return call;
    }

    private void untrack(int what, Call call) {
        synchronized (mCalls) {
            List<Call> calls = mCalls.get(what);
            if (calls != null) {
                for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
                    if (it.next() == call) {
                        it.remove();
                    }
                }
            }
        }
    }
}
