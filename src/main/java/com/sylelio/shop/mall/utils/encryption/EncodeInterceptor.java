/*
 * OkHttp interceptor that encrypts outgoing form bodies and decrypts JSON responses through
 * SecurityUtils. GET requests pass through untouched. For any other method the request is rebuilt:
 * a FormBody is wrapped in AESRequestBody unless the URL targets the upload controller, and the
 * request is sent as POST. When the original body was a FormBody or MultipartBody, the response
 * body is swapped for AESResponseBody, which returns the decrypted value of the payload's "json"
 * field. SecurityUtils.init must have run before either wrapper is written or read.
 */
package com.sylelio.shop.mall.utils.encryption;

import com.alnelin.common.utils.ALog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

import org.json.JSONObject;

public class EncodeInterceptor implements Interceptor {
    private static final String TAG = EncodeInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        if ("GET".equals(chain.request().method())) {
            return chain.proceed(chain.request());
        } else {
            Request originalRequest = chain.request();

            Request.Builder requestBuilder = originalRequest.newBuilder();
            // set new headers
            requestBuilder.headers(originalRequest.headers());
            // set new cacheControl
            requestBuilder.cacheControl(originalRequest.cacheControl());
            // set tag
            requestBuilder.tag(originalRequest.tag());
            // set url
            requestBuilder.url(originalRequest.url());
            // set body
            RequestBody body = originalRequest.body();
            if (null != body) {

                // The string tested joins the method and the URL, so only the URL part can match
                // this path. Such requests keep their body unchanged even if it is a FormBody.
                if (("-url--" + originalRequest.method() + "--" + originalRequest.url()).contains("/uploadcontroller/uploadimg.controller")) {
                    body = originalRequest.body();// 因为要传文件
                } else if (body instanceof FormBody) {
                    body = new AESRequestBody((FormBody) originalRequest.body());
                }
            }
            // Every non-GET request with a body goes out as POST, whatever its original method.
            if (null != body) {
                requestBuilder.post(body);
            }

            Response response = chain.proceed(requestBuilder.build());

            // This tests the original body type, not the URL, so responses from the upload
            // controller also go through decryption.
            if (originalRequest.body() instanceof FormBody || originalRequest.body() instanceof MultipartBody) {
                Response.Builder builder = response.newBuilder();
                builder.protocol(response.protocol());
                builder.message(response.message());
                builder.request(response.request());
                builder.headers(response.headers());
                builder.code(response.code());
                builder.handshake(response.handshake());
                builder.priorResponse(response.priorResponse());
                builder.networkResponse(response.networkResponse());
                builder.cacheResponse(response.cacheResponse());
                builder.body(new AESResponseBody(response.body()));
                response = builder.build();
            }
            return response;
        }
    }


    /**
     * Decrypts a response lazily: nothing is read from the wrapped body until source() is called.
     */
    private static class AESResponseBody extends ResponseBody {
        private static final String TAG = "AESResponseBody";
        private ResponseBody responseBody;
        private SecurityUtils securityUtils = SecurityUtils.getInstance();

        private AESResponseBody(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }


        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            // -1 marks the length as unknown, because the decrypted text differs in size from the
            // encrypted bytes on the wire.
            return -1;
        }

        @Override
        public BufferedSource source() {

            BufferedSource source;
            byte[] bytes = null;
            // The whole body is read into memory; if it is not JSON, lacks "json" or fails to
            // decrypt, the error is logged and the original content is returned.
            try {
                // 获取返回数据
                bytes = responseBody.bytes();
                // 转换成字符串
                String response = new String(bytes, "utf-8");
                // 创建缓存 buffer
                Buffer buffer = new Buffer();
                // 创建需要解密的json
                JSONObject jsonObject = new JSONObject(response);
                // 解析出来需要解密的json
                String jsonStr = securityUtils.decrypt(jsonObject.getString("json"));

                // 判断是否为空
                if (null != responseBody) {
                    // 写入解密后的json
                    buffer.writeString(jsonStr, Charset.forName("utf-8"));
                    buffer.flush();
                }
                source = buffer;

            } catch (Exception e) {
                ALog.e(TAG,e);
                // Once bytes() has returned, the wrapped body is drained, so its bytes are
                // replayed from a fresh buffer. The original source is used only if reading itself
                // failed.
                source = null != bytes ? new Buffer().write(bytes) : responseBody.source();
            }
            return source;
        }
    }


    /**
     * Replaces the JSON object inside a form body with its encrypted form and keeps the rest of
     * the form text.
     */
    private static class AESRequestBody extends RequestBody {
        private SecurityUtils securityUtils = SecurityUtils.getInstance();
        private final FormBody formBody;

        public AESRequestBody(FormBody formBody) {
            this.formBody = formBody;
        }

        @Override
        public MediaType contentType() {
            return formBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // The ciphertext size is only known after encryption in writeTo.
            return -1;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);
            String requestStr = URLDecoder.decode(buffer.readUtf8(), "utf-8");
            // Takes everything from the first '{' to the last '}', so nested objects stay whole.
            // For example, json={"a":{"b":1}} yields {"a":{"b":1}}, and the body becomes json=
            // followed by the ciphertext. The decoded form must contain such a pair.
            String jsonStr = requestStr.substring(requestStr.indexOf("{"), requestStr.lastIndexOf("}") + 1);
            try {
                String encodingRequestStr = securityUtils.encrypt(jsonStr);
                requestStr = requestStr.replace(jsonStr, encodingRequestStr);
                OutputStream outputStream = sink.outputStream();
                // The rewritten form is written in its URL-decoded state, so the ciphertext and
                // the other fields go out without URL encoding.
                outputStream.write(requestStr.getBytes());
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
