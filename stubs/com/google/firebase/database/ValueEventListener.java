package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK, which no registry here serves: receives the
 * snapshots of a path on the main thread.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
