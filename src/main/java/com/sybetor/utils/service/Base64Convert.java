package com.sybetor.utils.service;

import android.util.Base64;

import java.io.IOException;

/**
 * Decodes the backend's Base64 replies.
 */
public class Base64Convert {

    /**
     * Text that is not valid Base64 throws IOException.
     */
    public static byte[] decode(String encoded) throws IOException {
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
