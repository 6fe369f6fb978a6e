package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK, which no registry here serves: why a read was
 * cancelled. The in-memory tree never refuses a read, so none is made today.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
