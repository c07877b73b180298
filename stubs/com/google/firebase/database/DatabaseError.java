package com.google.firebase.database;

/**
 * Stand-in for the database client's read error.
 */
public final class DatabaseError {
    /** The error's message. */
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
