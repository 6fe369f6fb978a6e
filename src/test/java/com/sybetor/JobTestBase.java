/*
 * Base for the job tests. Each test runs under Robolectric with native graphics and a fixed screen
 * qualifier, and the example photos tree is copied into a fresh temporary folder. The server's
 * recorded calls, devices and files are cleared, and the host is booted over the copy. Subclasses
 * use the photos field to add files or read them.
 */
package com.sybetor;

import com.sybetor.start.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The jobs' tests run the app as its start does (the same host, the same configuration, so one
 * Robolectric sandbox), over a fresh copy of the example photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File photos;

    @Before
    public void boot() throws Exception {
        photos = tmp.newFolder("photos");
        Path from = Paths.get("example/photos");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields each directory before its contents, so a directory always exists
            // before files are copied into it.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = photos.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // These maps are shared across tests, so they are cleared before each boot to keep one
        // test's recorded requests out of the next.
        StandInServer.calls.clear();
        StandInServer.devices.clear();
        StandInServer.files.clear();
        Host.boot(photos);
    }
}
