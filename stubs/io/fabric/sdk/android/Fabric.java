package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK, which no registry here serves: accepts the kits and does nothing,
 * as there is no crash-reporting service here.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
