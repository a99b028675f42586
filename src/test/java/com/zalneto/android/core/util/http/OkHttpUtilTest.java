/*
 * Checks OkHttpUtil's requests and callbacks against an in-process HttpServer on a free loopback
 * port. handle records every request in the received queue and replies 500 with a JSON error for
 * /fail. It holds /slow until the release latch opens and otherwise replies "ok " plus the method.
 * Tests read requests with nextRequest and run the main looper through awaitReplies, since Cb
 * records replies that come through it. Cb also supplies the Authorization and clientType headers
 * and the tag for cancelTag. tearDown opens the latch before stopping the server so no handler
 * thread is left blocked.
 */
package com.zalneto.android.core.util.http;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OkHttpUtil against a local HttpServer: headers, query, form and JSON bodies, delivery on the
 * main thread with the request code, the failure path and cancelTag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilTest {

    /** One request as the server saw it. */
    static class Req { String method, query, contentType, body, auth, clientType; }

    private HttpServer server;
    private String base;
    private final LinkedBlockingQueue<Req> received = new LinkedBlockingQueue<>();
    /**
     * One countDown releases every /slow handler waiting on it.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /** Records replies as "success|failure rc body", and whether each came on the main thread. */
    static class Cb extends RequestCallback {
        final List<String> replies = new ArrayList<>();
        boolean allOnMain = true;
        /**
         * The value getTag returns, which cancelTag matches against.
         */
        final Object tag;

        Cb(Object tag) {
            super(null);
            this.tag = tag;
        }

        @Override public Object getTag() { return tag; }

        @Override public Params getHeaders() {
            // Sent as headers on every request made with this callback; handle records them as
            // auth and clientType, which must read "tok-1" and "12".
            Params headers = new Params("Authorization", "tok-1");
            headers.put("clientType", 12);
            return headers;
        }

        @Override public void success(int requestCode, String json) { reply("success " + requestCode + " " + json); }

        @Override public void failure(int requestCode, String json) { reply("failure " + requestCode + " " + json); }

        private void reply(String r) {
            // With &=, one reply off the main thread leaves allOnMain false for good.
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            replies.add(r);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets other requests be served while a /slow handler is blocked on the
        // latch.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.query = ex.getRequestURI().getQuery();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.clientType = ex.getRequestHeaders().getFirst("clientType");
        // The whole body is read before replying, so the request is fully recorded in received.
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(r);
        String path = ex.getRequestURI().getPath();
        // Waits at most 5 seconds; an interrupt is ignored and the reply goes out anyway.
        try { if (path.equals("/slow")) release.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
        int code = path.equals("/fail") ? 500 : 200;
        // For a 200 the body echoes the method, so a GET gets "ok GET".
        byte[] out = (code == 500 ? "{\"status\":-1,\"message\":\"bad\"}" : "ok " + r.method).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Runs the main looper until the callback has n replies (bounded). */
    private static void awaitReplies(Cb cb, int n) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds; each round runs whatever is posted to the
        // main looper.
        for (int i = 0; i < 250 && cb.replies.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Compares the exact count, so an extra reply also fails.
        assertEquals(n, cb.replies.size());
    }

    /**
     * 12%2034 is validCode "12 34" form-encoded, with the space as %20.
     */
    private static final Set<String> FORM = fields("mobile=13800138000&validCode=12%2034");

    /** Form fields regardless of order (Params is an ArrayMap, ordered by hash). */
    private static Set<String> fields(String body) {
        // Splitting on & works because form encoding escapes any & inside a value.
        return new HashSet<>(Arrays.asList(body.split("&")));
    }

    private Req nextRequest() throws InterruptedException {
        // null after 5 seconds means the server saw no request.
        Req r = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("server got no request", r);
        return r;
    }

    @Test
    public void getSendsHeadersAndQueryAndRepliesOnMainThreadWithRequestCode() throws Exception {
        Cb cb = new Cb(null);
        Params params = new Params("mobile", "138 0013");
        params.put("name", "台球&1");
        OkHttpUtil.get(base + "/club/detail", params, cb, 7);

        Req r = nextRequest();
        assertEquals("GET", r.method);
        // getQuery returns the query decoded, so the space and the & inside "台球&1" appear
        // literally.
        assertTrue(r.query, r.query.contains("mobile=138 0013") && r.query.contains("name=台球&1"));
        assertEquals("tok-1", r.auth);
        assertEquals("12", r.clientType);
        awaitReplies(cb, 1);
        assertEquals("success 7 ok GET", cb.replies.get(0));
        assertTrue("reply not on the main thread", cb.allOnMain);
    }

    @Test
    public void postSendsFormAndJsonBodies() throws Exception {
        Cb cb = new Cb(null);
        Params params = new Params("mobile", "13800138000");
        params.put("validCode", "12 34");
        // No request code is passed, and the reply shows -1.
        OkHttpUtil.post(base + "/club/staff/login", params, cb);
        Req form = nextRequest();
        assertEquals("POST", form.method);
        assertTrue(form.contentType, form.contentType.startsWith("application/x-www-form-urlencoded"));
        assertEquals(FORM, fields(form.body));
        assertEquals("tok-1", form.auth);
        awaitReplies(cb, 1);
        assertEquals("success -1 ok POST", cb.replies.get(0));

        String json = "[{\"name\":\"灯\",\"open\":1}]";
        // POST and PUT are sent back to back, so their replies may arrive in either order and are
        // checked with contains.
        OkHttpUtil.postJson(base + "/club/1/service", json, cb, 4);
        Req post = nextRequest();
        OkHttpUtil.putJson(base + "/club/1/product", json, cb, 5);
        Req put = nextRequest();
        assertEquals("POST", post.method);
        assertEquals("PUT", put.method);
        for (Req r : new Req[]{post, put}) {
            assertEquals(json, r.body);
            assertEquals("application/json; charset=utf-8", r.contentType);
            assertEquals("12", r.clientType);
        }
        awaitReplies(cb, 3);
        assertTrue(cb.replies.toString(), cb.replies.contains("success 4 ok POST") && cb.replies.contains("success 5 ok PUT"));

        // postAsyn returns the response body to the caller, and the server received the same form
        // fields.
        assertEquals("ok POST", OkHttpUtil.postAsyn(base + "/appconfig/version", params));
        assertEquals(FORM, fields(nextRequest().body));
    }

    @Test
    public void errorStatusAndNetworkErrorGoToFailureWithRequestCode() throws Exception {
        Cb cb = new Cb(null);
        // The 500 status goes to failure with request code 2 and the server's JSON body.
        OkHttpUtil.post(base + "/fail", new Params("tableId", "3"), cb, 2);
        awaitReplies(cb, 1);
        assertEquals("failure 2 {\"status\":-1,\"message\":\"bad\"}", cb.replies.get(0));

        // With the server stopped, the next request fails to connect; only the prefix is checked
        // because the error text varies.
        server.stop(0);
        OkHttpUtil.get(base + "/club/detail", cb, 9);
        awaitReplies(cb, 2);
        assertTrue(cb.replies.get(1), cb.replies.get(1).startsWith("failure 9 "));
        assertTrue(cb.allOnMain);
    }

    @Test
    public void cancelTagDropsOnlyThatTagsRequest() throws Exception {
        Cb cancelled = new Cb("ScreenA");
        Cb other = new Cb("ScreenB");
        OkHttpUtil.get(base + "/slow", cancelled, 1);
        // Waits until the /slow request reaches the server, so cancelTag acts on a request already
        // in flight.
        nextRequest();
        OkHttpUtil.cancelTag("ScreenA");
        // The response is released only after the cancel, so it could only arrive once the request
        // has been cancelled.
        release.countDown();
        OkHttpUtil.get(base + "/club/list", other, 1);
        awaitReplies(other, 1);
        // Runs the looper about 0.5 seconds more so a late reply to the cancelled request would
        // have time to show up.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("cancelled request still replied", 0, cancelled.replies.size());
    }
}
