/*
 * Checks arguments for null and compares objects with two nulls counting as equal. areEqual(null,
 * x) is false for any non-null x; otherwise first.equals(second) decides.
 */
package com.ogury.consent.manager;

final class ObjectChecks {
    private ObjectChecks() { }

    static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
