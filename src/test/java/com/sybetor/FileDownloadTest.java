/*
 * Starts DownloadService with isApi false, a URL and a file name, from a plain activity registered
 * for the service's NOTIFICATION broadcast, and collects each broadcast into results. The tests
 * compare the file written in the external-storage Sybetor folder with the source file, and they
 * read the FILEPATH and RESULT extras. A file already present is left untouched and no broadcast
 * is sent. A missing remote file leaves nothing on disk and reports RESULT_CANCELED.
 */
package com.sybetor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.sybetor.start.Host;
import com.sybetor.utils.pdf_source.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J22: DownloadService with isApi false, started and listened to as a screen would. */
public class FileDownloadTest extends JobTestBase {

    /**
     * Shared by the receiver and the assertions; JUnit makes a new test instance for each test, so
     * the list starts empty every time.
     */
    private final List<Intent> results = new ArrayList<>();

    private Activity caller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(DownloadService.NOTIFICATION), Context.RECEIVER_NOT_EXPORTED);
        return caller;
    }

    private void download(Activity caller, String name) throws Exception {
        caller.startService(new Intent(caller, DownloadService.class).putExtra("isApi", false)
                .putExtra(DownloadService.URL, "http://127.0.0.1:18080/files/" + name)
                .putExtra(DownloadService.FILENAME, name));
        // Running the host lets the service's work and its broadcast complete before the caller
        // asserts anything.
        Host.run(0);
    }

    private File saved(String name) {
        // Where a saved file is expected to be: the named file inside the Sybetor folder under
        // external storage.
        return new File(Environment.getExternalStorageDirectory() + "/Sybetor", name);
    }

    @Test
    public void fileIsSavedInTheAppFolderAndItsPathBroadcast() throws Exception {
        download(caller(), "welcome.txt");

        File file = saved("welcome.txt");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/welcome.txt").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(1, results.size());
        assertEquals(file.getAbsolutePath(), results.get(0).getStringExtra(DownloadService.FILEPATH));
        // 99 is a default that matches neither RESULT_OK nor RESULT_CANCELED, so a missing extra
        // fails the check.
        assertEquals(Activity.RESULT_OK, results.get(0).getIntExtra(DownloadService.RESULT, 99));
    }

    @Test
    public void existingFileIsNotFetchedAgainAndMissingOneReportsCanceled() throws Exception {
        Activity caller = caller();
        File existing = saved("welcome.txt");
        // The target is written beforehand with different content, which shows whether the
        // download overwrites it.
        existing.getParentFile().mkdirs();
        Files.write(existing.toPath(), "old".getBytes());
        download(caller, "welcome.txt");
        assertEquals("old", new String(Files.readAllBytes(existing.toPath())));
        assertTrue(results.isEmpty());

        download(caller, "nothing.txt");
        assertFalse(saved("nothing.txt").exists());
        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_CANCELED, results.get(0).getIntExtra(DownloadService.RESULT, 99));
    }
}
