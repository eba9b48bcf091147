/*
 * Sends the app's own requests to an in-process HTTP stub and checks what goes out and what comes
 * back. Before each test, the server property points at the stub's port, and afterwards it is put
 * back as it was. Each test sets the static status and reply before it sends a request, and the
 * stub answers with them. The stub also records the request path and body for the test to check. A
 * callback recorder pumps the main looper until the request's single callback arrives.
 */
package com.ixradex.net;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixradex.module.in.LoginVoListResult;
import com.ixradex.module.out.LoginBean;
import com.ixradex.module.out.StateYueyueBean;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests as the screens send them: to the server setting, with the bean as JSON, and the reply
 * judged by NetCallBack (code "0" = success, else the msg; no body = failure).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * The stub is started once for the whole class and shared by every test.
     */
    private static HttpServer server;
    private static String serverBefore;
    /**
     * Written on the stub's handler thread and read on the test thread, so these fields are
     * volatile.
     */
    private static volatile String path;
    private static volatile String body;
    private static volatile int status;
    private static volatile String reply;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 makes the system pick a free port, which the setting later reads from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                path = exchange.getRequestURI().getPath();
                body = read(exchange.getRequestBody());
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer there is no body, which is how the empty 500
                // reply in aReplyIsJudgedByItsCode is sent.
                exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                // Closing the response stream completes the exchange. Without it, the client would
                // keep waiting.
                os.close();
            }
        });
        server.start();
    }

    /** After the app is built: its start points the setting at the stub server. */
    @Before
    public void pointTheSettingHere() {
        // Remembers the earlier value, where null means unset, so restoreTheSetting can clear the
        // property or restore it.
        serverBefore = System.getProperty(Constraint.SERVER_PROPERTY);
        System.setProperty(Constraint.SERVER_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void restoreTheSetting() {
        if (serverBefore == null) {
            System.clearProperty(Constraint.SERVER_PROPERTY);
        } else {
            System.setProperty(Constraint.SERVER_PROPERTY, serverBefore);
        }
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the stub at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Reads until end of stream and decodes the bytes as UTF-8, so the JSON, including any Chinese
     * text, comes through whole.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Records what a request hands back; waits on the main looper, where Retrofit delivers. */
    private static class Recorder implements INotificationDataCallBack {
        Integer code;
        Response response;
        String error;

        @Override
        public void onRequestSuccess(int onSuccessCode, Response response) {
            code = onSuccessCode;
            this.response = response;
        }

        @Override
        public void onRequestFailure(int onFailureCode, String errorMsg) {
            code = onFailureCode;
            error = errorMsg;
        }

        Recorder await() throws InterruptedException {
            // Each of up to 1000 rounds runs the tasks queued on the main looper, then sleeps 10
            // ms. That gives about 10 seconds before the "no reply" assertion fails.
            for (int i = 0; i < 1000 && code == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply", code != null);
            return this;
        }
    }

    /**
     * The status and reply must be set before doRequest, because the stub reads them only when the
     * request arrives.
     */
    private Recorder login(int replyStatus, String replyBody) throws InterruptedException {
        status = replyStatus;
        reply = replyBody;
        LoginBean bean = new LoginBean();
        bean.setMobileno("13800000001");
        bean.setPwd("123456");
        Recorder recorder = new Recorder();
        new LoginRequest(bean, recorder).doRequest();
        return recorder.await();
    }

    @Test
    public void loginGoesToTheServerSettingWithItsBeanAndHandsBackTheToken() throws Exception {
        Recorder recorder = login(200, "{\"code\":\"0\",\"msg\":\"ok\",\"token\":\"t-1\",\"pat\":{\"yhid\":7}}");

        // Login posts to "/app/" with the bean's fields and a "service" name, all in the JSON
        // body.
        assertEquals("/app/", path);
        JsonObject sent = new JsonParser().parse(body).getAsJsonObject();
        assertEquals("applogin", sent.get("service").getAsString());
        assertEquals("13800000001", sent.get("mobileno").getAsString());
        assertEquals("123456", sent.get("pwd").getAsString());
        // The recorded code is boxed, so the expected value is boxed too for equals to match.
        assertEquals(Integer.valueOf(LoginRequest.onRequestSuccessCode), recorder.code);
        LoginVoListResult result = (LoginVoListResult) recorder.response.body();
        assertEquals("t-1", result.getToken());
        assertEquals(Long.valueOf(7), result.getPat().getYhid());
    }

    @Test
    public void aReplyIsJudgedByItsCode() throws Exception {
        // A non-"0" code goes to onRequestFailure with the reply's msg, so no response is
        // recorded.
        Recorder refused = login(200, "{\"code\":\"1\",\"msg\":\"密码错误\"}");
        assertEquals("密码错误", refused.error);
        assertEquals(null, refused.response);

        // A 500 with no body gives the network failure text. A reply without a code gives its msg.
        assertEquals("网络不给力", login(500, "").error);
        assertEquals("没有结果码", login(200, "{\"msg\":\"没有结果码\"}").error);
    }

    @Test
    public void theSecondServerAddressIsRewrittenToo() throws Exception {
        status = 200;
        reply = "{\"code\":\"0\",\"msg\":\"ok\"}";
        StateYueyueBean bean = new StateYueyueBean();
        bean.setNumid("n1");
        Recorder recorder = new Recorder();
        // This request goes through the second server path, "/gh_ws_webfep/app/", which is
        // rewritten to the stub just like "/app/".
        new StateYuyueGuahaoRequest(bean, recorder).doRequest();

        assertEquals(Integer.valueOf(StateYuyueGuahaoRequest.onRequestSuccessCode), recorder.await().code);
        assertEquals("/gh_ws_webfep/app/", path);
        assertEquals("appstateyuyue", new JsonParser().parse(body).getAsJsonObject().get("service").getAsString());
        assertEquals("http://" + Constraint.getServer() + "/pay?x=1", Constraint.serverUrl("https://203.0.113.10:8080/pay?x=1"));
    }
}
