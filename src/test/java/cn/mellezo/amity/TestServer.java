package cn.mellezo.amity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.utile.JSONUtile;
import stubserver.StubServer;

/**
 * Starts the server's stand-in on a free loopback port, points the app at it, and lets the app's
 * requests finish: they run off the main thread and answer on it.
 */
public final class TestServer {

    private TestServer() {
    }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        Constants.SEARVICE_APP = server.url();
        return server;
    }

    /** Saves the stand-in's user of this phone and a token of theirs, as a login does. */
    public static SysUser logIn(StubServer server, String phone) {
        SysUser user = JSONUtile.json2Obj(server.userJson(phone).toString(), SysUser.class);
        BaseApplication.baseApplication.setUser(user);
        Constants.setToken(server.tokenFor(phone));
        return user;
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's request did not finish");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
