package com.google.firebase.database.core.utilities.encoding;

/**
 * Stand-in for the database client's converter of a node's value to a Java type.
 */
public final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** The value as the given type; null stays null, and a value of another type is refused. */
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        // Only casts; the real mapper also converts maps and numbers.
        if (value == null || type.isInstance(value)) return type.cast(value);
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
