package com.td.transdr;

import app.network.ServerRedirect;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * The start command (README): starts the server stand-in on 127.0.0.1 (port -Dstart.port, else a
 * free one) and points the app at it, then starts the app from its launcher under Robolectric,
 * waits for its first screens, prints the texts on the screen on top and writes a picture of it
 * to app/target/start.png. Not one of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(ServerRedirect.PROPERTY,
                "http://127.0.0.1:" + server.start(Integer.getInteger("start.port", 0)));
        AppHost host = AppHost.launch();
        host.settle(Duration.ofSeconds(Long.getLong("start.seconds", 5)));
        System.out.println("Screen: " + host.top().getClass().getName());
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        host.screenshot("target/start.png");
        System.out.println("Picture: app/target/start.png");
        server.stop();
    }
}
