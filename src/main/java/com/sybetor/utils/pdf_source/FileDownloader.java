package com.sybetor.utils.pdf_source;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url into a file.
 */
public class FileDownloader {

    /**
     * The parent folder is created if missing. On a failure the error is logged and a partly
     * written file is deleted, so the next request downloads it again.
     */
    public static void downloadFile(String fileUrl, File output) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.connect();
            if (output.getParentFile() != null) {
                output.getParentFile().mkdirs();
            }
            InputStream input = connection.getInputStream();
            OutputStream out = new FileOutputStream(output);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                input.close();
            }
        } catch (IOException e) {
            Log.e("FileDownloader", "" + e.getMessage());
            output.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
