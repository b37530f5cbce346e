package com.dravirex.zhongqing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravirex.zhongqing.stub.BackendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Starts the backend stand-in once (the app's Api reads its address) and resets its state before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.ensureStarted();
        server.reset();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most 15 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 15 s");
            }
            Thread.sleep(20);
        }
    }
}
