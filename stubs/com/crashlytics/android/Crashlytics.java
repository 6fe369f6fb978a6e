package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics SDK, which no registry here serves: the crash-reporting kit that
 * AppController hands to Fabric.with; it reports nothing.
 */
public class Crashlytics extends Kit {
}
