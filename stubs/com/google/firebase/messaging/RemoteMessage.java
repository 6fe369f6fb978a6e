package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for the Firebase Cloud Messaging SDK, which no registry here serves: a push message,
 * here only its data payload.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
