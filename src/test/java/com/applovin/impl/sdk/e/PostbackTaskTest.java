/*
 * Runs a Task subclass against a local HTTP server. The server records the method and body of each
 * /postback request and replies with a chosen status and {"ok":1}. Each test checks which callback
 * fired and what was posted.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.*;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.j_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostbackTaskTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Records the outcome of whichever of the three callbacks fires and releases the latch so run
     * can stop waiting; a() returns "postback", matching the server's context path.
     */
    static class Task extends v {
        final c_2 result;
        final CountDownLatch done = new CountDownLatch(1);
        Object outcome;

        Task(k_2 sdk, c_2 result) {
            super("postback", sdk);
            this.result = result;
        }

        @Override protected String a() { return "postback"; }
        @Override protected void a(JSONObject json) { j_2.a(json, "own", "field", b); }
        @Override protected c_2 b() { return result; }
        @Override protected void b(JSONObject response) { end(response); }
        @Override protected void a(int errorCode) { end(errorCode); }
        @Override protected void c() { end("none"); }

        /**
         * Storing outcome before countDown makes it visible to the thread that returns from await.
         */
        private void end(Object o) { outcome = o; done.countDown(); }
    }

    private Object run(int status, c_2 result) throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from getAddress to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/postback", ex -> {
            requests.add(ex.getRequestMethod() + new String(ex.getRequestBody().readAllBytes()));
            // A response length of 0 selects chunked encoding, so the body can be written without
            // a known size.
            ex.sendResponseHeaders(status, 0);
            ex.getResponseBody().write("{\"ok\":1}".getBytes());
            ex.close();
        });
        server.start();
        Task task = new Task(new k_2("http://127.0.0.1:" + server.getAddress().getPort(), null, "user-1"), result);
        try {
            task.run();
            // The test waits up to ten seconds for a callback and fails if none arrives.
            assertTrue(task.done.await(10, TimeUnit.SECONDS));
            return task.outcome;
        } finally {
            // Stopping in finally means the server shuts down even when the wait fails.
            server.stop(0);
        }
    }

    @Test
    public void postsResultParamsAndOwnFieldsAndHandsTheReplyOver() throws Exception {
        // A 200 reply must reach b(JSONObject) with the server's ok value of 1, and the request
        // must be a POST whose JSON holds result, params, own=field and cuid user-1.
        assertEquals(1, ((JSONObject) run(200, new c_2("won", Map.of("level", "3")))).getInt("ok"));
        assertTrue(requests.get(0).startsWith("POST{"));
        // substring(4) drops the "POST" prefix that the handler prepended.
        JSONObject body = new JSONObject(requests.get(0).substring(4));
        assertEquals("won", body.getString("result"));
        assertEquals("3", body.getJSONObject("params").getString("level"));
        assertEquals("field", body.getString("own"));
        assertEquals("user-1", body.getString("cuid"));
    }

    @Test
    public void errorStatusGoesToErrorCallbackAndNoResultCallsC() throws Exception {
        // A null result must end in c() with no request made, while a 500 reply must reach a(int)
        // with 500 and null params must leave out the params key.
        assertEquals("none", run(200, null));
        assertTrue(requests.isEmpty());
        assertEquals(500, run(500, new c_2("lost", null)));
        assertFalse(new JSONObject(requests.get(0).substring(4)).has("params"));
    }
}
