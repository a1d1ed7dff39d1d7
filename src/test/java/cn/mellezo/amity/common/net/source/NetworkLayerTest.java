/*
 * Checks the network managers against the stub server. setUp starts a fresh StubServer, which also
 * points Constants.SEARVICE_APP at it, and tearDown stops it. The shared RequestBack records the
 * what, object and message of the latest answer. answer resets what to 0, runs a request and pumps
 * the main looper until what changes, so every request must end in a non-zero what, or the wait
 * fails after 10 s.
 */
package cn.mellezo.amity.common.net.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.network.manager.CodeManage;
import cn.mellezo.amity.network.manager.HosListManage;
import cn.mellezo.amity.network.manager.IndexManage;
import cn.mellezo.amity.network.manager.MsgFavourManage;
import cn.mellezo.amity.network.source.hos.HosListData;
import stubserver.StubServer;

/** The network layer's rules: results on the main thread, failures with a message, remapped whats, paging. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StubServer server;
    private int what;
    private Object obj;
    private String msg;
    private final RequestBack back = (w, o, key, other) -> {
        what = w;
        obj = o;
        msg = key;
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void answer(Runnable request) {
        what = 0;
        request.run();
        TestServer.await(() -> what != 0);
    }

    @Test
    public void pagesOnFromThePaginatorAndStartsAgainOnReset() {
        HosListManage manage = new HosListManage(back);
        answer(manage::doRequest);
        // The server holds twelve hospitals: ten on the first page and two on the second, so
        // hasNextPage is false after doNetRequest.
        assertEquals(HosListManage.WHAT_HOS_DELETE_SUCCESS, what);
        HosListData first = (HosListData) obj;
        assertTrue(first.paginator.isFirstPage());
        assertTrue(first.paginator.isHasNextPage());
        assertEquals(10, first.list.size());

        answer(manage::doNetRequest);
        HosListData second = (HosListData) obj;
        assertFalse(second.paginator.isFirstPage());
        assertFalse(second.paginator.isHasNextPage());
        assertEquals(2, second.list.size());

        // onResetPage asks again from page one, so the paginator reports the first page again.
        answer(manage::onResetPage);
        assertTrue(((HosListData) obj).paginator.isFirstPage());
    }

    @Test
    public void aServerErrorCodeFailsWithTheServersMessage() {
        MsgFavourManage like = new MsgFavourManage(back);
        // No login happens in this test, so the server refuses the like and sends its own message
        // to the callback.
        like.setData(1, "0");
        answer(like::doRequest);
        assertEquals(AbstractSourceHandler.WHAT_FAILED, what);
        assertEquals("请先登录", msg);

        // a manager that remaps its whats answers its own failure code
        CodeManage code = new CodeManage(back);
        // Five digits are not a valid phone number, so the server's format error comes back under
        // CodeManage's own failure what.
        code.setDataLoginIn("12345");
        answer(code::doRequest);
        assertEquals(CodeManage.CODE_WHAT_FAILED, what);
        assertEquals("手机号格式错误", msg);
    }

    @Test
    public void noAnswerAndAnUnparsableBodyFailWithAReadableMessage() throws Exception {
        int closedPort;
        // Binding a port and closing it at once leaves a loopback port that nothing listens on, so
        // the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Constants.SEARVICE_APP = "http://localhost:" + closedPort + "/app";
        answer(new IndexManage(back)::doRequest);
        assertEquals(AbstractSourceHandler.WHAT_FAILED, what);
        assertNull(obj);
        assertEquals("网络连接失败", msg);

        // A plain HttpServer answers 200 with HTML for any path, so the request itself succeeds
        // but parsing the body fails.
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>not json</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        try {
            Constants.SEARVICE_APP = "http://localhost:" + html.getAddress().getPort() + "/app";
            answer(new IndexManage(back)::doRequest);
            assertEquals(AbstractSourceHandler.WHAT_FAILED, what);
            assertEquals("数据解析失败", msg);
        } finally {
            // Stopping in finally frees the port even when an assertion fails; the stub server is
            // stopped in tearDown.
            html.stop(0);
        }
    }
}
