package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK, which no registry here serves: the error of a
 * refused database call.
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
