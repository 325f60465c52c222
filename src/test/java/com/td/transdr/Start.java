package com.td.transdr;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app from its launcher under Robolectric, waits for its
 * first screens, prints the texts on the screen on top and writes a picture of it to
 * app/target/start.png. Not one of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch();
        host.settle(Duration.ofSeconds(Long.getLong("start.seconds", 5)));
        System.out.println("Screen: " + host.top().getClass().getName());
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        host.screenshot("target/start.png");
        System.out.println("Picture: app/target/start.png");
    }
}
