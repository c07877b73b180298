package com.google.firebase.database;

/**
 * Stand-in for the database client's listener to a node's value.
 */
public interface ValueEventListener {
    /** The node's data arrived. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed. */
    void onCancelled(DatabaseError error);
}
