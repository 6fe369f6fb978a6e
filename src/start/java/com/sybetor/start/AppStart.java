package com.sybetor.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start in its host: launches the launcher activity of the manifest, with AppController
 * as the Application, over the photos of the folder -Dphotos, lets -Dseconds (default 20) pass as
 * a device would, and saves the screen to the PNG file -Dshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.boot(new File(System.getProperty("photos", "example/photos")));
        Activity home = Host.launch();
        Host.run(Long.getLong("seconds", 20) * 1000);
        Host.screenshot(home, new File(System.getProperty("shot", "target/start.png")));
    }
}
