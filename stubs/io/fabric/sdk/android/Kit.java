package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK, which no registry here serves: a kit that Fabric.with accepts.
 */
public abstract class Kit {
}
