/*
 * Callback with a single no-argument method, getBuzzer, for implementers.
 */
package com.sybetor.listener;

public interface ListenerUpdateProgressBar {
    public void getBuzzer();
}
