/*
 * Computes a fingerprint of an installed app's signing certificate. getSignature looks up the
 * package with its signatures and passes the first one to signatureDigest. signatureDigest returns
 * that signature's SHA-1 digest as lowercase hex. The result is null when the package or its
 * signature is missing, or when SHA-1 is unavailable.
 */
package com.sybetor.utils.google_vision;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.annotation.NonNull;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageManagerUtils {
    /**
     * Gets the hex signature of the specified package, or null
     * if there was no matching package.
     */
    public static String getSignature(@NonNull PackageManager pm, @NonNull String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature counts; a missing package info, an empty array or a null
            // first entry all give null.
            if (packageInfo == null
                    || packageInfo.signatures == null
                    || packageInfo.signatures.length == 0
                    || packageInfo.signatures[0] == null) {
                return null;
            }
            return signatureDigest(packageInfo.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String signatureDigest(Signature sig) {
        byte[] signature = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature);
            // SHA-1 yields 20 bytes, so the result is always 40 lowercase hex characters.
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (NoSuchAlgorithmException e) {
            // Returning null here as well means callers cannot tell a missing algorithm from a
            // missing package.
            return null;
        }
    }
}
