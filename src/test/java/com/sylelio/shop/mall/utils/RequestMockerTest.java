package com.sylelio.shop.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The mocker's config is a JSON list read into its un-annotated Map entries by field name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestMockerTest {

    @Test
    public void enabledEntryAnswersAndDisabledOneLetsTheRequestThrough() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":1000,\"from\":\"server\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RequestMocker.getInstance().init(RuntimeEnvironment.getApplication(),
                    "[{\"url\":\"/shopcontroller/homepage.do\",\"statusCode\":201,\"message\":\"mocked\","
                            + "\"content\":\"{\\\"code\\\":1000}\"},"
                            + "{\"url\":\"/shopcontroller/storepage.do\",\"enable\":false,\"content\":\"{}\"}]");
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(RequestMocker.getInstance().getInterceptor()).build();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();

            Response mocked = client.newCall(new Request.Builder().url(base + "/shopcontroller/homepage.do").build()).execute();
            assertEquals(201, mocked.code());
            String mockedBody = mocked.body().string();
            assertTrue(mockedBody, mockedBody.contains("\"is_mocked\":true"));

            Response passed = client.newCall(new Request.Builder().url(base + "/shopcontroller/storepage.do").build()).execute();
            assertTrue(passed.body().string().contains("server"));
        } finally {
            server.stop(0);
        }
    }
}
